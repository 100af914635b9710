/*
 * Renders inspection task summaries as rows on top of BaseAdapter, which supplies the context and
 * the item list. createView inflates one row layout. convert copies a task's name, state, project,
 * overdue time and leader into the row and colours the state text. A tap on the row hands the
 * task's id, name and inspection mode to the registered listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;

public class InspectAdapter extends BaseAdapter {

    /**
     * Optional. When null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InspectAdapter(Context context) {
        super(context);
    }

    public InspectAdapter(Context context, String noDataTip, boolean showFooter) {
        super(context, noDataTip, showFooter);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_list_item, parent, false);
        return new InspectViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {

        InspectViewHolder inspectViewHolder = (InspectViewHolder) holder;
        // Each entry of the inherited list is cast to InspectTaskItemBean, so the list must hold
        // only that type.
        InspectTaskItemBean inspectTaskItemBean = (InspectTaskItemBean) list.get(position);

        // The image is reset to the default icon on every bind, so a recycled row does not keep an
        // earlier picture.
        inspectViewHolder.inspect_img.setImageResource(R.drawable.icon_owner_inspect_default);
        inspectViewHolder.inspect_title_txt.setText(inspectTaskItemBean.getName());
        inspectViewHolder.inspect_state_txt.setText(inspectTaskItemBean.getInspectionTaskStateShow());
        // getTaskStateColor is passed to getColor as a color resource id, so it must return an
        // R.color id, not a packed ARGB value.
        inspectViewHolder.inspect_state_txt.setTextColor(mContext.getResources().getColor(inspectTaskItemBean.getTaskStateColor()));
        inspectViewHolder.inspect_location_txt.setText(inspectTaskItemBean.getProjectShow());
        inspectViewHolder.inspect_overdueTime_txt.setText(inspectTaskItemBean.getOverdueDateTimeShow());
        inspectViewHolder.inspect_owner_txt.setText(inspectTaskItemBean.getTaskLeaderShow());

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks.
        inspectViewHolder.inspect_item_layout.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(inspectTaskItemBean.getId(),inspectTaskItemBean.getName(),inspectTaskItemBean.getInspectionMode());
            }

        });
    }

    public class InspectViewHolder extends RecyclerView.ViewHolder {
        LinearLayout inspect_item_layout;
        CircleImageView inspect_img;
        TextView inspect_title_txt, inspect_state_txt, inspect_location_txt, inspect_overdueTime_txt, inspect_owner_txt;

        public InspectViewHolder(View itemView) {
            super(itemView);

            inspect_item_layout = itemView.findViewById(R.id.inspect_item_layout);
            inspect_img = itemView.findViewById(R.id.inspect_img);
            inspect_title_txt = itemView.findViewById(R.id.inspect_title_txt);
            inspect_state_txt = itemView.findViewById(R.id.inspect_state_txt);
            inspect_location_txt = itemView.findViewById(R.id.inspect_location_txt);
            inspect_overdueTime_txt = itemView.findViewById(R.id.inspect_overdueTime_txt);
            inspect_owner_txt = itemView.findViewById(R.id.inspect_owner_txt);
        }
    }

    /**
     * Receives the task id, its name and its inspection mode, read from the bean when the row is
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String inspectionTaskId, String name,int inspectionMode);
    }
}
