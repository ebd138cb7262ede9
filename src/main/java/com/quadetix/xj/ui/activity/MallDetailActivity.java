/*
 * Shows one gift's details: point cost, title, struck-through price, an HTML description in a
 * WebView and a one-image banner. onCreate runs initEvent, which reads the "id" extra and prepares
 * the banner and WebView, and only then calls getMallDetail with that id. The response fills the
 * views and stores the parsed bean in a field. When exchange is tapped, onClick hands that field
 * to OrderDetailActivity, and it stays null until a response has been parsed.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BannerImagesBean;
import com.quadetix.xj.bean.MallDetailBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.HtmlUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情
 */
public class MallDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gift id from the "id" extra; it is 0 when the extra is absent.
     */
    private int id;
    private WebView tv_desc;

    /**
     * Puts the gift id under the "id" key that initEvent reads.
     */
    public static void openActivity(Activity cxt, int id) {
        Intent intent = new Intent(cxt, MallDetailActivity.class);
        intent.putExtra("id", id);
        cxt.startActivity(intent);
    }

    private XBanner mXBanner;
    /**
     * Set by the detail callback, even when the server returns code 1; null before any response is
     * parsed.
     */
    private MallDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_mall_detail);
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(this, R.color.white, true);
        initEvent();
        // id is only assigned inside initEvent, so this call must come after it.
        getMallDetail(id);
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleBackBtn.setImageResource(R.drawable.icon_left_black);
        titleName.setTextColor(getResources().getColor(R.color.black));
        titleName.setText(R.string.mall_detail);
        titleView.setBackgroundColor(getResources().getColor(R.color.white));
        id = getIntent().getIntExtra("id", 0);

        findViewById(R.id.tv_exchange).setOnClickListener(this);
        mXBanner = findViewById(R.id.xbanner);
        // Default page transition, with each page change animated over 1000 ms.
        mXBanner.setPageTransformer(Transformer.Default);
        mXBanner.setPageChangeDuration(1000);

        tv_integral = findViewById(R.id.tv_integral);
        tv_name = findViewById(R.id.tv_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_price_invalid = findViewById(R.id.tv_price_invalid);


        // Settings are applied before the description is loaded in the detail callback.
        initWebView();
        initBanner();

    }

    private void initWebView() {
        WebSettings webSetting = tv_desc.getSettings();
        webSetting.setLoadsImagesAutomatically(true);                            //自动加载图片
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);                //支持通过JS打开新的窗口
        webSetting.setJavaScriptEnabled(true);                                    //解析js
        webSetting.setDefaultTextEncodingName("utf-8");                            //设置为utf-8
        // With caching off, resources the description HTML references are fetched again on each
        // load.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);                                    //关闭应用缓存
        // File access is switched off in three ways: plain file access, plus both kinds of
        // cross-origin access from file URLs.
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setDomStorageEnabled(true);                                    //DOM Storage

        // Wide viewport together with overview mode scales the HTML to the screen width.
        webSetting.setUseWideViewPort(true);                                    //支持viewport

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);        //文字自动缩放
        webSetting.setLoadWithOverviewMode(true);                                 // 缩放至屏幕的大小

        webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    }

    private TextView tv_integral;
    private TextView tv_name;
    private TextView tv_price_invalid;

    /**
     * Banner images; onDestroy sets it to null and the detail callback checks for that before
     * adding.
     */
    List<BannerImagesBean> list = new ArrayList<>();

    private void initBanner() {


        //xbanner 加载图片
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerImagesBean bean = (BannerImagesBean) model;
                GlideUtils.getInstance().loadRoundCircleImage(MallDetailActivity.this, bean.getImageUrl(), (ImageView) view, GlideUtils.dip2px(MallDetailActivity.this, 8));
            }
        });
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_exchange) {
            // Passes the detail bean with a false flag; the bean is null if the detail has not
            // loaded.
            OrderDetailActivity.openActivity(this, bean, false);
        }
    }

    private void getMallDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Uses the logged-in request header from Api.getLoginRearHead.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/GiftDetail", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {

                    String body = new String(response.body().bytes());
                    bean = GsonUtil.GsonToBean(body,MallDetailBean.class);
                    // Code 1 means the server refused: the message is toasted and the views keep
                    // their layout defaults.
                    if (bean.getCode() == 1) {
                        ToastUtils.showCenter(bean.getMsg());
                        return;
                    }
                    // The points value is concatenated with the points unit string.
                    tv_integral.setText(bean.getData().getIntegral() + getString(R.string.mall_jf));
                    tv_name.setText(bean.getData().getTitle());
                    // HtmlUtil wraps the content before it is loaded as UTF-8 text/html with no
                    // base URL.
                    tv_desc.loadDataWithBaseURL(null,HtmlUtil.getHtmlData(bean.getData().getContent()),"text/html", "utf-8", null);
                    tv_price_invalid.setText(String.format("%s%s",bean.getData().getPrice() , getString(R.string.yuan)));
                    // setFlags replaces all paint flags, so anti-aliasing is set again next to the
                    // strike-through.
                    tv_price_invalid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    // The banner is set only when an image exists and the list was not cleared by
                    // onDestroy; each response appends one image.
                    if (list != null && !TextUtils.isEmpty(bean.getData().getImage())){
                        BannerImagesBean beans = new BannerImagesBean();
                        beans.setImageUrl(bean.getData().getImage());
                        list.add(beans);
                        mXBanner.setBannerData(list);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        mXBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        mXBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the list stops a late detail response from adding a banner image.
        if (list != null) {
            list = null;
        }
        LCApp.getInstance().finishSingle(this);
    }
}
