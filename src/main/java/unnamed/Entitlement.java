/*
 * One entitlement of a plugin account: its name, its state, and when it expires, as a time
 * (milliseconds) or, when the plugin gave only text, that text.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Entitlement {
    public final String name;
    public final EntitlementStatus status;
    public final Long expiresAtMs;
    public final String expiresText;

    public Entitlement(String name, EntitlementStatus status, Long expiresAtMs, String expiresText) {
        this.name = name;
        this.status = status;
        this.expiresAtMs = expiresAtMs;
        this.expiresText = expiresText;
    }

    /** The expiry as local date and time, or the plugin's own text when no time was given. */
    public String formatExpiresAt() {
        if (expiresAtMs != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(expiresAtMs));
        }
        return expiresText;
    }
}
