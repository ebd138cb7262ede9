/*
 * Drives a recharge flow by calling the server and publishing each result on its own
 * MutableLiveData for an observing screen. getBillingMessage and getCoinRechargeInfo load recharge
 * details, beforeCharge sends the recharge body for a pre-check, and commit submits it. Requests
 * are enqueued asynchronously, so results arrive through postValue after each method returns. The
 * methods differ on failure: some post null, getCoinRechargeInfo posts nothing, and the two POST
 * methods pass the server response through as parsed, leaving its code to the observer.
 */
package com.quadetix.xj.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.BillingBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CoinRechargeBean;
import com.quadetix.xj.bean.RechargeBodyBean;
import com.quadetix.xj.bean.ResponseBean;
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

public class ChargeVM extends ViewModel {

    /**
     * Holds only the data part of a successful billing response, or null on any failure, including
     * a non-zero code.
     */
    public MutableLiveData<BillingBean.DataBean> billingBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the whole pre-check response whatever its code, or null when no body could be read.
     */
    public MutableLiveData<ResponseBean<Boolean>> beforePayMLD = new MutableLiveData<>();
    /**
     * Holds the parsed commit response as returned, or null on a transport or read failure.
     */
    public MutableLiveData<CodeBean> payedMLD = new MutableLiveData<>();

    /**
     * Set only on success; a failed coin request leaves the previous value in place, so observers
     * see no change.
     */
    public MutableLiveData<CoinRechargeBean> coinRechargeBeanMLD = new MutableLiveData<>();

    /**
     * Loads CNY recharge info; code 0 is the only success value, so a response with code 1 posts
     * null just as a network failure does.
     */
    public void getBillingMessage() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/CnyRechargeInfo")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            billingBeanMutableLiveData.postValue(null);
                            return;
                        }
                        try {
                            // Reading bytes consumes the one-shot body, so it is read once and
                            // decoded with the platform default charset.
                            String data = new String(response.body().bytes());
                            BillingBean billingBean = GsonUtil.GsonToBean(data, BillingBean.class);
                            if (billingBean != null && billingBean.getCode() == 0) {
                                billingBeanMutableLiveData.postValue(billingBean.getData());
                            } else {
                                billingBeanMutableLiveData.postValue(null);
                            }
                        } catch (IOException e) {
                            billingBeanMutableLiveData.postValue(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        billingBeanMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * The wallet type from type.type() goes straight into the query string; for example a type
     * returning 3 requests CoinRechargeInfo?walletType=3.
     */
    public void getCoinRechargeInfo(CoinType type) {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/CoinRechargeInfo?walletType=" + type.type())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // No value is posted here or in onFailure, unlike the other requests
                            // in this class.
                            return;
                        }
                        try {
                            String data = new String(response.body().bytes());
                            ResponseBean<CoinRechargeBean> responseBean = new Gson().fromJson(data, new TypeToken<ResponseBean<CoinRechargeBean>>() {
                            }.getType());
                            if (responseBean != null && responseBean.code == 0)
                                coinRechargeBeanMLD.postValue(responseBean.data);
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
     * Serializes bean to JSON with a fresh Gson and POSTs it to BeforeRecharge with
     * Api.MEDIA_TYPE_JSON as the content type.
     */
    public void beforeCharge(RechargeBodyBean bean) {
        String data = new Gson().toJson(bean);
        RequestBody bd = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), data);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/BeforeRecharge", bd)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            beforePayMLD.postValue(null);
                            return;
                        }
                        try {
                            String data = new String(response.body().bytes());
                            ResponseBean<Boolean> responseBean = new Gson().fromJson(data, new TypeToken<ResponseBean<Boolean>>() {
                            }.getType());
                            // The response is posted as parsed; the observer must check its code
                            // and Boolean data itself.
                            beforePayMLD.postValue(responseBean);
                        } catch (IOException e) {
                            beforePayMLD.postValue(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        beforePayMLD.postValue(null);
                    }
                });
    }

    /**
     * Sends the same serialized body to AddRecharge; the outcome comes back on payedMLD.
     */
    public void commit(RechargeBodyBean bean) {
        String data = new Gson().toJson(bean);
        RequestBody bd = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), data);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/AddRecharge", bd)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            payedMLD.postValue(null);
                            return;
                        }
                        try {
                            String data = new String(response.body().bytes());
                            CodeBean codeBean = GsonUtil.GsonToBean(data, CodeBean.class);
                            // The parsed CodeBean is posted without checking its code, so
                            // observers must handle both success and error codes.
                            payedMLD.postValue(codeBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            payedMLD.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        payedMLD.postValue(null);
                    }
                });
    }


}
