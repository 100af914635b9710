/*
 * Shows alarm records in a RecyclerView, one row per AlarmRecordBean. createView inflates
 * alarm_record_list_item and wraps its child views in an AlarmRecordViewHolder. convert takes the
 * bean at a position from the inherited list and fills the row's icon, name, event label, message
 * and time, colouring the label and message by event type. A tap on the row layout is passed to
 * the listener set through setOnAlarmRecordCliclListener, if one is set.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

public class AlarmRecordAdapter extends BaseAdapter {

    public void setOnAlarmRecordCliclListener(OnAlarmRecordCliclListener onAlarmRecordCliclListener) {
        this.onAlarmRecordCliclListener = onAlarmRecordCliclListener;
    }

    /**
     * May stay null. The click handler checks it when the tap happens, so a listener set after
     * binding still receives taps, and taps are ignored while it is null.
     */
    private  OnAlarmRecordCliclListener onAlarmRecordCliclListener;

    public interface OnAlarmRecordCliclListener{
        void onAlarmRecordClick(AlarmRecordBean alarmRecordBean);
    }

    public AlarmRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // the RecyclerView then adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alarm_record_list_item, viewGroup, false);
        return new AlarmRecordViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createView only ever returns an AlarmRecordViewHolder.
        AlarmRecordViewHolder recordHolder = (AlarmRecordViewHolder) holder;

        // Every entry in the inherited list must be an AlarmRecordBean, or this cast throws
        // ClassCastException.
        AlarmRecordBean recordBean = (AlarmRecordBean) list.get(position);

        recordHolder.alarm_sys_img.setImageResource(recordBean.getAlarmTypeIcon());
        recordHolder.alarm_sys_name_txt.setText(recordBean.getName());
        recordHolder.alarm_type_txt.setText(recordBean.getAlarmTypeStr());
        // getAlarmEventTypeColor gives a colour resource id, not a colour, so it is resolved
        // through the resources. For example, eventType 3 makes both the label and the message
        // colorText_red.
        recordHolder.alarm_type_txt.setTextColor(mContext.getResources().getColor(recordBean.getAlarmEventTypeColor()));
        recordHolder.alarm_msg_txt.setText(recordBean.getMsg());
        recordHolder.alarm_msg_txt.setTextColor(mContext.getResources().getColor(recordBean.getAlarmEventTypeColor()));
        // alarmTime stays the raw string from the bean and is formatted only here, for display.
        recordHolder.alarm_time_txt.setText( DateChoiceUtils.getTimeTeampHms(recordBean.getAlarmTime()));

        // The lambda captures this position's bean. Rebinding a recycled row replaces the
        // listener, so a tap always reports the bean the row currently shows.
        recordHolder.alarm_record_Layout.setOnClickListener(v -> {
            if(onAlarmRecordCliclListener != null){
                onAlarmRecordCliclListener.onAlarmRecordClick(recordBean);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class AlarmRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout alarm_record_Layout;
        ImageView alarm_sys_img;
        TextView alarm_sys_name_txt;
        TextView alarm_type_txt;
        TextView alarm_msg_txt;
        TextView alarm_time_txt;

        public AlarmRecordViewHolder(View itemView) {
            super(itemView);

            // 加载使用的控件
            alarm_record_Layout = itemView.findViewById(R.id.alarm_record_Layout);
            alarm_sys_img = itemView.findViewById(R.id.alarm_sys_img);
            alarm_sys_name_txt = itemView.findViewById(R.id.alarm_sys_name_txt);
            alarm_type_txt = itemView.findViewById(R.id.alarm_type_txt);
            alarm_msg_txt = itemView.findViewById(R.id.alarm_msg_txt);
            alarm_time_txt = itemView.findViewById(R.id.alarm_time_txt);


        }
    }
}
