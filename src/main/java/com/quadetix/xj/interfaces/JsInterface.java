/*
 * Bridge object for a WebView page: each JavaScript-callable method posts its arguments to the
 * main thread and passes them to the callback set with setJsCallBack. A call made while no
 * callback is set does nothing when its post runs.
 */
package com.quadetix.xj.interfaces;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * 网页调用的原生方法(注入名 android)，在主线程转给 JSCallBack
 */
public class JsInterface {

    /**
     * WebView runs JavascriptInterface methods on a background thread, so every call is moved to
     * the main looper before it reaches the callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JSCallBack jsCallBack;

    /**
     * Returns this for chaining; the callback is read when each post runs, so replacing it also
     * affects calls already queued.
     */
    public JsInterface setJsCallBack(JSCallBack jsCallBack) {
        this.jsCallBack = jsCallBack;
        return this;
    }

    @JavascriptInterface
    public void jsClick(String url) {
        handler.post(() -> {
            if (jsCallBack != null) jsCallBack.jsClick(url);
        });
    }

    @JavascriptInterface
    public void jsShare(String url) {
        handler.post(() -> {
            if (jsCallBack != null) jsCallBack.jsShare(url);
        });
    }

    @JavascriptInterface
    public void jsPay(int code, String msg) {
        handler.post(() -> {
            if (jsCallBack != null) jsCallBack.jsPay(code, msg);
        });
    }

    @JavascriptInterface
    public void jsBack(String url) {
        handler.post(() -> {
            if (jsCallBack != null) jsCallBack.jsBack(url);
        });
    }

    public interface JSCallBack {
        void jsClick(String url);

        void jsShare(String url);

        void jsPay(int code, String msg);

        void jsBack(String url);
    }
}
