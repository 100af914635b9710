/*
 * Binds device handling log entries to rows of a RecyclerView. createView inflates the row layout,
 * and convert copies the ReformHandleLogBean at the position from the inherited list into icon and
 * text views. A tap on a row is forwarded, with that entry's safety rectification id, to the
 * listener set through setOnHandleLogClickListener, if one has been set.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformHandleLogBean;

public class ReformDeviceHandleLogAdapter extends BaseAdapter {

    /**
     * Optional: it stays null until the setter is called, and taps are ignored while it is null.
     */
    private OnHandleLogClickListener onHandleLogClickListener;


    public void setOnHandleLogClickListener(OnHandleLogClickListener onHandleLogClickListener) {
        this.onHandleLogClickListener = onHandleLogClickListener;
    }

    public ReformDeviceHandleLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reform_handle_log_item, parent, false);
        return new ReFormHandleViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final ReFormHandleViewHolder viewHolder = (ReFormHandleViewHolder) holder;
        // The inherited list must hold ReformHandleLogBean objects for this cast to succeed.
        ReformHandleLogBean reformHandleLog = (ReformHandleLogBean) list.get(position);

        // The value from getAlarmTypeIcon is used directly as a drawable resource id.
        viewHolder.reform_handleLog_img.setImageResource(reformHandleLog.getAlarmTypeIcon());
        viewHolder.reform_handleLog_eventType_txt.setText(reformHandleLog.getEventTypeName());

        viewHolder.reform_handleLog_state_txt.setText(reformHandleLog.getTaskStatus());

        viewHolder.reform_handleLog_time_txt.setText(reformHandleLog.getAlarmTime());
        viewHolder.reform_handleLog_person_txt.setText(reformHandleLog.getLeaderName());
        viewHolder.reform_handleLog_useTime_txt.setText(reformHandleLog.getWorkTime());
        viewHolder.reform_handleLog_phone_txt.setText(reformHandleLog.getLeaderPhone());
        viewHolder.reform_handleLog_content_txt.setText(reformHandleLog.getContent());

        // The lambda captures this row's bean, so the id sent is the one bound at this position.
        // The field is checked at tap time, so a listener set after binding still receives clicks.
        viewHolder.reform_handleLog_Layout.setOnClickListener(v -> {
            if(onHandleLogClickListener!=null){
                onHandleLogClickListener.onHandleLogClick(reformHandleLog.getSafetyRectificationId());
            }
        });

    }

    /**
     * Callback that receives the safety rectification id of the tapped log row.
     */
    public interface OnHandleLogClickListener {
        void onHandleLogClick(String SRID);
    }

    /**
     * Caches the row's views, looked up once by id when the holder is built.
     */
    public class ReFormHandleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout reform_handleLog_Layout;
        ImageView reform_handleLog_img;
        TextView reform_handleLog_eventType_txt, reform_handleLog_state_txt, reform_handleLog_time_txt, reform_handleLog_person_txt, reform_handleLog_phone_txt, reform_handleLog_content_txt, reform_handleLog_useTime_txt;

        public ReFormHandleViewHolder(@NonNull View itemView) {
            super(itemView);

            reform_handleLog_Layout =itemView.findViewById(R.id.reform_handleLog_Layout);
            reform_handleLog_img = itemView.findViewById(R.id.reform_handleLog_img);
            reform_handleLog_eventType_txt = itemView.findViewById(R.id.reform_handleLog_eventType_txt);
            reform_handleLog_state_txt = itemView.findViewById(R.id.reform_handleLog_state_txt);
            reform_handleLog_time_txt = itemView.findViewById(R.id.reform_handleLog_time_txt);
            reform_handleLog_person_txt = itemView.findViewById(R.id.reform_handleLog_person_txt);
            reform_handleLog_useTime_txt = itemView.findViewById(R.id.reform_handleLog_useTime_txt);
            reform_handleLog_phone_txt = itemView.findViewById(R.id.reform_handleLog_phone_txt);
            reform_handleLog_content_txt = itemView.findViewById(R.id.reform_handleLog_content_txt);
        }
    }
}
