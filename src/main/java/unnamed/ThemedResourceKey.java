/*
 * Value key that pairs a theme with a resource id. Two keys are equal when Objects2.areEqual holds
 * for their themes and their ids match, and the hash is the theme's hash times 31 plus the id.
 */
package unnamed;

import android.content.res.Resources;

/** Key for a resource id resolved against a theme. */
public final class ThemedResourceKey {

    public final Resources.Theme theme;
    public final int resourceId;

    public ThemedResourceKey(Resources.Theme theme, int resourceId) {
        this.theme = theme;
        this.resourceId = resourceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemedResourceKey)) return false;
        ThemedResourceKey that = (ThemedResourceKey) other;
        if (!Objects2.areEqual(theme, that.theme)) return false;
        return resourceId == that.resourceId;
    }

    @Override
    public int hashCode() {
        return theme.hashCode() * 31 + resourceId;
    }

    @Override
    public String toString() {
        return "Key(theme=" + theme + ", id=" + resourceId + ")";
    }
}
