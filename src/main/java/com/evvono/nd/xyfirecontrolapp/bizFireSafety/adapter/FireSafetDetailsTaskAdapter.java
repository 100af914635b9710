/*
 * Shows FireSafetyDetailsTaskBean entries as RecyclerView rows. Each row has a numbered title,
 * situation text, measures text, two optional four-column image grids and an edit button.
 * updateList swaps in the data and setIsEdit shows or hides the button on every row; both call
 * notifyDataSetChanged, so all visible rows are rebound. onBindViewHolder copies one bean into a
 * holder whose nested grid adapters were built once in its constructor. The edit button hands the
 * bound bean back through OnTaskEditClickListener.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyDetailsTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;

import java.util.ArrayList;
import java.util.List;

public class FireSafetDetailsTaskAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before updateList is called. After that it is the
     * caller's own list object, not a copy, and it must not be null because getItemCount reads its
     * size.
     */
    List<FireSafetyDetailsTaskBean> taskBeans = new ArrayList<>();

    /**
     * Read on every bind, so a change made through setIsEdit shows only because that method
     * triggers a full rebind.
     */
    private boolean isEdit = true;//True可进行编辑，false无法进行编辑

    public interface OnTaskEditClickListener {
        void onTaskEditClick(FireSafetyDetailsTaskBean fireSafetyDetailsTaskBean);
    }

    /**
     * May stay null; the edit button then does nothing when tapped.
     */
    private OnTaskEditClickListener onTaskEditClickListener;

    public void setOnTaskEditClickListener(OnTaskEditClickListener onTaskEditClickListener) {
        this.onTaskEditClickListener = onTaskEditClickListener;
    }

    public FireSafetDetailsTaskAdapter(Context context) {
        this.mContext = context;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and redraws every row. Because the caller's list object is kept,
     * later edits to it appear only after another notify call.
     */
    public void updateList(List<FireSafetyDetailsTaskBean> taskBeans) {
        this.taskBeans = taskBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_safety_detalis_task_item, parent, false);
        FireSafetyTaskViewHolder viewHolder = new FireSafetyTaskViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FireSafetyTaskViewHolder fireSafetyTaskViewHolder = (FireSafetyTaskViewHolder) holder;
        FireSafetyDetailsTaskBean fireSafetyDetailsTaskBean = taskBeans.get(position);
        // Numbering is 1-based and follows list order: position 0 is shown as "1." followed by the
        // template text.
        fireSafetyTaskViewHolder.fireSafety_taskName_txt.setText((position + 1) + "." + fireSafetyDetailsTaskBean.getFireInspectionTaskTemplateShow());
        fireSafetyTaskViewHolder.fireSafety_checkInfo_txt.setText(fireSafetyDetailsTaskBean.getSituation());
        // A null or empty picture list hides the whole section. The nested adapter is not cleared
        // in that case, so a recycled holder may still hold earlier images, hidden behind GONE.
        if (fireSafetyDetailsTaskBean.getFileList() != null && fireSafetyDetailsTaskBean.getFileList().size() > 0) {
            fireSafetyTaskViewHolder.fireSafety_img_layout.setVisibility(View.VISIBLE);
            fireSafetyTaskViewHolder.fireSafetyImgAdapter.updateImgList(fireSafetyDetailsTaskBean.getFileList());
        } else {
            fireSafetyTaskViewHolder.fireSafety_img_layout.setVisibility(View.GONE);
        }

        // Same rule for the second picture list, which feeds its own separate adapter.
        if (fireSafetyDetailsTaskBean.getFileEndList() != null && fireSafetyDetailsTaskBean.getFileEndList().size() > 0) {
            fireSafetyTaskViewHolder.fireSafety_endImg_layout.setVisibility(View.VISIBLE);
            fireSafetyTaskViewHolder.fireSafetyEndImgAdapter.updateImgList(fireSafetyDetailsTaskBean.getFileEndList());
        } else {
            fireSafetyTaskViewHolder.fireSafety_endImg_layout.setVisibility(View.GONE);
        }
        fireSafetyTaskViewHolder.fireSafety_reformInfo_txt.setText(fireSafetyDetailsTaskBean.getMeasures());


        // Both branches set visibility explicitly because holders are recycled and may still carry
        // the state of a previous row.
        if (isEdit) {
            fireSafetyTaskViewHolder.fireSafety_item_btn.setVisibility(View.VISIBLE);
        } else {
            fireSafetyTaskViewHolder.fireSafety_item_btn.setVisibility(View.GONE);
        }


        // The listener is reassigned on each bind so the lambda captures this row's bean rather
        // than the one bound when the holder was first used.
        fireSafetyTaskViewHolder.fireSafety_item_btn.setOnClickListener(view -> {
            if (onTaskEditClickListener!=null){
                onTaskEditClickListener.onTaskEditClick(fireSafetyDetailsTaskBean);
            }

        });

    }

    @Override
    public int getItemCount() {
        return taskBeans.size();
    }

    /**
     * Inner, non-static class, so the constructor can use the adapter's mContext for the layout
     * managers and image adapters.
     */
    public class FireSafetyTaskViewHolder extends RecyclerView.ViewHolder {
        TextView fireSafety_taskName_txt, fireSafety_checkInfo_txt, fireSafety_reformInfo_txt;
        RecyclerView fireSafety_img_recycler, fireSafety_endImg_recycler;
        ShowImgAdapter fireSafetyImgAdapter, fireSafetyEndImgAdapter;

        Button fireSafety_item_btn;
        LinearLayout fireSafety_img_layout, fireSafety_endImg_layout;

        public FireSafetyTaskViewHolder(View itemView) {
            super(itemView);
            fireSafety_taskName_txt = (TextView) itemView.findViewById(R.id.fireSafety_taskName_txt);
            fireSafety_checkInfo_txt = (TextView) itemView.findViewById(R.id.fireSafety_checkInfo_txt);
            fireSafety_reformInfo_txt = (TextView) itemView.findViewById(R.id.fireSafety_reformInfo_txt);
            fireSafety_img_layout = itemView.findViewById(R.id.fireSafety_img_layout);
            fireSafety_img_recycler = (RecyclerView) itemView.findViewById(R.id.fireSafety_img_recycler);
            // Each grid gets four columns and its own ShowImgAdapter. Both are created once per
            // holder and reused on every rebind through updateImgList.
            fireSafety_img_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            fireSafetyImgAdapter = new ShowImgAdapter(mContext);
            fireSafety_img_recycler.setAdapter(fireSafetyImgAdapter);

            fireSafety_endImg_layout = itemView.findViewById(R.id.fireSafety_endImg_layout);
            fireSafety_endImg_recycler = (RecyclerView) itemView.findViewById(R.id.fireSafety_endImg_recycler);
            fireSafety_endImg_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            fireSafetyEndImgAdapter = new ShowImgAdapter(mContext);
            fireSafety_endImg_recycler.setAdapter(fireSafetyEndImgAdapter);

            fireSafety_item_btn = itemView.findViewById(R.id.fireSafety_item_btn);


        }
    }
}
