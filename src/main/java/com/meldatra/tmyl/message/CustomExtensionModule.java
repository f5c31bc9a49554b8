/*
 * Builds the list of plugins offered in a conversation's input panel, in this order: image, then a
 * location plugin if the AMap network location class can be loaded, then file. Private
 * conversations get the combined location plugin and every other conversation type gets the
 * default one. If the class lookup throws, the exception is caught and logged, and the list is
 * finished without a location plugin.
 */
package com.meldatra.tmyl.message;

import com.log.util.LogUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {
    /**
     * 获取扩展插件
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call, so each conversation gets its own plugin instances.
        List<IPluginModule> pluginModules = new ArrayList<IPluginModule>();
        ImagePlugin imagePlugin = new ImagePlugin();
        FilePlugin filePlugin = new FilePlugin();
        pluginModules.add(imagePlugin);

        try {
            // Class.forName throws ClassNotFoundException when the class is absent rather than
            // returning null, so the catch below handles the missing-library case.
            if (Class.forName("com.amap.api.netlocation.AMapNetworkLocationClient") != null) {
                CombineLocationPlugin locationPlugin = new CombineLocationPlugin();
                // Both location plugins are created, but only the one matching the conversation
                // type is added.
                DefaultLocationPlugin loczionPlugin = new DefaultLocationPlugin();
                if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    pluginModules.add(locationPlugin);
                } else {
                    pluginModules.add(loczionPlugin);
                }
            }

        } catch (Exception e) {
            // Logged at debug level only; the file plugin is still added after this.
            LogUtil.d("Not include AMap");
        }

        pluginModules.add(filePlugin);
        return pluginModules;
    }
}
