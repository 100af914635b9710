/*
 * Lists a task's equipment classes, each row showing the class name above a nested list of its
 * inspection task details driven by an InspectCheckItemAdapter. On every bind the row's details
 * and the current task-user flag go into that nested adapter, and its five callbacks are wired to
 * this adapter's own listeners. An activity therefore registers listeners once here and receives
 * events from every nested row as InspectTaskDetailBean items. The maintenance flag reaches a
 * nested adapter only when its holder is created.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskEquipClassBean;

public class InspectPointAdapter extends BaseAdapter {

    /**
     * Fixed by the constructor and handed to each nested adapter as its holder is built.
     */
    private boolean isMaintenance = false;

    private boolean isJoinTaskUser = false;

    private OnReportTaskItemCheckListener onReportTaskItemCheckListener;

    private OnTaskItemConfirmClickListener onTaskItemConfirmClickListener;

    private OnTaskItemNoneClickListener onTaskItemNoneClickListener;

    private OnReportTaskItemClickListener onReportTaskItemClickListener;

    private OnTaskItemChangeClickListener onTaskItemChangeClickListener;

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

    public InspectPointAdapter(Context context, boolean isMaintenance) {
        super(context);
        this.isMaintenance = isMaintenance;
    }

    /**
     * Takes effect for a row at its next bind, when the flag is pushed into its nested adapter.
     * The caller has to refresh the list for rows already visible.
     */
    public void setIsTaskUser(boolean isJoinTaskUser) {
        this.isJoinTaskUser = isJoinTaskUser;
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_details_point_item, parent, false);
        return new InspectPointViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        InspectPointViewHolder itemHolder = (InspectPointViewHolder) holder;
        // Each row is an equipment class bean, and its getInspectionTaskDetails() feeds the nested
        // list.
        InspectTaskEquipClassBean item = (InspectTaskEquipClassBean) list.get(position);
        itemHolder.inspect_ponitName_txt.setText(item.getEquipmentClassShow());
        // Holders and their nested adapters are recycled, so the details, task-user flag and all
        // callbacks are set again on each bind. This keeps the nested adapter from holding values
        // of an earlier class.
        itemHolder.inspectPointItemAdapter.update(item.getInspectionTaskDetails());
        itemHolder.inspectPointItemAdapter.setIsTaskUser(isJoinTaskUser);
        // Each lambda reads the outer listener field at event time, so listeners set on this
        // adapter after binding still receive events, and an unset one drops the event.
        itemHolder.inspectPointItemAdapter.setOnReportTaskItemCheckListener((isCheck, itemb) -> {
            if(onReportTaskItemCheckListener != null){
                onReportTaskItemCheckListener.onReportTaskItemCheckClick(isCheck, itemb);
            }
        });

        itemHolder.inspectPointItemAdapter.setOnTaskItemChangeClickListener(itemb -> {
            if(onTaskItemChangeClickListener != null){
                onTaskItemChangeClickListener.onTaskItemChangeClick(itemb);
            }
        });

        // Confirm and none events are forwarded as onTaskItemConfirmClick and onTaskItemNoneClick,
        // names that differ from the matching methods in InspectEquipCheckItemAdapter.
        itemHolder.inspectPointItemAdapter.setOnTaskItemComfirmClickListener(itemb -> {
            if(onTaskItemConfirmClickListener != null){
                onTaskItemConfirmClickListener.onTaskItemConfirmClick(itemb);
            }
        });

        itemHolder.inspectPointItemAdapter.setOnTaskItemNoneClickListener(itemb -> {
            if(onTaskItemNoneClickListener != null){
                onTaskItemNoneClickListener.onTaskItemNoneClick(itemb);
            }
        });

        itemHolder.inspectPointItemAdapter.setOnReportTaskItemClickListener(item1 -> {
            if(onReportTaskItemClickListener != null){
                onReportTaskItemClickListener.onReportTaskItemClick(item1);
            }
        });

    }

    /**
     * Every holder builds its own nested adapter with a vertical LinearLayoutManager, using
     * isMaintenance as it stands at creation.
     */
    public class InspectPointViewHolder extends RecyclerView.ViewHolder {
        TextView inspect_ponitName_txt;
        RecyclerView inspect_point_item_recycler;
        InspectCheckItemAdapter inspectPointItemAdapter;

        public InspectPointViewHolder(@NonNull View itemView) {
            super(itemView);
            inspect_ponitName_txt = itemView.findViewById(R.id.inspect_ponitName_txt);
            inspect_point_item_recycler = itemView.findViewById(R.id.inspect_point_item_recycler);
            inspectPointItemAdapter = new InspectCheckItemAdapter(mContext, isMaintenance);
            inspect_point_item_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            inspect_point_item_recycler.setAdapter(inspectPointItemAdapter);
        }
    }


    /**
     * Receives the check state and detail item exactly as the nested adapter reports them.
     */
    public interface OnReportTaskItemCheckListener {
        void onReportTaskItemCheckClick(boolean isCheck, InspectTaskDetailBean item);
    }

    public interface OnTaskItemChangeClickListener{
        void onTaskItemChangeClick(InspectTaskDetailBean item);
    }

    public interface OnTaskItemConfirmClickListener {
        void onTaskItemConfirmClick(InspectTaskDetailBean item);
    }

    public interface OnTaskItemNoneClickListener {
        void onTaskItemNoneClick(InspectTaskDetailBean item);
    }

    public interface OnReportTaskItemClickListener {
        void onReportTaskItemClick(InspectTaskDetailBean item);
    }

}
