/*
 * Answers permission questions for the logged-in user. Each check reads the stored user id or
 * project role code from a shared PreferencesService and compares it with NDRole codes.
 * LoginUserType maps a given role into one of three visibility groups: maintenance, owner or
 * everyone. Most checks are switches over the current project role; two compare the stored user id
 * with a given id.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;

public class NDPermission {
    /**
     * 所有人
     */
    public static final String ADMINISTRATORS = "1000";
    /**
     * 维保单位人员控制
     */
    public static final String INSPECTER = "10";

    /**
     * 业主单位人员控制
     */
    public static final String OWNER = "20";

    /**
     * One shared instance, built when the class loads, serves every check below.
     */
    private static PreferencesService preferen = new PreferencesService();


    //判断当前用户是否可对该对象进行操作
    public static boolean isLoginUserCanOperation(String userId) {
        // A null userId argument just gives false, because it is passed into equals.
        if (preferen.getLoginUserId().equals(userId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Codes from 100 to 120 map to "10" and codes from 200 to 230 map to "20". Admin (1100) and
     * any unknown code fall through to "1000"; a null role throws on the first equals.
     */
    public static String LoginUserType(String loginUserRole) {
        String LoginUserType;
        if (loginUserRole.equals(NDRole.MaintenanceLegalPerson) || loginUserRole.equals(NDRole.MaintenanceProjectLeader) ||
                loginUserRole.equals(NDRole.MaintenanceProjectPerson) || loginUserRole.equals(NDRole.MaintenanceSiteLeader) ||
                loginUserRole.equals(NDRole.MaintenanceTechnicalDirector) || loginUserRole.equals(NDRole.MaintenanceAdministration) ||
                loginUserRole.equals(NDRole.MaintenanceDepartmentHead) || loginUserRole.equals(NDRole.MaintenanceInspectPerson)) {

            LoginUserType = INSPECTER;
        } else if (loginUserRole.equals(NDRole.OwnerLegalPerson) || loginUserRole.equals(NDRole.OwnerManagers) ||
                loginUserRole.equals(NDRole.OwnerProjectPerson) || loginUserRole.equals(NDRole.OwnerSecurityAdministrator) ||
                loginUserRole.equals(NDRole.OwnerInspectManager) || loginUserRole.equals(NDRole.OwnerInspectPerson)) {
            LoginUserType = OWNER;
        } else {
            //不属于维保也不属于业主 就为管理员 可以看到所有 可操作所有
            LoginUserType = ADMINISTRATORS;
        }
        return LoginUserType;
    }

    public static boolean isCanRegistProject() {
        // A switch over a null role string throws NullPointerException, and so does every switch
        // below. Only the owner legal person (200) and the safety head (210) may register a
        // project.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.OwnerLegalPerson:
            case NDRole.OwnerSecurityAdministrator:
                return true;
            default:
                return false;
        }
    }

    //是否可以创建巡检检测
    public static boolean isCanCreateInspect() {
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.OwnerSecurityAdministrator:
                return true;
            default:
                return false;
        }
    }

    //是否可以对巡检进行操作
    public static boolean isCanResultInspect(boolean isMessageOfInspect) {
        // The flag picks the side: true lets the maintenance field roles (120, 110, 102, 101) act,
        // and false lets the owner inspection manager (220) and inspector (230) act.
        if (isMessageOfInspect) {
            switch (preferen.getLoginUserInProjectRole()) {
                case NDRole.MaintenanceInspectPerson:
                case NDRole.MaintenanceProjectLeader:
                case NDRole.MaintenanceTechnicalDirector:
                case NDRole.MaintenanceSiteLeader:
                    return true;
                default:
                    return false;
            }
        } else {
            switch (preferen.getLoginUserInProjectRole()) {
                case NDRole.OwnerInspectManager:
                case NDRole.OwnerInspectPerson:
                    return true;
                default:
                    return false;
            }
        }
    }

    //是否可发起工单
    public static boolean isCanSendWorkOrder() {
        // The role is read twice here; only department head (103) or site leader (101) gets true.
        return preferen.getLoginUserInProjectRole().equals(NDRole.MaintenanceDepartmentHead) ||
                preferen.getLoginUserInProjectRole().equals(NDRole.MaintenanceSiteLeader);
    }

    //是否可以移交和流转工单
    public static boolean isCanMoveAndBackWorkOrder() {
        // Same four maintenance field roles as the inspection-result check.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceInspectPerson:
            case NDRole.MaintenanceProjectLeader:
            case NDRole.MaintenanceTechnicalDirector:
            case NDRole.MaintenanceSiteLeader:
                return true;
            default:
                return false;
        }
    }

    //是否可以完成和挂起工单
    public static boolean isHoldOnOrFinishWorkOrder() {
        // Same role set as moving and returning work orders.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceInspectPerson:
            case NDRole.MaintenanceProjectLeader:
            case NDRole.MaintenanceTechnicalDirector:
            case NDRole.MaintenanceSiteLeader:
                return true;
            default:
                return false;
        }
    }

    //是否可以检查整改
    public static boolean isCanSceneReform() {
        // Union of the four maintenance field roles and the owner roles 210, 220, 230 and 202. The
        // legal persons, department head, administration and both project persons are left out.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceInspectPerson:
            case NDRole.MaintenanceProjectLeader:
            case NDRole.MaintenanceTechnicalDirector:
            case NDRole.MaintenanceSiteLeader:
            case NDRole.OwnerSecurityAdministrator:
            case NDRole.OwnerInspectManager:
            case NDRole.OwnerInspectPerson:
            case NDRole.OwnerManagers:
                return true;
            default:
                return false;
        }
    }
    //是否可以确认跟踪复查
    public static boolean isCanConfirmSafetyRectification() {
        // Only the owner safety head (210) confirms a follow-up review.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.OwnerSecurityAdministrator:
                return true;
            default:
                return false;
        }
    }

    //是否能确认合同
    public static boolean isCanConfirmCo() {
        // Only the maintenance site leader (101) confirms a contract.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceSiteLeader:
                return true;
            default:
                return false;
        }
    }

    //是否能整改
    public static boolean isCanReform(String inCharge) {
        // Rectifying depends on identity, not role: the user must be the named person in charge.
        if (preferen.getLoginUserId().equals(inCharge)) {
            return true;
        }
        return false;
    }

    //是否能审核整改
    public static boolean isCanToExamineReform() {
        // Only the owner safety head (210) approves rectification.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.OwnerSecurityAdministrator:
                return true;
            default:
                return false;
        }
    }

    //是否可以创建安全培训
    public static boolean isCanCreateFireSafet() {
        // The stored role is the receiver of equals, unlike the switches, but the outcome matches
        // a one-case switch on 210.
        if (preferen.getLoginUserInProjectRole().equals(NDRole.OwnerSecurityAdministrator)) {
            return true;
        }
        return false;
    }

    //是否可以开始以及完成培训
    public static boolean isCanStartAndFinishFireSafet() {
        // Owner safety head, inspection manager and inspector may start or finish fire-safety
        // sessions.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.OwnerSecurityAdministrator:
            case NDRole.OwnerInspectManager:
            case NDRole.OwnerInspectPerson:
                return true;
            default:
                return false;
        }
    }

    //是否可以创建安全教育培训
    public static boolean isCanCreateTrain() {
        // Exclusion list: any role not named, including Admin and unknown codes, may create
        // training.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceDepartmentHead:
            case NDRole.OwnerLegalPerson:
            case NDRole.OwnerManagers:
            case NDRole.MaintenanceAdministration:
            case NDRole.MaintenanceLegalPerson:
                return false;
            default:
                return true;
        }
    }

    //是否可以完成安全教育培训
    public static boolean isCanFinishTrain(String teacherId) {
        // Same exclusion list as creating training, so the two checks always agree.
        switch (preferen.getLoginUserInProjectRole()) {
            case NDRole.MaintenanceDepartmentHead:
            case NDRole.OwnerLegalPerson:
            case NDRole.OwnerManagers:
            case NDRole.MaintenanceAdministration:
            case NDRole.MaintenanceLegalPerson:
                return false;
            default:
                return true;
        }
    }


}
