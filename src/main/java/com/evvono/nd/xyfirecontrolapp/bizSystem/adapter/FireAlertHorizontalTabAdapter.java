/*
 * Single-select horizontal tab strip over DeviceMiddleBean items. Each tab shows the bean's name
 * and, when getGiveAlarmNum is not zero, a count badge. selectIndex is shared by binding, the tap
 * handler, setSelectIndex and getSelectDeviceMiddle. The selected tab gets dark text and a visible
 * indicator. A tap moves the selection, tells the listener, and rebinds every row so that only one
 * tab stays highlighted.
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

public class FireAlertHorizontalTabAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<DeviceMiddleBean> deviceMiddleBeans = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is selected by default. update leaves it unchanged. After a
     * list with fewer than selectIndex + 1 items, no tab is drawn as selected and
     * getSelectDeviceMiddle throws.
     */
    private int selectIndex = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireAlertHorizontalTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<DeviceMiddleBean> getDeviceMiddleBeans() {
        return deviceMiddleBeans;
    }
    /**
     * Rebinds all rows, so the old highlight is cleared and the new one applied in one pass. The
     * index is not range-checked.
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
     * Needs a non-empty list holding selectIndex. Otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public DeviceMiddleBean getSelectDeviceMiddle() {
        return this.deviceMiddleBeans.get(selectIndex);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_multi_horizontal_menu_tab_item, parent, false);
        return new ApplyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplyTabViewHolder applyTabViewHolder = (ApplyTabViewHolder) holder;
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeans.get(position);
        applyTabViewHolder.tab_name_txt.setText(deviceMiddleBean.getName());
        // A zero count hides the badge with GONE so it takes no space. Both branches are set
        // because recycled holders keep their previous visibility and text.
        if (deviceMiddleBean.getStatisticalBean().getGiveAlarmNum() != 0){
            applyTabViewHolder.tab_alarmNum_txt.setVisibility(View.VISIBLE);
            applyTabViewHolder.tab_alarmNum_txt.setText(deviceMiddleBean.getStatisticalBean().getGiveAlarmNum() + "");
        }else {
            applyTabViewHolder.tab_alarmNum_txt.setVisibility(View.GONE);
        }
        // selectIndex is set before the listener runs, so a listener calling getSelectDeviceMiddle
        // gets the tapped bean. The selection moves even when no listener is registered.
        applyTabViewHolder.tab_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deviceMiddleBean);
            }
            notifyDataSetChanged();
        });
        // The unselected indicator uses INVISIBLE, not GONE, so it keeps its space and the tab's
        // size does not change when selection moves.
        if (selectIndex == position) {
            applyTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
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
        TextView tab_name_txt, tab_alarmNum_txt, tab_errorNum_txt;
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
