/*
 * Shows a device's extracted measurement tags as name and value pairs, coloured first by alarm
 * event type and then by alarm value type. Its list is replaced as a whole by update, which
 * PowerDeviceAdapter calls from each card bind.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PowerDeviceExtractTagAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Stored by reference in update; the count and each bind read it directly.
     */
    List<DeviceTagBean> tagBeans = new ArrayList<>();

    public PowerDeviceExtractTagAdapter(Context context){
        this.mContext = context;
    }

    public void update(List<DeviceTagBean> tagBeans){
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.power_device_extract_tag_item, parent, false);
        return new DeviceExtractTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceExtractTagViewHolder holder1 = (DeviceExtractTagViewHolder) holder;
        DeviceTagBean tagBean = tagBeans.get(position);
        String mName = tagBean.getName();
        holder1.tag_name_txt.setText(mName);
        String value = tagBean.getTranslateValue();
        holder1.tag_value_txt.setText(value);

        // Event type decides first: 3 turns both texts red and 4 turns them orange, whatever the
        // value type. Only other event types fall back to the value type, where 10 gives pink and
        // anything else gives the normal name colour with a cyan value; so event 3 with value type
        // 10 still shows red. Each branch sets both colours because a recycled row would otherwise
        // keep its previous ones.
        switch (tagBean.getAlarmEventType()){
            case 3:
                holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                break;
            case 4:
                holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_orange));
                holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_orange));
                break;
            default:
                if(tagBean.getAlarmValType()==10){
                    holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_pink));
                    holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_pink));
                }else {
                    holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
                    holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_cyan));
                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        return tagBeans.size();
    }
    public class DeviceExtractTagViewHolder extends RecyclerView.ViewHolder{

        AutofitTextView tag_name_txt,tag_value_txt;
        public DeviceExtractTagViewHolder(@NonNull View itemView) {
            super(itemView);

            tag_name_txt = itemView.findViewById(R.id.tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);

        }
    }
}
