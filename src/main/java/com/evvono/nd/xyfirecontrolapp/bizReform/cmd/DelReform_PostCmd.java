package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.List;
import java.util.Map;

/**
 * A POST command that sends a list of record ids.
 */
public class DelReform_PostCmd extends BaseCmd {
    List<String> ids;

    public DelReform_PostCmd(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public Map getRequestMap() {
        // The whole list goes in as one value under "ids", not as one entry per id.
        map.put("ids", ids);
        return map;
    }
}
