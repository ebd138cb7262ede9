/*
 * Looks up a user by the text typed into the search field. Pressing the keyboard's search action
 * hides the keyboard, trims the text into phone and, if it is non-empty, sends a GET to
 * im/user/searchUser/{phone}. A hit that isn't the signed-in user opens ImFriendInfoActivity in
 * add-friend mode with the same phone and closes this screen. Empty results, the user's own
 * account, server code 1 and failures each end in a toast.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivitySearchFriendBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.ImFragment;
import com.quadetix.xj.imHelper.bean.ImSearchFriendBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImSearchFriendActivity extends BaseImActivity {
    private ImActivitySearchFriendBinding binding;
    /**
     * Last submitted search text, shared by the editor listener, the request URL and jumpInfoPage.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivitySearchFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.tvTitle.setText(R.string.im_tjhy);
        initWidget();
    }

    private void initWidget() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当点击搜索按钮时关闭软键盘
                    InputMethodManager imm = (InputMethodManager) ImSearchFriendActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed so that whitespace-only input counts as empty and no request is
                    // sent.
                    phone = binding.etSearch.getText().toString().trim();
                    if(TextUtils.isEmpty(phone)){
                        ToastUtils.showLocCenter(getString(R.string.im_search_tip));
                    }else{
                        searchFriend();
                    }
                    // True consumes the search action; other actions return false so the default
                    // editor handling still applies.
                    return true;
                } else {
                    return false;
                }



            }
        });
    }


    /**
     * 跳转好友详情
     */
    private void jumpInfoPage(){
        // Passes the typed phone, not the found user's id; finish drops this search screen from
        // the back stack.
        startActivity(new Intent(this,ImFriendInfoActivity.class).putExtra(ImFriendInfoActivity.PHONE, phone).putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.ADD_FRIEND));
        finish();
    }

    /**
     * 搜索好友
     */
    private void searchFriend(){
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(
                Api.getLoginRearHead(),
                "im/user/searchUser/" + phone
        ).enqueue(new Callback<ResponseBody>() {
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
                    String respStr = new String(response.body().bytes());
                    ImSearchFriendBean bean = GsonUtil.GsonToBean(respStr,ImSearchFriendBean.class);
                    // Code 1 signals a server-side error; any other code is treated as success and
                    // goes on to data.
                    if (bean.code == 1){
                        ToastUtils.show(bean.msg);
                        return;
                    }
                    if(bean.data.isEmpty()){
                        ToastUtils.showLocCenter(getString(R.string.im_search_fail));
                    }else{
                        // Only the first result is compared with the signed-in account from
                        // ImFragment.selfInfo; a match shows a toast instead of opening one's own
                        // profile.
                        if(bean.data.get(0).uuid == ImFragment.selfInfo.getId()){
                            ToastUtils.showLocCenter(getString(R.string.im_search_my));
                            return;
                        }
                        jumpInfoPage();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                    // Reading the body failed; the same toast as a network failure is shown.
                    ToastUtils.showLocCenter(getString(R.string.jy_3));
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                dismissLoading();
                // Network failures end with the loading dialog dismissed and a generic toast.
                ToastUtils.showLocCenter(getString(R.string.jy_3));
            }
        });

    }

}
