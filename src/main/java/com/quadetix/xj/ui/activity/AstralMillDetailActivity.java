/*
 * Shows the purchase details of one mill project, lets the user pick how many copies to buy, and
 * places the order. The project id from the launching intent drives both the detail GET and the
 * order POST. setData fills the views and stores the balance, price and item data that the later
 * payment steps read. A tap on the payment view runs payment(), then paymentDialog(), then
 * orderPt(). Those steps share the fields amount, totalPrice, availableUSDT and imDialogPw. A
 * successful order closes the screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aliyun.identity.platform.utils.StringUtil;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AstralMillBuyDetailBean;
import com.quadetix.xj.bean.HotMillBean;
import com.quadetix.xj.bean.PaymentBean;
import com.quadetix.xj.imHelper.ImDialogPw;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.widget.AmountView;
import com.quadetix.xj.utils.DataUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstralMillDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The id is stored under the "id" key, which initEvent reads back before the detail request.
     */
    public static void openAction(Activity activity, int id) {
        Intent intent = new Intent(activity, AstralMillDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    /**
     * Stays -1 only when getIntent() returns null; a launch without the extra gives 0 instead.
     */
    private int id = -1;
    private TextView tvCalculForce, tvDayOutput, tvCalculForceDayOut, tvCalculForceTatolOut, tvMillDate, tvRemainingCopies,
            tvProductPrice, tvTotalCost, miningType, tvTOutPut,tvMiningOutput;
    private AmountView mAmountView;
    private CheckBox ckBox;
    /**
     * Starts at 1. It seeds the amount view, the amount listener updates it, and orderPt sends it
     * as buyCount.
     */
    private int amount = 1;
    private TextView tvPayment, tv_agreement;

    /**
     * Null until setData runs. It is recomputed on every amount change and is both compared in
     * payment() and shown in the password dialog.
     */
    private String totalPrice;
    /**
     * Balance from the detail response, which payment() compares against totalPrice.
     */
    private String availableUSDT;


    /**
     * Kept as a field so both order callbacks and onDestroy can dismiss the same dialog.
     */
    private ImDialogPw imDialogPw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_astral_mill_detail);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(getString(R.string.kj1));
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
        tvTOutPut = findViewById(R.id.tv_t_output);
        tvMiningOutput = findViewById(R.id.tv_mining_output);
        tvCalculForce = findViewById(R.id.tv_calcul_force);
        tvDayOutput = findViewById(R.id.tv_day_output);
        tvCalculForceDayOut = findViewById(R.id.tv_calcul_force_day_out);
        tvCalculForceTatolOut = findViewById(R.id.tv_calcul_force_tatol_out);
        tvMillDate = findViewById(R.id.tv_mill_date);
        tvRemainingCopies = findViewById(R.id.tv_remaining_copies);
        mAmountView = findViewById(R.id.amount_view);
        tvProductPrice = findViewById(R.id.tv_product_price);
        tvTotalCost = findViewById(R.id.tv_total_cost);
        miningType = findViewById(R.id.miningType);
        ckBox = findViewById(R.id.ck_box);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement.setOnClickListener(this);
        tvPayment = findViewById(R.id.tv_payment);
        tvPayment.setOnClickListener(this);

        // Runs after every view is bound, because setData writes to all of them when the response
        // arrives.
        getProjectBuyDetail();

    }

    private void getProjectBuyDetail() {
        showLoading(true);
        // The id is appended to the path. The loading indicator shown just above is dismissed in
        // both callbacks.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/buy/detail/" + id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // A null body is handed to ErrorUtils, and the views keep their layout defaults.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    // Reading the bytes consumes the body. An IOException here is only printed, so
                    // the screen stays unfilled.
                    String str = new String(response.body().bytes());
                    AstralMillBuyDetailBean bean = GsonUtil.GsonToBean(str, AstralMillBuyDetailBean.class);
                    // A code of 1 or a response without data is a refusal: only its message is shown
                    // and the views keep their layout defaults. Any other code with data is used.
                    if (bean.getCode() == 1 || bean.getData() == null) {
                        ToastUtils.showLocCenter(bean.getMsg());
                        return;
                    }
                    setData(bean.getData());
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
     * Holds the last loaded detail for the agreement click. It is null until the first successful
     * response.
     */
    private HotMillBean.Data mData;

    private void setData(HotMillBean.Data data) {
        mData = data;


        tvCalculForce.setText(data.getTitle());
        tvDayOutput.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getSingleOutPutFIL()));
        tvCalculForceDayOut.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getDayOutPutFIL()));
        tvCalculForceTatolOut.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getAllOutPutFIL()));
        // Period size followed by the unit text that DataUtil derives from the unit value,
        // separated by a space.
        tvMillDate.setText(data.getRulePeriodSize() + " " + DataUtil.getRulePeriodUnit(this,data.getRulePeriodUnit()));


        tvRemainingCopies.setText(StringUtils.strFormat(this, R.string.unit_num, data.getCopiesLeft()));
        tvProductPrice.setText(StringUtils.strFormat(this, R.string.usdt_unit, data.getCopiesPriceUSDT()));

        tvTOutPut.setText(StringUtils.strFormat(this, R.string.t_output, DataUtil.getRulePeriod(this, data.getRulePeriodUnit())));
        tvMiningOutput.setText(StringUtils.strFormat(this, R.string.mining_output, DataUtil.getRulePeriod(this, data.getRulePeriodUnit())));

        availableUSDT = data.getAvailableUSDT();
        miningType.setText(StringUtils.strFormat(this, R.string.usdt_unit, data.getAvailableUSDT()));


        // Caps the selectable count at the remaining copies, parsed from text with
        // StringUtils.getInt.
        mAmountView.setGoods_storage(StringUtils.getInt(data.getCopiesLeft()));
        mAmountView.setAmount(amount);
        // The initial total is computed here for amount 1, so totalPrice and the cost label are
        // valid even if the user never changes the count.
        totalPrice = DataUtil.getTotalPrice(data.getCopiesPriceUSDT(), amount);
        tvTotalCost.setText(StringUtils.strFormat(this, R.string.usdt_unit, totalPrice));
        // The lambda parameter shadows the field, so this.amount is written explicitly; orderPt
        // later reads the field.
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            this.amount = amount;
            totalPrice = DataUtil.getTotalPrice(data.getCopiesPriceUSDT(), amount);
            tvTotalCost.setText(StringUtils.strFormat(this, R.string.usdt_unit, totalPrice));
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Opens the agreement URL from the detail. A fixed page is used when no detail has
                // loaded yet or its URL is null or empty.
                WebViewActivity.openAction(this, mData == null || StringUtil.isNullorEmpty(mData.getBuyAgreement())?"http://docs.example/agreement.html":mData.getBuyAgreement(), getString(R.string.kj2), false);
                break;
            case R.id.tv_payment:
                payment();
                break;
        }
    }


    /**
     * The balance check runs before the agreement check. Either failure shows its own toast and
     * stops, so the dialog opens only when both pass.
     */
    private void payment() {
        if (!DataUtil.costComparison(totalPrice, availableUSDT)) {
            ToastUtils.showLocCenter(getString(R.string.kj3));
            return;
        }
        if (!ckBox.isChecked()) {
            ToastUtils.showLocCenter(getString(R.string.kj4));
            return;
        }
        paymentDialog();

    }


    /**
     * The money shown is totalPrice at build time. The entered password goes to orderPt together
     * with the current amount and id.
     */
    private void paymentDialog() {
        imDialogPw = new ImDialogPw.Builder(this)
                .setMoney(totalPrice)
                .setTransactionType(ImDialogPw.TransactionType.TransferAccount)
                .setListener(new ImDialogPw.IDialogPw() {
                    @Override
                    public void dialogPw(String str) {
                        orderPt(amount, id, str);
                    }
                }).build();
        imDialogPw.show();
    }


    /**
     * Sends a JSON body with keys buyCount, projectId and secpwd, for example buyCount 2,
     * projectId 15 and the typed password.
     */
    private void orderPt(int buyCount, int projectId, String secpwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyCount", buyCount);
        map.put("projectId", projectId);
        map.put("secpwd", secpwd);
        String route = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), route);
        showLoading(true);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/order/pt", body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // The dialog is dismissed on any response before the body is examined, so it never
                // stays above the result toast.
                if (imDialogPw != null) {
                    if (imDialogPw.isShowing()) {
                        imDialogPw.dismiss();
                    }
                }
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String str = new String(response.body().bytes());
                    PaymentBean bean = GsonUtil.GsonToBean(str, PaymentBean.class);
                    // Here only code 0 counts as success, unlike the detail response, where only
                    // code 1 is a refusal. On other codes the screen stays open with the server
                    // message so the user can retry.
                    if (bean.getCode() == 0) {
                        ToastUtils.showLocCenter(getString(R.string.kj5));
                        finish();
                    } else {
                        ToastUtils.showLocCenter(bean.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                if (imDialogPw != null) {
                    if (imDialogPw.isShowing()) {
                        imDialogPw.dismiss();
                    }
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing when the activity is destroyed, so its window
        // is not left attached.
        if (imDialogPw != null) {
            if (imDialogPw.isShowing()) {
                imDialogPw.dismiss();
            }
        }
    }
}
