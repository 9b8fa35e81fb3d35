/*
 * The groups that an action sheet lists its actions under; MANAGEMENT holds the actions that
 * change a subscription's sources (enable all, pull again).
 */
package unnamed;

public enum AccountContext {
    MANAGEMENT,
}
