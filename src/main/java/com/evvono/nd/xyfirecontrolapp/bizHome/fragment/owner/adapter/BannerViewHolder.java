/*
 * Shows one real-time alarm per page of an MZBanner carousel on the home screen. createView
 * inflates the page layout and keeps its four text views in fields. onBind then fills those same
 * fields from a RealAlarmBean, so createView must have run on an instance before onBind is called
 * on it.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 首页，实时告警，轮播
 */

public class BannerViewHolder implements MZViewHolder<RealAlarmBean> {
    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.main_real_alarm_baaner_layout, null);
        // Cached here so onBind can write to them without looking them up again; they stay null
        // until createView runs.
        real_alarm_name_txt = view.findViewById(R.id.real_alarm_name_txt);
        real_alarm_eventType_txt = view.findViewById(R.id.real_alarm_eventType_txt);
        real_alarm_msg_txt = view.findViewById(R.id.real_alarm_msg_txt);
        real_alarm_time_txt = view.findViewById(R.id.real_alarm_time_txt);

        return view;
    }
    TextView real_alarm_name_txt;
    TextView real_alarm_eventType_txt;
    TextView real_alarm_msg_txt;
    TextView real_alarm_time_txt;

    @Override
    public void onBind(Context context, int position, RealAlarmBean data) {
        // 数据绑定
        real_alarm_name_txt.setText(data.getAllName());
        real_alarm_eventType_txt.setText(data.getAlarmTypeStr());
        // getAlarmEventTypeColor is used as a color resource id, and the same color tints both the
        // type label and the message.
        real_alarm_eventType_txt.setTextColor(context.getResources().getColor(data.getAlarmEventTypeColor()));
        real_alarm_msg_txt.setText(data.getMsg());
        real_alarm_msg_txt.setTextColor(context.getResources().getColor(data.getAlarmEventTypeColor()));
        real_alarm_time_txt.setText(DateChoiceUtils.getTimeTeampHms(data.getAt()));
    }
}
