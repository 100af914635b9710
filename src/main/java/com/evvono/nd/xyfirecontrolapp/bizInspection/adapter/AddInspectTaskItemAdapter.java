/*
 * Shows a list of BaseMapBean entries as checkable rows and records which rows are checked.
 * updateList replaces the list, and onBindViewHolder paints each row's text and check state from
 * selectMap. Tapping a row toggles that row's entry in selectMap and redraws the whole list, and
 * callers read the selection back through getSelectMap and getBaseMapBeans.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddInspectTaskItemAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public AddInspectTaskItemAdapter(Context context) {
        mContext = context;
    }

    List<BaseMapBean> baseMapBeans = new ArrayList<>();

    /**
     * Keyed by adapter position. The click handler only ever stores true, so a key is present
     * exactly when that row is checked.
     */
    HashMap<Integer,Boolean> selectMap = new HashMap<>();

    public List<BaseMapBean> getBaseMapBeans() {
        return baseMapBeans;
    }

    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * Keeps the caller's list reference and leaves selectMap as it is, so positions already
     * checked stay checked against the new list.
     */
    public void updateList(List<BaseMapBean> baseMapBeanList) {
        this.baseMapBeans = baseMapBeanList;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_choice_task_item, parent, false);
        return new InspectTaskItemChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspectTaskItemChoiceViewHolder inspectTaskItemChoiceViewHolder = (InspectTaskItemChoiceViewHolder) holder;
        BaseMapBean baseMapBean = baseMapBeans.get(position);

        inspectTaskItemChoiceViewHolder.choice_item_txt.setText(baseMapBean.getValue());
        // Rows with no entry are set unchecked explicitly, because a recycled holder would
        // otherwise keep the state of the row it showed before.
        if (selectMap.containsKey(position)) {
            inspectTaskItemChoiceViewHolder.choice_checkBox.setChecked(selectMap.get(position));
        } else {
            inspectTaskItemChoiceViewHolder.choice_checkBox.setChecked(false);
        }

        // Example: tapping row 2 twice first puts 2 → true, then removes it, which returns the row
        // to unchecked.
        inspectTaskItemChoiceViewHolder.choice_layout.setOnClickListener(view -> {
            if (selectMap.containsKey(position)) {
                selectMap.remove(position);
            } else {
                selectMap.put(position, true);
            }

            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return baseMapBeans.size();
    }

    public class InspectTaskItemChoiceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout choice_layout;
        CheckBox choice_checkBox;
        TextView choice_item_txt;

        public InspectTaskItemChoiceViewHolder(View itemView) {
            super(itemView);

            choice_layout = itemView.findViewById(R.id.choice_layout);
            choice_checkBox = itemView.findViewById(R.id.choice_checkBox);
            choice_item_txt = itemView.findViewById(R.id.choice_item_txt);
        }
    }
}
