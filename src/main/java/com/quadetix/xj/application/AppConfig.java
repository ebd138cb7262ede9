/*
 * Holds the signed-in user's session data in static fields backed by SharedPreferences through
 * SpUtil, reached through a lazily created singleton. setSPUserInfo and setSPUserIdentity write
 * login and profile results into both places. The token getters read the static copy and fall back
 * to preferences when it is empty, so those values survive a process restart. isLogin, isReal and
 * hasPwd read preferences only.
 */
package com.quadetix.xj.application;

import android.content.Context;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.bean.LoginInfoBean;
import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    //user info
    public static String token;
    public static String refresh_token;
    public static String uid;
    public static String sex;
    public static String insider;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppConfig instance;
    /**
     * These are static, so every instance shares them; they read "0" until a setter runs.
     */
    private static String hqbAmount = "0";
    private static String money = "0";
    private final Context context;

    public String getHqbAmount() {
        return hqbAmount;
    }

    public void setHqbAmount(String hqbAmount) {
        AppConfig.hqbAmount = hqbAmount;
    }

    public void setCurrentMoney(String money) {
        AppConfig.money = money;
    }

    public String getMoney() {
        return money;
    }

    public boolean hasPwd() {
        return SpUtil.getInstance().getBooleanValue(ValKey.KEY_EXIST_SECPWD);
    }

    public AppConfig() {
        context = LCApp.getContext();
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public boolean isReal() {
        return SpUtil.getInstance().getBooleanValue("realPerson", false);
    }

    public boolean isLogin() {
        // This checks the stored token, not the static field, so setToken alone does not make it
        // true.
        return !StringUtils.isStrEmpty(SpUtil.getInstance().getStringValue("access_token"));
    }

    public void setSPUserInfo(LoginInfoBean dataBean) {
        // A null bean is ignored, but getUser_info() must be non-null, since its fields are read
        // without a check.
        if (dataBean == null) return;
        setToken(dataBean.getAccess_token());
        setRefresh_token(dataBean.getRefresh_token());
        // Static fields are set first so the getters work at once. The map then saves the same
        // values plus avatar, phone and username.
        setUid(String.valueOf(dataBean.getUser_info().getId()));

        Map<String, String> map = new HashMap<>();
        map.put("access_token", dataBean.getAccess_token());
        map.put("refresh_token", dataBean.getRefresh_token());
        map.put("uid", dataBean.getUser_info().getId() + "");
        map.put("avatar", dataBean.getUser_info().getAvatar());
        map.put("phone", dataBean.getUser_info().getPhone());
        map.put("username", dataBean.getUser_info().getUsername());

        SpUtil.getInstance().setMultiStringValue(map);
    }

    public void setSPUserIdentity(UserInfoBean.DataBean dataBean) {
        if (dataBean == null) return;

        // Both sex and insider are stored as "1" for true and "2" for false.
        if (dataBean.isSex()) {
            sex = "1";
        } else {
            sex = "2";
        }
        //是否VIP
        if (dataBean.isInsider()) {
            insider = "1";
        } else {
            insider = "2";
        }

        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        map.put("insider", insider);
        map.put("superior", dataBean.superiorId);
        // The real-name flag is stored as a boolean, and isReal reads it back with a default of
        // false.
        SpUtil.getInstance().setBooleanValue("realPerson", dataBean.isRealName());
        SpUtil.getInstance().setMultiStringValue(map);
    }

    /**
     * An empty or missing static token is reloaded from preferences and kept in the field.
     */
    public static String getToken() {
        if (StringUtils.isStrEmpty(token)) {
            token = SpUtil.getInstance().getStringValue("access_token");
        }
        return token;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }

    public static String getRefresh_token() {
        if (StringUtils.isStrEmpty(refresh_token)) {
            refresh_token = SpUtil.getInstance().getStringValue("refresh_token");
        }
        return refresh_token;
    }

    public static void setRefresh_token(String refresh_token) {
        AppConfig.refresh_token = refresh_token;
    }

    /**
     * Unlike the token getters, this has no fallback to preferences; it returns only what was last
     * put in the field.
     */
    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        AppConfig.uid = uid;
    }
}
