/*
 * Runs the real-name verification screen: it asks the server whether the user already has verified
 * identity data, lets the user pick ID card photos to upload, and drives a chain from permissions
 * through a name and ID number check to a face scan. The tag on tv_start holds an AuthEnum that
 * decides what a tap does, and getRealName and the fail tap switch that tag along with the visible
 * layout groups. Server calls run one after another through Retrofit callbacks: certification,
 * then init, which stores certifyId, then the face scan, then the result query that reads
 * certifyId back. A passed result sets the realPerson flag and closes the screen.
 */
package com.quadetix.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.identity.platform.api.IdentityCallback;
import com.aliyun.identity.platform.api.IdentityPlatform;
import com.aliyun.identity.platform.api.IdentityResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CommitidentBean;
import com.quadetix.xj.bean.IdCardInfoBean;
import com.quadetix.xj.bean.InitiateBean;
import com.quadetix.xj.bean.InquireBean;
import com.quadetix.xj.bean.UploadBean;
import com.quadetix.xj.enumtype.AuthEnum;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideEngine;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 身份信息提交
 */
public class CommitIdentityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Editable name and ID number inputs; getRealName fills them and makes them unfocusable once
     * the server returns both values.
     */
    private EditText ed_name, ed_idCode;
    /**
     * Read-only copies of the name and ID number, shown in the ll_has_real group.
     */
    private TextView tvXm, tvSfzh;
    /**
     * Front and back previews, plus the placeholder icons that are hidden once a preview loads.
     */
    private ImageView iv_id_positive, iv_id_back, iv_img, iv_img2;
    /**
     * Main action button; its tag is always one of the AuthEnum states that onClick switches on.
     */
    private TextView tv_start;
    private RelativeLayout rl_positive, rl_back;
    /**
     * Used both as album request codes and as the upload key that decides which of idFrontUrl and
     * idBackUrl gets the returned URL.
     */
    private static final int ID_POSITIVE = 0X65;
    private static final int ID_BCK = 0X66;
    /**
     * Server URL of the uploaded front image, set by a successful upload with key ID_POSITIVE; it
     * stays empty until then.
     */
    private String idFrontUrl = "";
    /**
     * Server URL of the uploaded back image, set by a successful upload with key ID_BCK.
     */
    private String idBackUrl = "";
    private RequestManager mGlide;
    private TextView tvTip;
    private ImageView ivAuth;
    private TextView tvAuth;
    private TextView tvAuthInfo;
    /**
     * Verification id from the init call; kept in a field because InquireCertification reads it
     * here after the face scan rather than taking it as a parameter.
     */
    private String certifyId;

    /**
     * Plain launch with no extras; the screen loads its own state in onResume.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CommitIdentityActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; onDestroy removes it again through
        // finishSingle.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_commit_identity);
        adaptVirtualBar();
        mGlide = Glide.with(this);
        initEvent();
        // Sets up the identity SDK here, before any tap can reach getMetaInfo or faceVerify.
        IdentityPlatform.getInstance().install(this);
    }


    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the album picker or the face scan, so
        // the displayed state is fetched from the server again each time.
        getRealName();
    }

    /**
     * Fetches the stored ID info and picks the screen state. Code 0 with a non-empty name and ID
     * number gives the success state. Any other reply with a non-empty msg gives the fail state
     * and shows msg. A reply with an empty msg leaves the current views and tag unchanged.
     */
    private void getRealName() {
        showLoading(false);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/IdCardInfo").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // A missing body means an error response, whose message ErrorUtils handles.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Reads the whole body into a string and parses it into IdCardInfoBean.
                        IdCardInfoBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), IdCardInfoBean.class);
                        if (bean.getCode() == 0 && !TextUtils.isEmpty(bean.getData().getUserName()) && !TextUtils.isEmpty(bean.getData().getIdCardNo())) {
                            ed_name.setText(bean.getData().getUserName());
                            tvXm.setText(bean.getData().getUserName());
                            ed_idCode.setText(bean.getData().getIdCardNo());
                            tvSfzh.setText(bean.getData().getIdCardNo());
                            // Locks both inputs so the verified values can't be edited.
                            ed_idCode.setFocusable(false);
                            ed_name.setFocusable(false);
                            tvTip.setVisibility(View.GONE);
                            // Hides the input form and shows the result groups with the success
                            // icon and texts.
                            findViewById(R.id.ll_rz).setVisibility(View.GONE);
                            findViewById(R.id.ll_has_real).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_rz_success).setVisibility(View.VISIBLE);
                            ivAuth.setImageResource(R.drawable.icon_real_name_success);
                            tvAuth.setText(StringUtils.resStr(CommitIdentityActivity.this, R.string.auth_success));
                            tvAuthInfo.setText(StringUtils.resStr(CommitIdentityActivity.this, R.string.auth_success_info));
                            tv_start.setText(AuthEnum.AUTH_SUCCESS.getText());
                            // With this tag, a later tap on tv_start just closes the screen.
                            tv_start.setTag(AuthEnum.AUTH_SUCCESS);
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                findViewById(R.id.ll_rz).setVisibility(View.GONE);
                                findViewById(R.id.ll_has_real).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_rz_success).setVisibility(View.VISIBLE);
                                ivAuth.setImageResource(R.drawable.icon_real_name_fail);
                                tvAuth.setText(StringUtils.resStr(CommitIdentityActivity.this, R.string.auth_fail));
                                tvAuthInfo.setText(StringUtils.resStr(CommitIdentityActivity.this, R.string.auth_fail_info));
                                tv_start.setText(AuthEnum.AUTH_FAIL.getText());
                                // With this tag, a later tap returns to the input form and resets
                                // the state to AUTH_WAIT.
                                tv_start.setTag(AuthEnum.AUTH_FAIL);
                                ToastUtils.showCenter(bean.getMsg());

                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the loading indicator; the views keep their current
                // state.
                dismissLoading();
            }
        });
    }


    /**
     * Binds views and sets the starting state. The tag is set before the click listener is
     * attached, so onClick never sees a null tag.
     */
    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(getString(R.string.account_certification));
        ed_name = findViewById(R.id.ed_name);
        ed_idCode = findViewById(R.id.ed_idCode);
        tvXm = findViewById(R.id.tv_xm);
        tvSfzh = findViewById(R.id.tv_sfzh);
        rl_positive = findViewById(R.id.rl_positive);
        iv_id_positive = findViewById(R.id.iv_id_positive);
        iv_img = findViewById(R.id.iv_img);
        rl_back = findViewById(R.id.rl_back);
        iv_id_back = findViewById(R.id.iv_id_back);
        iv_img2 = findViewById(R.id.iv_img2);
        tv_start = findViewById(R.id.tv_start);
        tv_start.setText(AuthEnum.AUTH_WAIT.getText());
        tv_start.setTag(AuthEnum.AUTH_WAIT);
        rl_positive.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tvTip = findViewById(R.id.tv_info);
        ivAuth = findViewById(R.id.iv_auth);
        tvAuth = findViewById(R.id.tv_auth);
        tvAuthInfo = findViewById(R.id.tv_auth_info);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_positive) {
            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                    .start(ID_POSITIVE);
        } else if (id == R.id.rl_back) {
            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                    .start(ID_BCK);
        } else if (id == R.id.tv_start) {
            // Dispatches on the state stored by initEvent, by getRealName or by the AUTH_FAIL
            // branch below.
            switch ((AuthEnum) v.getTag()) {
                case AUTH_WAIT:
                    getPermission();
                    break;
                case AUTH_SUCCESS:
                    this.finish();
                    break;
                case AUTH_FAIL:
                    // Shows the input form again and hides the result groups so the user can
                    // retry; the next tap then starts the permission chain.
                    findViewById(R.id.ll_rz).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_has_real).setVisibility(View.GONE);
                    findViewById(R.id.ll_rz_success).setVisibility(View.GONE);
                    tv_start.setText(AuthEnum.AUTH_WAIT.getText());
                    tv_start.setTag(AuthEnum.AUTH_WAIT);
                    break;
            }
        }
    }


    /**
     * Permission chain: camera, then storage (requestStoragePermission), then phone state
     * (requestPhoneStatePermission), then verificationInput. Each step starts only from the
     * previous onGranted. Any denial ends the chain with a toast, and the user must tap again to
     * restart from the camera request.
     */
    private void getPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setDeniedMessage(getString(R.string.qx1))
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {

            @Override
            public void onGranted() {
                requestStoragePermission();
            }


            @Override
            public void onDenied(List<String> permissions) {
                System.out.println(permissions.toString());
                // Builds the toast from the denied list; for example, a denied CAMERA gives the
                // qx2 text followed by qx3.
                String info = "";
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals(Manifest.permission.CAMERA)) {
                        info += getString(R.string.qx2);
                    }
                }
                ToastUtils.showCenter(info + getString(R.string.qx3));
            }


        });
    }

    /**
     * Last link of the chain; the input check runs only when phone state access is granted.
     */
    private void requestPhoneStatePermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setDeniedMessage(getString(R.string.qx4))
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .build(), new AcpListener() {

            @Override
            public void onGranted() {
                verificationInput();
            }


            @Override
            public void onDenied(List<String> permissions) {
                System.out.println(permissions.toString());
                // A denied READ_PHONE_STATE adds qx5 in front of qx6.
                String info = "";
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals(Manifest.permission.READ_PHONE_STATE)) {
                        info += getString(R.string.qx5);
                    }
                }
                ToastUtils.showCenter(info + getString(R.string.qx6));
            }


        });
    }

    /**
     * Middle link of the chain: it requests write and read storage together, and granting them
     * moves on to the phone state request.
     */
    private void requestStoragePermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setDeniedMessage(getString(R.string.qx7))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), new AcpListener() {

            @Override
            public void onGranted() {
                requestPhoneStatePermission();
            }


            @Override
            public void onDenied(List<String> permissions) {
                System.out.println(permissions.toString());
                // Each denied storage permission adds qx8, so if both read and write are denied
                // the text appears twice before qx6.
                String info = "";
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        info += getString(R.string.qx8);
                    }
                }
                ToastUtils.showCenter(info + getString(R.string.qx6));

            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks end here, leaving previews and stored URLs as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ID_POSITIVE: {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // Uses only the first selected photo. The preview loads from the uri while the
                // upload needs the file path, so an empty path shows a toast after the preview is
                // already set and skips the upload.
                if (photos.get(0).uri != null) {
                    String path = photos.get(0).path;
                    mGlide.load(photos.get(0).uri).into(iv_id_positive);
                    iv_img.setVisibility(View.GONE);
                    if (path.isEmpty()) {
                        ToastUtils.showCenter(getString(R.string.qx9));
                        return;
                    }
                    UploadImage(path, ID_POSITIVE);
                }
            }
            break;
            // Same handling as the front image, but for the back preview and key ID_BCK.
            case ID_BCK: {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (photos.get(0).uri != null) {
                    String path = photos.get(0).path;
                    mGlide.load(photos.get(0).uri).into(iv_id_back);
                    iv_img2.setVisibility(View.GONE);
                    if (path.isEmpty()) {
                        ToastUtils.showCenter(getString(R.string.qx9));
                        return;
                    }
                    UploadImage(path, ID_BCK);
                }
            }
            break;
        }
    }


    /**
     * 图片上传（上传单个）
     *
     * @param path
     * @param code
     */
    private void UploadImage(String path, final int code) {
        // Shows the uploading toast at once; the request itself runs asynchronously.
        ToastUtils.showCenter(getResources().getString(R.string.upload));
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg/png"), file);
        // Sends the file as the multipart form field file, named after the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiManager.getInstence().getDailyService().uploadOneFile(Api.getLoginRearHead(), part).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        //回调返回的Response类型body为null,返回错误提示
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                UploadBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), UploadBean.class);
                                // Code 0 is success, and the key passed in selects which URL field
                                // gets the returned URL; for example, ID_BCK writes idBackUrl. Any
                                // other code only shows the failure toast.
                                if (bean.getCode() == 0) {
                                    if (code == ID_POSITIVE) {
                                        idFrontUrl = bean.getData().getUrl();
                                    } else if (code == ID_BCK) {
                                        idBackUrl = bean.getData().getUrl();
                                    }
                                    ToastUtils.showCenter(CommitIdentityActivity.this.getResources().getString(R.string.success_upload));
                                } else {
                                    ToastUtils.showCenter(CommitIdentityActivity.this.getResources().getString(R.string.failure_upload));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showCenter(CommitIdentityActivity.this.getResources().getString(R.string.failure_upload));
                    }

                }
        );

    }


    /**
     * Checks the trimmed inputs in order, name first, so when both are empty only the name toast
     * appears. Only when both are non-empty does it go on to verifiedApp.
     */
    private void verificationInput() {
        String name = ed_name.getText().toString().trim();
        String idCode = ed_idCode.getText().toString().trim();

        if (name == null || name.isEmpty()) {
            ToastUtils.showCenter(getString(R.string.sfrz1));
            return;
        }
        if (idCode == null || idCode.isEmpty()) {
            ToastUtils.showCenter(getString(R.string.srrz2));
            return;
        }

        verifiedApp();
    }


    /**
     * 身份认证
     */
    private void verifiedApp() {
        // Reads the inputs again instead of taking them from verificationInput, so the trimmed
        // values sent are the ones on screen at this moment.
        CommitidentBean commitidentBean = new CommitidentBean();
        commitidentBean.setFullname(ed_name.getText().toString().trim());
        commitidentBean.setIdcardNo(ed_idCode.getText().toString().trim());
        Gson gson = new Gson();
        String str = gson.toJson(commitidentBean);
        // Gson serialises the bean into the JSON body; its keys follow the bean's field names.
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), str);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/certification", body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //回调返回的Response类型body为null,返回错误提示
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {

                        CodeBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                        // Code 1 is the only rejection and shows the server message; any other
                        // code, such as 0, goes on to InitiateVerified.
                        if (bean.getCode() == 1) {
                            ToastUtils.showCenter(bean.getMsg());
                        } else {
                            InitiateVerified();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showCenter(getString(R.string.sfrz4));
            }

        });
    }

    /**
     * 初始化认证
     */
    public void InitiateVerified() {
        // Sends the SDK's device meta info string as the JSON body of the init request.
        String str = IdentityPlatform.getMetaInfo(this);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), str);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/smart/verify/init", body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //回调返回的Response类型body为null,返回错误提示
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        InitiateBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), InitiateBean.class);
                        // Code 1 or a missing data object stops with the server message. Otherwise
                        // certifyId is stored before start, so the later result query can read it.
                        if (bean.getCode() == 1 || bean.getData() == null) {
                            ToastUtils.showCenter(bean.getMsg());

                        } else {
                            certifyId = bean.getData().getCertifyId();
                            start(bean.getData().getCertifyId());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }

    //开始验证
    private void start(String certifyId) {
        Map<String, String> extParams = new HashMap<String, String>();
        // Starts the face scan for the server-issued id; the callback receives the SDK result code
        // and message.
        IdentityPlatform.getInstance().faceVerify(certifyId, null, new IdentityCallback() {
            @Override
            public boolean response(IdentityResponse response) {
                // Only code 1000 moves on to the server result query. Any other code stores
                // realPerson as false and shows qx10 with the code and message; for example, code
                // 5 with message m shows qx10 followed by ([5]m).
                if (1000 == response.code) {
                    InquireCertification();
                } else {
                    SpUtil.getInstance().setBooleanValue("realPerson", false);
                    Toast.makeText(CommitIdentityActivity.this, getString(R.string.qx10) + "([" + response.code + "]" + response.message + ")", Toast.LENGTH_LONG).show();
                }
                // Returns true for every response, whichever branch ran.
                return true;
            }
        });
    }

    //查询验证结果
    private void InquireCertification() {
        Map<String, Object> map = new HashMap<>();
        // Takes certifyId from the field set in InitiateVerified and sends it as a query
        // parameter.
        map.put("certifyId", certifyId);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/smart/verify/describe", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //回调返回的Response类型body为null,返回错误提示
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        InquireBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), InquireBean.class);
                        // Compares through the "200" literal, so a null subCode falls to the
                        // failure toast instead of throwing.
                        if ("200".equals(bean.getData().getSubCode())) {
                            // Records the passed result in shared storage before closing the
                            // screen.
                            SpUtil.getInstance().setBooleanValue("realPerson", true);
                            Toast.makeText(CommitIdentityActivity.this, getString(R.string.sfrz3), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CommitIdentityActivity.this, getString(R.string.sfrz4), Toast.LENGTH_LONG).show();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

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
        // Pairs with the addActivity call in onCreate.
        LCApp.getInstance().finishSingle(this);
    }
}
