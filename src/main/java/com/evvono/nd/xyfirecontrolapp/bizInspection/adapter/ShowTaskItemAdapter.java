/*
 * Displays a plain list of inspection item names, one text row each. InspectSelectItemAdapter
 * gives every point card its own instance and refills it through update on each bind.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreatInspectTaskItemBean;

import java.util.ArrayList;
import java.util.List;

/*
* 创建巡检任务-设置巡检点-显示巡检内容
* */
public class ShowTaskItemAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so a card shows no items until update is called.
     */
    List<CreatInspectTaskItemBean> creatInspectTaskItemBeans = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of copying it, then redraws all rows.
     */
    public void update(List<CreatInspectTaskItemBean> creatInspectTaskItemBeans) {
        this.creatInspectTaskItemBeans = creatInspectTaskItemBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_task_show_item, parent, false);
        return new TaskItemShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaskItemShowViewHolder viewHolder = (TaskItemShowViewHolder) holder;
        final CreatInspectTaskItemBean itemBean = creatInspectTaskItemBeans.get(position);

        // Only the item's display name is shown; the bean's other fields are not used here.
        viewHolder.task_item_content_txt.setText(itemBean.getDbInspectionItemShow());
    }

    @Override
    public int getItemCount() {
        return creatInspectTaskItemBeans.size();
    }

    public class TaskItemShowViewHolder extends RecyclerView.ViewHolder {

        TextView task_item_content_txt;

        public TaskItemShowViewHolder(View itemView) {
            super(itemView);

            task_item_content_txt = itemView.findViewById(R.id.task_item_content_txt);
        }
    }
}
