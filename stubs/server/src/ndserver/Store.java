package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state: the data file's collections (users, projects, ...) held in memory, the
 * tokens handed out at login and the uploaded files.
 */
public class Store {
    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int lastId;

    Store(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** A collection of the data file, created empty when the file has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A single object of the data file (settings such as the app version). */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    public JsonObject byId(String collection, String id) {
        return find(list(collection), "id", id);
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized String newId(String prefix) {
        return prefix + "-" + (++lastId);
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Items nowPage (from 1) of pageSize items each. */
    public static JsonArray page(JsonArray all, int nowPage, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(nowPage - 1, 0) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Ids of the projects the user may see. */
    public static JsonArray projectIds(JsonObject user) {
        return user.has("projectIds") ? user.getAsJsonArray("projectIds") : new JsonArray();
    }

    public static boolean hasProject(JsonObject user, String projectId) {
        for (JsonElement e : projectIds(user)) {
            if (e.getAsString().equals(projectId)) {
                return true;
            }
        }
        return false;
    }

    synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    synchronized JsonObject userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : byId("users", userId);
    }

    /** Keeps an uploaded file and returns the path it is served back under. */
    public synchronized String saveUpload(String fileName, byte[] content) {
        String path = "upload/" + (++lastId) + "/" + fileName;
        uploads.put(path, content);
        return path;
    }

    synchronized byte[] readUpload(String path) {
        return uploads.get(path);
    }
}
