/*
 * Persists app settings and login data in one private SharedPreferences file named
 * "SharedPreferences", reached through a lazily created singleton. Callers read and write values
 * by the key constants declared here. Each single-value setter opens its own editor and applies
 * it, while the multi-value setters batch several puts into one editor. Getters return fixed
 * defaults for absent keys (empty string, 0, false), so a missing value cannot be told apart from
 * a stored default. clear is the only call that writes synchronously.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quadetix.xj.LCApp;

import java.util.Map;

/**
 * SharedPreference工具类
 */
public class SpUtil {

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreachable.
     */
    public static final String TOKEN = "access_token";//登录token
    public static final String REFRESH = "refresh_token";//refresh_token
    public static final String ISLOGIN="isLogin";
    public static final String IS_FIRST="is_first";//是否第一次启动
    public static final String USERNAME = "username";
    public static final String UID = "uid";//我的id
    public static final String AVATAR = "avatar";//我的头像
    public static final String PHONE = "phone";//我的手机号码
    public static final String SEX = "sex";//我的性别
    public static final String CERTIFICATION = "realPerson";//人脸认证
    public static final String SUPERIOR = "superior";//上级
    public static final String SP_DEVICES_ID = "androidId";
    public static final String INSIDER = "insider";

    /**
     * volatile makes the fully constructed instance visible to other threads, which the
     * double-checked locking in getInstance relies on.
     */
    private static volatile SpUtil instance;
    private SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = LCApp.getContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 存入一对键值串
     */
    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    /**
     * 取出一对键值串
     */
    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    /**
     * 以Map<String, String>形式存入
     */
    public void setMultiStringValue(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or empty value are skipped, so they neither overwrite nor
            // remove an existing value; e.g. {"uid":"7","phone":""} stores only uid.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        }
        editor.apply();
    }

    /**
     * 根据key值以String数组形式获取多个值
     */
    public String[] getMultiStringValue(String... keys) {
        if (keys == null || keys.length == 0) {
            return null;
        }

        int length = keys.length;
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            // An empty key yields "" at that index instead of a lookup, keeping the result the
            // same length and order as keys.
            values[i] = TextUtils.isEmpty(keys[i]) ? "" : mSharedPreferences.getString(keys[i], "");
        }
        return values;
    }


    public void setBooleanValue(String key, boolean bl) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, bl);
        editor.apply();
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean isFirstOpen) {
        return mSharedPreferences.getBoolean(key, isFirstOpen);
    }

    /**
     * 以Map<String, Boolean>形式存入
     */
    public void setMultiBooleanValue(Map<String, Boolean> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();
            // Only empty keys are skipped here; the Boolean is unboxed for putBoolean, so each
            // value must be non-null.
            if (!TextUtils.isEmpty(key)) {
                editor.putBoolean(key, value);
            }
        }
        editor.apply();
    }

    /**
     * 根据key值以boolean数组形式获取多个值
     */
    public boolean[] getMultiBooleanValue(String[] keys) {
        if (keys == null || keys.length == 0) {
            return null;
        }

        int length = keys.length;
        boolean[] values = new boolean[length];
        for (int i = 0; i < length; i++) {
            values[i] = TextUtils.isEmpty(keys[i]) ? false : mSharedPreferences.getBoolean(keys[i], false);
        }
        return values;
    }


    /**
     * 清空SharedPreferen
     *
     * @return 清空成功或失败
     */
    public boolean clear() {
        // commit writes synchronously and returns whether the write to disk succeeded, which is
        // the value passed back to the caller.
        return mSharedPreferences.edit().clear().commit();
    }

    /**
     * 根据key删除对应的值
     */
    public void removeValue(String... keys) {
        // All removals go through one editor, so they take effect together in a single apply.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }


}
