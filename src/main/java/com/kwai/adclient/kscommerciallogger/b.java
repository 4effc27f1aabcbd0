package com.kwai.adclient.kscommerciallogger;

import org.json.JSONObject;

public final class b {

    /**
     * The JSON text of the object, "" for null.
     */
    public static String z(JSONObject json) {
        return json == null ? "" : json.toString();
    }
}
