/*
 * Lets the user submit a manual CNY recharge: payee details and a minimum amount come from
 * ChargeVM, one proof image is picked and uploaded through UploadImgVm, and the request is then
 * sent in two steps. submitTransaction validates the fields and calls beforeCharge. The
 * beforePayMLD observer then either shows a RechargeNoticeDialog whose continue action commits, or
 * commits at once. The payedMLD observer closes the screen when the result code is 0. filePath is
 * shared between the upload observer and both submission steps, and submission is refused until
 * the upload has set it.
 */
package com.quadetix.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BillingBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.RechargeBodyBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.UploadBean;
import com.quadetix.xj.dialog.RechargeNoticeDialog;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.utils.ClipboardUtils;
import com.quadetix.xj.utils.ImageUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.vm.ChargeVM;
import com.quadetix.xj.vm.UploadImgVm;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;

import java.io.File;
import java.util.List;

public class ChargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to forResult when the gallery opens; onActivityResult does not compare it and handles
     * any RESULT_OK result.
     */
    public static final int REQUEST_CODE_CAMERA = 1;


    private TextView nameEdit;
    private TextView accountEdit;
    private TextView bankText;
    private TextView moneyEdit;
    private TextView remarkEdit;
    private ImageView certificateImg;
    private ChargeVM chargeVM;
    /**
     * Holds the URL returned by a successful upload, not a local path; it stays null until the
     * upload observer sets it.
     */
    private String filePath;
    private UploadImgVm uploadImgVM;
    /**
     * Stays 0.0 until billing data arrives, so until then any amount of zero or more passes the
     * minimum check.
     */
    private double minChargeCount;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);

        // initViews must run first because the observers registered in initData write straight
        // into these views.
        initViews();
        initData();
    }

    private void initViews() {
        nameEdit = findViewById(R.id.nameEdit);
        accountEdit = findViewById(R.id.accountEdit);
        bankText = findViewById(R.id.bankText);
        moneyEdit = findViewById(R.id.moneyEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        certificateImg = findViewById(R.id.certificateImg);
        // The three payee title views act as copy buttons for the value shown beside them.
        findViewById(R.id.submitBtn).setOnClickListener(this);
        certificateImg.setOnClickListener(this);
        findViewById(R.id.payeeNameTitle).setOnClickListener(this);
        findViewById(R.id.payeeAccountTitle).setOnClickListener(this);
        findViewById(R.id.payeeBankTitle).setOnClickListener(this);
    }

    //初始化
    private void initData() {
        chargeVM = new ViewModelProvider(this).get(ChargeVM.class);
        uploadImgVM = new ViewModelProvider(this).get(UploadImgVm.class);
        // For example, a minimum of "100" sets the hint to the charge1 text followed by 100 and
        // sets minChargeCount to 100.0.
        chargeVM.billingBeanMutableLiveData.observe(this, new Observer<BillingBean.DataBean>() {
            @Override
            public void onChanged(BillingBean.DataBean billingPojo) {
                if (billingPojo != null) {
                    nameEdit.setText(billingPojo.getPayee());
                    accountEdit.setText(billingPojo.getAccount());
                    bankText.setText(billingPojo.getName());
                    moneyEdit.setHint(getString(R.string.charge1)+billingPojo.getMinMoney());
                    minChargeCount = Double.parseDouble(billingPojo.getMinMoney());
                }
            }
        });
        chargeVM.beforePayMLD.observe(this, new Observer<ResponseBean<Boolean>>() {
            @Override
            public void onChanged(ResponseBean<Boolean> booleanCodeBean) {
                // Null means no usable response; ErrorUtils has already shown an HTTP error.
                if (booleanCodeBean == null) {
                    dismissLoading();
                    return;
                }
                // This body is rebuilt from the fields as they stand when the response arrives,
                // not reused from submitTransaction, so edits made while waiting are what get
                // committed.
                RechargeBodyBean rechargeBodyBean = new RechargeBodyBean();
                rechargeBodyBean.setAmount(moneyEdit.getText().toString());
                rechargeBodyBean.setPhotos(filePath);
                rechargeBodyBean.setRemark(remarkEdit.getText().toString());
                rechargeBodyBean.setType(CoinType.CNY);
                // With code 0 and data true, loading is dismissed and only the dialog's continue
                // action commits, without showing loading again. With data false, loading stays up
                // and the commit goes straight through.
                if (booleanCodeBean.getCode() == 0) {
                    if (booleanCodeBean.getData()) {
                        dismissLoading();
                        RechargeNoticeDialog dialog = new RechargeNoticeDialog(ChargeActivity.this);
                        dialog.iClickGoOn = () -> {
                            chargeVM.commit(rechargeBodyBean);
                        };
                        dialog.show();
                    } else {
                        showLoading(true);
                        chargeVM.commit(rechargeBodyBean);
                    }
                } else {
                    dismissLoading();
                    ToastUtils.showCenter(booleanCodeBean.msg);
                }
            }
        });
        // Handles the final commit result, which arrives after either commit path in the
        // beforePayMLD observer.
        chargeVM.payedMLD.observe(this, new Observer<CodeBean>() {
            @Override
            public void onChanged(CodeBean codeBean) {
                    dismissLoading();
                    if (codeBean.getCode() == 0) {
                        ToastUtils.showLocCenter(codeBean.getMsg());
                        finish();
                    } else {
                        // VerifyUtil decides from the code whether a guide dialog replaces the
                        // plain toast.
                        if (VerifyUtil.showGuideDialog(codeBean.getCode())){
                            VerifyUtil.judgeShowDialog(codeBean.getCode(),ChargeActivity.this,getSupportFragmentManager(),codeBean.getMsg());
                        }else {
                            ToastUtils.showCenter(codeBean.getMsg());
                        }
                    }

            }
        });

        // Loading is dismissed on both success and failure, ending the spinner started in
        // uploadImage; a failed upload leaves any earlier filePath in place.
        uploadImgVM.uploadBeanMLD.observe(this, new Observer<UploadBean.DataBean>() {
            @Override
            public void onChanged(UploadBean.DataBean dataBean) {
                if (dataBean == null) {
                    ToastUtils.showCenter(getString(R.string.charge2));
                } else {
                    filePath = dataBean.getUrl();
                    ToastUtils.showCenter(getString(R.string.charge3));
                }
                dismissLoading();
            }
        });

        // Requested after every observer is registered so the billing result reaches the payee
        // fields.
        chargeVM.getBillingMessage();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.certificateImg) {
            upload();
        } else if (view.getId() == R.id.submitBtn) {
            submitTransaction();
        } else if (view.getId()==R.id.payeeNameTitle){
            ClipboardUtils.copyText(ChargeActivity.this,nameEdit.getText().toString());
        }else if (view.getId()==R.id.payeeAccountTitle){
            ClipboardUtils.copyText(ChargeActivity.this,accountEdit.getText().toString());
        }else if (view.getId()==R.id.payeeBankTitle){
            ClipboardUtils.copyText(ChargeActivity.this,bankText.getText().toString());
        }
    }

    //读取相册照片
    private void uploadImage(List<LocalMedia> imageUris) {
        // Only the first selected item is used, and anything whose MIME type does not start with
        // "image" is ignored.
        if (imageUris == null || imageUris.isEmpty()) {
            return;
        }
        LocalMedia media = imageUris.get(0);
        if (!media.getMimeType().startsWith("image")) {
            return;
        }
        String path = media.getPath();
        Uri uri = Uri.parse(path.startsWith("content://") || path.startsWith("file://") ? path : "file://" + path);
        String realPathFromUri = ImageUtils.getRealPathFromUri(this, uri);
        Bitmap bitmap = BitmapFactory.decodeFile(realPathFromUri);
        // The preview is decoded from the resolved local file before the upload starts, so it
        // shows even if the upload later fails.
        certificateImg.setImageBitmap(bitmap);
        ToastUtils.showCenter(getResources().getString(R.string.upload));
        File file = new File(realPathFromUri);
        // Loading stays visible until the uploadBeanMLD observer reports the result.
        showLoading(true);
        uploadImgVM.upload(this, file);
    }

    //提交
    public void submitTransaction() {
        // An empty or non-numeric amount shows the charge4 message; both checks happen before the
        // minimum comparison.
        if (TextUtils.isEmpty(moneyEdit.getText())) {
            ToastUtils.showCenter(getString(R.string.charge4));
            return;
        } else {
            double amount;
            try {
                amount = Double.parseDouble(moneyEdit.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showCenter(getString(R.string.charge4));
                return;
            }
            // The check is strict, so with a minimum of 100 an entry of "50" is rejected and "100"
            // is accepted.
            if (minChargeCount > amount) {
                ToastUtils.showCenter(getString(R.string.charge5)+moneyEdit.getText());
                return;
            }
        }

        // The proof must already be uploaded; a picked image whose upload failed does not count.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showCenter(getString(R.string.charge6));
            return;
        }

        if (TextUtils.isEmpty(remarkEdit.getText())) {
            ToastUtils.showCenter(getString(R.string.charge7));
            return;
        }

        RechargeBodyBean rechargeBodyBean = new RechargeBodyBean();
        rechargeBodyBean.setAmount(moneyEdit.getText().toString());
        rechargeBodyBean.setPhotos(filePath);
        rechargeBodyBean.setRemark(remarkEdit.getText().toString());
        rechargeBodyBean.setType(CoinType.CNY);
        showLoading(true);
        // Only a pre-check; the actual commit is started from the beforePayMLD observer once its
        // response arrives.
        chargeVM.beforeCharge(rechargeBodyBean);


    }

    /**
     * 相册选择
     */
    private void upload() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // All three permissions must be granted to open the gallery straight away; otherwise they
        // are requested with code 0xFF and the flow continues in onRequestPermissionsResult.
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            openPictureSelector();
        } else {
            requestPermissions(permissions, 0xFF);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and leave filePath and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            uploadImage(PictureSelector.obtainMultipleResult(data));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the same permissions that were requested. The 0xFF request code from upload
        // falls to the default case and opens the gallery.
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            switch (requestCode) {
                case Activity.RESULT_OK:
                    break;
                default:
                    openPictureSelector();
            }
        } else {
            // On denial the gallery is not opened and the library shows its failure alert.
            PermissionCheckUtil.showRequestPermissionFailedAlter(this, permissions, grantResults);
        }
    }


    private void openPictureSelector() {
        // Opens a portrait gallery of still images in three columns with a single pick and GIFs
        // excluded; the result returns through onActivityResult.
        PictureSelector.create(ChargeActivity.this)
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
