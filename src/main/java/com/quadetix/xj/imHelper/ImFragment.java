/*
 * IM home screen with a two-page ViewPager: a conversation list read from the RongIM client, and a
 * contacts page with collapsible friend and group lists. On each resume while logged in, it
 * connects to RongIM if there is no current user id. It then loads the app user and the IM profile
 * through CommonVM, loads friends, groups and pending requests, and reloads conversations. Results
 * are shared through the static selfInfo, fields in DataUtils and ImHelper caches. EventBus
 * subscribers, active between onViewCreated and onDestroyView, repeat these loads.
 */
package com.quadetix.xj.imHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.databinding.FragmentImBinding;
import com.quadetix.xj.databinding.FragmentImFriendListBinding;
import com.quadetix.xj.imHelper.activity.ConversationActivity;
import com.quadetix.xj.imHelper.activity.ImFriendSelectActivity;
import com.quadetix.xj.imHelper.activity.ImGroupCodeActivity;
import com.quadetix.xj.imHelper.activity.ImSearchFriendActivity;
import com.quadetix.xj.imHelper.activity.ImSearchFriendListActivity;
import com.quadetix.xj.imHelper.activity.ImTwoFriendListActivity;
import com.quadetix.xj.imHelper.adapter.FriendListAdapter;
import com.quadetix.xj.imHelper.bean.ImFriendListBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.ImAddFriendEvent;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.imHelper.event.RefreshUserInfoEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.vm.CommonVM;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * IM 首页：顶部为自己的头像昵称、搜索和 "+" 菜单；两页分别是会话列表和通讯录（新朋友、黑名单、好友、群组）
 */
public class ImFragment extends Fragment {

    /** 当前登录用户（pictetx/app/user/info） */
    public static UserInfoBean.DataBean selfInfo;

    /**
     * Set to null in onDestroyView. Async callbacks check it before touching views.
     */
    private FragmentImBinding binding;
    /**
     * The contacts page is inflated against vpView for layout params but not attached; the pager
     * adds it.
     */
    private FragmentImFriendListBinding friendBinding;
    private CommonVM commonVM;
    /**
     * Filled by showImSelf; openMyQrCode does nothing until it is set.
     */
    private ImUserInfoBean imSelf;
    private FriendListAdapter friendAdapter;
    private FriendListAdapter groupAdapter;
    /**
     * Backing list of ConversationAdapter, cleared and refilled in place by loadConversations.
     */
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    /**
     * Set to null with the view; loadConversations checks it before notifying.
     */
    private ConversationAdapter conversationAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImBinding.inflate(inflater, container, false);
        friendBinding = FragmentImFriendListBinding.inflate(inflater, binding.vpView, false);

        // 会话列表页
        RecyclerView rvConversation = new RecyclerView(inflater.getContext());
        rvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationAdapter = new ConversationAdapter();
        rvConversation.setAdapter(conversationAdapter);

        // 通讯录页
        friendAdapter = new FriendListAdapter(null, getContext());
        friendAdapter.iClickListener = (user, position) -> openChat(user);
        friendBinding.rView.setLayoutManager(new LinearLayoutManager(getContext()));
        friendBinding.rView.setAdapter(friendAdapter);
        groupAdapter = new FriendListAdapter(null, getContext());
        groupAdapter.iClickListener = (user, position) -> openChat(user);
        friendBinding.rViewGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        friendBinding.rViewGroup.setAdapter(groupAdapter);

        // Both pages are built once. The pager adds and removes these same view objects and never
        // creates new ones, so list state survives page switches.
        final View[] pages = {rvConversation, friendBinding.getRoot()};
        final int[] titles = {R.string.im_tab_msg, R.string.im_tab_contacts};
        binding.vpView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Tab labels come from getPageTitle, in page order: messages, then contacts.
        binding.tabLayout.setupWithViewPager(binding.vpView);
        // Both badges start hidden; in this class only tvUnread2 is later updated, by loadFriends.
        binding.tvUnread1.setVisibility(View.GONE);
        binding.tvUnread2.setVisibility(View.GONE);
        initClick();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so showImSelf stops being called once the
        // view is destroyed.
        commonVM = new ViewModelProvider(this).get(CommonVM.class);
        commonVM.imUserBean.observe(getViewLifecycleOwner(), this::showImSelf);
        // Paired with the unregister in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so the two must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out, nothing reloads and the views keep their previous content.
        if (!AppConfig.getInstance().isLogin()) return;
        // Connects only when the client has no current user. The conversation load below may run
        // before the connection, so connectIm reloads conversations on success.
        if (RongIMClient.getInstance().getCurrentUserId() == null) connectIm();
        // The three loads are asynchronous and independent; their results can arrive in any order.
        loadSelf();
        loadFriends();
        loadConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again through show/hide without a resume, only conversations are refreshed.
        if (!hidden && AppConfig.getInstance().isLogin()) loadConversations();
    }

    private void initClick() {
        View.OnClickListener search = v -> startActivity(new Intent(getActivity(), ImSearchFriendListActivity.class));
        binding.ivSearch.setOnClickListener(search);
        binding.tvSearch.setOnClickListener(search);
        binding.llInfo.setOnClickListener(v -> openMyQrCode());
        binding.ivAdd.setOnClickListener(v -> {
            ImDialog dialog = new ImDialog(getContext());
            // The popup is dismissed first, then the tapped row id picks the target: add friend,
            // create group, or own QR code.
            dialog.iClickPosition = id -> {
                dialog.dismiss();
                if (id == R.id.ll_add) {
                    startActivity(new Intent(getActivity(), ImSearchFriendActivity.class));
                } else if (id == R.id.ll_group) {
                    startActivity(new Intent(getActivity(), ImFriendSelectActivity.class)
                            .putExtra(ImFriendSelectActivity.SELECT_TYPE, ImFriendSelectActivity.TYPE_CREATE_GROUP));
                } else if (id == R.id.ll_MyQrcode) {
                    openMyQrCode();
                }
            };
            // The menu is anchored to the "+" icon, with no dimmed background.
            new XPopup.Builder(getContext()).atView(v).hasShadowBg(false).asCustom(dialog).show();
        });
        friendBinding.llNewFriend.setOnClickListener(v -> startActivity(new Intent(getActivity(), ImTwoFriendListActivity.class)
                .putExtra(ImTwoFriendListActivity.TYPE, ImTwoFriendListActivity.NEW_LIST)));
        friendBinding.llBlackFriend.setOnClickListener(v -> startActivity(new Intent(getActivity(), ImTwoFriendListActivity.class)
                .putExtra(ImTwoFriendListActivity.TYPE, ImTwoFriendListActivity.BLACK_LIST)));
        // 展开 / 收起好友和群组
        friendBinding.llFriend.setOnClickListener(v -> toggle(friendBinding.rView, friendBinding.ivArrow));
        friendBinding.llGroup.setOnClickListener(v -> toggle(friendBinding.rViewGroup, friendBinding.ivGroupArrow));
    }

    private void toggle(View list, View arrow) {
        // A hidden list becomes visible and its arrow turns to 90°; a visible one hides and the
        // arrow returns to 0°.
        boolean show = list.getVisibility() != View.VISIBLE;
        list.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setRotation(show ? 90 : 0);
    }

    private void openMyQrCode() {
        // Needs the IM profile from showImSelf, because the QR screen receives it as DATA_INFO.
        if (imSelf == null) return;
        startActivity(new Intent(getActivity(), ImGroupCodeActivity.class)
                .putExtra(ImGroupCodeActivity.DATA_INFO, imSelf)
                .putExtra(ImGroupCodeActivity.CODE_TYPE, ImGroupCodeActivity.CODE_PRIVATE));
    }

    /**
     * 打开单聊或群聊
     */
    private void openChat(ImUserInfoBean bean) {
        // isGroup, set on group entries by loadFriends, picks GROUP or PRIVATE. The numeric uuid
        // becomes the target id string, and the title comes from mark, nickname and name through
        // ImHelper.showName.
        openChat(bean.isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                bean.uuid + "", ImHelper.showName(bean.mark, bean.nickname, bean.name), bean.portrait);
    }

    private void openChat(Conversation.ConversationType type, String targetId, String title, String image) {
        // Everything is passed as string extras, including the conversation type's name; image may
        // be null.
        startActivity(new Intent(getActivity(), ConversationActivity.class)
                .putExtra("targetId", targetId)
                .putExtra("type", type.getName())
                .putExtra("title", title)
                .putExtra("image", image));
    }

    /**
     * 取 IM token 并连接融云
     */
    private void connectIm() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.im_token).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                // An empty body is ignored without a message.
                if (TextUtils.isEmpty(response)) return;
                WrapperBean<ImUserInfoBean> bean = new Gson().fromJson(response, new TypeToken<WrapperBean<ImUserInfoBean>>() {
                }.getType());
                // In these WrapperBean responses, code 1 or missing data counts as failure and its
                // msg is shown.
                if (bean.code == 1 || bean.data == null) {
                    ToastUtils.show(bean.msg);
                    return;
                }
                // Connects with the returned token. Success reloads conversations; an error is
                // shown by its enum name.
                RongIM.connect(bean.data.token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        loadConversations();
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode e) {
                        ToastUtils.show(e.name());
                    }

                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * 先取 App 用户信息，再按用户 id 取 IM 用户信息
     */
    private void loadSelf() {
        // A cached app user skips the request. Both paths end in commonVM.getImUserInfo, whose
        // result reaches showImSelf through the imUserBean observer.
        if (DataUtils.userBean != null) {
            selfInfo = DataUtils.userBean;
            commonVM.getImUserInfo();
            return;
        }
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.UserInfo).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) return;
                UserInfoBean bean = GsonUtil.GsonToBean(response, UserInfoBean.class);
                // UserInfoBean uses a different rule: any code other than 0 is a failure.
                if (bean.getCode() != 0 || bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                // Cached globally so the next resume takes the shortcut above.
                DataUtils.userBean = bean.getData();
                selfInfo = bean.getData();
                commonVM.getImUserInfo();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void showImSelf(ImUserInfoBean bean) {
        // Ignores empty results and results that arrive with no view.
        if (bean == null || binding == null) return;
        imSelf = bean;
        // The IM id is stored globally as an int in DataUtils.uuId.
        DataUtils.uuId = (int) bean.uuid;
        binding.tvName.setText(ImHelper.showName(bean.mark, bean.nickname, bean.name));
        Glide.with(this).load(bean.portrait).placeholder(R.mipmap.icon_me_default).into(binding.ivAvatar);
        // The own profile goes through the same cache call as friends, wrapped in a one-item
        // mutable list.
        ImHelper.cacheImUserInfo(new ArrayList<>(Collections.singletonList(bean)), getContext());
    }

    /**
     * 通讯录：好友、群组、待处理的好友申请数
     */
    private void loadFriends() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.IM_FRIEND_LIST).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                // The response may come after the view is destroyed, so binding is checked first.
                if (TextUtils.isEmpty(response) || binding == null) return;
                WrapperBean<ImFriendListBean> bean = new Gson().fromJson(response, new TypeToken<WrapperBean<ImFriendListBean>>() {
                }.getType());
                if (bean.code == 1 || bean.data == null) {
                    ToastUtils.showLocCenter(bean.msg);
                    return;
                }
                // Missing lists become empty ones, so the caches and adapters always get a list.
                ArrayList<ImUserInfoBean> friends = bean.data.friendList == null ? new ArrayList<>() : bean.data.friendList;
                ArrayList<ImUserInfoBean> groups = bean.data.group == null ? new ArrayList<>() : bean.data.group;
                for (ImUserInfoBean group : groups) {
                    // Marks groups so openChat opens them as group conversations.
                    group.isGroup = true;
                }
                // DataUtils.groupList holds the same list object handed to groupAdapter.
                DataUtils.groupList = groups;
                ImHelper.cacheImUserInfo(friends, getContext());
                ImHelper.cacheImGroupInfo(groups, getContext());
                friendAdapter.setAdapter(friends);
                groupAdapter.setAdapter(groups);
                // Only requests with status 0 are counted. Statuses [0, 1, 0] show "2"; a count of
                // 0 hides the badge.
                int pending = 0;
                if (bean.data.friendReqList != null) {
                    for (ImUserInfoBean req : bean.data.friendReqList) {
                        if (req.status == 0) pending++;
                    }
                }
                binding.tvUnread2.setText(String.valueOf(pending));
                binding.tvUnread2.setVisibility(pending > 0 ? View.VISIBLE : View.GONE);
                // 名字缓存更新后会话列表也要刷新
                conversationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // Cleared before refilling, so a null result leaves an empty list.
                conversations.clear();
                if (list != null) {
                    for (Conversation conversation : list) {
                        conversations.add(new BaseUiConversation(conversation));
                    }
                }
                // After onDestroyView the adapter is null and the data is only stored.
                if (conversationAdapter != null) conversationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFriend(ImAddFriendEvent event) {
        // Adding a friend changes only the contacts data, so conversations are not reloaded.
        loadFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFriend(ImRefreshFriend event) {
        loadFriends();
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        // Takes the app user already held in DataUtils and requests the IM profile only when one
        // exists.
        selfInfo = DataUtils.userBean;
        if (selfInfo != null) commonVM.getImUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
        // Pending callbacks then skip the UI; the conversations list itself is kept.
        conversationAdapter = null;
    }

    /**
     * 会话列表，每项由会话模板（ProviderManager）绘制
     */
    private class ConversationAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * View types are indexes into this list, filled as getItemViewType meets new providers.
         * The first provider seen gets 0, a different one 1, and repeats reuse their index; the
         * list only grows.
         */
        private final List<BaseConversationProvider> providers = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            BaseConversationProvider provider = RongConfigCenter.conversationListConfig().getProviderManager()
                    .getProvider(conversations.get(position));
            if (!providers.contains(provider)) providers.add(provider);
            return providers.indexOf(provider);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView asks for the view type before creating a holder, so the provider at
            // this index is already registered.
            return providers.get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BaseUiConversation item = conversations.get(position);
            // The provider is looked up again for this position and renders the shared list with
            // the item.
            providers.get(getItemViewType(position)).bindViewHolder(holder, item, position, conversations, null);
            holder.itemView.setOnClickListener(v -> {
                Conversation c = item.mCore;
                // The title defaults to the target id; cached group or user info from
                // RongUserInfoManager replaces it and supplies a portrait when present.
                String title = c.getTargetId();
                Uri portrait = null;
                if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                    Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
                    if (group != null) {
                        title = group.getName();
                        portrait = group.getPortraitUri();
                    }
                } else {
                    UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
                    if (user != null) {
                        title = user.getName();
                        portrait = user.getPortraitUri();
                    }
                }
                // A missing portrait passes null as the image extra.
                openChat(c.getConversationType(), c.getTargetId(), title, portrait == null ? null : portrait.toString());
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
