/*
 * Lists high-event points with their alarm counts in a RecyclerView built on the project's
 * BaseAdapter. createView inflates one row layout for every position. convert reads the bean at
 * that position from the base class's list and writes its label name, system name and alarm count
 * into the row. A click listener interface and setter are declared for callers that register one.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean.HighEventPointBean;

public class HighEventPointAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String alarmLabelEqId, String labelName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HighEventPointAdapter(Context context) {
        super(context);
    }

    /**
     * The second argument is handed straight to BaseAdapter, which decides how it is used.
     */
    public HighEventPointAdapter(Context context, String deleteStr) {
        super(context, deleteStr);
    }

    /**
     * Only one view type exists, so viewType is ignored and every row gets the same layout.
     */
    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        return new HighEventPintTopViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.high_event_point_top_item, parent, false));
    }

    public class HighEventPintTopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout alarmTop_layout;
        TextView highPoint_labelName_txt;
        TextView highPoint_sysName_txt;
        TextView highPoint_eventNum_txt;

        public HighEventPintTopViewHolder(View itemView) {
            super(itemView);

            alarmTop_layout = itemView.findViewById(R.id.alarmTop_layout);
            highPoint_labelName_txt = itemView.findViewById(R.id.highPoint_labelName_txt);
            highPoint_sysName_txt = itemView.findViewById(R.id.highPoint_sysName_txt);
            highPoint_eventNum_txt = itemView.findViewById(R.id.highPoint_eventNum_txt);
        }
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        HighEventPintTopViewHolder highEventPointHolder = (HighEventPintTopViewHolder) holder;
        // Items in the list must be HighEventPointBean instances, or this cast throws
        // ClassCastException.
        final HighEventPointBean highEventPointBean = (HighEventPointBean) list.get(position);

        highEventPointHolder.highPoint_labelName_txt.setText(highEventPointBean.getLabelEqName());
        highEventPointHolder.highPoint_sysName_txt.setText(highEventPointBean.getSysName());
        // Concatenating with an empty string makes a text value; passing the int alone would pick
        // the setText overload that treats it as a string resource id.
        highEventPointHolder.highPoint_eventNum_txt.setText("" + highEventPointBean.getAlarmCount());
    }
}
