package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** App version, the user's projects and roles in them, and file upload. */
class CommonApi {
    static void register(NDServer server) {
        Store store = server.store();
        server.on("MobileAppMgt/GetLastestAppInfo", req -> store.object("appVersion"));
        server.onFile("MobileAppMgt/DownloadApp", req -> {
            // the installer of mobileAppType 1 at versionCode (0: the latest): a package holding the stored version
            JsonObject version = store.object("appVersion");
            String versionCode = req.str("versionCode") == null ? "0" : req.str("versionCode");
            if (!"1".equals(req.str("mobileAppType"))
                    || !versionCode.equals("0") && !versionCode.equals(Store.str(version, "versionCode"))) {
                throw new ApiFail("没有该版本");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write((Store.str(version, "version") + " " + Store.str(version, "versionCode")).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bytes.toByteArray();
        });
        server.on("Common/GetProjectTreeList", req -> {
            boolean siteOnly = Boolean.TRUE.equals(req.bool("isSiteData"));
            JsonArray answer = new JsonArray();
            for (JsonElement id : Store.projectIds(req.user())) {
                JsonObject project = store.byId("projects", id.getAsString());
                // With isSiteData true, projects that SiteDataApi does not report as connected are
                // dropped, and ids missing from the store are skipped.
                if (project != null && (!siteOnly || SiteDataApi.connected(store, id.getAsString()))) {
                    answer.add(keyValue(Store.str(project, "id"), Store.str(project, "name")));
                }
            }
            return answer;
        });
        server.on("Project/GetUserProjectType", req -> {
            // the user's role in each asked project: its own role there, else its identity type
            JsonArray answer = new JsonArray();
            JsonObject user = req.user();
            JsonObject roles = user.has("projectRoles") ? user.getAsJsonObject("projectRoles") : new JsonObject();
            JsonElement ids = req.body().get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    String projectId = id.getAsString();
                    if (Store.hasProject(user, projectId)) {
                        answer.add(keyValue(projectId, roles.has(projectId) ? roles.get(projectId).getAsString()
                                : Store.str(user, "userIdentityType")));
                    }
                }
            }
            return answer;
        });
        server.on("UploadCommonlyFiles", req -> {
            // one entry per file: success with the file name as key and its stored path as value
            JsonArray answer = new JsonArray();
            // Unlike the fire-safety upload, every part is answered as a success, empty ones
            // included.
            for (Req.Part part : req.parts()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("success", true);
                entry.add("data", keyValue(part.fileName, store.saveUpload(part.fileName, part.content)));
                answer.add(entry);
            }
            return answer;
        });
    }

    /** BaseMapBeans of the app from {key, value} rows (the drop-down lists). */
    static JsonArray keyValues(String[][] rows) {
        JsonArray answer = new JsonArray();
        for (String[] row : rows) {
            answer.add(keyValue(row[0], row[1]));
        }
        return answer;
    }

    /** A BaseMapBean of the app. */
    static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }
}
