/*
 * Shows a fixed row of three title tabs in a RecyclerView and keeps one of them marked as
 * selected. A tap on a tab stores its position as the selected index, passes the index and title
 * to the listener if one is set, and then rebinds every row. On rebind the selected tab gets 16sp
 * bold text and a visible indicator, and each other tab gets 14sp plain text with the indicator
 * gone.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.regulators.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;

import java.util.ArrayList;
import java.util.List;

public class RegulatorTabAdapter extends RecyclerView.Adapter {


    private List<String> titleName = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    private int selectIndex = 0;

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int index , String name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Titles are added in display order, and their list positions are the indexes that the
     * listener receives.
     */
    public RegulatorTabAdapter(Context context) {
        titleName.add("待处理事项");
        titleName.add("高风险区域");
        titleName.add("实时报警");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false);
        return new RegulatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RegulatorViewHolder viewHolder = (RegulatorViewHolder) holder;

        //标题
        viewHolder.tab_name_txt.setText(titleName.get(position));


        // The lambda captures the position from bind time. This is stable because the title list
        // is only filled in the constructor.
        viewHolder.tab_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            // Every row is rebound, so the tab that was selected before also loses its highlight;
            // refreshing only the clicked row would leave two tabs styled as selected.
            notifyDataSetChanged();
        });

        // Both branches set the size, the bold flag and the indicator, because a recycled holder
        // keeps whatever styling it had last.
        if (selectIndex == position) {
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(true);
            viewHolder.tab_indicator_view.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(false);
            viewHolder.tab_indicator_view.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    public class RegulatorViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;

        public RegulatorViewHolder(View itemView) {
            super(itemView);
            tab_layout = itemView.findViewById(R.id.tab_layout);
            tab_name_txt = itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view = itemView.findViewById(R.id.tab_indicator_view);
        }
    }


}
