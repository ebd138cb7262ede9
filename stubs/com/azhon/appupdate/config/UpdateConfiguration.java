// Stand-in for com.azhon.appupdate.config.UpdateConfiguration of AppUpdate 3.x (com.azhon:appupdate), which is not
// served. Holds the update dialog and download options that the download manager reads.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {

    private boolean enableLog;
    private boolean jumpInstallPage = true;
    private int dialogImage = -1;
    private int dialogButtonColor = -1;
    private int dialogProgressBarColor = -1;
    private int dialogButtonTextColor = -1;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private boolean forcedUpgrade;
    private OnButtonClickListener buttonClickListener;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setDialogImage(int dialogImage) {
        this.dialogImage = dialogImage;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }

    public UpdateConfiguration setDialogProgressBarColor(int dialogProgressBarColor) {
        this.dialogProgressBarColor = dialogProgressBarColor;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public int getDialogImage() {
        return dialogImage;
    }

    public int getDialogButtonColor() {
        return dialogButtonColor;
    }

    public int getDialogProgressBarColor() {
        return dialogProgressBarColor;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
