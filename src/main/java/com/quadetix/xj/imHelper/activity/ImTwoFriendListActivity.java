/*
 * Shows one of two user lists, chosen by the int extra TYPE: the block list (BLACK_LIST) or
 * incoming friend requests (NEW_LIST). Each list is fetched, placed in ImTwoFriendAdapter, and
 * reflected in the empty view and a title that shows the count. Tapping a row opens
 * ImFriendInfoActivity with extras that depend on the list and the row status. The adapter's add
 * action approves a request through checkFriend, which posts ImAddFriendEvent, messages the
 * requester and reloads the list. The activity stays registered on EventBus from onCreate to
 * onDestroy, and the event makes the request list reload.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityTwoFriendListBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.ImTwoFriendAdapter;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.bean.WrapperListBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.ImAddFriendEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImTwoFriendListActivity extends BaseImActivity {
    private ImActivityTwoFriendListBinding binding;
    /**
     * Intent extra key whose int value selects one of the two list constants below.
     */
    public static final String TYPE = "type";
    public static final int NEW_LIST = 2;
    public static final int BLACK_LIST = 1;

    private ImTwoFriendAdapter adapter;
    /**
     * -1 when the extra is missing. In that case neither list is loaded and the title is left
     * unchanged.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts and unregistered in onDestroy. The @Subscribe
        // method needs this pairing to receive events.
        EventBus.getDefault().register(this);
        binding = ImActivityTwoFriendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra(TYPE, -1);
        // Starts with no data, and the list is filled by setAdapter when the response arrives.
        adapter = new ImTwoFriendAdapter(null, ImTwoFriendListActivity.this);
        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUser.setAdapter(adapter);
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        if (type == BLACK_LIST) {
            getBlackFriendList();
            // This initial title is replaced by the title with the count once the list response
            // arrives.
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_black_list));
        } else if (type == NEW_LIST) {
            getNewFriendList();
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_n_f));

        }
        // Block-list rows always open the plain info page. A request row with status 0 also passes
        // its request id and CHECK_FRIEND. Any other status opens the plain info page.
        adapter.iClickListener = (bean, position) -> {
            if (type == BLACK_LIST) {
                enterInfo(bean);
            } else {
                if (bean.status == 0) {
                    startActivity(new Intent(ImTwoFriendListActivity.this, ImFriendInfoActivity.class).putExtra(ImFriendInfoActivity.UUID, bean.uuid).putExtra(ImFriendInfoActivity.CHECK_ID, bean.id).putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.CHECK_FRIEND));
                } else {
                    startActivity(new Intent(ImTwoFriendListActivity.this, ImFriendInfoActivity.class).putExtra(ImFriendInfoActivity.UUID, bean.uuid).putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.INFO_FRIEND));
                }
            }
        };
        // The adapter's add action always approves, with status 1.
        adapter.iClickAddFriend = data -> checkFriend(1, data);
    }

    /**
     * Builds the same intent as the non-zero status branch of the request list.
     */
    private void enterInfo(ImUserInfoBean bean) {
        startActivity(new Intent(ImTwoFriendListActivity.this, ImFriendInfoActivity.class).putExtra(ImFriendInfoActivity.UUID, bean.uuid).putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.INFO_FRIEND));
    }

    /**
     * Shows either the placeholder or the list, never both.
     */
    private void setEmpty(boolean empty) {
        if (empty) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvUser.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.rvUser.setVisibility(View.VISIBLE);
        }
    }

    private void getBlackFriendList() {
        // Unlike the request list, this call shows no loading indicator, and a failure is ignored
        // silently.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/userFriend/blockList").enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    WrapperListBean<ImUserInfoBean> wrapperBean = new Gson().fromJson(json, new TypeToken<WrapperListBean<ImUserInfoBean>>() {
                    }.getType());
                    // Only code 1 is treated as an error. Any other code falls through to reading
                    // the data.
                    if (wrapperBean.code == 1) {
                        setEmpty(true);
                        ToastUtils.showLocCenter(wrapperBean.msg);
                        return;
                    }
                    // Null and empty data both show the placeholder, and the adapter still
                    // receives whatever data came back.
                    if (null != wrapperBean.data && !wrapperBean.data.isEmpty()) {
                        setEmpty(false);
                    } else {
                        setEmpty(true);
                    }
                    adapter.setAdapter(wrapperBean.data);
                    // Fills the count into the title, using 0 when data is null. For example, a
                    // list of 3 users gives the format argument 3.
                    binding.layoutTitle.tvTitle.setText(String.format(getString(R.string.im_tip_bl2), null == wrapperBean.data ? 0 : wrapperBean.data.size()));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void getNewFriendList() {
        // The loading indicator is hidden in both callbacks, including when the body is null.
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/friendReq/List").enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    // Prints the raw response JSON to standard output.
                    System.out.println(json);
                    WrapperListBean<ImUserInfoBean> wrapperBean = new Gson().fromJson(json, new TypeToken<WrapperListBean<ImUserInfoBean>>() {
                    }.getType());
                    if (wrapperBean.code == 1) {
                        setEmpty(true);
                        ToastUtils.showLocCenter(wrapperBean.msg);
                        return;
                    }
                    if (null != wrapperBean.data && !wrapperBean.data.isEmpty()) {
                        setEmpty(false);
                    } else {
                        setEmpty(true);
                    }
                    adapter.setAdapter(wrapperBean.data);
                    binding.layoutTitle.tvTitle.setText(String.format(getString(R.string.im_tip_nf_2), null == wrapperBean.data ? 0 : wrapperBean.data.size()));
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
     * Sends the request id and the status as JSON to the examine endpoint. Its only caller passes
     * status 1.
     */
    private void checkFriend(int status, ImUserInfoBean imBean) {
        showLoading(true);
        Map<String, Object> param = new HashMap<>();
        param.put("id", imBean.id);
        param.put("status", status);
        String json = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/friendReq/examine", requestBody).enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    WrapperBean<Object> wrapperBean = new Gson().fromJson(json, new TypeToken<WrapperBean<Object>>() {
                    }.getType());
                    // Code 1 shows the server message and skips the follow-up steps. Any other
                    // code continues.
                    if (wrapperBean.code == 1) {
                        ToastUtils.show(wrapperBean.msg);
                        return;
                    }
                    // Posting the event notifies every registered subscriber, this screen
                    // included. Next, a private message goes to the requester's uuid, a toast
                    // confirms the approval, and the request list is fetched again.
                    EventBus.getDefault().post(new ImAddFriendEvent());
                    ImHelper.sendPrivateMsg(imBean.uuid + "", getString(R.string.im_tip_tgrz));
                    ToastUtils.showLocCenter(getString(R.string.bank9));
                    getNewFriendList();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler starts a request and updates views. Only
     * the request list reacts, and the block list ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(ImAddFriendEvent event) {
        if (type == NEW_LIST) {
            getNewFriendList();
        }
    }
}
