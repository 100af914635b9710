/*
 * Binds company system alarm ranking rows to a RecyclerView. createView inflates one row layout
 * per item into a holder that looks up its six views once, and convert fills that holder from the
 * CompanySystemAlarmTopStatisticBean at the given position of the inherited list. A click on the
 * row passes the project name and id to the listener set through setOnItemClickListener, so the
 * hosting screen decides what a click opens.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanySystemAlarmTopStatisticBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class SystemAlarmStatisticsAdapter extends BaseAdapter
{

    /**
     * Optional; while it is null, row clicks do nothing instead of failing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public SystemAlarmStatisticsAdapter(Context context)
    {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new PrjAssessItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.project_system_alarm_top_list_item, parent, false));
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final int position)
    {
        PrjAssessItemViewHolder prjItemVh = (PrjAssessItemViewHolder) holder;

        // The cast assumes every element of the inherited list is a
        // CompanySystemAlarmTopStatisticBean; any other type throws ClassCastException here.
        final CompanySystemAlarmTopStatisticBean statisticBean = (CompanySystemAlarmTopStatisticBean) list.get(position);
        // The icon path is appended to NDApiUitls.BaseUrl, so the bean holds a path relative to
        // that base; if loading fails, Glide shows the default project icon.
        Glide.with(mContext)
                .load(NDApiUitls.BaseUrl + statisticBean.getIconUrl())
                .error(R.drawable.icon_project_default)
                .into(prjItemVh.prj_img);
        prjItemVh.prj_name_txt.setText(statisticBean.getProjectName());
        prjItemVh.prj_address_txt.setText(statisticBean.getProjectAddress());
        prjItemVh.prj_sys_txt.setText(statisticBean.getSysName());
        // Appending an empty string turns the count into text, so setText receives characters and
        // not a resource id.
        prjItemVh.alarm_num_txt.setText(statisticBean.getCo() + "");

        // The listener field is read when the row is clicked, not when it is bound, so a listener
        // set after binding still receives clicks on rows already shown.
        prjItemVh.prj_item_layout.setOnClickListener(view ->{
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(statisticBean.getProjectName(), statisticBean.getProjectId());
            }
        });

        prjItemVh.prj_item_layout.setOnClickListener(view ->{
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(statisticBean.getProjectName(), statisticBean.getProjectId());
            }
        });

    }

    public interface OnItemClickListener
    {
        void onItemClick(String projectName, String projectId);
    }

    /**
     * Keeps the view references found once at creation, so convert can refill a recycled row
     * without looking its views up again.
     */
    public class PrjAssessItemViewHolder extends RecyclerView.ViewHolder
    {

        LinearLayout prj_item_layout;
        CircleImageView prj_img;
        TextView prj_name_txt;
        TextView prj_address_txt;
        TextView prj_sys_txt;
        TextView alarm_num_txt;

        public PrjAssessItemViewHolder(View itemView)
        {
            super(itemView);
            prj_item_layout = itemView.findViewById(R.id.prj_item_layout);
            prj_img = itemView.findViewById(R.id.prj_img);
            prj_name_txt = itemView.findViewById(R.id.prj_name_txt);
            prj_address_txt = itemView.findViewById(R.id.prj_address_txt);
            prj_sys_txt = itemView.findViewById(R.id.prj_sys_txt);
            alarm_num_txt = itemView.findViewById(R.id.alarm_num_txt);
        }
    }
}
