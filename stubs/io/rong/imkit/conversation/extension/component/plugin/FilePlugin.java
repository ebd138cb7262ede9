// Stand-in for the IM SDK (io.rong.imkit.conversation.extension.component.plugin.FilePlugin): sending files is not part of
// this stand-in, so no board offers it; the type exists for the app's instanceof check.
package io.rong.imkit.conversation.extension.component.plugin;

public abstract class FilePlugin implements IPluginModule {
}
