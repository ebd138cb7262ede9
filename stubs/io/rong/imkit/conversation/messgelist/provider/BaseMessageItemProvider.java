// Stand-in for the IM SDK (io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider): draws one message
// content type in a chat list; the public methods are what a hosting list calls.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    /** The text that stands for the content in conversation lists and notifications. */
    public abstract Spannable getSummarySpannable(Context context, T t);

    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    /**
     * Only the content view is built, with no message frame of portrait, name and bubble around it
     * as in the kit, so the mConfig flags have nothing here to act on.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMessageContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        // With no outer frame, the one holder is passed as both holder and parentHolder, whereas
        // in the kit parentHolder is the frame's.
        bindMessageContentViewHolder(holder, holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public boolean onItemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        return onItemClick(holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }
}
