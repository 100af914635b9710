package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hazard rectifications ("reforms": project, number, theme, area, hazard content (a device's alarm
 * snapshot as JSON, its point id kept as "equipmentId"), status, reporter, co-organizer unit and
 * co-operator, safe leader (the one who rectifies), planned date, finish time, the inspection check
 * item it was reported from, urgings, and its time axis "items" in the shape the app reads).
 * Status: 1 reported, 2 handed to the maintenance unit, 3 to rectify, 4 rectifying, 5 result to
 * audit, 6 done, 7 to rectify again, 9 overdue (computed: planned date passed while 3/4/7).
 */
class ReformApi {
    private static final String[][] STATUS = {{"1", "待确认"}, {"2", "待接收"}, {"3", "待整改"}, {"4", "整改中"},
            {"5", "待审核"}, {"6", "已完成"}, {"7", "重新整改"}, {"9", "已逾期"}};
    private static final String[][] STEPS = {{"1", "隐患上报"}, {"2", "隐患确认"}, {"3", "维保确认"}, {"4", "提交整改结果"},
            {"5", "结果审核"}, {"8", "开始整改"}, {"30", "拒绝协办"}, {"80", "确认重新整改"}};
    private static final String[] EVENTS = {"正常", "控制事件", "运行事件", "报警事件", "故障事件", "恢复事件", "通信事件"};
    private static final List<Integer> URGEABLE = Arrays.asList(2, 3, 4, 7);

    static void register(NDServer server) {
        Store store = server.store();
        for (JsonElement e : store.list("reforms")) {
            if (Store.str(e.getAsJsonObject(), "status").equals("6")) {
                report(store, e.getAsJsonObject());
            }
        }
        server.on("Common/GetSafetyRectificationStatusDownList", req -> CommonApi.keyValues(STATUS));
        server.on("ContractInfo/GetImplementMaintenanceUnitByProjectId", req -> {
            JsonObject project = store.byId("projects", req.text("id"));
            if (project == null || !Store.hasProject(req.user(), req.text("id"))) {
                throw new ApiFail("无权查看该项目");
            }
            JsonArray answer = new JsonArray();
            String org = Store.str(project, "maintenanceOrganizationId");
            if (!org.isEmpty()) {
                answer.add(CommonApi.keyValue(org, InspectionApi.name(store, "organizations", org)));
            }
            return answer;
        });
        server.on("SafetyRectification/GetVmPageList", req -> {
            String projectId = req.text("project_Id");
            List<String> statuses = InspectionApi.strings(req.body().get("statusList"));
            int status = req.num("status", 0);
            String userId = req.text("userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("reforms")) {
                JsonObject r = e.getAsJsonObject();
                int s = status(r);
                if (Store.hasProject(req.user(), Store.str(r, "projectId"))
                        && (projectId.isEmpty() || projectId.equals(Store.str(r, "projectId")))
                        && (status == 0 || status == s)
                        && (statuses.isEmpty() || statuses.contains(s + ""))
                        && Store.str(r, "no").contains(req.text("no"))
                        && (userId.isEmpty() || involved(r, userId))
                        && InspectionApi.within(Store.str(r, "inputTime"), req.text("inputTimeStart"), req.text("inputTimeEnd"))) {
                    list.add(r);
                }
            }
            list.sort((a, b) -> Store.str(b, "inputTime").compareTo(Store.str(a, "inputTime")));
            JsonArray all = new JsonArray();
            for (JsonObject r : list) {
                JsonObject o = new JsonObject();
                JsonObject operator = user(store, Store.str(r, "operatorId"));
                JsonObject project = store.byId("projects", Store.str(r, "projectId"));
                for (String f : new String[]{"id", "no", "theme", "hiddenDangerArea", "content", "reportPath"}) {
                    o.addProperty(f, Store.str(r, f));
                }
                o.addProperty("inputTimeShow", Store.str(r, "inputTime"));
                o.addProperty("project_Id", Store.str(r, "projectId"));
                o.addProperty("projectShow", Store.str(project, "name"));
                o.addProperty("ownerUnitId", Store.str(project, "ownerOrganizationId"));
                o.addProperty("operator_Id", Store.str(r, "operatorId"));
                o.addProperty("operatorShow", Store.str(operator, "name"));
                o.addProperty("originator", Store.str(r, "operatorId"));
                o.addProperty("originatorShow", Store.str(operator, "name"));
                o.addProperty("originatorPhone", Store.str(operator, "tel"));
                o.addProperty("endTime", Store.str(r, "finishTime"));
                o.addProperty("status", status(r));
                o.addProperty("statusShow", show(STATUS, status(r)));
                all.add(o);
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("SafetyRectification/GetTimeAxis", req -> {
            JsonObject r = reform(store, req, req.text("id"));
            JsonObject o = new JsonObject();
            JsonObject operator = user(store, Store.str(r, "operatorId"));
            JsonObject leader = user(store, Store.str(r, "safeLeaderId"));
            int status = status(r);
            for (String f : new String[]{"id", "no", "theme", "hiddenDangerArea", "hiddenDangerContent", "finishTime"}) {
                o.addProperty(f, Store.str(r, f));
            }
            o.addProperty("inputTimeShow", Store.str(r, "inputTime"));
            o.addProperty("status", status);
            o.addProperty("statusShow", show(STATUS, status));
            o.addProperty("project_Id", Store.str(r, "projectId"));
            o.addProperty("projectShow", InspectionApi.name(store, "projects", Store.str(r, "projectId")));
            o.addProperty("coOrganizerId", Store.str(r, "coOrganizerId"));
            o.addProperty("coOrganizerShow", InspectionApi.name(store, "organizations", Store.str(r, "coOrganizerId")));
            o.addProperty("operator_Id", Store.str(r, "operatorId"));
            o.addProperty("operatorShow", Store.str(operator, "name"));
            o.addProperty("safetyRectificationStartTimeShow", Store.str(r, "startTime"));
            o.addProperty("finishTimeShow", Store.str(r, "finishTime"));
            o.addProperty("safeLeader_Id", Store.str(r, "safeLeaderId"));
            o.addProperty("safeLeaderShow", Store.str(leader, "name"));
            o.addProperty("safeLeaderPhone", Store.str(leader, "tel"));
            o.addProperty("auxiliary_Id", Store.str(r, "coOperatorId"));
            o.addProperty("auxiliaryShow", InspectionApi.name(store, "users", Store.str(r, "coOperatorId")));
            o.addProperty("isCanUrging", URGEABLE.contains(status) && !req.userId().equals(Store.str(r, "safeLeaderId"))
                    && (req.userId().equals(Store.str(r, "operatorId")) || "210".equals(InspectionApi.role(req.user(), Store.str(r, "projectId")))));
            o.add("hiddenAreaLogList", handleLogs(store, req.user(), Store.str(r, "equipmentId"), Store.str(r, "id")));
            o.add("items", r.getAsJsonArray("items").deepCopy());
            return o;
        });
        server.on("SafetyRectification/Submit", req -> {
            String projectId = req.text("project_Id");
            JsonElement photos = req.body().get("rectificationBeforeImgList");
            JsonArray before = photos != null && photos.isJsonArray() ? photos.getAsJsonArray() : new JsonArray();
            if (!Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("请选择项目");
            }
            if (req.text("hiddenDangerArea").isEmpty() || req.text("content").isEmpty()) {
                throw new ApiFail("请填写隐患区域和隐患说明!");
            }
            if (req.num("constructionPeriod", 0) == 0 && before.size() == 0) {
                throw new ApiFail("请对存在的隐患拍照或视频!");
            }
            String equipmentId = "";
            if (!req.text("hiddenDangerContent").isEmpty()) {
                equipmentId = Store.str(JsonParser.parseString(req.text("hiddenDangerContent")).getAsJsonObject(), "EquipmentId");
            }
            JsonObject r = new JsonObject();
            String id = InspectionApi.freshId(store, "rf");
            if (!req.text("regularInspectionTaskDetailsId").isEmpty()) {
                InspectionApi.linkBusiness(store, req.user(), req.text("regularInspectionTaskDetailsId"), id, 10);
            }
            boolean site = Boolean.TRUE.equals(req.bool("isSiteSafetyRectification"));
            LocalDateTime now = LocalDateTime.now();
            r.addProperty("id", id);
            r.addProperty("projectId", projectId);
            r.addProperty("no", "ZG" + now.toLocalDate().toString().replace("-", "") + String.format("%03d", Integer.parseInt(id.substring(3))));
            r.addProperty("theme", req.text("hiddenDangerArea") + "隐患整改");
            r.addProperty("hiddenDangerArea", req.text("hiddenDangerArea"));
            r.addProperty("hiddenDangerContent", req.text("hiddenDangerContent"));
            r.addProperty("equipmentId", equipmentId);
            r.addProperty("content", req.text("content"));
            r.addProperty("status", site ? 5 : 1);
            r.addProperty("operatorId", req.userId());
            r.addProperty("inputTime", now.format(InspectionApi.TIME));
            r.addProperty("coOrganizerId", "");
            r.addProperty("coOperatorId", "");
            r.addProperty("safeLeaderId", site ? req.userId() : "");
            r.addProperty("startTime", site ? now.toLocalDate().toString() : "");
            r.addProperty("finishTime", "");
            r.addProperty("detailId", req.text("regularInspectionTaskDetailsId"));
            r.addProperty("reportPath", "");
            r.add("urgings", new JsonArray());
            r.add("items", new JsonArray());
            step(store, req, r, 1, req.text("content")).getAsJsonObject("data").add("rectificationBeforeImgList", before);
            store.list("reforms").add(r);
            return new JsonPrimitive(id);
        });
        server.on("SafetyRectification/Confirm", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            expect(r, 1);
            if (!"210".equals(InspectionApi.role(req.user(), Store.str(r, "projectId")))) {
                throw new ApiFail("只有安全负责人可以确认隐患");
            }
            boolean co = Boolean.TRUE.equals(req.bool("isNeedCo"));
            JsonObject project = store.byId("projects", Store.str(r, "projectId"));
            JsonObject person = store.byId("users", req.text("safetyRectificationPerson"));
            if (co && !req.text("coOrganizer_Id").equals(Store.str(project, "maintenanceOrganizationId"))) {
                throw new ApiFail("请选择签约的维保单位");
            }
            if (!co && (person == null || !Store.hasProject(person, Store.str(r, "projectId")))) {
                throw new ApiFail("请选择整改人员");
            }
            if (!co && req.text("safetyRectificationStartTime").isEmpty()) {
                throw new ApiFail("请选择整改时间");
            }
            JsonObject data = step(store, req, r, 2, req.text("content")).getAsJsonObject("data");
            data.addProperty("isNeedCo", co);
            if (co) {
                r.addProperty("status", 2);
                r.addProperty("coOrganizerId", req.text("coOrganizer_Id"));
                data.addProperty("coOrganizerShow", InspectionApi.name(store, "organizations", req.text("coOrganizer_Id")));
            } else {
                r.addProperty("status", 3);
                leader(r, data, person, req.text("safetyRectificationStartTime"));
            }
            return null;
        });
        server.on("SafetyRectification/CoOrganizerConfirmation", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            expect(r, 2);
            if (!Store.str(req.user(), "organizationId").equals(Store.str(r, "coOrganizerId"))
                    || !"101".equals(InspectionApi.role(req.user(), Store.str(r, "projectId")))) {
                throw new ApiFail("只有协办单位的现场负责人可以接收");
            }
            if (Boolean.FALSE.equals(req.bool("isConfirmCo"))) {
                if (req.text("content").isEmpty()) {
                    throw new ApiFail("请填写拒绝协办的说明!");
                }
                JsonObject data = step(store, req, r, 30, req.text("content")).getAsJsonObject("data");
                data.addProperty("isConfirmCo", false);
                data.addProperty("coOperatorShow", Store.str(req.user(), "name"));
                r.addProperty("status", 1);
                r.addProperty("coOrganizerId", "");
                return null;
            }
            JsonObject person = store.byId("users", req.text("coOperator_Id"));
            if (person == null || !Store.hasProject(person, Store.str(r, "projectId"))
                    || !Store.str(person, "organizationId").equals(Store.str(r, "coOrganizerId"))) {
                throw new ApiFail("请选择协办人员!");
            }
            if (req.text("safetyRectificationStartTime").isEmpty()) {
                throw new ApiFail("请选择计划完成时间!");
            }
            JsonObject data = step(store, req, r, 3, req.text("content")).getAsJsonObject("data");
            data.addProperty("isConfirmCo", true);
            data.addProperty("coOperatorShow", Store.str(person, "name"));
            r.addProperty("status", 3);
            r.addProperty("coOperatorId", Store.str(person, "id"));
            leader(r, data, person, req.text("safetyRectificationStartTime"));
            return null;
        });
        server.on("SafetyRectification/Start", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            int status = status(r);
            if (status != 3 && status != 7) {
                throw new ApiFail("当前状态不能开始整改");
            }
            mustLead(req, r);
            if (status == 7 && req.text("safetyRectificationStartTime").isEmpty()) {
                throw new ApiFail("请选择计划完成时间!");
            }
            if (status == 7) {
                r.addProperty("startTime", req.text("safetyRectificationStartTime"));
            }
            JsonObject data = step(store, req, r, status == 7 ? 80 : 8, "").getAsJsonObject("data");
            data.addProperty("safetyRectificationStartTime", Store.str(r, "startTime"));
            data.addProperty("safetyRectificationStartTimeShow", Store.str(r, "startTime"));
            r.addProperty("status", 4);
            return null;
        });
        server.on("SafetyRectification/SubmitResultAudit", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            expect(r, 4);
            mustLead(req, r);
            JsonElement photos = req.body().get("rectificationAfterImgList");
            if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) {
                throw new ApiFail("请对整改结果拍照或视频!");
            }
            step(store, req, r, 4, req.text("content")).getAsJsonObject("data").add("rectificationAfterImgList", photos);
            r.addProperty("status", 5);
            return null;
        });
        server.on("SafetyRectification/ResultAudit", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            expect(r, 5);
            if (!"210".equals(InspectionApi.role(req.user(), Store.str(r, "projectId")))) {
                throw new ApiFail("只有安全负责人可以审核");
            }
            if (req.text("content").isEmpty()) {
                throw new ApiFail("请填写审核意见!");
            }
            boolean pass = Boolean.TRUE.equals(req.bool("isConfirmAudit"));
            step(store, req, r, 5, req.text("content")).getAsJsonObject("data").addProperty("isConfirmAudit", pass);
            r.addProperty("status", pass ? 6 : 7);
            r.addProperty("finishTime", pass ? LocalDateTime.now().format(InspectionApi.TIME) : "");
            if (pass) {
                report(store, r);
            }
            return null;
        });
        server.on("SafetyRectification/DelList", req -> {
            List<JsonObject> doomed = new ArrayList<>();
            for (String id : InspectionApi.strings(req.body().get("ids"))) {
                JsonObject r = reform(store, req, id);
                if (status(r) != 1 || !req.userId().equals(Store.str(r, "operatorId")) || r.getAsJsonArray("items").size() > 1) {
                    throw new ApiFail("只能删除自己上报且未处理的隐患");
                }
                doomed.add(r);
            }
            for (JsonObject r : doomed) {
                store.list("reforms").remove(r);
            }
            return null;
        });
        server.on("SafetyRectification/Urging", req -> {
            JsonObject r = reform(store, req, req.text("parentId"));
            if (!URGEABLE.contains(status(r)) || req.userId().equals(Store.str(r, "safeLeaderId"))) {
                throw new ApiFail("当前状态不能催办");
            }
            JsonObject urging = new JsonObject();
            urging.addProperty("userId", req.userId());
            urging.addProperty("content", req.text("content"));
            urging.addProperty("time", LocalDateTime.now().format(InspectionApi.TIME));
            r.getAsJsonArray("urgings").add(urging);
            return null;
        });
    }

    /**
     * The handling log of a device point: its reforms (but the one given) as the app's
     * ReformHandleLogBean, newest first.
     */
    static JsonArray handleLogs(Store store, JsonObject user, String equipmentId, String exceptId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : equipmentId.isEmpty() ? new JsonArray() : store.list("reforms")) {
            JsonObject r = e.getAsJsonObject();
            if (equipmentId.equals(Store.str(r, "equipmentId")) && !Store.str(r, "id").equals(exceptId)
                    && Store.hasProject(user, Store.str(r, "projectId"))) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Store.str(b, "inputTime").compareTo(Store.str(a, "inputTime")));
        JsonArray answer = new JsonArray();
        for (JsonObject r : list) {
            String content = Store.str(r, "hiddenDangerContent");
            JsonObject device = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
            JsonObject leader = user(store, Store.str(r, "safeLeaderId"));
            String type = Store.str(device, "EventType");
            JsonObject o = new JsonObject();
            o.addProperty("eventType", type);
            o.addProperty("eventTypeName", type.matches("[0-6]") ? EVENTS[Integer.parseInt(type)] : "其它事件");
            o.addProperty("alarmTime", Store.str(device, "AlarmTime"));
            o.addProperty("safetyRectificationId", Store.str(r, "id"));
            o.addProperty("content", Store.str(r, "content"));
            o.addProperty("leaderName", Store.str(leader, "name"));
            o.addProperty("leaderPhone", Store.str(leader, "tel"));
            o.addProperty("workTime", Store.str(r, "finishTime").isEmpty() ? "" : ChronoUnit.DAYS.between(
                    LocalDate.parse(Store.str(r, "inputTime").substring(0, 10)), LocalDate.parse(Store.str(r, "finishTime").substring(0, 10))) + "天");
            o.addProperty("taskStatus", show(STATUS, status(r)));
            answer.add(o);
        }
        return answer;
    }

    /** The stored status, or 9 when the planned date of a reform being rectified has passed. */
    static int status(JsonObject r) {
        int status = r.get("status").getAsInt();
        return (status == 3 || status == 4 || status == 7) && !Store.str(r, "startTime").isEmpty()
                && Store.str(r, "startTime").compareTo(LocalDate.now().toString()) < 0 ? 9 : status;
    }

    private static String show(String[][] options, int key) {
        for (String[] o : options) {
            if (o[0].equals(key + "")) {
                return o[1];
            }
        }
        return "";
    }

    private static JsonObject user(Store store, String id) {
        JsonObject u = store.byId("users", id);
        return u == null ? new JsonObject() : u;
    }

    private static boolean involved(JsonObject r, String userId) {
        if (userId.equals(Store.str(r, "operatorId")) || userId.equals(Store.str(r, "safeLeaderId"))) {
            return true;
        }
        for (JsonElement e : r.getAsJsonArray("items")) {
            if (userId.equals(Store.str(e.getAsJsonObject().getAsJsonObject("data"), "operatorId"))) {
                return true;
            }
        }
        return false;
    }

    /** The report of a finished reform: a PDF of its number, project and finish time. */
    static void report(Store store, JsonObject r) {
        r.addProperty("reportPath", ReportApi.pdfFile(store, Store.str(r, "no") + ".pdf", Store.str(r, "no"),
                "project " + Store.str(r, "projectId"), "finish " + Store.str(r, "finishTime")));
    }

    private static JsonObject reform(Store store, Req req, String id) throws ApiFail {
        JsonObject r = store.byId("reforms", id);
        if (r == null || !Store.hasProject(req.user(), Store.str(r, "projectId"))) {
            throw new ApiFail("该整改不存在");
        }
        return r;
    }

    private static void expect(JsonObject r, int status) throws ApiFail {
        if (status(r) != status) {
            throw new ApiFail("该整改已不在" + show(STATUS, status) + "状态");
        }
    }

    private static void mustLead(Req req, JsonObject r) throws ApiFail {
        if (!req.userId().equals(Store.str(r, "safeLeaderId"))) {
            throw new ApiFail("只有整改负责人可以操作");
        }
    }

    private static void leader(JsonObject r, JsonObject data, JsonObject person, String date) {
        r.addProperty("safeLeaderId", Store.str(person, "id"));
        r.addProperty("startTime", date);
        data.addProperty("safeLeader_Id", Store.str(person, "id"));
        data.addProperty("safeLeaderShow", Store.str(person, "name"));
        data.addProperty("safeLeaderPhone", Store.str(person, "tel"));
        data.addProperty("safetyRectificationStartTime", date);
        data.addProperty("safetyRectificationStartTimeShow", date);
    }

    /** Appends a step of the time axis done by the caller now. */
    private static JsonObject step(Store store, Req req, JsonObject r, int type, String content) {
        String now = LocalDateTime.now().format(InspectionApi.TIME);
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        data.addProperty("inputTime", now);
        data.addProperty("inputTimeShow", now);
        data.addProperty("operatorId", req.userId());
        data.addProperty("operatorShow", Store.str(req.user(), "name"));
        data.addProperty("operatorPhone", Store.str(req.user(), "tel"));
        data.addProperty("originatorShow", InspectionApi.name(store, "users", Store.str(r, "operatorId")));
        data.addProperty("safetyRectificationStartTime", "");
        JsonObject item = new JsonObject();
        item.addProperty("dataType", type);
        item.addProperty("dataTypeShow", show(STEPS, type));
        item.add("data", data);
        r.getAsJsonArray("items").add(item);
        return item;
    }
}
