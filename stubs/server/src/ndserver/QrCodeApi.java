package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * QR-code registration of projects (the code is kept as the project's "qrCode") and of the
 * inspection equipment of a project's systems ("inspectionEquipments": name, system relation,
 * equipment class, the code its label carries, whether it is registered).
 */
class QrCodeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(NDServer server) {
        Store store = server.store();
        server.on("MaintenanceInspection/InspectionQRCodeRegister", req -> {
            String code = req.text("qrCode");
            JsonElement ids = req.body().get("waitBindIds");
            if (code.isEmpty() || ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ApiFail("请扫描要注册的二维码");
            }
            List<JsonObject> projects = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject project = store.byId("projects", id.getAsString());
                if (project == null || !Store.hasProject(req.user(), id.getAsString())) {
                    throw new ApiFail("无权注册该项目");
                }
                checkCodeFree(store, code, project);
                projects.add(project);
            }
            for (JsonObject project : projects) {
                project.addProperty("qrCode", code);
            }
            return null;
        });
        // one page of a project's equipment, filtered by system, class and registration state
        server.on("InspectionEquipment/GetVmPageList", req -> {
            String projectId = req.text("project_Id");
            String system = req.text("systemRelationProject_Id");
            String equipClass = req.text("equipmentClass_Id");
            Boolean registered = req.bool("registrationState");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("inspectionEquipments")) {
                JsonObject q = e.getAsJsonObject();
                if (Store.hasProject(req.user(), Store.str(q, "projectId"))
                        && (projectId.isEmpty() || projectId.equals(Store.str(q, "projectId")))
                        && (system.isEmpty() || system.equals(Store.str(q, "systemRelationProject_Id")))
                        && (equipClass.isEmpty() || equipClass.equals(Store.str(q, "equipmentClass_Id")))
                        && (registered == null || registered == q.get("registrationState").getAsBoolean())) {
                    list.add(q);
                }
            }
            list.sort((a, b) -> Store.str(b, "inputTime").compareTo(Store.str(a, "inputTime")));
            JsonArray answer = new JsonArray();
            for (JsonObject q : list) {
                answer.add(answer(store, q));
            }
            return Store.page(answer, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("InspectionEquipment/Set", req -> {
            JsonObject q = req.text("id").isEmpty() ? null : own(store, req, req.text("id"));
            if (q == null) {
                q = new JsonObject();
                q.addProperty("id", store.newId("eq"));
                q.addProperty("inputTime", LocalDateTime.now().format(TIME));
                save(store, req, q);
                store.list("inspectionEquipments").add(q);
            } else {
                save(store, req, q);
            }
            return null;
        });
        server.on("InspectionEquipment/ReRegistration", req -> {
            save(store, req, own(store, req, req.text("id")));
            return null;
        });
        server.on("InspectionEquipment/Del", req -> {
            store.list("inspectionEquipments").remove(own(store, req, req.text("inspectionEquipmentId")));
            return null;
        });
    }

    /** An equipment of one of the caller's projects. */
    private static JsonObject own(Store store, Req req, String id) throws ApiFail {
        JsonObject q = store.byId("inspectionEquipments", id);
        if (q == null || !Store.hasProject(req.user(), Store.str(q, "projectId"))) {
            throw new ApiFail("设备不存在");
        }
        return q;
    }

    /** Registers the equipment with the request's name, system, class and code. */
    private static void save(Store store, Req req, JsonObject q) throws ApiFail {
        JsonObject system = store.byId("systems", req.text("systemRelationProject_Id"));
        if (req.text("name").isEmpty() || system == null || !Store.hasProject(req.user(), Store.str(system, "projectId"))) {
            throw new ApiFail("请填写设备名称并选择所属系统");
        }
        checkCodeFree(store, req.text("qrCode"), q);
        q.addProperty("projectId", Store.str(system, "projectId"));
        for (String f : new String[]{"name", "qrCode", "systemRelationProject_Id", "equipmentClass_Id"}) {
            q.addProperty(f, req.text(f));
        }
        q.addProperty("registrationState", !req.text("qrCode").isEmpty());
        q.addProperty("registrationDateTime", LocalDateTime.now().format(TIME));
    }

    /** A code labels one project or one piece of equipment only. */
    private static void checkCodeFree(Store store, String code, JsonObject owner) throws ApiFail {
        for (String collection : new String[]{"projects", "inspectionEquipments"}) {
            for (JsonElement e : store.list(collection)) {
                if (e != owner && !code.isEmpty() && code.equals(Store.str(e.getAsJsonObject(), "qrCode"))) {
                    throw new ApiFail("该二维码已被注册");
                }
            }
        }
    }

    /** A RegEquipBean of the app. */
    private static JsonObject answer(Store store, JsonObject q) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "qrCode", "systemRelationProject_Id", "equipmentClass_Id"}) {
            o.addProperty(f, Store.str(q, f));
        }
        JsonObject system = store.byId("systems", Store.str(q, "systemRelationProject_Id"));
        JsonObject equipClass = store.byId("equipmentClasses", Store.str(q, "equipmentClass_Id"));
        boolean registered = q.get("registrationState").getAsBoolean();
        o.addProperty("errorInfo", "");
        o.addProperty("inputTimeShow", show(Store.str(q, "inputTime")));
        o.addProperty("systemProject_Id", system == null ? "" : Store.str(system, "sysId"));
        o.addProperty("systemProjectShow", system == null ? "" : Store.str(system, "name"));
        o.addProperty("equipmentClassShow", equipClass == null ? "" : Store.str(equipClass, "name"));
        o.addProperty("registrationState", registered);
        o.addProperty("registrationStateShow", registered ? "已注册" : "未注册");
        o.addProperty("registrationDateTimeShow", registered ? show(Store.str(q, "registrationDateTime")) : "");
        return o;
    }

    private static String show(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
