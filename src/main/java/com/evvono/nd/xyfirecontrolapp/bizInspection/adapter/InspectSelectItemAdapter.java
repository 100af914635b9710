/*
 * Lists the inspection points chosen so far as numbered cards, each showing its system name,
 * equipment name and a nested list of its inspection items, and always ends with one extra row
 * that acts as an add button. The caller appends points through addData, reads the same live list
 * back through getInspectTaskPonitBeans, and hears about taps on the add row through
 * OnTaskItemAddClickListener. Each card's nested list is driven by a ShowTaskItemAdapter that its
 * holder creates once and refills on every bind.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.AddInspectTaskPonitBean;

import java.util.ArrayList;
import java.util.List;

public class InspectSelectItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * View types: the add row is type 0 and sits at index size(); every earlier index is a point
     * card of type 1.
     */
    private static final int TASKITEMADDVIEW = 0;
    private static final int TASKITEMSHOWVIEW = 1;
    /**
     * Backing list. getInspectTaskPonitBeans hands out this same reference, so changes made from
     * outside only appear after a notify call.
     */
    List<AddInspectTaskPonitBean> inspectTaskPonitBeans = new ArrayList<>();
    private OnTaskItemAddClickListener onTaskItemAddClickListener;

    public void setOnTaskItemAddClickListener(OnTaskItemAddClickListener onTaskItemAddClickListener) {
        this.onTaskItemAddClickListener = onTaskItemAddClickListener;
    }

    public InspectSelectItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<AddInspectTaskPonitBean> getInspectTaskPonitBeans() {
        return inspectTaskPonitBeans;
    }

    /**
     * Appends one point and redraws everything, which also moves the add row down one slot.
     */
    public void addData(AddInspectTaskPonitBean inspectTaskPonitBean) {
        this.inspectTaskPonitBeans.add(inspectTaskPonitBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TASKITEMADDVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_add_task_item, parent, false);
            return new TaskItemAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_show_task_item, parent, false);
            return new TaskItemShowViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskItemAddViewHolder) {
            final TaskItemAddViewHolder viewHolder = (TaskItemAddViewHolder) holder;
            // The listener is read at click time, so a listener set after binding still receives
            // the tap; with none set, the tap does nothing.
            viewHolder.inspect_addTaskItem_layout.setOnClickListener(view -> {
                if (onTaskItemAddClickListener != null) {
                    onTaskItemAddClickListener.onTaskItemAddClick();
                }
            });
        } else if (holder instanceof TaskItemShowViewHolder) {
            final TaskItemShowViewHolder viewHolder = (TaskItemShowViewHolder) holder;
            // Indexing works only because getItemViewType routes the last position to the add row.
            // With 2 points, positions 0 and 1 land here and position 2 never does.
            AddInspectTaskPonitBean ponitBean = inspectTaskPonitBeans.get(position);
            // Numbering is 1-based: position 0 shows as "1." and position 1 as "2.".
            viewHolder.show_taskSysName_txt.setText((position + 1) + "." + ponitBean.getSysName());
            viewHolder.show_taskequipName_txt.setText(ponitBean.getEquipName());
            // A recycled holder keeps its nested adapter, so the item list must be swapped on
            // every bind or an earlier point's items would remain.
            viewHolder.showTaskItemAdapter.update(ponitBean.getInspectTaskItemBeans());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data so the add row is always present, even with no points (count 1).
        return inspectTaskPonitBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inspectTaskPonitBeans.size()) {
            return TASKITEMADDVIEW;
        } else {
            return TASKITEMSHOWVIEW;
        }
    }

    public class TaskItemAddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout inspect_addTaskItem_layout;

        public TaskItemAddViewHolder(View itemView) {
            super(itemView);

            inspect_addTaskItem_layout = itemView.findViewById(R.id.inspect_addTaskItem_layout);
        }
    }

    public class TaskItemShowViewHolder extends RecyclerView.ViewHolder {

        TextView show_taskSysName_txt;
        TextView show_taskequipName_txt;
        RecyclerView show_taskItem_recycler;
        ShowTaskItemAdapter showTaskItemAdapter;

        public TaskItemShowViewHolder(View itemView) {
            super(itemView);

            show_taskSysName_txt = itemView.findViewById(R.id.show_taskSysName_txt);
            show_taskequipName_txt = itemView.findViewById(R.id.show_taskequipName_txt);
            show_taskItem_recycler = itemView.findViewById(R.id.show_taskItem_recycler);

            // Created once per holder, so each card has its own nested adapter and layout manager,
            // and binding only refills them.
            showTaskItemAdapter = new ShowTaskItemAdapter();

            show_taskItem_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            show_taskItem_recycler.setAdapter(showTaskItemAdapter);
        }
    }

    /**
     * Callback for the add row; the host decides what adding a point means.
     */
    public interface OnTaskItemAddClickListener {
        void onTaskItemAddClick();
    }
}
