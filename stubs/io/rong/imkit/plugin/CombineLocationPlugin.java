// Stand-in for RongCloud IMKit (IM service, not available here): the "more" panel entry CombineLocationPlugin.
package io.rong.imkit.plugin;

public class CombineLocationPlugin implements IPluginModule {
}
