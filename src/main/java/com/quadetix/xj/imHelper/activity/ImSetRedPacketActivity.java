/*
 * Lets the user set up a payment in a chat and send it. The user enters an amount, plus a count
 * when the chat is a group, and text watchers keep the submit button enabled only while that input
 * is valid. Submitting opens ImDialogPw to collect a password. createRed then posts the order to
 * the backend, and sendRed puts a RedPacketMsg carrying the returned id into the Rong IM
 * conversation. Fields set by onCreate and the watchers (redType, count, countOk, moneyOk) and by
 * the click and createRed (money, content) are read later by the request and message builders.
 */
package com.quadetix.xj.imHelper.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.databinding.ImActivitySetRedPacketBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.ImDialogPw;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.custom.RedPacketMsg;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.Converter;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImSetRedPacketActivity extends BaseImActivity {
    private ImActivitySetRedPacketBinding binding;
    private String id;
    private String type;
    private int count;// 红包个数
    /**
     * 1 when the conversation type is GROUP, otherwise 0. It decides whether a count is required
     * and what totalCount is sent.
     */
    private int redType;
    /**
     * Copied from the amount field only when submit is clicked, so later edits made while the
     * dialog is open are not sent.
     */
    private String money;
    /**
     * Validity flags written by the two text watchers and combined in setSubmitState.
     */
    private boolean countOk;
    private boolean moneyOk;
    /**
     * Set in createRed and read by sendRed, so the message carries the same text that was posted
     * to the server.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivitySetRedPacketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getStringExtra("targetId");
        type = getIntent().getStringExtra("type");
        //单发
        if (TextUtils.equals(type,Conversation.ConversationType.PRIVATE.getName())) {
            // Hides the amount container, which holds etAmount, so private chats never enter a
            // count.
            binding.llAmount.setVisibility(View.GONE);
        }
        if (TextUtils.equals(type,Conversation.ConversationType.GROUP.getName())){
            redType=1;
        }else {
            redType=0;
        }
        initListener();
        setSubmitState();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
                try {
                    // Empty or non-numeric text throws and clears countOk, leaving count at its
                    // previous value. Examples: "" and "0" disable the button, while "3" enables
                    // it.
                    count = Integer.valueOf(s.toString());
                    if (count > 0) {
                        countOk = true;
                    } else {
                        countOk = false;
                    }
                } catch (Exception e) {
                    countOk = false;
                }
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
                // The preview always shows four decimals: "12.5" shows "¥12.5000", and text
                // BigDecimal cannot parse, such as "", falls back to "¥0.0000".
                DecimalFormat df = new DecimalFormat("0.0000");
                BigDecimal bg;
                try {
                     bg= new BigDecimal(s.toString());
                }catch (Exception e){
                     bg= new BigDecimal("0");
                }
                binding.tvMoney.setText("¥" + df.format(bg));
                // Cleared before the checks so that every early return below leaves the amount
                // invalid.
                moneyOk=false;
                if (s.toString().isEmpty()){
                    setSubmitState();
                    return;
                }
                // A leading dot or a second dot, as in ".5" or "1.2.3", replaces the whole text
                // with "0." and puts the cursor after it. The setText call runs this watcher again
                // on "0." before this call returns.
                if (s.toString().startsWith(".")||s.toString().indexOf(".")!=s.toString().lastIndexOf(".")){
                    binding.etMoney.setText("0.");
                    binding.etMoney.setSelection(2);
                    setSubmitState();
                    return;
                }
                double tv = Converter.getAsDouble(s.toString());
                // Zero or negative amounts keep the button disabled.
                if (tv<=0){
                    setSubmitState();
                    return;
                }
                moneyOk = true;
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvSubmit.setOnClickListener(v -> {
            money = binding.etMoney.getText().toString().trim();
            // createRed runs only from the dialog's callback, with the password the user typed.
            ImDialogPw dialog = new ImDialogPw.Builder(ImSetRedPacketActivity.this).setMoney(money).setTransactionType(ImDialogPw.TransactionType.TransferAccount).setListener(new ImDialogPw.IDialogPw() {
                @Override
                public void dialogPw(String pw) {
                    createRed(pw);
                }
            }).build();
            dialog.show();
        });
    }

    /**
     * When redType is 0, a valid amount is enough. When redType is 1, a valid count is also
     * required.
     */
    private void setSubmitState() {
        if ((redType == 0) && moneyOk) {
            binding.tvSubmit.setEnabled(true);
        } else if ((redType != 0) && moneyOk && countOk ) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
        }

    }

    final void createRed(String pw) {
        showLoading(true);
        Map<String, Object> param = new HashMap<>();
        param.put("pwd", pw);
        param.put("targetId", id);
        // Non-group chats send totalCount as the number 1, and groups send the count as a string.
        // For a count of 3, Gson writes "3" in quotes.
        if (redType == 0) {
            param.put("totalCount", 1);
        } else {
            param.put("totalCount", "" + count);
        }
        param.put("totalMoney", money);
        content = binding.etRedContent.getText().toString().trim();
        // If the message field is left blank, its hint text is used as the content.
        if (TextUtils.isEmpty(content)) {
            content = binding.etRedContent.getHint().toString().trim();
        }
        param.put("content", content);
        param.put("type", redType);
        String params = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), params);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/send/red_envelopes", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // A null body means the call did not succeed, and ErrorUtils reads the error
                // response. Loading is already dismissed above, so every path hides it.
                if (null == response.body()) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String json = new String(response.body().bytes());
                    WrapperBean<String> wrapperBean = new Gson().fromJson(json, new TypeToken<WrapperBean<String>>() {
                    }.getType());
                    // Any non-zero code shows the server message and stops. On success, data holds
                    // the id that sendRed embeds in the message.
                    if (wrapperBean.code != 0) {
                        ToastUtils.showLocCenter(wrapperBean.msg);
                        return;
                    }
                    sendRed(wrapperBean.data);
                    // Closes without waiting for the send result. Send errors are shown in a toast.
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the loading indicator and shows no message.
                dismissLoading();
            }
        });
    }

    /**
     * Builds a JSON extra containing the content and the server id as "uuid", and wraps it with
     * RedPacketMsg.obtain. Any type other than PRIVATE is sent as a GROUP conversation.
     */
    private void sendRed(String redId) {
        System.out.println("----> redId " + redId);
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("uuid", redId);
        String ext = new Gson().toJson(param);
        RedPacketMsg redPacketMsg = RedPacketMsg.obtain(ext);
        Conversation.ConversationType conversationType;
        if (TextUtils.equals(type,Conversation.ConversationType.PRIVATE.getName())) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else {
            conversationType = Conversation.ConversationType.GROUP;
        }
        Message message = Message.obtain(id, conversationType, redPacketMsg);
        // Passes null for both extra arguments. Only onError acts, by showing the Rong error
        // message in a toast.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println("----> " + errorCode.msg + "   " + errorCode.code);
                ToastUtils.showLocCenter(errorCode.msg);
            }
        });
    }
}
