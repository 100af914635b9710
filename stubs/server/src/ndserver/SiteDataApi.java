package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Systems, points, alarms and cameras of the projects' sites.
 * "systems": a project's system relations (type = system type id, online); "devices": the tree under a system
 * (groups, locations, devices, cameras with "sn"); "points": monitoring points of a device, each either analog
 * ("a": value = base + amp * sin(2 pi t / period), from the clock) or a state ("s": stored "rv", texts in
 * "states"), with its current event ("art" event type, "nvt" alarm value type, "msg", "at" time); "alarms": the
 * event log of the points; "projectSites": per project the site id, control password and start date.
 * Starting data gives times as "ago" (minutes before the server start).
 */
class SiteDataApi {
    /** Minutes a checked control password stays valid. */
    private static final long PASSWORD_MINUTES = 30;

    static void register(NDServer server) {
        Store store = server.store();
        // this server's: user|project -> time until which writes are allowed
        Map<String, Long> controlAuth = new HashMap<>();
        // this server's: token|system -> point id -> last sent change, for the change polls
        Map<String, Map<String, String>> sent = new HashMap<>();
        long start = System.currentTimeMillis();
        for (String name : new String[]{"points", "alarms"}) {
            for (JsonElement e : store.list(name)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("ago")) {
                    o.addProperty("at", start - (long) (o.get("ago").getAsDouble() * 60000));
                    o.remove("ago");
                }
            }
        }
        server.on("Common/GetSystemTreeList", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject s : systems(store, project(req, req.text("id")))) {
                answer.add(CommonApi.keyValue(Store.str(s, "id"), Store.str(s, "name")));
            }
            return answer;
        });
        server.on("SiteData/GetProjectStatisticalInformationByProjectId", req -> {
            String projectId = project(req, req.text("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("project_Id", projectId);
            answer.addProperty("siteDataProject_Id", Store.str(site(store, projectId), "siteDataProject_Id"));
            JsonArray list = new JsonArray();
            for (JsonObject s : systems(store, projectId)) {
                list.add(systemStatistic(store, s));
            }
            answer.add("sysList", list);
            return answer;
        });
        server.on("SiteData/GetLabTagListByProjectIdAndRelationSysId", req -> {
            JsonObject system = system(store, req, req.text("relationSysId"));
            JsonArray tree = new JsonArray();
            for (JsonObject d : children(store, Store.str(system, "id"), "")) {
                tree.add(node(store, d, 1));
            }
            Map<String, String> snapshot = new HashMap<>();
            for (JsonObject p : points(store, "systemId", Store.str(system, "id"))) {
                snapshot.put(Store.str(p, "id"), change(p).toString());
            }
            sent.put(req.token() + "|" + Store.str(system, "id"), snapshot);
            return tree;
        });
        server.on("SiteData/GetChangeLabTagListByProjectIdAndRelationSysId", req -> {
            JsonObject system = system(store, req, req.text("relationSysId"));
            Map<String, String> snapshot = sent.computeIfAbsent(req.token() + "|" + Store.str(system, "id"), k -> new HashMap<>());
            JsonArray answer = new JsonArray();
            for (JsonObject p : points(store, "systemId", Store.str(system, "id"))) {
                JsonObject c = change(p);
                if (!c.toString().equals(snapshot.put(Store.str(p, "id"), c.toString()))) {
                    answer.add(c);
                }
            }
            return answer;
        });
        server.on("SiteData/GetSiteProjectStatus", req -> {
            String projectId = project(req, req.text("projectId"));
            String nodeId = req.text("nodeId");
            JsonObject answer = new JsonObject();
            JsonArray rows = new JsonArray();
            String[] columns;
            if (nodeId.isEmpty()) {
                // the project's key states: whole values only
                columns = new String[]{"id", "nm", "tn", "rs", "rv", "tv", "art", "nvt", "ms"};
                for (JsonObject p : points(store, "projectId", projectId)) {
                    if (p.has("site")) {
                        JsonObject tag = tag(p);
                        tag.addProperty("rv", Integer.parseInt(value(p)));
                        rows.add(row(tag, columns, false));
                    }
                }
            } else {
                columns = new String[]{"id", "nm", "tn", "rs", "rv", "tv", "arv", "av", "art", "nvt", "ms", "at", "msg", "aof", "as"};
                for (JsonObject p : points(store, "deviceId", nodeId)) {
                    if (Store.str(p, "projectId").equals(projectId)) {
                        rows.add(row(tag(p), columns, true));
                    }
                }
            }
            JsonArray hed = new JsonArray();
            for (String c : columns) {
                hed.add(c);
            }
            answer.add("hed", hed);
            answer.add("dat", rows);
            answer.addProperty("suc", true);
            answer.addProperty("err", "");
            return answer;
        });
        server.on("SiteData/GetGainNodeInfoByProIdAndNodeId", req -> {
            JsonObject p = point(store, req, req.text("nodeId"));
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(p, "id"));
            d.addProperty("bsLabelId", Store.str(p, "id"));
            d.addProperty("name", Store.str(p, "name"));
            d.addProperty("tagName", Store.str(p, "tn"));
            d.addProperty("proId", Store.str(p, "projectId"));
            d.addProperty("proSysId", Store.str(p, "systemId"));
            d.addProperty("eqId", Store.str(p, "deviceId"));
            d.addProperty("parentId", Store.str(p, "deviceId"));
            d.addProperty("position", Store.str(p, "tn").replaceFirst("-[^-]*$", ""));
            d.addProperty("nodeType", "4");
            d.addProperty("markSupply", Store.str(p, "ms"));
            d.addProperty("rwState", p.has("rs") ? Store.str(p, "rs") : "0");
            d.addProperty("alarmEventType", p.has("art") ? Store.str(p, "art") : "0");
            d.addProperty("nowAlarmValType", p.has("nvt") ? Store.str(p, "nvt") : "0");
            d.addProperty("alarmType", p.has("nvt") ? Store.str(p, "nvt") : "0");
            d.addProperty("alarmMsg", p.has("art") ? Store.str(p, "msg") : "正常");
            d.addProperty("alarmTime", p.has("at") ? p.get("at").getAsLong() : 0);
            d.addProperty("alarmVal", Store.str(p, "av"));
            d.addProperty("alalogOffset", Store.str(p, "aof"));
            d.addProperty("alalogStandar", Store.str(p, "as"));
            String rv = value(p);
            d.addProperty("reVal", number(rv));
            d.addProperty("alarmReVal", number(rv));
            d.addProperty("traVal", text(p, rv));
            d.addProperty("readTime", System.currentTimeMillis() / 1000);
            JsonObject answer = new JsonObject();
            answer.addProperty("suc", true);
            answer.add("dat", d);
            return answer;
        });
        server.on("SiteData/GetGainLabelRealLogListBySiteLabelId", req -> {
            JsonObject p = point(store, req, req.text("lableId"));
            long from = time(req.text("startTime"), false);
            long to = Math.min(time(req.text("endtime"), true), System.currentTimeMillis());
            JsonArray answer = new JsonArray();
            if ("a".equals(Store.str(p, "kind"))) {
                for (int i = 0; from < to && i < 24; i++) {
                    long t = from + (to - from) * i / 23;
                    String v = analog(p, t);
                    answer.add(history(v, text(p, v), t));
                }
            } else {
                List<JsonObject> log = log(store, p, from, to);
                for (int i = log.size() - 1; i >= 0; i--) {
                    answer.add(history(Store.str(log.get(i), "rv"), Store.str(log.get(i), "tv"), log.get(i).get("at").getAsLong()));
                }
            }
            return answer;
        });
        server.on("SiteData/GetGainHisAlarmByNodeIdAndTimRelation", req -> {
            String projectId = project(req, req.text("projectId"));
            boolean onePoint = req.num("nodeType", 1) == 4;
            String eventType = req.text("eventType");
            long from = time(req.text("startTime"), false);
            long to = time(req.text("endtime"), true);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.list("alarms")) {
                JsonObject a = e.getAsJsonObject();
                long at = a.get("at").getAsLong();
                if (Store.str(a, "projectId").equals(projectId) && at >= from && at <= to
                        && (!onePoint || Store.str(a, "pointId").equals(req.text("nodeId")))
                        && (eventType.isEmpty() || Store.str(a, "eventType").equals(eventType))) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject a : found) {
                JsonObject p = store.byId("points", Store.str(a, "pointId"));
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(a, "id"));
                r.addProperty("name", Store.str(p, "tn"));
                r.addProperty("projectId", projectId);
                r.addProperty("projectMapping", Store.str(store.byId("projects", projectId), "name"));
                r.addProperty("projectSysId", Store.str(p, "systemId"));
                r.addProperty("bsLabelId", Store.str(p, "id"));
                r.addProperty("alarmRv", Store.str(a, "rv"));
                r.addProperty("alarmTv", Store.str(a, "tv"));
                r.addProperty("msg", Store.str(a, "msg"));
                r.add("eventType", a.get("eventType"));
                r.add("alarmType", a.get("alarmType"));
                r.addProperty("alarmTime", Store.str(a, "at"));
                rows.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.add("rows", Store.page(rows, req.num("pageNow", 1), req.num("pageCount", 10)));
            return answer;
        });
        server.on("SiteData/GetGainRunLabelLastCountByLabelId", req -> {
            JsonObject p = point(store, req, req.text("labelId"));
            List<JsonObject> log = log(store, p, 0, Long.MAX_VALUE);
            JsonObject dat = new JsonObject();
            long now = System.currentTimeMillis();
            for (int i = 0; i < log.size(); i++) {
                if (log.get(i).get("eventType").getAsInt() == 2) {
                    long run = log.get(i).get("at").getAsLong();
                    long stop = i > 0 ? log.get(i - 1).get("at").getAsLong() : now;
                    dat.addProperty("lastRunTime", String.valueOf(run));
                    dat.addProperty("runContinued", String.valueOf(stop - run));
                    dat.addProperty("runInterval", String.valueOf(i > 0 ? now - stop : 0));
                    break;
                }
            }
            dat.addProperty("hasRun", dat.has("lastRunTime"));
            JsonObject answer = new JsonObject();
            answer.addProperty("suc", true);
            answer.add("dat", dat);
            answer.addProperty("err", "");
            answer.addProperty("ilg", false);
            return answer;
        });
        server.on("SiteData/CheckPwd", req -> {
            String projectId = project(req, req.text("projectId"));
            if (!Store.str(site(store, projectId), "controlPwd").equals(req.text("authorizationCode"))) {
                throw new ApiFail("操作密码错误");
            }
            controlAuth.put(req.userId() + "|" + projectId, System.currentTimeMillis() + PASSWORD_MINUTES * 60000);
            return null;
        });
        server.on("SiteData/WriteValueToLabelByOur", req -> {
            String projectId = project(req, req.text("proId"));
            JsonObject p = point(store, req, req.text("labelId"));
            if (!Store.str(p, "projectId").equals(projectId) || !"1".equals(Store.str(p, "rs"))) {
                throw new ApiFail("该点位不可控制");
            }
            Long until = controlAuth.get(req.userId() + "|" + projectId);
            if (until == null || until < System.currentTimeMillis()) {
                throw new ApiFail(999, "控制密码已过期，请输入操作密码");
            }
            String v = req.text("value").replaceFirst("\\.0$", "");
            if (!p.getAsJsonObject("states").has(v)) {
                throw new ApiFail("控制值无效");
            }
            p.addProperty("rv", v);
            JsonObject a = new JsonObject();
            a.addProperty("id", store.newId("al"));
            a.addProperty("projectId", projectId);
            a.addProperty("pointId", Store.str(p, "id"));
            a.addProperty("eventType", 1);
            a.addProperty("alarmType", 0);
            a.addProperty("rv", v);
            a.addProperty("tv", text(p, v));
            a.addProperty("msg", "远程控制：" + text(p, v) + "（" + Store.str(req.user(), "name") + "）");
            a.addProperty("at", System.currentTimeMillis());
            store.list("alarms").add(a);
            return null;
        });
        server.on("SiteData/GetGaiRealAlarmLabelTagsList1", req -> {
            JsonElement types = req.body().get("eventTypeEms");
            String valType = req.text("alarmValType");
            JsonArray answer = new JsonArray();
            for (JsonObject p : realAlarms(store, req, req.text("projectId"))) {
                if ((types == null || !types.isJsonArray() || types.getAsJsonArray().contains(new JsonPrimitive(Store.str(p, "art"))))
                        && (valType.isEmpty() || valType.equals(Store.str(p, "nvt")))) {
                    answer.add(realAlarm(store, p));
                }
            }
            return answer;
        });
        server.on("SiteData/GetVideoList", req -> {
            String projectId = project(req, req.text("projectId"));
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.list("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (d.has("sn") && Store.str(d, "projectId").equals(projectId)) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", Store.str(d, "id"));
                    v.addProperty("name", Store.str(d, "name"));
                    v.addProperty("sn", Store.str(d, "sn"));
                    v.add("channelNo", d.get("channelNo"));
                    v.addProperty("onlineFlag", online(store, d));
                    v.addProperty("hlsUrl", stream(server, d, "m3u8"));
                    v.addProperty("flvUrl", stream(server, d, "flv"));
                    v.addProperty("imageUrl", Store.str(d, "image"));
                    answer.add(v);
                }
            }
            return answer;
        });
        server.on("SiteData/RegisterVideo", req -> {
            String projectId = project(req, req.text("projectId"));
            JsonObject d = store.byId("devices", req.text("ingerId"));
            if (d == null || !d.has("sn") || !Store.str(d, "projectId").equals(projectId)) {
                throw new ApiFail("摄像机不存在");
            }
            if (!online(store, d)) {
                throw new ApiFail("摄像机离线");
            }
            JsonObject dat = new JsonObject();
            dat.addProperty("canUse", true);
            dat.addProperty("eqId", Store.str(d, "id"));
            dat.addProperty("igId", Store.str(d, "sn"));
            dat.addProperty("hlsUrl", stream(server, d, "m3u8"));
            dat.addProperty("flvUrl", stream(server, d, "flv"));
            dat.addProperty("rtmpUrl", "");
            dat.addProperty("htime", 60);
            dat.addProperty("nedHt", false);
            dat.addProperty("recom", "");
            dat.addProperty("secChKey", "");
            JsonObject answer = new JsonObject();
            answer.add("dat", dat);
            return answer;
        });
        server.on("WorkOrder/IsIOTWorkorderExist", req -> {
            JsonObject p = point(store, req, req.text("labelId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isExist", false);
            answer.addProperty("workorderId", "");
            for (JsonElement e : store.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (Store.str(p, "id").equals(Store.str(o, "bsLabelId")) && !WorkOrderApi.finished(o)) {
                    answer.addProperty("isExist", true);
                    answer.addProperty("workorderId", Store.str(o, "id"));
                }
            }
            return answer;
        });
        server.on("WorkOrder/GetWorkorderHistoryForSpecificIOTLabel", req -> {
            JsonElement labels = req.body().get("labelId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (labels != null && labels.isJsonArray() && o.has("bsLabelId") && labels.getAsJsonArray().contains(o.get("bsLabelId"))
                        && Store.hasProject(req.user(), Store.str(o, "projectId"))) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> Store.str(b, "inputTime").compareTo(Store.str(a, "inputTime")));
            JsonArray answer = new JsonArray();
            for (JsonObject o : found) {
                JsonObject alarm = o.has("alarmInfo") ? o.getAsJsonObject("alarmInfo") : new JsonObject();
                JsonObject executor = store.byId("users", Store.str(o, "executor_Id"));
                long input = clock(Store.str(o, "inputTime"), "yyyy-MM-dd HH:mm:ss");
                long end = Store.str(o, "endTime").isEmpty() ? System.currentTimeMillis() : clock(Store.str(o, "endTime"), "yyyy-MM-dd HH:mm:ss");
                long alarmTime = clock(Store.str(alarm, "alarmTime"), "yyyy/MM/dd HH:mm:ss");
                JsonObject h = new JsonObject();
                h.addProperty("workOrder_Id", Store.str(o, "id"));
                h.addProperty("bsLabelId", Store.str(o, "bsLabelId"));
                h.addProperty("alarmEventType", Store.str(alarm, "eventType").isEmpty() ? "0" : Store.str(alarm, "eventType"));
                h.addProperty("alarmTime", String.valueOf(alarmTime > 0 ? alarmTime : input));
                h.addProperty("description", Store.str(o, "description"));
                h.addProperty("spentTime", String.format("%.1f", (end - input) / 3600000.0));
                h.addProperty("workorderStatus", Store.str(o, "status"));
                h.addProperty("executor_Name", executor == null ? "" : Store.str(executor, "name"));
                h.addProperty("executor_Tel", executor == null ? "" : Store.str(executor, "tel"));
                answer.add(h);
            }
            return answer;
        });
        server.on("SafetyRectification/IsHasSafetyRectification", req -> {
            JsonObject p = point(store, req, req.text("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isExist", false);
            answer.addProperty("safetyRectificationId", "");
            for (JsonElement e : store.list("reforms")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.str(p, "id").equals(Store.str(r, "equipmentId")) && ReformApi.status(r) != 6) {
                    answer.addProperty("isExist", true);
                    answer.addProperty("safetyRectificationId", Store.str(r, "id"));
                }
            }
            return answer;
        });
        server.on("SafetyRectification/GetHiddenAreaLogListByProjectIdAndLabelTag", req -> {
            String projectId = project(req, req.text("projectId"));
            JsonElement labels = req.body().get("labelTagList");
            JsonArray answer = new JsonArray();
            for (JsonElement label : labels != null && labels.isJsonArray() ? labels.getAsJsonArray() : new JsonArray()) {
                JsonObject p = store.byId("points", label.getAsString());
                if (p != null && Store.str(p, "projectId").equals(projectId)) {
                    answer.addAll(ReformApi.handleLogs(store, req.user(), label.getAsString(), ""));
                }
            }
            return answer;
        });
    }

    /** The asked project when the caller may see it. */
    static String project(Req req, String projectId) throws ApiFail {
        if (!Store.hasProject(req.user(), projectId)) {
            throw new ApiFail("无权查看该项目");
        }
        return projectId;
    }

    static JsonObject site(Store store, String projectId) {
        JsonObject site = store.byId("projectSites", projectId);
        return site == null ? new JsonObject() : site;
    }

    /** Whether the project is connected to IoT: its site record names a site. */
    static boolean connected(Store store, String projectId) {
        return !Store.str(site(store, projectId), "siteDataProject_Id").isEmpty();
    }

    static List<JsonObject> systems(Store store, String projectId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("systems")) {
            if (Store.str(e.getAsJsonObject(), "projectId").equals(projectId)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject system(Store store, Req req, String id) throws ApiFail {
        JsonObject s = store.byId("systems", id);
        if (s == null || !Store.str(s, "projectId").equals(project(req, req.text("projectId")))) {
            throw new ApiFail("系统不存在");
        }
        return s;
    }

    private static JsonObject point(Store store, Req req, String id) throws ApiFail {
        JsonObject p = store.byId("points", id);
        if (p == null) {
            throw new ApiFail("点位不存在");
        }
        project(req, Store.str(p, "projectId"));
        return p;
    }

    static List<JsonObject> points(Store store, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("points")) {
            if (Store.str(e.getAsJsonObject(), field).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static List<JsonObject> children(Store store, String systemId, String parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (Store.str(d, "systemId").equals(systemId) && Store.str(d, "parentId").equals(parentId)) {
                found.add(d);
            }
        }
        return found;
    }

    private static JsonObject systemStatistic(Store store, JsonObject s) {
        int total = 0, outline = 0, normal = 0, run = 0, fault = 0, alarm = 0, control = 0, comun = 0;
        boolean online = s.get("online").getAsBoolean();
        for (JsonObject p : points(store, "systemId", Store.str(s, "id"))) {
            total++;
            if (!online || "10".equals(Store.str(p, "nvt"))) {
                outline++;
            }
            switch (p.has("art") ? p.get("art").getAsInt() : 0) {
                case 0: normal++; break;
                case 1: control++; break;
                case 2: run++; break;
                case 3: alarm++; break;
                case 4: fault++; break;
                case 6: comun++; break;
                default: break;
            }
        }
        JsonObject sys = new JsonObject();
        sys.addProperty("id", Store.str(s, "sysId"));
        sys.addProperty("name", Store.str(s, "name"));
        sys.addProperty("parentId", "");
        sys.addProperty("nodeType", 2);
        sys.add("projectSystemTypeID", s.get("type"));
        sys.addProperty("antherName", Store.str(s, "alias"));
        JsonObject o = new JsonObject();
        o.addProperty("ourSystemRelationProject_Id", Store.str(s, "id"));
        o.addProperty("ourSystem_Name", Store.str(s, "name"));
        o.addProperty("ourSysIcon", "");
        o.add("sys", sys);
        o.addProperty("total", total);
        o.addProperty("outline", outline);
        o.addProperty("normal", normal);
        o.addProperty("run", run);
        o.addProperty("fault", fault);
        o.addProperty("alarm", alarm);
        o.addProperty("control", control);
        o.addProperty("comun", comun);
        return o;
    }

    /** A device tree node with its points and sub-nodes. */
    private static JsonObject node(Store store, JsonObject d, int level) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(d, "id"));
        o.addProperty("nm", Store.str(d, "name"));
        o.addProperty("pid", Store.str(d, "parentId"));
        o.addProperty("sysid", Store.str(d, "systemId"));
        o.addProperty("lv", level);
        o.addProperty("reserved1", Store.str(d, "image"));
        JsonArray tags = new JsonArray();
        for (JsonObject p : points(store, "deviceId", Store.str(d, "id"))) {
            tags.add(tag(p));
        }
        o.add("tags", tags);
        JsonArray grade = new JsonArray();
        for (JsonObject c : children(store, Store.str(d, "systemId"), Store.str(d, "id"))) {
            grade.add(node(store, c, level + 1));
        }
        o.add("gradeList", grade);
        return o;
    }

    /** A point as the app's DeviceTagBean. */
    private static JsonObject tag(JsonObject p) {
        JsonObject o = change(p);
        o.addProperty("nm", Store.str(p, "name"));
        o.addProperty("tn", Store.str(p, "tn"));
        o.addProperty("dt", 0);
        o.addProperty("ms", Store.str(p, "ms"));
        o.addProperty("et", 0);
        o.addProperty("aof", Store.str(p, "aof"));
        o.addProperty("as", Store.str(p, "as"));
        o.addProperty("ww", 0);
        o.addProperty("rs", p.has("rs") ? p.get("rs").getAsInt() : 0);
        return o;
    }

    /** A point's live state as the app's ChangeTageBean. */
    private static JsonObject change(JsonObject p) {
        String rv = value(p);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(p, "id"));
        o.addProperty("rv", rv);
        o.addProperty("tv", text(p, rv));
        o.addProperty("arv", p.has("art") ? rv : "");
        o.addProperty("av", Store.str(p, "av"));
        o.addProperty("nvt", p.has("nvt") ? p.get("nvt").getAsInt() : 0);
        o.addProperty("at", p.has("at") ? p.get("at").getAsLong() : 0);
        o.addProperty("art", p.has("art") ? p.get("art").getAsInt() : 0);
        o.addProperty("msg", p.has("art") ? Store.str(p, "msg") : "正常");
        return o;
    }

    /** A table row: the point's fields in the columns' order, as strings where asked. */
    private static JsonArray row(JsonObject tag, String[] columns, boolean strings) {
        JsonArray row = new JsonArray();
        for (String c : columns) {
            if (strings) {
                row.add(Store.str(tag, c));
            } else {
                row.add(tag.get(c));
            }
        }
        return row;
    }

    static String value(JsonObject p) {
        return "a".equals(Store.str(p, "kind")) ? analog(p, System.currentTimeMillis()) : Store.str(p, "rv");
    }

    private static String analog(JsonObject p, long t) {
        double v = p.get("base").getAsDouble()
                + p.get("amp").getAsDouble() * Math.sin(2 * Math.PI * (t / 1000.0) / p.get("period").getAsDouble());
        return String.format("%." + (p.has("dec") ? p.get("dec").getAsInt() : 2) + "f", v);
    }

    /** The value as the app shows it: with its unit, or the state's text. */
    static String text(JsonObject p, String rv) {
        if (p.has("states")) {
            JsonObject states = p.getAsJsonObject("states");
            return states.has(rv) ? Store.str(states, rv) : rv;
        }
        return rv + Store.str(p, "unit");
    }

    private static Number number(String s) {
        try {
            return s.contains(".") ? (Number) Double.valueOf(s) : (Number) Long.valueOf(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject history(String value, String show, long t) {
        JsonObject o = new JsonObject();
        o.addProperty("trueValue", value);
        o.addProperty("showValue", show);
        o.addProperty("recordTime", String.valueOf(t));
        return o;
    }

    /** The point's log between the times, newest first. */
    private static List<JsonObject> log(Store store, JsonObject p, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            long at = a.get("at").getAsLong();
            if (Store.str(a, "pointId").equals(Store.str(p, "id")) && at >= from && at <= to) {
                found.add(a);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
        return found;
    }

    /** The time in this format, 0 when empty or another. */
    private static long clock(String s, String format) {
        try {
            return s.isEmpty() ? 0 : new SimpleDateFormat(format).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm" or a whole day "yyyy-MM-dd" (its end when asked); empty: no bound. */
    private static long time(String s, boolean end) throws ApiFail {
        if (s.isEmpty()) {
            return end ? Long.MAX_VALUE : 0;
        }
        try {
            if (s.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime() + (end ? 86399999 : 0);
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime() + (end ? 59999 : 0);
        } catch (ParseException e) {
            throw new ApiFail("时间格式错误");
        }
    }

    /** Points with a current event, of the project ("": of all the caller's projects), newest first. */
    static List<JsonObject> realAlarms(Store store, Req req, String projectId) throws ApiFail {
        if (!projectId.isEmpty()) {
            project(req, projectId);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("points")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("art") && p.get("art").getAsInt() != 0 && (projectId.isEmpty()
                    ? Store.hasProject(req.user(), Store.str(p, "projectId")) : Store.str(p, "projectId").equals(projectId))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Long.compare(b.has("at") ? b.get("at").getAsLong() : 0, a.has("at") ? a.get("at").getAsLong() : 0));
        return found;
    }

    /** A point with a current event as the app's RealAlarmBean. */
    static JsonObject realAlarm(Store store, JsonObject p) {
        JsonObject o = change(p);
        o.addProperty("projectId", Store.str(p, "projectId"));
        o.addProperty("projectName", Store.str(store.byId("projects", Store.str(p, "projectId")), "name"));
        o.addProperty("nm", Store.str(p, "name"));
        o.addProperty("tn", Store.str(p, "tn"));
        o.addProperty("at", Store.str(p, "at"));
        o.addProperty("aof", Store.str(p, "aof"));
        o.addProperty("as", Store.str(p, "as"));
        return o;
    }

    /** A camera is online while its "连接状态" point reads 1. */
    private static boolean online(Store store, JsonObject camera) {
        for (JsonObject p : points(store, "deviceId", Store.str(camera, "id"))) {
            if ("连接状态".equals(Store.str(p, "name"))) {
                return "1".equals(value(p));
            }
        }
        return false;
    }

    private static String stream(NDServer server, JsonObject camera, String type) {
        return server.url() + "live/" + Store.str(camera, "sn") + "." + type;
    }
}
