/*
 * Small composables and helpers the screens share. showLoadingText shows a page's status line
 * (loading, a failure or the empty-page hint) as one text node; an empty text shows nothing.
 */
package unnamed;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Sets a loader's flag (refreshing, error, empty, a pending load) from its task (LoadListJob, PollUntilDone). */
    public static void updateBoolState(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /** A field's text as the autofill value takes it (AutofillSync). */
    public static CharSequence toText(String text) {
        return text;
    }

    public static void showLoadingText(String text, Composer composer, int changed) {
        if (text != null && !text.isEmpty()) {
            Emit.node(Modifier.INSTANCE.then(new TextElement(text)), null);
        }
    }

    /** A small icon button (the MV settings panel's close): a node with its label that runs onClick. */
    public static void closeButton(String icon, String label, long color, Action onClick, Composer composer, int changed) {
        Emit.node(Elements.clickable(Elements.text(Modifier.INSTANCE, label), onClick), null);
    }

    /**
     * The label of the best quality a song's source lists for it ("qualities" of its data, the keys
     * low, standard, high and super): a track row shows it beside the song; null when none is listed.
     */
    public static String getQualityLabel(Song song) {
        org.json.JSONObject qualities = song.data.optJSONObject("qualities");
        if (qualities == null) {
            return null;
        }
        String[] order = {"super", "high", "standard", "low"};
        for (String quality : order) {
            if (qualities.has(quality)) {
                return StreamQualityUtils.getQualityLabel(quality);
            }
        }
        return null;
    }

    /** The same label under the name ClassRefFunction's reference names it by. */
    public static String qualityTagOf(Song song) {
        return getQualityLabel(song);
    }

    /** A step arrow of a settings row (‹ or ›): a node with its label, clickable while enabled. */
    public static void stepButton(String glyph, String label, long color, boolean enabled, Object key, Action onClick,
            Composer composer, int changed) {
        Emit.node(Elements.clickable(Elements.text(Modifier.INSTANCE, label), enabled, onClick), null);
    }

    /**
     * Whether a routine may move the focus now (PollingSyncTask): the hide flag (an Action, as
     * HomeSectionsKt.isEnabledAndNotHidden reads one) is off and the screens move the focus by
     * themselves (BitmapLoader.shouldAutoFocus).
     */
    public static boolean shouldAnimate(Action hideFlag, Config config, Helper inputModeManager) {
        return !Boolean.TRUE.equals(hideFlag.invoke()) && BitmapLoader.shouldAutoFocus(config, inputModeManager);
    }
}
