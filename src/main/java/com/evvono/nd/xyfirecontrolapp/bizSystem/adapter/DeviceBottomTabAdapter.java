/*
 * Shows a fixed two-tab strip, alarm records and history handling records, and tracks which tab is
 * selected. Tapping a tab stores its position, reports the position and title to the listener,
 * then rebinds all tabs so only the selected one is drawn bold, dark and with its indicator.
 * getSelectTitle lets the host read the current tab's title at any time; the first tab is selected
 * until a tap.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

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

public class DeviceBottomTabAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context mContext;
    private List<String> titleName = new ArrayList<>();
    /**
     * Index into titleName of the highlighted tab; starts at 0 and only takes positions of bound
     * tabs, so it stays within the two entries.
     */
    private int selectIndex = 0;

    public DeviceBottomTabAdapter(Context mContext) {
        this.mContext = mContext;

        // Titles are fixed here; their order sets the tab positions, and the title string is what
        // the listener receives as type.
        titleName.add("告警记录");
        titleName.add("历史处理记录");
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false);
        RecyclerView.ViewHolder holder = new CompanyTabViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyTabViewHolder companyTabViewHolder = (CompanyTabViewHolder) holder;
        companyTabViewHolder.tab_name_txt.setText(titleName.get(position));
        // The listener runs before the refresh, so the host sees the new selection while the old
        // highlight is still drawn; notifyDataSetChanged then restyles every tab.
        companyTabViewHolder.tab_layout.setOnClickListener(view -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            notifyDataSetChanged();
        });

        // Both branches set every style property, including the same 14sp size, so a recycled
        // holder never keeps the other state's look.
        if (selectIndex == position) {
            companyTabViewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            companyTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            companyTabViewHolder.tab_name_txt.getPaint().setFakeBoldText(true);
            companyTabViewHolder.tab_indicator_view.setVisibility(View.VISIBLE);
        } else {
            companyTabViewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            companyTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            companyTabViewHolder.tab_name_txt.getPaint().setFakeBoldText(false);
            companyTabViewHolder.tab_indicator_view.setVisibility(View.GONE);
        }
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

    /**
     * Example: after a tap on the second tab this returns the second title until another tab is
     * tapped.
     */
    public String getSelectTitle(){
        return titleName.get(selectIndex);
    }

}
