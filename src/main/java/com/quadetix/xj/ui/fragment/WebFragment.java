/*
 * Hosts a transparent WebView whose link requests are loaded back into itself. Callers push pages
 * in through loadUrl, and onDestroyView tears down both the view and its WebSettings helper.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.utils.WebSettings;

public class WebFragment extends BaseFragment {
    private WebView webview;
    private WebSettings webSettings;

    @Override
    public int bindLayout() {
        return R.layout.fragment_web_layout;
    }

    /**
     * Does nothing until initView has set webview, and nothing again once onDestroyView has
     * cleared it, so calls outside the view's lifetime are dropped.
     */
    public void loadUrl(String url){
        if(webview != null){
            webview.loadUrl(url);
        }
    }

    @Override
    public void initView(View view) {
        webview = view.findViewById(R.id.webview);
        webview.setBackgroundColor(0); // 设置背景色
        // With a transparent color and a fully transparent background drawable, whatever lies
        // behind the fragment shows through the page.
        webview.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        webSettings = new WebSettings();
        webSettings.setWebSetting(webview);
        // Each link request is loaded into this same WebView through view.loadUrl.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // webview is destroyed and nulled together with the fragment's view, so later loadUrl
        // calls are ignored.
        if(webview!=null){
            webview.destroy();
            webview = null;
        }
        if(webSettings != null){
            webSettings.destroy();
        }
    }
}
