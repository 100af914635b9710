/*
 * Binds report entries to rows of a RecyclerView list: createView inflates one row layout and
 * wraps it in a holder that caches its child views, and convert fills that holder from the
 * WorkReportBean at the given position. Tapping a row opens ReportPDFReaderActivity for that
 * report, passing its file name and title as intent extras.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.resultBean.WorkReportBean;

public class WorkReportAdapter extends BaseAdapter {
    public WorkReportAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; attachToRoot is false because RecyclerView
        // adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_report_list_item, parent, false);
        WorkReportViewHolder vh = new WorkReportViewHolder(view);
        return vh;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        WorkReportViewHolder vh = (WorkReportViewHolder) holder;
        // The list given to this adapter must hold only WorkReportBean items, or this cast throws
        // ClassCastException.
        WorkReportBean bean = (WorkReportBean) list.get(position);

        vh.workReport_type_img.setImageResource(bean.getReportTypeIcon());
        vh.workReport_name_txt.setText(bean.getTitle());
        vh.workReport_pjtName_txt.setText(bean.getProjectShow());
        vh.workReport_No_txt.setText(bean.getCode());
        vh.workReport_time_txt.setText(bean.getInputTimeShow());

        // A new listener is set on each bind, so a recycled row opens the report it shows now
        // rather than the one bound to it before.
        vh.workReport_item_layout.setOnClickListener((v) -> {
            //查看报告PDF
            Intent intent = new Intent(mContext, ReportPDFReaderActivity.class);
            // The extra named fileUrl carries the bean's fileName and the extra named fileName
            // carries its title, so the receiving activity has to read them under these keys; no
            // new-task flag is added, so mContext must be an Activity context.
            intent.putExtra("fileUrl", bean.getFileName());
            intent.putExtra("fileName", bean.getTitle());
            mContext.startActivity(intent);
        });


    }


    /**
     * Looks up the row's six child views once when the row is inflated, so convert can set them
     * directly on every rebind.
     */
    public class WorkReportViewHolder extends RecyclerView.ViewHolder {
        LinearLayout workReport_item_layout;
        ImageView workReport_type_img;
        TextView workReport_name_txt, workReport_pjtName_txt, workReport_No_txt, workReport_time_txt;

        public WorkReportViewHolder(View view) {
            super(view);
            workReport_item_layout = view.findViewById(R.id.workReport_item_layout);
            workReport_type_img = view.findViewById(R.id.workReport_type_img);
            workReport_name_txt = view.findViewById(R.id.workReport_name_txt);
            workReport_pjtName_txt = view.findViewById(R.id.workReport_pjtName_txt);
            workReport_No_txt = view.findViewById(R.id.workReport_No_txt);
            workReport_time_txt = view.findViewById(R.id.workReport_time_txt);
        }
    }




}
