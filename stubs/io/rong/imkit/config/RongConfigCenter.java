// Stand-in for the IM SDK (io.rong.imkit.config.RongConfigCenter): keeps the message and conversation providers,
// the click listeners, the image engine and the flags the app sets, for the views that host a chat or a conversation list.
package io.rong.imkit.config;

import io.rong.imkit.KitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static class ConversationConfig {
        /** Whether the album picker offers videos too. */
        public boolean rc_media_selector_contain_video = true;
        /**
         * Starts empty in this stub, unlike IMKit, whose conversation config comes with providers
         * for its built-in message types; here the list holds only what the app passes to
         * addMessageProvider.
         */
        private final List<BaseMessageItemProvider<?>> messageProviders = new ArrayList<>();
        private ConversationClickListener conversationClickListener;
        private boolean enableReadReceipt = true;

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            messageProviders.add(provider);
        }

        public List<BaseMessageItemProvider<?>> getMessageListProvider() {
            return messageProviders;
        }

        public ConversationClickListener getConversationClickListener() {
            return conversationClickListener;
        }

        public void setConversationClickListener(ConversationClickListener listener) {
            conversationClickListener = listener;
        }

        public boolean isEnableReadReceipt() {
            return enableReadReceipt;
        }

        public void setEnableReadReceipt(boolean enable) {
            enableReadReceipt = enable;
        }
    }

    public static class ConversationListConfig {
        private final ProviderManager providerManager = new ProviderManager();
        private ConversationListBehaviorListener behaviorListener;

        public ProviderManager getProviderManager() {
            return providerManager;
        }

        public ConversationListBehaviorListener getBehaviorListener() {
            return behaviorListener;
        }

        public void setBehaviorListener(ConversationListBehaviorListener listener) {
            behaviorListener = listener;
        }
    }

    /** The conversation list's item providers; the first whose isItemViewType accepts an item draws it. */
    public static class ProviderManager {
        private final List<BaseConversationProvider> providers =
                new ArrayList<>(Arrays.asList(new PrivateConversationProvider(), new BaseConversationProvider()));

        public void replaceProvider(Class<?> oldProviderClass, BaseConversationProvider provider) {
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).getClass() == oldProviderClass) {
                    providers.set(i, provider);
                }
            }
        }

        public BaseConversationProvider getProvider(BaseUiConversation item) {
            for (BaseConversationProvider provider : providers) {
                if (provider.isItemViewType(item)) {
                    return provider;
                }
            }
            return null;
        }
    }

    public static class FeatureConfig {
        private KitImageEngine kitImageEngine;

        public KitImageEngine getKitImageEngine() {
            return kitImageEngine;
        }

        public void setKitImageEngine(KitImageEngine engine) {
            kitImageEngine = engine;
        }
    }
}
