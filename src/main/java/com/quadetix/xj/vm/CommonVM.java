/*
 * Fetches the instant-messaging profile of the logged-in user and publishes it on imUserBean. The
 * user id comes from the static DataUtils.userBean, which must be set before getImUserInfo is
 * called.
 */
package com.quadetix.xj.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonVM extends ViewModel {
    public MutableLiveData<ImUserInfoBean> imUserBean = new MutableLiveData<>();

    public void getImUserInfo() {
        // Network failures, empty bodies and read errors post nothing, so imUserBean keeps its
        // last value.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/user/" + DataUtils.userBean.getId()).enqueue(new Callback<ResponseBody>() {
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
                    String data = new String(response.body().bytes());
                    WrapperBean<ImUserInfoBean> wrapperBean = new Gson().fromJson(data, new TypeToken<WrapperBean<ImUserInfoBean>>() {
                    }.getType());
                    // A null parse result ends the call with no toast and no posted value.
                    if (wrapperBean == null) {
                        return;
                    }
                    // Code 1 is the only error code: its msg is toasted. Every other code, 0 or
                    // not, posts data even when data is null.
                    if (wrapperBean.code == 1) {
                        ToastUtils.show(wrapperBean.msg);
                    } else {
                        imUserBean.postValue(wrapperBean.data);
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
}
