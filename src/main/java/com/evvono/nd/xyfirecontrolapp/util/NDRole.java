/*
 * String role codes for a user's project role: owner-side codes in the 200s, maintenance-side
 * codes from 100 to 120, and a news administrator code. NDPermission matches against these for
 * grouping and permission checks.
 */
package com.evvono.nd.xyfirecontrolapp.util;

public class NDRole {
    /**
     * 业主单位
     */

    //法人
    public static final String OwnerLegalPerson = "200";

    /**
     * Owner-side code, grouped with the owner roles; it may do scene rectification but may not
     * create training.
     */
    public static final String OwnerManagers = "202";

    //项目负责人
    public static final String OwnerProjectPerson = "203";

    //安全负责人
    public static final String OwnerSecurityAdministrator = "210";

    //巡检负责人
    public static final String OwnerInspectManager = "220";

    //巡检人员
    public static final String OwnerInspectPerson = "230";

    /**
     * 维保单位
     */
    //公司法人
    public static final String MaintenanceLegalPerson = "100";

    //现场负责人
    public static final String MaintenanceSiteLeader = "101";

    //技术总监
    public static final String MaintenanceTechnicalDirector = "102";

    //部门主任
    public static final String MaintenanceDepartmentHead = "103";

    //行政负责人
    public static final String MaintenanceAdministration = "104";

    //项目负责人
    public static final String MaintenanceProjectLeader = "110";

    //项目人
    public static final String MaintenanceProjectPerson = "109";

    //巡检人员
    public static final String MaintenanceInspectPerson = "120";

    /**
     * 新闻管理员
     */
    public static final String Admin = "1100";

}
