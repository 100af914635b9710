/*
 * Lists the inspected equipment of a task, one row each with name, system project, equipment
 * class, number of detail summaries, normal and abnormal counts and a completion percentage.
 * Tapping a row passes its bean to the optional item click listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipItemBean;

import java.math.BigDecimal;

public class InspectEuqipAdapter extends BaseAdapter {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public InspectEuqipAdapter(Context context) {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_equip_item, parent, false);
        return new InspectEuqipViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        InspectEuqipViewHolder itemHolder = (InspectEuqipViewHolder) holder;
        // getVmRegularInspectionTaskDetailsSummary() must not return null, because its size is
        // read for both the percentage and the shown count.
        InspectEquipItemBean item = (InspectEquipItemBean) list.get(position);
        itemHolder.inspectEquip_name_txt.setText(item.getInspectionEquipmentShow());
        // Progress is (normal + abnormal) divided by the number of detail summaries, taken to 4
        // decimals rounding up, then times 100. For example, 2 of 3 gives 0.6667, then 66.67,
        // shown as 67%. An empty summary list is shown as 0%.
        int summaryCount = item.getVmRegularInspectionTaskDetailsSummary().size();
        // The zero check also keeps the bind from failing, since BigDecimal.divide by zero throws
        // ArithmeticException.
        BigDecimal progress = summaryCount == 0 ? BigDecimal.ZERO : new BigDecimal(item.getNormalCount()).add(new BigDecimal(item.getAbnormalCount())).divide(
                new BigDecimal(summaryCount),4, BigDecimal.ROUND_UP).multiply(
                new BigDecimal(100)
        );
        // Scale 0 with ROUND_HALF_UP drops the decimals and rounds a half upward, so 50.00 shows
        // as 50% and 12.50 as 13%.
        itemHolder.inspectEquip_progress_txt.setText(progress.setScale(0,BigDecimal.ROUND_HALF_UP).toString() + "%");
        itemHolder.inspectEquip_sys_txt.setText(item.getDbSystemProjectShow());
        itemHolder.inspectEquip_class_txt.setText(item.getEquipmentClassShow());
        // The total shown is the number of detail summaries, the same value used as the divisor
        // for the percentage.
        itemHolder.inspectEquip_num_txt.setText(item.getVmRegularInspectionTaskDetailsSummary().size() + "");
        itemHolder.inspectEquip_normalNum_txt.setText(item.getNormalCount() + "");
        itemHolder.inspectEquip_abnormalNum_txt.setText(item.getAbnormalCount() + "");

        // The listener field is read at tap time, so one set after binding still receives the tap;
        // with none set the tap is ignored.
        itemHolder.inspect_equip_layout.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(item);
            }
        });

    }

    /**
     * Holds the row's views, looked up once per holder and reused across binds.
     */
    public class InspectEuqipViewHolder extends RecyclerView.ViewHolder {
        LinearLayout inspect_equip_layout;
        TextView inspectEquip_name_txt;
        TextView inspectEquip_progress_txt;
        TextView inspectEquip_sys_txt;
        TextView inspectEquip_class_txt;
        TextView inspectEquip_num_txt;
        TextView inspectEquip_normalNum_txt;
        TextView inspectEquip_abnormalNum_txt;

        public InspectEuqipViewHolder(@NonNull View itemView) {
            super(itemView);
            inspect_equip_layout = itemView.findViewById(R.id.inspect_equip_layout);
            inspectEquip_name_txt = itemView.findViewById(R.id.inspectEquip_name_txt);
            inspectEquip_progress_txt = itemView.findViewById(R.id.inspectEquip_progress_txt);
            inspectEquip_sys_txt = itemView.findViewById(R.id.inspectEquip_sys_txt);
            inspectEquip_class_txt = itemView.findViewById(R.id.inspectEquip_class_txt);
            inspectEquip_num_txt = itemView.findViewById(R.id.inspectEquip_num_txt);
            inspectEquip_normalNum_txt = itemView.findViewById(R.id.inspectEquip_normalNum_txt);
            inspectEquip_abnormalNum_txt = itemView.findViewById(R.id.inspectEquip_abnormalNum_txt);
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(InspectEquipItemBean item);
    }
}
