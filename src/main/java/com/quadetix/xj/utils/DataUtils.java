package com.quadetix.xj.utils;

import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;

import java.util.List;

/**
 * 全局共享数据：登录用户信息与 IM 身份，由 MeFragment / ImFragment 写入
 */
public class DataUtils {
    /**
     * 当前用户资料，MeFragment 与 ImFragment 拉取用户信息后赋值；未拉取前为 null
     */
    public static UserInfoBean.DataBean userBean;
    /**
     * 当前用户的 IM uuid，ImFragment 显示自身信息时赋值；未赋值前为 0
     */
    public static int uuId;
    /**
     * 我加入的群，ImFragment 加载通讯录后赋值；未加载前为 null
     */
    public static List<ImUserInfoBean> groupList;
}
