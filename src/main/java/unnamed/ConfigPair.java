/*
 * Immutable pairing of a ConfigData with a CompletionHandlerHolder, both set once at construction.
 */
package unnamed;

public final class ConfigPair {
    public final ConfigData config;
    public final CompletionHandlerHolder state;

    public ConfigPair(ConfigData configData, CompletionHandlerHolder completionHandlerHolder) {
        this.config = configData;
        this.state = completionHandlerHolder;
    }
}
