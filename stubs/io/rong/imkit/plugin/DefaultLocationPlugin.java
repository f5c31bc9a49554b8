// Stand-in for RongCloud IMKit (IM service, not available here): the "more" panel entry DefaultLocationPlugin.
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
