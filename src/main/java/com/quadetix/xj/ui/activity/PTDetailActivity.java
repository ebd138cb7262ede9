/*
 * Shows one product's detail screen and lets a logged-in user start a group or combined purchase
 * from it. onCreate reads the product id, order number and a type flag from the Intent, then sends
 * three independent requests: order info, product detail and the trend-chart address. The detail
 * reply goes through setData, which fills the views, sets up the countdown and posts the bean on
 * EventBus for the income page. The chart page loads only once both the detail bean and lineUrl
 * exist, so loadUrl is called from both callbacks and whichever arrives second triggers it. A
 * JavaScript bridge reports the page height back so the WebView can grow to fit.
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
import com.quadetix.xj.ui.fragment.PTIncomeFragment;
import com.androidkun.xtablayout.XTabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.EventBusMessage;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.GroupInfoBean;
import com.quadetix.xj.bean.HourMinuteSecondBean;
import com.quadetix.xj.bean.LineChartBean;
import com.quadetix.xj.customize.RushBuyCountDownTimerView;
import com.quadetix.xj.network.Api;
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
 * 理财-详情
 */
public class PTDetailActivity extends BaseActivity {

    private TextView tvFundTitle, tv_interest, tv_days, tv_begin_count, time, tvTuan, tvHe, tvHint;
    /**
     * Both constants equal 0; setData compares currentType with DEFAULT, while isLongInvestment
     * compares it with the literal 1.
     */
    public final static int DEFAULT = 0;
    public final static int LONG_INVESTMENT = 0;
    private TextView tv_expect;


    private int vpPosition = DEFAULT;
    /**
     * Carried in the Intent by openActivity, so each instance reads the id of its own detail.
     */
    private int id;
    /**
     * Set only by setData; loadUrl returns early while this is null, so the chart cannot load
     * before the detail reply.
     */
    private FundDetailBean bean;


    private WebView measureWeb;
    private WebSettings webSettings;
    private RushBuyCountDownTimerView timerView;

    /**
     * lineUrl comes from the trend-chart reply; finalUrl is lineUrl plus the encoded product code
     * and title, built in loadUrl.
     */
    private String lineUrl, finalUrl;

    //0 定投   1 长期
    private int currentType = 0;

    /**
     * Read from the "type" extra; decides whether tvTuan opens HeGouActivity or TuanGouActivity.
     */
    private boolean isHe;
    private String orderNo;

    /**
     * The id is stored under "id"; recuid is stored under "orderNo" and isHe under "type",
     * which onCreate reads back.
     */
    public static void openActivity(Activity activity, int id, String recuid, boolean isHe) {
        Intent intent = new Intent(activity, PTDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", isHe);
        intent.putExtra("orderNo", recuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_detail_pt);
        // Without extras the fields keep their defaults (orderNo null, isHe false, id 0), and the
        // requests below are still sent with those values.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            isHe = getIntent().getExtras().getBoolean("type");
            id = getIntent().getExtras().getInt("id");
        }
        // Views must be bound before the requests go out, because the callbacks write to them
        // through setData and loadUrl.
        initEvent();
        // The three calls are enqueued together and may complete in any order; only the detail and
        // chart replies depend on each other, through loadUrl.
        getHeMessage(orderNo);
        getFundDetail(id);
        getLineChart();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        initMeasureWeb();
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));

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
        // 收益详情页签（PTIncomeFragment 经 EventBus 4097 取得数据）
        List<Fragment> pages = new ArrayList<>();
        // A single page whose data arrives through the EventBus post at the end of setData.
        pages.add(PTIncomeFragment.newInstance(false));
        ViewPager vp = findViewById(R.id.vp_view);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), pages, new String[]{getString(R.string.cpxq)}));
        ((XTabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(vp);


        // For type 1 the countdown label and timer are hidden here; setData handles the same case
        // by hiding both in its final branch.
        if (currentType == 1) {
            time.setVisibility(View.GONE);
            timerView.setVisibility(View.GONE);
        }

        // Users who are not logged in go to login. Otherwise the second-password status is
        // checked, and only status 0 continues: isHe opens HeGouActivity with true, and any other
        // case opens TuanGouActivity.
        tvTuan.setOnClickListener(v -> {
            if (!AppConfig.getInstance().isLogin()) {
                LoginActivity.openActivity(PTDetailActivity.this, false);
            } else {
                VerifyUtil.getSecPwdStatus(PTDetailActivity.this, getSupportFragmentManager(), status -> {
                    if (status == 0) {
                        if (isHe) {
                            HeGouActivity.openActivity(PTDetailActivity.this, id, orderNo, true);
                        } else {
                            TuanGouActivity.openActivity(PTDetailActivity.this, id, orderNo);
                        }
                    }
                });
            }
        });
        // Uses the same login and second-password gate as tvTuan, but always opens HeGouActivity
        // with false.
        tvHe.setOnClickListener(v -> {
            if (!AppConfig.getInstance().isLogin()) {
                LoginActivity.openActivity(PTDetailActivity.this, false);
            } else {
                VerifyUtil.getSecPwdStatus(PTDetailActivity.this, getSupportFragmentManager(), status -> {
                    if (status == 0) {
                        HeGouActivity.openActivity(PTDetailActivity.this, id, orderNo, false);

                    }
                });
            }
        });
    }

    private void initMeasureWeb() {
        measureWeb = findViewById(R.id.char_line);
        if (currentType == 1) {
            measureWeb.setVisibility(View.GONE);
        }
        webSettings = new WebSettings();
        webSettings.setWebSetting(measureWeb);
        // Registers the bridge under the name phoneListener, which the script injected in
        // onPageFinished calls.
        measureWeb.addJavascriptInterface(new JavascriptInterface(), "phoneListener");
        measureWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        measureWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the page has loaded, the script passes document.body.scrollHeight to resize
                // so the view can take the content's full height.
                measureWeb.loadUrl("javascript: phoneListener.resize(document.body.scrollHeight);");
            }
        });
    }

    /**
     * Its resize method is annotated so page JavaScript can call it. The call arrives off the main
     * thread, which is why the layout change is posted with runOnUiThread.
     */
    private class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("onPageFinished", "get height:" + height);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) measureWeb.getLayoutParams();
                    // Converts CSS pixels to device pixels and adds 5. For example, a height of
                    // 400 at density 2.75 gives 1100 + 5 = 1105 px. The cast assumes the WebView's
                    // parent is a LinearLayout.
                    layoutParams.height = (int) (height * getResources().getDisplayMetrics().density) + 5;
                    measureWeb.setLayoutParams(layoutParams);
                }
            });

        }
    }

    /**
     * Sends the id as a query map. An empty body goes to ErrorUtils; code 1 stops silently; a
     * reply without data shows a toast; any other reply is passed to setData.
     */
    private void getFundDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiManager.getInstence().getDailyService().get("Basic BASIC_AUTH_PLACEHOLDER",
                "pictetx/app/project", map).enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    FundDetailBean bean = GsonUtil.GsonToBean(json, FundDetailBean.class);
                    if (bean.getCode() == 1) return;
                    if (bean.getData() == null) {
                        ToastUtils.showCenter(getString(R.string.tip_hqsb_tc));
                        return;
                    }
                    setData(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showCenter(getString(R.string.tip_hqsb_tc));
            }
        });
    }

    /**
     * Shows the loading indicator, which each callback dismisses first, so it clears on success,
     * an empty body, a read error or a failure.
     */
    private void getHeMessage(String orderNo) {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "pictetx/app/order/orderInfoDetail?orderNo=" + orderNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String json = new String(response.body().bytes());
                    GroupInfoBean bean = GsonUtil.GsonToBean(json, GroupInfoBean.class);
                    // Code 1 ends processing; no other field of the reply is read here.
                    if (bean.code == 1) return;

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * True only when currentType is 1; it gates both getLineChart and loadUrl.
     */
    private boolean isLongInvestment() {
        return currentType == 1;
    }

    /**
     * Skipped for type 1. On code 0 it stores lineUrl and loads the page if the detail is already here.
     */
    private void getLineChart() {
        if (isLongInvestment()) {
            return;
        }
        ApiManager.getInstence().getDailyService().get("Basic BASIC_AUTH_PLACEHOLDER",
                "pictetx/platForm/trendChart").enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    LineChartBean bean = GsonUtil.GsonToBean(json, LineChartBean.class);
                    // lineUrl is stored even if the detail has not arrived; in that case loadUrl
                    // returns at once and setData retries later.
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
        // Needs the detail bean, a non-empty chart address and a non-long-term type; if any is
        // missing, nothing loads.
        if (bean == null || StringUtils.isStrEmpty(lineUrl) || isLongInvestment()) {
            return;
        }
        // Both parameters are percent-encoded. For example, lineUrl L with code 12 and title "A B"
        // gives L?code=12&title=A%20B.
        finalUrl = lineUrl + "?code=" + Uri.encode(String.valueOf(bean.getData().getCode())) + "&title=" + Uri.encode(bean.getData().getTitle());
        Log.d("LineUrl", finalUrl);
        measureWeb.loadUrl(finalUrl);
    }

    private void setData(FundDetailBean bean) {
        // Stored first so the loadUrl call at the end of this method sees the bean.
        this.bean = bean;
        tvFundTitle.setText(TextUtils.isEmpty(bean.getData().getTitle()) ? "" : bean.getData().getTitle());
        tv_interest.setText(bean.getData().getRulerate() + "%");
        titleName.setText(getResources().getString(R.string.detail_title));
        // isTuan shows tvTuan with the tg1 text, and isHe shows both buttons; without either flag,
        // this method leaves both buttons as the layout set them.
        if (bean.getData().isTuan == true) {
            tvTuan.setVisibility(View.VISIBLE);
            tvTuan.setText(R.string.tg1);
        }
        if (bean.getData().isHe == true) {
            tvHe.setVisibility(View.VISIBLE);
            tvTuan.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getData().note)) {
            tvHint.setText(bean.getData().note);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }

        // showStatus 1 keeps the time label and hides the timer. Status 2 hides the label and runs
        // the countdown. Any other status, or a non-default type, hides both.
        if (bean.getData().getShowStatus() == 1 && currentType == DEFAULT) {

            timerView.setVisibility(View.GONE);

        } else if (bean.getData().getShowStatus() == 2 &&
                currentType == DEFAULT) {

            time.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);

            long remainTime = 0;
            if (!StringUtils.isStrEmpty(bean.getData().getRecenddate_x())) {
                // Remaining seconds are the end time minus now, in milliseconds, divided by 1000.
                // An end date 90,000 ms ahead gives 90, and an empty end date leaves 0.
                remainTime = (DateUtils.dateToLong(bean.getData().getRecenddate_x()) - System.currentTimeMillis()) / 1000;

            }
            HourMinuteSecondBean beans = ProjectPeriodUtil.calculateCountDownTime(remainTime);
            timerView.setTime(beans);
            timerView.start();
        } else {
            time.setVisibility(View.GONE);
            timerView.setVisibility(View.GONE);
        }

        tv_days.setText(ProjectPeriodUtil.getDateDesc(bean.getData().getRuleperiodtype(),
                bean.getData().getRuleperiodlen()));
        // Shows the sl10 text, the minimum amount and the yuan text joined together.
        tv_begin_count.setText(getString(R.string.sl10) + bean.getData().getRuleminmoney() + getString(R.string.yuan));
        //定投更新详情
        EventBus.getDefault().post(EventBusMessage.getInstance(bean, LCAction.EvCODE_1));

        // Covers the case where the chart address arrived before the detail.
        loadUrl();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
        // Tears down the countdown view that setData may have started.
        timerView.destroy();

    }


}
