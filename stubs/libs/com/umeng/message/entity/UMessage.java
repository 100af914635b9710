// Stand-in for com.umeng.message.entity.UMessage (Umeng push SDK; the served push 6.0.1 lacks parts the app calls and is not on the class path), written from the app's calls: a push message's raw JSON and its extra fields.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
    /**
     * Always empty, unlike the Umeng SDK's received message JSON.
     */
    private final JSONObject raw = new JSONObject();

    public JSONObject getRaw() {
        return raw;
    }
}
