/*
 * Registers handlers that list, create, show, join, record and close inspection tasks, which are
 * kept as mutable JSON in the Store's "inspectionTasks" collection and changed in place, plus
 * drop-down lists, file removal and a project's maintenance users. Handlers reach a task through
 * task() or findDetail(), which check that the caller belongs to the task's project when a user is
 * given. state() reports 40 for an open task past its overdue time without storing it, so the
 * handlers that record results, admit users or close a task turn overdue tasks away. header(),
 * detail() and equipment() reshape stored records into the fields the screens read.
 */
package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inspection tasks ("inspectionTasks": project, kind (isMaintenance: the maintenance company's
 * periodic task, else the owner's patrol), mode (10 by system, 20 by equipment), cycle, dates,
 * leader, joined users, state 10/20/30 (40 = overdue, computed), and its check items ("details":
 * system relation, equipment class, equipment, item, result 0/10/20/30, conclusion, recorder, time,
 * files, linked reform or work order)), the equipment classes of the systems with their standard
 * check items ("equipmentClasses"), file deletion and the maintenance people of a project.
 */
class InspectionApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[][] CYCLES = {{"0", "全部"}, {"10", "临时检查"}, {"20", "日检"}, {"30", "周检"},
            {"40", "月检"}, {"50", "季检"}, {"60", "半年检"}, {"70", "年检"}, {"80", "两年检"}};
    private static final String[][] STATES = {{"0", "全部"}, {"10", "未开始"}, {"20", "进行中"}, {"30", "已完成"}, {"40", "逾期"}};
    private static final List<String> MAINTENANCE_ROLES = Arrays.asList("120", "110", "102", "101");
    private static final List<String> OWNER_ROLES = Arrays.asList("220", "230");

    static void register(NDServer server) {
        Store store = server.store();
        server.on("Common/GetInspectionCycleList", req -> CommonApi.keyValues(CYCLES));
        server.on("Common/GetInspectionTaskStateEnum", req -> CommonApi.keyValues(STATES));
        server.on("Common/GetEquipmentClassDropDownListBySystemRelationProjectId", req -> {
            JsonObject system = store.byId("systems", req.text("id"));
            if (system != null && !Store.hasProject(req.user(), Store.str(system, "projectId"))) {
                throw new ApiFail("无权查看该系统");
            }
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.list("equipmentClasses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.getAsJsonArray("systemRelationIds").contains(new JsonPrimitive(req.text("id")))) {
                    answer.add(CommonApi.keyValue(Store.str(c, "id"), Store.str(c, "name")));
                }
            }
            return answer;
        });
        server.on("Common/GetInspectionItemDropDownList", req -> {
            JsonArray answer = new JsonArray();
            JsonObject c = store.byId("equipmentClasses", req.text("id"));
            for (JsonElement e : c == null ? new JsonArray() : c.getAsJsonArray("items")) {
                answer.add(CommonApi.keyValue(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "name")));
            }
            return answer;
        });
        server.on("InspectionTask/GetVmPageList", req -> {
            String projectId = req.text("projectId");
            List<String> cycles = strings(req.body().get("inspectionCycleEnumList"));
            List<String> states = strings(req.body().get("inspectionTaskStateEnumList"));
            boolean maintenance = Boolean.TRUE.equals(req.bool("isOwnerQueryMaintenance"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("inspectionTasks")) {
                JsonObject t = e.getAsJsonObject();
                String state = state(t) + "";
                if (Store.hasProject(req.user(), Store.str(t, "projectId"))
                        && (projectId.isEmpty() || projectId.equals(Store.str(t, "projectId")))
                        && maintenance == t.get("isMaintenance").getAsBoolean()
                        && Store.str(t, "name").contains(req.text("name"))
                        && (cycles.isEmpty() || cycles.contains(Store.str(t, "inspectionCycle")))
                        && matches(req.num("inspectionCycleEnum", 0), Store.str(t, "inspectionCycle"))
                        && (states.isEmpty() || states.contains(state))
                        && matches(req.num("inspectionTaskStateEnum", 0), state)
                        && within(Store.str(t, "startDateTime"), req.text("taskStartDateS"), req.text("taskStartDateE"))
                        && within(Store.str(t, "overdueDateTime"), req.text("overdueDateTimeS"), req.text("overdueDateTimeE"))
                        && within(Store.str(t, "endDateTime"), req.text("taskEndDateS"), req.text("taskEndDateE"))
                        && (req.text("taskLeaderId").isEmpty() || req.text("taskLeaderId").equals(Store.str(t, "taskLeaderId")))
                        && (req.text("partakeUserId").isEmpty() || t.getAsJsonArray("userIds").contains(new JsonPrimitive(req.text("partakeUserId"))))) {
                    list.add(t);
                }
            }
            list.sort((a, b) -> Store.str(b, "startDateTime").compareTo(Store.str(a, "startDateTime")));
            JsonArray all = new JsonArray();
            for (JsonObject t : list) {
                all.add(header(store, t));
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("InspectionTask/SetTemporary", req -> {
            JsonObject task = req.body().has("vmRegularInspectionTask") ? req.body().getAsJsonObject("vmRegularInspectionTask") : new JsonObject();
            String projectId = Store.str(task, "project_Id");
            if (Store.str(task, "name").isEmpty()) {
                throw new ApiFail("请填写检查任务名称!");
            }
            if (!Store.hasProject(req.user(), projectId) || !"210".equals(role(req.user(), projectId))) {
                throw new ApiFail("无权在该项目创建检查任务");
            }
            LocalDateTime start;
            try {
                start = LocalDateTime.parse(Store.str(task, "startDateTime") + ":00", TIME);
            } catch (RuntimeException e) {
                throw new ApiFail("请选择任务开始时间!");
            }
            int duration = task.has("duration") ? task.get("duration").getAsInt() : 0;
            if (duration <= 0) {
                throw new ApiFail("任务工期须大于0天");
            }
            JsonArray items = req.body().has("vmRegularInspectionTaskDetails") ? req.body().getAsJsonArray("vmRegularInspectionTaskDetails") : new JsonArray();
            if (items.size() == 0) {
                throw new ApiFail("请选择具体检查项!");
            }
            JsonArray userIds = new JsonArray();
            for (JsonElement e : req.body().has("vmInspectionUsersTaskLists") ? req.body().getAsJsonArray("vmInspectionUsersTaskLists") : new JsonArray()) {
                JsonObject user = store.byId("users", Store.str(e.getAsJsonObject(), "user_Id"));
                if (user == null || !Store.hasProject(user, projectId)) {
                    throw new ApiFail("检查人员不属于该项目");
                }
                userIds.add(Store.str(user, "id"));
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", freshId(store, "it"));
            t.addProperty("projectId", projectId);
            t.addProperty("name", Store.str(task, "name"));
            t.addProperty("isMaintenance", false);
            t.addProperty("inspectionMode", 10);
            t.addProperty("inspectionCycle", 10);
            t.addProperty("duration", duration);
            t.addProperty("explain", Store.str(task, "explain"));
            t.addProperty("startDateTime", start.format(TIME));
            t.addProperty("overdueDateTime", start.plusDays(duration).format(TIME));
            t.addProperty("endDateTime", "");
            t.addProperty("taskLeaderId", req.userId());
            t.addProperty("state", 10);
            t.add("userIds", userIds);
            JsonArray details = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("id", freshId(store, "itd"));
                String itemId = Store.str(item, "dbInspectionItem_Id");
                String[] found = standardItem(store, itemId, projectId);
                if (!itemId.isEmpty() && found == null) {
                    throw new ApiFail("检查项不存在");
                }
                d.addProperty("systemRelationId", found == null ? "" : found[0]);
                d.addProperty("equipmentClassId", found == null ? "" : found[1]);
                d.addProperty("equipmentId", "");
                d.addProperty("itemId", itemId);
                d.addProperty("itemName", Store.str(item, "dbInspectionItemShow"));
                d.addProperty("itemContent", found == null ? Store.str(item, "inspectionItemContent") : found[2]);
                d.addProperty("result", 0);
                d.add("files", new JsonArray());
                details.add(d);
            }
            t.add("details", details);
            store.list("inspectionTasks").add(t);
            return new JsonPrimitive(Store.str(t, "id"));
        });
        server.on("InspectionTask/GetVmRegularInspectionTaskSummaryPhone", req -> {
            JsonObject t = task(store, req, req.text("id"));
            JsonObject answer = header(store, t);
            answer.add("vmInspectionUsersTaskList", users(store, t));
            Map<String, Map<String, List<JsonObject>>> groups = new LinkedHashMap<>();
            for (JsonElement e : t.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                groups.computeIfAbsent(Store.str(d, "systemRelationId"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Store.str(d, "equipmentClassId"), k -> new ArrayList<>()).add(d);
            }
            JsonArray summary = new JsonArray();
            for (Map.Entry<String, Map<String, List<JsonObject>>> system : groups.entrySet()) {
                JsonObject s = new JsonObject();
                s.addProperty("dbSystemProject_Id", system.getKey());
                s.addProperty("dbSystemProjectShow", name(store, "systems", system.getKey()));
                int done = 0;
                int all = 0;
                List<JsonObject> systemDetails = new ArrayList<>();
                JsonArray classes = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> group : system.getValue().entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("equipmentClass_Id", group.getKey());
                    c.addProperty("dbSystemProject_Id", system.getKey());
                    c.addProperty("dbSystemProjectShow", name(store, "systems", system.getKey()));
                    c.addProperty("inspectionUsersShow", recorders(group.getValue()));
                    c.addProperty("equipmentClassShow", name(store, "equipmentClasses", group.getKey()));
                    c.addProperty("qrCode", classCode(store, t, group.getValue().get(0)));
                    JsonArray list = new JsonArray();
                    for (JsonObject d : group.getValue()) {
                        list.add(detail(store, t, d));
                        done += Store.str(d, "result").equals("0") ? 0 : 1;
                        all++;
                    }
                    systemDetails.addAll(group.getValue());
                    c.add("vmRegularInspectionTaskDetails", list);
                    classes.add(c);
                }
                s.addProperty("inspectionUsersShow", recorders(systemDetails));
                s.addProperty("completedCount", done);
                s.addProperty("unCompletedCount", all - done);
                s.add("vmRegularInspectionTaskEquipmentClases", classes);
                summary.add(s);
            }
            answer.add("vmRegularInspectionTaskDetailsSummary", summary);
            return answer;
        });
        server.on("InspectionTask/GetVmInspectionTaskByEquipment", req -> {
            JsonObject t = task(store, req, req.text("id"));
            JsonObject answer = header(store, t);
            answer.addProperty("inspectionTask_Id", Store.str(t, "id"));
            StringBuilder participants = new StringBuilder();
            for (JsonElement id : t.getAsJsonArray("userIds")) {
                participants.append(name(store, "users", id.getAsString())).append(" ");
            }
            answer.addProperty("participants", participants.toString().trim());
            answer.add("vmInspectionUsersTaskList", users(store, t));
            JsonArray list = new JsonArray();
            for (String equipmentId : equipmentIds(t)) {
                list.add(equipment(store, t, equipmentId));
            }
            answer.add("vmInspectionTaskEquipmentByEquipment", list);
            return answer;
        });
        server.on("InspectionTask/GetVmInspectionTaskEquipmentByEquipmentByInspectionEquipmentId", req -> {
            JsonObject t = task(store, req, req.text("inspectionTask_Id"));
            if (!equipmentIds(t).contains(req.text("inspectionEquipment_Id"))) {
                throw new ApiFail("该任务中没有此设备");
            }
            return equipment(store, t, req.text("inspectionEquipment_Id"));
        });
        server.on("InspectionTask/AdmissionInspectionTaskUsers", req -> {
            JsonObject t = task(store, req, req.text("regularInspectionTaskId"));
            if (state(t) != 10 && state(t) != 20) {
                throw new ApiFail("该任务已结束，不能加入");
            }
            if (!projectCodes(store, Store.str(t, "projectId")).contains(req.text("qrCode"))) {
                throw new ApiFail("二维码与该任务的项目不符");
            }
            JsonPrimitive me = new JsonPrimitive(req.userId());
            if (!t.getAsJsonArray("userIds").contains(me)) {
                t.getAsJsonArray("userIds").add(me);
            }
            t.addProperty("state", 20);
            return null;
        });
        server.on("InspectionTask/RecordInspectionResults", req -> {
            JsonElement entries = req.body().get("vmRegularInspectionTaskDetailsList");
            List<JsonObject[]> found = new ArrayList<>();
            for (JsonElement e : entries == null || !entries.isJsonArray() ? new JsonArray() : entries.getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject[] td = findDetail(store, req.user(), Store.str(entry, "id"));
                if (td == null) {
                    throw new ApiFail("检查项不存在");
                }
                if (state(td[0]) == 30 || state(td[0]) == 40) {
                    throw new ApiFail(state(td[0]) == 30 ? "任务已完成，不能再提交结果" : "任务已逾期，不能再提交结果");
                }
                List<String> roles = td[0].get("isMaintenance").getAsBoolean() ? MAINTENANCE_ROLES : OWNER_ROLES;
                if (!roles.contains(role(req.user(), Store.str(td[0], "projectId")))) {
                    throw new ApiFail("无权填报该任务的检查结果");
                }
                int result = entry.has("inspectionResultsState") ? entry.get("inspectionResultsState").getAsInt() : 0;
                JsonArray files = entry.has("upFilePaths") && entry.get("upFilePaths").isJsonArray() ? entry.getAsJsonArray("upFilePaths") : new JsonArray();
                if (result != 10 && result != 20 && result != 30) {
                    throw new ApiFail("请选择检查结果");
                }
                if (result == 20 && (Store.str(entry, "InspectionConclusion").isEmpty() || files.size() + td[1].getAsJsonArray("files").size() == 0)) {
                    throw new ApiFail("异常项须填写检查说明并上传现场照片");
                }
                found.add(new JsonObject[]{td[0], td[1], entry});
            }
            if (found.isEmpty()) {
                throw new ApiFail("请选择检查项");
            }
            for (JsonObject[] f : found) {
                JsonObject d = f[1];
                d.addProperty("result", f[2].get("inspectionResultsState").getAsInt());
                d.addProperty("conclusion", Store.str(f[2], "InspectionConclusion"));
                d.addProperty("userId", req.userId());
                d.addProperty("userName", Store.str(req.user(), "name"));
                d.addProperty("time", LocalDateTime.now().format(TIME));
                if (f[2].has("upFilePaths") && f[2].get("upFilePaths").isJsonArray()) {
                    d.getAsJsonArray("files").addAll(f[2].getAsJsonArray("upFilePaths"));
                }
                f[0].addProperty("state", 20);
                if (!f[0].getAsJsonArray("userIds").contains(new JsonPrimitive(req.userId()))) {
                    f[0].getAsJsonArray("userIds").add(req.userId());
                }
            }
            return null;
        });
        server.on("InspectionTask/RecordInspectionSummaryResults", req -> {
            JsonObject t = task(store, req, req.text("inspectionTaskId"));
            if (!t.getAsJsonArray("userIds").contains(new JsonPrimitive(req.userId()))) {
                throw new ApiFail("您未参与该任务，不能完结");
            }
            if (state(t) != 20) {
                throw new ApiFail("只能完结进行中的任务");
            }
            int open = 0;
            for (JsonElement e : t.getAsJsonArray("details")) {
                open += Store.str(e.getAsJsonObject(), "result").equals("0") ? 1 : 0;
            }
            if (open > 0) {
                throw new ApiFail("还有" + open + "项未检查，不能完结");
            }
            t.addProperty("state", 30);
            t.addProperty("endDateTime", LocalDateTime.now().format(TIME));
            t.addProperty("explain", req.text("explain"));
            return null;
        });
        server.on("FileUpload/Delete", req -> {
            for (JsonElement e : store.list("inspectionTasks")) {
                if (Store.hasProject(req.user(), Store.str(e.getAsJsonObject(), "projectId"))) {
                    for (JsonElement d : e.getAsJsonObject().getAsJsonArray("details")) {
                        if (d.getAsJsonObject().getAsJsonArray("files").remove(new JsonPrimitive(req.text("guid")))) {
                            return null;
                        }
                    }
                }
            }
            throw new ApiFail("文件不存在");
        });
        server.on("MaintenanceInspectionUsers/GetMaintenanceInspectionUsersListPhone", req -> {
            String projectId = req.text("project_Id");
            JsonObject project = store.byId("projects", projectId);
            if (project == null || !Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("无权查看该项目");
            }
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject liable = null;
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.hasProject(u, projectId) && Store.str(u, "organizationId").equals(Store.str(project, "maintenanceOrganizationId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userPic", Store.str(u, "userPic"));
                    o.addProperty("user_Id", Store.str(u, "id"));
                    o.addProperty("usersShow", Store.str(u, "name"));
                    o.addProperty("account", Store.str(u, "account"));
                    o.addProperty("tel", Store.str(u, "tel"));
                    list.add(o);
                    liable = liable == null || "101".equals(role(u, projectId)) && !"101".equals(role(liable, projectId)) ? u : liable;
                }
            }
            answer.add("vmMaintenanceInspectionUsers", list);
            answer.addProperty("maintenanceLiableId", liable == null ? "" : Store.str(liable, "id"));
            answer.addProperty("maintenanceLiableAccount", liable == null ? "" : Store.str(liable, "account"));
            answer.addProperty("maintenanceLiableName", liable == null ? "" : Store.str(liable, "name"));
            answer.addProperty("maintenanceLiableUserPic", liable == null ? "" : Store.str(liable, "userPic"));
            answer.addProperty("tel", liable == null ? "" : Store.str(liable, "tel"));
            return answer;
        });
    }

    /** Links an abnormal check item to the reform (10) or work order (20) reported from it. */
    static void linkBusiness(Store store, JsonObject user, String detailId, String businessId, int type) throws ApiFail {
        JsonObject[] td = findDetail(store, user, detailId);
        if (td == null || !Store.str(td[1], "result").equals("20") || !Store.str(td[1], "businessId").isEmpty()) {
            throw new ApiFail("该检查项不能上报问题");
        }
        td[1].addProperty("businessId", businessId);
        td[1].addProperty("businessType", type);
    }

    /** A new id that no stored record has (the store's counter starts below the ids of the data file). */
    static String freshId(Store store, String prefix) {
        String id;
        do {
            id = store.newId(prefix);
        } while (store.byId("reforms", id) != null || store.byId("inspectionTasks", id) != null
                || findDetail(store, null, id) != null);
        return id;
    }

    /** The user's role in a project: its own role there, else its identity type. */
    static String role(JsonObject user, String projectId) {
        JsonObject roles = user.has("projectRoles") ? user.getAsJsonObject("projectRoles") : new JsonObject();
        return roles.has(projectId) ? roles.get(projectId).getAsString() : Store.str(user, "userIdentityType");
    }

    /** The "name" of an item of a collection, "" when there is none. */
    static String name(Store store, String collection, String id) {
        JsonObject o = id.isEmpty() ? null : store.byId(collection, id);
        return o == null ? "" : Store.str(o, "name");
    }

    /** Whether a "yyyy-MM-dd ..." time lies within the days from..to ("" = open). */
    static boolean within(String time, String from, String to) {
        String day = time.length() < 10 ? time : time.substring(0, 10);
        return (from.isEmpty() || !day.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to.isEmpty() || !day.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    /** A JSON array as strings (numbers sent as doubles "1.0" count as "1"). */
    static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array == null || !array.isJsonArray() ? new JsonArray() : array.getAsJsonArray()) {
            list.add(e.getAsString().replaceAll("\\.0$", ""));
        }
        return list;
    }

    private static boolean matches(int wanted, String value) {
        return wanted == 0 || value.equals(wanted + "");
    }

    private static String show(String[][] options, String key) {
        for (String[] o : options) {
            if (o[0].equals(key)) {
                return o[1];
            }
        }
        return "";
    }

    /** The stored state, or 40 when an open task is past its overdue time. */
    static int state(JsonObject t) {
        int state = t.get("state").getAsInt();
        return state != 30 && Store.str(t, "overdueDateTime").compareTo(LocalDateTime.now().format(TIME)) < 0 ? 40 : state;
    }

    private static JsonObject task(Store store, Req req, String id) throws ApiFail {
        JsonObject t = store.byId("inspectionTasks", id);
        if (t == null || !Store.hasProject(req.user(), Store.str(t, "projectId"))) {
            throw new ApiFail("未能获取到信息!");
        }
        return t;
    }

    private static JsonObject[] findDetail(Store store, JsonObject user, String detailId) {
        for (JsonElement e : store.list("inspectionTasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject d = Store.find(t.getAsJsonArray("details"), "id", detailId);
            if (d != null && (user == null || Store.hasProject(user, Store.str(t, "projectId")))) {
                return new JsonObject[]{t, d};
            }
        }
        return null;
    }

    /** {system relation, equipment class, content} of a standard item within the project's systems. */
    private static String[] standardItem(Store store, String itemId, String projectId) {
        for (JsonElement e : store.list("equipmentClasses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = Store.find(c.getAsJsonArray("items"), "id", itemId);
            for (JsonElement sr : item == null ? new JsonArray() : c.getAsJsonArray("systemRelationIds")) {
                JsonObject system = store.byId("systems", sr.getAsString());
                if (system != null && projectId.equals(Store.str(system, "projectId"))) {
                    return new String[]{sr.getAsString(), Store.str(c, "id"), Store.str(item, "content")};
                }
            }
        }
        return null;
    }

    /** The codes that admit a user to a task of the project: the project's and its equipment's labels. */
    private static List<String> projectCodes(Store store, String projectId) {
        List<String> codes = new ArrayList<>();
        JsonObject project = store.byId("projects", projectId);
        if (project != null && !Store.str(project, "qrCode").isEmpty()) {
            codes.add(Store.str(project, "qrCode"));
        }
        for (JsonElement e : store.list("inspectionEquipments")) {
            JsonObject q = e.getAsJsonObject();
            if (projectId.equals(Store.str(q, "projectId")) && !Store.str(q, "qrCode").isEmpty()) {
                codes.add(Store.str(q, "qrCode"));
            }
        }
        return codes;
    }

    /** The label code of a check item's equipment, else of the project's equipment of its class. */
    private static String classCode(Store store, JsonObject t, JsonObject d) {
        JsonObject q = store.byId("inspectionEquipments", Store.str(d, "equipmentId"));
        for (JsonElement e : q == null ? store.list("inspectionEquipments") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (q == null && Store.str(o, "projectId").equals(Store.str(t, "projectId"))
                    && Store.str(o, "equipmentClass_Id").equals(Store.str(d, "equipmentClassId"))) {
                q = o;
            }
        }
        return q == null ? "" : Store.str(q, "qrCode");
    }

    private static List<String> equipmentIds(JsonObject t) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("details")) {
            String id = Store.str(e.getAsJsonObject(), "equipmentId");
            if (!id.isEmpty() && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static String recorders(List<JsonObject> details) {
        List<String> names = new ArrayList<>();
        for (JsonObject d : details) {
            if (!Store.str(d, "userName").isEmpty() && !names.contains(Store.str(d, "userName"))) {
                names.add(Store.str(d, "userName"));
            }
        }
        return String.join(" ", names);
    }

    /** The fields a task shows in lists and screen headers. */
    private static JsonObject header(Store store, JsonObject t) {
        JsonObject o = new JsonObject();
        int state = state(t);
        int abnormal = 0;
        int open = 0;
        for (JsonElement e : t.getAsJsonArray("details")) {
            abnormal += Store.str(e.getAsJsonObject(), "result").equals("20") ? 1 : 0;
            open += Store.str(e.getAsJsonObject(), "result").equals("0") ? 1 : 0;
        }
        o.addProperty("id", Store.str(t, "id"));
        o.addProperty("name", Store.str(t, "name"));
        o.addProperty("project_Id", Store.str(t, "projectId"));
        o.addProperty("projectShow", name(store, "projects", Store.str(t, "projectId")));
        o.addProperty("inspectionCycle", t.get("inspectionCycle").getAsInt());
        o.addProperty("inspectionCycleShow", show(CYCLES, Store.str(t, "inspectionCycle")));
        o.addProperty("duration", t.get("duration").getAsInt());
        o.addProperty("explain", Store.str(t, "explain"));
        for (String f : new String[]{"startDateTime", "overdueDateTime", "endDateTime"}) {
            o.addProperty(f, Store.str(t, f));
            o.addProperty(f + "Show", Store.str(t, f));
        }
        o.addProperty("inputTimeShow", Store.str(t, "startDateTime"));
        o.addProperty("taskLeader_Id", Store.str(t, "taskLeaderId"));
        o.addProperty("taskLeaderShow", name(store, "users", Store.str(t, "taskLeaderId")));
        o.addProperty("inspectionResultsState", abnormal > 0 ? 20 : open == 0 ? 10 : 0);
        o.addProperty("inspectionResultsStateShow", abnormal > 0 ? "异常" : open == 0 ? "正常" : "");
        o.addProperty("inspectionTaskState", state);
        o.addProperty("inspectionTaskStateShow", show(STATES, state + ""));
        o.addProperty("inspectionMode", t.get("inspectionMode").getAsInt());
        o.addProperty("inspectionModeShow", t.get("inspectionMode").getAsInt() == 20 ? "按设备" : "按系统");
        o.addProperty("abnormalCount", abnormal);
        return o;
    }

    private static JsonArray users(Store store, JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("userIds")) {
            JsonObject u = store.byId("users", id.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id") + "-" + id.getAsString());
            o.addProperty("dbRegularInspectionTask_Id", Store.str(t, "id"));
            o.addProperty("organization_Id", u == null ? "" : Store.str(u, "organizationId"));
            o.addProperty("projct_Id", Store.str(t, "projectId"));
            o.addProperty("projectShow", name(store, "projects", Store.str(t, "projectId")));
            o.addProperty("user_Id", id.getAsString());
            o.addProperty("userShow", u == null ? "" : Store.str(u, "name"));
            o.addProperty("inspectionUsersType", t.get("isMaintenance").getAsBoolean() ? 10 : 20);
            o.addProperty("inspectionUsersTypeShow", t.get("isMaintenance").getAsBoolean() ? "维保人员" : "业主人员");
            list.add(o);
        }
        return list;
    }

    private static String resultShow(int result) {
        return result == 10 ? "正常" : result == 20 ? "异常" : result == 30 ? "无此项" : "未检查";
    }

    /** One check item in the shape of the system-mode screens. */
    private static JsonObject detail(Store store, JsonObject t, JsonObject d) {
        JsonObject o = new JsonObject();
        int result = d.get("result").getAsInt();
        o.addProperty("id", Store.str(d, "id"));
        o.addProperty("dbRegularInspectionTask_Id", Store.str(t, "id"));
        o.addProperty("dbRegularInspectionTaskShow", Store.str(t, "name"));
        o.addProperty("dbSystemProject_Id", Store.str(d, "systemRelationId"));
        o.addProperty("dbSystemProjectShow", name(store, "systems", Store.str(d, "systemRelationId")));
        o.addProperty("equipmentClass_Id", Store.str(d, "equipmentClassId"));
        o.addProperty("equipmentClassShow", name(store, "equipmentClasses", Store.str(d, "equipmentClassId")));
        o.addProperty("dbInspectionItem_Id", Store.str(d, "itemId"));
        o.addProperty("dbInspectionItemShow", Store.str(d, "itemName"));
        o.addProperty("inspectionItemContent", Store.str(d, "itemContent"));
        o.addProperty("inspectionResultsState", result);
        o.addProperty("inspectionResultsStateShow", resultShow(result));
        o.addProperty("inspectionTaskState", state(t));
        o.addProperty("inspectionTaskStateShow", show(STATES, state(t) + ""));
        o.addProperty("inspectionConclusion", Store.str(d, "conclusion"));
        o.addProperty("inspectionUser_Id", Store.str(d, "userId"));
        o.addProperty("inspectionUsersShow", Store.str(d, "userName"));
        o.addProperty("inspectionDateTime", Store.str(d, "time"));
        o.addProperty("inspectionDateTimeShow", Store.str(d, "time"));
        o.addProperty("businessId", Store.str(d, "businessId"));
        int type = d.has("businessType") ? d.get("businessType").getAsInt() : 0;
        o.addProperty("inspectionBusinessType", type);
        o.addProperty("inspectionBusinessTypeShow", type == 10 ? "安全整改" : type == 20 ? "维修工单" : "");
        o.add("upFilePaths", d.getAsJsonArray("files").deepCopy());
        return o;
    }

    /** One equipment of an equipment-mode task with its check items. */
    private static JsonObject equipment(Store store, JsonObject t, String equipmentId) {
        JsonObject q = store.byId("inspectionEquipments", equipmentId);
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        int normal = 0;
        int abnormal = 0;
        int all = 0;
        String classId = "";
        String systemId = "";
        String last = "";
        for (JsonElement e : t.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (equipmentId.equals(Store.str(d, "equipmentId"))) {
                JsonObject item = detail(store, t, d);
                item.addProperty("regularInspectionTaskDetails_Id", Store.str(d, "id"));
                item.addProperty("inspectionEquipment_Id", equipmentId);
                items.add(item);
                int result = d.get("result").getAsInt();
                normal += result == 10 || result == 30 ? 1 : 0;
                abnormal += result == 20 ? 1 : 0;
                all++;
                classId = Store.str(d, "equipmentClassId");
                systemId = Store.str(d, "systemRelationId");
                last = Store.str(d, "time").compareTo(last) > 0 ? Store.str(d, "time") : last;
            }
        }
        int state = normal + abnormal == 0 ? 10 : normal + abnormal < all ? 20 : 30;
        o.addProperty("inspectionEquipment_Id", equipmentId);
        o.addProperty("inspectionEquipmentShow", q == null ? "" : Store.str(q, "name"));
        o.addProperty("qrCode", q == null ? "" : Store.str(q, "qrCode"));
        o.addProperty("dbSystemProjectShow", name(store, "systems", systemId));
        o.addProperty("equipmentClassShow", name(store, "equipmentClasses", classId));
        o.addProperty("inspectionResultsState", abnormal > 0 ? 20 : state == 30 ? 10 : 0);
        o.addProperty("inspectionResultsStateShow", abnormal > 0 ? "异常" : state == 30 ? "正常" : "");
        o.addProperty("inspectionTaskState", state);
        o.addProperty("inspectionTaskStateShow", show(STATES, state + ""));
        o.addProperty("endDateTime", state == 30 ? last : "");
        o.addProperty("endDateTimeShow", state == 30 ? last : "");
        o.addProperty("abnormalCount", abnormal);
        o.addProperty("normalCount", normal);
        o.add("vmInspectionTaskItemByEquipments", items);
        return o;
    }
}
