/*
 * Lists a device's tags in a RecyclerView using one of two row layouts chosen by each tag's rs
 * value: a read-only status row or a row with an on/off switch. Status rows show value, alarm
 * state and, when the tag has run feedback, the last run time, run duration and time since the
 * last run. Row taps and user-driven switch changes go to listeners set by the enclosing adapter.
 * The list is swapped wholesale through update.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceTagAdapter extends RecyclerView.Adapter {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    private OnSwitchChangeListener onSwitchChangeListener;

    private Context mContext;
    /**
     * Replaced by reference in update; getItemCount requires it to be non-null.
     */
    List<DeviceTagBean> tagBeans = new ArrayList<>();

    public DeviceTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void update(List<DeviceTagBean> tagBeans) {
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.tagBeans.size();
    }

    /**
     * Only WRTAGVIEW is compared; any rs other than 1 gets the read-only layout, not just
     * RTAGVIEW.
     */
    private static final int RTAGVIEW = 0;
    private static final int WRTAGVIEW = 1;

    @Override
    public int getItemViewType(int position) {
        // The tag's rs field is used directly as the view type: e.g. rs 1 creates a switch row,
        // while rs 0 or 2 creates a status row.
        return tagBeans.get(position).getRs();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != WRTAGVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_device_tag_item, parent, false);
            RecyclerView.ViewHolder holder = new TagViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_device_control_tag_item, parent, false);
            RecyclerView.ViewHolder holder = new RWTagViewHolder(view);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceTagBean deviceTagBean = tagBeans.get(position);
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            tagViewHolder.tag_name_txt.setText(deviceTagBean.getName());
            tagViewHolder.tag_img.setImageResource(deviceTagBean.getTagResIdByName());
            tagViewHolder.tag_value_txt.setText(deviceTagBean.getTranslateValue());
            tagViewHolder.tag_state_txt.setText(deviceTagBean.getMsg());
            // Alarm type 0 is drawn green and every other value red, e.g. 1 or 2 both show the red
            // frame.
            if (deviceTagBean.getAlarmValType() == 0) {
                tagViewHolder.tag_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
                tagViewHolder.tag_state_txt.setBackground(mContext.getDrawable(R.drawable.shape_bg_green_frame));
            } else {
                tagViewHolder.tag_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                tagViewHolder.tag_state_txt.setBackground(mContext.getDrawable(R.drawable.shape_bg_red_frame));
            }
            // Run-feedback fields show formatted values only when the last-count data exists and
            // reports a run; otherwise each shows a dash so a recycled row never keeps an earlier
            // device's times.
            if (deviceTagBean.isHasRunfeedback()) {
                tagViewHolder.sys_runfeedback_layout.setVisibility(View.VISIBLE);
                if (deviceTagBean.getRunlabLastCountBean() != null && deviceTagBean.getRunlabLastCountBean().getDat().isHasRun()) {
                    String lastRunTime = deviceTagBean.getRunlabLastCountBean().getDat().getLastRunTime();
                    String runContinued = deviceTagBean.getRunlabLastCountBean().getDat().getRunContinued();
                    String runInterval = deviceTagBean.getRunlabLastCountBean().getDat().getRunInterval();
                    // The last run time goes through getTimeTeampHms and the run interval through
                    // secondToDHS, while the run duration is shown as received.
                    tagViewHolder.sys_beforeRunTime_txt.setText(DateChoiceUtils.getTimeTeampHms(lastRunTime));
                    tagViewHolder.sys_runTime_txt.setText(runContinued);
                    tagViewHolder.sys_runByNow_txt.setText(DateChoiceUtils.secondToDHS(runInterval));
                } else {
                    tagViewHolder.sys_beforeRunTime_txt.setText("-");
                    tagViewHolder.sys_runTime_txt.setText("-");
                    tagViewHolder.sys_runByNow_txt.setText("-");
                }

            } else {
                tagViewHolder.sys_runfeedback_layout.setVisibility(View.GONE);
            }
            // Only status rows respond to taps; switch rows report through the switch listener
            // instead.
            tagViewHolder.tag_layout.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(deviceTagBean);
                }
            });
        } else {
            RWTagViewHolder rwTagViewHolder = (RWTagViewHolder) holder;
            rwTagViewHolder.control_tag_name_txt.setText(deviceTagBean.getName());
            rwTagViewHolder.control_tag_img.setImageResource(R.drawable.icon_tag_switch);
            rwTagViewHolder.tag_value_txt.setText(deviceTagBean.getTranslateValue());
            // Only the exact string "0" means off; any other raw value, e.g. "1" or "2", turns the
            // switch on.
            if (deviceTagBean.getRealValue().equals("0")) {
                rwTagViewHolder.control_tag_switch.setChecked(false);
            } else {
                rwTagViewHolder.control_tag_switch.setChecked(true);
            }
            // The isPressed check forwards only user touches: setChecked above runs while a
            // recycled holder may still carry the previous row's listener, and without this guard
            // that programmatic change would be reported as a user toggle for the wrong tag.
            rwTagViewHolder.control_tag_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (rwTagViewHolder.control_tag_switch.isPressed()) {
                    if (onSwitchChangeListener != null) {
                        onSwitchChangeListener.onSwitchChange(deviceTagBean, isChecked);
                    }
                }
            });
        }
    }

    /**
     * Holder for status rows, including the run-feedback block that stays hidden for tags without
     * run feedback.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        LinearLayout tag_layout;
        ImageView tag_img;
        TextView tag_name_txt;
        TextView tag_value_txt;
        TextView tag_state_txt;
        LinearLayoutCompat sys_runfeedback_layout;
        TextView sys_beforeRunTime_txt;
        TextView sys_runTime_txt;
        TextView sys_runByNow_txt;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.tag_layout);
            tag_img = itemView.findViewById(R.id.tag_img);
            tag_name_txt = itemView.findViewById(R.id.tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);
            tag_state_txt = itemView.findViewById(R.id.tag_state_txt);
            sys_runfeedback_layout = itemView.findViewById(R.id.sys_runfeedback_layout);
            sys_beforeRunTime_txt = itemView.findViewById(R.id.sys_beforeRunTime_txt);
            sys_runTime_txt = itemView.findViewById(R.id.sys_runTime_txt);
            sys_runByNow_txt = itemView.findViewById(R.id.sys_runByNow_txt);
        }
    }

    /**
     * Holder for switch rows; the icon is always the fixed switch drawable rather than one derived
     * from the tag name.
     */
    public class RWTagViewHolder extends RecyclerView.ViewHolder {
        ImageView control_tag_img;
        TextView control_tag_name_txt;
        TextView tag_value_txt;
        Switch control_tag_switch;

        public RWTagViewHolder(@NonNull View itemView) {
            super(itemView);
            control_tag_img = itemView.findViewById(R.id.control_tag_img);
            control_tag_name_txt = itemView.findViewById(R.id.control_tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);
            control_tag_switch = itemView.findViewById(R.id.control_tag_switch);
        }
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(DeviceTagBean deviceTagBean, boolean isChecked);
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceTagBean deviceTagBean);
    }
}
