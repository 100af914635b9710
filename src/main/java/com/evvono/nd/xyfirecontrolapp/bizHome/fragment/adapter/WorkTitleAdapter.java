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
 * Tab strip for the work pages. The tab list is fixed at construction by user type, and the
 * highlight follows selectIndex.
 */
public class WorkTitleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced in the constructor by one of the two lists below, so this initial empty list is
     * never displayed.
     */
    private List<String> titleName = new ArrayList<>();

    List<String> companyWorklist = new ArrayList<String>() {{
        add("维保定检");
        add("维修工单");
        add("隐患整改");
        add("培训演练");
    }};

    /**
     * Owner and company lists share their last two tabs, but the first two differ, so the page at
     * index 0 or 1 depends on the user type.
     */
    List<String> ownerWorklist = new ArrayList<String>() {{
        add("巡检任务");
        add("防火检查");
        add("隐患整改");
        add("培训演练");
    }};

    /**
     * Index of the highlighted tab. It is not checked against the list size, so an index past the
     * end just leaves no tab highlighted.
     */
    private int selectIndex = 0;

    public interface OnItemClickListener {
        void onItemClick(int position, String zoneBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WorkTitleAdapter(Context context, String userType) {
        mContext = context;
        // User type "20" selects the owner tabs; any other value selects the company tabs. A null
        // type throws.
        if (userType.equals("20")) {
            titleName = ownerWorklist;
        } else {
            titleName = companyWorklist;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the statistics tab item layout, so the view ids below must stay the same in that
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_tab_item, parent, false);
        return new ReportTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportTitleViewHolder viewHolder = (ReportTitleViewHolder) holder;
        viewHolder.report_title_txt.setText(titleName.get(position));

        // The captured position stays valid only because every change calls notifyDataSetChanged
        // and rebinds all rows.
        viewHolder.report_title_layout.setOnClickListener(view -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            notifyDataSetChanged();
        });

        // The selected tab gets dark bold text and the underline; every other tab gets grey text
        // and a hidden underline.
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
     * Only moves the highlight; it does not call the click listener, so WorkFragment can call it
     * from the page-change callback without a loop.
     */
    public void setSelectChange(int position) {
        selectIndex = position;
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
