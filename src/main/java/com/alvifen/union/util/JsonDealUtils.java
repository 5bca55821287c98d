/*
 * Strips empty entries from a JSON object text with fastjson and returns the result as a string.
 * The body is parsed twice: one copy is only read while the other is changed. deal walks the two
 * copies side by side, recursing into nested objects and into objects held in arrays.
 */
package com.alvifen.union.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * json字符串值为null,"",[],{}的值全部去掉
 */
public class JsonDealUtils {
    public static String getNoNullValue(String bodyString) {
        // Two separate parses, so removing keys from newest doesn't disturb iteration over
        // origin's key set. The text must be a JSON object.
        return deal(JSONObject.parseObject(bodyString),
                JSONObject.parseObject(bodyString));
    }

    private static String deal(JSONObject origin, JSONObject newest) {
        Set<String> set = origin.keySet();
        for (String key : set) {
            Object obj = origin.get(key);

            if (key == null || "".equals(key) || "null".equals(key)) {
                newest.remove(key);
                continue;
            }

            // Values are judged by their text, so an empty string, the string "null", an empty
            // array and an empty object are all removed. For example, {"a":"","b":[],"c":1}
            // becomes {"c":1}.
            if (obj == null || "".equals(obj.toString()) ||
                    "null".equals(obj.toString()) || "[]".equals(obj.toString()) || "{}".equals(obj.toString())) {
                newest.remove(key);
            } else {
                if (obj instanceof JSONObject) {
                    // Nested objects are cleaned in place inside newest, so the final
                    // serialization includes the cleaned versions.
                    deal((JSONObject) obj, (JSONObject) newest.get(key));
                } else if (obj instanceof JSONArray) {
                    JSONArray originArray = origin.getJSONArray(key);
                    JSONArray newestArray = newest.getJSONArray(key);
                    // Both copies are walked by index in step, and only elements that are
                    // objects are cleaned.
                    for (int i = 0; i < originArray.size(); i++) {
                        Object item = originArray.get(i);
                        if (item instanceof JSONObject) {
                            deal((JSONObject) item, newestArray.getJSONObject(i));
                        }
                    }
                }
            }
        }
        return JSON.toJSONString(newest);
    }

}
