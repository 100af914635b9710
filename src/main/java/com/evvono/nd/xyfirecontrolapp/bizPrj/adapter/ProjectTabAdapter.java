/*
 * Horizontal tab strip with four fixed titles; the selected tab's index is kept in selectIndex. A
 * tap stores the tapped position, tells OnItemClickListener the position and title, then rebinds
 * all rows. The selected tab is then drawn dark, bold and at 14sp with its indicator shown, and
 * the others grey without it. getSelectTitle reads the same index, so it starts at the first
 * title.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectTabAdapter extends RecyclerView.Adapter {

    private List<String> titleName = new ArrayList<>();
    /**
     * Index into titleName of the selected tab. It starts at 0 and changes only when a tab is
     * clicked.
     */
    private int selectIndex = 0;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String getSelectTitle() {
        // The index stays in range because selectIndex only takes positions of rows bound from
        // titleName.
        return titleName.get(selectIndex);
    }

    public ProjectTabAdapter(Context mConext) {
        this.mContext = mConext;
        // Periodic inspection tasks, repair orders, hazard rectification and training drills. This
        // order fixes the positions passed to the listener.
        titleName.add("定检任务");
        titleName.add("维修工单");
        titleName.add("隐患整改");
        titleName.add("培训演练");


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mainpage_bottomtab_item, viewGroup, false);
        OwnerTabViewHolder tabViewHolder = new OwnerTabViewHolder(itemView);
        return tabViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OwnerTabViewHolder holder = (OwnerTabViewHolder) viewHolder;
        holder.tab_name_txt.setText(titleName.get(position));
        holder.tab_layout.setOnClickListener(v -> {
            // The index is updated before the listener runs, so calling getSelectTitle from inside
            // the listener returns the tapped title.
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            // Rebinding every row moves the highlight from the previous tab to this one.
            notifyDataSetChanged();
        });

        if (selectIndex == position) {
            holder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            holder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.tab_name_txt.getPaint().setFakeBoldText(true);
            holder.tab_indicator_view.setVisibility(View.VISIBLE);
        } else {
            holder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            holder.tab_name_txt.getPaint().setFakeBoldText(false);
            holder.tab_indicator_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    public class OwnerTabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;


        public OwnerTabViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_layout = itemView.findViewById(R.id.tab_layout);
            tab_name_txt = itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view = itemView.findViewById(R.id.tab_indicator_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String data);
    }
}
