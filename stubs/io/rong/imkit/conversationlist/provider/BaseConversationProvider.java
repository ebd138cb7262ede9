// Stand-in for the IM SDK (io.rong.imkit.conversationlist.provider.BaseConversationProvider): draws a conversation list
// item: portrait, name (from the user/group cache), summary of the latest message, and the do-not-disturb icon
// (the view with id "rc_conversation_no_disturb" of the app's resources).
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.KitImageEngine;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

public class BaseConversationProvider {

    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    /**
     * Builds the item in code and finds views by tag instead of inflating the kit's layout, so
     * there is no time or unread count.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView portrait = new ImageView(context);
        portrait.setTag("portrait");
        item.addView(portrait, new LinearLayout.LayoutParams(120, 120));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTag("title");
        texts.addView(title);
        TextView content = new TextView(context);
        content.setTag("content");
        texts.addView(content);
        item.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView noDisturb = new ImageView(context);
        noDisturb.setTag("no_disturb");
        // the app looks this view up by its own R.id; the resource package may differ from the application id
        int id = context.getResources().getIdentifier("rc_conversation_no_disturb", "id", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier("rc_conversation_no_disturb", "id",
                    context.getApplicationContext().getClass().getPackage().getName());
        }
        noDisturb.setId(id);
        item.addView(noDisturb);
        return new ViewHolder(context, item);
    }

    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Conversation conversation = uiConversation.mCore;
        Context context = holder.getContext();
        String name = conversation.getTargetId();
        String portrait = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                name = group.getName();
                portrait = group.getPortraitUri() == null ? null : group.getPortraitUri().toString();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                name = TextUtils.isEmpty(user.getAlias()) ? user.getName() : user.getAlias();
                portrait = user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
            }
        }
        ((TextView) holder.itemView.findViewWithTag("title")).setText(name);
        ((TextView) holder.itemView.findViewWithTag("content")).setText(summary(context, conversation));
        KitImageEngine engine = RongConfigCenter.featureConfig().getKitImageEngine();
        if (engine != null && portrait != null) {
            engine.loadConversationListPortrait(context, portrait, holder.itemView.findViewWithTag("portrait"), conversation);
        }
        holder.itemView.findViewWithTag("no_disturb").setVisibility(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? View.VISIBLE : View.GONE);
    }

    /** The latest message's text, or the summary its message provider gives. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(Context context, Conversation conversation) {
        // No sender name goes before the summary, whatever showSummaryWithName says.
        MessageContent content = conversation.getLatestMessage();
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        UiMessage probe = new UiMessage(Message.obtain(conversation.getTargetId(), conversation.getConversationType(), content));
        for (BaseMessageItemProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            if (provider.isItemViewType(probe)) {
                return provider.getSummarySpannable(context, content);
            }
        }
        return "";
    }
}
