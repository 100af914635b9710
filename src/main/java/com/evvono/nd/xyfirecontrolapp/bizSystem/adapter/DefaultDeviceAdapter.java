/*
 * Renders a list of DeviceMiddleBean groups in a RecyclerView, choosing between a water-storage
 * card and a general device card by keywords in each group's name. Each card hosts a
 * DeviceTagAdapter for the group's tags, and general cards with grades also nest a
 * SubDefaultDeviceAdapter for the grade list. Tag clicks and switch toggles from both the inner
 * tag adapters and the nested sub-adapter are forwarded to the two listeners set on this adapter,
 * so the host gets one callback path. The data list is replaced with updata or extended with
 * addData, each followed by a full refresh.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.widget.WaveLoadingView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DefaultDeviceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list; after updata it is the caller's own list object, not a copy, so addData
     * appends into that object and changes the caller makes appear on the next refresh.
     */
    List<DeviceMiddleBean> deviceMiddleBeanList = new ArrayList<>();

    /**
     * Receives tag clicks forwarded from every nested adapter; it may stay null, in which case
     * clicks are dropped.
     */
    private OnTagClickListener onTagClickListener;


    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }


    /**
     * Typed with DeviceTagAdapter's listener interface so callbacks from the inner tag adapters
     * pass through without conversion; null means switch changes are ignored.
     */
    private DeviceTagAdapter.OnSwitchChangeListener onSwitchChangeListener;

    public void setOnSwitchChangeListener(DeviceTagAdapter.OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public DefaultDeviceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list and rebinds every row; the list passed in must not be null because
     * getItemCount calls size on it.
     */
    public void updata(List<DeviceMiddleBean> deviceMiddleBeanList) {
        this.deviceMiddleBeanList = deviceMiddleBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so it mutates whatever list was last passed to updata.
     */
    public void addData(List<DeviceMiddleBean> deviceMiddleBeanList) {
        this.deviceMiddleBeanList.addAll(deviceMiddleBeanList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.deviceMiddleBeanList.size();
    }

    /**
     * View-type codes: a row whose name holds either water keyword gets WATERBOX, every other row
     * DEFAULTVIEW.
     */
    private static final int DEFAULTVIEW = 0;
    private static final int WATERBOX = 1;

    @Override
    public int getItemViewType(int position) {
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeanList.get(position);
        // A substring match, not an exact compare: a name with either keyword anywhere in it takes
        // the water card.
        if (deviceMiddleBean.getName().contains("水池") || deviceMiddleBean.getName().contains("水箱")) {
            return WATERBOX;
        } else {
            return DEFAULTVIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anything not WATERBOX falls back to the general card layout, matching the two codes from
        // getItemViewType.
        if (viewType != WATERBOX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_defalut_device_item, parent, false);
            RecyclerView.ViewHolder holder = new DefaultDeviceViewHolder(view);
            return holder;

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_water_box_item, parent, false);
            RecyclerView.ViewHolder holder = new WaterBoxViewHolder(view);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceMiddleBean deviceMiddleBean = deviceMiddleBeanList.get(position);
        // The holder's class, not the row's name, picks the branch here; getItemViewType keeps the
        // two in agreement.
        if (holder instanceof WaterBoxViewHolder) {
            WaterBoxViewHolder waterBoxViewHolder = (WaterBoxViewHolder) holder;
            // Texts and the wave level are cleared first because holders are recycled: a row
            // without a reserve or percentage tag would otherwise show values from an earlier row.
            waterBoxViewHolder.water_box_name_txt.setText(deviceMiddleBean.getName());
            waterBoxViewHolder.water_box_reserves_txt.setText("");
            waterBoxViewHolder.water_box_pct_txt.setText("");
            waterBoxViewHolder.waveLoadingView.setProgressValue(0);
            // Scans all tags; if several match the same keyword the last one wins. The percentage
            // tag drives both the label (translated text) and the wave level (raw value).
            for (DeviceTagBean deviceTagBean : deviceMiddleBean.getTags()) {
                if (deviceTagBean.getName().contains("水池储量") || deviceTagBean.getName().contains("水箱储量")) {
                    waterBoxViewHolder.water_box_reserves_txt.setText(deviceTagBean.getTranslateValue());
                }
                if (deviceTagBean.getName().contains("储量百分比")) {
                    waterBoxViewHolder.water_box_pct_txt.setText(deviceTagBean.getTranslateValue());
                    // The raw value is parsed as a decimal and intValue truncates the fraction,
                    // e.g. "73.9" gives progress 73; a value that is not a number makes the
                    // BigDecimal constructor throw NumberFormatException.
                    BigDecimal bigString = new BigDecimal(deviceTagBean.getRealValue());
                    int progress = bigString.intValue();
                    waterBoxViewHolder.waveLoadingView.setProgressValue(progress);
                }
            }
            // The tag list below the water card includes the same storage tags read above.
            waterBoxViewHolder.deviceTagAdapter.update(deviceMiddleBean.getTags());
            // Listeners are re-set on every bind; the lambdas read the outer listener fields at
            // click time, so a listener set after binding is still reached.
            waterBoxViewHolder.deviceTagAdapter.setOnItemClickListener(tagBean -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagBean);
                }
            });
            waterBoxViewHolder.deviceTagAdapter.setOnSwitchChangeListener((tagBean, isChecked) -> {
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(tagBean, isChecked);
                }
            });
        } else {
            DefaultDeviceViewHolder viewHolder = (DefaultDeviceViewHolder) holder;
            // Icon chosen by name keyword in this order; groups matching neither hide the icon so
            // a recycled holder drops any earlier one.
            if (deviceMiddleBean.getName().contains("喷淋给水系统")) {
                viewHolder.sys_device_img.setVisibility(View.VISIBLE);
                viewHolder.sys_device_img.setImageResource(R.drawable.icon_spray_water);
            } else if (deviceMiddleBean.getName().contains("消火栓泵")) {
                viewHolder.sys_device_img.setVisibility(View.VISIBLE);
                viewHolder.sys_device_img.setImageResource(R.drawable.icon_fire_hydrant);
            } else {
                viewHolder.sys_device_img.setVisibility(View.GONE);
            }
            viewHolder.sys_device_name.setText(deviceMiddleBean.getName());
            viewHolder.deviceTagAdapter.update(deviceMiddleBean.getTags());
            // A group with grades gets a fresh SubDefaultDeviceAdapter on each bind, fed the grade
            // list, with its tag and switch callbacks forwarded to this adapter's listeners.
            // Without grades the nested list is only hidden.
            if (deviceMiddleBean.getGradeList().size() > 0) {
                viewHolder.sys_middle_recycler.setVisibility(View.VISIBLE);
                SubDefaultDeviceAdapter subDefaultDeviceAdapter = new SubDefaultDeviceAdapter(mContext);
                viewHolder.sys_middle_recycler.setAdapter(subDefaultDeviceAdapter);

                subDefaultDeviceAdapter.updata(deviceMiddleBean.getGradeList());
                subDefaultDeviceAdapter.setOnTagClickListener(subtagBean -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(subtagBean);
                    }
                });
                subDefaultDeviceAdapter.setOnSwitchChangeListener((subtagBean, isChecked) -> {
                    if (onSwitchChangeListener != null) {
                        onSwitchChangeListener.onSwitchChange(subtagBean, isChecked);
                    }
                });
            } else {
                viewHolder.sys_middle_recycler.setVisibility(View.GONE);
            }

            viewHolder.deviceTagAdapter.setOnItemClickListener(tagBean -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagBean);
                }
            });
            viewHolder.deviceTagAdapter.setOnSwitchChangeListener((tagBean, isChecked) -> {
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(tagBean, isChecked);
                }
            });

        }
    }

    /**
     * Holder for general cards; its tag adapter and layout managers are created once per holder
     * and reused across binds, with only the data swapped by update.
     */
    public class DefaultDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView sys_device_name;
        ImageView sys_device_img;
        RecyclerView sys_tag_recycler;
        RecyclerView sys_middle_recycler;
        DeviceTagAdapter deviceTagAdapter;

        public DefaultDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            sys_device_name = itemView.findViewById(R.id.sys_device_name);
            sys_device_img = itemView.findViewById(R.id.sys_device_img);
            sys_tag_recycler = itemView.findViewById(R.id.sys_tag_recycler);
            deviceTagAdapter = new DeviceTagAdapter(mContext);
            sys_tag_recycler.setAdapter(deviceTagAdapter);
            sys_tag_recycler.setLayoutManager(new LinearLayoutManager(mContext));

            // The nested list gets only a layout manager here; its adapter is attached in
            // onBindViewHolder when the group has grades.
            sys_middle_recycler = itemView.findViewById(R.id.sys_middle_recycler);
            sys_middle_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    /**
     * Holder for water-storage cards, showing name, reserve, percentage and a wave level above the
     * group's tag list.
     */
    public class WaterBoxViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout water_box_layout;
        TextView water_box_name_txt;
        TextView water_box_reserves_txt;
        TextView water_box_pct_txt;
        WaveLoadingView waveLoadingView;

        RecyclerView sys_water_box_tag_recycler;
        DeviceTagAdapter deviceTagAdapter;

        public WaterBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            water_box_layout = itemView.findViewById(R.id.water_box_layout);
            // The wave animation starts when the holder is built, before any data is bound; the
            // level is set per row later with setProgressValue.
            waveLoadingView = (WaveLoadingView) itemView.findViewById(R.id.waveLoadingView);
            //设置动画播放时长
            waveLoadingView.setAnimDuration(5000);
            //开始波浪动画
            waveLoadingView.startAnimation();
            water_box_name_txt = itemView.findViewById(R.id.water_box_name_txt);
            water_box_reserves_txt = itemView.findViewById(R.id.water_box_reserves_txt);
            water_box_pct_txt = itemView.findViewById(R.id.water_box_pct_txt);

            sys_water_box_tag_recycler = itemView.findViewById(R.id.sys_water_box_tag_recycler);
            deviceTagAdapter = new DeviceTagAdapter(mContext);
            sys_water_box_tag_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            sys_water_box_tag_recycler.setAdapter(deviceTagAdapter);
        }
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(DeviceTagBean deviceTagBean, boolean isChecked);
    }

    /**
     * Callback the host implements to receive tag clicks from any level of the card hierarchy.
     */
    public interface OnTagClickListener {
        void onTagClick(DeviceTagBean deviceTagBean);
    }
}
