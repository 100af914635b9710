/*
 * Lists the non-normal task items entered so far, followed by one trailing row that asks for
 * another item. The adapter reports one more row than there are items, and getItemViewType marks
 * the last position as the add row. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either fills an item row or hooks the add row to the registered listener. New
 * items arrive through addData, which appends and redraws everything.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreatInspectTaskItemBean;

import java.util.ArrayList;
import java.util.List;

public class AddInspectTaskItemNotNormalAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<CreatInspectTaskItemBean> creatInspectTaskItemBeans = new ArrayList<>();

    /**
     * View type of the trailing add row. TASKITEMSHOWVIEW marks each item row before it.
     */
    private static final int TASKITEMADDVIEW = 0;
    private static final int TASKITEMSHOWVIEW = 1;

    /**
     * May stay null, in which case taps on the add row do nothing.
     */
    private OnTaskItemAddClickListener onTaskItemAddClickListener;

    public List<CreatInspectTaskItemBean> getCreatInspectTaskItemBeans() {
        return creatInspectTaskItemBeans;
    }

    public void setOnTaskItemAddClickListener(OnTaskItemAddClickListener onTaskItemAddClickListener) {
        this.onTaskItemAddClickListener = onTaskItemAddClickListener;
    }

    public AddInspectTaskItemNotNormalAdapter(Context context) {
        mContext = context;
    }

    public interface OnTaskItemAddClickListener {
        void onTaskItemAddClick();
    }

    /**
     * Appends after the existing items, so the add row moves down by one and stays last.
     */
    public void addData(CreatInspectTaskItemBean creatInspectTaskItemBean) {
        creatInspectTaskItemBeans.add(creatInspectTaskItemBean);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TASKITEMADDVIEW:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_add_notnormal_task_item, parent, false);
                return new TaskItemAddViewHolder(view);
            // Any unknown view type falls through to the item layout.
            default:
            case TASKITEMSHOWVIEW:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_show_notnormal_task_item, parent, false);
                return new TaskItemShowViewHolder(view1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, picks the branch, so this relies on getItemViewType
        // and onCreateViewHolder agreeing.
        if (holder instanceof TaskItemAddViewHolder) {
            ((TaskItemAddViewHolder) holder).inspect_addNotNoramlTaskItem_layout.setOnClickListener(view -> {
                if (onTaskItemAddClickListener != null) {
                    onTaskItemAddClickListener.onTaskItemAddClick();
                }
            });
        } else if (holder instanceof TaskItemShowViewHolder) {
            TaskItemShowViewHolder taskItemShowViewHolder = (TaskItemShowViewHolder) holder;

            CreatInspectTaskItemBean creatInspectTaskItemBean = creatInspectTaskItemBeans.get(position);
            // Numbering is the position plus one: the item at position 0 shows as "1." followed by
            // its display text.
            taskItemShowViewHolder.show_taskName_txt.setText((position + 1) + "." + creatInspectTaskItemBean.getDbInspectionItemShow());
            taskItemShowViewHolder.show_taskContext_txt.setText(creatInspectTaskItemBean.getInspectionItemContent());
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row. With no items the count is 1 and only the add row shows.
        return creatInspectTaskItemBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items the count is 4. Positions 0 to 2 are items, and position 3,
        // equal to the list size, is the add row.
        if (position == creatInspectTaskItemBeans.size()) {
            return TASKITEMADDVIEW;
        } else {
            return TASKITEMSHOWVIEW;
        }

    }

    public class TaskItemAddViewHolder extends RecyclerView.ViewHolder {

        LinearLayout inspect_addNotNoramlTaskItem_layout;

        public TaskItemAddViewHolder(View itemView) {
            super(itemView);

            inspect_addNotNoramlTaskItem_layout = itemView.findViewById(R.id.inspect_addNotNoramlTaskItem_layout);
        }
    }

    public class TaskItemShowViewHolder extends RecyclerView.ViewHolder {

        TextView show_taskName_txt, show_taskContext_txt;

        public TaskItemShowViewHolder(View itemView) {
            super(itemView);

            show_taskName_txt = itemView.findViewById(R.id.show_taskName_txt);
            show_taskContext_txt = itemView.findViewById(R.id.show_taskContext_txt);
        }
    }
}
