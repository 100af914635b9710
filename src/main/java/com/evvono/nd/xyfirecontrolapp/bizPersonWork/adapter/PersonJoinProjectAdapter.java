/*
 * Shows a list of projects, one row each with the project name and the person's role, and reports
 * a tapped row as its JoinProjectBean. Rows are inflated in createView and filled in convert from
 * the list inherited from BaseAdapter. Clicks are forwarded to an optional OnItemClickListener.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean.JoinProjectBean;

public class PersonJoinProjectAdapter extends BaseAdapter {

    /**
     * May stay null. Clicks are then ignored, and since it is read at click time, setting it after
     * rows are bound still works.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PersonJoinProjectAdapter(Context context) {
        super(context);
    }



    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.person_join_project_list_item, parent, false);


       return new JoinPrjItemViewHolder(itemView);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        JoinPrjItemViewHolder viewHolder = (JoinPrjItemViewHolder) holder;
        // The cast means the inherited list must hold only JoinProjectBean items. Any other type
        // throws ClassCastException when its row is bound.
        JoinProjectBean joinProjectBean = (JoinProjectBean) list.get(position);
        viewHolder.prj_name_txt.setText(joinProjectBean.getProjectName());
        viewHolder.prj_role_txt.setText(joinProjectBean.getRoleName());
        // A new listener replaces the old one on each bind, so a recycled row always reports the
        // bean it currently shows, not the one it showed before.
        viewHolder.prj_item_layout.setOnClickListener(v->{
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(joinProjectBean);
            }
        });
    }

    /**
     * The three ids must exist in person_join_project_list_item, or findViewById returns null and
     * convert fails when setting text or a click listener.
     */
    public class JoinPrjItemViewHolder extends RecyclerView.ViewHolder{
        LinearLayout prj_item_layout;
        TextView prj_name_txt;
        TextView prj_role_txt;

        public JoinPrjItemViewHolder(@NonNull View itemView) {
            super(itemView);

            prj_item_layout=itemView.findViewById(R.id.prj_item_layout);
            prj_name_txt=itemView.findViewById(R.id.prj_name_txt);
            prj_role_txt=itemView.findViewById(R.id.prj_role_txt);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(JoinProjectBean joinProjectBean);
    }
}
