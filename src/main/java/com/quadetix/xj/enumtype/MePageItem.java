/*
 * Immutable entry for the "me" page holding display text, a drawable resource id and a Type
 * constant. All three are set once in the constructor and read through getters.
 */
package com.quadetix.xj.enumtype;

/**
 * 我的页面的一个入口：文字、图标和入口类型
 */
public class MePageItem {

    private final String text;
    private final int drawableRes;
    private final Type type;

    public MePageItem(String text, int drawableRes, Type type) {
        this.text = text;
        this.drawableRes = drawableRes;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public Type getType() {
        return type;
    }

    /**
     * 入口类型，与 MeFragment 里 me_1..me_16 及钱包入口一一对应
     */
    public enum Type {
        a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17
    }
}
