// Stand-in for RongCloud IMKit (IM service, not available here): the "more" panel entry ImagePlugin.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
