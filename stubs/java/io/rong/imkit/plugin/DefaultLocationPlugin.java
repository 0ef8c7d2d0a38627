// Stand-in for the RongCloud IMKit location plugin of the same name (only its type is used here).
package io.rong.imkit.plugin;

import io.rong.imkit.plugin.IPluginModule;

public abstract class DefaultLocationPlugin implements IPluginModule {
}
