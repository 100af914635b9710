/*
 * Builds the parameters for fetching one piece of equipment's check items within one inspection
 * task.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetInspectTaskEquipCheckItem_PostCmd extends BaseCmd {
    String taskId;
    String equipId;

    public GetInspectTaskEquipCheckItem_PostCmd(String taskId, String equipId) {
        this.taskId = taskId;
        this.equipId = equipId;
    }

    @Override
    public Map getRequestMap() {
        // The keys use an underscore form, inspectionTask_Id and inspectionEquipment_Id, which
        // differs from the field names.
        map.put("inspectionTask_Id", taskId);
        map.put("inspectionEquipment_Id", equipId);
        return map;
    }
}
