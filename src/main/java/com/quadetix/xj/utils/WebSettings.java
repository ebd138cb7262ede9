/*
 * Configures one WebView and keeps a reference to it so the same view can be torn down later.
 * setWebSetting turns on JavaScript and DOM storage, fits wide pages, blocks zoom, reads text as
 * UTF-8, skips the cache and refuses mixed content; destroy stops, detaches and destroys that
 * view.
 */
package com.quadetix.xj.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * WebView 通用设置；页面销毁时调用 destroy 释放 WebView
 */
public class WebSettings {
    private WebView webView;

    public void setWebSetting(WebView webView) {
        // A second call replaces the kept reference, so destroy only reaches the WebView passed
        // last.
        this.webView = webView;
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * 停止加载并销毁 WebView；再次调用无效果
     */
    public void destroy() {
        if (webView == null) return;
        webView.stopLoading();
        // The view leaves its parent before WebView.destroy runs, so no destroyed view stays in
        // the hierarchy.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
