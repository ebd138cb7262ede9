/*
 * Shows an investment contract page in a WebView. newInstance stores an id in the arguments and
 * initView reads it back, sets the WebView up through the WebSettings helper and keeps link clicks
 * inside the same view. The page itself loads only when the host calls notifyData with data, and
 * onDestroyView releases the helper.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.InvestmentBean;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.WebSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InvestmentContractFragment extends BaseFragment {

    private View rootView;
    private WebView webview;
    private WebSettings webSettings;
    private int id;

    public static InvestmentContractFragment newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        InvestmentContractFragment fragment = new InvestmentContractFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        rootView = view;
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Defaults to 0 when the key is absent.
            id = bundle.getInt("id",0);
        }
        webview = view.findViewById(R.id.webview);
        webview.setVisibility(View.VISIBLE);
        webSettings = new WebSettings();
        webSettings.setWebSetting(webview);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each clicked link is loaded into this same WebView.
                view.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    public void notifyData(InvestmentBean investmentBean) {
        // Calls made before initView find webview null and are dropped, as are beans with no data.
        if (webview!=null && investmentBean.getData()!=null){
            try {
                // The address is URL-decoded as UTF-8 before loading, so for example %2F becomes a
                // slash.
                webview.loadUrl(URLDecoder.decode(StringUtils.getString(investmentBean.getData().contractAddress),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_investment_detail_layout2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where initView never ran and no helper was created.
        if (webSettings!=null) {
            webSettings.destroy();
        }
    }
}
