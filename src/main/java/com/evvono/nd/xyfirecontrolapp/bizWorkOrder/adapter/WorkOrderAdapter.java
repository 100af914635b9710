/*
 * Binds work-order list items into rows of a RecyclerView on top of BaseAdapter, which supplies
 * the shared list and context that convert reads. createView inflates either a work-order row or,
 * for view type 10, the "more" footer row. convert fills a work-order row from the
 * WorkOrderListItemBean at its position. Row taps go to an optional OnItemClickListener with the
 * position and the item's id, while the report button opens ReportPDFReaderActivity itself.
 * updateOederState changes one item's status in place and then redraws every row.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

public class WorkOrderAdapter extends BaseAdapter {

    /**
     * Callback for a row tap; id is the tapped bean's getId value.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, String id);
    }

    /**
     * Null until set. It is read when the tap happens, not when the row is bound, so setting it
     * after rows are bound still reaches those rows.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * View type that createView maps to the more-footer layout; any other value gets a work-order
     * row.
     */
    private final int MoreViewType = 10;

    /**
     * Passes the same int to both the status setter and the status-show setter of the bean at
     * position. notifyDataSetChanged then rebinds all visible rows, not only the changed one.
     */
    public void updateOederState(int position, int orderState){
        WorkOrderListItemBean item_position = (WorkOrderListItemBean)list.get(position);
        item_position.setWorkOrderStatus(orderState);
        item_position.setWorkOrderStatusShow(orderState);
        notifyDataSetChanged();
    }


    /**
     * Looks up each child view once per inflated row, so convert can fill the row without calling
     * findViewById on every bind.
     */
    public class WorkOrderViewHolder extends RecyclerView.ViewHolder{
        LinearLayout workOrder_item_layout;
        ImageView workOrder_state_img;
        TextView workOrder_name_txt;
        TextView workOrder_state_txt;
        TextView workOrder_No_txt;
        TextView workOrder_location_txt;
        TextView workOrder_time_txt;
        TextView workOrder_owner_txt;
        TextView workOrder_isOverdue_txt;
        Button workOrder_report_btn;
        public WorkOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            workOrder_item_layout = (LinearLayout)itemView.findViewById(R.id.workOrder_item_layout);
            workOrder_state_img = (ImageView)itemView.findViewById(R.id.workOrder_state_img);
            workOrder_name_txt = (TextView)itemView.findViewById(R.id.workOrder_name_txt);
            workOrder_state_txt = (TextView)itemView.findViewById(R.id.workOrder_state_txt);
            workOrder_No_txt = (TextView)itemView.findViewById(R.id.workOrder_No_txt);
            workOrder_location_txt = (TextView)itemView.findViewById(R.id.workOrder_location_txt);
            workOrder_time_txt = (TextView)itemView.findViewById(R.id.workOrder_time_txt);
            workOrder_owner_txt = (TextView)itemView.findViewById(R.id.workOrder_owner_txt);
            workOrder_isOverdue_txt = (TextView)itemView.findViewById(R.id.workOrder_isOverdue_txt);
            workOrder_report_btn = (Button)itemView.findViewById(R.id.workOrder_report_btn);
        }
    }

    public WorkOrderAdapter(Context mContext){
        super(mContext);
    }

    public WorkOrderAdapter(Context mContext, String moreText, boolean isHidemore) {
        super(mContext, moreText, isHidemore);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        if(viewType!= MoreViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_order_list_item,parent,false);
            return new WorkOrderViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_recycleview_more_view,parent,false);
            return new MoreViewHolder(view);
        }
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final int position) {
        // The holder must be a WorkOrderViewHolder. The cast throws ClassCastException for the
        // MoreViewHolder that createView builds for type 10.
        WorkOrderViewHolder viewHolder = (WorkOrderViewHolder)holder;
        WorkOrderListItemBean item_position = (WorkOrderListItemBean)list.get(position);
        viewHolder.workOrder_name_txt.setText(item_position.getName());
        viewHolder.workOrder_state_txt.setText(item_position.getWorkOrderStatusShow());
        viewHolder.workOrder_No_txt.setText(item_position.getCode());
        viewHolder.workOrder_location_txt.setText(item_position.getProjectShow());
        // "50" is the completed status: show the completion time, otherwise the creation time
        if (!item_position.getWorkOrderStatusStr().equals("50")){
            viewHolder.workOrder_time_txt.setText("创建时间   "+item_position.getInputTimeShow());
        }else {
            viewHolder.workOrder_time_txt.setText("完成时间   "+item_position.getEndTimeShow());
        }
        viewHolder.workOrder_owner_txt.setText(item_position.getExecutor_Name());

        // The lambda captures the position and bean as they were at bind time, and sends them to
        // the listener only if one is set.
        viewHolder.workOrder_item_layout.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,item_position.getId());
            }
        });

        // Icon and colour both come from the bean, and the same colour is applied to both the
        // status text and the time text.
        viewHolder.workOrder_state_img.setImageResource(item_position.getWorkOrderStatusIcon());
        viewHolder.workOrder_state_txt.setTextColor(mContext.getResources().getColor(item_position.getWorkOrderStatusColor()));
        viewHolder.workOrder_time_txt.setTextColor(mContext.getResources().getColor(item_position.getWorkOrderStatusColor()));

        // INVISIBLE keeps the badge's space in the row so the layout does not shift, while the
        // report button below uses GONE and gives up its space.
        if (item_position.isOverdue()){
            viewHolder.workOrder_isOverdue_txt.setVisibility(View.VISIBLE);
        }else {
            viewHolder.workOrder_isOverdue_txt.setVisibility(View.INVISIBLE);
        }

        // A null or empty report path hides the button. Both branches set visibility, so a
        // recycled row never keeps the previous item's button state.
        if (item_position.getReportPath()!=null && !item_position.getReportPath().equals("")){
            viewHolder.workOrder_report_btn.setVisibility(View.VISIBLE);
            viewHolder.workOrder_report_btn.setOnClickListener(v -> {
                // Hands the report path over as "fileUrl" and the item name as "fileName".
                Intent intent = new Intent(mContext, ReportPDFReaderActivity.class);
                intent.putExtra("fileUrl",item_position.getReportPath());
                intent.putExtra("fileName",item_position.getName());
                mContext.startActivity(intent);
            });
        }else {
            viewHolder.workOrder_report_btn.setVisibility(View.GONE);
        }
    }
}
