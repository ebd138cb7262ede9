/*
 * Fetches one fund's detail and, unless the screen was opened with type 1, the URL of a
 * trend-chart page, then fills the summary views, a countdown and three tabs from them. onCreate
 * reads the extras before it builds any view, because initEvent and initMeasureWeb both branch on
 * currentType; after that it fires both requests. setData keeps the parsed detail in bean and
 * posts it on EventBus, and getLineChart keeps the chart address in lineUrl; loadUrl needs both of
 * these fields to build finalUrl. The chart WebView sends its content height back through a
 * JavaScript bridge, which resizes the view to fit the page.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.ui.fragment.GroupBuyChildFragment;
import com.quadetix.xj.ui.fragment.IncomeFragment;
import com.androidkun.xtablayout.XTabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.EventBusMessage;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.HourMinuteSecondBean;
import com.quadetix.xj.bean.LineChartBean;
import com.quadetix.xj.customize.RushBuyCountDownTimerView;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DateUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ProjectPeriodUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.utils.WebSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one fund's detail. The detail and trend-chart requests run side by side; the chart
 * page loads once both have arrived, whichever comes last.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * 长期投资
     */
    public static final int LONG_INVESTMENT = 0;
    /**
     * setData compares currentType to this value. Only type 0 gets the countdown logic; any other
     * type hides the timer and its background.
     */
    public static final int DEFAULT = 0;
    /**
     * Taken from the "id" extra in onCreate. onCreate and all three click handlers read it.
     */
    private int id = 0;
    /**
     * Taken from the "type" extra, and 0 when the extra is absent. Value 1 hides the chart, the
     * timer and the time label, and it stops getLineChart from sending its request;
     * isLongInvestment tests for it.
     */
    private int currentType = 0;
    private View viewTimerBg;
    private TextView tv_start, tv_expect, tv_interest, tv_days, tv_begin_count;
    private TextView tvTuan, tvHe, tvHint, time, tvFundTitle;
    private RushBuyCountDownTimerView timerView;
    /**
     * Stays null until setData runs on a good detail response. loadUrl refuses to build the chart
     * address while it is null.
     */
    private FundDetailBean bean;
    private WebSettings webSettings;
    private WebView measureWeb;
    /**
     * Base chart page address taken from the trend-chart response; finalUrl is this value with the
     * fund code and title appended.
     */
    private String lineUrl;
    private String finalUrl;

    /**
     * The id travels as the "id" extra. The type travels as the "type"
     * extra, and type 1 hides the timer, the time label and the chart.
     */
    public static void openActivity(Activity activity, int id, int type) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_detail);
        // getExtras can return null when the intent carried no extras. In that case id and
        // currentType keep their defaults of 0.
        if (null != getIntent() && null != getIntent().getExtras()) {
            currentType = getIntent().getExtras().getInt("type", 0);
            id = getIntent().getExtras().getInt("id", 0);
        }
        adaptVirtualBar();
        // Views are bound and the tabs built before any request goes out, because both response
        // callbacks write into these views.
        initEvent();
        getFundDetail(id);
        // Both calls only enqueue their requests and return at once. For type 1, getLineChart
        // returns without sending anything.
        getLineChart();
    }

    private void initEvent() {
        //初始化标题栏
        initTitleView(findViewById(R.id.title_layout));
        initMeasureWeb();
        tv_start = findViewById(R.id.tv_start);
        tv_expect = findViewById(R.id.tv_expect);
        tv_interest = findViewById(R.id.tv_interest);
        tvTuan = findViewById(R.id.tv_tuan);
        tvHe = findViewById(R.id.tv_he);
        time = findViewById(R.id.time);
        tvHint = findViewById(R.id.tv_hint);
        tvFundTitle = findViewById(R.id.tv_fund_title);
        tv_days = findViewById(R.id.tv_days);
        tv_begin_count = findViewById(R.id.tv_amount);
        timerView = findViewById(R.id.timerView);
        viewTimerBg = findViewById(R.id.view_timer_bg);
        // 详情页签：收益详情（IncomeFragment 经 EventBus 4097 取得数据）、团购、合购
        List<Fragment> pages = new ArrayList<>();
        pages.add(IncomeFragment.newInstance(false));
        pages.add(GroupBuyChildFragment.openFragment(1));
        pages.add(GroupBuyChildFragment.openFragment(2));
        ViewPager vp = findViewById(R.id.vp_view);
        // With three pages, a limit of 2 keeps every page alive whichever tab is showing.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), pages, new String[]{getString(R.string.cpxq), getString(R.string.tg1), getString(R.string.hegou)}));
        ((XTabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(vp);
        // 团购列表本身不加载，切到其页签时刷新
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 holds IncomeFragment, which is not a GroupBuyChildFragment, so the
                // cast is only made for positions 1 and 2.
                if (position > 0) ((GroupBuyChildFragment) pages.get(position)).refresh();
            }
        });
        // Hides the time label and countdown early for type 1. setData hides them again for any
        // type other than 0.
        if (currentType == 1) {
            time.setVisibility(View.GONE);
            timerView.setVisibility(View.GONE);
        }
        // The login check comes first. Only a logged-in user reaches VerifyUtil, and only a status
        // of 0 opens the next screen with this fund's id.
        tv_start.setOnClickListener(view -> {
            if (!AppConfig.getInstance().isLogin()) {
                LoginActivity.openActivity(this, false);
                return;
            }
            VerifyUtil.getSecPwdStatus(this, getSupportFragmentManager(), status -> {
                if (status == 0)
                WarehouseActivity.openActivity(this, id);
            });

        });

        // Uses the same login and status-0 gate as tv_start, but opens ReleaseTuanGouActivity.
        tvTuan.setOnClickListener(view -> {
            if (!AppConfig.getInstance().isLogin()) {
                LoginActivity.openActivity(this, false);
                return;
            }
            VerifyUtil.getSecPwdStatus(this, getSupportFragmentManager(), status -> {
                if (status == 0)
                ReleaseTuanGouActivity.openActivity(this, id);
            });
        });

        // Uses the same login and status-0 gate as tv_start, but opens ReleaseHeGouActivity.
        tvHe.setOnClickListener(view -> {
            if (!AppConfig.getInstance().isLogin()) {
                LoginActivity.openActivity(this, false);
                return;
            }
            VerifyUtil.getSecPwdStatus(this, getSupportFragmentManager(), status -> {
                if (status == 0)
                ReleaseHeGouActivity.openActivity(this, id);
            });
        });
    }

    private void initMeasureWeb() {
        measureWeb = findViewById(R.id.char_line);
        if (currentType == 1) {
            measureWeb.setVisibility(View.GONE);
        }
        webSettings = new WebSettings();
        webSettings.setWebSetting(measureWeb);
        // The bridge is registered under the name phoneListener, which is the name the script
        // injected in onPageFinished calls.
        measureWeb.addJavascriptInterface(new JavascriptInterface(), "phoneListener");
        measureWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        measureWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, this script sends the body's scroll height back through
                // resize so the WebView can grow to fit the page.
                measureWeb.loadUrl("javascript: phoneListener.resize(document.body.scrollHeight);");
            }
        });
    }

    /**
     * 获取资金详情
     *
     * @param id
     */
    private void getFundDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        // The fund id is the only query parameter. If the screen was opened without an id extra,
        // it is 0.
        map.put("id", id);
        ApiManager.getInstence().getDailyService().get("Basic Y3VzdG9tOjEyMzQ1Ng==", "pictetx/app/project", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body null when the response is not successful, so the error
                // response goes to ErrorUtils and nothing on screen changes.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    FundDetailBean fundDetailBean = GsonUtil.GsonToBean(new String(response.body().bytes()), FundDetailBean.class);
                    if (fundDetailBean.getCode() == 1) {

                    } else if (fundDetailBean.getData() != null) {
                        // Only a response with non-null data reaches setData, which reads
                        // getData() throughout.
                        setData(fundDetailBean);
                    } else
                        ToastUtils.showCenter(R.string.tip11);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a network failure only a toast appears, and the views keep their layout
                // defaults.
                ToastUtils.showCenter(getString(R.string.tip_hqsb_tc));
            }
        });
    }

    /**
     * True only for type 1, the same value that hides the chart WebView in initMeasureWeb.
     */
    private boolean isLongInvestment() {
        return currentType == 1;
    }

    private void getLineChart() {
        // A type-1 screen hides the chart, so its address is not requested at all.
        if (isLongInvestment()) {
            return;
        }
        ApiManager.getInstence().getDailyService().get("Basic Y3VzdG9tOjEyMzQ1Ng==", "pictetx/platForm/trendChart").enqueue(new Callback<ResponseBody>() {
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
                    LineChartBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), LineChartBean.class);
                    // Only code 0 stores the URL and loads it if the detail is already here.
                    // Otherwise lineUrl stays empty and loadUrl returns without loading.
                    if (bean.getCode() == 0) {
                        lineUrl = bean.getData();
                        loadUrl();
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

    private void loadUrl() {
        // Each guard covers one missing input: no detail yet, no chart address yet, or a type-1
        // screen whose chart is hidden.
        if (bean == null || StringUtils.isStrEmpty(lineUrl) || isLongInvestment()) {
            return;
        }
        // The values are URL-encoded and appended. For example, lineUrl "chart.html", code "F01" and
        // title "Alpha" give "chart.html?code=F01&title=Alpha".
        finalUrl = lineUrl+"?code="+Uri.encode(String.valueOf(bean.getData().getCode()))+"&title="+Uri.encode(bean.getData().getTitle());
        Log.d("LineUrl",finalUrl);
        measureWeb.loadUrl(finalUrl);
    }

    /**
     * bean is assigned first because loadUrl, the last step here, needs it. In between, the views,
     * countdown and buttons are filled from the same detail and the detail is broadcast.
     */
    private void setData(FundDetailBean fundDetailBean) {
        bean = fundDetailBean;
        // TextUtils.isEmpty is true for null as well, so a missing title shows as an empty string.
        tvFundTitle.setText(TextUtils.isEmpty(fundDetailBean.getData().getTitle()) ? "" : fundDetailBean.getData().getTitle());
        titleName.setText(getResources().getString(R.string.detail_title));

        // The rate is shown as the raw value plus a percent sign; for example, 6.5 gives "6.5%".
        tv_interest.setText(fundDetailBean.getData().getRulerate() + "%");
        if (!TextUtils.isEmpty(bean.getData().note)) {
            tvHint.setText(bean.getData().note);
            tvHint.setVisibility(View.VISIBLE);

        } else {
            tvHint.setVisibility(View.GONE);
        }
        // These two buttons are only ever switched on here. When a flag is false, the button keeps
        // whatever visibility the layout gave it.
        if (fundDetailBean.getData().isTuan) {
            tvTuan.setVisibility(View.VISIBLE);
        }
        if (fundDetailBean.getData().isHe) {
            tvHe.setVisibility(View.VISIBLE);
        }
        // There are three cases. Type 0 with no end date hides the countdown and its background.
        // Type 0 with an end date shows and starts the countdown. Any other type hides the time
        // label, the countdown and the background.
        if (TextUtils.isEmpty(fundDetailBean.getData().getRecenddate_x()) && currentType == DEFAULT) {
            timerView.setVisibility(View.GONE);
            viewTimerBg.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(fundDetailBean.getData().getRecenddate_x()) && currentType == DEFAULT) {
            time.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);
            viewTimerBg.setVisibility(View.VISIBLE);
            long hourMinuteSecondBean = DateUtils.dateToLong(fundDetailBean.getData().getRecenddate_x());
            long nowTime = System.currentTimeMillis();
            // The end date in epoch milliseconds minus now, divided by 1000, gives whole seconds
            // left. For example, an end 90,500 ms away gives 90 seconds, which is then split for
            // the timer.
            HourMinuteSecondBean calculateCountDownTime = ProjectPeriodUtil.calculateCountDownTime((hourMinuteSecondBean - nowTime) / 1000);
            timerView.setTime(calculateCountDownTime);
            timerView.start();
        } else {
            time.setVisibility(View.GONE);
            timerView.setVisibility(View.GONE);
            viewTimerBg.setVisibility(View.GONE);
        }
        tv_days.setText(ProjectPeriodUtil.getDateDesc(bean.getData().getRuleperiodtype(), bean.getData().getRuleperiodlen()));
        // The minimum amount sits between the sl10 prefix string and the yuan suffix string.
        tv_begin_count.setText(getString(R.string.sl10) + fundDetailBean.getData().getRuleminmoney() + getString(R.string.yuan));
        // The detail is posted only after the views are filled, with action EvCODE_1.
        EventBus.getDefault().post(EventBusMessage.getInstance(fundDetailBean, LCAction.EvCODE_1));
        // The enabled state and the background both follow isLJTZ, so a disabled button also looks
        // disabled.
        tv_start.setEnabled(bean.getData().isLJTZ());
        if (bean.getData().isLJTZ()) {
            tv_start.setBackgroundResource(R.drawable.round_main_btn_bg);
        } else {
            tv_start.setBackgroundResource(R.drawable.btn_color_no_click_radius_4);
        }
        // If the chart address arrived before the detail, this is the call that finally loads the
        // chart.
        loadUrl();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
        // Runs whether or not setData ever started the countdown.
        timerView.destroy();
    }

    /**
     * The WebView calls resize from page script on a background thread, so the layout change is
     * posted to the UI thread.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d("onPageFinished", "get height:" + height);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) measureWeb.getLayoutParams();
                    // The page reports height in CSS pixels, so it is scaled by display density
                    // and 5 px is added. For example, a height of 400 at density 2.0 gives 805.
                    lp.height = (int) (height * getResources().getDisplayMetrics().density) + 5;
                    measureWeb.setLayoutParams(lp);
                }
            });
        }
    }
}
