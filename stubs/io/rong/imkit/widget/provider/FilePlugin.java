// Stand-in for RongCloud IMKit (IM service, not available here): the "more" panel entry for files.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
