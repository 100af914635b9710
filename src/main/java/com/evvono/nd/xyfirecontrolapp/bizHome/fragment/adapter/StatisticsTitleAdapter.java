package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip for the statistics pages. The tab list is fixed at construction by user type, and one
 * tab is highlighted at a time.
 */
public class StatisticsTitleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced in the constructor by one of the two lists below, so this initial empty list is
     * never displayed.
     */
    private List<String> titleName = new ArrayList<>();

    List<String> companylist = new ArrayList<String>() {{
        add("项目数据");
        add("告警统计");
        add("工作统计");
    }};

    /**
     * Owner tabs use a different order from the company tabs, so page indexes mean different
     * things for each user type.
     */
    List<String> ownerlist = new ArrayList<String>() {{
        add("工作统计");
        add("维保统计");
        add("告警统计");
    }};

    /**
     * Index of the highlighted tab. It starts at 0 and is not range-checked, so an index past the
     * end just leaves no tab highlighted.
     */
    private int selectIndex = 0;

    public interface OnItemClickListener {
        void onItemClick(int position, String zoneBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StatisticsTitleAdapter(Context context, String userType) {
        mContext = context;

        // User type "20" gets the owner tabs; any other non-null value gets the company tabs.
        if (userType.equals("20")) {
            titleName = ownerlist;
        } else {
            titleName = companylist;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_tab_item, parent, false);
        return new ReportTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportTitleViewHolder viewHolder = (ReportTitleViewHolder) holder;
        viewHolder.report_title_txt.setText(titleName.get(position));

        // The listener captures position at bind time, so it relies on notifyDataSetChanged
        // rebinding every row after a change.
        viewHolder.report_title_layout.setOnClickListener(view -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            // Redraws all rows so the old tab loses its highlight and the new one gains it.
            notifyDataSetChanged();
        });

        if (selectIndex == position) {
            viewHolder.report_title_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            viewHolder.report_title_txt.getPaint().setFakeBoldText(true); //加粗
            viewHolder.report_title_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.report_title_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            viewHolder.report_title_txt.getPaint().setFakeBoldText(false);
            viewHolder.report_title_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    /**
     * Called by the pager's page listener; moves the highlight without firing the click listener,
     * so there is no feedback loop.
     */
    public void setSelectChange(int selectChange) {
        selectIndex = selectChange;
        notifyDataSetChanged();
    }

    public class ReportTitleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout report_title_layout;
        TextView report_title_txt;
        View report_title_view;

        public ReportTitleViewHolder(View itemView) {
            super(itemView);
            report_title_layout = itemView.findViewById(R.id.report_title_layout);
            report_title_txt = itemView.findViewById(R.id.report_title_txt);
            report_title_view = itemView.findViewById(R.id.report_title_view);
        }
    }
}
