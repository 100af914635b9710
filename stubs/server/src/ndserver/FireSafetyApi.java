package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Fire-safety checks ("fireSafetyChecks", each with its task items "tasks"), made from a template
 * ("fireSafetyTemplates", each with its check items "items") of a type ("fireSafetyTypes").
 * Status 0 未开始, 10 检查中, 20 已完成. Creating needs the project role 210, starting, finishing and
 * filling items 210/220/230 (the user's "projectRoles", else its identity type).
 */
class FireSafetyApi {
    static final String[][] STATES = {{"0", "未开始"}, {"10", "检查中"}, {"20", "已完成"}};

    static void register(NDServer server) {
        Store store = server.store();
        server.on("Common/GetFireInspectionTypeDownList", req -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.list("fireSafetyTypes")) {
                answer.add(CommonApi.keyValue(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "name")));
            }
            return answer;
        });
        server.on("Common/GetFireInspectionThemeStatusDownList", req -> CommonApi.keyValues(STATES));
        server.on("FireInspectionTypeTemplate/GetFireInspectionTypeTemplateList", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : store.list("fireSafetyTemplates")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("id", Store.str(t, "id"));
                a.addProperty("name", Store.str(t, "name"));
                a.addProperty("fireInspectionType", t.get("fireInspectionType").getAsInt());
                a.addProperty("remark", Store.str(t, "remark"));
                a.addProperty("inputTimeShow", Store.str(t, "inputTime"));
                all.add(a);
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("FireInspectionTheme/GetFireInspectionThemeListForMobile", req -> {
            List<String> statuses = new ArrayList<>();
            JsonElement list = req.body().get("fireInspectionThemeStatuses");
            if (list != null && list.isJsonArray()) {
                for (JsonElement s : list.getAsJsonArray()) {
                    statuses.add(s.getAsString());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.list("fireSafetyChecks")) {
                JsonObject c = e.getAsJsonObject();
                String status = Store.str(c, "status");
                if (Store.hasProject(req.user(), Store.str(c, "projectId"))
                        && WorkOrderApi.matches(req.text("project_Id"), Store.str(c, "projectId"))
                        && WorkOrderApi.matches(req.text("fireInspectionType"), type(store, c))
                        && WorkOrderApi.matches(req.text("fireInspectionTypeTemplate_Id"), Store.str(c, "templateId"))
                        && WorkOrderApi.matches(req.text("fireInspectionThemeStatus"), status)
                        && (statuses.isEmpty() || statuses.contains(status))
                        && WorkOrderApi.matches(req.text("user_Id"), Store.str(c, "userId"))
                        && Store.str(c, "explain").contains(req.text("explain"))
                        && WorkOrderApi.inRange(c, "beginTime", req)) {
                    found.add(c);
                }
            }
            // Newest begin date first: the dates are yyyy-MM-dd text, so comparing them as strings
            // orders them by date.
            found.sort((a, b) -> Store.str(b, "beginTime").compareTo(Store.str(a, "beginTime")));
            JsonArray all = new JsonArray();
            for (JsonObject c : found) {
                all.add(answer(store, c));
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("FireInspectionTheme/Add", req -> {
            String projectId = req.text("project_Id");
            if (!Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("请选择项目");
            }
            if (!role(req.user(), projectId).equals("210")) {
                throw new ApiFail("您在该项目中无权新建防火检查");
            }
            JsonObject template = store.byId("fireSafetyTemplates", req.text("fireInspectionTypeTemplate_Id"));
            if (template == null) {
                throw new ApiFail("请选择检查模板!");
            }
            if (req.text("name").isEmpty()) {
                throw new ApiFail("请输入检查名称!");
            }
            int period = req.num("constructionPeriod", 0);
            Calendar end = Calendar.getInstance();
            try {
                end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(req.text("beginTime")));
            } catch (ParseException e) {
                throw new ApiFail("请选择开始日期!");
            }
            if (period <= 0) {
                throw new ApiFail("请输入检查期限!");
            }
            // Calendar carries overflow into the next month, so a begin on the 30th of a 31-day
            // month with period 3 ends on the 2nd of the next.
            end.add(Calendar.DAY_OF_MONTH, period);
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId("fsc"));
            c.addProperty("projectId", projectId);
            c.addProperty("templateId", Store.str(template, "id"));
            c.addProperty("name", req.text("name"));
            c.addProperty("beginTime", req.text("beginTime").substring(0, 10));
            c.addProperty("constructionPeriod", period);
            c.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
            c.addProperty("explain", req.text("explain"));
            c.addProperty("remark", req.text("remark"));
            // An empty or unknown user_Id falls back to the caller.
            c.addProperty("userId", store.byId("users", req.text("user_Id")) != null ? req.text("user_Id") : req.userId());
            c.addProperty("status", 0);
            c.addProperty("inputTime", WorkOrderApi.now());
            JsonArray tasks = new JsonArray();
            for (JsonElement item : template.getAsJsonArray("items")) {
                JsonObject task = new JsonObject();
                task.addProperty("id", store.newId("fst"));
                task.addProperty("itemId", Store.str(item.getAsJsonObject(), "id"));
                task.addProperty("name", Store.str(item.getAsJsonObject(), "name"));
                tasks.add(task);
            }
            c.add("tasks", tasks);
            store.list("fireSafetyChecks").add(c);
            return null;
        });
        server.on("FireInspectionThemeTask/AppGetFireInspectionThemeTaskList", req -> {
            JsonObject c = check(store, req, req.text("fireInspectionTheme_Id"));
            JsonObject a = answer(store, c);
            JsonObject project = store.byId("projects", Store.str(c, "projectId"));
            a.addProperty("projectImgPath", project == null ? "" : Store.str(project, "imgPath"));
            a.addProperty("submitTime", Store.str(c, "submitTime"));
            a.addProperty("submitTimeShow", Store.str(c, "submitTime"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject task = new JsonObject();
                task.addProperty("id", Store.str(t, "id"));
                task.addProperty("name", Store.str(c, "name"));
                task.addProperty("fireInspectionTheme_Id", Store.str(c, "id"));
                task.addProperty("fireInspectionThemeShow", Store.str(c, "name"));
                task.addProperty("fireInspectionTaskTemplate_Id", Store.str(t, "itemId"));
                task.addProperty("fireInspectionTaskTemplateShow", Store.str(t, "name"));
                for (String field : new String[]{"situation", "measures", "remark"}) {
                    task.addProperty(field, Store.str(t, field));
                }
                task.add("fileList", t.has("fileList") ? t.get("fileList") : new JsonArray());
                task.add("fileListAtEnd", t.has("fileListAtEnd") ? t.get("fileListAtEnd") : new JsonArray());
                tasks.add(task);
            }
            // The tasks are paged too, 200 to a page unless the request asks otherwise.
            a.add("fireInspectionThemeTaskList", Store.page(tasks, req.num("nowPage", 1), req.num("pageSize", 200)));
            return a;
        });
        server.on("FireInspectionTheme/StartFireInspectionTheme", req -> {
            JsonObject c = operable(store, req, req.text("id"), "0", "该检查已开始");
            c.addProperty("status", 10);
            c.addProperty("ownerLeadingUserId", req.userId());
            return null;
        });
        server.on("FireInspectionTheme/EndFireInspectionTheme", req -> {
            JsonObject c = operable(store, req, req.text("id"), "10", "该检查未开始或已完成");
            List<String> lines = new ArrayList<>();
            lines.add(Store.str(c, "id") + " " + Store.str(c, "beginTime"));
            // An unfilled task throws before the status changes, so the check stays in status 10.
            for (JsonElement t : c.getAsJsonArray("tasks")) {
                if (Store.str(t.getAsJsonObject(), "situation").isEmpty()) {
                    throw new ApiFail("还有检查项未填写");
                }
                lines.add(Store.str(t.getAsJsonObject(), "itemId") + ": " + Store.str(t.getAsJsonObject(), "situation"));
            }
            c.addProperty("status", 20);
            c.addProperty("submitTime", WorkOrderApi.now());
            c.addProperty("reportPath", ReportApi.pdfFile(store, Store.str(c, "id") + ".pdf", lines.toArray(new String[0])));
            return null;
        });
        server.on("FireInspectionThemeTask/Edit", req -> {
            JsonObject task = null;
            String checkId = "";
            // The loop does not stop at a match, so a task id held by two checks resolves to the
            // last one.
            for (JsonElement e : store.list("fireSafetyChecks")) {
                JsonObject found = Store.find(e.getAsJsonObject().getAsJsonArray("tasks"), "id", req.text("id"));
                if (found != null) {
                    task = found;
                    checkId = Store.str(e.getAsJsonObject(), "id");
                }
            }
            if (task == null) {
                throw new ApiFail("检查项不存在");
            }
            operable(store, req, checkId, "10", "检查未开始或已完成，不能填写");
            if (req.text("situation").isEmpty()) {
                throw new ApiFail("请填写检查情况!");
            }
            for (String field : new String[]{"situation", "measures", "remark"}) {
                task.addProperty(field, req.text(field));
            }
            JsonElement files = req.body().get("filePath");
            JsonElement endFiles = req.body().get("filePathAtEnd");
            // Anything but an array is stored as an empty array, so the task view always reads
            // arrays.
            task.add("fileList", files != null && files.isJsonArray() ? files : new JsonArray());
            task.add("fileListAtEnd", endFiles != null && endFiles.isJsonArray() ? endFiles : new JsonArray());
            return null;
        });
        server.on("FireInspectionThemeTask/UploadAppFile", req -> {
            // one entry per file; an empty file is refused (with its name as key)
            JsonArray answer = new JsonArray();
            for (Req.Part part : req.parts()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("success", part.content.length > 0);
                entry.add("data", CommonApi.keyValue(part.fileName,
                        part.content.length > 0 ? store.saveUpload(part.fileName, part.content) : ""));
                answer.add(entry);
            }
            return answer;
        });
    }

    /** The user's role in the project: its own role there, else its identity type (as Project/GetUserProjectType). */
    static String role(JsonObject user, String projectId) {
        JsonObject roles = user.has("projectRoles") ? user.getAsJsonObject("projectRoles") : new JsonObject();
        return roles.has(projectId) ? roles.get(projectId).getAsString() : Store.str(user, "userIdentityType");
    }

    static String type(Store store, JsonObject c) {
        JsonObject template = store.byId("fireSafetyTemplates", Store.str(c, "templateId"));
        return template == null ? "" : Store.str(template, "fireInspectionType");
    }

    /** The caller's check of that id, or a failure. */
    static JsonObject check(Store store, Req req, String id) throws ApiFail {
        JsonObject c = store.byId("fireSafetyChecks", id);
        if (c == null || !Store.hasProject(req.user(), Store.str(c, "projectId"))) {
            throw new ApiFail("防火检查不存在");
        }
        return c;
    }

    /** The caller's check in the given status, which the caller's role may work on. */
    static JsonObject operable(Store store, Req req, String id, String status, String wrongStatus) throws ApiFail {
        JsonObject c = check(store, req, id);
        if (!Arrays.asList("210", "220", "230").contains(role(req.user(), Store.str(c, "projectId")))) {
            throw new ApiFail("您在该项目中无权执行防火检查");
        }
        if (!Store.str(c, "status").equals(status)) {
            throw new ApiFail(wrongStatus);
        }
        return c;
    }

    /** A FireSafetyItemBean (the details' FireSafetyDetailsBean reads the same names). */
    static JsonObject answer(Store store, JsonObject c) {
        JsonObject a = new JsonObject();
        JsonObject template = store.byId("fireSafetyTemplates", Store.str(c, "templateId"));
        String type = type(store, c);
        String status = Store.str(c, "status");
        a.addProperty("id", Store.str(c, "id"));
        a.addProperty("name", Store.str(c, "name"));
        a.addProperty("project_Id", Store.str(c, "projectId"));
        a.addProperty("projectShow", WorkOrderApi.nameOf(store, "projects", Store.str(c, "projectId")));
        a.addProperty("fireInspectionTypeTemplate_Id", Store.str(c, "templateId"));
        a.addProperty("fireInspectionTypeTemplateShow", template == null ? "" : Store.str(template, "name"));
        a.addProperty("fireInspectionType", type.isEmpty() ? 0 : Integer.parseInt(type));
        a.addProperty("fireInspectionTypeShow", WorkOrderApi.nameOf(store, "fireSafetyTypes", type));
        a.addProperty("fireInspectionThemeStatus", Integer.parseInt(status));
        String statusShow = "";
        for (String[] state : STATES) {
            // Keeps the text of the matching state; a status outside STATES leaves it empty.
            statusShow = state[0].equals(status) ? state[1] : statusShow;
        }
        a.addProperty("fireInspectionThemeStatusShow", statusShow);
        for (String field : new String[]{"beginTime", "endTime"}) {
            a.addProperty(field, Store.str(c, field));
            a.addProperty(field + "Show", Store.str(c, field));
        }
        a.addProperty("constructionPeriod", c.get("constructionPeriod").getAsInt());
        for (String field : new String[]{"explain", "remark", "reportPath"}) {
            a.addProperty(field, Store.str(c, field));
        }
        a.addProperty("user_Id", Store.str(c, "userId"));
        a.addProperty("userShow", WorkOrderApi.nameOf(store, "users", Store.str(c, "userId")));
        a.addProperty("ownerLeadingUser_Id", Store.str(c, "ownerLeadingUserId"));
        a.addProperty("ownerLeadingUserShow", WorkOrderApi.nameOf(store, "users", Store.str(c, "ownerLeadingUserId")));
        a.addProperty("inputTimeShow", Store.str(c, "inputTime"));
        return a;
    }
}
