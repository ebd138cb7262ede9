/*
 * Holds one banner entry: id, title, link, image URL and tags, plus rate, period type, period
 * length and minimum amount fields. Title, url and imageUrl can be set as well as read; the rest
 * are read-only.
 */
package com.quadetix.xj.bean;

public class BannerImagesBean {
    private int id;
    private String title;
    private String url;
    private String imageUrl;
    private String tags;
    /**
     * The rate and minimum amount are strings, not numbers, so any arithmetic on them needs
     * parsing first.
     */
    private String rulerate;
    private int ruleperiodtype;
    private int ruleperiodlen;
    private String ruleminmoney;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTags() {
        return tags;
    }

    public String getRulerate() {
        return rulerate;
    }

    public int getRuleperiodtype() {
        return ruleperiodtype;
    }

    public int getRuleperiodlen() {
        return ruleperiodlen;
    }

    public String getRuleminmoney() {
        return ruleminmoney;
    }
}
