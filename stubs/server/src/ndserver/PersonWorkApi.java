package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A person's work statistics: the counts of a person of the caller's organization and the lists they count
 * (joined projects, work orders raised or finished, inspections joined, reforms raised or rectified,
 * trainings held, fire-safety checks), all within the caller's projects.
 */
class PersonWorkApi {
    private static final String[][] ROLES = {{"200", "法人"}, {"203", "项目负责人"},
            {"210", "安全负责人"}, {"220", "巡检负责人"}, {"230", "巡检人员"}, {"100", "公司法人"}, {"101", "现场负责人"},
            {"102", "技术总监"}, {"103", "部门主任"}, {"104", "行政负责人"}, {"109", "项目人"}, {"110", "项目负责人"},
            {"120", "巡检人员"}};
    private static final String[] INSPECTION_STATES = {"", "未开始", "进行中", "已完成", "逾期"};
    private static final String[] REFORM_STATES = {"", "待确认", "待接收", "待整改", "整改中", "待审核", "已完成", "重新整改", "", "已逾期"};

    static void register(NDServer server) {
        Store store = server.store();
        server.on("UserStatistic/UserStatisticInfo", req -> counts(store, req.user(), person(store, req)));
        server.on("UserStatistic/Project", req -> {
            JsonObject user = person(store, req);
            JsonArray all = new JsonArray();
            for (JsonElement id : Store.projectIds(user)) {
                JsonObject p = store.byId("projects", id.getAsString());
                if (p != null && Store.hasProject(req.user(), id.getAsString())) {
                    String role = InspectionApi.role(user, id.getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("projectId", id.getAsString());
                    o.addProperty("projectName", Store.str(p, "name"));
                    o.addProperty("roleName", role.equals(Store.str(user, "userIdentityType"))
                            ? Store.str(user, "userIdentityTypeName") : name(ROLES, role));
                    all.add(o);
                }
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("UserStatistic/WorkOrder", req -> {
            // 10: the orders the person raised, 50: those the person finished
            String id = person(store, req).get("id").getAsString();
            return list(store, req, "workOrders", "50".equals(req.text("workOrderStatus")) ? finished(id) : raised(id),
                    "inputTime", o -> WorkOrderApi.answer(store, o, false));
        });
        server.on("UserStatistic/RegularInspection", req -> {
            boolean maintenance = Boolean.TRUE.equals(req.bool("isOwnerQueryMaintenance"));
            List<String> states = InspectionApi.strings(req.body().get("inspectionTaskStateEnumList"));
            return list(store, req, "inspectionTasks", joined(person(store, req).get("id").getAsString())
                            .and(t -> t.get("isMaintenance").getAsBoolean() == maintenance
                                    && (states.isEmpty() || states.contains(InspectionApi.state(t) + ""))),
                    "startDateTime", t -> inspection(store, t));
        });
        server.on("UserStatistic/SaftyRectification", req -> {
            // status 0: the reforms the person raised, 6: those the person rectified
            String id = person(store, req).get("id").getAsString();
            return list(store, req, "reforms", req.num("status", 0) == 6 ? rectified(id) : reported(id),
                    "inputTime", r -> reform(store, r));
        });
        server.on("UserStatistic/TrainingExercise", req -> {
            String status = req.num("status", 0) > 0 ? req.text("status") : "";
            return list(store, req, "trainings", held(person(store, req).get("id").getAsString())
                            .and(t -> WorkOrderApi.matches(status, Store.str(t, "status"))),
                    "trainingExerciseTime", t -> TrainingApi.answer(store, t));
        });
        server.on("UserStatistic/FireInspection", req -> list(store, req, "fireSafetyChecks",
                checked(store, person(store, req).get("id").getAsString(), req.text("fireInspectionType")),
                "beginTime", c -> FireSafetyApi.answer(store, c)));
    }

    /** A PersonWorkStatisticsBean: the person's counts within the caller's projects. */
    static JsonObject counts(Store store, JsonObject caller, JsonObject user) {
        String id = Store.str(user, "id");
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("iconUrl", Store.str(user, "userPic"));
        o.addProperty("userName", Store.str(user, "name"));
        o.addProperty("tel", Store.str(user, "tel"));
        o.addProperty("orgName", Store.str(user, "organizationName"));
        o.addProperty("addrress", Store.str(user, "address"));
        int projects = 0;
        for (JsonElement p : Store.projectIds(user)) {
            projects += Store.hasProject(caller, p.getAsString()) ? 1 : 0;
        }
        o.addProperty("projectCount", projects);
        o.addProperty("workOrderCreationtCount", of(store, caller, "workOrders", raised(id)).size());
        List<JsonObject> finished = of(store, caller, "workOrders", finished(id));
        o.addProperty("workOrderCompletionCount", finished.size());
        int stars = 0;
        int rated = 0;
        for (JsonObject w : finished) {
            JsonObject rating = store.byId("workOrderRatings", Store.str(w, "id"));
            stars += rating == null ? 0 : rating.get("star").getAsInt();
            rated += rating == null ? 0 : 1;
        }
        o.addProperty("workOrderStar", rated == 0 ? 0 : Math.round((float) stars / rated));
        o.addProperty("regularInspectionCount", of(store, caller, "inspectionTasks", joined(id)).size());
        o.addProperty("safetyRectificationCreationCount", of(store, caller, "reforms", reported(id)).size());
        o.addProperty("safetyRectificationCount", of(store, caller, "reforms", rectified(id)).size());
        o.addProperty("trainingExerciseCount", of(store, caller, "trainings", held(id)).size());
        o.addProperty("fireInspectionByDay", of(store, caller, "fireSafetyChecks", checked(store, id, "1")).size());
        o.addProperty("fireInspectionByMonth", of(store, caller, "fireSafetyChecks", checked(store, id, "30")).size());
        return o;
    }

    /** The person asked for (query userId), who must belong to the caller's organization. */
    private static JsonObject person(Store store, Req req) throws ApiFail {
        JsonObject user = store.byId("users", req.text("userId"));
        if (user == null || !Store.str(user, "organizationId").equals(Store.str(req.user(), "organizationId"))) {
            throw new ApiFail("未找到该人员");
        }
        return user;
    }

    private static Predicate<JsonObject> raised(String id) {
        return o -> id.equals(Store.str(o, "createUser_Id"));
    }

    private static Predicate<JsonObject> finished(String id) {
        return o -> id.equals(Store.str(o, "executor_Id")) && Store.str(o, "status").equals("50");
    }

    private static Predicate<JsonObject> joined(String id) {
        return t -> t.getAsJsonArray("userIds").contains(new JsonPrimitive(id));
    }

    private static Predicate<JsonObject> reported(String id) {
        return r -> id.equals(Store.str(r, "operatorId"));
    }

    private static Predicate<JsonObject> rectified(String id) {
        return r -> id.equals(Store.str(r, "safeLeaderId")) && ReformApi.status(r) == 6;
    }

    private static Predicate<JsonObject> held(String id) {
        return t -> id.equals(Store.str(t, "originator_Id"));
    }

    private static Predicate<JsonObject> checked(Store store, String id, String type) {
        return c -> id.equals(Store.str(c, "userId")) && FireSafetyApi.type(store, c).equals(type);
    }

    private static List<JsonObject> of(Store store, JsonObject caller, String collection, Predicate<JsonObject> test) {
        return StatisticsApi.filter(store.list(collection), o -> Store.hasProject(caller, Store.str(o, "projectId")) && test.test(o));
    }

    /** The asked page of the matching items, newest (by the time field) first. */
    private static JsonArray list(Store store, Req req, String collection, Predicate<JsonObject> test, String time,
                                  Function<JsonObject, JsonObject> answer) {
        List<JsonObject> found = of(store, req.user(), collection, test);
        found.sort(Comparator.comparing((JsonObject o) -> Store.str(o, time)).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : found) {
            all.add(answer.apply(o));
        }
        return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
    }

    /** An InspectTaskItemBean with what the list shows. */
    private static JsonObject inspection(Store store, JsonObject t) {
        int state = InspectionApi.state(t);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(t, "id"));
        o.addProperty("name", Store.str(t, "name"));
        o.addProperty("project_Id", Store.str(t, "projectId"));
        o.addProperty("projectShow", InspectionApi.name(store, "projects", Store.str(t, "projectId")));
        o.addProperty("overdueDateTimeShow", Store.str(t, "overdueDateTime"));
        o.addProperty("taskLeaderShow", InspectionApi.name(store, "users", Store.str(t, "taskLeaderId")));
        o.addProperty("inspectionTaskState", state);
        o.addProperty("inspectionTaskStateShow", INSPECTION_STATES[state / 10]);
        o.addProperty("inspectionMode", t.get("inspectionMode").getAsInt());
        return o;
    }

    /** A ReformListItemBean with what the list shows. */
    private static JsonObject reform(Store store, JsonObject r) {
        int status = ReformApi.status(r);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "no", "theme", "reportPath"}) {
            o.addProperty(f, Store.str(r, f));
        }
        o.addProperty("projectShow", InspectionApi.name(store, "projects", Store.str(r, "projectId")));
        o.addProperty("operatorShow", InspectionApi.name(store, "users", Store.str(r, "operatorId")));
        o.addProperty("inputTimeShow", Store.str(r, "inputTime"));
        o.addProperty("status", status);
        o.addProperty("statusShow", REFORM_STATES[status]);
        return o;
    }

    private static String name(String[][] names, String key) {
        for (String[] n : names) {
            if (n[0].equals(key)) {
                return n[1];
            }
        }
        return "";
    }
}
