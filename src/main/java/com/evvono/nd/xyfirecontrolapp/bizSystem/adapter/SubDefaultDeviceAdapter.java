/*
 * Renders a recursive tree of device groups. Each row shows a group name, an optional icon picked
 * from that name, and its tags through a per-row DeviceTagAdapter. When the group has a non-empty
 * grade list, the row also shows a nested SubDefaultDeviceAdapter for those children in
 * sys_middle_recycler. Tag clicks and switch changes from the row's own tags and from every nested
 * level are forwarded to this adapter's two listeners, so listeners set on the top adapter receive
 * events from any depth. The listener fields are read when an event fires, not when a row is
 * bound, so they may be set before or after data arrives.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

public class SubDefaultDeviceAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows. updata stores the caller's list object itself, so a later addData
     * appends into that same list owned by the caller.
     */
    List<DeviceMiddleBean> deviceMiddleBeanList = new ArrayList<>();
    private Context mContext;
    private OnTagClickListener onTagClickListener;
    private DeviceTagAdapter.OnSwitchChangeListener onSwitchChangeListener;
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
    public void setOnSwitchChangeListener(DeviceTagAdapter.OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public SubDefaultDeviceAdapter(Context context) {
        super();
        mContext = context;
    }

    public void updata(List<DeviceMiddleBean> list) {
        deviceMiddleBeanList = list;
        notifyDataSetChanged();
    }
    /**
     * Appends the new groups and redraws every row, so nested rows are rebuilt as well, because
     * each bind creates fresh child adapters.
     */
    public void addData(List<DeviceMiddleBean> list) {
        deviceMiddleBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_system_defalut_device_item, null);
        return  new DefaultDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeanList.get(i);
        DefaultDeviceViewHolder defaultDeviceViewHolder = (DefaultDeviceViewHolder) viewHolder;
        // The icon is chosen by a substring match on the name, checking sprinkler water-supply
        // system first and then fire hydrant pump, so a name containing both gets the sprinkler
        // icon. VISIBLE is set explicitly because a recycled holder may still be GONE from an
        // earlier row.
        if (deviceMiddleBean.getName().contains("喷淋给水系统")) {
            defaultDeviceViewHolder.sys_device_img.setVisibility(View.VISIBLE);
            defaultDeviceViewHolder.sys_device_img.setImageResource(R.drawable.icon_spray_water);
        } else if (deviceMiddleBean.getName().contains("消火栓泵")) {
            defaultDeviceViewHolder.sys_device_img.setVisibility(View.VISIBLE);
            defaultDeviceViewHolder.sys_device_img.setImageResource(R.drawable.icon_fire_hydrant);
        } else {
            defaultDeviceViewHolder.sys_device_img.setVisibility(View.GONE);
        }
        defaultDeviceViewHolder.sys_device_name.setText(deviceMiddleBean.getName());
        defaultDeviceViewHolder.deviceTagAdapter.update(deviceMiddleBean.getTags());
        // When the group has children, a fresh SubDefaultDeviceAdapter is built for this row on
        // each bind and its callbacks are relayed upward. The layout manager was already set in
        // the holder, so only the adapter is needed here.
        if (deviceMiddleBean.getGradeList().size() > 0) {
            defaultDeviceViewHolder.sys_middle_recycler.setVisibility(View.VISIBLE);
            SubDefaultDeviceAdapter subDefaultDeviceAdapter = new SubDefaultDeviceAdapter(mContext);
            defaultDeviceViewHolder.sys_middle_recycler.setAdapter(subDefaultDeviceAdapter);
            subDefaultDeviceAdapter.updata(deviceMiddleBean.getGradeList());
            subDefaultDeviceAdapter.setOnTagClickListener(deviceTagBean -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(deviceTagBean);
                }
            });
            subDefaultDeviceAdapter.setOnSwitchChangeListener((deviceTagBean, isChecked) -> {
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(deviceTagBean, isChecked);
                }
            });
        } else {
            // With no children the nested list is hidden, so a recycled row does not show another
            // group's children.
            defaultDeviceViewHolder.sys_middle_recycler.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind because the holder's DeviceTagAdapter is reused
        // across rows. Each lambda checks the field at event time, so a null listener simply drops
        // the event.
        defaultDeviceViewHolder.deviceTagAdapter.setOnItemClickListener(deviceTagBean -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(deviceTagBean);
            }
        });
        defaultDeviceViewHolder.deviceTagAdapter.setOnSwitchChangeListener((deviceTagBean, isChecked) -> {
            if (onSwitchChangeListener != null) {
                onSwitchChangeListener.onSwitchChange(deviceTagBean, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceMiddleBeanList.size();
    }

    /**
     * This is an inner, non-static class so it can use the outer mContext. Each holder creates its
     * own DeviceTagAdapter once and keeps it for every row it displays.
     */
    public class DefaultDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView sys_device_name;
        ImageView sys_device_img;
        RecyclerView sys_tag_recycler;
        DeviceTagAdapter deviceTagAdapter;
        RecyclerView sys_middle_recycler;
        public DefaultDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            sys_device_name = itemView.findViewById(R.id.sys_device_name);
            sys_device_img = itemView.findViewById(R.id.sys_device_img);
            sys_tag_recycler = itemView.findViewById(R.id.sys_tag_recycler);
            deviceTagAdapter = new DeviceTagAdapter(mContext);
            sys_tag_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            sys_tag_recycler.setAdapter(deviceTagAdapter);
            sys_middle_recycler = itemView.findViewById(R.id.sys_middle_recycler);
            sys_middle_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    public interface OnTagClickListener {
        void onTagClick(DeviceTagBean deviceTagBean);
    }

    public interface OnSwitchChangeListener{
        void onSwitchChange(DeviceTagBean deviceTagBean, boolean isChecked);
    }
}
