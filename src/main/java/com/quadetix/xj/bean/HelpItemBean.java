/*
 * Holds one help entry's id and title, both as strings.
 */
package com.quadetix.xj.bean;

public class HelpItemBean {

    public String id;
    public String title;
}
