/*
 * Runs the subscription screen for one project: it loads the project's purchase rules, lets the
 * user choose an amount, and posts the purchase with the second password. getFundMessage fetches
 * the rules and hands them to setData, which fills small, max and extent and the starting
 * useAmount. The plus and minus buttons and the keyboard-close handler all read and write this
 * shared state. BuyFund reads the amount from the text field, not from useAmount. Until setData
 * has run, the bounds and step are all 0.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BuyFundBodyBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.WarehouseBean;
import com.quadetix.xj.customize.SoftKeyboardStateHelper;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.Converter;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc:认购
 */
public class WarehouseActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_use, tv_total, tv_range, tv_time, tv_condition, tv_start;
    private ImageView tv_less, tv_plus;
    private TextView ed_amount;
    private EditText ed_pwd;
    /**
     * The value the plus and minus buttons step from. setData, the snapping handler and the
     * buttons update it, while BuyFund reads the text field instead, so the two can differ when
     * typed text has not been snapped.
     */
    private double useAmount = 0;
    private String amount;
    private int id;   //项目id
    /**
     * small, max and extent stay 0 until setData runs, so before the detail request succeeds both
     * buttons only show their out-of-range toast.
     */
    private double small;    //小金额
    private double max;    //大金额
    private double extent; //步进的钱值
    private static final int MEG = 1001;

    /**
     * Passes the project id under the "id" extra, which initEvent reads back with 0 as the
     * default.
     */
    public static void openActivity(Activity context, int id) {    //定义公用的方法
        Intent intent = new Intent(context, WarehouseActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Bound to the thread that creates the activity. A MEG message, sent when the soft keyboard
     * closes, clamps the typed amount into range and rounds it down onto the step grid.
     */
    private Handler MyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MEG) {
                String ed_text = ed_amount.getText().toString();
                if (ed_text == null || ed_text.isEmpty()) {
                    return;
                }
                double amount = Converter.getAsDouble(ed_text);
                // An entry outside the range is reset to the nearer bound with a toast, and the
                // step rounding is skipped.
                if (amount < small) {
                    ToastUtils.showCenter(getString(R.string.w_1));
                    useAmount = small;
                    ed_amount.setText(Converter.getAsString(useAmount));
                    return;
                }
                if (amount > max) {
                    ToastUtils.showCenter(getString(R.string.w_2));
                    useAmount = max;
                    ed_amount.setText(Converter.getAsString(useAmount));
                    return;
                }
                // With small 100, max 10000 and extent 100, typing 1234 gives remainder 34 and
                // realVal 1200, so useAmount and the text both become 1200. Typing 1200 gives
                // remainder 0, so useAmount is set and the text is left as typed.
                double remainder = amount % extent; //取余数
                double realVal = amount - remainder; //实际值
                // If rounding down falls below small, neither useAmount nor the text changes. For
                // example, small 150 and extent 100 turn 180 into realVal 100, which is rejected.
                if (realVal >= small && realVal <= max) {
                    useAmount = realVal;
                    if (remainder != 0) {
                        ed_amount.setText(Converter.getAsString(useAmount));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; finishSingle in onDestroy is its counterpart.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_warehouse);
        adaptVirtualBar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the second-password check repeats whenever the user comes back
        // from another screen.
        VerifyUtil.judgeSecPwd(this, getSupportFragmentManager());
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.layout_title));
        titleName.setText(R.string.cpxq);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
        tv_use = (TextView) findViewById(R.id.tv_use);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_range = (TextView) findViewById(R.id.tv_range);
        tv_time = (TextView) findViewById(R.id.tv_publish_name);
        tv_condition = (TextView) findViewById(R.id.tv_condition);
        tv_less = (ImageView) findViewById(R.id.tv_less);
        tv_plus = (ImageView) findViewById(R.id.tv_plus);
        ed_amount = (TextView) findViewById(R.id.ed_amount);
        ed_pwd = (EditText) findViewById(R.id.ed_pwd);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_less.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        initListener(); //软键盘状态变化事件
        // The detail request goes out last, after every view is bound, because its callback writes
        // into them through setData.
        getFundMessage(id);
    }

    private void initListener() {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(ed_amount);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                //处理离开的方法
                MyHandler.sendEmptyMessage(MEG); //监听键盘离开
            }
        });
    }

    //获取详情资料
    private void getFundMessage(int id) {
        showLoading(true);
        // Requests the purchase rules for this project; the loading indicator stays until either
        // callback dismisses it.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/beforeBuy/" + id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    //获取错误信息
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        WarehouseBean warehouseBean = GsonUtil.GsonToBean(new String(response.body().bytes()), WarehouseBean.class);
                        // A code of 1 leaves the form unfilled without any message; any other code
                        // is handed to setData.
                        if (warehouseBean.getCode() == 1) {
                            return;
                        }
                        setData(warehouseBean.getData());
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

    private void setData(WarehouseBean.DataBean bean) {
        // The step used by both buttons and by the snapping handler.
        extent = Converter.getAsLong(bean.getRuleMoneyExtent());
        if (!bean.getInvestmentInfo().isEmpty()) {
            String investmentInfo = bean.getInvestmentInfo();
            // Drops the first character of investmentInfo and splits the rest on a tilde into
            // minimum and maximum. With fewer than two parts, the bounds and the starting amount
            // stay as they were.
            String rangeText = StringUtils.substring(investmentInfo, 1, investmentInfo.length());
            String[] strs = StringUtils.splitByTilde(rangeText);
            if (strs.length >= 2) {
                BigDecimal big = new BigDecimal(strs[0]);
                // A minimum with more than two decimals is rounded away from zero, e.g. 100.005
                // becomes 100.01, and that value seeds small, the text and useAmount.
                if (big.scale() > 2) {
                    big = big.setScale(2, BigDecimal.ROUND_UP);
                }
                small = big.doubleValue();
                max = Converter.getAsDouble(strs[1]);
                ed_amount.setText(big + "");
                useAmount = small;
            }
        }
        // A rule limit of "0" shows the bxcs text; any other value is shown followed by the ci
        // suffix.
        if (TextUtils.equals(bean.rulelimit, "0")) {
            tv_range.setText(R.string.bxcs);
        } else {
            tv_range.setText(bean.rulelimit + getString(R.string.ci));
        }
        tv_time.setText(bean.getSettlementInfo());
        tv_use.setText(bean.getAmount());
        tv_total.setText(bean.getRemainingCapacity());
    }

    //购买
    private void BuyFund() {
        BuyFundBodyBean bean = new BuyFundBodyBean();
        // The amount sent is parsed from the text field. An unparsable value stops with the huxmje
        // toast and an empty field with the qsrxmje toast.
        if (!StringUtils.isStrEmpty(ed_amount.getText().toString())) {
            try {
                bean.setAmount(Converter.getAsDouble(ed_amount.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showCenter(getString(R.string.huxmje));
                return;
            }
        } else {
            ToastUtils.showCenter(getString(R.string.qsrxmje));
            return;
        }
        bean.setProjectid(id);
        bean.setSecpwd(ed_pwd.getText().toString().trim());
        String json = new Gson().toJson(bean);
        // The bean is serialised with Gson and posted as a JSON body together with the login
        // header.
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/contract", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    //获取错误信息
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                        // Code 0 means the purchase succeeded, so a success toast shows and the
                        // screen closes. Codes that VerifyUtil.showGuideDialog accepts open its
                        // dialog instead of a toast, and the rest show the server message.
                        if (codeBean.getCode() == 0) {
                            ToastUtils.showLocCenter(getString(R.string.gmcg));
                            finish();
                        } else {
                            if (VerifyUtil.showGuideDialog(codeBean.getCode())) {
                                VerifyUtil.judgeShowDialog(codeBean.getCode(), WarehouseActivity.this, getSupportFragmentManager(),codeBean.getMsg());
                                return;
                            }
                        }
                        ToastUtils.showLocCenter(codeBean.getMsg());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Falls back to toString when the throwable has no message, so the toast still has
                // text.
                ToastUtils.showLocCenter(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plus:
                //购买的加一处
                plusAmount();
                break;
            case R.id.tv_less:
                //购买的减一处
                lessAmount();
                break;
            case R.id.tv_start:
                // A purchase only starts once a second password has been typed; the amount is
                // checked inside BuyFund.
                if (!StringUtils.isStrEmpty(ed_pwd.getText().toString())) {
                    BuyFund();
                } else {
                    ToastUtils.showLocCenter(getString(R.string.pw_tip));
                }
        }
    }

    // 加钱
    private void plusAmount() {
        double f = this.useAmount;
        // Adds one step only while small <= useAmount < max; e.g. 100 with step 50 becomes 150,
        // shown as "150.00". Building the BigDecimal from Double.toString makes the sum use the
        // printed decimal digits rather than the binary double.
        if (f < max && f >= small) {
            BigDecimal current = new BigDecimal(Double.toString(f));
            BigDecimal step = new BigDecimal(Double.toString(extent));
            BigDecimal next = current.add(step);
            next.setScale(2);
            useAmount = next.doubleValue();
            DecimalFormat df = new DecimalFormat("#.00");
            ed_amount.setText(df.format(useAmount));
        } else {
            ToastUtils.showCenter(getString(R.string.hg24));
        }
    }

    // 减钱
    private void lessAmount() {
        double f = this.useAmount;
        // Subtracts one step only while small < useAmount <= max; e.g. 150 with step 50 becomes
        // 100, shown as "100.00".
        if (f <= max && f > small) {
            BigDecimal current = new BigDecimal(Double.toString(f));
            BigDecimal step = new BigDecimal(Double.toString(extent));
            BigDecimal next = current.subtract(step);
            next.setScale(2);
            useAmount = next.doubleValue();
            DecimalFormat df = new DecimalFormat("#.00");
            ed_amount.setText(df.format(useAmount));
        } else {
            ToastUtils.showCenter(getString(R.string.xytzfw));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending MEG so that handleMessage cannot touch the views after the activity is
        // destroyed.
        MyHandler.removeCallbacksAndMessages(null);
        LCApp.getInstance().finishSingle(this);
    }
}
