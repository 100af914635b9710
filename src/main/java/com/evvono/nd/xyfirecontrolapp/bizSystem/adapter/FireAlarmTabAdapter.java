/*
 * Lists DeviceMiddleBean rows, each showing its name and four counts read from the bean's
 * statistical bean: total, alarm, fault and other. Each row's background is tinted by severity,
 * with faults taking precedence over alarms. The three position methods scan the same list for the
 * first row with alarms, faults or other events, so a caller can jump to it. A tap reports both
 * the row position and its bean.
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

import java.util.ArrayList;
import java.util.List;

public class FireAlarmTabAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * update swaps in the caller's list, and getDeviceMiddleBeans hands back that same reference.
     * Edits made through it change what is shown at the next rebind.
     */
    private List<DeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    boolean isShowAlarmNum = true;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireAlarmTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void update(List<DeviceMiddleBean> deviceMiddleBeans) {
        this.deviceMiddleBeans = deviceMiddleBeans;
        this.notifyDataSetChanged();
    }

    public List<DeviceMiddleBean> getDeviceMiddleBeans() {
        return deviceMiddleBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_alarm_local_tab_item, parent, false);
        return new ApplyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplyTabViewHolder applyTabViewHolder = (ApplyTabViewHolder) holder;
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeans.get(position);
        applyTabViewHolder.local_name_txt.setText(deviceMiddleBean.getName());
        // Each count is concatenated with "" to make a String, because TextView.setText with a
        // bare int would treat the number as a string resource id.
        applyTabViewHolder.deice_total_aftxt.setText(deviceMiddleBean.getStatisticalBean().getAllCount() + "");
        applyTabViewHolder.deice_alarm_aftxt.setText(deviceMiddleBean.getStatisticalBean().getAlarmCount() + "");
        applyTabViewHolder.deice_error_aftxt.setText(deviceMiddleBean.getStatisticalBean().getFaultCount() + "");

        // The "other" column shows getAllOther. This is a different getter from the getOtherCount
        // that getOtherEventTagePosition tests.
        applyTabViewHolder.deice_other_aftxt.setText(deviceMiddleBean.getStatisticalBean().getAllOther() + "");
        // Faults are checked first. So a row with 2 faults and 5 alarms turns orange, and only a
        // fault-free row with alarms turns red. White is set explicitly in the last branch so a
        // recycled view does not keep an earlier tint.
        if (deviceMiddleBean.getStatisticalBean().getFaultCount() > 0) {
            applyTabViewHolder.local_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_orange));
        } else if (deviceMiddleBean.getStatisticalBean().getAlarmCount() > 0) {
            applyTabViewHolder.local_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_red));
        } else {
            applyTabViewHolder.local_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

        // The position passed to the listener is the one captured at bind time.
        applyTabViewHolder.local_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position,deviceMiddleBean);
            }
        });
    }

    /**
     * Returns the index of the first row whose alarm count is above 0, or 0 when none is. So 0
     * means either that row 0 matches or that nothing does. Example: alarm counts [0, 0, 3, 1]
     * give 2.
     */
    public int getAlarmEventTagePosition(){
        int pos =0;
        for (int index =0;index<deviceMiddleBeans.size();index++){
            if (deviceMiddleBeans.get(index).getStatisticalBean().getAlarmCount()>0){
                pos = index;
                break;
            }
        }
        return pos;
    }
    /**
     * Same scan as getAlarmEventTagePosition, but on fault counts. Example: fault counts [0, 2, 0]
     * give 1, and all zeros give 0.
     */
    public int getFaultEventTagePosition(){
        int pos =0;
        for (int index =0;index<deviceMiddleBeans.size();index++){
            if (deviceMiddleBeans.get(index).getStatisticalBean().getFaultCount()>0){
                pos = index;
                break;
            }
        }
        return pos;
    }

    /**
     * Same scan on getOtherCount, the same fallback to 0 when no row matches.
     */
    public int getOtherEventTagePosition(){
        int pos =0;
        for (int index =0;index<deviceMiddleBeans.size();index++){
            if (deviceMiddleBeans.get(index).getStatisticalBean().getOtherCount()>0){
                pos = index;
                break;
            }
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        return deviceMiddleBeans.size();
    }

    public class ApplyTabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout local_layout;
        TextView local_name_txt;
        TextView deice_total_aftxt, deice_alarm_aftxt, deice_error_aftxt, deice_other_aftxt;

        public ApplyTabViewHolder(View view) {
            super(view);
            local_layout = view.findViewById(R.id.local_layout);
            local_name_txt = view.findViewById(R.id.local_name_txt);
            deice_total_aftxt = view.findViewById(R.id.deice_total_aftxt);
            deice_alarm_aftxt = view.findViewById(R.id.deice_alarm_aftxt);
            deice_error_aftxt = view.findViewById(R.id.deice_error_aftxt);

            deice_other_aftxt = view.findViewById(R.id.deice_other_aftxt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,DeviceMiddleBean deviceMiddleBean);
    }


}
