/*
 * Registers four home-screen handlers that answer by scanning the shared Store's collections, kept
 * to the caller's projects through own() or Store.projectIds, and counting matches with count().
 * The mobile home handler sums up projects, connected sites and points counted as offline, counts
 * unfinished reforms, and groups pending work orders into chart slices with rounded percentages.
 * It also gives, for each maintenance cycle, the share of recorded inspection items. The two alarm
 * handlers rank projects or points by event count and return at most ten, and the owner handler
 * counts open work per project.
 */
package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tabs' summaries, counted from the other areas' collections (work orders, reforms, inspection tasks,
 * trainings, points and their alarm log) over the caller's projects.
 */
class HomeApi {
    /** Work order states the company's pending card counts, with the chart's name of each. */
    private static final String[][] ORDER_STATES = {{"10", "toBeDistributed"}, {"20", "toBeReceived"},
            {"30", "confirmed"}, {"41", "entry"}, {"40", "hangUp"}};
    /** Reform states the company's card opens its list with. */
    private static final List<String> REFORM_STATES = Arrays.asList("1", "2", "3", "30", "4", "5", "7", "8", "80");

    static void register(NDServer server) {
        Store store = server.store();
        server.on("Index/Main_Home_Mobile", req -> {
            JsonObject user = req.user();
            int projects = 0, iot = 0, offline = 0;
            for (JsonElement id : Store.projectIds(user)) {
                projects++;
                if (SiteDataApi.connected(store, id.getAsString())) {
                    iot++;
                }
                for (JsonObject s : SiteDataApi.systems(store, id.getAsString())) {
                    for (JsonObject p : SiteDataApi.points(store, "systemId", Store.str(s, "id"))) {
                        if (!s.get("online").getAsBoolean() || "10".equals(Store.str(p, "nvt"))) {
                            offline++;
                        }
                    }
                }
            }
            int dangers = 0;
            for (JsonElement r : own(store, user, "reforms")) {
                dangers += ReformApi.status(r.getAsJsonObject()) != 6 ? 1 : 0;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("projectCount", projects + "");
            summary.addProperty("iotCount", iot + "");
            summary.addProperty("dangerCount", dangers + "");
            summary.addProperty("communicationException", offline + "");

            Map<String, Integer> orders = new HashMap<>();
            int pending = 0;
            for (JsonElement o : own(store, user, "workOrders")) {
                String status = Store.str(o.getAsJsonObject(), "status");
                for (String[] state : ORDER_STATES) {
                    if (state[0].equals(status)) {
                        orders.merge(status, 1, Integer::sum);
                        pending++;
                    }
                }
            }
            JsonArray slices = new JsonArray();
            for (String[] state : ORDER_STATES) {
                int n = orders.getOrDefault(state[0], 0);
                if (n > 0) {
                    JsonObject slice = new JsonObject();
                    slice.addProperty("state", state[1]);
                    slice.addProperty("value", n + "");
                    slice.addProperty("percent", Math.round(n * 100f / pending) + "");
                    slices.add(slice);
                }
            }
            JsonObject chart = new JsonObject();
            chart.addProperty("total", pending + "");
            chart.add("workorderStatisticList", slices);

            JsonObject cards = new JsonObject();
            cards.addProperty("workorder", pending + "");
            cards.addProperty("safetyRectification", count(own(store, user, "reforms"), r -> REFORM_STATES.contains(ReformApi.status(r) + "")) + "");
            cards.addProperty("regularInspection", count(own(store, user, "inspectionTasks"),
                    t -> t.get("isMaintenance").getAsBoolean() && InspectionApi.state(t) <= 20) + "");
            cards.addProperty("trainingExercise", count(own(store, user, "trainings"), t -> "1".equals(Store.str(t, "status"))) + "");

            // per inspection cycle: the share of the items of the maintenance tasks already recorded
            JsonArray cycles = new JsonArray();
            for (int cycle : new int[]{40, 50, 60, 70}) {
                int items = 0, done = 0;
                for (JsonElement e : own(store, user, "inspectionTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("isMaintenance").getAsBoolean() && t.get("inspectionCycle").getAsInt() == cycle) {
                        for (JsonElement d : t.getAsJsonArray("details")) {
                            items++;
                            done += d.getAsJsonObject().get("result").getAsInt() != 0 ? 1 : 0;
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("inspectionCycle", cycle);
                o.addProperty("percentComplete", (items == 0 ? 0 : Math.round(done * 100f / items)) + "");
                cycles.add(o);
            }
            JsonObject inspection = new JsonObject();
            inspection.addProperty("key", Store.str(user, "organizationName"));
            inspection.add("value", cycles);
            JsonArray inspections = new JsonArray();
            inspections.add(inspection);

            JsonObject answer = new JsonObject();
            answer.add("pojectSumary", summary);
            answer.add("statisticCardOfMaintenance", cards);
            answer.add("statisticPercentForWorkorderOfMaintenance", chart);
            answer.add("dataSourceOfCompletionOfRegularInspectionForMobile", inspections);
            return answer;
        });
        server.on("Index/GetRealTimeAlarmOfProjectForMobile", req -> {
            // the caller's projects with current alarms, most alarms first, ten at most
            Map<String, Integer> counts = new HashMap<>();
            List<String> ids = new ArrayList<>();
            for (JsonObject p : SiteDataApi.realAlarms(store, req, "")) {
                if (counts.merge(Store.str(p, "projectId"), 1, Integer::sum) == 1) {
                    ids.add(Store.str(p, "projectId"));
                }
            }
            ids.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonArray answer = new JsonArray();
            for (String id : ids.subList(0, Math.min(10, ids.size()))) {
                JsonObject project = store.byId("projects", id);
                JsonObject o = new JsonObject();
                o.addProperty("projectId", id);
                o.addProperty("projectName", Store.str(project, "name"));
                o.addProperty("projectIcoUrl", Store.str(project, "icoUrl"));
                o.addProperty("projectAddress", Store.str(project, "address"));
                o.addProperty("alarmNumber", counts.get(id));
                answer.add(o);
            }
            return answer;
        });
        server.on("Index/GetRealTimeAlarmFrequentlyInSys", req -> {
            // the project's points with the most alarm and fault events this month, the latest first among equals
            String projectId = SiteDataApi.project(req, req.text("projectId"));
            Calendar month = Calendar.getInstance();
            month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
            Map<String, Integer> counts = new HashMap<>();
            Map<String, Long> latest = new HashMap<>();
            for (JsonElement e : store.list("alarms")) {
                JsonObject a = e.getAsJsonObject();
                int type = a.get("eventType").getAsInt();
                long at = a.get("at").getAsLong();
                if (Store.str(a, "projectId").equals(projectId) && (type == 3 || type == 4) && at >= month.getTimeInMillis()) {
                    counts.merge(Store.str(a, "pointId"), 1, Integer::sum);
                    latest.merge(Store.str(a, "pointId"), at, Math::max);
                }
            }
            List<String> ids = new ArrayList<>(counts.keySet());
            ids.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? Long.compare(latest.get(b), latest.get(a)) : counts.get(b) - counts.get(a));
            JsonArray answer = new JsonArray();
            for (String id : ids.subList(0, Math.min(10, ids.size()))) {
                JsonObject p = store.byId("points", id);
                String system = Store.str(store.byId("systems", Store.str(p, "systemId")), "name");
                JsonObject o = new JsonObject();
                o.addProperty("alarmCount", counts.get(id));
                o.addProperty("sysName", system);
                o.addProperty("labelEqName", Store.str(p, "tn").replaceFirst("^" + java.util.regex.Pattern.quote(system) + "-", ""));
                answer.add(o);
            }
            return answer;
        });
        server.on("Index/GetIndexSummaryOfOwnerForMobileApp", req -> {
            // per project of the caller: its open work
            JsonArray answer = new JsonArray();
            for (JsonElement id : Store.projectIds(req.user())) {
                String projectId = id.getAsString();
                JsonObject value = new JsonObject();
                value.addProperty("workorder", count(store.list("workOrders"), o -> projectId.equals(Store.str(o, "projectId")) && !WorkOrderApi.finished(o)));
                value.addProperty("safetyRectification", count(store.list("reforms"), r -> projectId.equals(Store.str(r, "projectId")) && ReformApi.status(r) != 6));
                value.addProperty("regularInspection", count(store.list("inspectionTasks"), t -> projectId.equals(Store.str(t, "projectId")) && InspectionApi.state(t) <= 20));
                value.addProperty("trainingExercise", count(store.list("trainings"), t -> projectId.equals(Store.str(t, "projectId")) && "1".equals(Store.str(t, "status"))));
                JsonObject o = new JsonObject();
                o.addProperty("key", Store.str(store.byId("projects", projectId), "name"));
                o.add("value", value);
                answer.add(o);
            }
            return answer;
        });
    }

    /** The items of a collection in the user's projects. */
    private static JsonArray own(Store store, JsonObject user, String collection) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(collection)) {
            if (Store.hasProject(user, Store.str(e.getAsJsonObject(), "projectId"))) {
                found.add(e);
            }
        }
        return found;
    }

    private static int count(JsonArray items, java.util.function.Predicate<JsonObject> rule) {
        int n = 0;
        for (JsonElement e : items) {
            n += rule.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }
}
