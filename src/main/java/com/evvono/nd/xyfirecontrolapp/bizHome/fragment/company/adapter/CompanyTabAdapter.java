/*
 * Renders a fixed row of three text tabs and tracks which one is selected. A tap on a tab stores
 * its position in selectIndex, tells the registered listener the position and title, then rebinds
 * every row. After the rebind the chosen tab is drawn larger and bold, and the others smaller and
 * plain. getSelectTitle reads the same selectIndex, so it reflects the last tapped tab.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter;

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

public class CompanyTabAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<String> titleName = new ArrayList<>();
    /**
     * Position of the highlighted tab. It starts at 0, so the first title counts as selected
     * before any tap, and it is only ever assigned a bound position, so getSelectTitle stays
     * inside the list.
     */
    private int selectIndex = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The tab titles are fixed here and getItemCount returns their count, so adding a title here
     * adds a tab.
     */
    public CompanyTabAdapter(Context context) {
        this.mContext = context;
        titleName.add("实时告警前10");
        titleName.add("维修工单");
        titleName.add("定检任务");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false);
        return new CompanyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CompanyTabViewHolder viewHolder = (CompanyTabViewHolder) holder;
        viewHolder.tab_name_txt.setText(titleName.get(position));
        // The listener is told first, then notifyDataSetChanged rebinds all rows so the previously
        // selected tab loses its highlight; refreshing only the tapped row would leave two tabs
        // highlighted.
        viewHolder.tab_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position, titleName.get(position));
            notifyDataSetChanged();
        });
        // The indicator view is hidden for every tab, selected or not, so selection shows only
        // through text size, colour and bold.
        viewHolder.tab_indicator_view.setVisibility(View.GONE);
        if (selectIndex == position) {
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    public class CompanyTabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;

        public CompanyTabViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_layout = itemView.findViewById(R.id.tab_layout);
            tab_name_txt = itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view = itemView.findViewById(R.id.tab_indicator_view);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    public String getSelectTitle() {
        return titleName.get(selectIndex);
    }
}
