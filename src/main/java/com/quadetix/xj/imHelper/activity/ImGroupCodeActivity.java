/*
 * Shows a QR code card for a group or a single user, chosen by the code type extra, with the name
 * and avatar above it. Long-pressing the code saves a screenshot of the card once both storage
 * permissions are granted, asking for them first if needed. Two static starters build the intent
 * for each type; the group one expects a result.
 */
package com.quadetix.xj.imHelper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityGroupCodeBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.ImageUtil;
import com.quadetix.xj.utils.QrCodeUtil;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.utils.PermissionCheckUtil;

public class ImGroupCodeActivity extends BaseImActivity {
    public static final int CODE_GROUP = 1;
    public static final int CODE_PRIVATE = 2;
    public static final String CODE_TYPE = "code_type";
    public static final String DATA_INFO = "data_info";
    public static final String GROUP_MEMBER_TOTAL = "group_member_total";

    private static final int PERMISSION_REQUEST_CODE_SAVE = 255;

    private int codeType;
    private ImGroupInfoBean bean;
    private ImUserInfoBean privateBean;
    private ImActivityGroupCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ImActivityGroupCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any type other than group or private leaves title, name and avatar unset.
        codeType = getIntent().getIntExtra(CODE_TYPE, -1);
        String code = "";
        if (codeType == CODE_GROUP) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_tip_15));
            bean = (ImGroupInfoBean) getIntent().getSerializableExtra(DATA_INFO);
            int groupTotal = getIntent().getIntExtra(GROUP_MEMBER_TOTAL, -1);
            // The member count is shown only when positive. Name "Team" with 12 members reads
            // "Team(12)", and a missing extra (-1) shows just "Team".
            binding.tvName.setText(String.format("%s%s", bean.name, groupTotal > 0 ? "(" + groupTotal + ")" : ""));

            // The QR payload is a query-style string naming the kind and the uuid, for example
            // type=group&uuid=<group uuid>.
            code = String.format("type=group&uuid=%s", bean.uuid);
            Glide.with(this).load(bean.portrait).placeholder(R.mipmap.icon_me_default).error(R.mipmap.icon_me_default).into(binding.ivAvatar);
        } else if (codeType == CODE_PRIVATE) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_tip_16));
            privateBean = (ImUserInfoBean) getIntent().getSerializableExtra(DATA_INFO);
            binding.tvName.setText(privateBean.nickname);
            code = String.format("type=private&uuid=%s", privateBean.uuid);

            Glide.with(this).load(privateBean.portrait).placeholder(R.mipmap.icon_me_default).error(R.mipmap.icon_me_default).into(binding.ivAvatar);
        }

        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // 240 dp is converted to pixels for both sides, so the code is square at the same physical
        // size on every screen.
        binding.ivCode.setImageBitmap(QrCodeUtil.createQRImage(code,
            DisplayUtil.dip2px(this, 240), DisplayUtil.dip2px(this, 240), null));

        binding.ivCode.setOnLongClickListener(v -> {
            checkSavePermission();
            return true;
        });
    }

    private void checkSavePermission() {
        String[] permission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Both read and write storage must be granted to save now; otherwise they are requested
        // and the save resumes in onRequestPermissionsResult.
        if (PermissionCheckUtil.checkPermissions(this, permission)) {
            // The toast shows only when ImageUtil.screenshot reports success for the card view.
            if (ImageUtil.screenshot(binding.llCard)) {
                ToastUtils.showLocCenter(getString(R.string.tip_20));
            }
        } else {
            requestPermissions(permission, PERMISSION_REQUEST_CODE_SAVE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; the permissions handed back are checked again, and the
        // save runs only if all are granted.
        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(this, permissions, grantResults);
        } else {
            if (ImageUtil.screenshot(binding.llCard)) {
                ToastUtils.showLocCenter(getString(R.string.tip_20));
            }
        }
    }

    public static void startPrivateActivity(Context context, ImUserInfoBean bean) {
        context.startActivity(new Intent(context, ImGroupCodeActivity.class)
                .putExtra(DATA_INFO, bean)
                .putExtra(CODE_TYPE, CODE_PRIVATE));
    }

    /**
     * Needs an Activity, not a Context, because the group screen is started for a result under the
     * caller's request code.
     */
    public static void startGroupActivity(Activity context, ImGroupInfoBean bean, int memberNum, int requestCode) {
        context.startActivityForResult(new Intent(context, ImGroupCodeActivity.class)
                .putExtra(DATA_INFO, bean)
                .putExtra(CODE_TYPE, CODE_GROUP)
                .putExtra(GROUP_MEMBER_TOTAL, memberNum), requestCode);
    }
}
