// Stand-in for the IM SDK (io.rong.imkit.conversationlist.model.BaseUiConversation): a stored conversation as the conversation list shows it.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
