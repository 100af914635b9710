/*
 * Shows a horizontal tab strip with two fixed titles and keeps track of which one is selected.
 * onBindViewHolder styles each row by comparing its position with selectIndex. A tap on a row
 * updates selectIndex, notifies the registered listener, then rebinds every row so the old tab
 * turns unselected and the new one selected. getSelectTitle reads the same index, so callers can
 * ask for the current title at any time; before any tap it returns the first title.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

import android.content.Context;
import android.text.TextPaint;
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

public class CStatisticsBottomTabAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> titleName = new ArrayList<>();
    /**
     * Index into titleName of the highlighted tab. It starts at 0 and changes only through a row
     * click, so it always points at one of the two fixed titles.
     */
    private int selectIndex = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds one listener, and a later call replaces it; with null, a click still changes the
     * selection but reports nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String titleName);
    }

    /**
     * The two titles are added once here and never change, so getItemCount is always 2.
     */
    public CStatisticsBottomTabAdapter(Context context){
        mContext = context;
        titleName.add("事件高发项目前10");
        titleName.add("隐患上报项目前10");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item,parent,false);
        CompanyTabViewHolder viewHolder = new CompanyTabViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyTabViewHolder viewHolder = (CompanyTabViewHolder)holder;
        viewHolder.tab_name_txt.setText(titleName.get(position));
        // The lambda captures the position from bind time; since the title list never changes, it
        // still matches the row when tapped.
        viewHolder.tab_layout.setOnClickListener((v)->{
            selectIndex = position;
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(position,titleName.get(position));
            }
            // Rebinding every row is what moves the highlight; without it the previously selected
            // tab would keep its larger bold style.
            notifyDataSetChanged();
        });
        // The indicator is hidden for every row whatever the selection, so only text size, colour
        // and weight mark the selected tab.
        viewHolder.tab_indicator_view.setVisibility(View.GONE);

        // Both branches set size, colour and fake-bold because holders are recycled; a holder last
        // bound as selected would otherwise keep 14sp bold text when reused for an unselected tab.
        if(selectIndex == position){
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.tab_name_txt.setTextColor(this.mContext.getResources().getColor(R.color.colorText_333));
            TextPaint paint = viewHolder.tab_name_txt.getPaint();
            paint.setFakeBoldText(true);
        }else{
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewHolder.tab_name_txt.setTextColor(this.mContext.getResources().getColor(R.color.colorText_7e8));
            TextPaint paint = viewHolder.tab_name_txt.getPaint();
            paint.setFakeBoldText(false);
        }

    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    public class CompanyTabViewHolder extends RecyclerView.ViewHolder{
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

    public String getSelectTitle(){
        return this.titleName.get(selectIndex);
    }
}
