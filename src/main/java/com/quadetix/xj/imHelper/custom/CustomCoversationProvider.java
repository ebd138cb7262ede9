/*
 * Conversation-list item provider that claims every conversation. After the base class binds a
 * row, it sets the do-not-disturb drawable on that row's no-disturb image view.
 */
package com.quadetix.xj.imHelper.custom;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadetix.xj.R;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class CustomCoversationProvider extends BaseConversationProvider {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        return super.onCreateViewHolder(parentView, viewType);
    }
    /**
     * Returning true for every item makes this provider handle all conversation rows, whatever
     * their type.
     */
    @Override
    public boolean isItemViewType(BaseUiConversation data) {
        return true;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation baseUiConversation, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        super.bindViewHolder(holder, baseUiConversation, position, list, iViewProviderListener);
        baseUiConversation.mCore.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        // Runs after super.bindViewHolder, so the base binding that runs first cannot replace the
        // drawable set here. Only the image resource is changed; the view's visibility is left as
        // the base binding made it.
        ImageView infoImageView = holder.getView(R.id.rc_conversation_no_disturb);
        infoImageView.setImageResource(R.drawable.rc_no_disturb);
    }
}
