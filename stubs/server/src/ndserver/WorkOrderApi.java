package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Work orders ("workOrders": each with its op records "opRecords" and the executor's track "track"), the pickers
 * of the create and dispatch screens, and the route map.
 * States: 10 待派发 -> (dispatch) 20 待接收 -> (confirm) 30 已确认 -> (entry) 41 已进场 -> (hang up) 40 挂起;
 * 40/41 -> (end) 50 已完结; 20 -> (send back) 10; 20 -> (transfer) 20 with a new executor; 10/20/30 -> (cancel) 42.
 */
class WorkOrderApi {
    static final String[][] STATES = {{"10", "待派发"}, {"20", "待接收"}, {"30", "已确认"}, {"41", "已进场"},
            {"40", "挂起"}, {"50", "已完结"}, {"42", "已撤销"}};

    static void register(NDServer server) {
        Store store = server.store();
        for (JsonElement e : store.list("workOrders")) {
            if (Store.str(e.getAsJsonObject(), "status").equals("50")) {
                report(store, e.getAsJsonObject());
            }
        }
        server.on("Common/GetWorkOrderStatusDownList", req -> CommonApi.keyValues(STATES));
        server.on("WorkOrder/GetWorkOrderList", req -> {
            List<JsonObject> found = new ArrayList<>();
            JsonElement states = req.body().get("workOrderStatuses");
            for (JsonElement e : store.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                String status = Store.str(o, "status");
                if (!Store.hasProject(req.user(), Store.str(o, "projectId"))
                        || !matches(req.text("project_Id"), Store.str(o, "projectId"))
                        || !matches(req.text("workOrderStatus"), status)
                        || states != null && states.isJsonArray() && states.getAsJsonArray().size() > 0
                        && !states.getAsJsonArray().contains(new JsonPrimitive(status))
                        || !matches(req.text("executor_Id"), Store.str(o, "executor_Id"))
                        || !matches(req.text("createUser_Id"), Store.str(o, "createUser_Id"))
                        || !matches(req.text("systemRelationProject_Id"), Store.str(o, "systemRelationProject_Id"))
                        || !Store.str(o, "description").contains(req.text("description"))
                        || !inRange(o, "inputTime", req) || !inRange(o, "plannedCompletionTime", req)
                        || !inRange(o, "entryTime", req) || !inRange(o, "endTime", req)
                        || Boolean.TRUE.equals(req.bool("overdue")) && !overdue(o)) {
                    continue;
                }
                found.add(o);
            }
            found.sort((a, b) -> Store.str(b, "inputTime").compareTo(Store.str(a, "inputTime")));
            JsonArray all = new JsonArray();
            for (JsonObject o : found) {
                all.add(answer(store, o, false));
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("WorkOrderOpRecord/GetAppWorkOrderOpRecordList", req -> answer(store, order(store, req, "workOrder_Id"), true));
        server.on("WorkOrder/CreateWorkOrder", req -> {
            String projectId = req.text("project_Id");
            if (!Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("请选择项目");
            }
            if (req.text("description").isEmpty()) {
                throw new ApiFail("请填写具体异常!");
            }
            boolean iot = Boolean.TRUE.equals(req.bool("isIOTWorkorder"));
            JsonObject project = store.byId("projects", projectId);
            JsonObject o = new JsonObject();
            String now = now();
            o.addProperty("id", store.newId("wo"));
            o.addProperty("projectId", projectId);
            o.addProperty("code", "GD" + now.replaceAll("\\D", "").substring(0, 8) + o.get("id").getAsString().replaceAll("\\D", ""));
            o.addProperty("isIOTWorkorder", iot);
            for (String field : new String[]{"systemRelationProject_Id", "equipmentClass_Id", "description",
                    "regularInspectionTaskDetails_Id", "maintenanceCompanyId"}) {
                o.addProperty(field, req.text(field));
            }
            o.addProperty("name", (iot ? "物联工单" : "维修工单") + "-" + Store.str(project, "name"));
            o.addProperty("createUser_Id", req.userId());
            o.addProperty("responsibleOrg_Id", iot && !req.text("maintenanceCompanyId").isEmpty()
                    ? req.text("maintenanceCompanyId") : Store.str(project, "maintenanceOrganizationId"));
            o.addProperty("status", 10);
            o.addProperty("inputTime", now);
            if (iot) {
                JsonObject alarm = req.body().has("alarmInfo") && req.body().get("alarmInfo").isJsonObject()
                        ? req.body().getAsJsonObject("alarmInfo") : new JsonObject();
                String label = Store.str(alarm, "bsLabelId").isEmpty() ? Store.str(alarm, "id") : Store.str(alarm, "bsLabelId");
                for (JsonElement e : store.list("workOrders")) {
                    if (label.equals(Store.str(e.getAsJsonObject(), "bsLabelId")) && !finished(e.getAsJsonObject())) {
                        throw new ApiFail("该点位已有未完成的物联工单");
                    }
                }
                o.addProperty("bsLabelId", label);
                o.add("alarmInfo", alarm);
                if (req.text("systemRelationProject_Id").isEmpty()) {
                    o.addProperty("systemRelationProject_Id", Store.str(alarm, "proSysId"));
                }
            }
            if (!req.text("regularInspectionTaskDetails_Id").isEmpty()) {
                // the abnormal check item it was reported from now leads to it
                InspectionApi.linkBusiness(store, req.user(), req.text("regularInspectionTaskDetails_Id"), Store.str(o, "id"), 20);
            }
            o.add("opRecords", new JsonArray());
            record(store, o, req, 0, "创建工单", null);
            store.list("workOrders").add(o);
            return o.get("id");
        });
        server.on("WorkOrder/DistributedWorkOrder", req -> {
            JsonObject o = step(store, req, false, "10");
            JsonObject recipient = recipient(store, req, o);
            o.addProperty("executor_Id", Store.str(recipient, "id"));
            o.addProperty("responsibleUser_Id", req.userId());
            o.addProperty("plannedCompletionTime", req.text("plannedCompletionTime"));
            o.addProperty("status", 20);
            record(store, o, req, 10, "派发工单", recipient);
            return null;
        });
        server.on("WorkOrder/TransferWorkOrder", req -> {
            JsonObject o = step(store, req, true, "20");
            JsonObject recipient = recipient(store, req, o);
            o.addProperty("executor_Id", Store.str(recipient, "id"));
            record(store, o, req, 12, "移交工单", recipient);
            return null;
        });
        server.on("WorkOrder/SendBackWorkOrder", req -> {
            JsonObject o = step(store, req, true, "20");
            o.addProperty("executor_Id", "");
            o.addProperty("status", 10);
            record(store, o, req, 11, "退回工单", null);
            return null;
        });
        server.on("WorkOrder/ConfirmedWorkOrder", req -> {
            JsonObject o = step(store, req, true, "20");
            o.addProperty("status", 30);
            JsonObject r = record(store, o, req, 20, "确认接收", null);
            String arrival = req.text("estimatedArrivalTime");
            r.addProperty("estimatedArrivalTime", arrival);
            if (!req.text("lat").isEmpty()) {
                r.add("startLocation", point(store, o, req));
            }
            return null;
        });
        server.on("WorkOrder/EntryWorkOrder", req -> {
            JsonObject o = step(store, req, true, "30");
            o.addProperty("status", 41);
            o.addProperty("entryTime", now());
            if (!req.text("plannedCompletionTime").isEmpty()) {
                o.addProperty("plannedCompletionTime", req.text("plannedCompletionTime"));
            }
            record(store, o, req, 30, "进场", null);
            return null;
        });
        server.on("WorkOrder/HangUpWorkOrder", req -> {
            JsonObject o = step(store, req, true, "40", "41");
            int days = req.num("hangUpTime", 0);
            if (days <= 0) {
                throw new ApiFail("请输入挂起天数!");
            }
            o.addProperty("status", 40);
            record(store, o, req, 40, "挂起", null).addProperty("hangUpTimpe", days);
            return null;
        });
        server.on("WorkOrder/EndWorkOrder", req -> {
            JsonObject o = step(store, req, true, "40", "41");
            o.addProperty("status", 50);
            o.addProperty("endTime", now());
            record(store, o, req, 50, "完结", null);
            report(store, o);
            return null;
        });
        server.on("WorkOrder/CancelWorkOrder", req -> {
            JsonObject o = step(store, req, false, "10", "20", "30");
            String user = req.userId();
            if (!user.equals(Store.str(o, "createUser_Id")) && !user.equals(Store.str(o, "executor_Id"))
                    && !user.equals(Store.str(o, "responsibleUser_Id"))) {
                throw new ApiFail("无权撤销该工单");
            }
            o.addProperty("status", 42);
            record(store, o, req, 42, "撤销工单", null);
            return null;
        });
        server.on("WorkOrder/GetIOTWorkOrderDetail", req -> {
            JsonObject o = order(store, req, "id");
            JsonObject alarm = o.has("alarmInfo") ? o.getAsJsonObject("alarmInfo") : new JsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("bsLabelId", Store.str(o, "bsLabelId"));
            for (String field : new String[]{"name", "tagName", "traVal"}) {
                answer.addProperty(field, Store.str(alarm, field));
            }
            answer.addProperty("alarmEventType", Store.str(alarm, "alarmEventType"));
            answer.addProperty("alarmTime", epoch(alarm));
            answer.addProperty("maintenanceCompanyName", nameOf(store, "organizations", Store.str(o, "responsibleOrg_Id")));
            JsonObject manager = user(store, Store.str(o, "responsibleUser_Id"));
            answer.addProperty("maintenanceSceneUserName", Store.str(manager, "name"));
            answer.addProperty("maintenanceSceneUserTel", Store.str(manager, "tel"));
            JsonObject executor = user(store, Store.str(o, "executor_Id"));
            answer.addProperty("executorName", Store.str(executor, "name"));
            answer.addProperty("executorTel", Store.str(executor, "tel"));
            JsonArray history = new JsonArray();
            for (JsonElement e : store.list("workOrders")) {
                JsonObject other = e.getAsJsonObject();
                if (other != o && Store.str(o, "bsLabelId").equals(Store.str(other, "bsLabelId"))) {
                    history.add(history(store, other));
                }
            }
            answer.add("handleHistory", history);
            return answer;
        });
        server.on("WorkOrder/InputMapLngLat", req -> {
            JsonObject o = step(store, req, true, "30");
            point(store, o, req);
            return null;
        });
        server.on("WorkOrder/GetMapLngLat", req -> {
            JsonObject o = order(store, req, "id");
            return o.has("track") ? o.get("track") : new JsonArray();
        });
        server.on("Project/GetProjectStartInfoList", req -> {
            String projectId = req.text("projectId");
            JsonObject start = store.byId("projectStartInfos", projectId);
            if (!Store.hasProject(req.user(), projectId) || start == null) {
                return null;
            }
            JsonObject answer = start.deepCopy();
            answer.remove("id");
            answer.addProperty("project_Id", projectId);
            answer.addProperty("projectName", nameOf(store, "projects", projectId));
            return answer;
        });
        server.on("WorkOrder/GetMaintenanceCompaniesByProjectId", req -> {
            JsonArray answer = new JsonArray();
            JsonObject org = maintenanceOrg(store, req, "projectId");
            if (org != null) {
                JsonObject company = new JsonObject();
                company.addProperty("id", Store.str(org, "id"));
                company.addProperty("name", Store.str(org, "name"));
                answer.add(company);
            }
            return answer;
        });
        server.on("SiteData/GetSiteSystemOrProjectChunkInfoList", req -> {
            // the monitored systems of a project (jobs5's "systems")
            JsonArray answer = new JsonArray();
            String projectId = req.text("id");
            for (JsonElement e : store.list("systems")) {
                JsonObject system = e.getAsJsonObject();
                if (Store.hasProject(req.user(), projectId) && projectId.equals(Store.str(system, "projectId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Store.str(system, "id"));
                    item.addProperty("name", Store.str(system, "name"));
                    item.addProperty("anotherName", Store.str(system, "alias"));
                    item.addProperty("project_Id", projectId);
                    item.addProperty("projectShow", nameOf(store, "projects", projectId));
                    answer.add(item);
                }
            }
            return answer;
        });
        server.on("InspectionConfig/GetPushOrganizationOption", req -> {
            JsonArray answer = new JsonArray();
            JsonObject org = maintenanceOrg(store, req, "id");
            if (org != null) {
                answer.add(CommonApi.keyValue(Store.str(org, "id"), Store.str(org, "name")));
            }
            return answer;
        });
    }

    /** The report of a finished order: a PDF of its code, project and end time. */
    static void report(Store store, JsonObject o) {
        o.addProperty("reportPath", ReportApi.pdfFile(store, Store.str(o, "code") + ".pdf", Store.str(o, "code"),
                "project " + Store.str(o, "projectId"), "end " + Store.str(o, "endTime")));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An empty filter matches everything. */
    static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** The field's date lies within the request's FIELD_Start..FIELD_End (each "" or yyyy-MM-dd). */
    static boolean inRange(JsonObject o, String field, Req req) {
        String start = req.text(field + "_Start");
        String end = req.text(field + "_End");
        String date = Store.str(o, field);
        date = date.length() > 10 ? date.substring(0, 10) : date;
        return (start.isEmpty() || !date.isEmpty() && date.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end.isEmpty() || !date.isEmpty() && date.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static boolean finished(JsonObject o) {
        String status = Store.str(o, "status");
        return status.equals("50") || status.equals("42");
    }

    /** Still open after its planned completion day. */
    static boolean overdue(JsonObject o) {
        String planned = Store.str(o, "plannedCompletionTime");
        return !planned.isEmpty() && !finished(o) && !Store.str(o, "status").equals("10")
                && planned.substring(0, Math.min(10, planned.length())).compareTo(now().substring(0, 10)) < 0;
    }

    /** The name of an item of a collection ("" when there is none). */
    static String nameOf(Store store, String collection, String id) {
        JsonObject item = store.byId(collection, id);
        return item == null ? "" : Store.str(item, "name");
    }

    /** The stored FIELDShow, else the name of the FIELD_Id item in the collection. */
    static String show(Store store, JsonObject o, String field, String collection) {
        String stored = Store.str(o, field + "Show");
        return stored.isEmpty() ? nameOf(store, collection, Store.str(o, field + "_Id")) : stored;
    }

    static JsonObject user(Store store, String id) {
        JsonObject user = store.byId("users", id);
        return user == null ? new JsonObject() : user;
    }

    /** The caller's order named by the request field, or a failure. */
    static JsonObject order(Store store, Req req, String field) throws ApiFail {
        JsonObject o = store.byId("workOrders", req.text(field));
        if (o == null || !Store.hasProject(req.user(), Store.str(o, "projectId"))) {
            throw new ApiFail("工单不存在");
        }
        return o;
    }

    /** The order of a state change, checked against the states it may leave and, if asked, its executor. */
    static JsonObject step(Store store, Req req, boolean executorOnly, String... from) throws ApiFail {
        JsonObject o = order(store, req, "workOrder_Id");
        boolean allowed = false;
        for (String state : from) {
            allowed |= state.equals(Store.str(o, "status"));
        }
        if (!allowed) {
            throw new ApiFail("工单当前状态为" + stateShow(Store.str(o, "status")) + "，不能进行此操作");
        }
        if (executorOnly && !req.userId().equals(Store.str(o, "executor_Id"))) {
            throw new ApiFail("只有工单执行人可以进行此操作");
        }
        return o;
    }

    static JsonObject recipient(Store store, Req req, JsonObject o) throws ApiFail {
        JsonObject recipient = store.byId("users", req.text("recipientUser_Id"));
        if (recipient == null || !Store.hasProject(recipient, Store.str(o, "projectId"))) {
            throw new ApiFail("请选择派发人员!");
        }
        return recipient;
    }

    static String stateShow(String status) {
        for (String[] state : STATES) {
            if (state[0].equals(status)) {
                return state[1];
            }
        }
        return "";
    }

    /** Appends an op record by the caller, with the request's description and files. */
    static JsonObject record(Store store, JsonObject o, Req req, int opType, String name, JsonObject recipient) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId("wor"));
        r.addProperty("opType", opType);
        r.addProperty("name", name);
        r.addProperty("user_Id", req.userId());
        r.addProperty("recipientUser_Id", recipient == null ? "" : Store.str(recipient, "id"));
        r.addProperty("description", req.text("description"));
        r.addProperty("inputTime", now());
        JsonElement files = req.body().get("fileList");
        r.add("fileList", files != null && files.isJsonArray() ? files : new JsonArray());
        o.getAsJsonArray("opRecords").add(r);
        return r;
    }

    /** Appends the request's lat/lng to the order's track. */
    static JsonObject point(Store store, JsonObject o, Req req) {
        JsonObject p = new JsonObject();
        p.addProperty("id", store.newId("loc"));
        p.addProperty("workOrder_Id", Store.str(o, "id"));
        p.addProperty("lat", req.text("lat"));
        p.addProperty("lng", req.text("lng"));
        p.addProperty("inputTime", now());
        if (!o.has("track")) {
            o.add("track", new JsonArray());
        }
        o.getAsJsonArray("track").add(p);
        return p;
    }

    static JsonObject maintenanceOrg(Store store, Req req, String field) {
        String projectId = req.text(field);
        JsonObject project = store.byId("projects", projectId);
        return project == null || !Store.hasProject(req.user(), projectId) ? null
                : store.byId("organizations", Store.str(project, "maintenanceOrganizationId"));
    }

    /** The alarm time of an IoT order's label as epoch digits ("0" when none). */
    static String epoch(JsonObject alarm) {
        JsonElement t = alarm.get("alarmTime");
        return t == null || t.isJsonNull() ? "0" : t.getAsBigDecimal().toBigInteger().toString();
    }

    /** A user as the app's beans name it: PREFIX_Id, PREFIX_Name, PREFIX_Tel and, with show, PREFIXShow. */
    static void person(JsonObject answer, String prefix, JsonObject user, boolean show) {
        answer.addProperty(prefix + "_Id", Store.str(user, "id"));
        answer.addProperty(prefix + "_Name", Store.str(user, "name"));
        answer.addProperty(prefix + "_Tel", Store.str(user, "tel"));
        if (show) {
            answer.addProperty(prefix + "Show", Store.str(user, "name"));
            answer.addProperty(prefix + "_Organization_Id", Store.str(user, "organizationId"));
            answer.addProperty(prefix + "_OrganizationShow", Store.str(user, "organizationName"));
        }
    }

    static String date(JsonObject o, String field) {
        String value = Store.str(o, field);
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    /** A WorkOrderListItemBean, or with details a WorkOrderDetailsBean with its op records. */
    static JsonObject answer(Store store, JsonObject o, boolean details) {
        JsonObject a = new JsonObject();
        String status = Store.str(o, "status");
        a.addProperty("id", Store.str(o, "id"));
        a.addProperty("code", Store.str(o, "code"));
        a.addProperty("name", Store.str(o, "name"));
        a.addProperty("workOrderStatus", Integer.parseInt(status));
        a.addProperty("workOrderStatusShow", stateShow(status));
        a.addProperty("project_Id", Store.str(o, "projectId"));
        a.addProperty("projectShow", nameOf(store, "projects", Store.str(o, "projectId")));
        for (String field : new String[]{"systemRelationProject_Id", "equipmentClass_Id", "description", "reportPath"}) {
            a.addProperty(field, Store.str(o, field));
        }
        a.addProperty("systemRelationProjectShow", show(store, o, "systemRelationProject", "systems"));
        a.addProperty("equipmentClassShow", show(store, o, "equipmentClass", "equipmentClasses"));
        a.addProperty("responsibleOrg_Id", Store.str(o, "responsibleOrg_Id"));
        a.addProperty("responsibleOrgShow", nameOf(store, "organizations", Store.str(o, "responsibleOrg_Id")));
        JsonObject responsible = user(store, Store.str(o, "responsibleUser_Id"));
        a.addProperty("responsibleUser_Id", Store.str(responsible, "id"));
        a.addProperty("responsibleUserShow", Store.str(responsible, "name"));
        person(a, "createUser", user(store, Store.str(o, "createUser_Id")), false);
        person(a, "executor", user(store, Store.str(o, "executor_Id")), false);
        for (String field : new String[]{"plannedCompletionTime", "entryTime", "endTime"}) {
            a.addProperty(field, Store.str(o, field));
            a.addProperty(field + "Show", field.equals("plannedCompletionTime") ? date(o, field) : Store.str(o, field));
        }
        a.addProperty("isUrging", false);
        a.addProperty("overdue", overdue(o));
        a.addProperty("inputTimeShow", Store.str(o, "inputTime"));
        a.addProperty("isIOTWorkorder", o.has("isIOTWorkorder") && o.get("isIOTWorkorder").getAsBoolean());
        if (details) {
            JsonArray records = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("opRecords")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject ra = new JsonObject();
                ra.addProperty("id", Store.str(r, "id"));
                ra.addProperty("workOrder_Id", Store.str(o, "id"));
                ra.addProperty("workOrderShow", Store.str(o, "name"));
                person(ra, "user", user(store, Store.str(r, "user_Id")), true);
                person(ra, "recipientUser", user(store, Store.str(r, "recipientUser_Id")), true);
                ra.addProperty("opType", r.get("opType").getAsInt());
                ra.addProperty("opTypeShow", Store.str(r, "name"));
                ra.addProperty("hangUpTimpe", r.has("hangUpTimpe") ? r.get("hangUpTimpe").getAsInt() : 0);
                ra.addProperty("description", Store.str(r, "description"));
                ra.addProperty("message", "");
                ra.addProperty("name", Store.str(r, "name"));
                ra.addProperty("inputTimeShow", Store.str(r, "inputTime"));
                ra.addProperty("estimatedArrivalTime", Store.str(r, "estimatedArrivalTime"));
                ra.addProperty("estimatedArrivalTimeShow", Store.str(r, "estimatedArrivalTime"));
                ra.add("startLocation", r.has("startLocation") ? r.get("startLocation") : JsonNull.INSTANCE);
                ra.add("fileList", r.get("fileList"));
                records.add(ra);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                newestFirst.add(records.get(i));
            }
            a.add("workOrderOpRecordList", newestFirst);
        }
        return a;
    }

    /** An IOTWorkOrderHistoryBean: one order of the same label. */
    static JsonObject history(Store store, JsonObject o) {
        JsonObject alarm = o.has("alarmInfo") ? o.getAsJsonObject("alarmInfo") : new JsonObject();
        JsonObject h = new JsonObject();
        h.addProperty("workOrder_Id", Store.str(o, "id"));
        h.addProperty("bsLabelId", Store.str(o, "bsLabelId"));
        h.addProperty("alarmEventType", Store.str(alarm, "alarmEventType"));
        h.addProperty("alarmTime", epoch(alarm));
        h.addProperty("description", Store.str(o, "description"));
        String end = Store.str(o, "endTime").isEmpty() ? now() : Store.str(o, "endTime");
        h.addProperty("spentTime", String.valueOf(Math.max(0, hours(end) - hours(Store.str(o, "inputTime")))));
        h.addProperty("workorderStatus", Store.str(o, "status"));
        JsonObject executor = user(store, Store.str(o, "executor_Id"));
        h.addProperty("executor_Name", Store.str(executor, "name"));
        h.addProperty("executor_Tel", Store.str(executor, "tel"));
        return h;
    }

    static long hours(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 3600000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
