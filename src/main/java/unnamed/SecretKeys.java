/*
 * Tells a secret configuration field (a password, token, cookie or key) from a plain one: secret
 * fields are shown masked and are never pre-filled on a phone.
 */
package unnamed;

import java.util.Locale;

public final class SecretKeys {
    private static final String[] MARKERS = {"password", "passwd", "pwd", "secret", "token", "cookie", "apikey",
            "api_key", "credential"};

    private SecretKeys() {
    }

    public static boolean isSecret(String key) {
        String lower = key.toLowerCase(Locale.ROOT);
        for (String marker : MARKERS) {
            if (lower.contains(marker)) {
                return true;
            }
        }
        return false;
    }
}
