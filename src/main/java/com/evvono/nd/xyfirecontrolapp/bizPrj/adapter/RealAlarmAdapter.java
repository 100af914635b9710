/*
 * Renders a list of real-time alarm records in a RecyclerView and reports taps back to the caller.
 * createView inflates one row layout and wraps it in RealAlarmViewHolder, which looks up each
 * child view once. convert then fills those views from the RealAlarmBean at the given position. A
 * row tap passes the record's id and project id to the OnTagClickListener set last, which is the
 * adapter's only outward channel.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

public class RealAlarmAdapter extends BaseAdapter {


    /**
     * Optional; while it is null, row taps do nothing.
     */
    private RealAlarmAdapter.OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(RealAlarmAdapter.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public RealAlarmAdapter(Context context){
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        View view  = LayoutInflater.from( parent.getContext() ).inflate(
                R.layout.real_alarm_record_list_item, parent, false);
        return new RealAlarmViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {

        final RealAlarmViewHolder viewHolder = (RealAlarmViewHolder)holder;
        // The inherited list must hold RealAlarmBean items, otherwise this cast throws
        // ClassCastException.
        final RealAlarmBean item = (RealAlarmBean) list.get(position);

        viewHolder.real_alarm_sys_img.setImageResource(item.getAlarmTypeIcon());
        viewHolder.real_alarm_prj_name_txt.setText(item.getProjectName());
        viewHolder.real_alarm_name_txt.setText(item.getAllName());
        viewHolder.real_alarm_eventType_txt.setText(item.getAlarmTypeStr());
        // Event type and message share one color, which the bean gives as a color resource id and
        // which is resolved here.
        viewHolder.real_alarm_eventType_txt.setTextColor(mContext.getResources().getColor(item.getAlarmEventTypeColor()) );
        viewHolder.real_alarm_msg_txt.setText(item.getMsg());
        viewHolder.real_alarm_msg_txt.setTextColor(mContext.getResources().getColor(item.getAlarmEventTypeColor()) );
        viewHolder.real_alarm_value_txt.setText(item.getTv());
        viewHolder.real_alarm_time_txt.setText(DateChoiceUtils.getTimeTeampHms(item.getAt()));

        // A new click listener is set on every bind because holders are recycled. It reads
        // onTagClickListener at tap time, so a listener set after binding still receives the
        // event.
        viewHolder.real_alarm_record_Layout.setOnClickListener(view-> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(item.getId(), item.getProjectId());
            }
        });
    }

    /**
     * Holds the row's child views so that findViewById runs once per inflated row rather than on
     * every bind.
     */
    public class RealAlarmViewHolder extends RecyclerView.ViewHolder {

        LinearLayout real_alarm_record_Layout;
        ImageView real_alarm_sys_img;
        TextView real_alarm_prj_name_txt;
        TextView real_alarm_name_txt;
        TextView real_alarm_eventType_txt;
        TextView real_alarm_msg_txt;
        TextView real_alarm_value_txt;
        TextView real_alarm_time_txt;

        public RealAlarmViewHolder(View itemView) {
            super(itemView);

            real_alarm_record_Layout = itemView.findViewById(R.id.real_alarm_record_Layout);
            real_alarm_sys_img = itemView.findViewById(R.id.real_alarm_sys_img);
            real_alarm_prj_name_txt = itemView.findViewById(R.id.real_alarm_prj_name_txt);
            real_alarm_name_txt = itemView.findViewById(R.id.real_alarm_name_txt);
            real_alarm_eventType_txt  = itemView.findViewById(R.id.real_alarm_eventType_txt);
            real_alarm_msg_txt  = itemView.findViewById(R.id.real_alarm_msg_txt);
            real_alarm_value_txt = itemView.findViewById(R.id.real_alarm_value_txt);
            real_alarm_time_txt = itemView.findViewById(R.id.real_alarm_time_txt);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String pId,String projectId);
    }

}
