/*
 * Sends one id, stored at construction, as the only parameter for the equipment class list. It is
 * put under the key "id" in the inherited map field.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetEquipClassList_PostCmd extends BaseCmd {

    private String id;

    public GetEquipClassList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {

        map.put("id", id);
        return map;
    }
}
