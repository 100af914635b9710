/*
 * Shows a list of tag cards, one for each DeviceTagBean. Each card shows the bean's name and its
 * state text from getTranslateValue, along with the icon and background resources the bean
 * chooses. Tapping a card hands its bean to the listener. Two lookup methods find the first tag of
 * a given alarm event type, or the first outside a fixed set of types, so a caller can scroll to
 * it.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

public class FireAlarmTagAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private FireAlarmTagAdapter.OnItemClickListener onItemClickListener;
    /**
     * Package-private and initially empty. update replaces it with the caller's list rather than a
     * copy.
     */
    List<DeviceTagBean> tagBeans = new ArrayList<>();

    public void setOnItemClickListener(FireAlarmTagAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public FireAlarmTagAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void update(List<DeviceTagBean> tagBeans) {
        this.tagBeans = tagBeans;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_fire_alarm_tag_item, parent, false);
        return new FireAlarmTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FireAlarmTagViewHolder tagViewHolder = (FireAlarmTagViewHolder) holder;
        DeviceTagBean deviceTagBean = tagBeans.get(position);
        tagViewHolder.fire_alarm_tagName_txt.setText(deviceTagBean.getName());
        // Both the background and the icon come from resource ids supplied by the bean, so each
        // card's look follows the bean's own mapping rather than anything decided here.
        tagViewHolder.fire_alarm_tag_layout.setBackground(mContext.getDrawable(deviceTagBean.getTagBackgroundID()));
        tagViewHolder.fire_alarm_tag_img.setImageResource(deviceTagBean.getTagResIdByName());
        tagViewHolder.fire_alarm_tagState_txt.setText(deviceTagBean.getTranslateValue());
        // Only tag_layout reacts to taps. Without a listener set, a tap is ignored.
        tagViewHolder.tag_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deviceTagBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagBeans.size();
    }

    /**
     * Returns the first index whose getAlarmEventType equals eventType, or 0 when none does.
     * Example: types [0, 3, 4, 7] with eventType 4 give 2. With eventType 9 they give 0, which is
     * the same result as a match at index 0.
     */
    public int getEventTagePosition(int eventType){
        int pos =0;
        for (int index =0;index<tagBeans.size();index++){
            if (tagBeans.get(index).getAlarmEventType() == eventType){
                pos = index;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the first index whose event type is none of 0, 3 or 4, or 0 if every tag is one of
     * those. Example: types [0, 3, 7] give 2, and [0, 3, 4] give 0.
     */
    public int getOtherEventTagePosition(){
        int pos =0;
        for (int index =0;index<tagBeans.size();index++){
            if (tagBeans.get(index).getAlarmEventType() != 0
                    && tagBeans.get(index).getAlarmEventType() != 3
                    && tagBeans.get(index).getAlarmEventType() != 4){
                pos = index;
                break;
            }
        }
        return pos;
    }
    public class FireAlarmTagViewHolder extends RecyclerView.ViewHolder {
        LinearLayout tag_layout;
        LinearLayout fire_alarm_tag_layout;
        ImageView fire_alarm_tag_img;
        TextView fire_alarm_tagState_txt, fire_alarm_tagName_txt;

        public FireAlarmTagViewHolder(View view) {
            super(view);
            tag_layout = view.findViewById(R.id.tag_layout);
            fire_alarm_tag_layout = view.findViewById(R.id.fire_alarm_tag_layout);
            fire_alarm_tag_img = view.findViewById(R.id.fire_alarm_tag_img);
            fire_alarm_tagState_txt = view.findViewById(R.id.fire_alarm_tagState_txt);
            fire_alarm_tagName_txt = view.findViewById(R.id.fire_alarm_tagName_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceTagBean deviceTagBean);
    }


}
