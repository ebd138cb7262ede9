/*
 * Shows the group's members as a selectable list and, when the title's save button is tapped,
 * posts the selected member uuids to one of three endpoints depending on the mode. The mode comes
 * from the MANAGER_TYPE extra (MANAGER_ADD, MANAGER_REMOVE or MANAGER_MUTE). It is given to
 * GroupManagerAdapter as currentState and also decides how members are filtered and preselected
 * once the members request returns. The save handlers read selections back from adapter.list, so
 * selection state lives in each ImGroupUserBean's isSelect flag. A successful save sets result
 * 1000 and finishes, and the calling screen then closes itself too.
 */
package com.quadetix.xj.imHelper.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityGroupManagerListBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.GroupManagerAdapter;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;
import com.quadetix.xj.imHelper.bean.WrapperListBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置添加/删除 管理员
 */
public class ImGroupManagerListActivity extends BaseImActivity {
    private ImActivityGroupManagerListBinding binding;
    /**
     * Mode read from the MANAGER_TYPE extra, or -1 when the extra is absent. With -1 no title is
     * set, the adapter never receives data and the save button does nothing.
     */
    private int type;
    public static final int MANAGER_ADD = 0x01;
    public static final int MANAGER_REMOVE = 0x02;
    public static final int MANAGER_MUTE = 0x03;
    public static final String MANAGER_TYPE = "manager_type";
    private GroupManagerAdapter adapter;
    /**
     * Holds the filtered members given to the adapter in add and remove modes. In mute mode it is
     * filled, but the adapter receives wrap.data directly.
     */
    private List<ImGroupUserBean> groupMember;
    private ImGroupInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityGroupManagerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupMember = new ArrayList<>();
        type = getIntent().getIntExtra(MANAGER_TYPE, -1);
        bean = (ImGroupInfoBean) getIntent().getSerializableExtra("groupInfo");
        // MANAGER_REMOVE sets no title here, so the layout's own title text remains.
        if (type == MANAGER_ADD) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_t_3));
        } else if (type == MANAGER_MUTE) {
            binding.layoutTitle.tvTitle.setText(getString(R.string.im_tip_4));
        }

        initListener();
        // The adapter starts with a null list and currentState equal to the mode. Rows arrive
        // later through setData in getGroupUser.
        adapter = new GroupManagerAdapter(null, this);
        adapter.currentState = type;
        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUser.setAdapter(adapter);
        // Concatenating with "" turns the uuid into the path segment whatever its type.
        getGroupUser(bean.uuid + "");

    }

    private void initListener() {
        // The save button's label and colour are set for every mode; the click then dispatches by
        // type.
        binding.layoutTitle.tvSend.setText(R.string.im_tip9);
        binding.layoutTitle.tvSend.setTextColor(getResources().getColor(R.color.main_yellow));
        binding.layoutTitle.tvSend.setOnClickListener(v -> {
            //保存并执行任务
            if (type == MANAGER_ADD) {
                addManager();
            } else if (type == MANAGER_REMOVE) {
                removeManager();
            } else if (type == MANAGER_MUTE) {
                managerMute();
            }
        });
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
    }


    /**
     * 获取群成员列表
     */
    private void getGroupUser(String groupId) {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                String.format("im/group/%s/members", groupId)).enqueue(new Callback<ResponseBody>() {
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
                    WrapperListBean<ImGroupUserBean> wrap = gson.fromJson(str,
                            new TypeToken<WrapperListBean<ImGroupUserBean>>() {
                            }.getType());
                    if (wrap.code == 0) {
                        // In add mode, members with role 2 are left out, members with role 1 start
                        // selected and the rest start unselected. For example, roles [2, 1, 0]
                        // give two rows with the first one checked.
                        if (type == MANAGER_ADD) {
                            for (int i = 0; i < wrap.data.size(); i++) {
                                if (wrap.data.get(i).role != 2) {
                                    //群主只有一个，不能被操作
                                    //如果是管理员那么默认选中
                                    if (wrap.data.get(i).role == 1) {
                                        wrap.data.get(i).isSelect = true;
                                    }
                                    groupMember.add(wrap.data.get(i));
                                }
                            }
                            adapter.setData(groupMember);
                        } else if (type == MANAGER_REMOVE) {
                            for (ImGroupUserBean bean : wrap.data) {
                                if (bean.role == 1) {
                                    groupMember.add(bean);
                                }
                            }
                            adapter.setData(groupMember);
                        } else if (type == MANAGER_MUTE) {
                            // Mute mode keeps every member and checks the rows whose mute flag is
                            // set. The save therefore sends every row still checked, not just the
                            // changed ones.
                            for (int i = 0; i < wrap.data.size(); i++) {
                                wrap.data.get(i).isSelect = wrap.data.get(i).mute;
                                groupMember.add(wrap.data.get(i));
                            }
                            adapter.setData(wrap.data);
                        }

                    } else {
                        // Any non-zero code leaves the list empty and only shows the server
                        // message.
                        ToastUtils.showLocCenter(wrap.msg);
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
     * 添加管理员
     */
    private void addManager() {
        // Collects the uuids of every selected row, including existing admins preselected in
        // getGroupUser. There is no empty check here, so an empty array is posted as it is.
        ArrayList<String> idArray = new ArrayList<>();
        for (ImGroupUserBean bean : adapter.list) {
            if (bean.isSelect) {
                idArray.add(bean.uuid + "");
            }
        }
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        // The JSON body is {"userUuid": [...], "groupUuid": uuid}; Gson writes the ArrayList as a
        // JSON array.
        map.put("userUuid", idArray);
        map.put("groupUuid", bean.uuid);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(),
                "im/group/set_manager", body
        ).enqueue(new Callback<ResponseBody>() {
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
                    // This local bean is the parsed response and hides the group-info field inside
                    // the callback.
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    if (bean.getCode() == 0) {
                        ToastUtils.showLocCenter(getString(R.string.im_tip_18));
                        // Result 1000 makes ImGroupManagerActivity finish too, returning past both
                        // screens.
                        setResult(1000);
                        finish();
                        return;
                    }
                    ToastUtils.showLocCenter(bean.getMsg());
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
     * 移除管理员
     */
    private void removeManager() {
        ArrayList<String> idArray = new ArrayList<>();
        //移除管理员
        for (ImGroupUserBean bean : adapter.list) {
            if (bean.isSelect) {
                idArray.add(bean.uuid + "");
            }
        }
        // Removing needs at least one selection. With none, a tip is shown and no request is sent.
        if (idArray.isEmpty()) {
            ToastUtils.showLocCenter(getString(R.string.im_tip10));
            return;
        }
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUuid", idArray);
        map.put("groupUuid", bean.uuid);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(),
                "im/group/remove_manager", body
        ).enqueue(new Callback<ResponseBody>() {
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
                        ToastUtils.showLocCenter(getString(R.string.im_tip_18));
                        setResult(1000);
                        finish();
                        return;
                    }
                    ToastUtils.showLocCenter(bean.getMsg());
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
     * 设置成员禁言
     */
    private void managerMute() {
        ArrayList<String> idArray = new ArrayList<>();
        for (ImGroupUserBean bean : adapter.list) {
            if (bean.isSelect) {
                idArray.add(bean.uuid + "");
            }
        }
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        // The mute request uses different keys from add and remove: "membersUUID" for the uuid
        // list and "uuid" for the group.
        map.put("membersUUID", idArray);
        map.put("uuid", this.bean.uuid);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(),
                "im/group/setMute_array", body
        ).enqueue(new Callback<ResponseBody>() {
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
                        ToastUtils.showLocCenter(getString(R.string.im_tip_18));
                        setResult(1000);
                        finish();
                        return;
                    }
                    ToastUtils.showLocCenter(bean.getMsg());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure only dismisses loading; the screen stays open and keeps its
                // selections.
                dismissLoading();
            }
        });
    }
}
