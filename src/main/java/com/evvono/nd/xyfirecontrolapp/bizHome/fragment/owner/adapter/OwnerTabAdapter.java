/*
 * Renders a fixed row of five tab titles and tracks which one is selected. The adapter owns
 * selectIndex: a tap on a tab stores its position, reports it to the registered listener and
 * redraws every tab. onBindViewHolder styles each tab from selectIndex, so the selected title is
 * larger and bold. getSelectTitle reads the same index for callers.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter;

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

public class OwnerTabAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int tabPosition, String tabName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context mContext;
    /**
     * Filled once in the constructor; its order defines each tab's position and getItemCount.
     */
    private List<String> titleName = new ArrayList<>();
    /**
     * Starts at 0, so the first title shows as selected before any tap.
     */
    private int selectIndex = 0;

    public OwnerTabAdapter(Context context) {
        mContext = context;

        titleName.add("本月事件高发点前10");
        titleName.add("巡检任务");
        titleName.add("隐患整改");
        titleName.add("防火检查");
        titleName.add("培训演练");
    }

    public String getSelectTitle() {
        return titleName.get(selectIndex);
    }

    public class OwnerTabViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tab_layout;
        TextView tab_name_txt;
        View tab_indicator_view;

        public OwnerTabViewHolder(View itemView) {
            super(itemView);

            tab_layout = itemView.findViewById(R.id.tab_layout);
            tab_name_txt = itemView.findViewById(R.id.tab_name_txt);
            tab_indicator_view = itemView.findViewById(R.id.tab_indicator_view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new OwnerTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mainpage_bottomtab_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OwnerTabViewHolder ownerTabViewHolder = (OwnerTabViewHolder) holder;

        ownerTabViewHolder.tab_name_txt.setText(titleName.get(position));

        // position is the one captured at bind time. notifyDataSetChanged comes after the callback
        // so all rows rebind and the old tab loses its selected style. For example, tapping
        // position 2 sets selectIndex to 2 and sends (2, third title), then the rebind restyles
        // position 2 at 14sp bold and position 0 back to 12sp.
        ownerTabViewHolder.tab_layout.setOnClickListener(view -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleName.get(position));
            }
            notifyDataSetChanged();
        });

        // The indicator is hidden on every tab, selected or not.
        ownerTabViewHolder.tab_indicator_view.setVisibility(View.GONE);
        // Both branches set colour, size and bold, since a recycled holder may still carry the
        // other state.
        if (selectIndex == position) {
            ownerTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            ownerTabViewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ownerTabViewHolder.tab_name_txt.getPaint().setFakeBoldText(true);
        } else {
            ownerTabViewHolder.tab_name_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ownerTabViewHolder.tab_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            ownerTabViewHolder.tab_name_txt.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return titleName.size();
    }
}
