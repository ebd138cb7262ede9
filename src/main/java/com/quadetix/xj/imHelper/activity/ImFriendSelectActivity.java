/*
 * Lets the user pick people for one of three group actions, chosen by the mode in the launching
 * intent: create a group from friends, add people to a group, or remove members from it. onCreate
 * reads the mode and group id, then loads data: friends for create, group members for remove, and
 * for add the members followed by the friend list, which are merged and filtered by search text.
 * Selections live in the adapter's beans; the send button collects the selected uuids and posts
 * them to the matching group endpoint. On success each action posts an ImRefreshFriend event, sets
 * result 1000 and closes the screen.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityFriendSelectBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.FriendSelectListAdapter;
import com.quadetix.xj.imHelper.bean.ImFriendListBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.bean.WrapperListBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mode and group id are fixed in onCreate, and every later step, from title to endpoint,
 * branches on the mode.
 */
public class ImFriendSelectActivity extends BaseImActivity {

    public static final int TYPE_CREATE_GROUP = 1;
    public static final int TYPE_ADD_MEMBER = 2;
    public static final int TYPE_REMOVE_MEMBER = 3;
    public static final String SELECT_TYPE = "select_type";
    public static final String TARGET_ID = "target_id";

    private int type;
    private ImActivityFriendSelectBinding binding;
    FriendSelectListAdapter adapter;
    private String id;
    StringBuilder sb;
    ArrayList<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ImActivityFriendSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing mode gives -1, which matches no case: the title stays unset, no data is loaded
        // and the send button does nothing.
        type = getIntent().getIntExtra(SELECT_TYPE, -1);
        // Group id used by the add and remove requests and by the member query; create mode does
        // not read it.
        id = getIntent().getStringExtra(TARGET_ID);

        setImTitle();

        // Starts empty because remove mode appends to this list rather than replacing it; add mode
        // swaps in the server list instead.
        groupMember = new ArrayList<>();
        adapter = new FriendSelectListAdapter(null,this);
        // The adapter is given the mode so the same list view can serve all three actions.
        adapter.currentState = type;

        initWidget();



        switch (type) {
            case TYPE_CREATE_GROUP:
                getFriendList();
                break;
            case TYPE_ADD_MEMBER:
                // Only add mode shows the search bar, since only add mode filters through
                // setAddMember.
                binding.searchBar.setVisibility(View.VISIBLE);
                getGroupUser(id);
                break;
            case TYPE_REMOVE_MEMBER:
                getGroupUser(id);
                break;
            default:
                break;
        }
    }

    private void setImTitle() {
        switch (type) {
            case TYPE_CREATE_GROUP:
                binding.layoutTitle.tvTitle.setText(getString(R.string.im_g_3));
                break;
            case TYPE_ADD_MEMBER:
                binding.layoutTitle.tvTitle.setText(getString(R.string.im_g4));
                break;
            case TYPE_REMOVE_MEMBER:
                binding.layoutTitle.tvTitle.setText(getString(R.string.im_g_5));
                break;
            default:
                break;
        }
    }

    private void initWidget() {
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        binding.layoutTitle.tvSend.setText(getString(R.string.im_tip9));
        binding.layoutTitle.tvSend.setTextColor(getResources().getColor(R.color.white));
        binding.layoutTitle.tvSend.setOnClickListener(v -> {
            switch (type) {
                case TYPE_CREATE_GROUP:
                    ArrayList<String> memberList = new ArrayList<>();
                    // Kept in a field because createGroup reads it later as the new group's name.
                    sb = new StringBuilder();
                    for (ImUserInfoBean bean : adapter.list) {
                        if (bean.isSelect) {
                            // Appending an empty string turns the uuid into text; the request
                            // sends uuids as strings.
                            memberList.add(bean.uuid + "");
                            sb.append(ImHelper.showName(bean.mark, bean.nickname, bean.name))
                                .append(",");
                        }
                    }
                    // Zero and one selections get different toasts: zero fails here and one fails
                    // the next check.
                    if (memberList.isEmpty()) {
                        ToastUtils.showLocCenter(getString(R.string.im_tip10));
                        return;
                    }

                    // Creating a group needs at least two selected friends.
                    if (memberList.size()<2){
                        ToastUtils.showLocCenter(getString(R.string.im_tip11));
                        return;
                    }

                    // Drops the trailing comma. At least two names were appended, so sb is never
                    // empty here; for example "Ann,Bob," becomes "Ann,Bob".
                    sb.delete(sb.length() - 1, sb.length());
                    createGroup(memberList);
                    break;
                case TYPE_ADD_MEMBER:
                    addMember();
                    break;
                case TYPE_REMOVE_MEMBER:
                    removeMember();
                    break;
                default:
                    break;
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 runs the search; other actions return false so the
                // editor handles them as usual.
                if (actionId == 3 ) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Re-filters the merged member and friend lists with the current search text.
                    setAddMember();

                    return true;
                }
                return false;
            }
        });


        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUser.setAdapter(adapter);
    }

    /**
     * Builds the add-mode list from groupMember and friendList, keyed by uuid so nobody appears
     * twice. Group members go in first and are flagged isGroupMember. A friend is added only when
     * no group member has that uuid, so the flagged entry wins. A bean matches when its non-empty
     * name or nickname contains the search text. Empty text matches every bean that has any name,
     * so the first call, made with an empty box, shows everyone. Beans with neither name nor
     * nickname never appear.
     */
    private void setAddMember() {
        String userName = binding.etSearch.getText().toString();
        HashMap<Long, ImUserInfoBean> usersByUuid = new HashMap<>();

        for (int i = 0; i < groupMember.size(); i++) {
            ImUserInfoBean bean = groupMember.get(i);
            // The flag is set on every group member, matched or not, before the match test.
            bean.isGroupMember = true;
            // && binds tighter than ||, so this reads as (name non-empty and contains) or
            // (nickname non-empty and contains).
            if (!TextUtils.isEmpty(bean.name) && bean.name.contains(userName)
                || !TextUtils.isEmpty(bean.nickname) && bean.nickname.contains(userName)) {
                usersByUuid.put(bean.uuid, bean);
            }
        }

        for (ImUserInfoBean friend : friendList) {

            if (!usersByUuid.containsKey(friend.uuid)) {
                if (!TextUtils.isEmpty(friend.name) && friend.name.contains(userName)
                    || !TextUtils.isEmpty(friend.nickname) && friend.nickname.contains(userName)) {
                    usersByUuid.put(friend.uuid, friend);
                }
            }
        }

        adapter.setData(mapTransitionList(usersByUuid));
    }

    /**
     * Copies the map's values into a new list. The order follows HashMap iteration, not insertion,
     * so the list order can differ from the order of the source lists.
     */
    public static ArrayList mapTransitionList(HashMap<Long, ImUserInfoBean> usersByUuid) {

        ArrayList<Object> values = new ArrayList<>();

        Set<Map.Entry<Long, ImUserInfoBean>> set = usersByUuid.entrySet();

        for (Map.Entry<Long, ImUserInfoBean> entry : set) {

            values.add(entry.getValue());
        }
        return values;
    }

    /**
     * Fetches the friend list. Create mode shows it as is. Add mode reaches this only after
     * getGroupUser has stored groupMember, so setAddMember can merge both lists.
     */
    private void getFriendList() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/userFriend/List").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // With no body, the error response is handed to ErrorUtils and the list stays as
                // it was.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                try {
                    // Reads the whole body and decodes it with the platform default charset.
                    String str = new String(response.body().bytes());
                    Gson gson = new Gson();
                    Type beanType = new TypeToken<WrapperBean<ImFriendListBean>>() {
                    }.getType();
                    WrapperBean<ImFriendListBean> bean = gson.fromJson(str, beanType);
                    // Any code other than 0 is treated as an error here. Only code 0 goes on to
                    // read data.
                    if (bean.code != 0) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }

                    // Stored so that later searches in setAddMember can filter it again without
                    // another request.
                    friendList = bean.data.friendList;

                    // Remove mode never calls this method, so it has no branch here.
                    switch (type){
                        case TYPE_CREATE_GROUP:
                            adapter.setData(bean.data.friendList);
                            break;
                        case TYPE_ADD_MEMBER:
                            setAddMember();
                            break;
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
     * Posts a JSON body with membersUUID as a list of uuid strings and name as the comma-joined
     * display names held in sb. On code 0 it refreshes listeners, shows a toast and reports result
     * 1000. It then passes the response data and a message made from the current user's nickname
     * and im_tip13 to ImHelper.groupChangeSend before closing. Any other code shows the server
     * message and leaves the screen open.
     */
    private void createGroup(ArrayList<String> memberList) {
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("membersUUID", memberList);
        params.put("name", sb.toString());
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/group/create", body).enqueue(new Callback<ResponseBody>() {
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
                    String str = new String(response.body().bytes());
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new ImRefreshFriend());
                        ToastUtils.showLocCenter(getString(R.string.im_tip12));
                        setResult(1000);
                        ImHelper.groupChangeSend(bean.getData(), DataUtils.userBean.getNickname()+getString(R.string.im_tip13));
                        finish();
                    } else {
                        ToastUtils.showLocCenter(bean.getMsg());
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
     * Sends the selected people to im/group/add with the group id as uuid. Selected nicknames are
     * kept in the names field so the async callback can build the notice text.
     */
    private void addMember() {
        ArrayList<String> memberList = new ArrayList<>();
        // Cleared first so a second tap, for example after a failed request, does not carry names
        // over from the last attempt.
        names.clear();
        for (ImUserInfoBean bean : adapter.list) {
            if (bean.isSelect) {
                memberList.add(bean.uuid + "");
                names.add(bean.nickname);
            }
        }
        if (memberList.isEmpty()) {
            ToastUtils.showLocCenter(getString(R.string.im_tip10));
            return;
        }
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();

        params.put("membersUUID", memberList);
        params.put("uuid", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/group/add", body).enqueue(new Callback<ResponseBody>() {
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
                    String str = new String(response.body().bytes());
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new ImRefreshFriend());
                        ToastUtils.showLocCenter(getString(R.string.im_tip6));
                        setResult(1000);
                        String nickname = DataUtils.userBean.getNickname();
                        String memberName = "";
                        // More than two names shows only the first two, so ["Ann","Bob","Cy"]
                        // becomes "Ann,Bob". Two or fewer are all joined and the trailing comma
                        // dropped: ["Ann"] becomes "Ann". Both results are formatted into im_tip21
                        // after the current user's nickname.
                        if (names.size()>2){
                             memberName = names.get(0) + ","+ names.get(1);
                            memberName=String.format(getString(R.string.im_tip21), nickname, memberName);
                        }else {
                            for (int i = 0; i < names.size(); i++) {
                                memberName+= names.get(i) + ",";
                            }
                            if (memberName.length() > 0) {
                                memberName=memberName.substring(0,memberName.length()-1);
                            }
                            memberName=String.format(getString(R.string.im_tip21), nickname, memberName);
                        }
                        // The group-change notice is sent with the group id from the intent.
                        ImHelper.groupChangeSend(id, memberName);
                        finish();
                    } else {
                        ToastUtils.showLocCenter(bean.getMsg());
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
     * Same flow as addMember but posts to im/group/kick. On success it sends no group-change
     * notice.
     */
    private void removeMember() {

        ArrayList<String> memberList = new ArrayList<>();
        for (ImUserInfoBean bean : adapter.list) {
            if (bean.isSelect) {
                memberList.add(bean.uuid + "");
            }
        }
        if (memberList.isEmpty()) {
            ToastUtils.showLocCenter(getString(R.string.im_tip10));
            return;
        }
        showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("membersUUID", memberList);
        params.put("uuid", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/group/kick", body).enqueue(new Callback<ResponseBody>() {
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
                    String str = new String(response.body().bytes());
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new ImRefreshFriend());
                        ToastUtils.showLocCenter(getString(R.string.im_tip_14));
                        setResult(1000);
                        finish();
                    } else {
                        ToastUtils.showLocCenter(bean.getMsg());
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
     * In remove mode this holds the group's members except role 2. In add mode it is replaced by
     * the full server list and read by setAddMember.
     */
    private List<ImUserInfoBean> groupMember;
    /**
     * Stays null until getFriendList succeeds.
     */
    private ArrayList<ImUserInfoBean> friendList;

    /**
     * Loads the group's members. Add mode stores them and then chains getFriendList, so the friend
     * request starts only after members arrive. Remove mode builds the removable list directly.
     */
    private void getGroupUser(String id) {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), String.format("im/group/%s/members", id)).enqueue(new Callback<ResponseBody>() {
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
                    String str = new String(response.body().bytes());
                    Gson gson = new Gson();
                    Type beanType = new TypeToken<WrapperListBean<ImUserInfoBean>>() {
                    }.getType();
                    WrapperListBean<ImUserInfoBean> bean = gson.fromJson(str, beanType);

                    if (bean.code != 0) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }
                    if (type == TYPE_ADD_MEMBER) {
                        groupMember = bean.data;
                        getFriendList();
                    } else if (type == TYPE_REMOVE_MEMBER) {
                        for (int i = 0; i < bean.data.size(); i++) {
                            // Members with role 2 are left out, so they can't be chosen for
                            // removal.
                            if (bean.data.get(i).role != 2) {
                                // Cleared so no member starts out selected, whatever state the
                                // server beans carried.
                                bean.data.get(i).isSelect = false;
                                groupMember.add(bean.data.get(i));
                            }
                        }

                        adapter.setData(groupMember);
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

}
