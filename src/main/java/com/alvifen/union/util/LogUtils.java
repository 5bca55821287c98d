package com.alvifen.union.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log output: plain messages, and server answers printed as indented JSON under a header line.
 */
public class LogUtils {

    public static void printLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * useage:格式化打印json
     *
     * @param tag    tag
     * @param json   json
     * @param header 说明
     */
    public static void printJson(String tag, String json, String header) {
        String message;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            } else {
                message = trimmed;
            }
        } catch (JSONException e) {
            // Not JSON: printed as received.
            message = json;
        }
        Log.i(tag, "╔═══ " + header + " ═══");
        for (String line : String.valueOf(message).split("\n")) {
            Log.i(tag, "║ " + line);
        }
        Log.i(tag, "╚═══════════════");
    }
}
