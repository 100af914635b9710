/*
 * Fills the rows of a train list RecyclerView from the TrainListItemBean objects held in the
 * inherited list and styles each row by the item's numeric status. createView inflates a row into
 * a TrainViewHolder, which looks up its child views once. convert then sets the texts, the colour
 * and the icon. It shows the finish time only for status 2 and shows the report button only when
 * the report path is non-empty. A row tap calls the OnItemClickListener with the item's id; a
 * report tap opens ReportPDFReaderActivity.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;

public class TrainAdapter extends BaseAdapter {


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.train_list_item, parent, false);
        return new TrainViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on createView, which returns a TrainViewHolder.
        TrainViewHolder viewHolder = (TrainViewHolder) holder;

        // The list comes from BaseAdapter; an element that is not a TrainListItemBean throws
        // ClassCastException here.
        final TrainListItemBean itemBean = (TrainListItemBean) list.get(position);
        //隐藏已完成时间
        viewHolder.train_finishTime_layout.setVisibility(View.GONE);
        // The finish-time row is hidden first because holders are recycled, and only case 2 shows
        // it again. For example, a holder that last showed a finished item and is rebound to a
        // status-1 item ends up with the row hidden. A status other than 0, 1 or 2 matches no
        // case, so the holder keeps the colour and icon from its previous binding.
        switch (itemBean.getStatus()) {
            case 0://未开始
                viewHolder.train_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_cyan));
                viewHolder.train_state_img.setImageResource(R.drawable.icon_train_wait_start);
                break;
            case 1://进行中
                viewHolder.train_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_blue));
                viewHolder.train_state_img.setImageResource(R.drawable.icon_train_running);
                break;
            case 2://已完成
                //修改状态颜色为已完成时
                viewHolder.train_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
                //替换状态图标
                viewHolder.train_state_img.setImageResource(R.drawable.icon_train_finish);
                //显示已完成时间
                viewHolder.train_finishTime_layout.setVisibility(View.VISIBLE);
                // Set only in this case; in the other cases the hidden text keeps whatever it held
                // before.
                viewHolder.train_finishTime_txt.setText(itemBean.getFinishTimeStr());
                break;
        }
        // These texts are set for every status, so a recycled holder always shows current values.
        viewHolder.train_title_txt.setText(itemBean.getTrainingExerciseTheme());
        viewHolder.train_state_txt.setText(itemBean.getStatusShow());
        viewHolder.train_location_txt.setText(itemBean.getProjectShow());
        viewHolder.train_startTime_txt.setText(itemBean.getTrainingExerciseTimeStr());
        viewHolder.train_owner_txt.setText(itemBean.getOriginatorShow());

        //点击了条目的行为
        viewHolder.train_item_layout.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still applies; while it
            // is null, taps do nothing.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(itemBean.getId());
        });


        //演练报告下载按钮
        if (itemBean.getReportPath() != null && !itemBean.getReportPath().equals("")) {
            // Requires a non-null, non-empty path; otherwise the button is hidden in the else
            // branch.
            viewHolder.train_report_btn.setVisibility(View.VISIBLE);
            viewHolder.train_report_btn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ReportPDFReaderActivity.class);
                // The report path is passed as the file URL and the item's number as the file
                // name.
                intent.putExtra("fileUrl", itemBean.getReportPath());//从网络
                intent.putExtra("fileName", itemBean.getNo());
                mContext.startActivity(intent);
            });
        } else {
            viewHolder.train_report_btn.setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives only the item's id, not its position or the whole bean.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    private TrainAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(TrainAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class TrainViewHolder extends RecyclerView.ViewHolder {

        LinearLayout train_item_layout;
        CircleImageView train_state_img;
        TextView train_title_txt,
                train_state_txt,
                train_location_txt,
                train_startTime_txt,
                train_owner_txt,
                train_finishTime_txt;
        Button train_report_btn;
        LinearLayout train_finishTime_layout;

        /**
         * Child views are looked up once per holder, so convert does no findViewById calls when
         * rebinding.
         */
        public TrainViewHolder(View itemView) {
            super(itemView);
            train_item_layout = itemView.findViewById(R.id.train_item_layout);//条目布局
            train_state_img = itemView.findViewById(R.id.train_state_img);//状态图标
            train_title_txt = itemView.findViewById(R.id.train_title_txt);//标题
            train_state_txt = itemView.findViewById(R.id.train_state_txt);//状态文字
            train_location_txt = itemView.findViewById(R.id.train_location_txt);//演练地点
            train_startTime_txt = itemView.findViewById(R.id.train_startTime_txt);//开始时间
            train_owner_txt = itemView.findViewById(R.id.train_owner_txt);//拟定人
            train_finishTime_layout = itemView.findViewById(R.id.train_finishTime_layout);//已完成时间布局
            train_finishTime_txt = itemView.findViewById(R.id.train_finishTime_txt);//已完成时间文字
            train_report_btn = itemView.findViewById(R.id.train_report_btn);//演练报告下载按钮
        }
    }

    /**
     * Both constructors only forward to BaseAdapter, which keeps the context used for resources
     * and for starting activities.
     */
    public TrainAdapter(Context context) {
        super(context);
    }

    public TrainAdapter(Context context, String method, boolean needReq) {
        super(context, method, needReq);
    }
}
