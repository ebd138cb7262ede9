/*
 * Runs the recharge screen for one coin type: the recharge info (QR code, link, link names,
 * minimum amount, CNY rate) arrives through ChargeVM's coinRechargeBeanMLD, the user types an
 * amount, uploads a proof image through UploadImgVm and submits. Submitting takes two steps:
 * submitTransaction validates and calls beforeCharge, then the beforePayMLD observer either shows
 * a notice dialog whose continue action commits, or commits at once, and payedMLD reports the
 * outcome. Observers write the uploaded image URL into filePath and the minimum into
 * minChargeCount, and submitTransaction reads both. Saving the QR image and picking a proof image
 * first ask for permissions, and onRequestPermissionsResult resumes the right action by request
 * code.
 */
package com.quadetix.xj.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.decoration.GridSpaceItemDecoration;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CoinRechargeBean;
import com.quadetix.xj.bean.RechargeBodyBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.UploadBean;
import com.quadetix.xj.dialog.RechargeNoticeDialog;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.ImageUtils;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.vm.ChargeVM;
import com.quadetix.xj.vm.UploadImgVm;
import com.moos.library.Utils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ChargeCoinActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds CoinType.value(); initData hands the stored string to CoinType.valueOf, so it must be
     * a value that valueOf accepts.
     */
    public static final String INTENT_KEY_COINTYPE = "INTENT_KEY_COINTYPE";
    /**
     * Request code given to the picture selector; onActivityResult does not check it and treats
     * any RESULT_OK result as a picked image.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static void openActivity(Context context, CoinType coinType) {
        Intent intent = new Intent(context, ChargeCoinActivity.class);
        intent.putExtra(INTENT_KEY_COINTYPE, coinType.value());
        context.startActivity(intent);
    }

    private EditText chargeCountEdit;
    private TextView remarkEdit;
    private TextView linkText, cnyText, coinTypeText;
    private ImageView qrcodeImg, certificateImg;
    private RecyclerView linkListView;
    private TextView coinTypeTv;
    private ChargeVM chargeVM;
    private String coinType;
    private CoinRechargeBean coinRechargeBean;
    /**
     * Reuses the grid adapter from WithdrawCoinActivity; its checkedBean holds the selected link
     * name, set to the first name when the recharge info arrives.
     */
    private WithdrawCoinActivity.GridAdapter gridAdapter;
    private UploadImgVm uploadImgVM;
    /**
     * URL returned by the upload service, not a local path; it stays empty until an upload
     * succeeds, and submitTransaction refuses to submit without it.
     */
    private String filePath;
    /**
     * Stays 0 until the recharge info arrives, so before that any entered amount passes the
     * minimum check.
     */
    private double minChargeCount;
    /**
     * Distinguishes the save-image permission request from the picker's request code 255 in
     * onRequestPermissionsResult.
     */
    private int PERMISSION_REQUEST_CODE_SAVE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_coin);
        coinTypeTv = findViewById(R.id.coinTypeTv);
        linkText = findViewById(R.id.linkText);
        chargeCountEdit = findViewById(R.id.chargeCountEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        cnyText = findViewById(R.id.cnyText);
        coinTypeText = findViewById(R.id.coinTypeText);
        linkListView = findViewById(R.id.linkListView);
        qrcodeImg = findViewById(R.id.qrcodeImg);
        certificateImg = findViewById(R.id.certificateImg);

        findViewById(R.id.copyLinkBtn).setOnClickListener(this);
        findViewById(R.id.saveImgBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        certificateImg.setOnClickListener(this);
        initData();
    }

    private void initData() {
        chargeVM = new ViewModelProvider(this).get(ChargeVM.class);
        uploadImgVM = new ViewModelProvider(this).get(UploadImgVm.class);
        coinType = getIntent().getStringExtra(INTENT_KEY_COINTYPE);
        coinTypeTv.setText(getString(R.string.charge8) + coinType);
        coinTypeText.setText(coinType);
        // Four-column grid of link names with 10dp spacing both ways.
        linkListView.setLayoutManager(new GridLayoutManager(this, 4));
        linkListView.addItemDecoration(new GridSpaceItemDecoration(4, Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
        gridAdapter = new WithdrawCoinActivity.GridAdapter();
        linkListView.setAdapter(gridAdapter);

        // The request is rebuilt from the current fields rather than reusing the one built in
        // submitTransaction, so edits made while the check runs are what gets committed.
        chargeVM.beforePayMLD.observe(this, new Observer<ResponseBean<Boolean>>() {
            @Override
            public void onChanged(ResponseBean<Boolean> resp) {
                if (resp == null) {
                    return;
                }
                RechargeBodyBean bean = new RechargeBodyBean();
                bean.linkName = gridAdapter.checkedBean;
                bean.setAmount(chargeCountEdit.getText().toString());
                bean.setPhotos(filePath);
                bean.setRemark(remarkEdit.getText().toString());
                bean.setType(CoinType.valueOf(coinType));
                // Code 0 with data true shows the notice dialog first; code 0 with false commits
                // at once under a loading indicator; any other code shows the server message.
                if (resp.getCode() == 0) {
                    if (resp.getData()) {
                        dismissLoading();
                        RechargeNoticeDialog rechargeNoticeDialog = new RechargeNoticeDialog(ChargeCoinActivity.this);
                        // The continue action commits without showing the loading indicator again,
                        // since it was dismissed before the dialog opened.
                        rechargeNoticeDialog.iClickGoOn = () -> {
                            chargeVM.commit(bean);
                        };
                        rechargeNoticeDialog.show();
                    } else {
                        showLoading(true);
                        chargeVM.commit(bean);
                    }
                } else {
                    dismissLoading();
                    ToastUtils.showCenter(resp.msg);
                }
            }
        });

        chargeVM.payedMLD.observe(this, new Observer<CodeBean>() {
            @Override
            public void onChanged(CodeBean resp) {
                // Dismissed before the null check so every outcome clears the loading indicator
                // shown before the commit.
                dismissLoading();
                if (resp == null) {
                    return;
                }
                if (resp.getCode() == 0) {
                    finish();
                    ToastUtils.showLocCenter(resp.getMsg());
                } else if (VerifyUtil.showGuideDialog(resp.getCode())){
                    VerifyUtil.judgeShowDialog(resp.getCode(), ChargeCoinActivity.this, getSupportFragmentManager(), resp.getMsg());
                }else {
                    ToastUtils.showCenter(resp.getMsg());
                }
            }
        });

        chargeVM.coinRechargeBeanMLD.observe(this, new Observer<CoinRechargeBean>() {
            @Override
            public void onChanged(CoinRechargeBean bean) {
                if (bean == null) {
                    return;
                }
                coinRechargeBean = bean;
                StringBuilder sb = new StringBuilder();
                // Joins link names with a full-width comma and drops the trailing one, e.g.
                // ["A","B"] gives "A，B", which is inserted into the instructions text.
                if (bean.linkName != null && !bean.linkName.isEmpty()) {
                    gridAdapter.checkedBean = bean.linkName.get(0);
                    for (String name : bean.linkName) {
                        sb.append(name).append("，");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                }
                gridAdapter.addData(bean.linkName);
                GlideUtils.getInstance().loadImage(ChargeCoinActivity.this, bean.code, qrcodeImg);
                linkText.setText(bean.url);
                chargeCountEdit.setHint(getString(R.string.charge9) + bean.minMoney);
                // minMoney must be numeric text; Double.parseDouble throws otherwise.
                minChargeCount = Double.parseDouble(bean.minMoney);
                ((TextView) findViewById(R.id.illustrateText)).setText(getString(R.string.charge_tip1) + sb.toString() + getString(R.string.charge_tip2) + getString(R.string.charge_tip3)
                        + getString(R.string.charge_tip4) + bean.minMoney + coinType + getString(R.string.charge_tip5) + getString(R.string.charge_tip6) + getString(R.string.charge_tip7));
            }
        });

        uploadImgVM.uploadBeanMLD.observe(this, new Observer<UploadBean.DataBean>() {
            @Override
            public void onChanged(UploadBean.DataBean bean) {
                // A null result means the upload failed; filePath then keeps any earlier URL, and
                // loading is dismissed either way.
                if (bean == null) {
                    ToastUtils.showCenter(getString(R.string.charge2));
                } else {
                    filePath = bean.getUrl();
                    ToastUtils.showCenter(getString(R.string.charge3));
                }
                dismissLoading();
            }
        });

        chargeCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot gets a zero, e.g. ".5" becomes "0.5"; the insert fires
                // afterTextChanged again, but the first character is then '0', so it does not
                // repeat.
                if (s.length() > 0 && s.charAt(0) == '.') {
                    s.insert(0, "0");
                }
                setCny();
            }
        });
        // Results arrive through coinRechargeBeanMLD, observed above.
        chargeVM.getCoinRechargeInfo(CoinType.valueOf(coinType));
    }

    /**
     * Multiplies the amount by cnyRate with BigDecimal and shows four decimals, e.g. 12.5 × 7.1 =
     * 88.75 shows "88.7500 CNY"; a missing input or rate falls back to "0", and before the info
     * arrives the fixed zero text is shown.
     */
    private void setCny() {
        if (coinRechargeBean == null) {
            cnyText.setText("0.0000 CNY");
            return;
        }
        String input = chargeCountEdit.getText().toString();
        BigDecimal result = new BigDecimal(StringUtils.getString(input, "0"))
                .multiply(new BigDecimal(StringUtils.getString(coinRechargeBean.cnyRate, "0")));
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        cnyText.setText(decimalFormat.format(result) + " CNY");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copyLinkBtn) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the displayed link text, not bean.url directly, so it is whatever linkText
            // currently shows.
            ClipData clipData = ClipData.newPlainText("text", linkText.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showCenter(getString(R.string.tip_6));
        } else if (v.getId() == R.id.certificateImg) {
            upload();
        } else if (v.getId() == R.id.saveImgBtn) {
            checkSavePermission();
        } else if (v.getId() == R.id.submitBtn) {
            submitTransaction();
        }
    }

    /**
     * Needs both storage permissions; if granted the image is saved now, otherwise the request's
     * result resumes the save under PERMISSION_REQUEST_CODE_SAVE.
     */
    private void checkSavePermission() {
        String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasStoragePermission = PermissionCheckUtil.checkPermissions(this, permissions);
        if (hasStoragePermission) {
            saveQrImage();
        } else {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE_SAVE);
        }
    }

    private void saveQrImage() {
        // Captures what the ImageView currently draws, so the saved file is the displayed QR image
        // as rendered, not the source Glide loaded.
        qrcodeImg.setDrawingCacheEnabled(true);
        Bitmap b = qrcodeImg.getDrawingCache();
        // File name is the current time in milliseconds plus ".png", so repeated saves do not
        // overwrite each other.
        File file = GlideUtils.getInstance().getImageFile(this, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream outs = new FileOutputStream(file);
            boolean saved;
            try {
                // PNG is lossless, so the quality value 50 has no effect; the result tells whether
                // the bitmap was written.
                saved = b.compress(Bitmap.CompressFormat.PNG, 50, outs);
            } finally {
                // Closed in finally so the stream is released even if compress throws.
                outs.close();
            }
            // Added to the album only when compress reported success.
            if (saved) {
                GlideUtils.getInstance().saveToAlbum(this, file);
            }
        } catch (FileNotFoundException e)
      {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure: amount present, amount not below the
     * minimum, proof uploaded, remark filled. The pre-payment check runs first, and its observer
     * commits.
     */
    public void submitTransaction() {
        if (TextUtils.isEmpty(chargeCountEdit.getText())) {
            ToastUtils.showCenter(getString(R.string.charge10));
            return;
        }
        // The text is known to be non-empty here; e.g. a minimum of 100 and an amount of 99.9
        // shows the minimum and stops.
        if (minChargeCount > Double.parseDouble(chargeCountEdit.getText().toString())) {
            ToastUtils.showCenter(getString(R.string.charge9) + minChargeCount);
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showCenter(getString(R.string.charge6));
            return;
        }
        if (TextUtils.isEmpty(remarkEdit.getText())) {
            ToastUtils.showCenter(getString(R.string.charge7));
            return;
        }

        // This request goes only to the pre-check; the beforePayMLD observer builds the one that
        // is committed.
        RechargeBodyBean bean = new RechargeBodyBean();
        bean.linkName = gridAdapter.checkedBean;
        bean.setAmount(chargeCountEdit.getText().toString());
        bean.setPhotos(filePath);
        bean.setRemark(remarkEdit.getText().toString());
        bean.setType(CoinType.valueOf(coinType));
        showLoading(true);
        chargeVM.beforeCharge(bean);
    }

    /**
     * Picking needs storage and camera access; request code 255 is any code other than the save
     * one, so its result opens the picker.
     */
    private void upload() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        boolean hasStoragePermission = PermissionCheckUtil.checkPermissions(this, permissions);
        if (hasStoragePermission) {
            openPictureSelector();
        } else {
            requestPermissions(permissions, 255);
        }
    }

    private void uploadImage(List<LocalMedia> selectList) {
        // Only the first selection is used, and non-image MIME types are ignored.
        if (selectList == null || selectList.isEmpty()) return;
        LocalMedia media = selectList.get(0);
        if (!media.getMimeType().startsWith("image")) return;
        String uri = media.getPath();
        if (!uri.startsWith("content://") && !uri.startsWith("file://")) {
            uri = "file://" + uri;
        }
        String path;
        path = ImageUtils.getRealPathFromUri(this, Uri.parse(uri));
        // The resolved file is decoded for the preview and the same file is uploaded; loading
        // stays on until the uploadBeanMLD observer runs.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        certificateImg.setImageBitmap(bitmap);
        ToastUtils.showCenter(getResources().getString(R.string.upload));
        showLoading(true);
        File file = new File(path);
        uploadImgVM.upload(this, file);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            uploadImage(PictureSelector.obtainMultipleResult(data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the requested permissions instead of reading grantResults; any code other than
        // the save one opens the picker.
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            if (requestCode == PERMISSION_REQUEST_CODE_SAVE) {
                saveQrImage();
            } else {
                openPictureSelector();
            }
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(this, permissions, grantResults);
        }
    }

    private void openPictureSelector() {
        // Single-image gallery without GIFs, locked to portrait, three columns; the pick returns
        // through onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .videoDurationLimit(0)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .isGif(false)
                .forResult(REQUEST_CODE_CAMERA);
    }
}
