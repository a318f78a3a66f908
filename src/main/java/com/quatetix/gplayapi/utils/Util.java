/*
 * Turns raw response bytes into string maps, from either line-based key=value text or JSON, and
 * parses longs with a fallback value.
 */
package com.quatetix.gplayapi.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class Util {

    public static Map<String, String> parseResponse(byte[] bytes) {
        Map<String, String> map = new HashMap<String, String>();
        // Splitting on CR or LF drops blank lines. The limit of 2 keeps later '=' signs in the
        // value, so "a=b=c" maps a to "b=c". Lines without '=' are skipped, and a repeated key
        // keeps its last value.
        StringTokenizer st = new StringTokenizer(new String(bytes), "\n\r");
        while (st.hasMoreTokens()) {
            String[] parts = st.nextToken().split("=", 2);
            if (parts.length >= 2) {
                map.put(parts[0], parts[1]);
            }
        }
        return map;
    }

    public static Map<String, String> parseResponse1(byte[] bytes) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // Any parse failure returns null; Gson fills the raw Map with JSON types, so values
            // may not be Strings.
            map = (new Gson()).fromJson(new String(bytes), Map.class);
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static long parseLong(String string, long defaultValue) {
        try {
            // A null or non-numeric string returns defaultValue.
            return Long.parseLong(string);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


}
