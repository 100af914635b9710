package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/** Organisations and the owner-side persons of a project. */
class OrganizationApi {

    static void register(NDServer server) {
        Store store = server.store();
        server.on("OwnerInspectionUsers/GetOwnerInspectionUsersListPhone", req -> {
            // the owner side of a project: its users whose role there is an owner role (2xx)
            String projectId = req.text("project_Id");
            if (!Store.hasProject(req.user(), projectId)) {
                throw new ApiFail("项目不存在");
            }
            JsonArray users = new JsonArray();
            JsonObject answer = new JsonObject();
            for (JsonElement e : store.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (Store.hasProject(user, projectId) && role(user, projectId).startsWith("2")) {
                    users.add(inspectUser(user));
                    if (role(user, projectId).equals("200")) {
                        answer.addProperty("legalPerson_Id", Store.str(user, "id"));
                        answer.addProperty("legalPersonShow", Store.str(user, "name"));
                        answer.addProperty("legalPersonAccount", Store.str(user, "account"));
                        answer.addProperty("legalPersonPic", Store.str(user, "userPic"));
                    }
                }
            }
            answer.add("vmOwnerInspectionUsers", users);
            return answer;
        });
        server.on("Organization/GetOrgList", req -> {
            // the caller's own organisation and those of its projects
            Set<String> ids = new LinkedHashSet<>();
            ids.add(Store.str(req.user(), "organizationId"));
            for (JsonElement id : Store.projectIds(req.user())) {
                JsonObject project = store.byId("projects", id.getAsString());
                if (project != null) {
                    ids.add(Store.str(project, "ownerOrganizationId"));
                    ids.add(Store.str(project, "maintenanceOrganizationId"));
                }
            }
            JsonArray all = new JsonArray();
            for (String id : ids) {
                JsonObject org = store.byId("organizations", id);
                if (org == null || !WorkOrderApi.matches(req.text("organizationType"), Store.str(org, "type"))
                        || !WorkOrderApi.matches(req.text("organizationCode"), Store.str(org, "code"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", Store.str(org, "name"));
                item.addProperty("organizationCode", Store.str(org, "code"));
                item.addProperty("organizationType", org.has("type") ? org.get("type").getAsInt() : 0);
                item.addProperty("organizationTypeShow", Store.str(org, "type").equals("10") ? "维保单位" : "业主单位");
                all.add(item);
            }
            return Store.page(all, req.num("nowPage", 1), req.num("pageSize", 10));
        });
    }

    /** The user's role in the project: its own role there, else its identity type. */
    static String role(JsonObject user, String projectId) {
        JsonObject roles = user.has("projectRoles") ? user.getAsJsonObject("projectRoles") : new JsonObject();
        return roles.has(projectId) ? roles.get(projectId).getAsString() : Store.str(user, "userIdentityType");
    }

    /** An InspectUserBaen of the app. */
    static JsonObject inspectUser(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_Id", Store.str(user, "id"));
        o.addProperty("usersShow", Store.str(user, "name"));
        o.addProperty("account", Store.str(user, "account"));
        o.addProperty("tel", Store.str(user, "tel"));
        o.addProperty("userPic", Store.str(user, "userPic"));
        return o;
    }
}
