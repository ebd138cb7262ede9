/*
 * Asks the server whether the current user has completed real-name verification and reports the
 * outcome as a RealNameStatus through a ResultListener. getRealNameStatus creates one status
 * object, sends an asynchronous request to the IdCardInfo endpoint, and fills the object in
 * whichever callback runs. On a readable reply the verified flag is also saved under "realPerson"
 * through SpUtil.
 */
package com.quadetix.xj.utils;

import android.text.TextUtils;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.IdCardInfoBean;
import com.quadetix.xj.interfaces.ResultListener;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealNameUtil {


    /**
     * 输出参数
     */
    public static class RealNameStatus{

        /**
         * Fields default to false and null. Each path sets hasReal, dismiss and tip, but only the
         * not-verified path sets showRealDialog, so on every other path it stays false.
         */
        public boolean hasReal;
        public boolean showRealDialog;
        public boolean dismiss;
        public String tip;
    }

    /**
     * The listener may be null; the request still runs and the stored flag is still written.
     */
    public static void getRealNameStatus(ResultListener<RealNameStatus> resultListener) {
        RealNameStatus realNameStatus=new RealNameStatus();
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/IdCardInfo").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a body that does not parse throws here and is handled by the
                    // catch below.
                    String json =
                            new String(response.body().bytes());
                    IdCardInfoBean userInfoBean = GsonUtil.GsonToBean(json, IdCardInfoBean.class);
                    // Verified only when code is 0 and both the name and the ID number are
                    // present. Any non-zero code takes the not-verified branch.
                    if (userInfoBean.getCode() != 0 || TextUtils.isEmpty(userInfoBean.getData().getUserName()) || TextUtils.isEmpty(userInfoBean.getData().getIdCardNo())) {//未实名
                        SpUtil.getInstance().setBooleanValue("realPerson", false);
                        realNameStatus.hasReal=false;
                        realNameStatus.dismiss=true;
                        realNameStatus.tip=LCApp.getContext().getString(R.string.qxsm);
                        realNameStatus.showRealDialog=true;
                        if (null!=resultListener)
                            resultListener.onResult(realNameStatus);
                    } else {
                        SpUtil.getInstance().setBooleanValue("realPerson", true);
                        realNameStatus.hasReal=true;
                        realNameStatus.dismiss=true;
                        realNameStatus.tip="";
                        if (null!=resultListener)
                            resultListener.onResult(realNameStatus);
                    }
                } catch (Exception e) {
                    // Any exception reports not verified, with an empty tip and no dialog request.
                    e.printStackTrace();
                    realNameStatus.hasReal=false;
                    realNameStatus.dismiss=true;
                    realNameStatus.tip="";
                    if (null!=resultListener)
                        resultListener.onResult(realNameStatus);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also reports not verified without the dialog, but with the
                // smsb_qcs tip instead of an empty one.
                realNameStatus.hasReal=false;
                realNameStatus.dismiss=true;
                realNameStatus.tip=LCApp.getContext().getString(R.string.smsb_qcs);
                if (null!=resultListener)
                    resultListener.onResult(realNameStatus);

            }
        });
    }

}
