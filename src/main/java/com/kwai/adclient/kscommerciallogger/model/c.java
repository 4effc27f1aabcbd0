/*
 * Stores one event's parts as given and renders them in toString as a JSON object under the keys
 * key, type, level, msg, biz_data and extra. The getters return the stored JSONObjects themselves,
 * so changing one also changes what toString later prints.
 */
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One logged event: key, type, level, message and two JSON parts.
 */
public final class c {
    private final String key;
    private final d type;
    private final e level;
    private final String msg;
    private final JSONObject bizData;
    private final JSONObject extra;

    public c(String key, d type, e level, String msg, JSONObject bizData, JSONObject extra) {
        this.key = key;
        this.type = type;
        this.level = level;
        this.msg = msg;
        this.bizData = bizData;
        this.extra = extra;
    }

    public String Ss() {
        return key;
    }

    public d St() {
        return type;
    }

    public e Su() {
        return level;
    }

    public JSONObject Sv() {
        return bizData;
    }

    public JSONObject Sw() {
        return extra;
    }

    public String Sx() {
        return msg;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is put as null, so a null key, message, JSON part,
            // type or level leaves that key out of the output.
            json.put("key", key);
            json.put("type", type == null ? null : type.value);
            json.put("level", level == null ? null : level.getValue());
            json.put("msg", msg);
            json.put("biz_data", bizData);
            json.put("extra", extra);
        } catch (JSONException ex) {
            // Any put failure gives the empty object text rather than a partial one.
            return "{}";
        }
        return json.toString();
    }
}
