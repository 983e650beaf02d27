/*
 * Wraps fastjson parsing so that any parse failure yields null instead of throwing.
 */
package com.td.erp.utils;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {

    private JsonUtils() {
    }

    @SuppressWarnings("unused")
    public static <T> T parseObject(String text, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(text, clazz);
        } catch (Exception e) {

        }
        // Callers must treat null as a parse failure.
        return t;
    }
}
