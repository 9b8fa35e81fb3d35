/*
 * Stand-in for the UI toolkit's window flag policy (see Composer): whether a popup window takes
 * the secure flag of its parent.
 */
package unnamed;

public enum FlagPolicy {
    Inherit,
    SecureOn,
    SecureOff
}
