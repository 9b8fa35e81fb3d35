/*
 * The state of a plugin account's entitlement (a membership or subscription), with the key the
 * account info carries and the label the screens show.
 */
package unnamed;

public enum EntitlementStatus {
    ACTIVE("active", "有效"),
    EXPIRED("expired", "已过期"),
    INACTIVE("inactive", "未开通"),
    UNKNOWN("unknown", "未知");

    public final String key;
    public final String label;

    EntitlementStatus(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
