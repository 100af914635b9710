/*
 * Lists power-monitoring devices as cards: a name, optionally split over two lines, a three-column
 * grid of selected measurement tags, an optional switch-state line, and a background tinted by the
 * device's alarm and fault counts. Each bind derives the grid data and the switch tag from the
 * device's tag list by exact name match, so tags with other names are not shown. The three
 * position methods scan the same list for the first device with alarm, fault or other events,
 * giving a caller an index to scroll to.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

public class PowerDeviceAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(DeviceMiddleBean deviceBean);
    }
    private Context mContext;

    /**
     * Stored by reference in update; the indexes returned by the position methods point into this
     * list.
     */
    private List<DeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public PowerDeviceAdapter(Context context){
        this.mContext = context;
    }

    public void update(List<DeviceMiddleBean> deviceMiddleBeans){
        this.deviceMiddleBeans = deviceMiddleBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.power_consumption_monitoring_item, parent, false);
        return new WirelessDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WirelessDeviceViewHolder holder1 = (WirelessDeviceViewHolder) holder;
        DeviceMiddleBean deviceBean = deviceMiddleBeans.get(position);
        // A name containing an underscore shows two lines, from getNames(0) and getNames(1);
        // otherwise the second line is hidden. Both branches set visibility because the row may be
        // recycled from the other case.
        if(deviceBean.getName().contains("_")){
            holder1.device_subName_txt.setVisibility(View.VISIBLE);
            holder1.device_name_txt.setText(deviceBean.getNames(0));
            holder1.device_subName_txt.setText(deviceBean.getNames(1));
        }else {
            holder1.device_name_txt.setText(deviceBean.getName());
            holder1.device_subName_txt.setVisibility(View.GONE);
        }

        // The nested grid is refilled on every bind, so a recycled card never shows another
        // device's tags.
        holder1.powerDeviceExtractTagAdapter.update(getExtractTages(deviceBean));

        // The line is hidden when the device has no tag with the switch name; when the tag is
        // present, alarm value type 0 shows green and any other value red.
        DeviceTagBean switchBean = getSwitchBean(deviceBean.getTags());
        if(null != switchBean){
            holder1.device_switch_layout.setVisibility(View.VISIBLE);
            holder1.device_switch_txt.setText(switchBean.getTranslateValue());
            if(switchBean.getAlarmValType()==0){
                holder1.device_switch_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
            }else {
                holder1.device_switch_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
            }
        }else {
            holder1.device_switch_layout.setVisibility(View.GONE);
        }

        // Alarms outrank faults: a device with 1 alarm and 3 faults gets the red tint, one with 0
        // alarms and 3 faults the orange one, and one with neither white. The statistical bean
        // must be non-null here.
        if(deviceBean.getStatisticalBean().getAlarmCount()>0){
            holder1.tag_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_red));
        }else if(deviceBean.getStatisticalBean().getFaultCount()>0){
            holder1.tag_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_orange));
        }else{
            holder1.tag_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        holder1.tag_layout.setOnClickListener(view -> {
            if(null != onItemClickListener){
                onItemClickListener.onItemClick(deviceBean);
            }
        });

    }

    /**
     * Exact, case-sensitive match on a fixed name; the first matching tag is returned, or null if
     * none matches.
     */
    private DeviceTagBean getSwitchBean(List<DeviceTagBean> tagBeans){
        for (DeviceTagBean tagBean:tagBeans ) {
            if(tagBean.getName().equals("开关状态")){
                return tagBean;
            }
        }
        return null;
    }
    /**
     * Walks the fixed names in array order and takes the first tag with each name, so the grid
     * follows this order, not the device's tag order. Names the device lacks are skipped: a device
     * with only the third and fifth names yields two tags. The result holds at most six tags,
     * which the three-column grid lays out in two rows.
     */
    private List<DeviceTagBean> getExtractTages(DeviceMiddleBean deviceBean){
        List <DeviceTagBean> beans = new ArrayList<>();
        String tages[] = {"连接状态","累计电量","漏电电流","电压","电流","功率"};
        for (int i=0;i<tages.length;i++){
            String s = tages[i];
            for (DeviceTagBean tag:deviceBean.getTags()
            ) {
                if(tag.getName().equals(s)){
                    beans.add(tag);
                    break;
                }
            }
        }

        return beans;
    }
    /**
     * Returns the index of the first device with an alarm count above 0. With no match it also
     * returns 0, so a 0 alone does not tell a match at the first row from no match at all. The
     * fault and other position methods below follow the same rule for their counts.
     */
    public int getAlarmEventTagePosition(){
        int position = 0;
        for(int i=0;i<deviceMiddleBeans.size();i++){
            if(deviceMiddleBeans.get(i).getStatisticalBean().getAlarmCount()>0){
                position = i;
                break;
            }
        }
        return position;
    }
    public int getFaultEventTagePosition(){
        int position = 0;
        for(int i=0;i<deviceMiddleBeans.size();i++){
            if(deviceMiddleBeans.get(i).getStatisticalBean().getFaultCount()>0){
                position = i;
                break;
            }
        }
        return position;
    }
    public int getOtherEventTagePosition(){
        int position = 0;
        for(int i=0;i<deviceMiddleBeans.size();i++){
            if(deviceMiddleBeans.get(i).getStatisticalBean().getOtherCount()>0){
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return deviceMiddleBeans.size();
    }

    /**
     * Inner so that the holder can build its nested adapter with the outer mContext; each card
     * keeps one nested grid for its whole life.
     */
    public class WirelessDeviceViewHolder extends RecyclerView.ViewHolder{

        LinearLayout tag_layout;
        TextView device_name_txt,device_subName_txt;
        LinearLayout device_switch_layout;
        TextView device_switch_txt;
        RecyclerView device_extractTag_recycler;
        PowerDeviceExtractTagAdapter powerDeviceExtractTagAdapter;
        public WirelessDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.tag_layout);
            device_name_txt = itemView.findViewById(R.id.device_name_txt);
            device_subName_txt = itemView.findViewById(R.id.device_subName_txt);
            device_switch_layout = itemView.findViewById(R.id.device_switch_layout);
            device_switch_txt = itemView.findViewById(R.id.device_switch_txt);

            device_extractTag_recycler = itemView.findViewById(R.id.device_extractTag_recycler);
            powerDeviceExtractTagAdapter = new PowerDeviceExtractTagAdapter(mContext);
            device_extractTag_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            device_extractTag_recycler.setAdapter(powerDeviceExtractTagAdapter);
        }
    }
}
