/*
 * Gson-mapped node of a role's menu tree; every string defaults to empty and level to zero when
 * the JSON omits them.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean;

import com.google.gson.annotations.SerializedName;

public class ProjectMenuItemBean {

    /**
     * The JSON key userIdentityType fills this field, so getParentId returns that value rather
     * than anything read from a key named parentId.
     */
    @SerializedName("userIdentityType")
    String parentId="";

    @SerializedName("url")
    String url="";

    @SerializedName("icon")
    String icon="";

    @SerializedName("level")
    int level = 0;

    @SerializedName("name")
    String name="";

    @SerializedName("id")
    String id="";

    public String getParentId() {
        return parentId;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
