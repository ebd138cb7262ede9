/*
 * Renders CustomGroupNotifyMsg items in a chat as a centred text line with no bubble, portrait or
 * warning. The imkit list calls isMessageViewType to choose this provider, then inflates
 * im_group_notify_msg and puts the message content into its tv_notify view. The conversation-list
 * summary shows a fixed string resource instead of the content, and taps are left unconsumed.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadetix.xj.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomGroupNotifyProvider extends BaseMessageItemProvider<CustomGroupNotifyMsg> {

    /**
     * Set once in the constructor, so every notify item shares the same choices: read state on;
     * bubble, sender name in the summary, portrait and warning off; content centred.
     */
    public CustomGroupNotifyProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
        mConfig.showSummaryWithName = false;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the list adapter attaches the returned view
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.im_group_notify_msg, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, CustomGroupNotifyMsg customGroupNotifyMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        TextView textView = viewHolder.getView(R.id.tv_notify);
        // A null content leaves the text view empty.
        textView.setText(customGroupNotifyMsg.getContent());
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged for destruction are not matched here and are left to other providers.
        return messageContent instanceof CustomGroupNotifyMsg && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomGroupNotifyMsg customGroupNotifyMsg) {
        // The summary ignores the message and always uses the im_group_notify string.
        return new SpannableString(context.getString(R.string.im_group_notify));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CustomGroupNotifyMsg content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the tap unconsumed by this provider.
        return false;
    }
}
