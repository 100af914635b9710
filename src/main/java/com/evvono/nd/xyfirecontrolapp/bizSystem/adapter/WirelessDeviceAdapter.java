/*
 * Shows wireless devices in a RecyclerView, coloring each row and setting its state text from one
 * event type that getDeviceEventType derives from the device's tags or, failing those, from its
 * alarm and fault counts. Callers hand in the list through update and receive row clicks through
 * OnItemClickListener. They can also ask for the first position with alarms, faults or other
 * events. Those lookups read the same list the adapter displays.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagStatisticalBean;

import java.util.ArrayList;
import java.util.List;

public class WirelessDeviceAdapter extends RecyclerView.Adapter{

    /**
     * Starts empty so getItemCount and the position lookups work before the first update.
     */
    private List<DeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceMiddleBean device);
    }
    private Context mContext;
    public WirelessDeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and redraws every row; a null list would
     * make getItemCount throw.
     */
    public void update(List<DeviceMiddleBean> deviceMiddleBeans) {
        this.deviceMiddleBeans = deviceMiddleBeans;
        notifyDataSetChanged();
    }

    public List<DeviceMiddleBean> getDeviceMiddleBeans() {
        return deviceMiddleBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wireless_somke_detector_item, viewGroup, false);
        return new WirelessDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WirelessDeviceViewHolder holder = (WirelessDeviceViewHolder)viewHolder;
        // The click lambda captures this bean, so a click reports the device bound at that moment.
        final DeviceMiddleBean deviceMiddleBean = deviceMiddleBeans.get(i);
        // One event type drives both the background drawable and the state text, so the two agree.
        int eventType = getDeviceEventType(deviceMiddleBean);
        holder.wsd_layout.setBackground(mContext.getDrawable(deviceMiddleBean.getDeviceBackground(eventType)));
        holder.wsd_state_txt.setText(deviceMiddleBean.getDeviceStateStr(eventType));
        holder.wsd_name_txt.setText(deviceMiddleBean.getName());
        holder.device_layout.setOnClickListener(view -> {
            // Checked when the click happens, so a listener set after binding still receives
            // clicks.
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(deviceMiddleBean);
            }
        });
    }

    /**
     * 获取设备的最高报警等级
     */
    private int getDeviceEventType(DeviceMiddleBean deviceMiddleBean){
        DeviceTagBean gasTag = null;
        DeviceTagBean faultTag = null;
        DeviceTagBean others = null;
        List<DeviceTagBean> tags = deviceMiddleBean.getTags();
        // Tags with other names are ignored; if two tags share a name, the later one wins because
        // each match overwrites the earlier.
        for (DeviceTagBean bean : tags){
            String name = bean.getName();
            switch (name){
                case "烟雾浓度":
                    gasTag = bean;
                    break;
                case "故障告警":
                    faultTag = bean;
                    break;
                case "防拆告警":
                    others = bean;
                    break;
            }
        }
        // Precedence is smoke concentration, then fault alarm, then tamper alarm: the first of
        // these with a nonzero event type decides, whatever the others hold.
        if(gasTag != null && gasTag.getAlarmEventType() != 0){
            return gasTag.getAlarmEventType();
        }
        if(faultTag != null && faultTag.getAlarmEventType() != 0){
            return faultTag.getAlarmEventType();
        }
        if(others != null && others.getAlarmEventType() != 0){
            return others.getAlarmEventType();
        }
        // With no tag event, the counts decide and ties go to alarms: alarmCount 2 and faultCount
        // 2 give 3, alarmCount 1 and faultCount 3 give 4, both 0 give 0.
        TagStatisticalBean statisticalBean = deviceMiddleBean.getStatisticalBean();
        int alarmCount = statisticalBean.getAlarmCount();
        int faultCount = statisticalBean.getFaultCount();
        if(alarmCount != 0 && alarmCount >= faultCount){
            return 3;
        }
        if(faultCount != 0 && faultCount > alarmCount){
            return 4;
        }
        return 0;
    }

    /**
     * Returns the index of the first device with a positive alarm count; it returns 0 both when
     * the first device matches and when none does, so the result alone cannot tell those apart.
     */
    public int getAlarmEventTagePosition(){
        int alaramEventPosition = 0;
        for (int i=0; i< deviceMiddleBeans.size(); i++) {
            if (deviceMiddleBeans.get(i).getStatisticalBean().getAlarmCount() > 0) {
                alaramEventPosition = i;
                break;
            }
        }
        return alaramEventPosition;
    }

    /**
     * Same scan as the alarm lookup but on fault counts, with the same 0 result when nothing
     * matches.
     */
    public int getFaultEventTagePosition(){
        int faultEventPosition = 0;
        for (int i=0; i< deviceMiddleBeans.size(); i++) {
            if (deviceMiddleBeans.get(i).getStatisticalBean().getFaultCount() > 0) {
                faultEventPosition = i;
                break;
            }
        }
        return faultEventPosition;
    }

    /**
     * Same scan on other-event counts; 0 also means no device matched.
     */
    public int getOtherEventTagePosition(){
        int otherEventPosition = 0;
        for (int i=0; i< deviceMiddleBeans.size(); i++) {
            if (deviceMiddleBeans.get(i).getStatisticalBean().getOtherCount() > 0) {
                otherEventPosition = i;
                break;
            }
        }
        return otherEventPosition;
    }


    @Override
    public int getItemCount() {
        return deviceMiddleBeans.size();
    }


    /**
     * Looks up its four views once at creation so binding only sets values; device_layout takes
     * the click while wsd_layout gets the background.
     */
    public class WirelessDeviceViewHolder extends RecyclerView.ViewHolder{
        LinearLayout device_layout;
        LinearLayout wsd_layout;
        TextView wsd_state_txt;
        TextView wsd_name_txt;
        public WirelessDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            device_layout = itemView.findViewById(R.id.device_layout);
            wsd_layout = itemView.findViewById(R.id.wsd_layout);
            wsd_state_txt = itemView.findViewById(R.id.wsd_state_txt);
            wsd_name_txt = itemView.findViewById(R.id.wsd_name_txt);
        }
    }


}
