/*
 * Keeps the running application in a static field and tracks open activities; onCreate sets up
 * utilities, the saved language and the RongIM client, and ViewBindingBaseActivity adds itself to
 * the list and removes itself again.
 */
package com.quadetix.xj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.utils.LangUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，管理已打开的 Activity
 */
public class LCApp extends Application {

    private static LCApp instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // 恢复上次选择的语言
        LangUtils.setAppLanguage(this);
        // 融云 IM：自定义消息、插件与消息监听
        RongIM.init(this, Api.RONG_YUN_KEY);
        ImHelper.register();
        ImHelper.messageListener();
    }

    public static LCApp getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        // A repeated add keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭并移除指定的 Activity
     */
    public void finishSingle(Activity activity) {
        // An untracked activity is left alone; a tracked one that is already finishing is only
        // dropped from the list.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭除当前以外的所有 Activity
     */
    public void finishAllButNotMe(Activity me) {
        // Loops over a copy because finishSingle removes entries from the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != me) {
                finishSingle(activity);
            }
        }
    }
}
