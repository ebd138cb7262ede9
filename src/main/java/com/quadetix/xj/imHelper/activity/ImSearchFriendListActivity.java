/*
 * Searches friends and groups by keyword and lists them. The search icon, which rejects empty
 * input, and the keyboard search action both call getFriendList. That method sends a GET to
 * im/userFriend/searchFriend with the URL-encoded keyword. The reply's friend and group lists are
 * joined into one adapter list, friends first. Tapping an item with userCnt 0 opens
 * ImFriendInfoActivity; any other item starts a Rong group conversation using the item's name,
 * portrait and id.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivitySearchFriendListBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.FriendListAdapter;
import com.quadetix.xj.imHelper.bean.ImFriendListBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImSearchFriendListActivity extends BaseImActivity {
    private ImActivitySearchFriendListBinding binding;
    FriendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivitySearchFriendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.tvTitle.setText(R.string.im_souyisou);
        initWidget();
        // Must run after initWidget, which creates the adapter this assigns a click listener to.
        initListener();
    }

    private void initWidget() {
        adapter = new FriendListAdapter(null, this);
        binding.rView.setLayoutManager(new LinearLayoutManager(this));
        binding.rView.setAdapter(adapter);
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.ivSearch.setOnClickListener(v -> {
            String key = binding.etSearch.getText().toString().trim();
            // The icon path stops on empty or whitespace-only input with a hint toast.
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showLocCenter(getString(R.string.im_tip_srsszh));
                return;
            }
            getFriendList(key);
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) ImSearchFriendListActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Unlike the icon path, this sends the trimmed key even when it is empty.
                    String key = binding.etSearch.getText().toString().trim();
                    getFriendList(key);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initListener() {
        adapter.iClickListener = (data, position) -> {
            // Entries with userCnt 0 are opened as a user profile; every other entry is opened as
            // a group chat.
            if (data.userCnt == 0) {
                // The uuid goes to the profile screen as a Long under the UUID key, in friend-info
                // mode.
                startActivity(new Intent(this, ImFriendInfoActivity.class)
                        .putExtra(ImFriendInfoActivity.UUID, Long.valueOf(data.uuid))
                        .putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.INFO_FRIEND));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", data.name);
                bundle.putString("image", data.portrait);
                bundle.putString("type", Conversation.ConversationType.GROUP.getName());
                // The id is concatenated into a string because the conversation target id is a
                // String.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, "" + data.uuid, bundle);
            }
        };
    }

    /**
     * 搜索好友和群组
     */
    private void getFriendList(String key) {
        showLoading(true);
        // Uri.encode escapes reserved characters in the query value, so "a b&c" is sent as
        // "a%20b%26c" and cannot split the query.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/userFriend/searchFriend?value=" + Uri.encode(key)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                try {
                    String respStr = new String(response.body().bytes());
                    // Writes the raw reply to standard output.
                    System.out.println(respStr);
                    Gson gson = new Gson();
                    WrapperBean<ImFriendListBean> bean = gson.fromJson(respStr,
                            new TypeToken<WrapperBean<ImFriendListBean>>() {
                            }.getType());
                    // Code 1 signals a server error; only the message is shown, and the previous
                    // results stay in the list.
                    if (bean.code == 1) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }
                    // Both lists null or empty shows a "nothing found" toast, but the code still
                    // continues and sets an empty list, which clears earlier results.
                    if ((bean.data.friend == null || bean.data.friend.isEmpty()) && (bean.data.group == null || bean.data.group.isEmpty())) {
                        ToastUtils.showLocCenter(getString(R.string.im_tip_sswx));
                    }

                    // Friends are added before groups, and either list may be null and is then
                    // skipped.
                    ArrayList<ImUserInfoBean> mData = new ArrayList<>();
                    if (bean.data.friend != null) {
                        mData.addAll(bean.data.friend);
                    }
                    if (bean.data.group != null) {
                        mData.addAll(bean.data.group);
                    }
                    // Replaces the adapter's data with this search's combined results.
                    adapter.setAdapter(mData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure only closes the loading dialog, and the list keeps its previous
                // contents.
                dismissLoading();
            }
        });
    }

}
