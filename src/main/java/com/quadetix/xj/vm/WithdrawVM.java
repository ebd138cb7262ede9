/*
 * Fetches withdrawal info and submits withdrawal requests for CNY and coin wallets, and exposes
 * each asynchronous result through LiveData fields that the UI observes. Each method builds a
 * Retrofit call through ApiManager, using the header from Api.getLoginRearHead(), and enqueues it.
 * The callback parses the body with Gson and posts the result. Both submission methods report
 * through cnyCodeBeanMLD, so an observer there sees the results of either one. Many failure paths
 * post null, so observers must handle null values.
 */
package com.quadetix.xj.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CoinWithdrawInfoBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.WithdrawBoyBean;
import com.quadetix.xj.bean.WithdrawData;
import com.quadetix.xj.bean.WithdrawReqBean;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawVM extends ViewModel {
    /**
     * Holds the CodeBean from cnyWithdraw or coinWithdraw, or null when a call fails.
     */
    public MutableLiveData<CodeBean> cnyCodeBeanMLD=new MutableLiveData<>();
    public MutableLiveData<WithdrawData> cnyWithdrawInfoBeanMLD = new MutableLiveData<>();
    /**
     * Holds the coin info only when the server reply has code 0 and non-null data, otherwise null.
     */
    public MutableLiveData<CoinWithdrawInfoBean> coinWithdrawInfoBeanMLD = new MutableLiveData<>();

    public void cnyWithdrawInfo() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/CnyWithdrawInfo").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx responses, so such a response posts
                // nothing here and observers keep their previous value.
                if (response.body() != null) {
                    // Posts null unless the body was read and parsed
                    WithdrawData withdrawInfoBean = null;
                    try {
                        // bytes() reads the one-shot body in full, and new String decodes it with
                        // the platform default charset.
                        withdrawInfoBean = GsonUtil.GsonToBean(new String(response.body().bytes()), WithdrawData.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                       cnyWithdrawInfoBeanMLD.postValue(withdrawInfoBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cnyWithdrawInfoBeanMLD.postValue(null);
            }
        });
    }

    public void cnyWithdraw(WithdrawBoyBean  withdrawBoyBean) {
        Gson gson = new Gson();
        // Serializes the request bean to JSON and wraps it as the POST body with the media type
        // from Api.MEDIA_TYPE_JSON.
        String json  = gson.toJson(withdrawBoyBean);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON),json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/CnyAddWithdraw",body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When the body is missing, as with a non-2xx reply, the response goes to
                // ErrorUtils.getErrorMsg and no value is posted.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    // If reading the body throws, the IOException is only logged and observers
                    // receive nothing.
                    CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                    cnyCodeBeanMLD.postValue(codeBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Like the other calls, a failure here posts null to observers.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cnyCodeBeanMLD.postValue(null);
            }
        });
    }

    public void coinWithdrawInfo(CoinType coinType) {
        // The value of coinType.type() is appended directly into the walletType query parameter.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/CoinWithdrawInfo?walletType=" + coinType.type())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        coinWithdrawInfoBeanMLD.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            CoinWithdrawInfoBean coinWithdrawInfoBean = null;
                            try {
                                String result = new String(response.body().bytes());
                                // An empty body skips parsing, which leaves null to be posted.
                                if (!TextUtils.isEmpty(result)) {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the generic type, so Gson builds the
                                    // data field as a CoinWithdrawInfoBean.
                                    ResponseBean<CoinWithdrawInfoBean> withdrawReqBeanResponseBean = gson.fromJson(result, new TypeToken<ResponseBean<CoinWithdrawInfoBean>>() {
                                    }.getType());
                                    // Only code 0 with non-null data counts as success. For
                                    // example, {"code":0,"data":{...}} posts the data, while
                                    // {"code":1,"data":{...}} posts null.
                                    if (withdrawReqBeanResponseBean != null && withdrawReqBeanResponseBean.code == 0 && withdrawReqBeanResponseBean.data != null)
                                        coinWithdrawInfoBean = withdrawReqBeanResponseBean.data;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block posts whatever was set, null included, even
                                // after a read error.
                                coinWithdrawInfoBeanMLD.postValue(coinWithdrawInfoBean);
                            }
                        }
                    }
                });
    }

    /**
     * Submits a coin withdrawal and reports the parsed CodeBean through cnyCodeBeanMLD, the same
     * field that cnyWithdraw uses.
     */
    public void coinWithdraw(WithdrawReqBean withdrawReqBean) {
        Gson gson = new Gson();
        String json  = gson.toJson(withdrawReqBean);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON),json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/CoinAddWithdraw",body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response with no body posts null and is not passed to ErrorUtils.
                if (response.body() == null) {
                    cnyCodeBeanMLD.postValue(null);
                    return;
                }
                CodeBean codeBean = null;
                try {
                    String result = new String(response.body().bytes());
                    Gson gson = new Gson();
                    // Parses the whole body directly as a CodeBean, not wrapped in a ResponseBean.
                    codeBean = gson.fromJson(result, new TypeToken<CodeBean>() {
                    }.getType());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The post happens after the try block, so a read error still posts null.
                cnyCodeBeanMLD.postValue(codeBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cnyCodeBeanMLD.postValue(null);
            }
        });
    }


}
