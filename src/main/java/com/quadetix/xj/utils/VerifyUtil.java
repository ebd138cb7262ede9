/*
 * Gates user actions behind account setup checks and shows guide dialogs that send the user to
 * finish a missing step. Local checks read cached flags from SpUtil and AppConfig, while
 * getSecPwdStatus and getSmZfStatus ask the checkUserSet endpoint and map its integer code to a
 * dialog through judgeShowDialog or shiMingZhiFuMiMa. Each dialog is a NoticeDialogFragment whose
 * OK button opens the screen for that step. Results reach callers through the VerifyListener and
 * CheckUserSet callbacks, where -1 marks a failed request.
 */
package com.quadetix.xj.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.application.ValKey;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.CommitIdentityActivity;
import com.quadetix.xj.ui.activity.InvitationCodeActivity;
import com.quadetix.xj.ui.activity.VerificationUpdateActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyUtil {

    /**
     * Reports through listener whether both a password and real-name status are in place, and
     * shows the guide for the first missing one. A cached realPerson flag skips the network;
     * otherwise RealNameUtil answers asynchronously. Every path past the guards dismisses the
     * loading indicator before calling the listener once, but the two guard returns call neither,
     * so a caller waiting on the listener gets no answer there.
     */
    public static void hasVerify(Activity mContext,
                                 FragmentManager fragmentManager,
                                 VerifyUtil.VerifyListener listener) {
        // Only a BaseActivity has the showLoading and dismissLoading calls used below.
        if (!(mContext instanceof BaseActivity)) return;
        // Stops early when the Activity is finishing or destroyed, since the dialogs below need a
        // live host.
        if (mContext.isFinishing() || mContext.isDestroyed()) return;
        BaseActivity mActivity = (BaseActivity) mContext;
        mActivity.showLoading(true);
        if (AppConfig.getInstance().hasPwd()) {
            if (!SpUtil.getInstance().getBooleanValue("realPerson", false)) {
                RealNameUtil.getRealNameStatus(response -> {
                    if (response.hasReal) {
                        mActivity.dismissLoading();
                        listener.onResult(true);
                    } else {
                        mActivity.dismissLoading();
                        listener.onResult(false);
                        // An empty msg makes showRealNameGuideDialog fall back to R.string.qxsmrz;
                        // the listener hears false before the dialog appears.
                        showRealNameGuideDialog(mContext, fragmentManager, "");
                    }
                });
            } else {
                mActivity.dismissLoading();
                listener.onResult(true);
            }
        } else {
            mActivity.dismissLoading();
            listener.onResult(false);
            // With no password the password guide is shown and real-name status is never checked.
            showSecPwdGuideDialog(mContext, fragmentManager);
        }
    }

    //获取验证状态
    public static void getSecPwdStatus(Activity mContext, FragmentManager fragmentManager, VerifyUtil.CheckUserSet checkUserSet) {
        // Requests checkUserSet and passes the server code first to judgeShowDialog and then to
        // checkUserSet; for example code 3 opens the password guide and then reports 3. A missing
        // body, an unreadable body, JSON without an integer code, or a network failure all report
        // -1 and show no dialog.
        ApiManager.getInstence()
                .getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/user/checkUserSet")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            checkUserSet.onResult(-1);
                            return;
                        }
                        try {
                            String data = new String(response.body().bytes());
                            JSONObject jsonObject = new JSONObject(data);
                            int h = jsonObject.getInt("code");
                            System.out.println("woo.lincode " + h);

                            // The empty msg gives the default real-name text for code 2, so the
                            // server's msg is not used here; code 4 also opens the invitation
                            // guide.
                            VerifyUtil.judgeShowDialog(h, mContext, fragmentManager, "");
                            checkUserSet.onResult(h);

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            checkUserSet.onResult(-1);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        checkUserSet.onResult(-1);
                    }
                });
    }

    //获取验证状态
    public static void getSmZfStatus(Activity mContext, FragmentManager fragmentManager, VerifyUtil.CheckUserSet checkUserSet) {
        // Same request as getSecPwdStatus, but it also reads msg and uses shiMingZhiFuMiMa, which
        // has no code 4 case. A response that has code but no msg key throws JSONException and
        // reports -1.
        ApiManager.getInstence()
                .getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/user/checkUserSet")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            checkUserSet.onResult(-1);
                            return;
                        }
                        try {
                            String responseBody = new String(response.body().bytes());
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int h = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // A null fragmentManager lets callers get the code without any dialog;
                            // a non-empty server msg replaces the default real-name text.
                            if (fragmentManager != null) {
                                VerifyUtil.shiMingZhiFuMiMa(h, mContext, fragmentManager, msg);
                            }
                            checkUserSet.onResult(h);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            checkUserSet.onResult(-1);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        checkUserSet.onResult(-1);
                    }
                });
    }


    /**
     * 判断是否需要设置安全密码（资产密码）
     *
     * @return true 显示提示框， false 符合条件
     */
    public static boolean judgeSecPwd(Activity mActivity, FragmentManager fragmentManager) {
        // Both conditions are needed, so a logged-out user gets false and no dialog. The return
        // sense is the opposite of JudgeShowRealNameDialog, where true means the check passed.
        if (!SpUtil.getInstance().getBooleanValue(ValKey.KEY_EXIST_SECPWD) && AppConfig.getInstance().isLogin()) {
            NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(mActivity.getString(R.string.tip2), mActivity.getString(R.string.qxszmm));
            dialogFragment.setOnOkListener(() -> VerificationUpdateActivity.openActivity(mActivity, 2));
            dialogFragment.show(fragmentManager, "notice");
            return true;
        }
        return false;
    }

    /**
     * Shows the password guide with no condition; OK opens VerificationUpdateActivity with
     * argument 2, the same as judgeSecPwd.
     */
    public static void showSecPwdGuideDialog(Activity mActivity, FragmentManager fragmentManager) {
        NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(mActivity.getString(R.string.tip2), mActivity.getString(R.string.qxszmm));
        dialogFragment.setOnOkListener(() -> VerificationUpdateActivity.openActivity(mActivity, 2));
        dialogFragment.show(fragmentManager, "notice");
    }

    /**
     * Returns true with no dialog when the cached realPerson flag is set; otherwise shows the
     * real-name guide with msg and returns false. Only the local flag is read, whereas hasVerify
     * falls back to RealNameUtil.
     */
    public static boolean JudgeShowRealNameDialog(Activity context, FragmentManager fragmentManager, String msg) {
        if (SpUtil.getInstance().getBooleanValue("realPerson", false)) {
            return true;
        }
        showRealNameGuideDialog(context, fragmentManager, msg);
        return false;
    }

    public static void showRealNameGuideDialog(Activity mActivity, FragmentManager fragmentManager, String msg) {
        // TextUtils.isEmpty treats null and an empty msg alike, so either gives R.string.qxsmrz as
        // the message.
        NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(mActivity.getString(R.string.tip2), TextUtils.isEmpty(msg) ? mActivity.getString(R.string.qxsmrz) : msg);
        dialogFragment.setOnOkListener(() -> CommitIdentityActivity.openActivity(mActivity));
        dialogFragment.show(fragmentManager, "realName");
    }

    public static void showInvitationGuideDialog(Activity mActivity, FragmentManager fragmentManager) {
        NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(mActivity.getString(R.string.tip2), mActivity.getString(R.string.qszyqm));
        dialogFragment.setOnOkListener(() -> {
            Intent intent = new Intent(mActivity, InvitationCodeActivity.class);
            mActivity.startActivity(intent);
        });
        // Uses the same "realName" tag as the real-name guide, so a lookup by that tag cannot tell
        // the two apart.
        dialogFragment.show(fragmentManager, "realName");
    }

    /**
     * 判断应显示的弹窗
     *
     * @param code 值为 2 or 3 or 4 显示对应弹窗
     */
    public static void judgeShowDialog(int code, Activity mActivity, FragmentManager fragmentManager, String msg) {
        // Any other code, including 0 and the -1 failure value, shows nothing.
        if (code == 2) {
            showRealNameGuideDialog(mActivity, fragmentManager, msg);
        } else if (code == 3) {
            showSecPwdGuideDialog(mActivity, fragmentManager);
        } else if (code == 4) {
            showInvitationGuideDialog(mActivity, fragmentManager);
        }
    }

    /**
     * Like judgeShowDialog but without the code 4 invitation case.
     */
    public static void shiMingZhiFuMiMa(int code, Activity mActivity, FragmentManager fragmentManager, String msg) {
        if (code == 2) {
            showRealNameGuideDialog(mActivity, fragmentManager, msg);
        } else if (code == 3) {
            showSecPwdGuideDialog(mActivity, fragmentManager);
        }
    }


    /**
     * True exactly for the codes that shiMingZhiFuMiMa turns into a dialog, so callers can tell
     * whether a guide would be shown.
     */
    public static boolean showGuideDialog(int code) {
        return code == 2 || code == 3;
    }

    /**
     * Receives true when the password and real-name checks pass, false otherwise.
     */
    public interface VerifyListener {
        void onResult(boolean b);
    }

    /**
     * Receives the server code from checkUserSet, or -1 when the request or parsing failed.
     */
    public interface CheckUserSet {
        void onResult(int code);
    }
}
