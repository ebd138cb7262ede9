/*
 * Loads a platform email setting from the server and publishes the parsed response on responseMLD.
 * The request uses the get overload with no header argument, unlike the other requests here, and
 * GsonCallBack hands the body over as a string.
 */
package com.quadetix.xj.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class EmailVm extends ViewModel {
    public MutableLiveData<ResponseBean<String>> responseMLD = new MutableLiveData<>();

    public void getEmail() {
        ApiManager.getInstence().getDailyService().get("pictetx/platForm/email").enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String data) {
                ResponseBean<String> responseBean = new Gson().fromJson(data, new TypeToken<ResponseBean<String>>() {
                }.getType());
                // The parsed bean is posted whatever its code; a null value means the request
                // failed.
                responseMLD.postValue(responseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                responseMLD.postValue(null);
            }
        });
    }
}
