/*
 * Renders each inspection check item of an equipment as a numbered row whose buttons depend on
 * three things: whether a result has been recorded,
 * NDPermission.isCanResultInspect(isMaintenance), and the task-user flag from setIsTaskUser. Rows
 * with no result yet offer a checkbox tied to the static
 * InspectEquipCheckItemActivity.selectBeanMap, plus confirm and none buttons. Rows with a result
 * show its text, colour, time, conclusion and photos, and may offer change, report or look
 * buttons. Taps go to the five optional listeners, except the look button, which opens a reform or
 * work order detail screen itself.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipCheckItemActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipCheckItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;

public class InspectEquipCheckItemAdapter extends BaseAdapter {

    /**
     * Defaults to false, so no checkbox, confirm, none, report or look button appears until
     * setIsTaskUser(true) is called.
     */
    private boolean isJoinTaskUser = false;

    private OnReportTaskItemCheckListener onReportTaskItemCheckListener;

    private OnTaskItemConfirmClickListener onTaskItemConfirmClickListener;

    private OnTaskItemNoneClickListener onTaskItemNoneClickListener;

    private OnReportTaskItemClickListener onReportTaskItemClickListener;

    private OnTaskItemChangeClickListener onTaskItemChangeClickListener;

    /**
     * Fixed by the constructor and only passed on to NDPermission.isCanResultInspect during
     * binding.
     */
    private boolean isMaintenance = false;

    public void setOnReportTaskItemCheckListener(OnReportTaskItemCheckListener onReportTaskItemCheckListener) {
        this.onReportTaskItemCheckListener = onReportTaskItemCheckListener;
    }


    public void setOnTaskItemChangeClickListener(OnTaskItemChangeClickListener onTaskItemChangeClickListener){
        this.onTaskItemChangeClickListener = onTaskItemChangeClickListener;
    }

    public void setOnTaskItemConfirmClickListener(OnTaskItemConfirmClickListener onTaskItemConfirmClickListener){
        this.onTaskItemConfirmClickListener = onTaskItemConfirmClickListener;
    }

    public void setOnTaskItemNoneClickListener(OnTaskItemNoneClickListener onTaskItemNoneClickListener){
        this.onTaskItemNoneClickListener = onTaskItemNoneClickListener;
    }

    public void setOnReportTaskItemClickListener(OnReportTaskItemClickListener onReportTaskItemClickListener){
        this.onReportTaskItemClickListener = onReportTaskItemClickListener;
    }

    public InspectEquipCheckItemAdapter(Context context, boolean isMaintenance) {
        super(context);
        this.isMaintenance = isMaintenance;
    }

    /**
     * Only stores the flag. Rows already on screen keep their buttons until they are bound again,
     * so a caller changing it must refresh the adapter itself.
     */
    public void setIsTaskUser(boolean isJoinTaskUser) {
        this.isJoinTaskUser = isJoinTaskUser;
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_details_point_check_item, parent, false);
        return new InspectPointItemViewHolder(view);
    }

    /**
     * Binds one row in three stages: hide every optional view, choose what to show from result
     * state and permission, then set text, photos and click listeners for the current item.
     */
    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        InspectPointItemViewHolder itemHolder = (InspectPointItemViewHolder) holder;
        InspectEquipCheckItemBean item = (InspectEquipCheckItemBean) list.get(position);
        // The number is the position plus one, so the first row reads "1." before the item text.
        itemHolder.inspectPonit_itemName_txt.setText((position + 1) + "." + item.getDbInspectionItemShow());
        // Holders are recycled, so every optional view is hidden first. Without this, a button
        // shown for an earlier item could stay visible on this row.
        itemHolder.inspectPonit_img.setVisibility(View.GONE);
        itemHolder.inspectPonit_confirm_btn.setVisibility(View.GONE);
        itemHolder.inspectPonit_none_btn.setVisibility(View.GONE);
        itemHolder.inspectPonit_Report_btn.setVisibility(View.GONE);
        itemHolder.inspectPonit_look_btn.setVisibility(View.GONE);
        itemHolder.inspectPonit_img_layout.setVisibility(View.GONE);
        itemHolder.inspectPonit_change_btn.setVisibility(View.GONE);

        // A non-zero result state means a result already exists, and such a row can no longer be
        // checked.
        if (item.getInspectionResultsState() != 0) {
            // Disabling the layout stops a click listener left from an earlier binding of this
            // recycled holder from toggling selection.
            itemHolder.inspectPonit_choice_layout.setEnabled(false);
            itemHolder.inspectPonit_itemResult_layout.setVisibility(View.VISIBLE);
            itemHolder.inspectPonit_itemResult_txt.setText(item.getInspectionResultsStateShow());
            itemHolder.inspectPonit_itemResult_txt.setTextColor(mContext.getResources().getColor(item.getInspectionResultsStateColor()));

            // Photos appear only for a non-null, non-empty path list.
            if (item.getUpFilePaths() != null && item.getUpFilePaths().size() > 0) {
                itemHolder.inspectPonit_img_layout.setVisibility(View.VISIBLE);
                itemHolder.reformImgAdapter.updateImgList(item.getUpFilePaths());
            }

            // Only result state 20 can get an action button, and only for a user who passes the
            // permission check and has joined the task. A non-empty business id gives the look
            // button; a null or empty one gives the report button.
            if (item.getInspectionResultsState() == 20 ) {
                if (NDPermission.isCanResultInspect(isMaintenance) && isJoinTaskUser) {
                    if (item.getBusinessId() != null && !item.getBusinessId().equals("")) {
                        itemHolder.inspectPonit_look_btn.setVisibility(View.VISIBLE);
                        itemHolder.inspectPonit_look_btn.setText("查看详情");
                    } else {
                        itemHolder.inspectPonit_Report_btn.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Task state 30 hides the change button and any other task state shows it. Rows
            // without a result never reach this, so they keep it hidden from the reset.
            if (item.getInspectionTaskState() == 30) {
                itemHolder.inspectPonit_change_btn.setVisibility(View.GONE);
            } else {
                itemHolder.inspectPonit_change_btn.setVisibility(View.VISIBLE);
            }

        } else {
            // Re-enabled here because a recycled holder may have been disabled by the result
            // branch above.
            itemHolder.inspectPonit_choice_layout.setEnabled(true);
            itemHolder.inspectPonit_itemResult_layout.setVisibility(View.GONE);
            if (NDPermission.isCanResultInspect(isMaintenance) && isJoinTaskUser) {
                itemHolder.inspectPonit_img.setVisibility(View.VISIBLE);
                // A tap toggles selection against selectBeanMap, keyed by item id. If the id is
                // present, the adapter removes it and reports false; if absent, it only reports
                // true and leaves adding the id to the listener. With no check listener the tap
                // does nothing. notifyDataSetChanged then rebinds every row so icons and buttons
                // follow the map.
                itemHolder.inspectPonit_choice_layout.setOnClickListener(view -> {
                    if(onReportTaskItemCheckListener != null){
                        if (InspectEquipCheckItemActivity.selectBeanMap.containsKey(item.getDbInspectionItem_Id())) {
                            InspectEquipCheckItemActivity.selectBeanMap.remove(item.getDbInspectionItem_Id());
                            onReportTaskItemCheckListener.onReportTaskItemCheckClick(false, item);
                        } else {
                            onReportTaskItemCheckListener.onReportTaskItemCheckClick(true, item);
                        }
                        notifyDataSetChanged();
                    }
                });

                // A selected row hides confirm and none with INVISIBLE rather than GONE, so the
                // row keeps their space while checked.
                if (InspectEquipCheckItemActivity.selectBeanMap.containsKey(item.getDbInspectionItem_Id())) {
                    itemHolder.inspectPonit_img.setImageResource(R.drawable.icon_check_select);
                    itemHolder.inspectPonit_confirm_btn.setVisibility(View.INVISIBLE);
                    itemHolder.inspectPonit_none_btn.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.inspectPonit_img.setImageResource(R.drawable.icon_check_normal);
                    itemHolder.inspectPonit_confirm_btn.setVisibility(View.VISIBLE);
                    itemHolder.inspectPonit_none_btn.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.inspectPonit_img.setVisibility(View.GONE);
            }
        }
        // Time and conclusion are set for every row, whatever its state.
        itemHolder.inspectPonit_itemTime_txt.setText(item.getInspectionDateTimeShow());
        itemHolder.inspectPonit_itemContent_txt.setText(item.getInspectionConclusion());
        // The photo list is passed again for every row, including rows whose photo layout stayed
        // hidden.
        itemHolder.reformImgAdapter.updateImgList(item.getUpFilePaths());

        // These listeners are set anew on each bind so the lambdas capture this row's item. Each
        // reads its listener field at tap time, so a listener set after binding is still used, and
        // a missing one makes the tap do nothing.
        itemHolder.inspectPonit_change_btn.setOnClickListener(view -> {
           if(onTaskItemChangeClickListener != null){
               onTaskItemChangeClickListener.onTaskItemChangeClick(item);
           }
        });

        itemHolder.inspectPonit_confirm_btn.setOnClickListener(view -> {
            if(onTaskItemConfirmClickListener != null){
                onTaskItemConfirmClickListener.onTaskConfirmClick(item);
            }
        });

        itemHolder.inspectPonit_none_btn.setOnClickListener(view -> {
            if(onTaskItemNoneClickListener != null){
                onTaskItemNoneClickListener.onTaskNoneClick(item);
            }
        });

        itemHolder.inspectPonit_Report_btn.setOnClickListener(view -> {
            if(onReportTaskItemClickListener != null){
                onReportTaskItemClickListener.onReportTaskItemClick(item);
            }
        });
        
        // Business type 10 opens ReformDetailsActivity with extra "reformId", type 20 opens
        // WorkOrderDetailsActivity with extra "workOrderId", and any other type does nothing. This
        // button only becomes visible in the state 20 branch above.
        itemHolder.inspectPonit_look_btn.setOnClickListener(view -> {
            switch (item.getInspectionBusinessType()) {
                case 10:
                    Intent intent10 = new Intent(mContext, ReformDetailsActivity.class);
                    intent10.putExtra("reformId", item.getBusinessId());
                    mContext.startActivity(intent10);
                    break;
                case 20:
                    Intent intent = new Intent(mContext, WorkOrderDetailsActivity.class);
                    intent.putExtra("workOrderId", item.getBusinessId());
                    mContext.startActivity(intent);
                    break;
            }
        });

    }

    /**
     * Each holder owns its own ShowImgAdapter in a three-column grid, built once here and refilled
     * on every bind through updateImgList.
     */
    public class InspectPointItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout inspectPonit_choice_layout;
        ImageView inspectPonit_img;
        TextView inspectPonit_itemName_txt;
        TextView inspectPonit_itemRule_txt;
        LinearLayout inspectPonit_itemResult_layout;
        TextView inspectPonit_itemResult_txt;
        TextView inspectPonit_itemTime_txt;
        TextView inspectPonit_itemContent_txt;
        Button inspectPonit_change_btn;
        LinearLayout inspectPonit_img_layout;
        RecyclerView inspectPonit_img_recycler;
        ShowImgAdapter reformImgAdapter;
        Button inspectPonit_confirm_btn;
        Button inspectPonit_none_btn;
        Button inspectPonit_Report_btn;
        Button inspectPonit_look_btn;

        public InspectPointItemViewHolder(@NonNull View itemView) {
            super(itemView);
            inspectPonit_choice_layout = itemView.findViewById(R.id.inspectPonit_choice_layout);
            inspectPonit_img = itemView.findViewById(R.id.inspectPonit_img);
            inspectPonit_itemName_txt = itemView.findViewById(R.id.inspectPonit_itemName_txt);
            inspectPonit_itemRule_txt = itemView.findViewById(R.id.inspectPonit_itemRule_txt);
            inspectPonit_itemResult_layout = itemView.findViewById(R.id.inspectPonit_itemResult_layout);
            inspectPonit_itemResult_txt = itemView.findViewById(R.id.inspectPonit_itemResult_txt);
            inspectPonit_itemTime_txt = itemView.findViewById(R.id.inspectPonit_itemTime_txt);
            inspectPonit_itemContent_txt = itemView.findViewById(R.id.inspectPonit_itemContent_txt);
            inspectPonit_change_btn = itemView.findViewById(R.id.inspectPonit_change_btn);
            inspectPonit_img_layout = itemView.findViewById(R.id.inspectPonit_img_layout);
            inspectPonit_img_recycler = itemView.findViewById(R.id.inspectPonit_img_recycler);
            reformImgAdapter = new ShowImgAdapter(mContext);
            inspectPonit_img_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            inspectPonit_img_recycler.setAdapter(reformImgAdapter);
            inspectPonit_confirm_btn = itemView.findViewById(R.id.inspectPonit_confirm_btn);
            inspectPonit_none_btn = itemView.findViewById(R.id.inspectPonit_none_btn);
            inspectPonit_Report_btn = itemView.findViewById(R.id.inspectPonit_Report_btn);
            inspectPonit_look_btn = itemView.findViewById(R.id.inspectPonit_look_btn);

        }
    }


    /**
     * isCheck is false when the tapped item's id was in selectBeanMap (the adapter has already
     * removed it) and true when it was not.
     */
    public interface OnReportTaskItemCheckListener {
        void onReportTaskItemCheckClick(boolean isCheck, InspectEquipCheckItemBean item);
    }

    public interface OnTaskItemChangeClickListener{
        void onTaskItemChangeClick(InspectEquipCheckItemBean item);
    }

    public interface OnTaskItemConfirmClickListener {
        void onTaskConfirmClick(InspectEquipCheckItemBean item);
    }

    public interface OnTaskItemNoneClickListener {
        void onTaskNoneClick(InspectEquipCheckItemBean item);
    }

    public interface OnReportTaskItemClickListener {
        void onReportTaskItemClick(InspectEquipCheckItemBean item);
    }

}
