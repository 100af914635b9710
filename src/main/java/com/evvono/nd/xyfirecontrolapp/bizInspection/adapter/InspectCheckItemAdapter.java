/*
 * Shows the check items of one inspection task as numbered rows in a RecyclerView, each with its
 * rule text and, once checked, its recorded result, time, conclusion and photos. convert() first
 * hides every optional control and then shows only those that fit the row's result state, the
 * user's permission (NDPermission.isCanResultInspect with isMaintenance) and the isJoinTaskUser
 * flag. Button taps go out through five optional listener interfaces that the host sets, and a tap
 * with no listener set does nothing. Multi-selection state sits in the static
 * InspectDetailsActivity.selectBeanMap, keyed by item id, which this adapter reads and removes
 * from but never adds to.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;

/**
 * Rows come from the inherited list; each element is cast to InspectTaskDetailBean, so the list
 * must hold only that type.
 */
public class InspectCheckItemAdapter extends BaseAdapter {

    /**
     * Fired by the change button, which is shown only on rows that already have a result and whose
     * task state is not 30.
     */
    public interface OnTaskItemChangeClickListener {
        void onTaskItemChangeClick(InspectTaskDetailBean inspectTaskDetailBean);
    }

    private OnTaskItemChangeClickListener onTaskItemChangeClickListener;

    public void setOnTaskItemChangeClickListener(OnTaskItemChangeClickListener onTaskItemChangeClickListener) {
        this.onTaskItemChangeClickListener = onTaskItemChangeClickListener;
    }

    /**
     * Fired by the confirm button, which is visible only on unchecked, unselected rows when the
     * user may record results.
     */
    public interface OnTaskItemComfirmClickListener {
        void onTaskComfirmClick(InspectTaskDetailBean inspectTaskDetailBean);
    }

    private OnTaskItemComfirmClickListener onTaskItemComfirmClickListener;

    public void setOnTaskItemComfirmClickListener(OnTaskItemComfirmClickListener onTaskItemComfirmClickListener) {
        this.onTaskItemComfirmClickListener = onTaskItemComfirmClickListener;
    }

    /**
     * Fired by the none button, under the same visibility rules as the confirm button.
     */
    public interface OnTaskItemNoneClickListener {
        void onTaskNoneClick(InspectTaskDetailBean inspectTaskDetailBean);
    }

    private OnTaskItemNoneClickListener onTaskItemNoneClickListener;

    public void setOnTaskItemNoneClickListener(OnTaskItemNoneClickListener onTaskItemNoneClickListener) {
        this.onTaskItemNoneClickListener = onTaskItemNoneClickListener;
    }

    /**
     * Fired by the report button, which is shown only for result state 20 when no business id is
     * linked yet.
     */
    public interface OnReportTaskItemClickListener {
        void onReportTaskItemClick(InspectTaskDetailBean inspectTaskDetailBean);
    }

    private OnReportTaskItemClickListener onReportTaskItemClickListener;

    public void setOnReportTaskItemClickListener(OnReportTaskItemClickListener onReportTaskItemClickListener) {
        this.onReportTaskItemClickListener = onReportTaskItemClickListener;
    }

    /**
     * Receives the new selection state of a row: true when its id was not in selectBeanMap, false
     * after this adapter has removed it.
     */
    public interface OnReportTaskItemCheckListener {
        void onReportTaskItemCheckClick(boolean isCheck, InspectTaskDetailBean inspectTaskDetailBean);
    }

    private OnReportTaskItemCheckListener onReportTaskItemCheckListener;

    public void setOnReportTaskItemCheckListener(OnReportTaskItemCheckListener onReportTaskItemCheckListener) {
        this.onReportTaskItemCheckListener = onReportTaskItemCheckListener;
    }


    /**
     * Defaults to false, so no selection icon, confirm, none, report or look button appears until
     * setIsTaskUser(true) is called.
     */
    private boolean isJoinTaskUser = false;
    /**
     * Passed to NDPermission.isCanResultInspect on every bind to decide whether result actions are
     * offered.
     */
    private boolean isMaintenance = false;//用户是否为维保人员

    public InspectCheckItemAdapter(Context context, boolean isMaintenance) {
        super(context);
        this.isMaintenance = isMaintenance;
    }

    /**
     * Does not refresh the list, so the new value shows only on rows bound after the call or after
     * a notifyDataSetChanged.
     */
    public void setIsTaskUser(boolean isJoinTaskUser) {
        this.isJoinTaskUser = isJoinTaskUser;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new InspectPointItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_details_point_check_item, parent, false));
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        InspectPointItemViewHolder inspectPointItemViewHolder = (InspectPointItemViewHolder) holder;
        final InspectTaskDetailBean inspectTaskDetailBean = (InspectTaskDetailBean) list.get(position);

        // Numbers rows from 1, for example position 0 shows "1." before the item name.
        inspectPointItemViewHolder.inspectPonit_itemName_txt.setText((position + 1) + "." + inspectTaskDetailBean.getDbInspectionItemShow());
        inspectPointItemViewHolder.inspectPonit_itemRule_txt.setText(inspectTaskDetailBean.getInspectionItemContent());

        // Holders are recycled, so these controls are reset to GONE on every bind; otherwise a row
        // could keep buttons left over from the item it showed before.
        inspectPointItemViewHolder.inspectPonit_img.setVisibility(View.GONE);
        inspectPointItemViewHolder.inspectPonit_confirm_btn.setVisibility(View.GONE);
        inspectPointItemViewHolder.inspectPonit_none_btn.setVisibility(View.GONE);
        inspectPointItemViewHolder.inspectPonit_Report_btn.setVisibility(View.GONE);
        inspectPointItemViewHolder.inspectPonit_look_btn.setVisibility(View.GONE);
        inspectPointItemViewHolder.inspectPonit_img_layout.setVisibility(View.GONE);
        // A result state of 0 takes the not-yet-checked path: the row stays clickable for
        // selection and the result block stays hidden.
        if (inspectTaskDetailBean.getInspectionResultsState() == 0) {
            inspectPointItemViewHolder.inspectPonit_choice_layout.setEnabled(true);
            inspectPointItemViewHolder.inspectPonit_itemResult_layout.setVisibility(View.GONE);
            // Selection and the confirm and none buttons are offered only when the user both has
            // result permission and has joined the task.
            if (NDPermission.isCanResultInspect(isMaintenance) && isJoinTaskUser) {
                inspectPointItemViewHolder.inspectPonit_img.setVisibility(View.VISIBLE);
                // Toggles selection. A selected id is removed from the map here and reported as
                // false. An unselected one is only reported as true, so putting it into the map is
                // left to the listener. No listener means the tap changes nothing.
                inspectPointItemViewHolder.inspectPonit_choice_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReportTaskItemCheckListener != null) {
                            if (InspectDetailsActivity.selectBeanMap.containsKey(inspectTaskDetailBean.getId())) {
                                InspectDetailsActivity.selectBeanMap.remove(inspectTaskDetailBean.getId());
                                onReportTaskItemCheckListener.onReportTaskItemCheckClick(false, inspectTaskDetailBean);
                            } else {
                                onReportTaskItemCheckListener.onReportTaskItemCheckClick(true, inspectTaskDetailBean);
                            }
                            // Redraws every row so each one re-reads selectBeanMap for its icon
                            // and button state.
                            notifyDataSetChanged();
                        }
                    }
                });
                // Selected rows get the checked icon and darker text, and their confirm and none
                // buttons turn INVISIBLE rather than GONE, so the row keeps its layout.
                if (InspectDetailsActivity.selectBeanMap.containsKey(inspectTaskDetailBean.getId())) {
                    inspectPointItemViewHolder.inspectPonit_img.setImageResource(R.drawable.icon_check_select);
                    inspectPointItemViewHolder.inspectPonit_itemName_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
                    inspectPointItemViewHolder.inspectPonit_confirm_btn.setVisibility(View.INVISIBLE);
                    inspectPointItemViewHolder.inspectPonit_none_btn.setVisibility(View.INVISIBLE);
                } else {
                    inspectPointItemViewHolder.inspectPonit_img.setImageResource(R.drawable.icon_check_normal);
                    inspectPointItemViewHolder.inspectPonit_itemName_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
                    inspectPointItemViewHolder.inspectPonit_confirm_btn.setVisibility(View.VISIBLE);
                    inspectPointItemViewHolder.inspectPonit_none_btn.setVisibility(View.VISIBLE);
                }
            } else {
                inspectPointItemViewHolder.inspectPonit_img.setVisibility(View.GONE);
            }
        } else {
            // Rows with any non-zero result state cannot be selected; their result text and colour
            // come straight from the bean.
            inspectPointItemViewHolder.inspectPonit_choice_layout.setEnabled(false);
            inspectPointItemViewHolder.inspectPonit_itemResult_layout.setVisibility(View.VISIBLE);
            inspectPointItemViewHolder.inspectPonit_itemResult_txt.setText(inspectTaskDetailBean.getInspectionResultsStateShow());
            inspectPointItemViewHolder.inspectPonit_itemResult_txt.setTextColor(mContext.getResources().getColor(inspectTaskDetailBean.getInspectionResultsStateColor()));
            // The photo grid is shown only for a non-null, non-empty path list.
            if (inspectTaskDetailBean.getUpFilePaths() != null && inspectTaskDetailBean.getUpFilePaths().size() > 0) {
                inspectPointItemViewHolder.inspectPonit_img_layout.setVisibility(View.VISIBLE);
                inspectPointItemViewHolder.reformImgAdapter.updateImgList(inspectTaskDetailBean.getUpFilePaths());
            }
            // State 20 with permission and task membership gives one action. Without a linked
            // business id (null or empty) the report button shows; otherwise the look button shows
            // with its details label.
            if (inspectTaskDetailBean.getInspectionResultsState().intValue() == 20 && NDPermission.isCanResultInspect(isMaintenance) && isJoinTaskUser) {
                if (inspectTaskDetailBean.getBusinessId() == null || inspectTaskDetailBean.getBusinessId().equals("")) {
                    inspectPointItemViewHolder.inspectPonit_Report_btn.setVisibility(View.VISIBLE);
                } else {
                    inspectPointItemViewHolder.inspectPonit_look_btn.setVisibility(View.VISIBLE);
                    inspectPointItemViewHolder.inspectPonit_look_btn.setText("查看详情");
                }
            }
            // Task state 30 hides the change button; every other task state shows it on rows that
            // have a result.
            if (inspectTaskDetailBean.getInspectionTaskState() == 30) {
                inspectPointItemViewHolder.inspectPonit_change_btn.setVisibility(View.GONE);
            } else {
                inspectPointItemViewHolder.inspectPonit_change_btn.setVisibility(View.VISIBLE);
            }
        }

        // Time and conclusion are set on every row, whatever its state, though their container is
        // visible only on rows with a result.
        inspectPointItemViewHolder.inspectPonit_itemTime_txt.setText(inspectTaskDetailBean.getInspectionDateTimeShow());
        inspectPointItemViewHolder.inspectPonit_itemContent_txt.setText(inspectTaskDetailBean.getInspectionConclusion());
        // Runs for every row, so the image adapter never keeps a previous item's photos; it may
        // receive null here.
        inspectPointItemViewHolder.reformImgAdapter.updateImgList(inspectTaskDetailBean.getUpFilePaths());

        // Listeners are set again on each bind so each lambda captures the bean now shown in this
        // holder.
        inspectPointItemViewHolder.inspectPonit_change_btn.setOnClickListener(v -> {
            if (onTaskItemChangeClickListener != null) {
                onTaskItemChangeClickListener.onTaskItemChangeClick(inspectTaskDetailBean);
            }
        });

        inspectPointItemViewHolder.inspectPonit_confirm_btn.setOnClickListener(v -> {
            if (onTaskItemComfirmClickListener != null) {
                onTaskItemComfirmClickListener.onTaskComfirmClick(inspectTaskDetailBean);
            }
        });

        inspectPointItemViewHolder.inspectPonit_none_btn.setOnClickListener(v -> {
            if (onTaskItemNoneClickListener != null) {
                onTaskItemNoneClickListener.onTaskNoneClick(inspectTaskDetailBean);
            }
        });

        inspectPointItemViewHolder.inspectPonit_Report_btn.setOnClickListener(v -> {
            if (onReportTaskItemClickListener != null) {
                onReportTaskItemClickListener.onReportTaskItemClick(inspectTaskDetailBean);
            }
        });

        // Opens the linked record by business type: 10 opens reform details with the id as
        // "reformId", and 20 opens work order details with it as "workOrderId". Any other type
        // does nothing.
        inspectPointItemViewHolder.inspectPonit_look_btn.setOnClickListener(v -> {
            switch (inspectTaskDetailBean.getInspectionBusinessType()) {
                case 10:
                    Intent intent = new Intent(mContext, ReformDetailsActivity.class);
                    intent.putExtra("reformId", inspectTaskDetailBean.getBusinessId());
                    mContext.startActivity(intent);
                    break;
                case 20:
                    Intent workOrderDetailIntent = new Intent(mContext, WorkOrderDetailsActivity.class);
                    workOrderDetailIntent.putExtra("workOrderId", inspectTaskDetailBean.getBusinessId());
                    mContext.startActivity(workOrderDetailIntent);
                    break;
            }
        });


    }

    /**
     * Finds the row's views once at creation so convert() only changes their content and
     * visibility.
     */
    public class InspectPointItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The tap target for toggling selection; it is enabled only on rows without a result.
         */
        LinearLayout inspectPonit_choice_layout;
        ImageView inspectPonit_img;//选择图标
        TextView inspectPonit_itemName_txt;//检查项名字
        TextView inspectPonit_itemRule_txt;//检查项内容
        LinearLayout inspectPonit_itemResult_layout;//检查结果view
        TextView inspectPonit_itemResult_txt;//检查结果
        TextView inspectPonit_itemTime_txt;//检查时间
        TextView inspectPonit_itemContent_txt;//检查结论
        Button inspectPonit_change_btn;//更新按钮
        LinearLayout inspectPonit_img_layout;
        RecyclerView inspectPonit_img_recycler;//图片显示
        ShowImgAdapter reformImgAdapter;
        Button inspectPonit_confirm_btn;//确认按钮
        Button inspectPonit_none_btn;//无按钮
        Button inspectPonit_Report_btn;//上报问题按钮
        Button inspectPonit_look_btn;//查看详情按钮

        public InspectPointItemViewHolder(View itemView) {
            super(itemView);
            inspectPonit_choice_layout = (LinearLayout) itemView.findViewById(R.id.inspectPonit_choice_layout);
            inspectPonit_img = (ImageView) itemView.findViewById(R.id.inspectPonit_img);
            inspectPonit_itemName_txt = (TextView) itemView.findViewById(R.id.inspectPonit_itemName_txt);
            inspectPonit_itemRule_txt = (TextView) itemView.findViewById(R.id.inspectPonit_itemRule_txt);
            inspectPonit_itemResult_layout = (LinearLayout) itemView.findViewById(R.id.inspectPonit_itemResult_layout);
            inspectPonit_itemResult_txt = (TextView) itemView.findViewById(R.id.inspectPonit_itemResult_txt);
            inspectPonit_itemTime_txt = (TextView) itemView.findViewById(R.id.inspectPonit_itemTime_txt);
            inspectPonit_itemContent_txt = (TextView) itemView.findViewById(R.id.inspectPonit_itemContent_txt);
            inspectPonit_change_btn = (Button) itemView.findViewById(R.id.inspectPonit_change_btn);

            inspectPonit_img_layout = (LinearLayout) itemView.findViewById(R.id.inspectPonit_img_layout);
            inspectPonit_img_recycler = (RecyclerView) itemView.findViewById(R.id.inspectPonit_img_recycler);
            // Each holder owns one image adapter in a three-column grid, created once and refilled
            // through updateImgList on every bind.
            reformImgAdapter = new ShowImgAdapter(mContext);
            inspectPonit_img_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            inspectPonit_img_recycler.setAdapter(reformImgAdapter);

            inspectPonit_confirm_btn = (Button) itemView.findViewById(R.id.inspectPonit_confirm_btn);
            inspectPonit_none_btn = (Button) itemView.findViewById(R.id.inspectPonit_none_btn);
            inspectPonit_Report_btn = (Button) itemView.findViewById(R.id.inspectPonit_Report_btn);
            inspectPonit_look_btn = (Button) itemView.findViewById(R.id.inspectPonit_look_btn);

        }
    }


}
