/*
 * Carries one user id for a create-task request; setId writes user_Id, which is sent under the key
 * "user_Id".
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

/*
 *描述:创建巡检任务巡检人员请求实体类
 */
public class CreatInspectUserBean {

    @SerializedName("user_Id")
    String user_Id = "";

    public void setId(String user_Id) {
        this.user_Id = user_Id;
    }
}
