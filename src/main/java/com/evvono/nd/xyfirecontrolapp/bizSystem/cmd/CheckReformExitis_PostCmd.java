/*
 * Carries one ID into the inherited request map under the key "id"; getRequestMap puts it into
 * that map and returns it.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * @Description: 判断此标签是否存在整改中项目
 */
public class CheckReformExitis_PostCmd extends BaseCmd {
    private String id = "";//标签ID

    public CheckReformExitis_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
