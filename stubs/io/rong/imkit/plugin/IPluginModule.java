// Stand-in for RongCloud IMKit (IM service, not available here): an entry of the input's "more" panel.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
