/*
 * Shows the user's invite material: a download link, a QR code drawn from that link, the invite
 * code, and a rules page loaded into an embedded WebFragment. All of it is filled from one request
 * made in onCreate. initEvent binds the views and wires copying of the code and saving of the code
 * area to the gallery by long press, and onCreate wires copying of the link. inviteCode is set
 * only when a successful response arrives, so copying the code before then does nothing.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.InviteData;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.WebFragment;
import com.quadetix.xj.utils.ClipboardUtils;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.QrCodeUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请好友页面
 */
public class InviteActivity extends BaseActivity {

    private TextView tv_url;
    private TextView invite_code;
    private ImageView iv_code;
    /**
     * Taken from the response's username field, and empty until then; the copy handler checks for
     * that.
     */
    private String inviteCode;
    /**
     * Receives the rules URL from the response.
     */
    private WebFragment web;
    private LinearLayoutCompat llCode;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_invite);
        adaptVirtualBar();
        findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed link text, which is empty until the response fills tv_url.
                ClipboardUtils.copyText(InviteActivity.this, tv_url.getText().toString().trim());
            }
        });
        // initEvent binds tv_url and the other views that the response callback writes to, so it
        // must run before queryData.
        initEvent();
        queryData();
    }

    private void queryData() {
        getInviteInfo();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.invite_hy);

        llCode = (LinearLayoutCompat) findViewById(R.id.ll_code);
        iv_code = findViewById(R.id.iv_code);
        tv_url = findViewById(R.id.tv_url);
        invite_code = findViewById(R.id.tv_invite_code);

        // Looked up in the fragment manager by its layout id rather than created here.
        web = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_web);

        //复制邀请码
        findViewById(R.id.ll_copy).setOnClickListener(v -> {
            // Nothing is copied until a successful response has supplied the code.
            if (TextUtils.isEmpty(inviteCode)) return;
            ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(inviteCode);
            ToastUtils.show(getString(R.string.tip_6));
        });

        iv_code.setOnLongClickListener(v -> {
            // The drawing cache captures the whole code area, not only the QR image, and is
            // switched off again after saving.
            llCode.setDrawingCacheEnabled(true);
            // Empty strings are passed as the image's title and description.
            boolean saved = saveImage(this, llCode.getDrawingCache(), "", "");
            llCode.setDrawingCacheEnabled(false);
            // The toast shows only when the image was actually inserted into the gallery.
            if (saved) {
                ToastUtils.showLocCenter(R.string.tip_20);
            }
            return true;
        });
    }

    /**
     * 保存bitmap到系统相册
     */
    public static void saveImageToSystemPhoto(final Activity context, Bitmap bitmap, String bitName, String child_path) {
        // Discards the success flag that saveImage returns.
        saveImage(context, bitmap, bitName, child_path);
    }

    /**
     * Returns true only when MediaStore returns a URI for the inserted image. A null URI or any
     * exception gives false.
     */
    private static boolean saveImage(final Activity context, Bitmap bitmap, String bitName, String child_path) {
        try {

            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, bitName, child_path) != null;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Fetches the invite data. Code 0 fills the link, QR code, invite code and rules page; any
     * other code shows the server message as a toast.
     */
    private void getInviteInfo() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/popularize").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String pic = new String(response.body().bytes());
                    InviteData inviteData = GsonUtil.GsonToBean(pic, InviteData.class);
                    if (inviteData.code == 0) {
                        tv_url.setText(inviteData.getData().getDownurl());
                        // The QR code is 150dp square, converted to pixels for this screen's
                        // density.
                        iv_code.setImageBitmap(QrCodeUtil.createQRImage(inviteData.getData().getDownurl(), DisplayUtil.dip2px(InviteActivity.this, 150), DisplayUtil.dip2px(InviteActivity.this, 150), null));
                        inviteCode = inviteData.getData().getUsername();
                        // The label is the invite_code string resource followed directly by the
                        // username.
                        invite_code.setText(getString(R.string.invite_code) + inviteData.getData().getUsername());

                        web.loadUrl(inviteData.getData().getRule());
                    } else {
                        ToastUtils.showCenter(inviteData.msg);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
