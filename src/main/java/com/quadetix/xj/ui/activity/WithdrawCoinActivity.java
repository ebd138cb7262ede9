/*
 * Collects the data for one coin withdrawal and submits it. The coin type comes from the launching
 * intent and is shown in several labels. A network grid and the fee labels are filled once
 * WithdrawVM publishes the withdrawal info. The amount field recomputes the fee and net amount on
 * every edit. Submitting checks the inputs, asks for a password in an ImDialogPw, and sends a
 * WithdrawReqBean through the same view model, whose result closes the screen or shows an error.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.decoration.GridSpaceItemDecoration;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CoinWithdrawInfoBean;
import com.quadetix.xj.bean.WithdrawReqBean;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.imHelper.ImDialogPw;
import com.quadetix.xj.ui.widget.MyListView;
import com.quadetix.xj.ui.widget.MyTitleBar;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.vm.WithdrawVM;
import com.moos.library.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class WithdrawCoinActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_COINTYPE = "INTENT_KEY_COINTYPE";

    /**
     * Puts the coin type's value() string in the intent; initData later passes that string back to
     * CoinType.valueOf.
     */
    public static void openActivity(Context context, CoinType coinType) {
        context.startActivity(new Intent(context, WithdrawCoinActivity.class)
                .putExtra(INTENT_KEY_COINTYPE, coinType.value())
        );
    }

    private MyTitleBar titleBar;
    private TextView coinTypeTv, serviceChargeEt, withdrawNumEt;
    private TextView coinTypeTv2, usableTv;
    private RecyclerView linkListView;
    private TextView linkEt;
    private TextView coinNumEt;
    private TextView coinTypeTv3;
    private TextView coinTypeTv4;

    private GridAdapter gridAdapter;
    private WithdrawVM withdrawVM;
    /**
     * Raw string from the intent extra, used both as label text and as the enum constant name.
     */
    private String coinType;
    /**
     * Stays null until the first non-null info arrives. setServiceCharge, the "all" button and
     * withdraw each check it before use.
     */
    private CoinWithdrawInfoBean coinWithdrawInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_coin);
        titleBar = findViewById(R.id.titleBar);
        coinTypeTv = findViewById(R.id.coinTypeTv);
        linkListView = findViewById(R.id.linkListView);
        linkEt = findViewById(R.id.linkEt);
        coinNumEt = findViewById(R.id.coinNumEt);
        coinTypeTv2 = findViewById(R.id.coinTypeTv2);
        usableTv = findViewById(R.id.usableTv);
        serviceChargeEt = findViewById(R.id.serviceChargeEt);
        coinTypeTv3 = findViewById(R.id.coinTypeTv3);
        withdrawNumEt = findViewById(R.id.withdrawNumEt);
        coinTypeTv4 = findViewById(R.id.coinTypeTv4);

        findViewById(R.id.allBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initData();
    }

    private void initData() {
        coinType = getIntent().getStringExtra(INTENT_KEY_COINTYPE);
        coinTypeTv.setText(getString(R.string.tb_7) + coinType);
        coinTypeTv2.setText(coinType);
        coinTypeTv3.setText(coinType);
        coinTypeTv4.setText(coinType);

        // Four network names per row, with 10dp spacing both ways.
        linkListView.setLayoutManager(new GridLayoutManager(this, 4));
        linkListView.addItemDecoration(new GridSpaceItemDecoration(4, Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
        gridAdapter = new GridAdapter();
        linkListView.setAdapter(gridAdapter);

        coinNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Inserting the "0" fires this callback again, but the first char is then '0', so it
            // runs only once, and ".5" becomes "0.5".
            @Override
            public void afterTextChanged(Editable s) {
                // 第一个字符为 .
                if (s.length() > 0 && s.charAt(0) == '.') {
                    s.insert(0, "0");
                }
                // Runs on every edit, including text set by the "all" button, so the fee and net
                // labels follow the field.
                setServiceCharge();
            }
        });

        withdrawVM = new ViewModelProvider(this).get(WithdrawVM.class);
        withdrawVM.coinWithdrawInfoBeanMLD.observe(this, new Observer<CoinWithdrawInfoBean>() {
            @Override
            public void onChanged(CoinWithdrawInfoBean coinWithdrawInfoBean) {
                // A null value means the info request failed; the screen stays without networks or
                // a balance.
                if (coinWithdrawInfoBean != null) {
                    WithdrawCoinActivity.this.coinWithdrawInfoBean = coinWithdrawInfoBean;
                    gridAdapter.addData(coinWithdrawInfoBean.linkName);
                    if (coinWithdrawInfoBean.linkName != null && !coinWithdrawInfoBean.linkName.isEmpty()) {
                        // Preselects the first network, so a request always carries a link name
                        // once the list is non-empty.
                        gridAdapter.checkedBean = coinWithdrawInfoBean.linkName.get(0);
                    }
                    coinNumEt.setHint(getString(R.string.tb_8) + coinWithdrawInfoBean.minMoney);
                    usableTv.setText(getString(R.string.tb_9) + coinWithdrawInfoBean.availableAmount + " " + coinType);
                    setServiceCharge();
                } else {
                    ToastUtils.showCenter(getString(R.string.tip_hqsb_cxjr));
                }
            }
        });
        // Result of the withdrawal request: code 0 is success, with the message in getData(); any
        // other code carries the message in getMsg().
        withdrawVM.cnyCodeBeanMLD.observe(this, new Observer<CodeBean>() {
            @Override
            public void onChanged(CodeBean codeBean) {
                // The loading indicator is hidden for every outcome, including a null response.
                dismissLoading();
                if (codeBean != null) {
                    if (codeBean.getCode() == 0) {
                        ToastUtils.showCenter(codeBean.getData());
                        // Posts the finish one second after the success toast instead of closing
                        // at once.
                        usableTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        // Codes that VerifyUtil marks for a guide dialog get that dialog; all
                        // others only show the server message.
                        if (VerifyUtil.showGuideDialog(codeBean.getCode())) {
                            VerifyUtil.judgeShowDialog(codeBean.getCode(), WithdrawCoinActivity.this, getSupportFragmentManager(), codeBean.getMsg());
                        } else {
                            ToastUtils.showCenter(codeBean.getMsg());
                        }
                    }
                } else {
                    ToastUtils.showCenter(getString(R.string.tb_10));
                }
            }
        });

        // CoinType.valueOf throws IllegalArgumentException unless the extra exactly matches a
        // constant name. The reply arrives through the info observer above.
        withdrawVM.coinWithdrawInfo(CoinType.valueOf(coinType));
    }

    /**
     * Treats rate as a percentage. Before the info loads, both rate and amount stay "0", so both
     * labels read 0.0000. With an amount of 250 and a rate of 2, the fee is 5.0000 and the net
     * amount is 245.0000.
     */
    public void setServiceCharge() {
        String rate = "0";
        String number = "0";
        if (coinWithdrawInfoBean != null) {
            rate = StringUtils.getString(coinWithdrawInfoBean.rate, "0");
            // StringUtils.getString supplies "0" for an empty field, so BigDecimal gets a parsable
            // value after the user clears the input.
            number = StringUtils.getString(coinNumEt.getText().toString(), "0");
        }

        BigDecimal bigRate = new BigDecimal(rate);
        BigDecimal bigNumber = new BigDecimal(number);
        BigDecimal big100 = new BigDecimal("100");

        // The fee is kept to four decimals, matching the display, so 3 at rate 1 gives 0.03.
        BigDecimal serviceCharge = bigNumber.multiply(bigRate).divide(big100, 4, RoundingMode.HALF_UP);

        DecimalFormat format = new DecimalFormat("0.0000");
        serviceChargeEt.setText(format.format(serviceCharge));
        // The net amount is what the user receives: the entered amount minus the rounded fee.
        bigNumber = bigNumber.subtract(serviceCharge);
        withdrawNumEt.setText(format.format(bigNumber));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.allBtn) {
            if (coinWithdrawInfoBean != null) {
                // Fills the whole available balance. This goes through the text watcher, so the
                // fee is recomputed too.
                coinNumEt.setText(coinWithdrawInfoBean.availableAmount + "");
            }
        } else if (view.getId() == R.id.submitBtn) {
            withdraw();
        }
    }

    /**
     * Checks run in order and stop at the first failure: info loaded, amount entered, amount not
     * below minMoney, address entered. Only then does the password dialog open.
     */
    private void withdraw() {
        if (coinWithdrawInfoBean == null) {
            ToastUtils.showCenter(getString(R.string.tip_hqsb_cxjr));
            return;
        }
        if (TextUtils.isEmpty(coinNumEt.getText())) {
            ToastUtils.showCenter(getString(R.string.tb_11));
            return;
        }
        // Compares as doubles with a missing minMoney read as 0. With minMoney "10", an input of
        // "5" is rejected and the toast shows the minimum.
        if (Double.parseDouble(StringUtils.getString(coinWithdrawInfoBean.minMoney, "0")) > Double.parseDouble(coinNumEt.getText().toString())) {
            ToastUtils.showCenter(getString(R.string.tb_12) + coinWithdrawInfoBean.minMoney);
            return;
        }
        if (TextUtils.isEmpty(linkEt.getText())) {
            ToastUtils.showCenter(getString(R.string.tb_13));
            return;
        }

        // The request is sent only from the dialog's password callback, not here.
        showTransactionDialog();
    }

    private void showTransactionDialog() {
       new ImDialogPw.Builder(this)
                .setMoney(coinNumEt.getText().toString())
                .setTransactionType(ImDialogPw.TransactionType.TransferAccount)
                .setListener(new ImDialogPw.IDialogPw() {
                    @Override
                    public void dialogPw(String password) {
                        submit(password);
                    }
                })
                .build()
                .show();
    }

    /**
     * Reads the field values at confirm time, so edits made while the dialog is open are included.
     */
    private void submit(String pwd) {
        WithdrawReqBean req = new WithdrawReqBean();
        req.amount = coinNumEt.getText().toString();
        // walletType uses the enum's type() code, not the display string held in coinType.
        req.walletType = CoinType.valueOf(coinType).type();
        req.linkName = gridAdapter.checkedBean;
        req.coinUrl = linkEt.getText().toString();
        req.pwd = pwd;
        withdrawVM.coinWithdraw(req);
    }


    /**
     * Shows network names as checkable cells and keeps a single selection in checkedBean.
     */
    public static class GridAdapter extends MyListView.MyAdapter<String, MyListView.MyViewHolder> {
        public String checkedBean;

        @Override
        public MyListView.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            CheckedTextView root = new CheckedTextView(parent.getContext());
            // Rows are 33dp tall and fill the grid cell width.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(parent.getContext(), 33)));
            root.setGravity(Gravity.CENTER);
            root.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            root.setBackgroundResource(R.drawable.selector_mainbtn_transparent);
            return new MyListView.MyViewHolder(root);
        }

        @Override
        public void onBindViewHolder(MyListView.MyViewHolder holder, int position) {
            final String coinBean = getData().get(position);
            CheckedTextView textView = (CheckedTextView) holder.itemView;
            textView.setText(coinBean);
            // A cell is checked when its name equals checkedBean.
            textView.setChecked(checkedBean.equals(coinBean));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the selected cell does nothing. Clicking another cell moves the
                    // selection and rebinds every row, so only one stays checked.
                    if (!checkedBean.equals(coinBean)) {
                        checkedBean = coinBean;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
