/*
 * Lists a device's tags in two row kinds chosen by each tag's getRs value: 1 gives a control row
 * with a switch, any other value a read-only row with icon, value and status message. Read-only
 * rows report taps through OnItemClickListener. Control rows report user-made switch changes
 * through OnSwitchChangeListener. Both listeners are read when the event fires, so they may be set
 * after update. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on this split,
 * since binding picks its branch by holder class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class WirelessDeviceTagAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty so counting works before update; update then stores the caller's list itself,
     * not a copy.
     */
    List<DeviceTagBean> tagBeans = new ArrayList<>();
    /**
     * Must match the getRs value of control tags; any other getRs value, including 0, falls to the
     * read-only layout.
     */
    private static final int WRTAGVIEW = 1;
    private static final int RTAGVIEW = 0;
    private Context mContext;
    public WirelessDeviceTagAdapter(Context context) {
        mContext = context;
    }

    public void update(List<DeviceTagBean> tags) {
        this.tagBeans = tags;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == WRTAGVIEW){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.system_device_control_tag_item, viewGroup, false);
            return new RWTagViewHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wireless_device_tag_item, viewGroup, false);
            return new TagViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DeviceTagBean bean = tagBeans.get(i);
        // Branches on the holder class made in onCreateViewHolder, so a type-1 row reaches the
        // else branch.
        if(viewHolder instanceof TagViewHolder){
            TagViewHolder holder = (TagViewHolder) viewHolder;
            holder.tag_name_txt.setText(bean.getName());
            holder.tag_img.setImageResource(bean.getTagResIdByName());
            holder.tag_value_txt.setText(bean.getTranslateValue());
            holder.tag_state_aftxt.setText(bean.getMsg());
            // An alarm value type of 0 shows the status in green; any other value, for example 2,
            // shows it in red.
            if(bean.getAlarmValType() == 0){
                holder.tag_state_aftxt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
            }else{
                holder.tag_state_aftxt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
            }
            holder.wireless_tag_layout.setOnClickListener(v -> {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(bean);
                }
            });

        }else{
            RWTagViewHolder holder = (RWTagViewHolder) viewHolder;
            holder.control_tag_name_txt.setText(bean.getName());
            holder.control_tag_img.setImageResource(R.drawable.icon_tag_switch);
            holder.tag_value_txt.setText(bean.getTranslateValue());
            // Any real value other than "0", such as "1" or "5", turns the switch on.
            if(bean.getRealValue().equals("0")) { //为0时为关闭状态
                holder.control_tag_switch.setChecked(false);
            } else {
                holder.control_tag_switch.setChecked(true);
            }
            // A recycled holder still carries the previous row's listener while setChecked runs
            // above; the isPressed check makes that programmatic change return early, so only a
            // user's touch is passed on, with the bean bound here.
            holder.control_tag_switch.setOnCheckedChangeListener((compoundButton, b) -> {
                if(!holder.control_tag_switch.isPressed()){ //没有按下
                    return;
                }
                if(onSwitchChangeListener != null){
                    onSwitchChangeListener.onSwitchChange(bean, b);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tagBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses getRs directly as the view type, so control tags must report 1 to get the switch
        // layout.
        return tagBeans.get(position).getRs();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder{
        LinearLayout wireless_tag_layout;
        ImageView tag_img;
        TextView tag_name_txt;
        TextView tag_value_txt;
        AutofitTextView tag_state_aftxt;
        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            wireless_tag_layout = itemView.findViewById(R.id.wireless_tag_layout);
            tag_img = itemView.findViewById(R.id.tag_img);
            tag_name_txt = itemView.findViewById(R.id.tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);
            tag_state_aftxt = itemView.findViewById(R.id.tag_state_aftxt);
        }
    }

    /**
     * Holder for control rows; nothing in this adapter makes these rows clickable, so they respond
     * only through the switch.
     */
    public class RWTagViewHolder extends RecyclerView.ViewHolder{
        ImageView control_tag_img;
        TextView control_tag_name_txt;
        Switch control_tag_switch;
        TextView tag_value_txt;
        public RWTagViewHolder(@NonNull View itemView) {
            super(itemView);
            control_tag_img = itemView.findViewById(R.id.control_tag_img);
            control_tag_name_txt = itemView.findViewById(R.id.control_tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);
            control_tag_switch = itemView.findViewById(R.id.control_tag_switch);
        }
    }

    /**
     * Null until set; taps on read-only rows are then ignored.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(DeviceTagBean tag);
    }


    /**
     * Null until set; user switch changes are then ignored.
     */
    private OnSwitchChangeListener onSwitchChangeListener;
    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public interface OnSwitchChangeListener{
        void onSwitchChange(DeviceTagBean tag , boolean isON);
    }



}
