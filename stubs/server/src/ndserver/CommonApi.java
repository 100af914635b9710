package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App version and the user's project list. */
class CommonApi {

    static void register(NDServer server) {
        Store store = server.store();
        server.on("MobileAppMgt/GetLastestAppInfo", req -> store.object("appVersion"));
        server.on("Common/GetProjectTreeList", req -> {
            boolean siteOnly = Boolean.TRUE.equals(req.bool("isSiteData"));
            JsonArray answer = new JsonArray();
            for (JsonElement id : Store.projectIds(req.user())) {
                JsonObject project = store.byId("projects", id.getAsString());
                if (project != null && (!siteOnly || project.has("isSite") && project.get("isSite").getAsBoolean())) {
                    answer.add(keyValue(Store.str(project, "id"), Store.str(project, "name")));
                }
            }
            return answer;
        });
    }

    /** A BaseMapBean of the app. */
    static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }
}
