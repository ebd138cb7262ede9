/*
 * Withdrawal screen that pays out to a bank card. onCreate registers observers on WithdrawVM
 * before asking it for withdraw info, and it loads the bound cards, taking the first as the
 * default. Each edit of the amount recomputes the fee and the net amount from rate, which the
 * withdraw-info reply sets. The submit button checks the card, the amount and the remark. A
 * password dialog then passes the password to withdrawing, and the result comes back through
 * cnyCodeBeanMLD. bankId links these steps: 0 means no card, which shows unbindLayout and blocks
 * submission.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BankListBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.WithdrawBoyBean;
import com.quadetix.xj.bean.WithdrawData;
import com.quadetix.xj.dialog.ToastDialog;
import com.quadetix.xj.imHelper.ImDialogPw;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.vm.WithdrawVM;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人民币提现
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    private TextView cardNameTv, cardNumTv, cashEdit, remainTotalTv;
    private TextView serviceChargeTv, withdrawNumTv;
    /**
     * 0 while no card is chosen; set from the bank list reply or from BankManagerActivity's
     * result.
     */
    private int bankId;
    private WithdrawVM withdrawVM;
    /**
     * rate starts at "0", so the fee reads 0 until the withdraw-info reply replaces it.
     */
    private String rate = "0", minMoney;
    private View unbindLayout;
    private TextView remarkEdit;
    private ToastDialog toastDialog;


    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw);
        cardNameTv = findViewById(R.id.cardNameTv);
        cardNumTv = findViewById(R.id.cardNumTv);
        cashEdit = findViewById(R.id.cashEdit);
        remainTotalTv = findViewById(R.id.remainTotalTv);
        serviceChargeTv = findViewById(R.id.serviceChargeTv);
        withdrawNumTv = findViewById(R.id.withdrawNumTv);
        remarkEdit = findViewById(R.id.remarkEdit);
        findViewById(R.id.cardLayout).setOnClickListener(this);
        toastDialog = new ToastDialog(this);
        unbindLayout = findViewById(R.id.unbindLayout);
        findViewById(R.id.withdrawBtn).setOnClickListener(this);
        withdrawVM = new ViewModelProvider(this).get(WithdrawVM.class);
        // Outcome of cnyWithdraw. Loading is dismissed in every branch, and a null bean gives a
        // generic failure toast. Code 0 shows data and closes the screen 1000 ms later. Any other
        // code opens VerifyUtil's dialog when showGuideDialog accepts it, and otherwise shows msg.
        withdrawVM.cnyCodeBeanMLD.observe(this, new Observer<CodeBean>() {
            @Override
            public void onChanged(CodeBean bean) {
                dismissLoading();
                if (bean == null) {
                    ToastUtils.showLocCenter(getString(R.string.failure_commit));
                } else if (bean.getCode() == 0) {
                    ToastUtils.showLocCenter(bean.getData());
                    cardNameTv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                } else {
                    if (VerifyUtil.showGuideDialog(bean.getCode())) {
                        VerifyUtil.judgeShowDialog(bean.getCode(), WithdrawActivity.this, getSupportFragmentManager(), bean.getMsg());
                    } else {
                        ToastUtils.showCenter(bean.getMsg());
                    }

                }
            }
        });

        withdrawVM.cnyWithdrawInfoBeanMLD.observe(this, new Observer<WithdrawData>() {
            @Override
            public void onChanged(WithdrawData bean) {
                // A null reply or null data only shows a retry tip and leaves rate unchanged.
                // Otherwise the hint, available amount, minMoney and rate are filled in, and the
                // fee is recomputed with the new rate.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.showCenter(getString(R.string.tip_hqsb_cxjr));
                } else {
                    WithdrawData.WithdrawBean data = bean.getData();
                    cashEdit.setHint(getString(R.string.tb_1) + data.getMinMoney());
                    remainTotalTv.setText(data.availableAmount);
                    minMoney = data.getMinMoney();
                    rate = data.rate;
                    setServiceCharge();
                }
            }
        });
        cashEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot gets a 0 in front, so ".5" becomes "0.5". Inserting into the
                // Editable fires afterTextChanged again; that nested call sees '0' first and only
                // recomputes.
                if (s.length() > 0) {
                    char begin = s.charAt(0);
                    if (begin == '.') {
                        s.insert(0, "0");
                    }
                }
                setServiceCharge();
            }
        });
        // Both observers are registered above, so these replies reach them.
        withdrawVM.cnyWithdrawInfo();
        getBankList();

    }

    /**
     * The fee is the amount times rate divided by 100, and the net is the amount minus the fee,
     * both shown to four decimals. Example: an amount of 200 at rate 0.5 gives a fee of 1.0000 and
     * a net of 199.0000. Text that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public void setServiceCharge() {
        String rateResult = StringUtils.getString(rate, "0");
        String cash = StringUtils.getString(cashEdit.getText().toString(), "0");
        BigDecimal cashBig = new BigDecimal(cash);
        BigDecimal serviceBigDecimal = new BigDecimal(rateResult);
        BigDecimal hundredBigDecimal = new BigDecimal("100");
        // 费率为百分比
        BigDecimal serviceCharge = cashBig.multiply(serviceBigDecimal).divide(hundredBigDecimal, 4, RoundingMode.HALF_UP);
        // The charge is rounded HALF_UP to the four places shown. For example, cash 1
        // at rate 0.5 gives 0.005, which shows as "0.0050".
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        String chargeStr = decimalFormat.format(serviceCharge);
        serviceChargeTv.setText(chargeStr);
        BigDecimal withdrawNumBigDecimal = cashBig.subtract(serviceCharge);
        String withdrawNum = decimalFormat.format(withdrawNumBigDecimal);
        withdrawNumTv.setText(withdrawNum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cardLayout) {
            // The picked card returns through onActivityResult.
            BankManagerActivity.openActivity(this, true, 1);
        } else if (v.getId() == R.id.withdrawBtn) {
            withdraw();
        }
    }

    private void getBankList() {
        // Only the first card in the list is used, and a blank card number leaves the previous
        // text in place.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/BankCardList").enqueue(new Callback<ResponseBody>() {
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
                    BankListBean bankListBean = GsonUtil.GsonToBean(new String(response.body().bytes()), BankListBean.class);
                    if (bankListBean.getData() != null && !bankListBean.getData().isEmpty()) {
                        BankListBean.DataBean dataBean = bankListBean.getData().get(0);
                        bankId = dataBean.getId();
                        cardNameTv.setText(dataBean.getBankName());
                        if (!TextUtils.isEmpty(dataBean.getCardNo())) {
                            cardNumTv.setText(dataBean.getCardNo());
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after parsing even if reading the body threw, but not after a null body or
                // a network failure.
                showBank();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is handled. bankId falls back to 0 when the extra is
        // absent, which shows unbindLayout again.
        if (resultCode == Activity.RESULT_OK) {
            String bankName = data.getStringExtra("bankName");
            String cardNo = data.getStringExtra("bankNo");
            bankId = data.getIntExtra("bankId", 0);
            cardNameTv.setText(bankName);
            if (!TextUtils.isEmpty(cardNo)) {
                cardNumTv.setText(cardNo);
            }
            showBank();
        }
    }

    public void showBank() {
        // Shows unbindLayout exactly while no card is selected.
        if (bankId == 0) {
            unbindLayout.setVisibility(View.VISIBLE);
        } else {
            unbindLayout.setVisibility(View.GONE);
        }
    }

    public void withdraw() {
        if (!verityParams()) {
            return;
        }

        // Submission continues only through the password dialog's callback.
        showTransactionDialog();
    }

    private void showTransactionDialog() {
        // The dialog shows the amount as typed and passes the entered password to withdrawing.
        new ImDialogPw.Builder(this)
                .setTransactionType(ImDialogPw.TransactionType.TransferAccount)
                .setMoney(cashEdit.getText().toString())
                .setListener(new ImDialogPw.IDialogPw() {
                    @Override
                    public void dialogPw(String pw) {
                        withdrawing(pw);
                    }
                })
                .build()
                .show();
    }

    private void withdrawing(String pw) {
        // Loading stays up until the cnyCodeBeanMLD observer dismisses it. The amount is sent as
        // the raw field text together with bankId and the password.
        showLoading(true);
        WithdrawBoyBean withdrawBoyBean = new WithdrawBoyBean();
        withdrawBoyBean.setAmount(cashEdit.getText().toString());
        withdrawBoyBean.setBankId(bankId);
        withdrawBoyBean.setPwd(pw);
        withdrawVM.cnyWithdraw(withdrawBoyBean);
    }

    public boolean verityParams() {

        // Checks run in order: card, amount, then remark. Only the first one that fails shows its
        // message and returns false.
        if (bankId == 0) {
            toastDialog.show(getString(R.string.tb_4));
            return false;
        } else if (TextUtils.isEmpty(cashEdit.getText())) {
            toastDialog.show(getString(R.string.bt_5));
            return false;
        } else if (TextUtils.isEmpty(remarkEdit.getText())) {
            toastDialog.show(getString(R.string.tb_6));
            return false;
        }
        return true;
    }

}
