/*
 * Shows one IM user's profile and, depending on the source type in the launching Intent, lets the
 * user add them, approve their pending friend request, or, for an existing friend, chat, call,
 * unblock or edit a remark. onCreate reads the Intent extras and wires the click listeners, then
 * initData picks the server request that loads the profile into the shared friendBean field. Each
 * action that needs that user first checks friendBean and shows a toast instead of acting while it
 * is still null. Each request goes through Retrofit's enqueue, and its callback parses the raw
 * body with Gson and shows the server message on failure. A successful approval or unblock posts
 * EventBus events so other screens can refresh.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityFriendInfoBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.ImDialogVideoAudio;
import com.quadetix.xj.imHelper.bean.ImSearchFriendBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.ImAddFriendEvent;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.imHelper.event.ImUpdateFriendEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.rong.callkit.RongCallKit;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加好友
 */
public class ImFriendInfoActivity extends BaseImActivity {

    /**
     * View binding inflated in onCreate; every view access goes through it, so it must be set
     * before initListener and initData run.
     */
    private ImActivityFriendInfoBinding binding;
    /**
     * Search key read from the PHONE extra; only searchFriend uses it, appending it to the request
     * path.
     */
    private String strPhone;
    /**
     * User id from the UUID extra, -1 when absent; friendInfo, searchFriendUUid and
     * checkStateBlock append it to their request paths.
     */
    private long uuId;
    //审核用
    private int checkId;

    //0 好友 1添加2需要审核3直接扫一扫
    private int sourceType;

    //当前显示的用户信息
    ImUserInfoBean friendBean;

    /**
     * Intent extra keys that callers of this screen must use; onCreate reads each one once.
     */
    public static final String PHONE = "phone";
    public static final String UUID = "uuid";
    public static final String CHECK_ID = "check_id";
    public static final String SOURCE_TYPE = "source_type";

    /**
     * Values for the SOURCE_TYPE extra. Any other value, including the -1 default, matches no case
     * in initData, so no profile request is sent and this class makes no action button visible.
     */
    public static final int INFO_FRIEND = 0;
    public static final int ADD_FRIEND = 1;
    public static final int CHECK_FRIEND = 2;
    public static final int SAO_YI_SAO = 3;


    /**
     * The order matters: the extras must be read before initData because its requests build their
     * paths from uuId and strPhone, and the binding must exist before any listener is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityFriendInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        strPhone = getIntent().getStringExtra(PHONE);
        uuId = getIntent().getLongExtra(UUID, -1L);
        checkId = getIntent().getIntExtra(CHECK_ID, -1);
        sourceType = getIntent().getIntExtra(SOURCE_TYPE, -1);

        initWidget();
        initListener();
        initData();
    }

    private void initWidget() {
        // The title bar's back arrow simply closes the screen.
        binding.title.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Listeners are registered before any profile has loaded, which is why each handler that uses
     * friendBean guards against null.
     */
    private void initListener() {
        //添加好友
        binding.tvAdd.setOnClickListener(v -> requestAddFriend());
        //同意
        binding.tvCheck.setOnClickListener(v -> checkFriend(1));
        // Opens the rename screen with request code 1000 and passes the current bean as
        // "userInfo"; onActivityResult reads the edited bean back from the same key.
        binding.llMark.setOnClickListener(v -> {
            if (friendBean == null) {
                ToastUtils.showLocCenter(getString(R.string.im_tip1));
                return;
            }
            startActivityForResult(new Intent(ImFriendInfoActivity.this, ImModifyNameActivity.class)
                    .putExtra(ImModifyNameActivity.MODIFY_TYPE, ImModifyNameActivity.MODIFY_USER_NAME)
                    .putExtra("userInfo", friendBean), 1000);

        });


        //发起聊天
        binding.llSendText.setOnClickListener(v -> {
            if (friendBean == null) {
                ToastUtils.showLocCenter(getString(R.string.im_tip1));
                return;
            }
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            // The user id is a number, so concatenating it with "" turns it into the string id the
            // conversation API takes.
            String targetId = friendBean.uuid + "";
            // The chat title falls back from remark to nickname to account name, for example mark
            // "" and nickname "Amy" give "Amy"; if all three are empty the title is empty.
            String nickname = "";
            if (!TextUtils.isEmpty(friendBean.mark)) {
                nickname = friendBean.mark;
            } else if (!TextUtils.isEmpty(friendBean.nickname)) {
                nickname = friendBean.nickname;
            } else {
                nickname = friendBean.name;
            }
            //启动会话界面
            Bundle extras = new Bundle();
            //标题
            extras.putString("title", nickname);
            //头像
            extras.putString("image", friendBean.portrait);
            // Besides the title and portrait, the conversation screen receives the private type's
            // name under "type".
            extras.putString("type", Conversation.ConversationType.PRIVATE.getName());
            RongIM.getInstance().startConversation(this, conversationType, targetId, extras);
        });
        //发起视频通话
        binding.llSendVideo.setOnClickListener(v -> {
            if (friendBean == null) {
                ToastUtils.showLocCenter(getString(R.string.im_tip1));
                return;
            }
            // The dialog reports the chosen call kind through imCallType: 2 starts a video call
            // and any other value starts an audio call.
            ImDialogVideoAudio imDialogVideoAudio = new ImDialogVideoAudio(this);
            imDialogVideoAudio.imCallType = imCallType -> {
                if (imCallType == 2)
                    callVideo();
                else
                    callAudio();

            };
            // XPopup wraps the custom dialog and shows it over this activity.
            new XPopup.Builder(this)
                    .asCustom(imDialogVideoAudio)
                    .show();
        });

    }

    /**
     * Chooses the loading path from sourceType. For INFO_FRIEND the profile and block-state
     * requests run side by side, so their responses can arrive in either order; the block state
     * alone decides which friend actions appear.
     */
    private void initData() {
        switch (sourceType) {
            case INFO_FRIEND://好友
                friendInfo();
                checkStateBlock();
                break;
            case ADD_FRIEND://添加
                // The add path looks the user up by phone, while the approve and scan paths below
                // both fetch by uuId and differ only in which button they reveal.
                searchFriend();
                binding.tvAdd.setVisibility(View.VISIBLE);
                break;
            case CHECK_FRIEND://接收到的需要审核
                searchFriendUUid();
                binding.tvCheck.setVisibility(View.VISIBLE);
                break;
            case SAO_YI_SAO:
                searchFriendUUid();
                binding.tvAdd.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Only result code 1000 is handled here; the returned "userInfo" bean replaces friendBean, so
     * a later chat started from this screen uses the new remark as its title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 1000) {
            //修改备注
            friendBean = (ImUserInfoBean) data.getSerializableExtra("userInfo");
            Glide.with(this).load(friendBean.portrait).placeholder(R.mipmap.icon_me_default)
                    .into(binding.ivAvatar);
            //修改昵称优先显示备注
            binding.tvName.setText(ImHelper.showName(friendBean.mark, friendBean.nickname, ""));
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts a one-to-one video call to the shown user if every permission CallKit lists is
     * already granted; otherwise it only asks for them under request code 255.
     */
    private void callVideo() {
        String[] callpermissions = CallKitUtils.getCallpermissions();
        if (PermissionCheckUtil.checkPermissions(this, callpermissions)) {
            RongCallKit.startSingleCall(this, friendBean.uuid + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
        } else {
            PermissionCheckUtil.requestPermissions(this, callpermissions, 255);
        }
    }

    /**
     * Same as callVideo but for an audio call, asking for missing permissions under request code
     * 256.
     */
    private void callAudio() {
        String[] callpermissions = CallKitUtils.getCallpermissions();
        if (PermissionCheckUtil.checkPermissions(this, callpermissions)) {
            RongCallKit.startSingleCall(this, friendBean.uuid + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        } else {
            PermissionCheckUtil.requestPermissions(this, callpermissions, 256);
        }
    }

    /**
     * Takes its context from the given fragment; if all the listed permissions are now granted it
     * shows a toast, otherwise it shows the library's permission-failed alert. It returns true in
     * both cases.
     */
    public boolean onRequestPermissionResult(final Fragment fragment, final RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        Context context = fragment.getContext();
        if (PermissionCheckUtil.checkPermissions(context, permissions)) {
            ToastUtils.showLocCenter(getString(R.string.im_tip2));
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(context, permissions, grantResults);
        }
        return true;
    }


    /**
     * Looks the user up by phone with a GET to "im/user/searchUser/" plus strPhone, sending the
     * header from Api.getLoginRearHead(). The loading dialog shown here is dismissed in both
     * onResponse and onFailure.
     */
    private void searchFriend() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "im/user/searchUser/" + strPhone)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        // Retrofit leaves body() null for non-2xx responses, so the error body
                        // goes to ErrorUtils and nothing on screen changes.
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // The body stream can be read only once; it is decoded with the
                            // platform default charset and parsed into a bean whose data is a list
                            // of matches.
                            ImSearchFriendBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), ImSearchFriendBean.class);
                            // A code of 1 marks a server-side failure; the server message is shown
                            // and friendBean stays null, so the action buttons keep showing the
                            // not-loaded toast.
                            if (bean.code == 1) {
                                ToastUtils.show(bean.msg);
                                return;
                            }
                            // Only the first match is used, even when the search returns several
                            // users.
                            if (!bean.data.isEmpty()) {
                                friendBean = bean.data.get(0);
                                Glide.with(ImFriendInfoActivity.this).load(bean.data.get(0).portrait).placeholder(R.mipmap.icon_me_default)
                                        .into(binding.ivAvatar);
                                binding.tvName.setText(ImHelper.showName(bean.data.get(0).mark, bean.data.get(0).nickname, ""));

                                // The chat id line is a localized label followed by the id, or
                                // blank when the user has no chat id.
                                binding.tvChatId.setText(!TextUtils.isEmpty(friendBean.chatId) ? getString(R.string.im_id )+friendBean.chatId : "");

                            } else {
                                // An empty result list means no such user: a toast is shown and
                                // the screen closes.
                                ToastUtils.showLocCenter(getString(R.string.im_tip3));
                                finish();
                            }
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
     * Fetches an existing friend's details from "im/userFriend/friendDetail/" plus uuId. lahei
     * calls it again after a successful unblock to reload friendBean.
     */
    private void friendInfo() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "im/userFriend/friendDetail/" + uuId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String asString = new String(response.body().bytes());
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type at runtime,
                            // so Gson builds data as an ImUserInfoBean rather than a generic map.
                            WrapperBean<ImUserInfoBean> wrapperBean = gson.fromJson(asString,
                                    new TypeToken<WrapperBean<ImUserInfoBean>>() {
                                    }.getType());
                            // As in the other requests, code 1 means failure: the message is shown
                            // and the screen keeps its previous content.
                            if (wrapperBean.code == 1) {
                                ToastUtils.show(wrapperBean.msg);
                                return;
                            }
                            friendBean = wrapperBean.data;
                            Glide.with(ImFriendInfoActivity.this).load(friendBean.portrait).placeholder(R.mipmap.icon_me_default)
                                    .into(binding.ivAvatar);
                            //修改备注优于别名显示
                            binding.tvName.setText(ImHelper.showName(friendBean.mark, friendBean.nickname, ""));

                            binding.tvChatId.setText(!TextUtils.isEmpty(friendBean.chatId) ? getString(R.string.im_id )+friendBean.chatId : "");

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
     * Fetches the profile by uuId from "im/user/" for the approve and scan paths, parsing the same
     * wrapper as friendInfo.
     */
    private void searchFriendUUid() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "im/user/" + uuId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String asString = new String(response.body().bytes());
                            Gson gson = new Gson();
                            WrapperBean<ImUserInfoBean> wrapperBean = gson.fromJson(asString,
                                    new TypeToken<WrapperBean<ImUserInfoBean>>() {
                                    }.getType());
                            if (wrapperBean.code == 1) {
                                ToastUtils.show(wrapperBean.msg);
                                return;
                            }
                            friendBean = wrapperBean.data;
                            Glide.with(ImFriendInfoActivity.this).load(friendBean.portrait).placeholder(R.mipmap.icon_me_default)
                                    .into(binding.ivAvatar);
                            binding.tvName.setText(ImHelper.showName(friendBean.mark, friendBean.nickname, ""));

                            binding.tvChatId.setText(!TextUtils.isEmpty(friendBean.chatId) ? getString(R.string.im_id )+friendBean.chatId : "");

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
     * Sends a friend request to the loaded user as a POST to "im/friendReq/create" with a JSON
     * body such as {"friendUuid":42}. On success it shows a toast and closes the screen.
     */
    private void requestAddFriend() {
        if (friendBean == null) {
            ToastUtils.showLocCenter(getString(R.string.im_tip1));
            return;
        }
        showLoading(true);
        Map<String, Object> data = new HashMap<>();
        data.put("friendUuid", friendBean.uuid);
        String json = new Gson().toJson(data);
        // The map is serialized by Gson and sent with the JSON media type from Api.
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/friendReq/create", requestBody
        ).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (null == response.body()) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String asString = new String(response.body().bytes());
                    Gson gson = new Gson();
                    // Only code and msg are read, so data is parsed as a plain Object.
                    WrapperBean<Object> wrapperBean = gson.fromJson(asString,
                            new TypeToken<WrapperBean<Object>>() {
                            }.getType());
                    if (wrapperBean.code == 1) {
                        ToastUtils.show(wrapperBean.msg);
                        return;
                    }
                    ToastUtils.showLocCenter(getString(R.string.im_tip5));
                    finish();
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
     * 接收到添加好友的消息通过这个接口处理
     * 目前只用作同意
     */
    private void checkFriend(int code) {
        // The guard needs a loaded profile even though the request body uses only checkId, which
        // comes from the Intent and is -1 when absent. With checkId 57 and code 1 the body carries
        // {"id":57,"status":1}; the only caller passes 1.
        if (friendBean == null) {
            ToastUtils.showLocCenter(getString(R.string.im_tip1));
            return;
        }
        showLoading(true);
        Map<String, Object> data = new HashMap<>();
        data.put("id", checkId);
        data.put("status", code);
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/friendReq/examine", requestBody
        ).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (null == response.body()) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String asString = new String(response.body().bytes());
                    Gson gson = new Gson();
                    WrapperBean<Object> wrapperBean = gson.fromJson(asString,
                            new TypeToken<WrapperBean<Object>>() {
                            }.getType());
                    // On success an ImAddFriendEvent goes out through EventBus before the toast,
                    // and then the screen closes.
                    if (wrapperBean.code == 1) {
                        ToastUtils.show(wrapperBean.msg);
                        return;
                    }
                    //同意刷新好友列表
                    EventBus.getDefault().post(new ImAddFriendEvent());
                    ToastUtils.showLocCenter(getString(R.string.im_tip6));
                    finish();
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
     * Asks "im/user/block/" plus uuId whether this friend is blocked. Unlike the other requests it
     * shows no loading dialog, and a failed request leaves every friend action hidden, because
     * only this response makes them visible.
     */
    private void checkStateBlock() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "im/user/block/" + uuId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String asString = new String(response.body().bytes());
                            Gson gson = new Gson();
                            WrapperBean<Boolean> wrapperBean = gson.fromJson(asString,
                                    new TypeToken<WrapperBean<Boolean>>() {
                                    }.getType());
                            if (wrapperBean.code == 1) {
                                ToastUtils.show(wrapperBean.msg);
                                return;
                            }
                            // True shows the unblock button and wires it to lahei; false shows the
                            // chat, call and remark rows.
                            if (wrapperBean.data) {
                                //当前是拉黑状态
                                binding.tvRemoveBlack.setVisibility(View.VISIBLE);
                                binding.tvRemoveBlack.setOnClickListener(v -> lahei());
                            } else {
                                binding.llSendText.setVisibility(View.VISIBLE);
                                binding.llSendVideo.setVisibility(View.VISIBLE);
                                binding.llMark.setVisibility(View.VISIBLE);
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


    //解除拉黑
    private void lahei() {
        // Unblocks the friend with a POST to "im/userFriend/updateUserFriend" carrying block 0,
        // the friend's uuid and the current mark. The mark is resent unchanged so the remark
        // survives the update.
        if (friendBean == null) {
            ToastUtils.showLocCenter(getString(R.string.im_tip1));
            return;
        }
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("block", 0);
        map.put("friendUuid", friendBean.uuid);
        //mark（备注描述不用修改）
        map.put("mark", friendBean.mark);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(
                Api.getLoginRearHead(), "im/userFriend/updateUserFriend", requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // This response is parsed into CodeBean, and success is code 0, not
                            // the absence of code 1 that the other requests check.
                            CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                            // On success, update events go to the contact list and the
                            // conversation list, and friendInfo runs again to reload the profile.
                            if (codeBean.getCode() == 0) {
                                ToastUtils.showLocCenter(getString(R.string.im_tip8));
                                //通讯录更新
                                EventBus.getDefault().post(new ImUpdateFriendEvent(2));
                                //会话刷新
                                EventBus.getDefault().post(new ImRefreshFriend());
                                //刷新当前状态
                                friendInfo();

                                // The buttons switch to the unblocked layout at once, without
                                // waiting for the reload started above.
                                binding.tvRemoveBlack.setVisibility(View.GONE);
                                binding.llSendText.setVisibility(View.VISIBLE);
                                binding.llSendVideo.setVisibility(View.VISIBLE);
                                binding.llMark.setVisibility(View.VISIBLE);
                            } else {
                                // Any code other than 0 shows the server's message and leaves the
                                // unblock button in place.
                                ToastUtils.showLocCenter(codeBean.getMsg());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        // Unlike the other requests, a transport failure here shows the
                        // throwable's message to the user.
                        ToastUtils.showLocCenter(t.getMessage());
                    }
                });
    }
}
