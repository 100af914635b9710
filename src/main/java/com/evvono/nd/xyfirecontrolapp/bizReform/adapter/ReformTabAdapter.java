/*
 * Drives a two-tab strip in a RecyclerView whose titles are fixed when the adapter is built.
 * selectIndex records the highlighted tab. A click stores the new index, reports it through
 * OnItemClickListener, then redraws every row so onBindViewHolder restyles both the old and the
 * new tab. getSelectTitle reads the same index, so callers can ask for the current tab at any
 * time.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.adapter;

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

public class ReformTabAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Filled only in the constructor and never changed afterwards, so the item count stays at two.
     */
    private List<String> titleName = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any click. It only ever takes bound
     * positions, which keeps getSelectTitle in range.
     */
    private int selectIndex = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ReformTabAdapter(Context mContext) {
        this.mContext = mContext;
        titleName.add("隐患信息");
        titleName.add("流程跟踪");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false);
        return new CompanyTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyTabViewHolder holder1 = (CompanyTabViewHolder) holder;
        holder1.tab_name_txt.setText(titleName.get(position));
        // selectIndex is set before the listener runs, so a listener that calls getSelectTitle
        // already sees the clicked tab. notifyDataSetChanged comes last and rebinds both rows.
        holder1.tab_layout.setOnClickListener(view -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            notifyDataSetChanged();
        });
        // Both branches set every styled property because holders are reused, and a property left
        // out would carry the previous row's look over. After a click on position 1, row 1 turns
        // bold with its indicator shown, and row 0 turns grey without one.
        if (selectIndex == position) {
            holder1.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder1.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            holder1.tab_name_txt.getPaint().setFakeBoldText(true);
            holder1.tab_indicator_view.setVisibility(View.VISIBLE);
        } else {
            holder1.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder1.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            holder1.tab_name_txt.getPaint().setFakeBoldText(false);
            holder1.tab_indicator_view.setVisibility(View.GONE);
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

    /**
     * Returns the title of the highlighted tab, the first title until a tab is clicked.
     */
    public String getSelectTitle() {
        return titleName.get(selectIndex);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }
}
