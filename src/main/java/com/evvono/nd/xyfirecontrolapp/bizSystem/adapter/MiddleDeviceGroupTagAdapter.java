/*
 * Shows one group's device tags as rows of name, value and status message, colouring each row by
 * its alarm value type and highlighting the selected tag. Callers push data with update, which
 * also sets the group name to strip from each tag name, and push the selection with setSelectTag;
 * both rebuild every row. Each bind wires the row click to the listener with that row's bean, so
 * the listener, not this adapter, decides what a click selects.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MiddleDeviceGroupTagAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(DeviceTagBean tagBean);
    }
    private Context mContext;

    /**
     * update stores the caller's list reference itself, so later changes to that list show up at
     * the next bind or count.
     */
    List<DeviceTagBean> tagBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public MiddleDeviceGroupTagAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Text removed from every tag name before display; it stays at its initial value until update
     * is called.
     */
    private String groupName = "";
    public void update(String groupName,List<DeviceTagBean> tagBeans){
        this.groupName = groupName;
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.middle_device_group_tag_item, parent, false);

        return new GroupTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupTagViewHolder holder1 = (GroupTagViewHolder) holder;
        DeviceTagBean tagBean = tagBeans.get(position);
        // String.replace removes every occurrence, not just a prefix: with group "Pump1" the name
        // "Pump1 Pressure" shows as " Pressure".
        String mName = tagBean.getName().replace(groupName,"");
        holder1.tag_name_txt.setText(mName);
        String value = tagBean.getTranslateValue();
        String msg = tagBean.getMsg();
        holder1.tag_value_txt.setText(value);
        holder1.tag_state_aftxt.setText(msg);

        // Every branch sets all three colours because rows are recycled; a row that skipped one
        // would keep the colour of the bean it showed before. Type 0 uses the normal palette, 10
        // turns the row pink, and any other value, such as 5, turns it red.
        switch (tagBean.getAlarmValType()){
            case 0:
                holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
                holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
                holder1.tag_state_aftxt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
                break;
            case 10:
                holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_pink));
                holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_pink));
                holder1.tag_state_aftxt.setTextColor(mContext.getResources().getColor(R.color.colorText_pink));
                break;
            default:
                holder1.tag_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                holder1.tag_value_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                holder1.tag_state_aftxt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                break;
        }

        // A new listener is set on every bind so that a recycled row reports the bean it shows
        // now, not the one it was first bound to.
        holder1.device_tag_layout.setOnClickListener(view -> {
            if(null != onItemClickListener){
                onItemClickListener.onItemClick(tagBean);
            }
        });
        // Selection is matched by id, not by reference, so a refreshed bean with the same id stays
        // highlighted; the selected bean's id must be non-null for equals to run.
        if(selectTagbean != null && selectTagbean.getId().equals(tagBean.getId())){
            holder1.device_tag_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_cyan));
        }else{
            holder1.device_tag_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

    }

    @Override
    public int getItemCount() {
        return tagBeans.size();
    }
    /**
     * Looks its views up once at creation, so each bind only sets text, colours and the click
     * listener.
     */
    public class GroupTagViewHolder extends RecyclerView.ViewHolder{

        LinearLayout device_tag_layout;
        AutofitTextView tag_name_txt,tag_value_txt,tag_state_aftxt;
        public GroupTagViewHolder(@NonNull View itemView) {
            super(itemView);
            device_tag_layout = itemView.findViewById(R.id.device_tag_layout);
            tag_name_txt = itemView.findViewById(R.id.tag_name_txt);
            tag_value_txt = itemView.findViewById(R.id.tag_value_txt);
            tag_state_aftxt = itemView.findViewById(R.id.tag_state_aftxt);
        }
    }
    /**
     * The view type comes from each bean's getRs, but onCreateViewHolder inflates the same layout
     * for every type, so the type only keeps rows with different values in separate recycling
     * pools.
     */
    @Override
    public int getItemViewType(int position) {
        return tagBeans.get(position).getRs();
    }

    /**
     * Highlighted tag; null means no row is highlighted.
     */
    private DeviceTagBean selectTagbean = null;
    public void setSelectTag(DeviceTagBean tagbean){
        this.selectTagbean = tagbean;
        notifyDataSetChanged();
    }
}
