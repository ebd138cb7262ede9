/*
 * Opens the customer-service page in a WebView: it fetches the server's comma-separated link list,
 * keeps the link saved under "service_link" if the list still has it and otherwise saves and uses
 * the first one, then loads it. Links tapped in the page open in the same WebView, and Back walks
 * its history before leaving the screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.ServiceUrl;
import com.quadetix.xj.databinding.ActWebviewBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.SpUtil;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 在线客服：客服地址由 dept_ext/keFu 下发（逗号分隔的多个链接），在 WebView 中打开
 */
public class CustomerActivity extends BaseActivity {

    private ActWebviewBinding binding;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with LCApp here and removed by finishSingle in onDestroy.
        LCApp.getInstance().addActivity(this);
        binding = ActWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adaptVirtualBar();
        initTitleView(binding.titleLayout.getRoot());
        titleName.setText(R.string.me_13);

        WebSettings ws = binding.wvView.getSettings();
        // The service page needs JavaScript and DOM storage.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        binding.wvView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every tapped link in this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        getUrl();
    }

    private void getUrl() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.LoginBeforeHead, Api.CUSTOMURL).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                // The loading dialog is dismissed on both success and failure.
                dismissLoading();
                if (TextUtils.isEmpty(response)) return;
                ServiceUrl serviceUrl = GsonUtil.GsonToBean(response, ServiceUrl.class);
                // An empty reply, a non-zero code or empty data leaves the page blank.
                if (serviceUrl.code != 0 || TextUtils.isEmpty(serviceUrl.data)) return;
                // 与客服页（CustomerFragment）共用上次选中的链接，仍在列表中就继续使用
                List<String> links = Arrays.asList(serviceUrl.data.split(","));
                // Example: data "A,B" with "B" saved keeps B; with "C" saved, A is loaded and
                // saved instead.
                String link = SpUtil.getInstance().getStringValue("service_link");
                if (TextUtils.isEmpty(link) || !links.contains(link)) {
                    link = links.get(0);
                    SpUtil.getInstance().setStringValue("service_link", link);
                }
                binding.wvView.loadUrl(link);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has one.
        if (binding.wvView.canGoBack()) {
            binding.wvView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.wvView.destroy();
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
