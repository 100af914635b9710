package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Push messages of the message centre ("pushMessages": one message to one recipient, with its
 * category 1 news / 3 work / 4 system / 5 IoT, its business type and id, and whether it was read).
 */
class MessageApi {
    private static final int[] CATEGORIES = {1, 3, 4, 5};

    static void register(NDServer server) {
        Store store = server.store();
        // unread and read counts per category of the caller's messages; category 0 is the total
        server.on("PushLog/IsReadStatisticForMobile", req -> {
            int[] notRead = new int[6];
            int[] read = new int[6];
            for (JsonObject m : own(store, req)) {
                int c = m.get("pushLogCategory").getAsInt();
                int[] counts = m.get("isRead").getAsBoolean() ? read : notRead;
                counts[c]++;
                counts[0]++;
            }
            JsonArray answer = new JsonArray();
            answer.add(count(0, notRead, read));
            for (int c : CATEGORIES) {
                answer.add(count(c, notRead, read));
            }
            return answer;
        });
        // the caller's messages of one category, newest first, one page
        server.on("PushLog/GetPushLogListForMobile", req -> {
            int category = req.num("pushLogCategory", 0);
            List<JsonObject> list = own(store, req);
            list.removeIf(m -> category != 0 && m.get("pushLogCategory").getAsInt() != category);
            list.sort((a, b) -> Store.str(b, "sendTime").compareTo(Store.str(a, "sendTime")));
            JsonArray ordered = new JsonArray();
            for (JsonObject m : list) {
                ordered.add(answer(store, m));
            }
            return Store.page(ordered, req.num("nowPage", 1), req.num("pageSize", 10));
        });
        server.on("PushLog/MarkMessageHasReadedForMobile", req -> {
            JsonObject m = store.byId("pushMessages", req.text("id"));
            if (m == null || !Store.str(m, "recipientId").equals(req.userId())) {
                throw new ApiFail("消息不存在");
            }
            m.addProperty("isRead", true);
            return null;
        });
    }

    private static List<JsonObject> own(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("pushMessages")) {
            if (Store.str(e.getAsJsonObject(), "recipientId").equals(req.userId())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject count(int category, int[] notRead, int[] read) {
        JsonObject o = new JsonObject();
        o.addProperty("pushLogCategory", category);
        o.addProperty("notReaded", notRead[category]);
        o.addProperty("readed", read[category]);
        return o;
    }

    /** A PushMsgBean of the app. */
    private static JsonObject answer(Store store, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("recipientId");
        String sendTime = Store.str(m, "sendTime");
        String shown = sendTime.length() > 16 ? sendTime.substring(0, 16) : sendTime;
        o.addProperty("name", Store.str(m, "pushTitle"));
        o.addProperty("sendTimeShow", shown);
        o.addProperty("inputTimeShow", shown);
        o.addProperty("errorInfo", "");
        JsonObject user = store.byId("users", Store.str(m, "recipientId"));
        o.addProperty("recipientName", user == null ? "" : Store.str(user, "name"));
        return o;
    }
}
