/*
 * Lets the user publish a group-buy order for the project whose id arrives in the launching
 * intent. On create it fires three independent requests. The project detail fills the
 * minimum-amount labels, the pre-buy info fills the usable amount, and the count limit sets the
 * allowed range minF..maxF for the total-shares field. Two text watchers post messages to
 * MyHandler, which clamps the total into that range and clamps the per-buy amount to small..max,
 * where max follows the current total. The start button checks every field against the same bounds
 * and posts them as JSON to the order endpoint.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.GroupBuyLimitBean;
import com.quadetix.xj.bean.WarehouseBean;
import com.quadetix.xj.dialog.DialogOrderNo;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.Converter;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseTuanGouActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_time, tv_total, tv_range;
    private TextView tv1, tv2;
    private EditText ed_vip_level, ed_amount, ed_pwd, ed_total;
    /**
     * Project id read from the intent extra, 0 when the extra is absent. It is used in the detail
     * and pre-buy requests and sent as projectid with the order.
     */
    private int id;
    /**
     * Upper bound for the per-buy amount. It is set to maxF when the limit arrives, then re-read
     * from the total field by MyHandler on each amount edit, so the amount is held at or below the
     * entered total.
     */
    private int max;
    /**
     * Allowed range for the total field, parsed from the server's limit string. Both stay 0 until
     * that response arrives, and fall back to 2 and 50 when the string can't be split and parsed.
     */
    private int minF;
    private int maxF;
    private TextView tv_start;
    private ImageView tv_less, tv_plus, tv_less_total, tv_plus_total;
    /**
     * Lower bound for the per-buy amount, used by the minus button and by MyHandler's clamping.
     */
    private int small = 1;
    private String amount;
    private TextView tv_condition, tv_use;
    private TextView tvHint;
    private int extent;
    private int useAmount = 0;
    FundDetailBean bean;
    GroupBuyLimitBean limitBean;

    /**
     * Passes the project id under the "id" key, which initEvent reads back.
     */
    public static void openActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ReleaseTuanGouActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_release_tuan_gou);
        adaptVirtualBar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the check repeats whenever the user comes
        // back to this screen.
        VerifyUtil.judgeSecPwd(this, getSupportFragmentManager());
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.layout_title));
        titleName.setText(R.string.tg_3);

        Intent intent = getIntent();
        // A missing extra leaves id at 0, and that value is still used in every request below.
        if (intent != null) id = intent.getIntExtra("id", 0);

        TextView tv = findViewById(R.id.tv_je_hint);
        tv.setText(R.string.tg_4);
        ed_vip_level = findViewById(R.id.ed_vip_level);

        tv_use = findViewById(R.id.tv_use);
        tv_total = findViewById(R.id.tv_total);
        tv_range = findViewById(R.id.tv_range);
        tv_time = findViewById(R.id.tv_publish_name);
        tv_condition = findViewById(R.id.tv_condition);

        tv_less = findViewById(R.id.tv_less);
        tv_plus = findViewById(R.id.tv_plus);
        ed_amount = findViewById(R.id.ed_amount);
        tv_less_total = findViewById(R.id.tv_less_total);
        tv_plus_total = findViewById(R.id.tv_plus_total);
        ed_total = findViewById(R.id.ed_total);

        ed_pwd = findViewById(R.id.ed_pwd);
        tv_start = findViewById(R.id.tv_start);

        tv_less.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_less_total.setOnClickListener(this);
        tv_plus_total.setOnClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        initListener();
        // The three requests run concurrently and their callbacks may arrive in any order. Each
        // callback writes different views, so no order between them is needed.
        getFundDetail(id);
        getFundMessage(id);

        // tvHint must be looked up before getCountLimit runs, because that request's response
        // writes into it.
        tvHint = findViewById(R.id.tv_hint);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);

        getCountLimit();
    }

    private void initListener() {
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sent without delay, so the amount is clamped on the same keystroke. When
                // MyHandler rewrites the field this fires again, but the rewritten value is
                // already inside the bounds, so the second pass changes nothing.
                MyHandler.sendEmptyMessage(MEG);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 300 ms delay gives the user time to finish a multi-digit total before it is
                // clamped. Pending messages are not cancelled, but each one reads the field when
                // it runs and so sees the latest text.
                MyHandler.sendEmptyMessageDelayed(MEG_TOTAL, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取团购发布期数限制
     */
    private void getCountLimit() {
        // Loading is shown here and in getFundMessage; each of their callbacks dismisses it.
        showLoading(true);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api
                .getLoginRearHead(), "pictetx/app/order/cntLimit");
        call.enqueue(new Callback<ResponseBody>() {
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
                    String string = new String(response.body().bytes());
                    limitBean = GsonUtil.GsonToBean(string, GroupBuyLimitBean.class);
                    // A code of 1 is treated as failure and leaves minF, maxF and max at their
                    // previous values, which are 0 at first.
                    if (limitBean.code == 1) return;
                    try {
                        // Expects a "min-max" string: for "3-20", minF becomes 3 and maxF becomes
                        // 20. Any split, index or parse error falls back to 2 and 50.
                        String[] s = limitBean.data.tuan.split("-");
                        minF = Integer.valueOf(s[0]);
                        maxF = Integer.valueOf(s[1]);
                    } catch (Exception e) {
                        minF = 2;
                        maxF = 50;
                        e.printStackTrace();
                    }
                    // Starting max at maxF lets the amount reach the full limit until MyHandler
                    // narrows it to the entered total.
                    max = maxF;
                    small = 1;

                    // Shows the raw range string from the server, not the parsed or fallback
                    // numbers.
                    tvHint.setText(String.format(getString(R.string.tg_5), limitBean.data.tuan));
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

    private void getFundMessage(final int id) {
        showLoading(true);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api
                .getLoginRearHead(), "pictetx/app/project/beforeBuy/" + id);
        call.enqueue(new Callback<ResponseBody>() {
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
                    String string = new String(response.body().bytes());
                    WarehouseBean bean = GsonUtil.GsonToBean(string, WarehouseBean.class);
                    // Code 1 ends quietly and leaves tv_use at its layout text.
                    if (bean.getCode() == 1) return;

                    tv_use.setText(bean.getData().getAmount());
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
     * 获取基金详情
     */
    private void getFundDetail(final int id) {
        Map<String, Object> map = new HashMap<>();

        map.put("id", id);
        // Unlike the other requests, this one passes a literal authorization string instead of
        // Api.getLoginRearHead(), and shows no loading indicator.
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(
                "Basic BASIC_AUTH_PLACEHOLDER", "pictetx/app/project", map);
        call.enqueue(new Callback<ResponseBody>() {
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
                    String string = new String(response.body().bytes());
                    FundDetailBean bean = GsonUtil.GsonToBean(string, FundDetailBean.class);
                    if (bean.getCode() == 1) return;

                    // A successful code with no data shows a toast instead of filling the labels.
                    if (bean.getData() != null) {
                        setData(bean);
                    } else ToastUtils.showCenter(R.string.hg_5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the labels unchanged and shows no message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 显示具体的基金详细数据
     */
    private void setData(FundDetailBean bean) {
        this.bean = bean;
        // tv_range shows the minimum money with a currency suffix; tv_total shows the bare number.
        tv_range.setText(bean.getData().getRuleminmoney() + getString(R.string.yuan));
        tv_total.setText(bean.getData().getRuleminmoney() + "");
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast: total count
     * within minF..maxF, non-empty VIP level, buy count within 1..max, then a non-empty password.
     * For example, with minF 2, maxF 50 and a total of "10", once MyHandler has set max to 10, a
     * buy count of "12" is rejected.
     */
    private void BuyFund() {
        HashMap<String, Object> maps = new HashMap<>();
        String amountText = ed_amount.getText().toString();
        String totalText = ed_total.getText().toString();

        if (StringUtils.isStrEmpty(totalText)) {
            ToastUtils.showCenter(getString(R.string.tg_8));
            return;
        }
        try {
            // The total text is not trimmed here, so surrounding spaces make the parse throw and
            // show the tg_7 toast.
            int c = Integer.valueOf(totalText);
            if (c < minF || c > maxF) {
                ToastUtils.showCenter(getString(R.string.tg_6));
                return;
            }
            maps.put("count", c);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(getString(R.string.tg_7));
            return;
        }

        // The VIP level is sent as trimmed text and is not parsed as a number.
        String vip = ed_vip_level.getText().toString().trim();
        if (TextUtils.isEmpty(vip)) {
            ToastUtils.showCenter(getString(R.string.tg_9));
            return;
        }
        maps.put("buyVip", vip);

        if (StringUtils.isStrEmpty(amountText)) {
            ToastUtils.showCenter(R.string.hg_8);
            return;
        }
        try {
            int m = Integer.valueOf(amountText);
            if (m < 1 || m > max) {
                ToastUtils.showCenter(getString(R.string.tg_10));
                return;
            }
            maps.put("buyCount", m);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(R.string.hg_7);
            return;
        }

        // The emptiness check uses the raw text, while the trimmed text is what gets sent below.
        if (StringUtils.isStrEmpty(ed_pwd.getText().toString())) {
            ToastUtils.showLocCenter(R.string.hg_9);
            return;
        }

        maps.put("projectid", id);
        maps.put("secpwd", ed_pwd.getText().toString().trim());

        // The body keys are count, buyVip, buyCount, projectid and secpwd.
        String s = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON),
                s);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().post(Api
                .getLoginRearHead(), "pictetx/app/order/pt", body);
        call.enqueue(new Callback<ResponseBody>() {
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
                    String string = new String(response.body().bytes());
                    CodeBean cb = GsonUtil.GsonToBean(string, CodeBean.class);
                    // On code 0, a dialog shows cb.getData(), and confirming it finishes the
                    // activity. Execution then falls through, so the server message is also
                    // toasted.
                    if (cb.getCode() == 0) {
                        DialogOrderNo no = new DialogOrderNo(ReleaseTuanGouActivity.this,
                                getString(R.string.tg_11), cb.getData());
                        no.iHintClick = new DialogOrderNo.IHintClick() {
                            @Override
                            public void isOk() {
                                ReleaseTuanGouActivity.this.finish();
                            }
                        };
                        no.show();
                    } else if (VerifyUtil.showGuideDialog(cb.getCode())) {
                        VerifyUtil.judgeShowDialog(cb.getCode(), ReleaseTuanGouActivity.this,
                                getSupportFragmentManager(), cb.getMsg());
                        return;
                    }
                    ToastUtils.showLocCenter(cb.getMsg());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the throwable's message directly.
                ToastUtils.showLocCenter(t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_less:
                lessAmount();
                break;
            case R.id.tv_plus:
                plusAmount();
                break;
            case R.id.tv_start:
                BuyFund();
                break;
            case R.id.tv_less_total:
                lessAmountTotal();
                break;
            case R.id.tv_plus_total:
                plusAmountTotal();
                break;
        }
    }

    /**
     * The plus and minus buttons step a field by one inside its bounds: the total within
     * minF..maxF and the amount within small..max. Setting the text fires that field's watcher, so
     * MyHandler checks the new value as well.
     */
    private void plusAmountTotal() {
        int m = readCount(ed_total);
        if (m < maxF) ed_total.setText(m + 1 + "");
        else ToastUtils.showCenter(R.string.hg24);
    }

    private void lessAmountTotal() {
        int m = readCount(ed_total);
        if (m > minF) ed_total.setText(m - 1 + "");
        else ToastUtils.showCenter(String.format(getString(R.string.tg_12), minF));
    }

    private void plusAmount() {
        int m = readCount(ed_amount);
        if (m < max) ed_amount.setText(m + 1 + "");
        else ToastUtils.showCenter(R.string.hg24);
    }

    private void lessAmount() {
        int m = readCount(ed_amount);
        if (m > small) ed_amount.setText(m - 1 + "");
        else ToastUtils.showCenter(R.string.hg_12);
    }

    /**
     * Empty text reads as 0. With minF 2, pressing plus on an empty total writes "1", which
     * MyHandler raises to "2" 300 ms later.
     */
    private int readCount(EditText ed) {
        String s = ed.getText().toString().trim();
        return TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
    }

    /**
     * Message ids: MEG re-checks the per-buy amount, MEG_TOTAL re-checks the total.
     */
    private static final int MEG = 1001;
    private static final int MEG_TOTAL = 1002;

    /**
     * Created without a Looper while the activity is constructed on the main thread, so its
     * messages are handled there and can update views.
     */
    private Handler MyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First derives max from the total field. An empty total is filled with maxF,
                // which also queues MEG_TOTAL through that field's watcher, and an unparsable
                // total sets max to minF.
                case MEG://限定购买份数
                    String data = ed_amount.getText().toString();
                    try {
                        String s = ed_total.getText().toString().trim();
                        if (TextUtils.isEmpty(s)) {
                            ed_total.setText(maxF + "");
                            max = maxF;
                        } else max = Integer.valueOf(s);
                    } catch (Exception e) {
                        max = minF;
                    }

                    // An empty amount is left alone; only entered numbers are clamped.
                    if (data == null || data.isEmpty()) return;

                    double a = Converter.getAsDouble(data);
                    // Example: with small 1 and a total of "10", max is 10, so typing "15"
                    // rewrites the field to "10" with the cursor at the end, and "0" becomes "1".
                    if (a < small) {
                        ToastUtils.showCenter(getString(R.string.hg2) + small);
                        String clampedText = Converter.getAsString(small);
                        ed_amount.setText(clampedText);
                        ed_amount.setSelection(clampedText.length());
                        return;
                    } else if (a > max) {
                        ToastUtils.showCenter(getString(R.string.hg3) + max);
                        String clampedText = Converter.getAsString(max);
                        ed_amount.setText(clampedText);
                        ed_amount.setSelection(clampedText.length());
                    }
                    break;
                case MEG_TOTAL:
                    String s = ed_total.getText().toString();
                    if (TextUtils.isEmpty(s)) return;
                    int b = Integer.valueOf(s);
                    // Clamps to minF..maxF. With the fallback range 2..50, "1" becomes "2" and
                    // "80" becomes "50".
                    if (b < minF) {
                        ToastUtils.showCenter(getString(R.string.tg_1) + minF);
                        String c = Converter.getAsString(minF);
                        ed_total.setText(c);
                        ed_total.setSelection(c.length());
                        return;
                    } else if (b > maxF) {
                        ToastUtils.showCenter(getString(R.string.tg_2) + maxF);
                        String c = Converter.getAsString(maxF);
                        ed_total.setText(c);
                        ed_total.setSelection(c.length());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed MEG_TOTAL still pending, so it cannot run against the destroyed
        // activity's views.
        MyHandler.removeCallbacksAndMessages(null);
        LCApp.getInstance().finishSingle(this);
    }
}
