/*
 * Binds the generic paged data to an item type that has no fields of its own.
 */
package com.quadetix.xj.bean;

public class HashrateBean extends ResponseListBean.DataBean<HashrateBean.HashrateItemBean> {
    public static class HashrateItemBean {
    }
}
