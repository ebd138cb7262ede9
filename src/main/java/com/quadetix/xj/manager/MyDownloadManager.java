/*
 * Compares a server version code with the installed one and, when it is newer, shows an upgrade
 * dialog whose button downloads the APK with OkHttp into the external cache dir (or the internal
 * one if there is none), then can open the system installer. One shared instance is set up through
 * chained setters before download(). Progress, completion, error and cancel are posted to the main
 * thread and reported to the UpdateConfiguration's download listener; the downloading flag decides
 * whether a late failure is still reported. cancel() drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.quadetix.xj.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.DialogUpdateBinding;
import com.quadetix.xj.utils.SystemUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App 升级：弹出升级对话框，点击升级后下载 APK 到缓存目录，进度和结果回调给 UpdateConfiguration 中的监听
 */
public class MyDownloadManager {

    /**
     * Shared instance; cancel() sets it back to null.
     */
    private static MyDownloadManager manager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkDescription = "";

    private Dialog dialog;
    private DialogUpdateBinding dialogBinding;
    private Call call;
    /**
     * True from the start of a download until it completes, fails or is cancelled; fail() reports
     * only while it is set.
     */
    private boolean downloading;

    public static MyDownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new MyDownloadManager();
        }
        // The context is replaced on every call, so the dialog and installer use the most recent
        // caller's context.
        manager.context = context;
        return manager;
    }

    public MyDownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public MyDownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** 通知栏图标（本实现不显示下载通知，仅保存） */
    public MyDownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** 已是最新版本时是否提示 */
    public MyDownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public MyDownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public MyDownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public MyDownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public MyDownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * 服务端版本号高于当前版本时弹出升级对话框
     */
    public void download() {
        // Example: a server code of 12 against an installed 12 counts as up to date; only 13 or
        // higher opens the dialog.
        if (apkVersionCode <= SystemUtil.getVersionNum()) {
            if (showNewerToast) {
                ToastUtils.show(R.string.update_latest);
            }
            return;
        }
        showDialog();
    }

    private void showDialog() {
        boolean forced = configuration.isForcedUpgrade();
        dialogBinding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(dialogBinding.getRoot());
        // A forced upgrade makes the dialog non-cancelable, and the close button and its divider
        // are hidden below.
        dialog.setCancelable(!forced);
        dialogBinding.tvTitle.setText(apkVersionName);
        dialogBinding.tvSize.setVisibility(View.GONE);
        dialogBinding.tvDescription.setText(apkDescription);
        dialogBinding.npBar.setVisibility(View.GONE);
        // A configured value of -1 leaves the color from the layout.
        if (configuration.getDialogProgressBarColor() != -1) {
            dialogBinding.npBar.setReachedBarColor(configuration.getDialogProgressBarColor());
        }
        if (configuration.getDialogButtonColor() != -1) {
            dialogBinding.btnUpdate.setBackgroundColor(configuration.getDialogButtonColor());
        }
        if (configuration.getDialogButtonTextColor() != -1) {
            dialogBinding.btnUpdate.setTextColor(configuration.getDialogButtonTextColor());
        }
        // 强制升级时不能关闭
        dialogBinding.ibClose.setVisibility(forced ? View.GONE : View.VISIBLE);
        dialogBinding.line.setVisibility(forced ? View.GONE : View.VISIBLE);
        dialogBinding.ibClose.setOnClickListener(v -> {
            buttonClick(OnButtonClickListener.CANCEL);
            dialog.dismiss();
        });
        dialogBinding.btnUpdate.setOnClickListener(v -> {
            buttonClick(OnButtonClickListener.UPDATE);
            // Disabling the button stops a second tap from starting a parallel download; fail()
            // enables it again.
            dialogBinding.btnUpdate.setEnabled(false);
            dialogBinding.npBar.setVisibility(View.VISIBLE);
            startDownload();
        });
        dialog.show();
    }

    private void buttonClick(int id) {
        if (configuration.getButtonClickListener() != null) {
            configuration.getButtonClickListener().onButtonClick(id);
        }
    }

    private void startDownload() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        // The APK is written under apkName in the cache dir, replacing any file of that name.
        final File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
        downloading = true;
        if (listener != null) listener.start();
        // A new client per download; the call is kept so cancel() can abort it.
        call = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-success reply closes its body and fails with the status, e.g. "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    if (body != null) body.close();
                    fail(new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length; onProgress then leaves the
                // bar untouched but still tells the listener.
                final int max = (int) body.contentLength();
                int progress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        progress += len;
                        final int current = progress;
                        // Every chunk read, up to 8192 bytes, posts an update carrying the running
                        // total captured in current.
                        mainHandler.post(() -> onProgress(listener, max, current));
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                // Completion runs on the main thread after both streams are closed by the try
                // block, so the file is complete when done() and install see it.
                mainHandler.post(() -> {
                    downloading = false;
                    if (dialog != null) dialog.dismiss();
                    if (listener != null) listener.done(apk);
                    if (configuration.isJumpInstallPage()) install(apk);
                });
            }
        });
    }

    /**
     * 打开系统安装界面，经 FileProvider 把 APK 交给安装器
     */
    private void install(File apk) {
        // The authority is the package name plus ".fileprovider", which must match the provider
        // the app declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void onProgress(OnDownloadListener listener, int max, int progress) {
        // The bar moves only when the length is known and the dialog binding still exists.
        if (max > 0 && dialogBinding != null) {
            dialogBinding.npBar.setMax(max);
            dialogBinding.npBar.setProgress(progress);
        }
        if (listener != null) listener.downloading(max, progress);
    }

    private void fail(Exception e) {
        // Posted to the main thread, where completion also clears the flag.
        mainHandler.post(() -> {
            // 主动取消时已回调 cancel，不再报错
            if (!downloading) return;
            downloading = false;
            if (dialogBinding != null) {
                dialogBinding.btnUpdate.setEnabled(true);
            }
            OnDownloadListener listener = configuration.getOnDownloadListener();
            if (listener != null) listener.error(e);
        });
    }

    /**
     * 取消下载并释放页面引用
     */
    public void cancel() {
        // Cancelling the call makes OkHttp report a failure, but the flag is cleared here first,
        // so that failure reaches no listener.
        if (call != null) {
            call.cancel();
        }
        if (downloading) {
            downloading = false;
            OnDownloadListener listener = configuration.getOnDownloadListener();
            if (listener != null) listener.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialogBinding = null;
        context = null;
        // From here on getInstance creates a new instance, and settings made on this one are gone.
        manager = null;
    }
}
