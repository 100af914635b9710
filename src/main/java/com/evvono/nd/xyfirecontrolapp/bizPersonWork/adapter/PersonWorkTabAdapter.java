/*
 * Draws a row of tab titles chosen from the person's role and tracks which one is selected. The
 * constructor builds a fixed title list: eight tabs when roleId is "20" and seven otherwise. Each
 * bind styles its tab as selected or not by comparing against selectIndex. A tap updates
 * selectIndex, tells the listener, and redraws every tab so only one stays highlighted.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.adapter;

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

public class PersonWorkTabAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Filled once in the constructor and never changed afterward, so positions and getItemCount
     * stay stable for the adapter's life.
     */
    private List<String> titleName=new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected before any tap. getSelectTitle also returns
     * that first title until a tap.
     */
    private int selectIndex=0;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PersonWorkTabAdapter(Context context,String roleId) {
        this.mContext=context;
        titleName.add("项目");
        titleName.add("工单发起");
        titleName.add("隐患发起");
        // roleId must not be null, because equals is called on it. The two branches differ only in
        // the tabs placed between the third tab and the last two tabs.
        if(roleId.equals("20")){
            titleName.add("每日防火巡查");
            titleName.add("每月防火检查");
            titleName.add("巡检参与");
        }else{
            titleName.add("工单完成");
            titleName.add("定检参与");
        }
        titleName.add("隐患整改");
        titleName.add("培训演练");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false);

        return new CompanyTabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyTabViewHolder  viewHolder=(CompanyTabViewHolder)holder;

        viewHolder.tab_name_txt.setText(titleName.get(position));

        // The position captured here is safe to use later because the title list never changes.
        // The listener gets the new index and title before the redraw.
        viewHolder.tab_layout.setOnClickListener(v -> {
            selectIndex=position;
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,titleName.get(position));
            }
            // Rebinds all visible tabs, so the tab that was selected before is restyled as
            // unselected and the tapped one as selected.
            notifyDataSetChanged();
        });

        // The indicator from the shared tab layout is always hidden here, so selection is shown
        // only through text size, color and bold.
        viewHolder.tab_indicator_view.setVisibility(View.GONE);


        // Both branches set size, color and boldness, so a recycled view never keeps the previous
        // tab's style. For example, after tapping index 2, only that tab is 16sp bold and dark,
        // and all others are 14sp in the lighter color.
        if (selectIndex==position){
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            viewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(true);
        }else{
            viewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            viewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            viewHolder.tab_name_txt.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    /**
     * Returns the title at the current selection. It depends on selectIndex always being within
     * the fixed list, which holds because it is only ever set from a bound position.
     */
    public String getSelectTitle(){
        return titleName.get(selectIndex);
    }

    public class CompanyTabViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;

        public CompanyTabViewHolder(@NonNull View itemView) {
            super(itemView);

            tab_layout=itemView.findViewById(R.id.tab_layout);
            tab_name_txt=itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view=itemView.findViewById(R.id.tab_indicator_view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position,String title);
    }
}
