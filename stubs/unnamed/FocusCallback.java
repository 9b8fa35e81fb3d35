/*
 * Stand-in for the UI toolkit's saveable state registry entry (see FocusManager3): what registering
 * a value provider returns; its holder keeps it to unregister the provider later.
 */
package unnamed;

public interface FocusCallback {
}
