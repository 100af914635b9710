/*
 * Shows a fixed two-tab strip and tracks which tab is selected. The two titles are added in the
 * constructor and selectIndex starts at 0. Each tap stores the tapped position, notifies the
 * optional listener, then redraws both tabs so only the selected one gets the dark bold style and
 * the indicator. getSelectTitle lets the host read the current title at any time.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter;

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

public class WorkOrderTabAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener{
        void onItemClick(int position, String title);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class CompanyTabViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;

        public CompanyTabViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_layout = (RelativeLayout)itemView.findViewById(R.id.tab_layout);
            tab_name_txt = (TextView) itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view = (View)itemView.findViewById(R.id.tab_indicator_view);
        }
    }

    /**
     * Filled only in the constructor, so getItemCount is always 2.
     */
    private List<String> titleName = new ArrayList<>();
    private Context mContext;
    /**
     * Index into titleName. It is 0, the first title, until a tap changes it.
     */
    private int selectIndex = 0;

    public WorkOrderTabAdapter(Context context){
        this.mContext = context;
        this.titleName.add("工单信息");
        this.titleName.add("流程跟踪");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item,parent,false);
        return new CompanyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CompanyTabViewHolder tabHolder = (CompanyTabViewHolder)holder;
        tabHolder.tab_name_txt.setText(titleName.get(position));
        // selectIndex is updated before the listener runs, so a listener that calls getSelectTitle
        // gets the new title. notifyDataSetChanged then rebinds both tabs, and the previous tab
        // loses its highlight.
        tabHolder.tab_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (null!=onItemClickListener){
                onItemClickListener.onItemClick(position,titleName.get(position));
            }
            notifyDataSetChanged();
        });

        // Both branches set 14sp, so the text size never changes. They differ in colour, fake bold
        // and indicator visibility, and setting every property in both branches stops a recycled
        // holder from keeping an old style.
        if (selectIndex == position){
            tabHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tabHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            tabHolder.tab_name_txt.getPaint().setFakeBoldText(true);
            tabHolder.tab_indicator_view.setVisibility(View.VISIBLE);
        }else {
            tabHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tabHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            tabHolder.tab_name_txt.getPaint().setFakeBoldText(false);
            tabHolder.tab_indicator_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }

    /**
     * selectIndex only ever holds 0 or a bound position of the two-element list, so this lookup
     * stays in range.
     */
    public String getSelectTitle(){
        return titleName.get(selectIndex);
    }
}
