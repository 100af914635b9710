/*
 * Single-select vertical tab list over DeviceMiddleBean items. Each tab shows an auto-fitting name
 * and, when getGiveAlarmNum is not zero, an alarm count badge. One selectIndex drives the
 * highlight: binding reads it, while taps and setSelectIndex write it and rebind everything.
 * getSelectDeviceMiddle reads the bean at that index. The selected tab shows blue text and its
 * indicator.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class FireAlertVerticalTabAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<DeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    /**
     * Defaults to the first tab and is not reset by update. For example, with selectIndex 3 and a
     * new list of 2 items, nothing is highlighted and getSelectDeviceMiddle throws.
     */
    private int selectIndex = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireAlertVerticalTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<DeviceMiddleBean> getDeviceMiddleBeans() {
        return deviceMiddleBeans;
    }

    /**
     * Stores the index and rebinds every row so exactly the matching position shows the highlight.
     * There is no check that the index is in range.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void update(List<DeviceMiddleBean> deviceMiddleBeans) {
        this.deviceMiddleBeans = deviceMiddleBeans;
        this.notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException from List.get when the list is empty or shorter than
     * selectIndex + 1.
     */
    public DeviceMiddleBean getSelectDeviceMiddle() {
        return this.deviceMiddleBeans.get(selectIndex);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_multi_vertical_menu_tab_item, parent, false);
        return new ApplyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplyTabViewHolder applyTabViewHolder = (ApplyTabViewHolder) holder;
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeans.get(position);
        applyTabViewHolder.tab_name_txt.setText(deviceMiddleBean.getName());
        // A badge appears only for a non-zero count. Example: 4 shows "4", and 0 hides the badge
        // with GONE. Setting both cases matters because holders are reused.
        if (deviceMiddleBean.getStatisticalBean().getGiveAlarmNum() != 0) {
            applyTabViewHolder.tab_alarmNum_txt.setVisibility(View.VISIBLE);
            applyTabViewHolder.tab_alarmNum_txt.setText(deviceMiddleBean.getStatisticalBean().getGiveAlarmNum() + "");
        } else {
            applyTabViewHolder.tab_alarmNum_txt.setVisibility(View.GONE);
        }
        // Updates the selection before calling the listener, so the listener already sees the new
        // selected bean. The full rebind afterwards moves the blue text and indicator.
        applyTabViewHolder.tab_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deviceMiddleBean);
            }
            notifyDataSetChanged();
        });
        // Hiding the indicator with INVISIBLE keeps the row's layout the same size whether it is
        // selected or not.
        if (selectIndex == position) {
            applyTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_blue));
            applyTabViewHolder.tab_indicator_view.setVisibility(View.VISIBLE);
        } else {
            applyTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            applyTabViewHolder.tab_indicator_view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return deviceMiddleBeans.size();
    }

    public class ApplyTabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tab_layout;
        AutofitTextView tab_name_txt;
        TextView tab_alarmNum_txt, tab_errorNum_txt;
        View tab_indicator_view;

        public ApplyTabViewHolder(View view) {
            super(view);
            tab_layout = view.findViewById(R.id.tab_layout);
            tab_name_txt = view.findViewById(R.id.tab_name_txt);
            tab_alarmNum_txt = view.findViewById(R.id.tab_alarmNum_txt);
            tab_errorNum_txt = view.findViewById(R.id.tab_errorNum_txt);
            tab_indicator_view = view.findViewById(R.id.tab_indicator_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceMiddleBean deviceMiddleBean);
    }


}
