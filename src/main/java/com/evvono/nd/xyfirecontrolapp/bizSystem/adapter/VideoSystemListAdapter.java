/*
 * Lists camera devices from the inherited list in video_list_item cards. Each card shows a
 * Glide-loaded image from getReserved1(), the device name, and a status text taken from the
 * device's 连接状态 (connection status) tag, coloured by that tag's alarm value type. Tapping a card
 * passes the device id and name to the item listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;

public class VideoSystemListAdapter extends BaseAdapter {
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public VideoSystemListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
        return new SmlVideoViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        SmlVideoViewHolder smlVideoViewHolder = (SmlVideoViewHolder) holder;
        DeviceMiddleBean deviceMiddleBean = (DeviceMiddleBean) list.get(position);
        Glide.with(mContext).load(deviceMiddleBean.getReserved1()).into(smlVideoViewHolder.video_cache_img);
        smlVideoViewHolder.txtName.setText(deviceMiddleBean.getName());
        DeviceTagBean cameraStateTag = getCameraState(deviceMiddleBean);
        // With no connection-status tag the status text is cleared, so a recycled card does not
        // keep another camera's state.
        smlVideoViewHolder.state_txt.setText(cameraStateTag == null ? "" : cameraStateTag.getTranslateValue());
        // A missing tag maps to -1 and falls to the default colour. For example, alarm value type
        // 0 gives green, 10 gives red, and 5 or -1 gives colorText_333.
        switch (cameraStateTag == null ? -1 : cameraStateTag.getAlarmValType()) {
            case 0: { smlVideoViewHolder.state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green)); break; }
            case 10: { smlVideoViewHolder.state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red)); break; }
            default: smlVideoViewHolder.state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333)); break;
        }
        // The id and name are read at click time from the bean captured for this bind.
        smlVideoViewHolder.contentView.setOnClickListener(v->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deviceMiddleBean.getId(), deviceMiddleBean.getName());
            }
        });
    }

    /**
     * Scans the tags in order and returns the first one whose name equals 连接状态 exactly. It returns
     * null when no tag matches, including when the tag list is empty.
     */
    private DeviceTagBean getCameraState(DeviceMiddleBean deviceMiddleBean) {
        for (DeviceTagBean tagBean : deviceMiddleBean.getTags()) {
            if (tagBean.getName().equals("连接状态")) return tagBean;
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(String deviceId, String deviceName);
    }


    public class SmlVideoViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        TextView txtName;
        ImageView video_cache_img;
        TextView state_txt;

        /**
         * The click target is the view with id container, not the whole item view.
         */
        public SmlVideoViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.container);
            txtName = itemView.findViewById(R.id.txt_name);
            video_cache_img = itemView.findViewById(R.id.video_cache_img);
            state_txt = itemView.findViewById(R.id.state_txt);
        }
    }
}
