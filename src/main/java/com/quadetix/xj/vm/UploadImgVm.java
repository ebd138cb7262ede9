/*
 * Shrinks an image file and uploads it, publishing the server's result through uploadBeanMLD.
 * upload first compresses the file on an RxJava io thread. startUpload then sends the compressed
 * file as a multipart request. A failure in compression, transport or the reply posts null.
 */
package com.quadetix.xj.vm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quadetix.xj.bean.UploadBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImgVm extends ViewModel {
    public MutableLiveData<UploadBean.DataBean> uploadBeanMLD = new MutableLiveData<>();
    /**
     * Only the latest compression subscription is kept; onCleared disposes it, so a compression
     * still running stops when the ViewModel is cleared.
     */
    private Disposable compressSubscribe;

    public void upload(Context context, File file) {
        // Output is limited to 720 wide and 1280 high. With no observeOn, startUpload runs on the
        // io thread; enqueue does its own threading and results go out through postValue.
        compressSubscribe = Compress.with(context, file).strategy(Strategies.compressor()).setConfig(Bitmap.Config.ARGB_8888).setMaxHeight(1280.0F).setMaxWidth(720.0F).setScaleMode(2).asFlowable().subscribeOn(Schedulers.io()).subscribe(file1 -> {
            startUpload(file1);
        }, throwable -> {
            throwable.printStackTrace();
            // postValue is needed here because this error callback runs off the main thread.
            uploadBeanMLD.postValue(null);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compressSubscribe != null && !compressSubscribe.isDisposed()) {
            compressSubscribe.dispose();
        }
    }

    private void startUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg/png"), file);
        // Sent under the form field name file, keeping the compressed file's name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiManager.getInstence().getDailyService().uploadOneFile(Api.getLoginRearHead(), part).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body means a non-2xx reply; it is passed to ErrorUtils, and then null is
                // posted.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    uploadBeanMLD.postValue(null);
                    return;
                }
                try {
                    String json = new String(response.body().bytes());
                    UploadBean bean = GsonUtil.GsonToBean(json, UploadBean.class);
                    // Only a code-0 reply yields data; for example, code 0 posts getData(), which
                    // may itself be null, and any other code posts null.
                    if (bean != null && bean.getCode() == 0) {
                        uploadBeanMLD.postValue(bean.getData());
                    } else {
                        uploadBeanMLD.postValue(null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    uploadBeanMLD.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                uploadBeanMLD.postValue(null);
            }
        });
    }
}
