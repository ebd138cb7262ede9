package com.quadetix.xj.network;

import com.quadetix.xj.utils.ErrorUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands subclasses the raw body as a String. onFailure is left for subclasses to implement.
 */
public abstract class GsonCallBack implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String str = "";
        // Retrofit leaves body() null for non-2xx replies, so the error body goes to ErrorUtils
        // instead.
        if(response.body() == null){
            try {
                ErrorUtils.getInstence().getErrorMsg(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            try {
                str = new String(response.body().bytes());
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
                return;
            }
        }
        // Called even after an error status, in which case the string is ""; a read failure goes
        // to onFailure instead. bytes() has already consumed the body, so it cannot be read again.
        onResponse(str);
    }

    public abstract void onResponse(String response);
}
