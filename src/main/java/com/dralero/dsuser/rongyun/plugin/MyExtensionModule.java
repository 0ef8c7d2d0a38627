/*
 * Customizes the chat input's plugin list. It takes the default modules for the conversation type,
 * drops the file, image, audio call, video call and location plugins, and appends this package's
 * photo, camera, complaint and goods plugins after whatever defaults remain.
 */
package com.dralero.dsuser.rongyun.plugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imkit.widget.provider.LocationPlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        // Removal goes through the ListIterator so the list can be changed while it is being
        // walked.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()) {
            IPluginModule next = iterator.next();
            if (next instanceof FilePlugin) {
                iterator.remove();
            }

            if (next instanceof ImagePlugin) {
                iterator.remove();
            }
            // 移除语音通话
            if (next instanceof AudioPlugin) {
                iterator.remove();
            }
            // 移除视频通话
            if (next instanceof VideoPlugin) {
                iterator.remove();
            }
            // 移除位置信息
            if (next instanceof LocationPlugin) {
                iterator.remove();
            }

            if (next instanceof CombineLocationPlugin) {
                iterator.remove();
            }

            if (next instanceof DefaultLocationPlugin) {
                iterator.remove();
            }
        }

        //在最后面添加模块
        pluginModules.add(new PhotoPlugin());
        // The custom plugins are appended in a fixed order: photo, camera, complaint, goods. Each
        // call to getPluginModules creates fresh instances of them.
        pluginModules.add(new CameraPlugin());
        pluginModules.add(new TousuPlugin());
        pluginModules.add(new GoodsPlugin());
        return pluginModules;
    }
}
