/*
 * Wires the Rong IM kit into the app and wraps its common calls as static helpers. register
 * applies kit-wide settings: the custom conversation screen, the plugin set, custom message types
 * with their renderers, the image engine and the private-conversation row provider.
 * messageListener turns incoming command messages into EventBus events. The cacheIm* methods turn
 * server beans into UserInfo or Group entries, using showName for the display name and a default
 * avatar URI when no portrait is set. They push an entry to the kit cache only when checkUserInfo
 * or checkGroupInfo finds a change, and the send helpers build text or custom messages and hand
 * them to RongIM.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.activity.ConversationActivity;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.event.ImAddFriendEvent;
import com.quadetix.xj.imHelper.event.ImMuteEvent;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;
import io.rong.sight.SightExtensionModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImHelper {

    /**
     * Each custom content class is registered in a pair: a provider that draws it in the message
     * list, and registerMessageType so the client can decode it. The red-packet lines go together,
     * and so do the group-notify lines.
     */
    public static void register() {
        //关闭已读状态的监听
        RongConfigCenter.conversationConfig().setEnableReadReceipt(false);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        //自定义扩展功能，屏蔽默认的文件、拍摄、图片、语音、视频功能
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomRedPackProvider());
        RongIMClient.registerMessageType(RedPacketMsg.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomGroupNotifyProvider());
        RongIMClient.registerMessageType(CustomGroupNotifyMsg.class);
        //自定义图片加载引擎
        RongConfigCenter.featureConfig().setKitImageEngine(new ImGlideEngine());
        //替换单聊会话列表的显示
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new CustomCoversationProvider());

        RongIM.registerMessageTemplate(new SightMessageItemProvider());

        // 注册小视频模块
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
        //头像点击事件
        itemClickAvatar();
    }

    /**
     * Adds a receive listener that acts only on messages whose object name is RC:CmdMsg. Both
     * addFriendReq and friendsListChanged post the same ImAddFriendEvent, userMuteStatus posts
     * ImMuteEvent, and any other command name posts nothing. It returns false for every
     * non-command message and true for every command message, whatever its name.
     */
    public static void messageListener() {
        RongIM.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                System.out.println(message.getContent());
                if (!TextUtils.equals(message.getObjectName(), "RC:CmdMsg"))
                    return false;
                // The object-name check above is what makes this cast hold.
                CommandMessage commandMessage = (CommandMessage) message.getContent();
                if (TextUtils.equals(commandMessage.getName(), "addFriendReq")) {
                    EventBus.getDefault().post(new ImAddFriendEvent());
                }
                if (TextUtils.equals(commandMessage.getName(), "friendsListChanged")) {
                    EventBus.getDefault().post(new ImAddFriendEvent());
                }
                if (TextUtils.equals(commandMessage.getName(), "userMuteStatus")) {
                    EventBus.getDefault().post(new ImMuteEvent());
                }
                return true;
            }
        });
    }


    /**
     * Item 中头像点击事件
     */
    private static void itemClickAvatar() {

        // Every callback returns false, so this listener consumes none of these avatar, message,
        // link or receipt events.
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo info, String targetId) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }


    /**
     * item 点击事件。
     */
    private void imItemClick() {
        // Same pattern for the conversation list: each callback returns false.
        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return false;
            }
        });
    }

    /**
     * Picks the name shown for a user. A non-empty mark wins, else nickname, else name, else an
     * empty string, and TextUtils.isEmpty treats null and empty alike. Example: mark null,
     * nickname "Bo", name "Robert" gives "Bo"; mark "Boss" gives "Boss" whatever the others hold.
     */
    public static String showName(String mark,
                                  String nickname,
                                  String name) {
        String realName = "";
        if (TextUtils.isEmpty(mark)) {
            if (!TextUtils.isEmpty(nickname)) {
                realName = nickname;
            } else if (!TextUtils.isEmpty(name)) {
                realName = name;
            }
        } else {
            realName = mark;
        }
        return realName;
    }


    /**
     * 缓存用户信息
     */
    public static void cacheImUserInfo(ArrayList<ImUserInfoBean> data, Context mContext) {
        Uri uri;
        // For each bean, a blank portrait falls back to the shared default avatar. The id is built
        // by string concatenation, so uuid 42 becomes "42". The display name is set as both name
        // and alias, because checkUserInfo compares the alias first.
        for (ImUserInfoBean friendsBean : data) {
            if (!TextUtils.isEmpty(friendsBean.portrait)) {
                uri = Uri.parse(friendsBean.portrait);
            } else {
                uri = getAvatarUri(mContext);
            }
            UserInfo userinfo = new UserInfo(friendsBean.uuid + "",
                    showName(friendsBean.mark, friendsBean.nickname, friendsBean.name), uri);
            userinfo.setAlias(showName(friendsBean.mark, friendsBean.nickname, friendsBean.name));
            // Refreshes the kit cache only when checkUserInfo reports a change, so reloading an
            // unchanged list does not redraw its rows.
            if (checkUserInfo(friendsBean.uuid + "", userinfo,
                    showName(friendsBean.mark, friendsBean.nickname, friendsBean.name),
                    uri))
                RongIM.getInstance().refreshUserInfoCache(userinfo);
        }
    }

    /**
     * 缓存用户信息
     */
    public static void cacheImUserInfo(List<ImGroupUserBean> data, Context mContext) {
        Uri uri;
        // Same steps as the overload above, applied to group member beans. A null list throws on
        // iteration in both overloads.
        for (ImGroupUserBean friendsBean : data) {
            if (!TextUtils.isEmpty(friendsBean.portrait)) {
                uri = Uri.parse(friendsBean.portrait);
            } else {
                uri = getAvatarUri(mContext);
            }
            UserInfo userinfo = new UserInfo(friendsBean.uuid + "",
                    showName(friendsBean.mark, friendsBean.nickname, friendsBean.name), uri);
            userinfo.setAlias(showName(friendsBean.mark, friendsBean.nickname, friendsBean.name));
            if (checkUserInfo(friendsBean.uuid + "", userinfo,
                    showName(friendsBean.mark, friendsBean.nickname, friendsBean.name),
                    uri))
                RongIM.getInstance().refreshUserInfoCache(userinfo);
        }
    }


    // 刷新信息前，比较一下，是否相同，降低刷新频率。会话那边显示的名字，是userInfo中的alias。
    // 这里需要分开判断，因为头像昵称还没加载出的时候，alias会是相同的。
    // 头像变化了或者昵称变化了还要刷新，但是alias不变的时候，不刷新就会变成老的缓存中的名字。
    // 最好的避免同样的刷新，保证是变化了的刷新。
    public static boolean checkUserInfo(String targetID, UserInfo userinfo, String text, Uri portraitUri) {
        UserInfo cacheInfo = RongUserInfoManager.getInstance().getUserInfo(targetID);
        if (cacheInfo == null) {
            return true;
        }
        if (!TextUtils.isEmpty(userinfo.getAlias())) {
            if (!TextUtils.equals(cacheInfo.getAlias(), userinfo.getAlias())) {
                System.out.println(String.format("name %s   %s    %s  %s", text, cacheInfo.getPortraitUri().getPath(), portraitUri.getPath(), cacheInfo.getAlias()));
                return true;
            }
        }
        if (TextUtils.equals(cacheInfo.getName(), text) && TextUtils.equals(cacheInfo.getPortraitUri().getPath(), portraitUri.getPath())) {
            return false;
        } else {
            System.out.println(String.format("name %s   %s    %s  %s", text, cacheInfo.getPortraitUri().getPath(), portraitUri.getPath(), cacheInfo.getAlias()));
            return true;
        }
    }

    public static boolean checkGroupInfo(String groudID, String text, Uri portraitUri) {
        // Returns false only when a cached group exists with the same name as text and the same
        // portrait path. A missing cache entry or any difference returns true.
        Group cacheInfo = RongUserInfoManager.getInstance().getGroupInfo(groudID);
        if (cacheInfo != null && TextUtils.equals(cacheInfo.getName(), text) && TextUtils.equals(cacheInfo.getPortraitUri().getPath(), portraitUri.getPath())) {
            System.out.println(String.format("name %s            %s       %s", text, cacheInfo.getPortraitUri().getPath(), portraitUri.getPath()));
            return false;
        } else {
            return true;
        }
    }


    public static void cacheImGroupInfo(ArrayList<ImUserInfoBean> data, Context mContext) {
        Uri uri;
        // Builds a Group for each bean, using the group default image when portrait is blank, and
        // refreshes the kit cache when checkGroupInfo reports a change.
        for (ImUserInfoBean friendsBean : data) {
            if (!TextUtils.isEmpty(friendsBean.portrait)) {
                uri = Uri.parse(friendsBean.portrait);
            } else {
                uri = getGroupAvatarUri(mContext);
            }
            Group userinfo = new Group(friendsBean.uuid + "", friendsBean.name, uri);
            if (checkGroupInfo(friendsBean.uuid + "", showName(friendsBean.mark, friendsBean.nickname, friendsBean.name), uri))
                RongIM.getInstance().refreshGroupInfoCache(userinfo);
        }
    }


    /**
     * Default avatar URIs are built once, on first use, from whichever context is passed at that
     * point, and then shared by all later calls.
     */
    private static Uri defaultUri;
    private static Uri defaultGroupUri;

    public static Uri getAvatarUri(Context mContext) {
        if (defaultUri == null) {
            defaultUri = Uri.parse("android.resource://" + mContext.getResources().getResourcePackageName(R.mipmap.icon_me_default) + "/"
                    + mContext.getResources().getResourceTypeName(R.mipmap.icon_me_default) + "/"
                    + mContext.getResources().getResourceEntryName(R.mipmap.icon_me_default));
        }
        return defaultUri;
    }

    public static Uri getGroupAvatarUri(Context mContext) {
        if (defaultGroupUri == null) {
            // Same lazy build as getAvatarUri, but for the group drawable.
            defaultGroupUri = Uri.parse("android.resource://" + mContext.getResources().getResourcePackageName(R.drawable.im_group_head) + "/"
                    + mContext.getResources().getResourceTypeName(R.drawable.im_group_head) + "/"
                    + mContext.getResources().getResourceEntryName(R.drawable.im_group_head));
        }
        return defaultGroupUri;
    }


    /**
     * 群组发通知
     */
    public static void upGroupNotice(String targetId, String notice) {
        // A null or empty notice sends nothing. Otherwise the announcement string resource is
        // prefixed and the result goes to the group as a plain text message. The send callbacks
        // are empty, so the caller learns nothing of the outcome.
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        notice = LCApp.getInstance().getString(R.string.announcement) + notice;
        Message mQuestionMsg = Message.obtain(targetId, Conversation.ConversationType.GROUP, TextMessage.obtain(notice));
        RongIM.getInstance().sendMessage(mQuestionMsg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /*
      私聊时的消息
     */
    public static void sendPrivateMsg(String targetId, String content) {
        // Sends content as plain text to a one-to-one conversation. Unlike upGroupNotice, it runs
        // no empty check first.
        TextMessage textMessage = TextMessage.obtain(content);
        Message privateMsg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(privateMsg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 群状态发送变化信息
     */
    public static void groupChangeSend(String targetId, String content) {
        //获取自定义消息实例
        CustomGroupNotifyMsg groupNotifyMsg = CustomGroupNotifyMsg.obtain(content);
        // CustomGroupNotifyMsg is sent as group content. Receivers can decode and draw it because
        // register adds both its type and its provider.
        Message groupMsg = Message.obtain(targetId, Conversation.ConversationType.GROUP, groupNotifyMsg);
        RongIM.getInstance().sendMessage(groupMsg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static void removeConversationList(Conversation.ConversationType type, String targetId) {
        // Removes the conversation entry for this type and targetId. The callback is null, so the
        // result is not observed.
        IMCenter.getInstance().removeConversation(type, targetId, null);
    }
}
