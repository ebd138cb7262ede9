/*
 * Replaces the kit's default input-panel plugins with the app's own. It takes the parent's list
 * and drops each file, image, video, audio and sight plugin by instanceof. It then appends custom
 * image, sight and red-packet plugins, plus the custom audio plugin for private conversations
 * only.
 */
package com.quadetix.xj.imHelper.custom;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId){
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        //移除自带的插件
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();

            //移除自带的文件功能
            if (module instanceof FilePlugin) {
                iterator.remove();
            }
            //移除自带的图片功能
            if (module instanceof ImagePlugin) {
                iterator.remove();
            }
            //移除自带的视频和音频功能
            if (module instanceof VideoPlugin) {
                iterator.remove();
            }
            if (module instanceof AudioPlugin) {
                iterator.remove();
            }
            //移除自带的拍摄功能
                if (module instanceof SightPlugin) {
                    iterator.remove();
                }

        }
        //添加自定义的功能：图片、拍摄、语音电话(仅单聊)、红包
        if (conversationType.getName().equals(Conversation.ConversationType.PRIVATE.getName())){
            pluginModules.add(new MyImagePlugin());
            pluginModules.add(new MySightPlugin());
            pluginModules.add(new MyAudioPlugin());
            pluginModules.add(new MyPluginRedPacket());
        }else {
            pluginModules.add(new MyImagePlugin());
            pluginModules.add(new MySightPlugin());
            pluginModules.add(new MyPluginRedPacket());
        }

        return pluginModules;
    }
}
