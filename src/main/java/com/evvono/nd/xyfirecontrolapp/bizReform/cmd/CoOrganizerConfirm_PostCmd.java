/*
 * Turns a CoOrganinzerConfirmBean into the request map of a POST command.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CoOrganinzerConfirmBean;

import java.util.HashMap;
import java.util.Map;

public class CoOrganizerConfirm_PostCmd extends BaseCmd {
    CoOrganinzerConfirmBean coOrganinzerConfirmBean;

    public CoOrganizerConfirm_PostCmd(CoOrganinzerConfirmBean coOrganinzerConfirmBean) {
        this.coOrganinzerConfirmBean = coOrganinzerConfirmBean;
    }

    @Override
    public Map getRequestMap() {
        // Round-trips the bean through JSON with the inherited gson, so the map keys are the
        // bean's JSON field names.
        return gson.fromJson(gson.toJson(coOrganinzerConfirmBean), HashMap.class);
    }
}
