/*
 * Lists projects ranked by hidden-danger count and reports taps to a caller. convert takes the
 * ProjectHiddenDangerRankBean at the position in the inherited list and shows the project icon,
 * name, address and total. It also attaches a click listener that forwards the project's name and
 * id through OnItemClickListener; with no listener registered, taps do nothing.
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
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.ProjectHiddenDangerRankBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class HidDangerProjectRankingAdapter extends BaseAdapter {



    public HidDangerProjectRankingAdapter(Context context) {
        super(context);
    }

    /**
     * A single listener slot, where setting a new one replaces the old. The row lambdas read this
     * field at tap time, so rows bound before the call also report to the current listener.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Arguments arrive as project name first and project id second; implementations must not swap
     * them.
     */
    public interface OnItemClickListener {
        void onItemClick(String projectName,String projectId);
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_hidden_danger_list_item, parent,false);
        HidDangerProjectItemViewHolder viewHolder = new HidDangerProjectItemViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        HidDangerProjectItemViewHolder viewHolder = (HidDangerProjectItemViewHolder)holder;
        // The cast requires every list element to be a ProjectHiddenDangerRankBean; any other type
        // throws ClassCastException when the row is bound.
        ProjectHiddenDangerRankBean projectHiddenDangerRankBean = (ProjectHiddenDangerRankBean)this.list.get(position);
        // The icon URL is the API base URL plus the bean's icon path, and the default project
        // drawable appears when the load fails.
        Glide.with(this.mContext).load(NDApiUitls.BaseUrl+projectHiddenDangerRankBean.getProjIcon()).error(R.drawable.icon_project_default).into(viewHolder.prj_img);
        viewHolder.prj_name_txt.setText(projectHiddenDangerRankBean.getProjName());
        viewHolder.prj_location_txt.setText(projectHiddenDangerRankBean.getProjAddress());
        viewHolder.prj_hiddenNum_txt.setText(projectHiddenDangerRankBean.getTotal());

        // The bean captured here is the one for this binding. Rebinding a recycled holder installs
        // a new listener, so a tap reports the item the row currently shows.
        viewHolder.prj_item_layout.setOnClickListener((v)->{

            if(onItemClickListener != null){
                onItemClickListener.onItemClick(projectHiddenDangerRankBean.getProjName(),projectHiddenDangerRankBean.getProjId());
            }
        });
    }


    /**
     * Finds the row container, icon and three text views once per inflated row, for reuse on every
     * bind.
     */
    public class HidDangerProjectItemViewHolder extends RecyclerView.ViewHolder{
        LinearLayout prj_item_layout;
        CircleImageView prj_img;
        TextView prj_name_txt,prj_location_txt,prj_hiddenNum_txt;
        public HidDangerProjectItemViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_item_layout = itemView.findViewById(R.id.prj_item_layout);

            prj_img = itemView.findViewById(R.id.prj_img);
            prj_name_txt = itemView.findViewById(R.id.prj_name_txt);
            prj_location_txt = itemView.findViewById(R.id.prj_location_txt);
            prj_hiddenNum_txt = itemView.findViewById(R.id.prj_hiddenNum_txt);
        }
    }
}
