// Stand-in for the RongCloud IMKit location plugin of the same name (only its type is used here).
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public abstract class LocationPlugin implements IPluginModule {
}
