/*
 * The response that OwnerInspectUserListPresenter parses for one owner: a list of inspection users
 * and three named roles, each given as an id, display name, account and picture. Only the
 * owner-leading role also has a phone. All fields are read-only after parsing.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnerInspectUserData {
    @SerializedName("vmOwnerInspectionUsers")
    List<InspectUserBaen> vmOwnerInspectionUsers;
    @SerializedName("legalPerson_Id")
    String legalPerson_Id = "";
    @SerializedName("legalPersonShow")
    String legalPersonShow = "";
    @SerializedName("legalPersonAccount")
    String legalPersonAccount = "";
    @SerializedName("legalPersonPic")
    String legalPersonPic = "";

    /**
     * The safety manager's picture key ends in "UserPic", while the legal person's ends in "Pic",
     * so each key has to match the server exactly.
     */
    @SerializedName("fireSafetyManager_Id")
    String fireSafetyManager_Id = "";
    @SerializedName("fireSafetyManagerShow")
    String fireSafetyManagerShow = "";
    @SerializedName("fireSafetyManagerAccount")
    String fireSafetyManagerAccount = "";
    @SerializedName("fireSafetyManagerUserPic")
    String fireSafetyManagerUserPic = "";

    /**
     * The leading user's account key is "ownerLeadingAccount", without "User", unlike its id and
     * picture keys.
     */
    @SerializedName("ownerLeadingUser_Id")
    String ownerLeadingUser_Id = "";
    @SerializedName("ownerLeadingUserShow")
    String ownerLeadingUserShow = "";
    @SerializedName("ownerLeadingAccount")
    String ownerLeadingAccount = "";
    @SerializedName("ownerLeadingUserPic")
    String ownerLeadingUserPic = "";
    /**
     * This is the only role with a phone number in this response.
     */
    @SerializedName("ownerLeadingTel")
    String ownerLeadingTel = "";
    public String getLegalPerson_Id() {
        return legalPerson_Id;
    }

    public String getLegalPersonShow() {
        return legalPersonShow;
    }

    public String getLegalPersonAccount() {
        return legalPersonAccount;
    }

    public String getLegalPersonPic() {
        return legalPersonPic;
    }

    public String getFireSafetyManager_Id() {
        return fireSafetyManager_Id;
    }

    public String getFireSafetyManagerShow() {
        return fireSafetyManagerShow;
    }

    public String getFireSafetyManagerAccount() {
        return fireSafetyManagerAccount;
    }

    public String getFireSafetyManagerUserPic() {
        return fireSafetyManagerUserPic;
    }

    public String getOwnerLeadingUser_Id() {
        return ownerLeadingUser_Id;
    }

    public String getOwnerLeadingUserShow() {
        return ownerLeadingUserShow;
    }

    public String getOwnerLeadingAccount() {
        return ownerLeadingAccount;
    }

    public String getOwnerLeadingUserPic() {
        return ownerLeadingUserPic;
    }

    public String getOwnerLeadingTel() {
        return ownerLeadingTel;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<InspectUserBaen> getVmOwnerInspectionUsers() {
        return vmOwnerInspectionUsers;
    }
}
