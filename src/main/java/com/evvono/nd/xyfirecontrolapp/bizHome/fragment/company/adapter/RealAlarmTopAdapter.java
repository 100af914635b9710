/*
 * Binds a list of RealTimeAlarmTopBean items to rows showing a project's icon, name, address and
 * alarm count, using the list and context held by BaseAdapter. Glide fetches each row's icon from
 * a URL built on the API base address. Tapping a row passes that project's name and id to the
 * registered listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.RealTimeAlarmTopBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

/**
 * 告警排行前十
 */

public class RealAlarmTopAdapter extends BaseAdapter {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RealAlarmTopAdapter(Context context) {
        super(context);
    }

    public RealAlarmTopAdapter(Context context, String search_name) {
        super(context, search_name);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.real_alarm_top_project_item, parent, false);
        return new RealAlarmTopViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final RealAlarmTopViewHolder viewHolder = (RealAlarmTopViewHolder) holder;
        // The cast requires every element of list to be a RealTimeAlarmTopBean.
        RealTimeAlarmTopBean alarmTopBean = (RealTimeAlarmTopBean) list.get(position);
        // The icon path from the bean is appended to NDApiUitls.BaseUrl by plain string
        // concatenation; if the load fails, Glide shows icon_project_default instead.
        Glide.with(mContext).load(NDApiUitls.BaseUrl + alarmTopBean.getProjectIcoUrl()).
                error(R.drawable.icon_project_default).into(viewHolder.alarmTop_prj_img);
        viewHolder.alarmTop_prjName_txt.setText(alarmTopBean.getProjectName());
        viewHolder.alarmTop_prjAddress_txt.setText(alarmTopBean.getProjectAddress());
        // Appending an empty string turns the count into a String; handing an int straight to
        // setText would pick the overload that reads it as a string resource id.
        viewHolder.alarmTop_num_txt.setText(alarmTopBean.getAlarmNumber() + "");
        // The lambda captures this row's bean, so the listener gets the name and id of the project
        // bound to the tapped row.
        viewHolder.alarmTop_layout.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(alarmTopBean.getProjectName(), alarmTopBean.getProjectId());
        });
    }

    public class RealAlarmTopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout alarmTop_layout;
        CircleImageView alarmTop_prj_img;
        TextView alarmTop_prjName_txt, alarmTop_prjAddress_txt, alarmTop_num_txt;

        public RealAlarmTopViewHolder(@NonNull View itemView) {
            super(itemView);
            alarmTop_layout = itemView.findViewById(R.id.alarmTop_layout);
            alarmTop_prj_img = itemView.findViewById(R.id.alarmTop_prj_img);
            alarmTop_prjName_txt = itemView.findViewById(R.id.alarmTop_prjName_txt);
            alarmTop_prjAddress_txt = itemView.findViewById(R.id.alarmTop_prjAddress_txt);
            alarmTop_num_txt = itemView.findViewById(R.id.alarmTop_num_txt);

        }
    }

    /**
     * Receives the project name first and the project id second.
     */
    public interface OnItemClickListener {
        void onItemClick(String title, String id);
    }
}
