/*
 * Holds one plugin account check result (status, message, profile, entitlements, level, check time
 * and credentials fingerprint) and turns it into JSON. getShortLabel picks a display string from
 * the status and the nickname. toJson writes that label beside the other fields and leaves out
 * optional ones that are blank or empty. Equality and hashing cover all seven fields, so two
 * results match only when every field matches, including checkedAt.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PluginAccountInfo implements AccountInfo {
    public final AuthState status;
    public final String message;
    public final AccountProfile profile;
    public final List entitlements;
    public final String level;
    public final long checkedAt;
    public final String credentialsFingerprint;

    public final String getShortLabel() {
        String shortLabel = null;
        // The branch follows the status constant's declared position. Position 0 prefers the
        // profile nickname, positions 1 and 3 use the status subtitle, and position 2 uses the
        // status label, so reordering the constants changes these results.
        switch (status.ordinal()) {
            case 0:
                String nickname = profile.nickname;
                // A blank nickname, such as one made only of spaces, leaves shortLabel null, so
                // the status subtitle is returned instead.
                if (!StringUtils.isBlank(nickname)) {
                    shortLabel = nickname;
                }
                return shortLabel == null ? status.subtitle : shortLabel;
            case 1:
                return status.subtitle;
            case 2:
                return status.title;
            case 3:
                return status.subtitle;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /** The account's name as the plugin rows show it: the short label. */
    @Override
    public String accountName() {
        return getShortLabel();
    }

    public static JSONObject toJson(PluginAccountInfo info) throws JSONException {
        // Taken once before building, so checkedAtLabel is formatted against a single moment.
        long now = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        root.put("status", info.status.key);
        root.put("statusLabel", info.status.title);
        root.put("shortLabel", info.getShortLabel());
        String message = info.message;
        if (!StringUtils.isBlank(message)) {
            root.put("message", message);
        }
        AccountProfile profile = info.profile;
        // The profile object is written only when at least one of its three fields is not blank,
        // and blank fields are left out inside it.
        if (!StringUtils.isBlank(profile.nickname) || !StringUtils.isBlank(profile.id) || !StringUtils.isBlank(profile.avatar)) {
            JSONObject profileJson = new JSONObject();
            if (!StringUtils.isBlank(profile.nickname)) {
                profileJson.put("nickname", profile.nickname);
            }
            if (!StringUtils.isBlank(profile.id)) {
                profileJson.put("id", profile.id);
            }
            if (!StringUtils.isBlank(profile.avatar)) {
                profileJson.put("avatar", profile.avatar);
            }
            root.put("profile", profileJson);
        }

        // An empty list writes no entitlements key at all rather than an empty array.
        if (!info.entitlements.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Object o : info.entitlements) {
                // Each element must be an Entitlement, and any other element fails the cast with
                // ClassCastException.
                Entitlement item = (Entitlement) o;
                JSONObject itemJson = new JSONObject();
                itemJson.put("name", item.name);
                EntitlementStatus itemStatus = item.status;
                itemJson.put("status", itemStatus.key);
                itemJson.put("statusLabel", itemStatus.label);
                Long expiresAtMs = item.expiresAtMs;
                // A null or non-positive expiry time is left out. The formatted expiresAt is
                // checked separately and may appear without it.
                if (expiresAtMs != null && expiresAtMs > 0L) {
                    itemJson.put("expiresAtMs", expiresAtMs.longValue());
                }
                String expiresAt = item.formatExpiresAt();
                if (!StringUtils.isBlank(expiresAt)) {
                    itemJson.put("expiresAt", expiresAt);
                }
                jsonArray.put(itemJson);
            }
            root.put("entitlements", jsonArray);
        }
        if (!StringUtils.isBlank(info.level)) {
            root.put("level", info.level);
        }
        // checkedAt is always written, even when it is zero, together with a label formatted
        // relative to now.
        root.put("checkedAt", info.checkedAt);
        root.put("checkedAtLabel", AacUiUtil.INSTANCE.formatCheckedTime(info.checkedAt, now));
        if (!StringUtils.isBlank(info.credentialsFingerprint)) {
            root.put("credentialsFingerprint", info.credentialsFingerprint);
        }
        return root;
    }

    public PluginAccountInfo(String message, long checkedAt, String credentialsFingerprint) {
        // Builds an UNKNOWN result with blank profile fields, no entitlements and an empty level,
        // keeping only the message, time and fingerprint.
        this(AuthState.UNKNOWN, message, new AccountProfile("", "", ""), kotlin.collections.CollectionsKt.emptyList(), "", checkedAt, credentialsFingerprint);
    }

    public PluginAccountInfo(AuthState status, String message, AccountProfile profile, List entitlements, String level, long checkedAt, String credentialsFingerprint) {
        // These calls throw NullPointerException for a null list or a null fingerprint before any
        // field is set. The other reference arguments are not checked here.
        entitlements.getClass();
        credentialsFingerprint.getClass();
        this.status = status;
        this.message = message;
        this.profile = profile;
        this.entitlements = entitlements;
        this.level = level;
        this.checkedAt = checkedAt;
        this.credentialsFingerprint = credentialsFingerprint;
    }

    @Override
    public String toString() {
        return "PluginAccountInfo(status=" + this.status + ", message=" + this.message + ", profile=" + this.profile + ", entitlements=" + this.entitlements + ", level=" + this.level + ", checkedAt=" + this.checkedAt + ", credentialsFingerprint=" + this.credentialsFingerprint + ")";
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, with checkedAt folded
        // to an int by XOR of its two halves.
        int result = FontFamilyProvider.mixHash(this.status.hashCode() * 31, this.message, 31);
        result = FontFamilyProvider.mixHash(FontFamilyProvider.mixHash((this.profile.hashCode() + result) * 31, this.entitlements, 31), this.level, 31);
        long checkedAt = this.checkedAt;
        return this.credentialsFingerprint.hashCode() + (result + (int) (checkedAt ^ checkedAt >>> 32)) * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PluginAccountInfo)) {
            return false;
        }

        PluginAccountInfo rhs = (PluginAccountInfo) other;

        // Status is an enum and is compared by reference, while the other objects go through
        // Objects2.areEqual.
        if (this.status != rhs.status) {
            return false;
        }
        if (!Objects2.areEqual(this.message, rhs.message)) {
            return false;
        }
        if (!Objects2.areEqual(this.profile, rhs.profile)) {
            return false;
        }
        if (!Objects2.areEqual(this.entitlements, rhs.entitlements)) {
            return false;
        }
        if (!Objects2.areEqual(this.level, rhs.level)) {
            return false;
        }
        if (this.checkedAt != rhs.checkedAt) {
            return false;
        }
        if (!Objects2.areEqual(this.credentialsFingerprint, rhs.credentialsFingerprint)) {
            return false;
        }
        return true;
    }
}
