/*
 * Builds the owner menu request: getRequestMap adds the stored role id and two fixed values,
 * menuType 20 and isAll false, to the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetOwnerMainMenu_PostCmd extends BaseCmd {
    String roleId="";
    /**
     * menuType	int
     * 菜单类型，原方法没写明，程序工作台及业主medel为20
     *
     * isAll	boolean
     * 是，当前按钮权限，都为否
     *
     * roleId	string
     * 当前查看菜单权限的用户组ID
     */
    public GetOwnerMainMenu_PostCmd(String roleId) {
        this.roleId=roleId;
    }

    @Override
    public Map getRequestMap() {
        map.put("menuType",20);
        map.put("roleId",roleId);
        map.put("isAll",false);
        return map;
    }
}
