/*
 * Keeps the app's chosen language in the SPUtils store "sp_name" and applies it to a context's
 * resources. setAppLanguage reads the stored value and passes English or Simplified Chinese to
 * createConfiguration. createConfiguration writes that choice back, sets Api.lang to Api.en or
 * Api.zh, and updates the context's resource configuration. getAppLanguage only reads the store.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.SPUtils;
import com.quadetix.xj.network.Api;

import java.util.Locale;

public class LangUtils {

    public static final String SP_NAME="sp_name";

    public static final String LANGUAGE="LANGUAGE";

    /**
     * Only a stored value equal to English's language code picks English; an empty or any other
     * value picks Simplified Chinese, which createConfiguration then stores.
     */
    public static Context setAppLanguage(Context context){
        SPUtils spUtils=SPUtils.getInstance(SP_NAME);
        String language=spUtils.getString(LANGUAGE, "");
        if (TextUtils.equals(language,Locale.ENGLISH.getLanguage())){
           return createConfiguration(context,Locale.ENGLISH);
        }else {
           return createConfiguration(context,Locale.SIMPLIFIED_CHINESE);
        }
    }

    /**
     * 获取保存的语言 默认中文
     * @return
     */
    public static String getAppLanguage(){
        String language=SPUtils.getInstance(SP_NAME).getString(LANGUAGE, "");
        // Nothing stored yet counts as Simplified Chinese; any other stored string is returned as
        // is.
        if (TextUtils.isEmpty(language)){
            return Locale.SIMPLIFIED_CHINESE.getLanguage();
        }
        return language;
    }

    public static Context createConfiguration(Context context, Locale locale) {
        SPUtils.getInstance(SP_NAME).put(LANGUAGE,locale.getLanguage());
        if(TextUtils.equals(locale.getLanguage(),Locale.ENGLISH.getLanguage())){
            Api.lang=Api.en;
        }else {
            Api.lang=Api.zh;
        }
        System.out.println("kc---> "+locale.getLanguage());
        Resources resources = context.getResources();
        //获取设置对象
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        //获取屏幕参数：获取语言 、获取分辨率、缩放因子
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //为了兼容7.0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);
        }
        // Changes the passed context's resources in place; the same context is returned below, so
        // callers see the new locale through it.
        resources.updateConfiguration(configuration, displayMetrics);
        return context;
    }

}
