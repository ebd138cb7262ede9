/*
 * Lets the user buy a number of shares in a group purchase for one order, bounded by what the
 * order has left. On creation it reads the project id and order number from the launching intent
 * and fires three independent requests. The order-detail request sets the allowed range (1 to the
 * order's remaining count); the other two only fill display text. Every edit of the amount field
 * posts a message to a main-thread handler that clamps the value into that range, and the
 * plus/minus buttons step it by one. The buy button posts the count, order number and second
 * password as JSON.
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
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.GroupInfoBean;
import com.quadetix.xj.bean.WarehouseBean;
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

//团购界面
public class TuanGouActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Upper bound for the count, copied from the order's left value in setData; it stays 0 until
     * that response arrives, so any amount typed earlier is cleared by the handler.
     */
    private int max;
    private int id;
    /**
     * Lower bound for the count; 0 until setData sets it to 1.
     */
    private int small ;
    private int extent;
    private String orderNo;
    private String amount;
    private TextView tv_use, tv_total, tv_start, tv_cancel, tv_range, tv_time, tv_condition;
    private EditText ed_amount,ed_pwd;
    /**
     * Message code the text watcher posts and the handler switches on.
     */
    private static final int MEG = 1001;
    GroupInfoBean.DataDTO bean;
    private ImageView tv_less, tv_plus;
    /**
     * Last value the handler or setData forced into the field.
     */
    private int useAmount = 0;

    /**
     * The id feeds the beforeBuy and project queries; the orderNo feeds the order-detail query and
     * the purchase body.
     */
    public static void openActivity(Activity activity, int id, String orderNo) {
        Intent intent = new Intent(activity, TuanGouActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; onDestroy removes it again via finishSingle,
        // so the two calls must stay paired.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_group_buy_tuan);
        adaptVirtualBar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start, handing this activity
        // and its fragment manager to VerifyUtil.judgeSecPwd.
        VerifyUtil.judgeSecPwd(this, getSupportFragmentManager());
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.layout_title));
        titleName.setText(R.string.title_tg);
        Intent intent = getIntent();
        if (intent != null) {
            // Without extras, id stays 0 and orderNo stays null, and both still go into the
            // requests below.
            id = intent.getIntExtra("id", 0);
            orderNo = intent.getStringExtra("orderNo");
        }
        tv_use = findViewById(R.id.tv_use);
        tv_total = findViewById(R.id.tv_total);
        tv_range = findViewById(R.id.tv_range);
        tv_time = findViewById(R.id.tv_publish_name);
        tv_condition = findViewById(R.id.tv_condition);

        tv_cancel = findViewById(R.id.tv_cancel);

        tv_less = findViewById(R.id.tv_less);
        tv_plus = findViewById(R.id.tv_plus);
        ed_amount = findViewById(R.id.ed_amount);
        ed_pwd = findViewById(R.id.ed_pwd);

        tv_start = findViewById(R.id.tv_start);
        tv_less.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        initListener();
        // The three calls run concurrently and may complete in any order; only getFundMessage
        // changes the bounds used for validation.
        getFundMessage(orderNo);
        getHeMessage();
        getFundDetail();
    }

    private void initListener() {
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including the handler's own setText. Validation is posted
                // as a message instead of being done here, so the field is rewritten outside the
                // watcher callback.
                MyHandler.sendEmptyMessage(MEG);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's looper and may touch views.
     */
    private Handler MyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MEG:
                    String s = ed_amount.getText().toString();
                    if (s != null && !s.isEmpty()) {
                        // With no bounds loaded yet, or an order with nothing left, any non-empty
                        // input is wiped. The resulting empty text posts one more message, which
                        // the emptiness check then ignores.
                        if (0 == max) {
                            ToastUtils.showCenter(R.string.hg1);
                            ed_amount.setText("");
                        } else {
                            // Example with small 1 and max 5: typing 8 gives 8 > 5, so the field
                            // becomes "5"; if the text converts to 0, then 0 < 1 and the field
                            // becomes "1"; 3 passes unchanged.
                            int parseInt = Converter.getAsInteger(s);
                            if (parseInt < small) {
                                ToastUtils.showCenter(getString(R.string.hg2) + small);
                                useAmount = small;
                                String clampedText = Converter.getAsString(useAmount);
                                ed_amount.setText(clampedText);
                                // Puts the cursor after the replaced text. The setText above posts
                                // another MEG, which finds the value in range and does nothing, so
                                // clamping settles after one extra pass.
                                ed_amount.setSelection(clampedText.length());
                            } else if (parseInt > max) {
                                ToastUtils.showCenter(getString(R.string.hg3) + max);
                                useAmount = max;
                                String clampedText = Converter.getAsString(useAmount);
                                ed_amount.setText(clampedText);
                                ed_amount.setSelection(clampedText.length());
                            }
                        }
                    }
                    break;
            }
        }
    };

    //查询订单详情
    private void getFundMessage(String orderNo) {
        // Both this request and getHeMessage show the loading indicator, and each dismisses it on
        // response or failure.
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "pictetx/app/order/orderInfoDetail?orderNo=" + orderNo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Reads the whole body into a string using the platform default
                                // charset before Gson parses it.
                                String tagInfo = new String(response.body().bytes());
                                GroupInfoBean bean = GsonUtil.GsonToBean(tagInfo, GroupInfoBean.class);
                                // A code of 1 leaves the bounds at their defaults, so max stays 0
                                // and every entry is rejected.
                                if (bean.code == 1) {
                                    return;
                                }
                                setData(bean.data);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    //查询可用金额
    private void getHeMessage() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "pictetx/app/project/beforeBuy/" + id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                String tagInfo = new String(response.body().bytes());
                                WarehouseBean bean = GsonUtil.GsonToBean(tagInfo, WarehouseBean.class);
                                if (bean.getCode() == 1) {
                                    return;
                                }
                                // Shows the amount string from the beforeBuy response as-is, with
                                // no unit appended.
                                tv_use.setText(bean.getData().getAmount());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    //获取详情
    private void getFundDetail() {
        // The project id is sent as a query parameter rather than in the path.
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", id);
        ApiManager.getInstence().getDailyService().get("Basic BASIC_AUTH_PLACEHOLDER",
                "pictetx/app/project", reqMap)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                String tagInfo = new String(response.body().bytes());
                                FundDetailBean bean = GsonUtil.GsonToBean(tagInfo, FundDetailBean.class);
                                if (bean.getCode() == 1) {
                                    return;
                                }
                                if (bean.getData() != null) {
                                    // Shows the rule minimum money followed by a string resource.
                                    // It is display only: the handler's lower bound is always
                                    // small, never this value.
                                    tv_range.setText(bean.getData().getRuleminmoney() + getString(R.string.yuan));
                                }else {
                                    ToastUtils.showCenter(R.string.hg_5);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only a toast here, since this request never shows the loading indicator.
                        ToastUtils.showCenter(getString(R.string.tip_hqsb_tc));
                    }
                });
    }

    /**
     * Sets the range the handler and buttons enforce. For example, left 7 gives small 1 and max 7;
     * left 0 gives max 0, which disables the start button and swaps its background.
     */
    private void setData(GroupInfoBean.DataDTO data) {
        bean = data;
        extent = 1;
        small = 1;
        max = bean.left;
        useAmount = small;
        if (bean.left == 0) {
            tv_start.setEnabled(false);
            tv_start.setBackgroundResource(R.drawable.btn_color_main_round_50);
        }
        // Total shows the remaining count followed by a unit string resource.
        tv_total.setText(max + getString(R.string.fen));
    }


    //购买
    private void BuyFund() {
        // A raw map that Gson serializes as a flat JSON object of the form
        // {"cnt":3,"orderNo":"...","secPwd":"..."}.
        HashMap reqMap = new HashMap();
        if (!StringUtils.isStrEmpty(ed_amount.getText().toString())) {
            try {
                // Integer.valueOf throws on non-numeric text or values outside int range; that
                // aborts the purchase with a toast before any request is made.
                reqMap.put("cnt", Integer.valueOf(ed_amount.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showCenter(R.string.hg5);
                return;
            }
            // A password is required client-side, so no request goes out without one.
            if(StringUtils.isStrEmpty(ed_pwd.getText().toString())){
                ToastUtils.showLocCenter(R.string.hg_9);
                return;
            }
            reqMap.put("orderNo", orderNo);
            reqMap.put("secPwd", ed_pwd.getText().toString().trim());
            Gson g = new Gson();
            String json = g.toJson(reqMap);
            RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON),
                    json);
            ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(),
                    "pictetx/app/order/buyOrder", requestBody)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.body() == null) {
                                try {
                                    ErrorUtils.getInstence().getErrorMsg(response);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    String tagInfo = new String(response.body().bytes());
                                    CodeBean bean = GsonUtil.GsonToBean(tagInfo, CodeBean.class);
                                    // On code 0 the activity finishes, but control still falls
                                    // through to the toast below, so the server message is shown
                                    // too. Codes that VerifyUtil.showGuideDialog accepts open a
                                    // dialog instead, and return before that toast.
                                    if (bean.getCode() == 0) {
                                        ToastUtils.showLocCenter(getString(R.string.tg_21));
                                        finish();
                                    }else if(VerifyUtil.showGuideDialog(bean.getCode())){
                                        VerifyUtil.judgeShowDialog(bean.getCode(), TuanGouActivity.this,
                                                getSupportFragmentManager(), bean.getMsg());
                                        return;
                                    }
                                    ToastUtils.showLocCenter(bean.getMsg());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Uses the throwable's message, or its toString when the message is
                            // null.
                            ToastUtils.showLocCenter(t.getMessage() != null ? t.getMessage() : t.toString());
                        }
                    });
        } else {
            ToastUtils.showCenter(R.string.hg6);
        }
    }

    @Override
    public void onClick(View v) {
        // Plus and minus buttons only step the value; the text watcher and handler still run
        // afterwards on the new text.
        switch (v.getId()) {
            case R.id.tv_less://减
                lessAmount();
                break;
            case R.id.tv_plus://加
                plusAmount();
                break;
            case R.id.tv_start://买入
                BuyFund();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Adds one only below max. For example, with max 5, "4" becomes "5" and "5" shows hg_11; empty
     * or non-numeric text shows hg5 and leaves the field alone.
     */
    private void plusAmount() {
        String string = ed_amount.getText().toString().trim();
        int i;
        try {
            i = Integer.valueOf(string);
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(R.string.hg5);
            return;
        }
        if (i < max) {
            // Rewriting the text triggers the watcher, so the handler re-checks the stepped value.
            ed_amount.setText((i + 1) + "");
        } else {
            ToastUtils.showCenter(R.string.hg_11);
        }
    }

    /**
     * Subtracts one only above small. For example, with small 1, "3" becomes "2" and "1" shows
     * hg_12; unparsable text shows hg5.
     */
    private void lessAmount() {
        String string = ed_amount.getText().toString().trim();
        int i;
        try {
            i = Integer.valueOf(string);
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(R.string.hg5);
            return;
        }
        if (i > small) {
            ed_amount.setText((i - 1) + "");
        } else {
            ToastUtils.showCenter(R.string.hg_12);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending MEG so the handler never touches ed_amount after the activity is gone.
        MyHandler.removeCallbacksAndMessages(null);
        LCApp.getInstance().finishSingle(this);
    }
}
