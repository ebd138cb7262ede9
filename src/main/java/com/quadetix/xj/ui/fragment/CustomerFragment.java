/*
 * Shows a support web page in a WebView whose address comes from a server list. doBusiness calls
 * getUrl, which fetches a comma-separated list of links, appends them to the static serviceList
 * and calls loadService. loadService reuses the link saved under "service_link" if the list still
 * holds it; otherwise it picks one at random and saves it. A failed request or a non-zero code
 * hides the loading indicator and shows a retry dialog that calls getUrl again. A global layout
 * listener shrinks the WebView while the soft keyboard is up. A custom WebChromeClient sends page
 * file inputs to a system chooser, and onActivityResult passes the chosen files back to the page.
 */
package com.quadetix.xj.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.azhon.appupdate.utils.DensityUtil;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.ServiceUrl;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerFragment extends BaseFragment {

    private WebView webView;

    /**
     * Stays true until doBusiness has queued the first request, so refreshLink does nothing before
     * then.
     */
    private boolean isFirst = true;

    /**
     * Holds the WebView's own layout params object, so the keyboard listener can change its height
     * in place and apply it again.
     */
    private ViewGroup.LayoutParams infoLayoutparam;


    private View rootView;
    /**
     * Visible window height from the last layout pass that changed it. It starts at 0, so the
     * first pass always counts as a change.
     */
    private int usableHeightPrevious;

    /**
     * Raw comma-separated data from the last successful response; onHiddenChanged treats an empty
     * value as not loaded yet.
     */
    private String url;
    /**
     * Static, so every instance of this fragment shares it and it keeps its entries when the
     * fragment is recreated; getUrl only appends to it.
     */
    private static ArrayList<String> serviceList = new ArrayList<>();

    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.wb_view);
        initWebSetting();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        infoLayoutparam = webView.getLayoutParams();
        addKeyboardListener(view);
    }


    // 当前窗口可见区域高度，用于判断键盘是否弹起
    private int computeUsableHeight() {
        Rect r = new Rect();
        // getRootView climbs to the window root, so the frame measures the whole window and not
        // just this fragment.
        rootView.getRootView().getWindowVisibleDisplayFrame(r);
        return (r.height());
    }

    /**
     * WebView height before any keyboard resize. A value of 0 means it has not been measured yet,
     * so it is recorded on the first layout pass.
     */
    private int originHeight;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private void addKeyboardListener(View view) {
        this.rootView = view;
        // Runs on every layout pass until onDestroyView removes it. The resize work happens only
        // when the visible height changed since the last pass.
        keyboardListener = () -> {
            if (originHeight == 0) {
                originHeight = webView.getHeight();
            }
            int usableHeightNow = computeUsableHeight();
            if (usableHeightNow != usableHeightPrevious) {
                // The change in visible height is taken as the keyboard height: going from 2000 to
                // 1200 gives 800, and the way back gives the same 800.
                int keyboardHeight = Math.abs(usableHeightNow - usableHeightPrevious);
                Log.d(TAG, "keyboard height:" + keyboardHeight);
                int usableHeightSansKeyboard = rootView.getRootView().getHeight();
                int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                // The keyboard counts as shown when more than a quarter of the root height is
                // hidden. With a 2400 root and 1200 visible, 1200 > 600 and the WebView shrinks;
                // with 2300 visible, 100 < 600 and the original height comes back.
                if (heightDifference > (usableHeightSansKeyboard / 4)) {
                    // Shrinks by the keyboard height but adds back 60dp in pixels. For example,
                    // 1800 - 800 + 180 (60dp at 3x density) = 1180.
                    infoLayoutparam.height = originHeight - keyboardHeight + DensityUtil.dip2px(getContext(), 60);
                    webView.setLayoutParams(infoLayoutparam);
                } else {
                    infoLayoutparam.height = originHeight;
                    webView.setLayoutParams(infoLayoutparam);
                }
                // Updated only when the height changes, so repeated layout passes at the same
                // visible height do no work.
                usableHeightPrevious = usableHeightNow;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(false);// 不允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true); // 支持缓存,存储

        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题

        // Lets page media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // An HTTPS page may not load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView and is never handed to another app;
                // returning true tells the WebView the navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading indicator that getUrl showed. It runs for every finished page,
                // including later navigations.
                hideLoading();
            }
        });
        webView.setWebChromeClient(new CustomWebChromeClient());

    }


    @Override
    public int bindLayout() {
        return R.layout.custormer_fragment_layout;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getUrl();
        // Set after the first request is queued, so that later refreshLink calls can repeat it.
        isFirst = false;
    }

    /**
     * Lets other code reload the link list. It does nothing until doBusiness has run.
     */
    public void refreshLink() {
        if (!isFirst) {
            getUrl();
        }
    }

    private void getUrl() {
        // On success the indicator is hidden in onPageFinished; the failure branches below hide it
        // themselves.
        showLoading(true);
        ApiManager.getInstence()
                .getDailyService()
                .get("Basic YOUR_CLIENT_CREDENTIALS", "pictetx/app/dept_ext/keFu")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx status. The resulting
                            // exception lands in the catch and is handled like any other failure.
                            String jsonString = new String(response.body().bytes());
                            ServiceUrl serviceUrl = GsonUtil.GsonToBean(jsonString, ServiceUrl.class);
                            // Any code other than 0 leaves url unset and offers a retry.
                            if (serviceUrl.code == 0) {
                                url = serviceUrl.data;
                                // A data string such as "a,b" becomes two entries.
                                String[] split = url.split(",");
                                for (String value : split) {
                                    // Entries are added after whatever earlier calls left in the
                                    // list.
                                    serviceList.add(value);
                                }
                                loadService();
                            } else {
                                hideLoading();
                                reloadService();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            hideLoading();
                            reloadService();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        reloadService();
                    }
                });
    }


    private void loadService() {
        try {
            // The saved link keeps the user on the same support address across launches, as long
            // as the server still offers it.
            String link = SpUtil.getInstance().getStringValue("service_link");
            if (TextUtils.isEmpty(link) || !serviceList.contains(link)) {
                // Picks a uniform random index; with three entries nextInt(3) yields 0, 1 or 2.
                link = serviceList.get(new Random().nextInt(serviceList.size()));
                SpUtil.getInstance().setStringValue("service_link", link);
            }

            // webView is null after onDestroyView, so a response that arrives after the view is
            // gone only updates the saved link.
            if (webView != null) {
                webView.loadUrl(link);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    /**
     * Pressing OK runs getUrl again; each failure shows a new dialog. Once the fragment has left
     * its activity there is nothing to show it in.
     */
    private void reloadService() {
        if (!isAdded()) {
            return;
        }
        NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(getString(R.string.tip2), getString(R.string.tip7));
        dialogFragment.setOnOkListener(new NoticeDialogFragment.OnDialogClickOkListener() {
            @Override
            public void ok() {
                getUrl();
            }
        });
        // Allows state loss, so a failure that arrives after the activity saved its state still
        // shows the dialog when the user comes back.
        getChildFragmentManager().beginTransaction().add(dialogFragment, "customer").commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view retries only if no successful response has set url yet.
        if (!hidden && StringUtils.isStrEmpty(url)) {
            getUrl();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener was merged into the window's observer when the view was attached.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDestroyView();
        // Destroying and clearing the WebView makes late network callbacks skip loading (see
        // loadService).
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Single-Uri callback stored by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback stored by onShowFileChooser. Whichever callback is set gets the chooser
     * result and is then cleared.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code shared by all four chooser launches, so onActivityResult can recognise their
     * result.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    protected class CustomWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        // 对 input file的点击处理事件
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the request is being handled and the callback will
            // be answered later.
            mUploadCallbackAboveL = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    // 把选择的文件回传给网页
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing to answer if no chooser request is waiting.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // A cancelled or empty result becomes null, which tells the page that no file was
            // picked.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The multi-Uri callback wins when both are set, and onActivityResultAboveL builds its
            // own result from the intent.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multiple selection arrives as ClipData with one Uri per item, so three picked
                // files give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI replaces any ClipData array, so when both are present the page
                // receives only that one.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Also answered when nothing was chosen (null on cancel), then cleared, so the page's file
        // input can open the chooser again.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
}
