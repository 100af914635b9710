/*
 * Maps a clicked push message to the detail screen for its business type and starts that screen.
 * The message's pushDataType selects the target activity and the extras it receives: for most
 * types the business id under a key specific to that screen, and for system messages the project
 * id. Messages with no type, or with a type not listed, start nothing.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.util;

import android.content.Context;
import android.content.Intent;

import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgType;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;

/**
 * 点击推送消息：按消息的业务类型打开对应的页面
 */
public class PushMsgUtils {

    public static void onPushMsgClick(Context context, PushMsgBean msgBean) {
        // 没有业务类型的消息（如新闻公告）不跳转
        if (msgBean == null || msgBean.getPushDataType() == null) {
            return;
        }
        Intent intent;
        // Any type not matched by a case reaches default and returns, so unknown types are ignored
        // just like null ones.
        switch (msgBean.getPushDataType()) {
            case PushMsgType.WORKORDER://工单
                intent = new Intent(context, WorkOrderDetailsActivity.class);
                intent.putExtra("workOrderId", msgBean.getBusinessId());
                break;
            case PushMsgType.FIRESAFETY://消防安全
                intent = new Intent(context, FireSafetyDetailsActivity.class);
                intent.putExtra("fireSafetId", msgBean.getBusinessId());
                break;
            case PushMsgType.REFORM://整改
                intent = new Intent(context, ReformDetailsActivity.class);
                intent.putExtra("reformId", msgBean.getBusinessId());
                break;
            case PushMsgType.MAINTENANCEINSPECT://保养巡检
                // Maintenance and owner inspections open the same list screen; only the
                // isMaintenance flag tells them apart.
                intent = new Intent(context, InspectTypeListActivity.class);
                intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                intent.putExtra("isMaintenance", true);
                break;
            case PushMsgType.OWNERINSPECT://绩效巡检
                intent = new Intent(context, InspectTypeListActivity.class);
                intent.putExtra("inspectTaskId", msgBean.getBusinessId());
                intent.putExtra("isMaintenance", false);
                break;
            case PushMsgType.SYSTEM://系统点位
                // The only case that passes the project id instead of the business id.
                intent = new Intent(context, SystemListActivity.class);
                intent.putExtra("projectId", msgBean.getProjectId());
                break;
            default:
                return;
        }
        // Reached only after a case has assigned intent, because every other path has already
        // returned.
        context.startActivity(intent);
    }
}
