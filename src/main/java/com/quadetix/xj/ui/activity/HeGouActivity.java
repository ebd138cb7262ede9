/*
 * Screen for buying shares of an existing order identified by orderNo: it shows the account
 * balance, the remaining share count and the per-share price, lets the user pick a quantity, and
 * posts a purchase after a confirmation dialog. On creation initEvent reads the launch extras,
 * wires the views and starts two independent GET requests: getFundMessage fills the balance and
 * getHeMessage sets the quantity bounds small and max. Every edit of the quantity field posts a
 * message to MyHandler, which pulls the text back into the range small to max, and the plus and
 * minus buttons step within the same bounds. BuyFund validates the input, builds the request
 * parameters and sends them only when the dialog's click callback runs.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.quadetix.xj.bean.GroupInfoBean;
import com.quadetix.xj.bean.WarehouseBean;
import com.quadetix.xj.dialog.DialogHintBuy;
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

public class HeGouActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code that the quantity watcher posts and MyHandler matches on.
     */
    private static final int MEG = 0x3e9;
    /**
     * Project id taken from the launch intent (0 if absent) and used only to build the balance
     * request path.
     */
    private int id;
    private String orderNo;
    private String amount;

    //投资余额
    private TextView tv_use;
    //剩余可买份数
    private TextView tv_total;
    //每份金额
    private TextView tv_range;
    private TextView tv_time;
    private TextView tv_condition;

    //购买数量
    private EditText ed_amount;
    //二级密码
    private EditText ed_pwd;
    private ImageView tv_less, tv_plus;
    private TextView tv_start;
    /**
     * Upper quantity bound, set from the remaining share count in getHeMessage; until that
     * response arrives it stays 0, so the watcher clears any typed quantity.
     */
    private int max;
    /**
     * Lower quantity bound, set to 1 once the order details load; 0 before that.
     */
    private int small;
    private int extent;

    private TextView tv1, tv2;
    /**
     * Launch flag sent to the server as isgx 1 or 0; it also picks which confirmation text the
     * dialog shows.
     */
    private boolean isGx;

    private int useAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_group_buy_he);
        adaptVirtualBar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the secondary password check on every resume, not only on first creation, so
        // returning from another screen repeats it.
        VerifyUtil.judgeSecPwd(this, getSupportFragmentManager());
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.layout_title));
        titleName.setText(R.string.hg4);

        Intent intent = getIntent();
        if (intent != null) {
            // Keys here must match those written by openActivity.
            id = intent.getIntExtra("id", 0);
            orderNo = intent.getStringExtra("orderNo");
            isGx = intent.getBooleanExtra("isGx", false);
        }

        findViewById(R.id.line_scope).setVisibility(View.GONE);
        findViewById(R.id.ll_scope).setVisibility(View.GONE);

        tv_use = findViewById(R.id.tv_use);
        tv_total = findViewById(R.id.tv_total);
        tv_range = findViewById(R.id.tv_range);
        tv_time = findViewById(R.id.tv_publish_name);
        tv_condition = findViewById(R.id.tv_condition);
        tv_less = findViewById(R.id.tv_less);
        tv_plus = findViewById(R.id.tv_plus);
        ed_amount = findViewById(R.id.ed_amount);
        ed_pwd = findViewById(R.id.ed_pwd);
        tv_start = findViewById(R.id.tv_start);

        tv_less.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_start.setOnClickListener(this);

        // The watcher is registered before the requests start, so edits made before the bounds
        // arrive are still checked, against max of 0.
        initListener();
        getFundMessage(id);
        getHeMessage(orderNo);

        findViewById(R.id.tv_hint).setVisibility(View.GONE);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void initListener() {
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is posted rather than done inline, so the edit finishes first; the
                // setText calls in MyHandler fire this watcher again and post another message,
                // which then finds the value in range and stops.
                MyHandler.sendEmptyMessage(MEG);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 监听输入，将数量限制在最小与最大之间
     */
    private Handler MyHandler = new Handler() {
        // Runs on the looper of the thread that built the activity. Example with small 1 and max
        // 5: typing 9 shows the limit toast, rewrites the text to "5" with the cursor at its end,
        // and the follow-up message sees 5 and does nothing. Empty text is ignored, so the field
        // can be cleared.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MEG) {
                String amount = ed_amount.getText().toString();
                if (amount == null || amount.isEmpty()) return;
                int input = Converter.getAsInteger(amount);
                // With no shares left, any input is wiped; setText("") then posts a message that
                // returns early on empty text.
                if (max == 0) {
                    ToastUtils.showCenter(getString(R.string.hg1));
                    ed_amount.setText("");
                } else if (input < small) {
                    ToastUtils.showCenter(getString(R.string.hg2) + small);
                    useAmount = small;
                    String clampedText = Converter.getAsString(useAmount);
                    ed_amount.setText(clampedText);
                    ed_amount.setSelection(clampedText.length());
                } else if (input > max) {
                    ToastUtils.showCenter(getString(R.string.hg3) + max);
                    useAmount = max;
                    String clampedText = Converter.getAsString(useAmount);
                    ed_amount.setText(clampedText);
                    ed_amount.setSelection(clampedText.length());
                }
            }
        }
    };

    /**
     * 获取资金包信息，暂时只包含余额
     */
    private void getFundMessage(int id) {
        showLoading(true);
        // The response is read as raw bytes and parsed with Gson; a null body is handed to
        // ErrorUtils, and a code of 1 ends handling without touching the views.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/beforeBuy/" + id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (null == response.body()) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String b = new String(response.body().bytes());
                    WarehouseBean data = GsonUtil.GsonToBean(b, WarehouseBean.class);
                    if (data.getCode() == 1) {
                        return;
                    }
                    // Only the balance text is shown; setData also sets extent, which nothing in
                    // this class reads.
                    setData(data.getData());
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
     * 获取合约信息，包括合约可买入数量和每份金额
     */
    private void getHeMessage(String id) {
        showLoading(true);
        // The order number is appended to the query string as-is, without encoding.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/order/orderInfoDetail?orderNo=" + id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (null == response.body()) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String b = new String(response.body().bytes());
                    GroupInfoBean data = GsonUtil.GsonToBean(b, GroupInfoBean.class);

                    if (data.code == 1) {
                        return;
                    }
                    // The minimum purchase is fixed at one share regardless of the response.
                    small = 1;
                    max = data.data.left;
                    tv_total.setText(max + getString(R.string.fen));
                    String sharePriceText = "";
                    try {
                        // Per-share price is total money divided by share count with two decimals,
                        // e.g. money "100" and count 4 give "25.00"; if money isn't numeric the
                        // exception is swallowed and the price text is left empty.
                        sharePriceText = String.format("%.2f", (Double.valueOf(data.data.money) / (data.data.count)));
                    } catch (Exception e) {
                    }
                    tv_range.setText(sharePriceText);
                    // With nothing left to buy the start button is disabled and restyled; it is
                    // never re-enabled here.
                    if (max == 0) {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_color_main_round_50);
                    }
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

    private void setData(WarehouseBean.DataBean data) {
        extent = 1;
        tv_use.setText(data.getAmount());
    }

    /**
     * Checks run in order: quantity present, quantity an integer, password present; the first
     * failure shows a toast and returns before any dialog.
     */
    private void BuyFund() {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isStrEmpty(ed_amount.getText().toString())) {
            try {
                // The quantity is trimmed and parsed here, so text like "3 " passes while "3.5"
                // takes the error toast.
                params.put("cnt", Integer.valueOf(ed_amount.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showCenter(getString(R.string.hg5));
                return;
            }
        } else {
            ToastUtils.showCenter(getString(R.string.hg6));
            return;
        }

        if (StringUtils.isStrEmpty(ed_pwd.getText().toString())) {
            ToastUtils.showLocCenter(getString(R.string.pw_tip));
            return;
        }
        params.put("orderNo", orderNo);
        // The server expects the flag as an integer, 1 for true and 0 for false.
        params.put("isgx", isGx ? 1 : 0);
        params.put("secPwd", ed_pwd.getText().toString().trim());

        String hint = isGx ? getString(R.string.hg20) : getString(R.string.hg21);

        DialogHintBuy hintBuy = new DialogHintBuy(HeGouActivity.this, hint);
        // The params map is captured as built when the start button was tapped; edits made while
        // the dialog is open are not sent.
        hintBuy.iHintClick = () -> {
            Gson gson = new Gson();
            String jsonString = gson.toJson(params);
            // Parameters are serialized to a JSON body with the API's JSON media type.
            RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), jsonString);
            ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/order/buyHeOrder", body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (null == response.body()) {
                        try {
                            ErrorUtils.getInstence().getErrorMsg(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    try {
                        String b = new String(response.body().bytes());
                        CodeBean data = GsonUtil.GsonToBean(b, CodeBean.class);
                        // Code 0 is success: the screen closes after the toast.
                        if (data.getCode() == 0) {
                            //操作成功
                            ToastUtils.showLocCenter(getString(R.string.hg22));
                            finish();
                        } else {
                            // Non-zero codes that VerifyUtil maps to a guide dialog show that
                            // dialog and stop here.
                            if (VerifyUtil.showGuideDialog(data.getCode())) {
                                VerifyUtil.judgeShowDialog(data.getCode(), HeGouActivity.this, getSupportFragmentManager(), data.getMsg());
                                return;
                            }
                        }
                        // Reached on success as well as for error codes without a guide dialog, so
                        // the server message is shown in both cases.
                        ToastUtils.showLocCenter(data.getMsg());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Falls back to toString when the throwable has no message, so the toast is
                    // never given null.
                    ToastUtils.showLocCenter(t.getMessage() != null ? t.getMessage() : t.toString());
                }
            });
        };
        hintBuy.show();
    }

    /**
     * Starts this screen with the three extras that initEvent reads back.
     */
    public static void openActivity(Activity activity, int id, String orderNo, boolean isGx) {
        Intent intent = new Intent(activity, HeGouActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isGx", isGx);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //减
            case R.id.tv_less:
                // Both step buttons change the text through setText, so the watcher rechecks the
                // bounds after each step.
                lessAmount();
                break;
            case R.id.tv_plus:
                //加
                plusAmount();
                break;
            case R.id.tv_start:
                //开始
                BuyFund();
                break;
        }
    }

    /**
     * 数量 +1
     */
    private void plusAmount() {
        int num;
        try {
            // An empty or non-numeric field throws here and ends with a toast instead of stepping.
            num = Integer.valueOf(ed_amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(getString(R.string.hg5));
            return;
        }
        // Steps only below max: with max 3 the value 3 stays and shows the limit toast.
        if (num < max) {
            num = num + 1;
            ed_amount.setText(num + "");
        } else {
            ToastUtils.showCenter(getString(R.string.hg24));
        }
    }

    /**
     * 数量 -1
     */
    private void lessAmount() {
        int num;
        try {
            num = Integer.valueOf(ed_amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(getString(R.string.hg5));
            return;
        }
        // Steps down only while above small, so with small 1 the value never drops below 1.
        if (num > small) {
            num = num - 1;
            ed_amount.setText(num + "");
        } else {
            ToastUtils.showCenter(getString(R.string.hg25));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending clamp message so the handler can't touch views after the activity is
        // destroyed.
        MyHandler.removeCallbacksAndMessages(null);
        LCApp.getInstance().finishSingle(this);
    }
}
