package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Trainings and drills ("trainings"): status 1 待开始, 2 已完成. */
class TrainingApi {
    static final String[] TYPES = {"", "培训", "演练", "培训演练"};

    static void register(NDServer server) {
        Store store = server.store();
        for (JsonElement e : store.list("trainings")) {
            if (Store.str(e.getAsJsonObject(), "status").equals("2")) {
                report(store, e.getAsJsonObject());
            }
        }
        server.on("Common/GetTrainingExerciseStatusDownList", req -> {
            JsonArray answer = new JsonArray();
            answer.add(CommonApi.keyValue("1", "待开始"));
            answer.add(CommonApi.keyValue("2", "已完成"));
            return answer;
        });
        server.on("TrainingExercise/GetVmPageList", req -> {
            // status 0 (or -1) is every status
            String status = req.num("status", 0) > 0 ? req.text("status") : "";
            String start = req.text("trainingExerciseTimeStart");
            String end = req.text("trainingExerciseTimeEnd");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.list("trainings")) {
                JsonObject t = e.getAsJsonObject();
                String time = Store.str(t, "trainingExerciseTime");
                if (Store.hasProject(req.user(), Store.str(t, "projectId"))
                        && WorkOrderApi.matches(req.text("project_Id"), Store.str(t, "projectId"))
                        && WorkOrderApi.matches(status, Store.str(t, "status"))
                        && Store.str(t, "no").contains(req.text("no"))
                        && (start.isEmpty() || time.compareTo(start) >= 0)
                        && (end.isEmpty() || time.compareTo(end) <= 0)) {
                    found.add(t);
                }
            }
            found.sort((a, b) -> Store.str(b, "trainingExerciseTime").compareTo(Store.str(a, "trainingExerciseTime")));
            JsonArray all = new JsonArray();
            for (JsonObject t : found) {
                all.add(answer(store, t));
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("TrainingExercise/GetDataById", req -> answer(store, training(store, req)));
        server.on("TrainingExercise/Submit", req -> {
            String projectId = req.text("project_Id");
            int type = req.num("type", 0);
            if (!Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("请选择项目");
            }
            if (type < 1 || type >= TYPES.length) {
                throw new ApiFail("请选择演练类型!");
            }
            for (String field : new String[]{"trainingExerciseTheme", "trainingExerciseTime", "content"}) {
                if (req.text(field).isEmpty()) {
                    throw new ApiFail("请填写完整的培训演练信息!");
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", store.newId("tr"));
            t.addProperty("no", "PX" + WorkOrderApi.now().replaceAll("\\D", "").substring(0, 8) + t.get("id").getAsString().replaceAll("\\D", ""));
            t.addProperty("projectId", projectId);
            t.addProperty("type", type);
            for (String field : new String[]{"trainingExerciseTheme", "trainingExerciseTime", "content"}) {
                t.addProperty(field, req.text(field));
            }
            t.addProperty("originator_Id", req.userId());
            t.addProperty("status", 1);
            t.addProperty("inputTime", WorkOrderApi.now());
            store.list("trainings").add(t);
            return null;
        });
        server.on("TrainingExercise/Finish", req -> {
            JsonObject t = training(store, req);
            if (!Store.str(t, "status").equals("1")) {
                throw new ApiFail("该培训演练已完成");
            }
            if (req.text("trainingExerciseCompletion").isEmpty()) {
                throw new ApiFail("请填写总结!");
            }
            JsonElement images = req.body().get("trainingExerciseImgList");
            t.addProperty("trainingExerciseCompletion", req.text("trainingExerciseCompletion"));
            t.add("trainingExerciseImgList", images != null && images.isJsonArray() ? images : new JsonArray());
            t.addProperty("finishTime", WorkOrderApi.now());
            t.addProperty("status", 2);
            report(store, t);
            return null;
        });
    }

    /** The report of a finished training: a PDF of its number, project and finish time. */
    static void report(Store store, JsonObject t) {
        t.addProperty("reportPath", ReportApi.pdfFile(store, Store.str(t, "no") + ".pdf", Store.str(t, "no"),
                "project " + Store.str(t, "projectId"), "finish " + Store.str(t, "finishTime")));
    }

    static JsonObject training(Store store, Req req) throws ApiFail {
        JsonObject t = store.byId("trainings", req.text("id"));
        if (t == null || !Store.hasProject(req.user(), Store.str(t, "projectId"))) {
            throw new ApiFail("培训演练不存在");
        }
        return t;
    }

    /** A TrainDetailsBean (the list's TrainListItemBean reads the same names). */
    static JsonObject answer(Store store, JsonObject t) {
        JsonObject a = new JsonObject();
        JsonObject originator = WorkOrderApi.user(store, Store.str(t, "originator_Id"));
        int type = t.get("type").getAsInt();
        String status = Store.str(t, "status");
        a.addProperty("id", Store.str(t, "id"));
        a.addProperty("no", Store.str(t, "no"));
        a.addProperty("name", Store.str(t, "trainingExerciseTheme"));
        a.addProperty("inputTimeShow", Store.str(t, "inputTime"));
        a.addProperty("project_Id", Store.str(t, "projectId"));
        a.addProperty("projectShow", WorkOrderApi.nameOf(store, "projects", Store.str(t, "projectId")));
        a.addProperty("type", type);
        a.addProperty("typeShow", TYPES[type]);
        for (String field : new String[]{"trainingExerciseTheme", "content", "trainingExerciseCompletion", "reportPath",
                "originator_Id", "trainingExerciseTime", "finishTime"}) {
            a.addProperty(field, Store.str(t, field));
        }
        a.addProperty("trainingExerciseTimeStr", Store.str(t, "trainingExerciseTime"));
        a.addProperty("finishTimeStr", Store.str(t, "finishTime"));
        a.addProperty("originatorShow", Store.str(originator, "name"));
        a.addProperty("originatorType", Store.str(originator, "userIdentityType"));
        a.add("trainingExerciseImgList", t.has("trainingExerciseImgList") ? t.get("trainingExerciseImgList") : new JsonArray());
        a.addProperty("status", Integer.parseInt(status));
        a.addProperty("statusShow", status.equals("2") ? "已完成" : "待开始");
        return a;
    }
}
