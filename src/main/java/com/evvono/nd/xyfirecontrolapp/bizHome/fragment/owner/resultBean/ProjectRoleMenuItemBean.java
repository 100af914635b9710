/*
 * Gson-mapped role entry that pairs a user identity type and its display name with the list of
 * menu items shown for that role.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectRoleMenuItemBean {

    @SerializedName("userIdentityType")
    int userIdentityType=0;

    @SerializedName("userIdentityTypeName")
    String userIdentityTypeName="";

    @SerializedName("menuTreeList")
    List<ProjectMenuItemBean> menuTreeList;

    /**
     * Turns the int into text by concatenation, e.g. 3 becomes "3"; a missing field gives "0".
     */
    public String getUserIdentityType() {
        return ""+userIdentityType;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    /**
     * Stays null, not empty, when the JSON has no menuTreeList.
     */
    public List<ProjectMenuItemBean> getMenuTreeList() {
        return menuTreeList;
    }

}
