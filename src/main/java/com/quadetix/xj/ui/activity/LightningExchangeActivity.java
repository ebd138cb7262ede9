/*
 * Lets the user convert an amount between wallet options on one screen. It loads the list of
 * exchange options from WalletVM, and the user picks one of them from a popup. Every edit of the
 * amount or change of option shows the amount received, computed as input times multiply divided
 * by divide. Submitting sends the parsed amount and the chosen option's type to the view model,
 * and the screen closes when a non-null response arrives. The loaded list and the chosen option
 * are shared state: nothing can be picked until the list has loaded, and nothing is computed or
 * sent until an option is chosen.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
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
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.WalletExchangeDownBean;
import com.quadetix.xj.bean.WalletExchangePostBean;
import com.quadetix.xj.dialog.SelectPopup;
import com.quadetix.xj.ui.widget.MyTitleBar;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.vm.WalletVM;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class LightningExchangeActivity extends BaseActivity implements View.OnClickListener {
    public static void openActivity(Context context){
        Intent intent = new Intent(context,LightningExchangeActivity.class);
        context.startActivity(intent);
    }
    private WalletVM walletVM;

    private TextView selectView;
    private TextView usableText, rateText, exchangeMoneyText, inputMoneyEdit;
    /**
     * Set only by the load observer when it gets a non-null list; while it is null or empty the
     * popup does not open.
     */
    private List<WalletExchangeDownBean> walletExchangeDownBeanList;
    private SelectPopup<WalletExchangeDownBean> selectPopup;
    /**
     * Null until a popup pick, so exchange() refuses to submit and setReceiveMoney() does nothing
     * until then.
     */
    private WalletExchangeDownBean selectItemBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightning_exchange);
        MyTitleBar titleBar = findViewById(R.id.titleBar);
        usableText = findViewById(R.id.usableText);
        rateText = findViewById(R.id.rateText);
        inputMoneyEdit = findViewById(R.id.inputMoneyEdit);
        exchangeMoneyText = findViewById(R.id.exchangeMoneyText);
        selectView = findViewById(R.id.selectView);
        selectView.setOnClickListener(this);
        findViewById(R.id.deleteBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(),LightningExchangeListActivity.class));
            }
        });
        inputMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns ".5" into "0.5". The insert fires this callback again, and that second
                // pass sees a leading '0', so the insert stops there.
                if(s.length() > 0 &&  s.charAt(0)=='.'){
                    s.insert(0,"0");
                }
                setReceiveMoney();
            }
        });
        walletVM = new ViewModelProvider(this).get(WalletVM.class);
        walletVM.walletExchangeDownMLD.observe(this, new Observer<List<WalletExchangeDownBean>>() {
            @Override
            public void onChanged(List<WalletExchangeDownBean> walletExchangeDownBeans) {
                dismissLoading();
                // A null list means the load failed; any list already held is kept.
                if(walletExchangeDownBeans==null){
                    ToastUtils.showCenter(getString(R.string.sd_1));
                }else{
                    walletExchangeDownBeanList = walletExchangeDownBeans;
                }
            }
        });
        walletVM.walletExchangeMLD.observe(this, new Observer<ResponseBean>() {
            @Override
            public void onChanged(ResponseBean responseBean) {
                dismissLoading();
                // Any non-null response counts as success and closes the screen; its fields are
                // not read.
                if(responseBean!=null){
                    ToastUtils.showCenter(getString(R.string.sd_2));
                    finish();
                }else{
                    ToastUtils.showCenter(getString(R.string.sd_3));
                }
            }
        });
        // The loading indicator shown here is dismissed by either observer when its reply arrives.
        showLoading(true);
        walletVM.WalletExchangeDown();
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.selectView){
            showSelectPopup(v);
        }else if(v.getId()==R.id.deleteBtn){
            inputMoneyEdit.setText("");
        }else if(v.getId()==R.id.submitBtn){
            exchange();
        }
    }
    private void exchange(){
        if(selectItemBean==null){
            ToastUtils.showCenter(getString(R.string.sd_4));
            return;
        }
        // Only an empty field is rejected here; the text is not otherwise checked before it is
        // parsed below.
        if(TextUtils.isEmpty(inputMoneyEdit.getText().toString())){
            ToastUtils.showCenter(getString(R.string.sd_5));
            return;
        }
        showLoading(true);
        WalletExchangePostBean bean = new WalletExchangePostBean();
        bean.amount = Double.parseDouble(inputMoneyEdit.getText().toString());
        bean.type = selectItemBean.type;
        walletVM.exchange(bean);
    }
    public void showSelectPopup(View view) {
        if (walletExchangeDownBeanList == null || walletExchangeDownBeanList.isEmpty()) {
            return;
        }
        // A new popup is built on every open. The lambda parameter hides the field of the same
        // name, so the field must be set through this.
        selectPopup = new SelectPopup<>(LightningExchangeActivity.this, selectItemBean -> {
            // The selectPopup field is already assigned when the user taps an item, so it refers
            // to this popup.
            selectPopup.dismiss();
            this.selectItemBean = selectItemBean;
            selectView.setText(selectItemBean.title);
            usableText.setText(getString(R.string.sd_6)+selectItemBean.availableAmount);
            rateText.setText(getString(R.string.sd_7)+selectItemBean.rateStr);
            // Recomputes the amount for the new option's multiply and divide using the amount
            // already entered.
            setReceiveMoney();
        });
        selectPopup.addData(walletExchangeDownBeanList);
        selectPopup.show(view);
    }
    public void setReceiveMoney(){
        if(selectItemBean==null) return;
        try{
            // An empty field counts as 0, which shows "0.0000" instead of failing to parse.
            String inputMoneyText = TextUtils.isEmpty(inputMoneyEdit.getText().toString())?"0":inputMoneyEdit.getText().toString();
            // Example: multiply "7", input "10", divide "3" gives 70 / 3 = 23.3333 at scale 4,
            // rounded half up.
            BigDecimal receiveMoney = new BigDecimal(selectItemBean.multiply).multiply(new BigDecimal(inputMoneyText)).divide(new BigDecimal(selectItemBean.divide),4,BigDecimal.ROUND_HALF_UP);
            // The pattern always shows four decimals, so 5 is shown as "5.0000".
            DecimalFormat df = new DecimalFormat("0.0000");
            String result = df.format(receiveMoney);
            exchangeMoneyText.setText(result);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
