/*
 * Binds per-system statistics from the inherited list into project_system_list_item cards. Each
 * card gets an icon from either a bundled resource or a server path loaded with Glide, the system
 * name and alternate name, and four counts. It also gets a partial-connection badge and an
 * online/offline badge. Tapping the card hands the bound SystemStatisticInfoBean to the item
 * listener.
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

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class SystemAdapter extends BaseAdapter {

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SystemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item layout's parent-based
        // layout params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_system_list_item, parent, false);
        return new SystemViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
        SystemStatisticInfoBean systemStatisticInfoBean = (SystemStatisticInfoBean) list.get(position);
        // A null or empty server icon falls back to the resource id from getSys().getSysIcon();
        // otherwise the server path is loaded.
        if (systemStatisticInfoBean.getOurSysIcon() == null|| systemStatisticInfoBean.getOurSysIcon().equals("")) {
            systemViewHolder.sys_img.setImageResource(systemStatisticInfoBean.getSys().getSysIcon());
        } else {
            // The URL is NDApiUitls.BaseUrl with getOurSysIcon() appended as-is, with no separator
            // added. If loading fails, Glide shows icon_sys_default.
            Glide.with(mContext).load(NDApiUitls.BaseUrl + systemStatisticInfoBean.getOurSysIcon()).error(R.drawable.icon_sys_default).into(systemViewHolder.sys_img);
        }
        systemViewHolder.sys_name_txt.setText(systemStatisticInfoBean.getName());
        systemViewHolder.sys_otherName_txt.setText(systemStatisticInfoBean.getSys().getAntherName());
        // Appending "" turns each count into a String, so setText shows the digits instead of
        // treating an int as a string resource id.
        systemViewHolder.sys_point_txt.setText(systemStatisticInfoBean.getTotal() + "");
        systemViewHolder.sys_fireAlarmNum_txt.setText(systemStatisticInfoBean.getAlarm() + "");
        systemViewHolder.sys_errNum_txt.setText(systemStatisticInfoBean.getFault() + "");
        systemViewHolder.sys_otherNum_txt.setText(systemStatisticInfoBean.getOther() + "");

        // Only visibility and the red frame are set for this badge; its text comes from the
        // layout. GONE removes it from the card's layout entirely.
        if (systemStatisticInfoBean.isComun()) {
            systemViewHolder.sys_connectState_txt.setVisibility(View.VISIBLE);
            systemViewHolder.sys_connectState_txt.setBackground(mContext.getDrawable(R.drawable.shape_bg_red_frame));
        } else {
            systemViewHolder.sys_connectState_txt.setVisibility(View.GONE);
        }

        // Both branches set text, colour and background, so a recycled card never keeps the
        // previous system's styling. Offline shows 离线 in red, and online shows 在线 in green.
        if (systemStatisticInfoBean.isOutLine()) {
            systemViewHolder.sys_onlineState_txt.setText("离线");
            systemViewHolder.sys_onlineState_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
            systemViewHolder.sys_onlineState_txt.setBackground(mContext.getDrawable(R.drawable.shape_bg_red_frame));
        } else {
            systemViewHolder.sys_onlineState_txt.setText("在线");
            systemViewHolder.sys_onlineState_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
            systemViewHolder.sys_onlineState_txt.setBackground(mContext.getDrawable(R.drawable.shape_bg_green_frame));
        }

        // A new listener is set on each bind and captures this position's bean, so a recycled card
        // reports the system it currently shows.
        systemViewHolder.sys_layout.setOnClickListener(v->{
            if (onItemClickListener != null ) {
                onItemClickListener.onItemClick(systemStatisticInfoBean);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(SystemStatisticInfoBean systemStatisticInfoBean);
    }


    public class SystemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sys_layout;
        ImageView sys_img;
        TextView sys_name_txt; //系统
        TextView sys_otherName_txt; //系统别名
        TextView sys_point_txt; //监测点位
        TextView sys_fireAlarmNum_txt; //火警
        TextView sys_errNum_txt; //故障
        TextView sys_otherNum_txt; //其他
        TextView sys_connectState_txt; //部分设备离线
        TextView sys_onlineState_txt; //在线状态

        /**
         * Views are looked up once here and reused for every bind.
         */
        public SystemViewHolder(@NonNull View itemView) {
            super(itemView);
            sys_layout = itemView.findViewById(R.id.sys_layout);
            sys_img = itemView.findViewById(R.id.sys_img);
            sys_name_txt = itemView.findViewById(R.id.sys_name_txt);
            sys_otherName_txt = itemView.findViewById(R.id.sys_otherName_txt);
            sys_point_txt = itemView.findViewById(R.id.sys_point_txt);
            sys_fireAlarmNum_txt = itemView.findViewById(R.id.sys_fireAlarmNum_txt);
            sys_errNum_txt = itemView.findViewById(R.id.sys_errNum_txt);
            sys_otherNum_txt = itemView.findViewById(R.id.sys_otherNum_txt);
            sys_connectState_txt = itemView.findViewById(R.id.sys_connectState_txt);
            sys_onlineState_txt = itemView.findViewById(R.id.sys_onlineState_txt);
        }
    }
}
