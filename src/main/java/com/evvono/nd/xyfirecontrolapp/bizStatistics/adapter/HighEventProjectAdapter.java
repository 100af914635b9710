/*
 * Lists the projects with the most events, one high_event_project_list_item row for each
 * CompanyHightEventProjectStatisticBean in the inherited list. convert fills the project name,
 * address and getCo count, requests the project icon, and makes the row clickable so a registered
 * OnItemClickListener receives the project's name and id. It takes its list and context from
 * BaseAdapter.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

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
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyHightEventProjectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class HighEventProjectAdapter extends BaseAdapter {
    public HighEventProjectAdapter(Context context) {
        super(context);
    }

    /**
     * The listener is read when a row is tapped, not when it is bound, so it may be set before or
     * after data is shown.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String projectName,String projectId);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.high_event_project_list_item, parent,false);
        PrjAssessItemViewHolder viewHolder = new PrjAssessItemViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        PrjAssessItemViewHolder viewHolder = (PrjAssessItemViewHolder)holder;
        // The cast requires every element to be a CompanyHightEventProjectStatisticBean; any other
        // type throws ClassCastException on bind.
        CompanyHightEventProjectStatisticBean companyHightEventProjectStatisticBean = (CompanyHightEventProjectStatisticBean)list.get(position);
        viewHolder.prj_img.setVisibility(View.GONE);
        // The icon URL is the API base URL followed by the bean's icon path, and the default
        // project drawable is used when the load fails.
        Glide.with(this.mContext).load(NDApiUitls.BaseUrl + companyHightEventProjectStatisticBean.getProjIcon()).error(R.drawable.icon_project_default).into(viewHolder.prj_img);
        viewHolder.prj_name_txt.setText(companyHightEventProjectStatisticBean.getProjectName());

        viewHolder.prj_address_txt.setText(companyHightEventProjectStatisticBean.getProjectAddress());
        // Prefixing with "" gives setText a String, so a numeric count is shown as digits rather
        // than looked up as a resource id.
        viewHolder.alarm_num_txt.setText(""+companyHightEventProjectStatisticBean.getCo());
        // A tap forwards the project name, then the project id; with no listener set, the tap is
        // ignored.
        viewHolder.prj_item_layout.setOnClickListener((v)->{

            if(onItemClickListener != null){
                onItemClickListener.onItemClick(companyHightEventProjectStatisticBean.getProjectName(),companyHightEventProjectStatisticBean.getProjectId());
            }
        });

        viewHolder.prj_item_layout.setOnClickListener((v)->{
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(companyHightEventProjectStatisticBean.getProjectName(),companyHightEventProjectStatisticBean.getProjectId());
            }
        });

    }

    /**
     * Caches the row container, icon and three text views once per inflated row, so binding only
     * writes values into them.
     */
    public class PrjAssessItemViewHolder extends RecyclerView.ViewHolder{
        LinearLayout prj_item_layout;

        CircleImageView prj_img;
        TextView prj_name_txt,prj_address_txt,alarm_num_txt;
        public PrjAssessItemViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_item_layout = itemView.findViewById(R.id.prj_item_layout);
            prj_img = itemView.findViewById(R.id.prj_img);
            prj_name_txt = itemView.findViewById(R.id.prj_name_txt);
            prj_address_txt = itemView.findViewById(R.id.prj_address_txt);
            alarm_num_txt = itemView.findViewById(R.id.alarm_num_txt);

        }
    }
}
