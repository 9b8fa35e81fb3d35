/*
 * Part of the UI toolkit stand-in (see Composer): composer helpers under the names the screens call
 * them by (key-hash setters, closing several groups at once, remembered requesters and sources,
 * drawing calls that draw nothing) and the string templates of those screens.
 */
package unnamed;

public final class ComposerSupport {
    private ComposerSupport() {
    }

    // ---- node updates and groups ----------------------------------------------------------------

    /** Sets the composite key hash of the node being emitted. */
    public static void setCompositeKeyHash(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    public static void updateCompositeKey(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    public static void updateHash(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    public static void D(int hash, Composer composer, Object setter, Composer same) {
        composer.apply(hash, setter);
    }

    /** Closes three groups, innermost first (each flag: whether it is a node). */
    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
    }

    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        endNodes(composer, first, second, third);
    }

    public static void finishGroup(Composer composer, boolean first, boolean second, boolean third) {
        endNodes(composer, first, second, third);
    }

    public static void G(Composer composer, boolean first, boolean second, boolean third) {
        endNodes(composer, first, second, third);
    }

    // ---- remembered objects (the caller passes an empty slot; the helper fills it) ----------------

    public static Object createInteractionSource(Composer composer) {
        LoadDispatcher source = new LoadDispatcher();
        composer.updateRememberedValue(source);
        return source;
    }

    public static Object createCallbackRef(Composer composer) {
        Callback3 ref = new Callback3();
        composer.updateRememberedValue(ref);
        return ref;
    }

    public static Object rememberRequester(Composer composer) {
        Callback3 requester = new Callback3();
        composer.updateRememberedValue(requester);
        return requester;
    }

    public static Object createScope(Composer composer) {
        Object scope = Effects.newScope(composer);
        composer.updateRememberedValue(scope);
        return scope;
    }

    public static IllegalStateException stateError(String message) {
        return new IllegalStateException(message);
    }

    /** stateError under the name the slider's value coroutine (SliderValueCoroutine) calls it by. */
    public static IllegalStateException illegalState(String message) {
        return stateError(message);
    }

    // ---- drawing: the stand-in draws nothing ------------------------------------------------------

    public static void drawLine(Object scope, long color, long start, long end, float width, Object cap, int mask) {
    }

    /** dp in whole pixels at a placement scope's density. */
    public static int roundToPx(float dp, Object scope) {
        float density = scope instanceof PlacementArea ? ((PlacementArea) scope).density : 1.0F;
        return Math.round(dp * density);
    }

    /** A path in one colour (filled, or stroked with style). */
    public static void drawPath(Object scope, DrawPath path, long color, Object style, int mask) {
    }

    public static void drawPath(Object scope, DrawPath path, Brush brush, float alpha, Object style, int mask) {
    }

    /** A path painted with a brush, under the name ThemeDrawer's emblem calls drawPath by. */
    public static void drawPathBrush(Object scope, DrawPath path, Brush brush, float alpha, Object style, int mask) {
        drawPath(scope, path, brush, alpha, style, mask);
    }

    public static void drawCircle(Object scope, long color, float radius, long center, Object style, int mask) {
    }

    public static void drawBrushCircle(Object scope, Object brush, float radius, long center, Object style, int mask) {
    }

    public static void drawRect(Object scope, long color, long topLeft, long size, int mask) {
    }

    /** A rectangle painted with a brush (drawBrushRect), as ThemeDrawer's backgrounds call drawRect. */
    public static void drawRect(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int mask) {
        drawBrushRect(scope, brush, topLeft, size, alpha, style, mask);
    }

    /** A circle painted with a brush, under the name ThemeDrawer calls drawBrushCircle by. */
    public static void drawCircleBrush(Object scope, Object brush, float radius, long center, Object style, int mask) {
        drawBrushCircle(scope, brush, radius, center, style, mask);
    }

    /** A line from start to end of the given width painted with a brush (the progress bar's fill). */
    public static void drawBrushBar(Object scope, Object brush, long start, long end, float width, float alpha, int mask) {
    }

    /** A rectangle painted with a brush, under the name the progress spark calls drawBrushRect by. */
    public static void drawBrushSpark(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int mask) {
        drawBrushRect(scope, brush, topLeft, size, alpha, style, mask);
    }

    /** Restores a drawing context to the state saved as saveCount (ColorScheme3.saveState). */
    public static void restore(ColorScheme3 canvas, long saveCount) {
        canvas.savedCount = (int) saveCount;
    }

    public static void drawRectangle(Object scope, long color, long topLeft, long size, int mask) {
    }

    public static void drawColorRect(Object scope, long color, long topLeft, long size, int mask) {
    }

    public static void drawBrushRect(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int mask) {
    }

    public static void drawRectBrush(Object scope, Object brush, long topLeft, long size, float alpha, Object style, int mask) {
    }

    public static void drawOutlineBrush(Object scope, Object brush, long topLeft, long size, long radius, Object stroke, int mask) {
    }

    public static void drawOutlineColor(Object scope, long color, long topLeft, long size, long radius, Object stroke, int mask) {
    }

    public static void drawGlow(Object scope, long color, long topLeft, long size, long radius, Object shape, int mask) {
    }

    public static void drawGlowShape(Object scope, long color, long topLeft, long size, float alpha, Object shape, int mask) {
    }

    // ---- the screens' string templates -----------------------------------------------------------

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(int n, String suffix) {
        return n + suffix;
    }

    public static String appendText(int n, String suffix) {
        return n + suffix;
    }

    public static String joinText(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix, first, separator, second. */
    public static String join(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String countLabel(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String format(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String buildWithNumber(int n, String a, String value, String b, String c) {
        return a + value + b + n + c;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String finishString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** A remembered focus requester of a settings row (OptionMenuContent). */
    public static FocusHandle newFocusHandle(Composer composer) {
        return new FocusHandle();
    }
}
