// Stand-in for the RongCloud CallKit audio-call plugin (only its type is used here).
package io.rong.callkit;

import io.rong.imkit.plugin.IPluginModule;

public abstract class AudioPlugin implements IPluginModule {
}
