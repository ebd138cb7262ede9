/*
 * Reads device and app facts from Android: package version and manifest meta-data, build model,
 * brand and release, telephony device id, network state and foreground status, plus a phone-number
 * format check. getVersionName, getVersionNum and checkNetworkState use the application context
 * from LCApp, while getIMEI, getMetaData and isAppOnForeground take a Context from the caller.
 * Package lookup failures are caught and turned into empty or zero results.
 */
package com.quadetix.xj.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.quadetix.xj.LCApp;

import java.util.List;

public class SystemUtil {
    public static Context getContext() {
        return LCApp.getContext();
    }

    /**
     * 获取当前应用程序的版本名
     *
     * @return 版本名 String
     */
    public static String getVersionName() {
        // Starts as "" so a failed package lookup returns an empty name rather than null.
        String versionName = "";
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionNum() {
        int versionNum = 0;
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionNum = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionNum;
    }

    /**
     * 获取设备型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取安卓版本
     */
    public static String getSystemVresion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备厂商
     */
    public static String getSystemBrand() {
        return Build.BRAND;
    }

    /**
     * IMEI：获取手机唯一识别号
     *
     * @return IMEI非空 或 null
     */
    public static String getIMEI(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException
            // without it; null is also returned when no telephony service exists.
            return tm.getDeviceId();
        } else {
            return null;
        }
    }

    /**
     * 手机中是否进行网络连接
     */
    public static boolean checkNetworkState() {
        boolean flag = false;
        //得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        if (manager.getActiveNetworkInfo() != null) {
            // A network counts as connected only if one is active and reports itself available; no
            // active network gives false.
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }

    /**
     * 获取meta-data中的值
     */
    public static String getMetaData(Context context, String metaKey) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // A missing key yields null from the meta-data Bundle, while a failed package lookup above
        // returns "".
        return appInfo.metaData.getString(metaKey);
    }


    /**
     * 检验手机号是否合法
     */
    public static boolean isPhoneNumRegex(String phoneNum){
        boolean isPhoneNum = true;
        // These two fixed numbers are accepted without the pattern check; phoneNum must be
        // non-null since equals is called on it.
        if (phoneNum.equals("12345678911") || phoneNum.equals("12345678910")) {
            return true;
        }
        // matches needs the whole string to fit: eleven digits starting with 1 and a second digit
        // from 3 to 9, so "13812345678" passes and "12812345678" fails.
        String reg = "[1][3456789]\\d{9}";
        if (!phoneNum.matches(reg)) {
            isPhoneNum = false;
        }
        return isPhoneNum;
    }

    /**
     * 判断应用是否在前台()
     */
    public static boolean isAppOnForeground(Context context) {
        boolean isOnForegrand = false;
        // Returns a list of application processes that are running on the device（返回手机正在运行的进程）
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // With no process list the app is reported as not in the foreground.
        if (appProcesses == null)
            return false;

        // 只看本应用的第一个进程
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Processes with other names are skipped; the first one named after the package
            // decides the result, because both branches below break.
            if (!appProcess.processName.equals(packageName)) {
                continue;
            }
            //RunningAppProcessInfo.IMPORTANCE_FOREGROUND--表示该进程正在和用户交互
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                // Reached for importance FOREGROUND or VISIBLE, so an app that is visible but not
                // focused also counts as in the foreground.
                isOnForegrand = true;
                Log.e("my", "前台显示");
                break;
            }
            Log.e("my", "后台显示");
            break;
        }
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks.size() > 0) {
            String pn = runningTasks.get(0).topActivity.getPackageName();
        }
        return isOnForegrand;
    }


}
