/*
 * Renders the operation-record timeline of one work order, one WorkOrderDetailsOpRecordBean per
 * row, using the list and context from BaseAdapter. convert shows the common fields of every
 * record, then turns extra blocks on or off by op type: a receiver block for 10, a hand-over line
 * for 12, a map image and arrival time for 20 with files, and a hang-up duration for 40. Records
 * of any other type that have files get an image grid. Phone and map taps go to optional listeners
 * set by the host. Vertical connector lines are sized to the row height after layout, and the last
 * row gets only the upper line.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsOpRecordBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderExecutorLocationBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class WorkOrderDetalisAdapter extends BaseAdapter {
    /**
     * Receives the phone string of whichever number was tapped, either the record's user or its
     * recipient.
     */
    public interface OnItemPhoneClickListener{
        void onItemPhoneClick(String phoneNo);
    }

    public interface OnMapImgClickListener{
        /**
         * Receives the record's start location and its formatted estimated arrival time.
         */
        void onMapImgClickListener(WorkOrderExecutorLocationBean startLocation, String estimatedArrivalTime);
    }

    private OnItemPhoneClickListener onItemPhoneClickListener;
    private OnMapImgClickListener onMapImgClickListener;

    public void setOnItemPhoneClickListener(OnItemPhoneClickListener onItemPhoneClickListener) {
        this.onItemPhoneClickListener = onItemPhoneClickListener;
    }

    public void setOnMapImgClickListener(OnMapImgClickListener onMapImgClickListener) {
        this.onMapImgClickListener = onMapImgClickListener;
    }


    /**
     * Inner class, so it can read the adapter's mContext. Each holder builds its own 4-column grid
     * and ShowImgAdapter once, so convert only has to swap the image list.
     */
    public class WorkOrderDetailsViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout workDetails_layout;
        View workDetails_upline_view;
        View workDetails_downline_view;
        TextView workDetails_name_txt;
        TextView workDetails_time_txt;
        TextView workDetails_link_txt;
        TextView workDetails_linkPhone_txt;
        LinearLayout workDetails_receive_layout;
        TextView workDetails_receiver_txt;
        TextView workDetails_receiverPhone_txt;
        LinearLayout workDetails_remove_layout;
        TextView workDetails_remove_txt;
        TextView workDetails_estimateTime_txt;
        TextView workDetails_holdTime_txt;
        TextView workDetails_event_txt;
        ImageView workDetails_map_img;
        LinearLayout workDetails_img_layout;
        RecyclerView workDetails_img_recycler;
        ShowImgAdapter workOrderImgAdapter;

        public WorkOrderDetailsViewHolder(@NonNull View workOrderDetailsItemView) {
            super(workOrderDetailsItemView);
            workDetails_layout = (RelativeLayout)workOrderDetailsItemView.findViewById(R.id.workDetails_layout);
            workDetails_upline_view = (View)workOrderDetailsItemView.findViewById(R.id.workDetails_upline_view);
            workDetails_downline_view = (View)workOrderDetailsItemView.findViewById(R.id.workDetails_downline_view);
            workDetails_name_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_name_txt);
            workDetails_time_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_time_txt);
            workDetails_link_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_link_txt);
            workDetails_linkPhone_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_linkPhone_txt);
            workDetails_receive_layout = (LinearLayout)workOrderDetailsItemView.findViewById(R.id.workDetails_receive_layout);
            workDetails_receiver_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_receiver_txt);
            workDetails_receiverPhone_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_receiverPhone_txt);
            workDetails_remove_layout = (LinearLayout)workOrderDetailsItemView.findViewById(R.id.workDetails_remove_layout);
            workDetails_remove_txt = (TextView) workOrderDetailsItemView.findViewById(R.id.workDetails_remove_txt);
            workDetails_estimateTime_txt = (TextView) workOrderDetailsItemView.findViewById(R.id.workDetails_estimateTime_txt);
            workDetails_holdTime_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_holdTime_txt);
            workDetails_event_txt = (TextView)workOrderDetailsItemView.findViewById(R.id.workDetails_event_txt);
            workDetails_map_img = (ImageView)workOrderDetailsItemView.findViewById(R.id.workDetails_map_img);
            workDetails_img_layout = (LinearLayout)workOrderDetailsItemView.findViewById(R.id.workDetails_img_layout);
            workDetails_img_recycler = (RecyclerView) workOrderDetailsItemView.findViewById(R.id.workDetails_img_recycler);
            workDetails_img_recycler.setLayoutManager(new GridLayoutManager(mContext,4));
            workOrderImgAdapter = new ShowImgAdapter(mContext);
            workDetails_img_recycler.setAdapter(workOrderImgAdapter);
        }
    }
    public WorkOrderDetalisAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_order_detalis_list_item,parent,false);
        return new WorkOrderDetailsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final RecyclerView.ViewHolder holder, final int position) {
        final WorkOrderDetailsViewHolder viewHolder = (WorkOrderDetailsViewHolder) holder;
        // Keeps RecyclerView from handing this holder to another position. The listeners,
        // visibility and line height set below therefore stay with this one row.
        viewHolder.setIsRecyclable(false);
        WorkOrderDetailsOpRecordBean item_position = (WorkOrderDetailsOpRecordBean)list.get(position);
        viewHolder.workDetails_name_txt.setText(item_position.getName()); //日志名称
        viewHolder.workDetails_time_txt.setText(item_position.getInputTimeShow());//输入日期
        // Joins the op-type text and the user name with no separator between them.
        viewHolder.workDetails_link_txt.setText(item_position.getOpTypeStr() + item_position.getUser_Name());
        viewHolder.workDetails_linkPhone_txt.setText(item_position.getUser_Tel());
        viewHolder.workDetails_linkPhone_txt.setOnClickListener(v -> {
            if (onItemPhoneClickListener!=null){
                onItemPhoneClickListener.onItemPhoneClick(item_position.getUser_Tel());
            }
        });
        viewHolder.workDetails_event_txt.setText("情况说明: "+item_position.getDescription());

        // Each optional block sets visibility in both branches, so it is hidden whenever the op
        // type does not match. For type 10 the phone tap reports the recipient's number, not the
        // user's.
        if (item_position.getOpType() == 10){
            viewHolder.workDetails_receive_layout.setVisibility(View.VISIBLE);
            viewHolder.workDetails_receiver_txt.setText("维保人："+item_position.getRecipientUser_Name());//维保人
            viewHolder.workDetails_receiverPhone_txt.setText(item_position.getRecipientUser_Tel());//维保人电话
            viewHolder.workDetails_receiverPhone_txt.setOnClickListener(v -> {
                if (onItemPhoneClickListener!=null){
                    onItemPhoneClickListener.onItemPhoneClick(item_position.getRecipientUser_Tel());
                }
            });
        }else {
            viewHolder.workDetails_receive_layout.setVisibility(View.GONE);
        }

        if (item_position.getOpType() == 12){
            viewHolder.workDetails_remove_layout.setVisibility(View.VISIBLE);//移交
            // Builds the text from the user name and the recipient name of the same record.
            viewHolder.workDetails_remove_txt.setText("由 "+item_position.getUser_Name()+" 移交给 "+item_position.getRecipientUser_Name());
        }else {
            viewHolder.workDetails_remove_layout.setVisibility(View.GONE);
        }

        // Needs type 20 and a non-empty file list. Type 20 with no files hides both the map and
        // the arrival time, the same as any other type.
        if (item_position.getOpType() == 20 && item_position.getFileList()!=null && item_position.getFileList().size()>0){
            //到达时显示起点地图及预计到场时间
            viewHolder.workDetails_map_img.setVisibility(View.VISIBLE);
            viewHolder.workDetails_estimateTime_txt.setVisibility(View.VISIBLE);
            // Only the first file entry is used. It is appended to NDApiUitls.BaseUrl as it is.
            String url = NDApiUitls.BaseUrl+item_position.getFileList().get(0);
            // Glide loads the image asynchronously and sets it on the ImageView once it is ready.
            Glide.with(mContext).load(url).into(viewHolder.workDetails_map_img);

            viewHolder.workDetails_map_img.setOnClickListener(v -> {
                if (onMapImgClickListener!=null){
                    onMapImgClickListener.onMapImgClickListener(item_position.getStartLocation(),item_position.getEstimatedArrivalTimeShow());
                }
            });
            viewHolder.workDetails_estimateTime_txt.setText("预计到场时间："+item_position.getEstimatedArrivalTimeShow());
        }else {
            viewHolder.workDetails_estimateTime_txt.setVisibility(View.GONE);
            viewHolder.workDetails_map_img.setVisibility(View.GONE);
        }

        if (item_position.getOpType() == 40){
            viewHolder.workDetails_holdTime_txt.setVisibility(View.VISIBLE);
            // Prints the hang-up value followed by the 天 suffix.
            viewHolder.workDetails_holdTime_txt.setText("挂起时间："+item_position.getHangUpTimpe()+"天");
        }else {
            viewHolder.workDetails_holdTime_txt.setVisibility(View.GONE);
        }

        // The `!= 20` test keeps type 20 files out of the grid. For example, a type 20 record with
        // three files shows file 0 as the map, hides the grid, and does not show files 1 and 2 at
        // all.
        if (item_position.getFileList()!=null && item_position.getFileList().size()>0 && item_position.getOpType() != 20){
            viewHolder.workDetails_img_layout.setVisibility(View.VISIBLE);
            viewHolder.workOrderImgAdapter.updateImgList(item_position.getFileList());
        }else {
            viewHolder.workDetails_img_layout.setVisibility(View.GONE);
        }

        // The last row shows only the upper connector. Every other row shows the lower connector,
        // whose height is set below.
        if (position == list.size()-1){
            viewHolder.workDetails_downline_view.setVisibility(View.GONE);
            viewHolder.workDetails_upline_view.setVisibility(View.VISIBLE);
        }else {
            viewHolder.workDetails_upline_view.setVisibility(View.GONE);
            viewHolder.workDetails_downline_view.setVisibility(View.VISIBLE);
            // measure(0,0) passes MeasureSpec.UNSPECIFIED for both dimensions, so the row reports
            // its natural size before it is attached. The final height is read again in the
            // listener, after real layout.
            viewHolder.workDetails_layout.measure(0,0);
            // After layout, copies the row layout's measured height into the lower line's height
            // so the line spans the whole row. It then asks to unregister itself so later layout
            // passes do not repeat the copy.
            viewHolder.workDetails_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.workDetails_downline_view.getLayoutParams();
                    params.height = viewHolder.workDetails_layout.getMeasuredHeight();
                    viewHolder.workDetails_downline_view.setLayoutParams(params);
                    viewHolder.workDetails_downline_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }
}
