/*
 * Shows either a remote page or an HTML fragment in a WebView, chosen by the tag extra that
 * openAction sets. Both paths share the settings from initWebView. Only the URL path adds the
 * "android" script bridge and a client that keeps same-host links inside, sends other hosts to an
 * external viewer and cancels loads on certificate errors. Of the four bridge callbacks, only
 * jsClick does anything. Back walks the page history before closing the screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.interfaces.JsInterface;
import com.quadetix.xj.utils.HtmlUtil;
import com.quadetix.xj.utils.WebClickHelp;

public class WebViewActivity extends BaseActivity implements JsInterface.JSCallBack {

    private WebView wv;
    private String address;  //加载的地址
    private String title;    //标题
    /**
     * When true, address holds HTML text to render rather than a URL.
     */
    private boolean tag;  //判断是否加载html内容

    public static void openAction(Activity context, String adress, String title, boolean flag) {    //定义公用的方法
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("address", adress);
        intent.putExtra("title", title);
        intent.putExtra("tag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_webview);
        initView();
    }

    //初始化界面
    private void initView() {
        Intent in = getIntent();
        address = in.getStringExtra("address");
        title = in.getStringExtra("title");
        tag = in.getBooleanExtra("tag", false);
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(title);
        wv = findViewById(R.id.wv_View);
        wv.setBackground(new ColorDrawable(Color.TRANSPARENT));
        wv.getBackground().setAlpha(0);
        initWebView();
        // HTML content gets neither the script bridge nor the link-routing client; only loadUrl
        // installs them.
        if (tag) {
            loadHtml(address);
        } else {
            loadUrl(address);
        }
    }

    //初始化webView
    private void initWebView() {
        WebSettings ws = wv.getSettings();
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // With no cache and app cache off, every load is fetched from the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        // File access stays on for the WebView, but pages loaded from file URLs cannot read other
        // files or other origins.
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, an https page will not load http subresources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    //加载显示地址
    private void loadUrl(String address) {
        if (!TextUtils.isEmpty(address)) {
            wv.loadUrl(address);
        }
        // 使得点击页面部分焦点到网页上
        wv.requestFocusFromTouch();
        wv.setWebChromeClient(new WebChromeClient());
        // Exposes JsInterface to page scripts as "android"; its callbacks come back to jsClick and
        // the other JSCallBack methods below.
        wv.addJavascriptInterface(new JsInterface().setJsCallBack(this), "android");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                Uri target = Uri.parse(url);
                String originHost = Uri.parse(WebViewActivity.this.address).getHost();
                if (originHost != null && !originHost.equalsIgnoreCase(target.getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书错误时取消加载
                sslErrorHandler.cancel();
            }
        });
    }

    //加载html
    private void loadHtml(String text) {
        // A null or empty fragment leaves the WebView blank.
        if (text == null || text.isEmpty()) {
            return;
        }
        String htmlData = HtmlUtil.getHtmlData(text);
        //加载，并处理乱码问题
        wv.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    //webView 回退功能设置
    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only closes the screen once no earlier
        // page remains.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除缓存
        if (wv != null) {
            // Clears the cache, including disk files, and the history before destroying the
            // WebView. The null check covers a destroy before initView has assigned it.
            wv.clearCache(true);
            wv.clearHistory();
            wv.destroy();
        }
        LCApp.getInstance().finishSingle(this);
    }

    @Override
    public void jsClick(String url) {
        // Links clicked from page script are routed through WebClickHelp with 0 and an empty
        // string as the extra arguments.
        WebClickHelp.setOnClick(WebViewActivity.this, url, 0, "");
    }

    /**
     * jsShare, jsPay and jsBack are accepted from the bridge but do nothing.
     */
    @Override
    public void jsShare(String url) {

    }

    @Override
    public void jsPay(int code, String msg) {

    }

    @Override
    public void jsBack(String url) {

    }
}
