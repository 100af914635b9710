/*
 * Shows a row of navigation tabs, one for each IndexDeviceMiddleBean, each labelled with the
 * bean's name. The owner fills the list with update or addData and registers a listener. Tapping a
 * tab hands its bean to the listener and then cuts the list back to that tab and the ones before
 * it, so the row acts like a path that shrinks when the user steps back. Every change calls
 * notifyDataSetChanged, so all visible rows are bound again from the current list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.IndexDeviceMiddleBean;

import java.util.ArrayList;
import java.util.List;

public class FireAlarmIndexAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount is 0 until data arrives.
     */
    private List<IndexDeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    private int selectIndex = -1;
    boolean isShowAlarmNum = true;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireAlarmIndexAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. A null list would fail as soon as
     * getItemCount calls size.
     */
    public void update(List<IndexDeviceMiddleBean> deviceMiddleBeans) {
        this.deviceMiddleBeans = deviceMiddleBeans;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current, which after update is the caller's own list.
     */
    public void addData(IndexDeviceMiddleBean deviceMiddleBean) {
        this.deviceMiddleBeans.add(deviceMiddleBean);
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_alarm_menu_index_tab_item, parent, false);
        return new ApplyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplyTabViewHolder applyTabViewHolder = (ApplyTabViewHolder) holder;
        IndexDeviceMiddleBean deviceMiddleBean = deviceMiddleBeans.get(position);
        applyTabViewHolder.tab_name_txt.setText(deviceMiddleBean.getName());
        // tab_more_img is hidden on the first tab and shown on each later one, so it only appears
        // between tabs. Both branches are needed because recycled holders keep the visibility from
        // their last bind.
        if (position == 0) {
            applyTabViewHolder.tab_more_img.setVisibility(View.GONE);
        } else {
            applyTabViewHolder.tab_more_img.setVisibility(View.VISIBLE);
        }
        // position and deviceMiddleBean are captured at bind time. The full rebind after each
        // change refreshes them. Without a listener, a tap does nothing at all, and the list is
        // not cut either.
        applyTabViewHolder.tab_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deviceMiddleBean);
                // The listener runs before the cut, so it still sees the full list. Example: with
                // 4 tabs, tapping position 1 keeps subList(0, 2), and only tabs 0 and 1 remain.
                deviceMiddleBeans = deviceMiddleBeans.subList(0,position+1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceMiddleBeans.size();
    }

    public class ApplyTabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tab_layout;
        ImageView tab_more_img;
        TextView tab_name_txt, tab_alarmNum_txt;
        View tab_indicator_view;

        public ApplyTabViewHolder(View view) {
            super(view);
            tab_layout = view.findViewById(R.id.tab_layout);
            tab_more_img = view.findViewById(R.id.tab_more_img);
            tab_name_txt = view.findViewById(R.id.tab_name_txt);
            tab_alarmNum_txt = view.findViewById(R.id.tab_alarmNum_txt);
            tab_indicator_view = view.findViewById(R.id.tab_indicator_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(IndexDeviceMiddleBean deviceMiddleBean);
    }


}
