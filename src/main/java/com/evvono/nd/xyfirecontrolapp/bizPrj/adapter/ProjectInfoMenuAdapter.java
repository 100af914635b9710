/*
 * Shows seven fixed project menu entries taken from two parallel arrays, icons and names, where
 * index i of each describes the same entry. A tap reports the entry's position to
 * OnPrjMenuClickListener. The public constants DEVICESTATE through FILESHARE name those positions,
 * so the listener can tell which entry was chosen.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;

public class ProjectInfoMenuAdapter extends RecyclerView.Adapter {

    /**
     * Must keep the same order as menuName and hold at least as many entries, since
     * onBindViewHolder indexes both arrays with one position.
     */
    int menuIcon[] = {R.drawable.icon_device_state, R.drawable.icon_alarm_info, R.drawable.icon_repair_log,
            R.drawable.icon_rtime_video, R.drawable.icon_data_stati, R.drawable.icon_risk_assess, R.drawable.icon_menu_fileshare};
    /**
     * In order: device state, alarm info, maintenance records, live video, data statistics, risk
     * assessment, file sharing.
     */
    String menuName[] = {"设备状态", "报警信息", "维保记录", "实时视频", "数据统计", "风险评估", "文件共享"};
    private OnPrjMenuClickListener onPrjMenuClickListener;

    public void setOnPrjMenuClickListener(OnPrjMenuClickListener onPrjMenuClickListener) {
        this.onPrjMenuClickListener = onPrjMenuClickListener;
    }

    /**
     * Each constant equals its entry's array index; for example RISK = 5 selects the sixth icon
     * and name. Reordering the arrays means changing these values too.
     */
    public static int DEVICESTATE = 0;
    public static int ALARMINFO = 1;
    public static int REPAIRLOG = 2;
    public static int VEDIO = 3;
    public static int DATA = 4;
    public static int RISK = 5;
    public static int FILESHARE = 6;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_menu_item, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MenuViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        menuViewHolder.prj_menu_img.setImageResource(menuIcon[position]);
        menuViewHolder.pej_menu_txt.setText(menuName[position]);
        menuViewHolder.prj_menu_layout.setOnClickListener(v -> {
            if (onPrjMenuClickListener != null) {
                // The position captured at bind time is reported. Because the menu never changes,
                // it always equals one of the constants above.
                onPrjMenuClickListener.onPrjMenuClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from menuName alone.
        return menuName.length;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout prj_menu_layout;
        ImageView prj_menu_img;
        TextView pej_menu_txt;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_menu_layout = itemView.findViewById(R.id.prj_menu_layout);
            prj_menu_img = itemView.findViewById(R.id.prj_menu_img);
            pej_menu_txt = itemView.findViewById(R.id.pej_menu_txt);
        }
    }

    public interface OnPrjMenuClickListener {
        void onPrjMenuClick(int position);
    }
}
