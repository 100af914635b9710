package ndserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: its query, its JSON body or multipart files, and the user its token belongs to. */
public class Req {
    /** The request header that carries the login token (the app's RetrofitUtils.TOKEN_HEADER). */
    public static final String TOKEN_HEADER = "token";

    public static class Part {
        public final String field;
        public final String fileName;
        public final byte[] content;

        Part(String field, String fileName, byte[] content) {
            this.field = field;
            this.fileName = fileName;
            this.content = content;
        }
    }

    private final Map<String, String> query = new HashMap<>();
    private JsonElement json;
    private final List<Part> parts = new ArrayList<>();
    private final String token;
    private final JsonObject user;

    Req(HttpExchange ex, Store store) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        user = store.userByToken(token);
    }

    public String token() {
        return token;
    }

    /** The logged-in user, or null. */
    public JsonObject user() {
        return user;
    }

    public String userId() {
        return user == null ? null : user.get("id").getAsString();
    }

    /** The JSON body as an object (empty when there is none or it is not an object). */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public JsonElement json() {
        return json;
    }

    public List<Part> parts() {
        return parts;
    }

    /** A field from the query, else from the JSON body; null when absent or JSON null. */
    public String str(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            // beans sent through a HashMap carry integers as doubles ("1.0")
            return s.endsWith(".0") && e.getAsJsonPrimitive().isNumber() ? s.substring(0, s.length() - 2) : s;
        }
        return e.toString();
    }

    /** Like str, but "" for absent. */
    public String text(String name) {
        String s = str(name);
        return s == null ? "" : s;
    }

    public int num(String name, int def) {
        String s = str(name);
        if (s == null || s.isEmpty()) {
            return def;
        }
        return (int) Double.parseDouble(s);
    }

    public Boolean bool(String name) {
        String s = str(name);
        return s == null || s.isEmpty() ? null : Boolean.valueOf(s);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String section : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String field = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                parts.add(new Part(field, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
            } else if (field != null) {
                query.put(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
