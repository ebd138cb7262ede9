/*
 * Runs the account screen. It fills in phone, nickname, avatar, certification status, version and
 * language from preferences and the shared user bean, then asks the server for the IM user record
 * to get the displayed id and enable the QR code row. Changing the avatar is a chain: album pick
 * (request 101), then compression on an IO thread, then preview and UploadImage on the UI thread,
 * then the uploadOneFile call, then submitAvatar posting the returned URL. Logging out goes
 * OutDialaog, then dropOut, which clears local state only when the server answers code 0. Child
 * screens report success with result code 1000.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.UploadBean;
import com.quadetix.xj.dialog.TextDialog;
import com.quadetix.xj.eventBus.NewLoginEvent;
import com.quadetix.xj.imHelper.activity.ImGroupCodeActivity;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.MeFragment;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideEngine;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.LangUtils;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.SystemUtil;
import com.quadetix.xj.utils.ToastUtils;

import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_phone, tv_account;
    /**
     * Stays null until searchFriendUUid gets data. While it is null, the QR code row does nothing.
     */
    private ImUserInfoBean imBean;

    /**
     * The logout confirmation. OutDialaog replaces it each time it runs.
     */
    private TextDialog dialog;
    private LinearLayout llAvatar, llInvitation;
    private ImageFilterView ivAvatar;
    private TextView tvWLId;


    /**
     * Starts the screen with no extras and expects no result.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_account);
        adaptVirtualBar();
        // Must run before initEvent. initEvent and searchFriendUUid read only the static
        // MeFragment.userBean, so skipping this leaves them with whatever bean was there before.
        MeFragment.userBean = DataUtils.userBean;
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.account);
        llAvatar = findViewById(R.id.ll_avatar);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvWLId = findViewById(R.id.tv_wl_id);
        tv_phone = findViewById(R.id.tv_phone);
        tv_account = findViewById(R.id.tv_account);
        tv_phone.setText(SpUtil.getInstance().getStringValue("phone"));

        // If there is no bean or no nickname, the layout's default text stays.
        if (MeFragment.userBean != null && !TextUtils.isEmpty(MeFragment.userBean.getNickname()))
            tv_account.setText(MeFragment.userBean.getNickname());
        findViewById(R.id.ll_update).setOnClickListener(this);
        TextView tv_pwd_desc = findViewById(R.id.tv_pwd_desc);
        tv_pwd_desc.setText(getString(R.string.account_upload_transaction));
        findViewById(R.id.ll_transaction).setOnClickListener(this);
        findViewById(R.id.ll_certification).setOnClickListener(this);

        findViewById(R.id.loginOut).setOnClickListener(this);

        TextView tv_idenity_status = findViewById(R.id.tv_idenity_status);
        if (SpUtil.getInstance().getBooleanValue("realPerson"))
            tv_idenity_status.setText(R.string.tip_yirenzheng);
        else tv_idenity_status.setText(R.string.tip_weirenzheng);

        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setText(SystemUtil.getVersionName());

        findViewById(R.id.ll_nickname).setOnClickListener(this);
        findViewById(R.id.ll_lang).setOnClickListener(this);
        TextView tv_lang = findViewById(R.id.tv_lang);
        llInvitation = findViewById(R.id.ll_invitation);
        llInvitation.setOnClickListener(this);

        // With no avatar, this bare scheme string is what gets loaded. The placeholder and error
        // drawables keep the default icon showing.
        String avatar = "http://";
        if (MeFragment.userBean != null && !TextUtils.isEmpty(MeFragment.userBean.getAvatar())) {
            avatar = MeFragment.userBean.getAvatar();
        }
        Glide.with(this).load(avatar).placeholder(R.mipmap.icon_me_default).error(R.mipmap.icon_me_default).into(ivAvatar);
        llAvatar.setOnClickListener(this);
        tvWLId.setOnClickListener(this);
        findViewById(R.id.ll_qr_code).setOnClickListener(this);
        // A non-empty superiorId means an invitation is already bound, so the invitation row is
        // locked.
        if (MeFragment.userBean != null && !TextUtils.isEmpty(MeFragment.userBean.superiorId))
            setInvitationState(false);
        // Runs once per onCreate and returns at once when there is no user bean.
        searchFriendUUid();

        // Locale.SIMPLIFIED_CHINESE.getLanguage() is "zh". Any other app language is labeled
        // English.
        if (LangUtils.getAppLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            tv_lang.setText("中文");
        } else {
            tv_lang.setText("English");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                // The picked photo comes back in onActivityResult under request code 101.
                EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                        .start(101);
                break;
            case R.id.ll_invitation:
                // InvitationCodeActivity answers with result code 1000 when binding succeeds.
                startActivityForResult(new Intent(this, InvitationCodeActivity.class), 1000);
                break;
            case R.id.ll_update:
                VerificationUpdateActivity.openActivity(this, 1);
                break;
            case R.id.ll_transaction:
                VerificationUpdateActivity.openActivity(this, 2);
                break;
            case R.id.ll_certification:
                CommitIdentityActivity.openActivity(this);
                break;
            case R.id.loginOut:
                OutDialaog();
                break;
            case R.id.ll_nickname:
                // Passes the current nickname in. A new nickname comes back under request 1001
                // with result code 1000.
                startActivityForResult(new Intent(this, NicknameModifyActivity.class)
                        .putExtra("nickname", tv_account.getText().toString().trim()), 1001);
                break;
            case R.id.ll_lang:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.tv_wl_id:
                copyText(tvWLId.getText().toString().trim());
                break;
            case R.id.ll_qr_code: // 显示二维码
                // Ignored until searchFriendUUid has stored imBean.
                if (imBean != null)
                    startActivity(new Intent(this, ImGroupCodeActivity.class)
                            .putExtra(ImGroupCodeActivity.DATA_INFO, imBean)
                            .putExtra(ImGroupCodeActivity.CODE_TYPE, ImGroupCodeActivity.CODE_PRIVATE));
                break;
        }
    }

    /**
     * Puts the text on the clipboard as plain text with the label "wlid", then shows a toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("wlid", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(R.string.success_copy);
    }

    /**
     * Only the false case does anything: it shows the bound label and disables the row so it can't
     * be opened again. Passing true leaves the row unchanged.
     */
    private void setInvitationState(boolean isInvitation) {
        if (!isInvitation) {
            ((TextView) findViewById(R.id.tv_invitation_status))
                    .setText(R.string.tip_yibangding);
            llInvitation.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The children use result code 1000, not RESULT_OK, to report success.
        if (requestCode == 1000 && resultCode == 1000) {
            setInvitationState(false);
        }

        if (requestCode == 1001 && resultCode == 1000) {
            String nickname = data.getStringExtra("nickname");
            tv_account.setText(nickname);

        }

        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Reads the EasyPhotos result list. Only the first photo is used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

            if (resultPhotos.get(0).uri != null) {
                String path = resultPhotos.get(0).path;

                // An empty path shows a toast and stops before any compression or upload.
                if (path.isEmpty()) {
                    ToastUtils.showCenter(getString(R.string.capture1));
                    return;
                }

                // Compresses to at most 720 wide and 1280 high in ARGB_8888, on an IO thread.
                Compress.with(this, new File(path))
                        .strategy(Strategies.compressor())
                        .setConfig(Bitmap.Config.ARGB_8888)
                        .setMaxHeight(1280)
                        .setMaxWidth(720)
                        .setScaleMode(2)
                        .asFlowable()
                        .subscribeOn(Schedulers.io())
                        .subscribe(file -> {
                            // Glide's into() and the loading view in UploadImage touch views, so
                            // both go back to the UI thread. The preview is shown before the
                            // upload has finished.
                            runOnUiThread(() -> {
                                Glide.with(this).load(file).into(ivAvatar);
                                UploadImage(file);
                            });

                        }, throwable -> {
                            throwable.printStackTrace();
                            // Compression failure only shows a toast. Nothing is uploaded.
                            runOnUiThread(() -> ToastUtils.showCenter(getString(R.string.failure_upload)));
                        });
            }
        }
    }

    /**
     * Dismisses any earlier dialog first, so only one confirmation is ever open.
     */
    private void OutDialaog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new TextDialog(this);
        dialog.tv_desc.setText(R.string.tip_shifoutuichu);
        // tv_login carries the "no" text and just closes the dialog. tv_esc carries "yes", closes
        // it and logs out.
        dialog.tv_login.setText(R.string.fou);
        dialog.tv_esc.setText(R.string.tip_shi);
        dialog.tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.tv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dropOut();
            }
        });
        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    /**
     * 退出登录
     */
    private void dropOut() {
        ApiManager.getInstence().getDailyService().loginOut(Api.getLoginRearHead()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body is handed to ErrorUtils and local state is left as is.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String string = new String(response.body().bytes());
                    CodeBean codeBean = GsonUtil.GsonToBean(string, CodeBean.class);

                    // Only code 0 logs out locally, in this order: post NewLoginEvent(false), log
                    // out of RongIM, clear preferences. MainActivity opens only if the clear
                    // succeeds. Other codes do nothing.
                    if (codeBean.getCode() == 0) {
                        EventBus.getDefault().post(new NewLoginEvent(false));
                        RongIM.getInstance().logout();
                        if (SpUtil.getInstance().clear()) {
                            MainActivity.openActivity(AccountActivity.this, 0);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showCenter(getString(R.string.tip_tuichushibai));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showCenter(getString(R.string.tip_tuichushibai));
            }
        });
    }

    /**
     * 搜索用户信息 获取用法旺链id
     */
    private void searchFriendUUid() {
        // With no user there is no request and no spinner.
        if (MeFragment.userBean == null) return;
        showLoading(true);

        // Relative path built from the user id, for example "im/user/42" for id 42.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/user/" + MeFragment.userBean.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);

                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return;
                }
                try {
                    String string = new String(response.body().bytes());
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson fills data as ImUserInfoBean
                    // and not as a map.
                    WrapperBean<ImUserInfoBean> wrapperBean = gson.fromJson(string, new TypeToken<WrapperBean<ImUserInfoBean>>() {
                    }.getType());
                    // Only code 1 counts as an error here. Any other code goes on to use data.
                    if (wrapperBean.code == 1) {
                        ToastUtils.show(wrapperBean.msg);
                        return;
                    }

                    imBean = wrapperBean.data;
                    // If data is null, imBean stays null, so the QR row keeps ignoring clicks and
                    // the id text is unchanged.
                    if (imBean == null) return;
                    // An empty chatId shows as blank text.
                    tvWLId.setText(TextUtils.isEmpty(imBean.chatId)?"":imBean.chatId);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * 上传头像
     */
    private void UploadImage(File file) {
        // The loading view opened here is closed by every failure path below. On success,
        // submitAvatar's response closes it.
        showLoading(true);
        ToastUtils.showCenter(getResources().getString(R.string.upload));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg/png"), file);
        // Sends the compressed file as a multipart part named "file", keeping the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiManager.getInstence().getDailyService().uploadOneFile(Api.getLoginRearHead(), part).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body closes the loading view and hands the response to ErrorUtils.
                if (response.body() == null) {
                    dismissLoading();
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String string = new String(response.body().bytes());
                    UploadBean uploadBean = GsonUtil.GsonToBean(string, UploadBean.class);
                    int code = uploadBean.getCode();
                    if (code == 0) {
                        // Passes the uploaded URL on to submitAvatar, leaving the loading view
                        // open until that request answers.
                        runOnUiThread(() -> submitAvatar(uploadBean.getData().getUrl()));
                    } else {
                        // A non-zero code closes the loading view and shows the upload-failed
                        // toast.
                        dismissLoading();
                        ToastUtils.showCenter(getResources().getString(R.string.failure_upload));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                ToastUtils.showCenter(getResources().getString(R.string.failure_upload));
            }
        });
    }


    /**
     * 提交头像到服务器
     */
    private void submitAvatar(String avatar) {
        // Builds the JSON body {"portrait": url} for the profile update.
        HashMap map = new HashMap<>();
        map.put("portrait", avatar);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);

        // Posts the JSON body to a relative path with the user's Authorization value.
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/user/portrait", body).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);

                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return;
                }
                try {
                    String string = new String(response.body().bytes());

                    Gson gson = new Gson();
                    WrapperBean<String> wrapperBean = gson.fromJson(string, new TypeToken<WrapperBean<String>>() {
                    }.getType());

                    // A non-zero code shows the server's msg, and no result is set.
                    if (wrapperBean.code != 0) {
                        ToastUtils.showLocCenter(wrapperBean.msg);
                        return;
                    }
                    // Result 1000 tells the caller that the avatar changed. The activity is not
                    // finished here.
                    setResult(1000);
                    ToastUtils.showLocCenter(getString(R.string.tip_31));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure only closes the loading view, with no message.
                dismissLoading();
            }
        });
    }


}
