/*
 * Flattens a JSON object into a map of strings, either an unordered HashMap or a TreeMap sorted by
 * key. Nested objects, arrays, numbers and booleans become their toString text, so
 * {"a":1,"b":{"c":true}} yields a mapped to "1" and b mapped to "{\"c\":true}".
 */
package com.tencent.moyu.utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static Map<String, String> Json2StringMap(String jsonStr) {
        // The argument must not be null; an empty string returns an empty map without parsing.
        if (jsonStr.isEmpty()) {
            return new HashMap<>(0);
        }
        Map<String, String> oneStringMap;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            oneStringMap = new HashMap<>(jsonObject.length());
            while (keys.hasNext()) {
                String key = keys.next();
                Object obj = jsonObject.get(key);
                String valueStr = obj instanceof String ? (String) obj : obj.toString();
                oneStringMap.put(key, valueStr);
            }
            // Success returns the filled map, and a parse failure falls through to a fresh empty
            // map, so the result is never null.
            return oneStringMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new HashMap<>(0);
    }


    public static TreeMap<String, String> Json2StringTreeMap(String jsonStr) {
        // Uses natural String order, the same as a TreeMap with no comparator, so keys sort by
        // UTF-16 code unit and "B" comes before "a".
        TreeMap<String, String> oneStringTreeMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);//按key的字典序比较
            }
        });

        if (jsonStr.isEmpty()) {
            return oneStringTreeMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object obj = jsonObject.get(key);
                String valueStr = obj instanceof String ? (String) obj : obj.toString();
                oneStringTreeMap.put(key, valueStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return oneStringTreeMap;
    }


}
