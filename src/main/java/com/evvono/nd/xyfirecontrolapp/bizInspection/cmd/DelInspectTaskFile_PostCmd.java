/*
 * Builds the parameters for deleting an inspection file by its guid, and tags every request with
 * the inspection file business type.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.util.FileBusinessType;

import java.util.Map;

public class DelInspectTaskFile_PostCmd extends BaseCmd {
    String guid = "";
    /**
     * This value is the same for every instance; the constructor sets only guid, so its "" default
     * is always replaced by the argument.
     */
    int fileBusinessType = FileBusinessType.INSPECT;

    public DelInspectTaskFile_PostCmd(String guid) {
        this.guid = guid;
    }

    @Override
    public Map getRequestMap() {
        map.put("guid", guid);
        map.put("fileBusinessType", fileBusinessType);
        return map;
    }
}
