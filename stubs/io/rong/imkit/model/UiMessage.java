// Stand-in for the IM SDK (io.rong.imkit.model.UiMessage): a stored message as a chat list shows it; reads through to the message.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getTargetId() {
        return message.getTargetId();
    }
}
