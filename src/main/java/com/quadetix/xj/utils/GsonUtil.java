/*
 * Parses JSON into an instance of the given class with one shared Gson.
 */
package com.quadetix.xj.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
