/*
 * The device profile that the screens lay out for: a TV or not, a touch screen or not, whether
 * controls take touch sizes, whether navigation is by touch rather than by D-pad, and whether the
 * UI keeps a fixed scale instead of following the display's size.
 */
package unnamed;

public final class Config {
    public final boolean isTv;
    /** The focus action a chooser row sets as current (CaseTask kind 17). */
    public Action3 action = Action3.EMPTY;
    public final boolean isTouch;
    public final boolean touchUi;
    public final boolean touchNavigation;
    public final boolean fixedScale;
    /** Whether the player screens skip the system-bar insets: a TV has none to pad (a guess from the name). */
    public final boolean ignoreInsets;

    public Config(boolean isTv, boolean isTouch, boolean touchUi, boolean touchNavigation, boolean fixedScale) {
        this.isTv = isTv;
        this.isTouch = isTouch;
        this.touchUi = touchUi;
        this.touchNavigation = touchNavigation;
        this.fixedScale = fixedScale;
        this.ignoreInsets = isTv;
    }

    /** Whether the screens restore and move a focus: navigation is by keys, not by touch. */
    public boolean getEnabled() {
        return !touchNavigation;
    }

    /** getEnabled, as RetryLoopCoroutine's focus retries read it (active: a touch mode may end them). */
    public boolean getActive() {
        return getEnabled();
    }

    /** Whether controls take touch sizes (the player screens' name for touchUi). */
    public boolean isLarge() {
        return touchUi;
    }

    /** Whether navigation is by touch (the player screens' name for touchNavigation). */
    public boolean isTouchMode() {
        return touchNavigation;
    }

    /** The default profile, a TV driven by a remote; the mask is the defaults' marker. */
    public Config(int mask) {
        this(true, false, false, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Config)) return false;
        Config that = (Config) other;
        return isTv == that.isTv && isTouch == that.isTouch && touchUi == that.touchUi
                && touchNavigation == that.touchNavigation && fixedScale == that.fixedScale;
    }

    @Override
    public int hashCode() {
        return ((((isTv ? 1 : 0) * 31 + (isTouch ? 1 : 0)) * 31 + (touchUi ? 1 : 0)) * 31 + (touchNavigation ? 1 : 0)) * 31 + (fixedScale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeviceProfile(isTv=" + isTv + ", isTouch=" + isTouch + ", touchUi=" + touchUi
                + ", touchNavigation=" + touchNavigation + ", fixedScale=" + fixedScale + ")";
    }
}
