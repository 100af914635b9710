/*
 * Supplies rows for a list of system events: createView inflates cstatistics_sys_event_list_item
 * and wraps it in CReportSysEventViewHolder, and convert is the per-position binding hook
 * inherited from BaseAdapter.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;

public class CStatisticsSysEventAdapter extends BaseAdapter {
    public CStatisticsSysEventAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout parameters still apply.
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cstatistics_sys_event_list_item, parent,false);
        CReportSysEventViewHolder viewHolder = new CReportSysEventViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
    }

    public class CReportSysEventViewHolder extends RecyclerView.ViewHolder{
        ImageView creport_sys_img;
        TextView creport_sysName_txt,creport_address_txt,creport_alarmNum_txt;
        public CReportSysEventViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
