package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Statistics tab, counted from the other areas' collections (alarms with their points and systems, projects
 * and their sites, inspection tasks, work orders, reforms, trainings, fire-safety checks) within the caller's
 * projects. Month figures (alarms, this month's inspections and work orders) are calendar months of the
 * server's clock, the plan completion counts this year's tasks; rankings, other states and rates count every
 * record. "workOrderRatings": the stars (1-5) given to finished work orders, by work-order id.
 */
class StatisticsApi {
    private static final int[] CYCLES = {0, 40, 50, 60, 70};

    static void register(NDServer server) {
        Store store = server.store();
        server.on("Index/Owner1Main_Statistic_Alarm_Mobile", req -> {
            JsonObject events = new JsonObject();
            JsonObject trend = new JsonObject();
            for (int m = 0; m < 2; m++) {
                YearMonth month = YearMonth.now().minusMonths(m);
                Map<Integer, Integer> byType = new TreeMap<>();
                int[] byDay = new int[32];
                int all = 0;
                for (JsonObject a : mine(store, req, "alarms", x -> true)) {
                    LocalDate day = Instant.ofEpochMilli(a.get("at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                    if (YearMonth.from(day).equals(month)) {
                        byType.merge(a.get("eventType").getAsInt(), 1, Integer::sum);
                        byDay[day.getDayOfMonth()]++;
                        all++;
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> e : ranked(byType, byType.size())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("eventType", e.getKey());
                    o.addProperty("count", e.getValue());
                    list.add(o);
                }
                JsonObject counts = new JsonObject();
                counts.addProperty("allCount", all);
                counts.add("eventList", list);
                events.add(m == 0 ? "currentMonth" : "lastMonth", counts);
                JsonArray days = new JsonArray();
                for (int d = 1; d <= (m == 0 ? LocalDate.now().getDayOfMonth() : month.lengthOfMonth()); d++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("dtime", String.format("%02d-%02d", month.getMonthValue(), d));
                    o.addProperty("co", byDay[d] + "");
                    days.add(o);
                }
                trend.add(m == 0 ? "currentMonth" : "lastMonth", days);
            }
            Map<String, Integer> bySystem = new LinkedHashMap<>();
            for (JsonObject a : mine(store, req, "alarms", x -> true)) {
                JsonObject point = store.byId("points", Store.str(a, "pointId"));
                if (point != null) {
                    bySystem.merge(Store.str(point, "systemId"), 1, Integer::sum);
                }
            }
            JsonArray systems = new JsonArray();
            for (Map.Entry<String, Integer> e : ranked(bySystem, 10)) {
                JsonObject s = store.byId("systems", e.getKey());
                JsonObject o = project(store, Store.str(s, "projectId"), "projectId", "projectName", "projectAddress");
                o.addProperty("iconUrl", "");
                o.addProperty("sysName", Store.str(s, "name"));
                o.addProperty("projectSysId", e.getKey());
                o.addProperty("co", e.getValue());
                systems.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("alarmEventOfTopFrequency", events);
            answer.add("statisticAlarmQuantityTrend", trend);
            answer.add("alarmFrequently", systems);
            return answer;
        });
        server.on("Index/GetRealTimeAlarmFrequentlyInProjAdress", req -> {
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, Integer> e : ranked(perProject(mine(store, req, "alarms", x -> true)), 10)) {
                JsonObject o = project(store, e.getKey(), "projectId", "projectName", "projectAddress");
                o.addProperty("projectIcoUrl", "");
                o.addProperty("co", e.getValue());
                answer.add(o);
            }
            return answer;
        });
        server.on("Index/GetTheTopOfProjectWithSafetyRectification", req -> {
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, Integer> e : ranked(perProject(mine(store, req, "reforms", x -> true)), 10)) {
                JsonObject o = project(store, e.getKey(), "projId", "projName", "projAddress");
                o.addProperty("projIcon", "");
                o.addProperty("total", e.getValue() + "");
                answer.add(o);
            }
            return answer;
        });
        server.on("Index/ProjectStateOfDeployForMobile", req -> {
            Map<String, Integer> byCity = new LinkedHashMap<>();
            List<JsonObject> projects = mine(store, req, "projects", x -> true);
            for (JsonObject p : projects) {
                JsonObject r = store.byId("regions", Store.str(SiteDataApi.site(store, Store.str(p, "id")), "regionId"));
                while (r != null && r.get("lv").getAsInt() > 2) {
                    r = store.byId("regions", Store.str(r, "parentId"));
                }
                byCity.merge(r == null ? "" : Store.str(r, "name"), 1, Integer::sum);
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Integer> e : byCity.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("cityName", e.getKey());
                o.addProperty("prjCount", e.getValue() + "");
                items.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalProject", projects.size() + "");
            answer.add("items", items);
            return answer;
        });
        server.on("Index/IOTStateOfJoinForMobile", req -> {
            int all = mine(store, req, "projects", x -> true).size();
            int in = mine(store, req, "projects", p -> SiteDataApi.connected(store, Store.str(p, "id"))).size();
            JsonObject answer = new JsonObject();
            answer.addProperty("inNum", in + "");
            answer.addProperty("inPercent", percent(in, all) + "");
            answer.addProperty("outNum", all - in + "");
            answer.addProperty("outPercent", all == 0 ? "0" : 100 - percent(in, all) + "");
            return answer;
        });
        server.on("Index/GetStatisticsOfCompletionOfRegularInspectionForMobile", req -> {
            String year = LocalDate.now().getYear() + "";
            JsonArray value = new JsonArray();
            for (int cycle : CYCLES) {
                List<JsonObject> tasks = mine(store, req, "inspectionTasks", t -> t.get("isMaintenance").getAsBoolean()
                        && Store.str(t, "startDateTime").startsWith(year) && (cycle == 0 || t.get("inspectionCycle").getAsInt() == cycle));
                int done = 0;
                for (JsonObject t : tasks) {
                    done += InspectionApi.state(t) == 30 ? 1 : 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("inspectionCycle", cycle);
                o.addProperty("percentComplete", percent(done, tasks.size()) + "");
                value.add(o);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("key", "RegularInspection");
            entry.add("value", value);
            JsonArray answer = new JsonArray();
            answer.add(entry);
            return answer;
        });
        server.on("Index/StatisticRegularInspectionForMobile", req -> {
            // this month's regular inspections of the maintenance companies
            String month = YearMonth.now().toString();
            int[] states = new int[5];
            List<JsonObject> tasks = mine(store, req, "inspectionTasks", t -> t.get("isMaintenance").getAsBoolean()
                    && Store.str(t, "startDateTime").startsWith(month));
            for (JsonObject t : tasks) {
                states[InspectionApi.state(t) / 10]++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("allCount", tasks.size());
            answer.addProperty("waitStartCount", states[1]);
            answer.addProperty("executingCount", states[2]);
            answer.addProperty("completedCount", states[3]);
            answer.addProperty("overdue", states[4]);
            answer.addProperty("timeType", month);
            return answer;
        });
        server.on("Index/StatisticStateOfOtherWorkForMobile", req -> {
            JsonArray answer = new JsonArray();
            answer.add(CommonApi.keyValue("WorkOrder", mine(store, req, "workOrders", x -> true).size() + ""));
            answer.add(CommonApi.keyValue("SafetyRectificationSubmit", mine(store, req, "reforms", x -> true).size() + ""));
            answer.add(CommonApi.keyValue("SafetyRectificationCo", mine(store, req, "reforms", StatisticsApi::coHandled).size() + ""));
            answer.add(CommonApi.keyValue("TrainingExercise", mine(store, req, "trainings", x -> true).size() + ""));
            return answer;
        });
        server.on("Index/StatisticQualityOfJob", req -> {
            List<JsonObject> tasks = mine(store, req, "inspectionTasks", t -> t.get("isMaintenance").getAsBoolean());
            int inTime = 0;
            int items = 0;
            int checked = 0;
            for (JsonObject t : tasks) {
                inTime += InspectionApi.state(t) == 40 ? 0 : 1;
                for (JsonElement d : t.getAsJsonArray("details")) {
                    items++;
                    checked += d.getAsJsonObject().get("result").getAsInt() > 0 ? 1 : 0;
                }
            }
            int trained = 0;
            List<JsonObject> projects = mine(store, req, "projects", x -> true);
            for (JsonObject p : projects) {
                trained += filter(store.list("trainings"), t -> Store.str(t, "projectId").equals(Store.str(p, "id"))
                        && Store.str(t, "status").equals("2")).isEmpty() ? 0 : 1;
            }
            List<JsonObject> co = mine(store, req, "reforms", StatisticsApi::coHandled);
            int rated = 0;
            int good = 0;
            for (JsonObject o : mine(store, req, "workOrders", x -> true)) {
                JsonObject rating = store.byId("workOrderRatings", Store.str(o, "id"));
                rated += rating == null ? 0 : 1;
                good += rating != null && rating.get("star").getAsInt() >= 4 ? 1 : 0;
            }
            JsonArray answer = new JsonArray();
            answer.add(CommonApi.keyValue("overdueOfRegularInspection", percent(inTime, tasks.size()) + ""));
            answer.add(CommonApi.keyValue("prjStandardByTrainning", percent(trained, projects.size()) + ""));
            answer.add(CommonApi.keyValue("satisfactionOfSafetyRectification",
                    percent(filter(co, r -> ReformApi.status(r) == 6).size(), co.size()) + ""));
            answer.add(CommonApi.keyValue("highOpinionOfWorkOrder", percent(good, rated) + ""));
            answer.add(CommonApi.keyValue("safetyRectificationOnScene", percent(checked, items) + ""));
            return answer;
        });
        server.on("Index/GetWorkStatisticOfOwnerForMobileApp", req -> {
            // values as text: the app reads them from a raw map as strings
            String today = LocalDate.now().toString();
            int[] checks = new int[3];
            for (JsonObject c : mine(store, req, "fireSafetyChecks", x -> true)) {
                checks[Store.str(c, "status").equals("20") ? 0 : Store.str(c, "endTime").compareTo(today) < 0 ? 2 : 1]++;
            }
            JsonObject fire = new JsonObject();
            fire.addProperty("completed", checks[0] + "");
            fire.addProperty("doing", checks[1] + "");
            fire.addProperty("overdue", checks[2] + "");
            List<JsonObject> reforms = mine(store, req, "reforms", x -> true);
            int done = filter(reforms, r -> ReformApi.status(r) == 6).size();
            JsonObject reform = new JsonObject();
            reform.addProperty("sumit", reforms.size() + "");
            reform.addProperty("completed", done + "");
            reform.addProperty("doing", reforms.size() - done + "");
            JsonArray answer = new JsonArray();
            for (Object[] entry : new Object[][]{{"FireInspection", fire}, {"SafetyRectification", reform}}) {
                JsonObject o = new JsonObject();
                o.addProperty("key", (String) entry[0]);
                o.add("value", (JsonObject) entry[1]);
                answer.add(o);
            }
            return answer;
        });
        server.on("Index/StatisticStateOfWorkorderForMobile", req -> {
            // this month's work orders by outcome
            List<JsonObject> orders = mine(store, req, "workOrders", o -> Store.str(o, "inputTime").startsWith(YearMonth.now().toString()));
            int sentBack = 0;
            for (JsonObject o : orders) {
                sentBack += Store.find(o.getAsJsonArray("opRecords"), "opType", "11") == null ? 0 : 1;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("summary", orders.size() + "");
            answer.addProperty("completed", filter(orders, o -> Store.str(o, "status").equals("50")).size() + "");
            answer.addProperty("hangUp", filter(orders, o -> Store.str(o, "status").equals("40")).size() + "");
            answer.addProperty("sendBack", sentBack + "");
            return answer;
        });
        server.on("UserStatistic/ListUserStatisticInfo", req -> {
            // the people of the caller's organization
            JsonArray all = new JsonArray();
            for (JsonObject u : filter(store.list("users"), u -> Store.str(u, "organizationId").equals(Store.str(req.user(), "organizationId")))) {
                all.add(PersonWorkApi.counts(store, req.user(), u));
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
    }

    /** Items of a collection in the caller's projects (projects: the caller's own) that pass the test. */
    static List<JsonObject> mine(Store store, Req req, String collection, Predicate<JsonObject> test) {
        String field = collection.equals("projects") ? "id" : "projectId";
        return filter(store.list(collection), o -> Store.hasProject(req.user(), Store.str(o, field)) && test.test(o));
    }

    static List<JsonObject> filter(Iterable<?> items, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (Object e : items) {
            JsonObject o = e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject();
            if (test.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    private static boolean coHandled(JsonObject r) {
        return !Store.str(r, "coOrganizerId").isEmpty();
    }

    private static Map<String, Integer> perProject(List<JsonObject> items) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : items) {
            counts.merge(Store.str(o, "projectId"), 1, Integer::sum);
        }
        return counts;
    }

    /** The first n counts, highest first (ties in their first order). */
    private static <K> List<Map.Entry<K, Integer>> ranked(Map<K, Integer> counts, int n) {
        List<Map.Entry<K, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list.subList(0, Math.min(n, list.size()));
    }

    /** A project's id, name and address under the given names. */
    private static JsonObject project(Store store, String id, String idName, String nameName, String addressName) {
        JsonObject p = store.byId("projects", id);
        JsonObject o = new JsonObject();
        o.addProperty(idName, id);
        o.addProperty(nameName, p == null ? "" : Store.str(p, "name"));
        o.addProperty(addressName, p == null ? "" : Store.str(p, "address"));
        return o;
    }

    /** part of whole in whole percent (0 when there is no whole). */
    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }
}
