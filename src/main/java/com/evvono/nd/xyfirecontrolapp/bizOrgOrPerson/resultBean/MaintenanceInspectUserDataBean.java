/*
 * A response that names one liable maintenance person and lists the maintenance inspection users.
 * It is read-only once Gson fills it, since it has getters but no setters.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceInspectUserDataBean {
    @SerializedName("vmMaintenanceInspectionUsers")
    List<InspectUserBaen> vmMaintenanceInspectionUsers;
    @SerializedName("maintenanceLiableId")
    String maintenanceLiableId = "";
    @SerializedName("maintenanceLiableAccount")
    String maintenanceLiableAccount = "";
    @SerializedName("maintenanceLiableName")
    String maintenanceLiableName = "";
    @SerializedName("maintenanceLiableUserPic")
    String maintenanceLiableUserPic = "";
    @SerializedName("tel")
    String tel = "";


    public String getMaintenanceLiableId() {
        return maintenanceLiableId;
    }

    public String getMaintenanceLiableAccount() {
        return maintenanceLiableAccount;
    }

    public String getMaintenanceLiableName() {
        return maintenanceLiableName;
    }

    public String getMaintenanceLiableUserPic() {
        return maintenanceLiableUserPic;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns the stored list itself, so any change a caller makes also shows in this bean.
     */
    public List<InspectUserBaen> getVmMaintenanceInspectionUsers() {
        return vmMaintenanceInspectionUsers;
    }
}
