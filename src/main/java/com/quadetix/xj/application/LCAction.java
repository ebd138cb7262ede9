/*
 * Shared constants: menu item ids 0 to 6, general codes 1 to 7, string keys for tab selection and
 * advertising slots, and three event codes.
 */
package com.quadetix.xj.application;

public class LCAction {


    public static final int ANNOUNCEMENT_ITEM = 0;// 平台公告
    public static final int WALLER_ITEM = 1;// 钱包
    public static final int TEAM_ITEM = 2;// 我的团队
    public static final int ORDER_ITEM = 3;// 我的订单
    public static final int ADDRESS_ITEM = 4;// 地址管理
    public static final int USER_CENTER = 5;// 个人中心
    public static final int FUND_PROTOCOL = 6;// 基金协议

    /**
     * These codes reuse the values of the item ids above (CODE_2 and TEAM_ITEM are both 2, for
     * example), so one switch cannot tell the two groups apart.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;

    public static final String TAB_SELECT = "TAB_SELECT";
    public static final String JUMP_ASSIGN = "jump_assign";
    public static final String AdvertisingGift = "gift:banner";
    public static final String AdvertisingStart = "app:start";
    public static final String AdvertisingHome = "index:banner";
    public static final String ASTRALANNER = "actitle:banner";
    public static final String Current = "current";
    public static final String Current_Value = "current_value";

    /**
     * The event codes start at 4097, so they never equal any of the small codes above.
     */
    public final static int EvCODE_1 = 4097;
    public final static int EvCODE_2 = 4098;
    public final static int EvCODE_3 = 4099;

}
