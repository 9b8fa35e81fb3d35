/*
 * Marks the key of a pending request that a plugin answers (for example an account feed), so that
 * the plugins screen knows the request is its own to retry.
 */
package unnamed;

public interface PluginKey {
}
