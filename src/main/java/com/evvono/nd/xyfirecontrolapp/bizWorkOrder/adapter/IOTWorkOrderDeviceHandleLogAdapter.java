/*
 * Shows the handling history of IoT device alarm work orders as a list. createView inflates one
 * row layout and wraps it in IOTWorkOrderHandleViewHolder, which looks up all row views once.
 * convert then fills a row from the IOTWorkOrderHistoryBean at that position in the base adapter's
 * list. Tapping a row passes that entry's work order id to the listener set through
 * setOnHandleLogClickListener.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter;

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
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

/**
 * 描述：IOT设备报警工单处理记录
 */
public class IOTWorkOrderDeviceHandleLogAdapter extends BaseAdapter {
    /**
     * The context goes to BaseAdapter; rows are inflated from the parent's context instead.
     */
    public IOTWorkOrderDeviceHandleLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        View v = inflater.inflate(R.layout.iot_workorder_handle_log_item, parent, false);
        return new IOTWorkOrderHandleViewHolder(v);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        IOTWorkOrderHandleViewHolder handleViewHolder = (IOTWorkOrderHandleViewHolder) holder;
        // Every item in the list must be an IOTWorkOrderHistoryBean, or this cast throws.
        IOTWorkOrderHistoryBean workOrderHistoryBean = (IOTWorkOrderHistoryBean) list.get(position);
        // The bean supplies a drawable resource id for the alarm type, which setImageResource
        // takes directly.
        handleViewHolder.iotWorkOrder_handleLog_img.setImageResource(workOrderHistoryBean.getAlarmTypeIcon());
        handleViewHolder.iotWorkOrder_handleLog_eventType_txt.setText(workOrderHistoryBean.getEventTypeStr());
        handleViewHolder.iotWorkOrder_handleLog_state_txt.setText(workOrderHistoryBean.getWorkorderStatus());
        handleViewHolder.iotWorkOrder_handleLog_time_txt.setText(DateChoiceUtils.getTimeTeampHms(workOrderHistoryBean.getAlarmTime()));
        handleViewHolder.iotWorkOrder_handleLog_person_txt.setText(workOrderHistoryBean.getExecutor_Name());
        // The unit is appended here, so a spent time of 3 is shown as 3小时.
        handleViewHolder.iotWorkOrder_handleLog_useTime_txt.setText(workOrderHistoryBean.getSpentTime() + "小时");
        handleViewHolder.iotWorkOrder_handleLog_phone_txt.setText(workOrderHistoryBean.getExecutor_Tel());
        handleViewHolder.iotWorkOrder_handleLog_content_txt.setText(workOrderHistoryBean.getDescription());
        // The listener field is read at click time, so a listener set after the rows were bound
        // still receives clicks; when none is set, a tap does nothing.
        handleViewHolder.iotWorkOrder_handleLog_Layout.setOnClickListener(view -> {
            if(null != onHandleLogClickListener){
                onHandleLogClickListener.onHandleLogClick(workOrderHistoryBean.getWorkOrder_Id());
            }
        });
    }

    private OnHandleLogClickListener onHandleLogClickListener;

    public void setOnHandleLogClickListener(OnHandleLogClickListener listener) {
        this.onHandleLogClickListener = listener;
    }

    /**
     * Receives the work order id of the tapped history entry.
     */
    public interface OnHandleLogClickListener {
        void onHandleLogClick(String workOrderId);
    }

    /**
     * Caches the row's views so convert does no lookups on each bind. The casts require the layout
     * to use a LinearLayout and an ImageView for those ids.
     */
    public class IOTWorkOrderHandleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout iotWorkOrder_handleLog_Layout;
        ImageView iotWorkOrder_handleLog_img;
        TextView iotWorkOrder_handleLog_eventType_txt;
        TextView iotWorkOrder_handleLog_state_txt;
        TextView iotWorkOrder_handleLog_time_txt;
        TextView iotWorkOrder_handleLog_person_txt;
        TextView iotWorkOrder_handleLog_useTime_txt;
        TextView iotWorkOrder_handleLog_phone_txt;
        TextView iotWorkOrder_handleLog_content_txt;

        public IOTWorkOrderHandleViewHolder(View itemView) {
            super(itemView);
            iotWorkOrder_handleLog_Layout = (LinearLayout) itemView.findViewById(R.id.iotWorkOrder_handleLog_Layout);
            iotWorkOrder_handleLog_img = (ImageView) itemView.findViewById(R.id.iotWorkOrder_handleLog_img);
            iotWorkOrder_handleLog_eventType_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_eventType_txt);
            iotWorkOrder_handleLog_state_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_state_txt);
            iotWorkOrder_handleLog_time_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_time_txt);
            iotWorkOrder_handleLog_person_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_person_txt);
            iotWorkOrder_handleLog_useTime_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_useTime_txt);
            iotWorkOrder_handleLog_phone_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_phone_txt);
            iotWorkOrder_handleLog_content_txt = (TextView) itemView.findViewById(R.id.iotWorkOrder_handleLog_content_txt);
        }
    }
}
