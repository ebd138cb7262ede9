/*
 * String keys for extras and preferences; KEY_EXIST_SECPWD is the preference flag that
 * AppConfig.hasPwd reads.
 */
package com.quadetix.xj.application;

public class ValKey {
    public static final String KEY_TITLE="title";

    public static final String KEY_MESSAGE="message";

    public static final String KEY_CANCEL="show_close";

    public static final String KEY_EXIST_SECPWD="keyExistSecpwd";
}
