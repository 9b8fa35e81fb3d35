/*
 * Immutable pairing of a PluginInfo with a CompletionHandlerHolder, both set once at construction.
 */
package unnamed;

public final class ConfigPair {
    public final PluginInfo config;
    public final CompletionHandlerHolder state;

    public ConfigPair(PluginInfo configData, CompletionHandlerHolder completionHandlerHolder) {
        this.config = configData;
        this.state = completionHandlerHolder;
    }
}
