/*
 * Shows an invitation poster and lets the user save it as an image. The Data passed through the
 * Intent supplies the URL drawn as a QR code and the code shown as the UID, and the header image
 * is chosen by the app language. A long press on the root layout opens a confirmation dialog.
 * Confirming it requests permission to write to storage, then takes a screenshot and reports
 * success or failure in a toast.
 */
package com.quadetix.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.InviteFriendBean;
import com.quadetix.xj.dialog.TextDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.QrCodeUtil;
import com.quadetix.xj.utils.ScreenShotUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class PostersActivity extends BaseActivity implements View.OnLongClickListener {
    
    private ConstraintLayout clRoot;
    private ImageFilterView ifv_qrcode;
    private TextView tv_uid;
    /**
     * Read from the "data" extra in initEvent and used there right away, so the screen must be
     * started through openActivity with non-null data.
     */
    InviteFriendBean.Data mData;

    public static void openActivity(Activity activity, InviteFriendBean.Data data) {
        Intent intent = new Intent(activity, PostersActivity.class);
        // Stored as a Serializable extra, which initEvent reads back with getSerializableExtra
        // under the same key.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_posters);
        adaptVirtualBar();
        initEvent();

    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText("");

        Intent intent = getIntent();

        if (intent != null) {
            mData = (InviteFriendBean.Data) intent.getSerializableExtra("data");
        }
      
        clRoot = findViewById(R.id.cl_root);
        clRoot.setOnLongClickListener(this);
        ImageFilterView ifv = findViewById(R.id.ifv);
        // The English header is used when Api.lang equals Api.en; any other language gets the
        // default header.
        if (Api.lang.equals(Api.en)) {
            ifv.setImageResource(R.drawable.icon_posters_header_en);
        } else {
            ifv.setImageResource(R.drawable.icon_posters_header);
        }
        ifv_qrcode = findViewById(R.id.ifv_qrcode);

        // The QR code is generated at 186 dp on each side, converted to pixels for the current
        // screen.
        ifv_qrcode.setImageBitmap(QrCodeUtil.createQRImage(mData.getUrl(),
                DisplayUtil.dip2px(this, 186), DisplayUtil.dip2px(this, 186), null));

        tv_uid = findViewById(R.id.tv_uid);
        tv_uid.setText("UID：" + mData.getCode());


    }

    /**
     * Kept so that a second long press first dismisses the dialog already open.
     */
    private TextDialog dialog;

    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()) {
            case R.id.cl_root:
                OutDialaog();
                break;

        }

        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }

    /**
     * Any earlier dialog is dismissed and replaced. tv_login, given the fou text, only closes the
     * dialog; tv_esc, given the tip_shi text, closes it and then starts the permission request.
     */
    private void OutDialaog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new TextDialog(this);
        dialog.tv_desc.setText(R.string.xj_jietu);
        dialog.tv_login.setText(R.string.fou);
        dialog.tv_esc.setText(R.string.tip_shi);

        dialog.tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.tv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getPermission();
            }
        });

        // Showing a dialog while the activity is finishing can throw, so in that case the dialog
        // is built but not shown.
        if (isFinishing()) return;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void getPermission() {

        String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // Asks for WRITE_EXTERNAL_STORAGE, with qx_10 as the message shown when it is denied.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setDeniedMessage(getString(R.string.qx_10))
                        .setPermissions(permission1)
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {

                         // shotBitmap reports with a boolean whether the screenshot was saved, and
                         // each outcome gets its own toast.
                         if (ScreenShotUtils.shotBitmap(PostersActivity.this)) {
                            ToastUtils.showCenter(getString(R.string.xj_jtcg));
                        } else {
                            ToastUtils.showCenter(getString(R.string.xj_jtsb));
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        System.out.println(permissions.toString());

                        // Adds the xj_xrts text for each denied storage permission and then
                        // appends xj_qxjj. If nothing in the list matches, only xj_qxjj is shown.
                        String s = "";
                        for (String permission : permissions) {
                            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                s += getString(R.string.xj_xrts);
                            }
                        }
                        ToastUtils.showCenter(s + getString(R.string.xj_qxjj));
                    }
                });
    }
}
