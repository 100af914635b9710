/*
 * Binds FireSafetyItemBean entries from the inherited list into rows of fire_safety_list_item,
 * filling name, status text and colour, unit, end time and owner. Tapping a row forwards the
 * bean's id to OnItemClickListener. The report button appears only when the bean has a non-empty
 * report path; it starts ReportPDFReaderActivity directly, passing that path and the bean's name
 * as extras. Inflating and binding rows happen in createView and convert, which override
 * BaseAdapter.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;

public class FireSafetyAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireSafetyAdapter(Context context) {
        super(context);
    }

    /**
     * Passes keyword and isOffLine unchanged to BaseAdapter; this class never reads them itself.
     */
    public FireSafetyAdapter(Context context, String keyword, boolean isOffLine) {
        super(context, keyword, isOffLine);
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_safety_list_item, parent, false);
        FireSafetyViewHolder viewHolder = new FireSafetyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        FireSafetyViewHolder fireSafetyViewHolder = (FireSafetyViewHolder) holder;
        // The cast assumes each entry in the base list is a FireSafetyItemBean; any other type
        // throws ClassCastException here.
        FireSafetyItemBean fireSafetyItemBean = (FireSafetyItemBean) list.get(position);


        // The icon is reset to the default drawable on each bind, so a recycled row does not keep
        // an earlier image.
        fireSafetyViewHolder.fireSafety_img.setImageResource(R.drawable.icon_fire_safety_default);
        fireSafetyViewHolder.fireSafety_name_txt.setText(fireSafetyItemBean.getName());
        fireSafetyViewHolder.fireSafety_state_txt.setText(fireSafetyItemBean.getFireInspectionThemeStatusShow());
        // getFireInspectionThemeStatusColor must return a colour resource id, not a packed colour
        // value, because the result is resolved through getResources().getColor.
        fireSafetyViewHolder.fireSafety_state_txt.setTextColor(mContext.getResources().getColor(fireSafetyItemBean.getFireInspectionThemeStatusColor()));
        fireSafetyViewHolder.fireSafety_checkUnit_txt.setText(fireSafetyItemBean.getProjectShow());
        fireSafetyViewHolder.fireSafety_endTime_txt.setText(fireSafetyItemBean.getEndTimeShow());
        fireSafetyViewHolder.fireSafety_owner_txt.setText(fireSafetyItemBean.getUserShow());

        // Only the id leaves the adapter; with no listener set, the tap is ignored.
        fireSafetyViewHolder.fireSafety_item_layout.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(fireSafetyItemBean.getId());
            }
        });

        // Both null and the empty string count as no report. When the button is hidden, a listener
        // set by an earlier bind stays attached but cannot be tapped while the button is GONE.
        if (fireSafetyItemBean.getReportPath() != null && !fireSafetyItemBean.getReportPath().equals("")) {
            fireSafetyViewHolder.fireSafety_report_btn.setVisibility(View.VISIBLE);

            fireSafetyViewHolder.fireSafety_report_btn.setOnClickListener(view -> {
                // The reader receives the report path under "fileUrl" and the row name under
                // "fileName". It is started from mContext, whatever context the constructor
                // received.
                Intent intent = new Intent(mContext, ReportPDFReaderActivity.class);
                intent.putExtra("fileUrl", fireSafetyItemBean.getReportPath());
                intent.putExtra("fileName", fireSafetyItemBean.getName());
                mContext.startActivity(intent);
            });

        } else {
            fireSafetyViewHolder.fireSafety_report_btn.setVisibility(View.GONE);
        }

    }


    public class FireSafetyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout fireSafety_item_layout;
        ImageView fireSafety_img;
        TextView fireSafety_name_txt;
        TextView fireSafety_state_txt;
        TextView fireSafety_checkUnit_txt;
        TextView fireSafety_endTime_txt;
        TextView fireSafety_owner_txt;
        Button fireSafety_report_btn;

        public FireSafetyViewHolder(View itemView) {
            super(itemView);
            fireSafety_item_layout = itemView.findViewById(R.id.fireSafety_item_layout);
            fireSafety_img = (ImageView) itemView.findViewById(R.id.fireSafety_img);
            fireSafety_name_txt = (TextView) itemView.findViewById(R.id.fireSafety_name_txt);
            fireSafety_state_txt = (TextView) itemView.findViewById(R.id.fireSafety_state_txt);
            fireSafety_checkUnit_txt = (TextView) itemView.findViewById(R.id.fireSafety_checkUnit_txt);
            fireSafety_endTime_txt = (TextView) itemView.findViewById(R.id.fireSafety_endTime_txt);
            fireSafety_owner_txt = (TextView) itemView.findViewById(R.id.fireSafety_owner_txt);
            fireSafety_report_btn = itemView.findViewById(R.id.fireSafety_report_btn);

        }
    }
}
