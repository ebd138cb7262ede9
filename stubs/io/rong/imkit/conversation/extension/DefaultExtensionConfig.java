// Stand-in for the IM SDK (io.rong.imkit.conversation.extension.DefaultExtensionConfig): which plugins the chat's "+" board shows.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {
    /** The image plugin, then the plugins of each registered extension module. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            plugins.addAll(module.getPluginModules(conversationType));
        }
        return plugins;
    }
}
