/*
 * Collects a bank name, a card holder field and a card number. It pairs them with the verified
 * real name and ID number fetched from the server, and posts them as a new bank card. onResume
 * fetches the identity data into tv_name and tv_id_card, and addBank later reads those same views,
 * so submitting depends on that fetch having filled them. addBank checks the fields in order and
 * stops at the first toast. If the entered name matches the card's looked-up bank name poorly, the
 * user must confirm before addBankRequest sends the JSON body; a success code closes the screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BankBodyBean;
import com.quadetix.xj.bean.IdCardInfoBean;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.AESUtils;
import com.quadetix.xj.utils.BankInfoBean;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_bind, tv_certif;
    private TextView tv_name, tv_id_card;
    private EditText ed_cardNum, ed_cardName, ed_bank_name;
    private LinearLayout ll_certif_status;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; onDestroy removes it again through
        // finishSingle.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_add_bank_card);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.bankcard);
        tv_name = findViewById(R.id.tv_name);
        tv_id_card = findViewById(R.id.tv_id_card);
        ed_cardNum = findViewById(R.id.ed_cardNum);
        ed_cardName = findViewById(R.id.ed_cardName);
        ed_bank_name = findViewById(R.id.ed_bank_name);
        tv_bind = findViewById(R.id.tv_bind);
        tv_certif = findViewById(R.id.tv_certif);
        ll_certif_status = findViewById(R.id.ll_certif_status);
        tv_bind.setOnClickListener(this);
        tv_certif.setOnClickListener(this);
        // Both watchers only restyle the bind button; the bank name field has no watcher, so its
        // content never changes the button's look.
        ed_cardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_cardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Run once here so the button starts in the style matching the fields' initial content.
        setBtnStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the identity views after returning
        // from CommitIdentityActivity, which tv_certif opens.
        getRealName();
    }

    /**
     * Only the background changes: tv_bind stays clickable in the light style, so addBank repeats
     * the empty checks itself. For example, a filled number with an empty holder field gives the
     * light background.
     */
    private void setBtnStatus() {
        String cardNum = ed_cardNum.getText().toString().trim();
        String cardName = ed_cardName.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(cardName)) {
            tv_bind.setBackgroundResource(R.drawable.gradient_box_solid_ellipse_light);
        } else {
            tv_bind.setBackgroundResource(R.drawable.gradient_box_solid_ellipse);
        }
    }

    private void getRealName() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/IdCardInfo").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body is passed to ErrorUtils; the identity views keep whatever text
                // they already showed.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    IdCardInfoBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), IdCardInfoBean.class);
                    // Missing identity data is checked before the response code. A data object
                    // with an empty ID number or user name shows the real-name guide dialog and
                    // leaves the views untouched, whatever the code.
                    if (bean.getData() != null && (TextUtils.isEmpty(bean.getData().getIdCardNo()) || TextUtils.isEmpty(bean.getData().getUserName()))) {
                        VerifyUtil.showRealNameGuideDialog(AddBankCardActivity.this, getSupportFragmentManager(), "");
                        return;
                    }
                    // Code 0 hides the certification row and shows the verified name and ID. Any
                    // other code shows the row, so the user can reach tv_certif, and toasts the
                    // server message.
                    if (bean.getCode() == 0) {
                        ll_certif_status.setVisibility(View.GONE);
                        tv_name.setText(bean.getData().getUserName());
                        tv_id_card.setText(bean.getData().getIdCardNo());
                    } else {
                        ll_certif_status.setVisibility(View.VISIBLE);
                        ToastUtils.showCenter(bean.getMsg());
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

    /**
     * Checks run in a fixed order (bank name, holder field, number, name, ID), and each failure
     * shows its own string and returns, so one tap gives at most one toast. The body is filled as
     * each check passes, so it is complete only when every check passes.
     */
    private void addBank() {
        BankBodyBean bankBodyBean = new BankBodyBean();
        //银行名称
        String bankName = ed_bank_name.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showCenter(getString(R.string.bank1));
            return;
        }
        bankBodyBean.setBankName(bankName);
        String cardName = ed_cardName.getText().toString().trim();
        if (TextUtils.isEmpty(cardName)) {
            ToastUtils.showCenter(getString(R.string.bank2));
            return;
        }
        bankBodyBean.setRemark(cardName);
        String cardNum = ed_cardNum.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.showCenter(getString(R.string.bank3));
            return;
        }
        // Length is measured on the trimmed text: 15 or 20 characters are rejected, and 16 through
        // 19 pass.
        if (cardNum.length() < 16 || cardNum.length() > 19) {
            ToastUtils.showCenter(getString(R.string.bank4));
            return;
        }
        try {
            // Only the encrypted form of the number goes into the body; the plain cardNum stays
            // local for the bank lookup further down.
            bankBodyBean.setCardNo(AESUtils.Encrypt2(cardNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Name and ID come from the views getRealName fills, not from user input, so they stay
        // empty until that fetch succeeds with code 0.
        String name = tv_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenter(getString(R.string.bank5));
            return;
        }
        bankBodyBean.setFullname(name);
        String idCardNo = tv_id_card.getText().toString();
        if (TextUtils.isEmpty(idCardNo)) {
            ToastUtils.showCenter(getString(R.string.bank6));
            return;
        }
        bankBodyBean.setIdCardNo(idCardNo);
        BankInfoBean bean = new BankInfoBean(cardNum);
        String correctBankName = bean.getBankName(); //银行名字
        // A card the lookup does not know gives an empty name, which shares no characters with
        // the entry, so the user is asked to confirm.
        if (cardName != null && cardName.length() > 0) {
            // Puts the looked-up name's characters into a list, then counts each character of the
            // entry found there, counting a repeated character every time. Example: looked-up "ABC
            // Bank" with entry "AAB" gives count 3 and submits directly, while entry "XYZ" gives 0
            // and opens the dialog.
            char[] chars1 = correctBankName.toCharArray();
            char[] chars2 = cardName.toCharArray();
            List list = new ArrayList();
            for (int i = 0; i < chars1.length; i++) {
                list.add(chars1[i]);
            }
            int count = 0;
            for (int j = 0; j < chars2.length; j++) {
                if (list.contains(chars2[j])) {
                    count++;
                }
            }
            // Two or fewer shared characters count as a mismatch; the same body is sent only from
            // the dialog's OK listener.
            if (count <= 2) {
                NoticeDialogFragment dialog = NoticeDialogFragment.newInstance(getString(R.string.tip2), getString(R.string.bank8));
                dialog.setOnOkListener(() -> {
                    addBankRequest(bankBodyBean);
                });
                dialog.show(getSupportFragmentManager(), "bankTip");
            } else {
                addBankRequest(bankBodyBean);
            }
        }
    }

    /**
     * Serialises the body with Gson and posts it. The loading indicator shown here is dismissed on
     * every callback path, including an empty body and a transport failure.
     */
    private void addBankRequest(BankBodyBean bankBodyBean) {
        showLoading(true);
        Gson gson = new Gson();
        String str = gson.toJson(bankBodyBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), str);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/AddBankCard", requestBody).enqueue(new Callback<ResponseBody>() {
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
                    JSONObject jsonObject = JSONObject.parseObject(new String(response.body().bytes()));
                    int code = jsonObject.getIntValue("code");
                    // The success toast and finish() do not end the handler; the guide check below
                    // still runs for code 0, as for any other code.
                    if (code == 0) {
                        ToastUtils.showCenter(getString(R.string.bank9));
                        finish();
                    }
                    // VerifyUtil decides which codes need a guide dialog and which one to show,
                    // and the server message is passed along to it.
                    if (VerifyUtil.showGuideDialog(code)) {
                        VerifyUtil.judgeShowDialog(code, AddBankCardActivity.this, getSupportFragmentManager(), jsonObject.getString("msg"));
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

    @Override
    public void onClick(View v) {
        // tv_bind submits through addBank. tv_certif opens the identity screen, whose outcome
        // shows up through the onResume refetch.
        switch (v.getId()) {
            case R.id.tv_bind:
                addBank();
                break;
            case R.id.tv_certif:
                CommitIdentityActivity.openActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
