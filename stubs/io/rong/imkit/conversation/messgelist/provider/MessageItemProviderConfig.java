// Stand-in for the IM SDK (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig): how the chat list frames a provider's content.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showContentBubble = true;
    public boolean centerInHorizontal = false;
    public boolean showSummaryWithName = true;
    public boolean showPortrait = true;
    public boolean showWarning = true;
}
