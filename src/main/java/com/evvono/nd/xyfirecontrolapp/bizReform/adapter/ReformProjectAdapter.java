/*
 * Shows rectification project summaries in a RecyclerView. createView inflates one row layout, and
 * convert fills it from the ReformListItemBean at the position in the inherited list. Tapping a
 * row passes the item id to the listener set by setOnItemClickListener. A report button appears
 * only for items with a report path, and opens ReportPDFReaderActivity with that path and with the
 * theme as the file name.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class ReformProjectAdapter extends BaseAdapter {

    /**
     * Null until the setter is called; row taps do nothing in the meantime.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ReformProjectAdapter(Context context) {
        super(context);
    }

    /**
     * Passes emptyTip and emptyEnable straight to the base constructor, which decides how they are
     * used.
     */
    public ReformProjectAdapter(Context context, String emptyTip, boolean emptyEnable) {
        super(context, emptyTip, emptyEnable);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reform_project_list_item, parent, false);
        return new PrjItemViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final PrjItemViewHolder viewHolder = (PrjItemViewHolder) holder;
        ReformListItemBean reformListItemBean = (ReformListItemBean) list.get(position);

        // Glide loads into the round image view and falls back to the default reform drawable when
        // the load fails.
        Glide.with(mContext)
                .load(NDApiUitls.BaseUrl)
                .error(R.drawable.icon_default_reform)
                .into((viewHolder.reformPrj_img));
        viewHolder.reformPrj_theme_txt.setText(reformListItemBean.getTheme());
        viewHolder.reformPrj_name_txt.setText(reformListItemBean.getProjectShow());
        viewHolder.reformPrj_state_txt.setText(reformListItemBean.getStatusShow());
        // getStatusColor must return a colour resource id, since it is resolved through
        // getResources().getColor.
        viewHolder.reformPrj_state_txt.setTextColor(mContext.getResources().getColor(reformListItemBean.getStatusColor()));
        viewHolder.reformPrj_No_txt.setText(reformListItemBean.getNo());
        viewHolder.reformPrj_owner_txt.setText(reformListItemBean.getOperatorShow());
        viewHolder.reformPrj_time_txt.setText(reformListItemBean.getInputTimeShow());
        viewHolder.reformPrj_item_layout.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                // Sends the id of the bean captured for this position, and only when a listener
                // has been set.
                onItemClickListener.onItemClick(reformListItemBean.getId());
            }
        });


        // Both null and empty report paths hide the button. The explicit GONE in the else branch
        // matters because RecyclerView can reuse this holder for an item that has no report.
        if (reformListItemBean.getReportPath() != null && !reformListItemBean.getReportPath().equals("")){
            viewHolder.reform_report_btn.setVisibility(View.VISIBLE);
            viewHolder.reform_report_btn.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ReportPDFReaderActivity.class);
                // The activity receives the report path under the key fileUrl and the theme under
                // fileName.
                intent.putExtra("fileUrl", reformListItemBean.getReportPath());
                intent.putExtra("fileName", reformListItemBean.getTheme());
                mContext.startActivity(intent);
            });
        }else {
            viewHolder.reform_report_btn.setVisibility(View.GONE);
        }


    }

    /**
     * Callback that receives the id of the tapped project row.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    /**
     * Caches the row's views, looked up once by id, including the report button whose visibility
     * convert sets for each item.
     */
    public class PrjItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout reformPrj_item_layout;
        CircleImageView reformPrj_img;
        TextView reformPrj_theme_txt, reformPrj_name_txt, reformPrj_state_txt, reformPrj_No_txt, reformPrj_owner_txt, reformPrj_time_txt;

        Button reform_report_btn;

        public PrjItemViewHolder(@NonNull View itemView) {
            super(itemView);
            reformPrj_item_layout = itemView.findViewById(R.id.reformPrj_item_layout);
            reformPrj_img = itemView.findViewById(R.id.reformPrj_img);
            reformPrj_theme_txt = itemView.findViewById(R.id.reformPrj_theme_txt);
            reformPrj_name_txt = itemView.findViewById(R.id.reformPrj_name_txt);
            reformPrj_state_txt = itemView.findViewById(R.id.reformPrj_state_txt);
            reformPrj_No_txt = itemView.findViewById(R.id.reformPrj_No_txt);
            reformPrj_owner_txt = itemView.findViewById(R.id.reformPrj_owner_txt);
            reformPrj_time_txt = itemView.findViewById(R.id.reformPrj_time_txt);
            reform_report_btn = itemView.findViewById(R.id.reform_report_btn);
        }
    }
}
