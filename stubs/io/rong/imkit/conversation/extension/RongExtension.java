// Stand-in for the IM SDK (io.rong.imkit.conversation.extension.RongExtension): the chat's input extension, reduced to
// what plugins use: the conversation, the plugin list, and routing of permission and activity results back to a plugin.
package io.rong.imkit.conversation.extension;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongExtension {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<IPluginModule> pluginModules;
    private IPluginModule permissionPlugin;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        pluginModules = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The "+" board's plugins; a click on plugin i calls {@code get(i).onClick(fragment, this, i)}. */
    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }

    /** Asks through the hosting fragment; its onRequestPermissionsResult must call {@link #onRequestPermissionResult}. */
    @SuppressWarnings("deprecation")
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        permissionPlugin = plugin;
        fragment.requestPermissions(permissions, requestCode);
    }

    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return permissionPlugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) permissionPlugin)
                .onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    /** Plugins start activities with request code ((index + 1) << 8) + code; this hands the result to plugin index with code. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < pluginModules.size()) {
            pluginModules.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
