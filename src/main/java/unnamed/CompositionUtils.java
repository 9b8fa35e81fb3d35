/*
 * Remembers a row layout result for a horizontal arrangement and a vertical alignment in the
 * composer's slot table, and returns the shared default when both inputs are the defaults.
 */
package unnamed;

public abstract class CompositionUtils {

    public static final MeasurePolicy DEFAULT_VALUE = new RowLayoutResult(ComposeUtils.DEFAULT_ARRANGEMENT, Alignments.SCALE_CROP_START);

    /** A row's layout whose vertical alignment is a VerticalBias (the queue panel's radio row, ComposeLambda2). */
    public static final MeasurePolicy rememberValue(VerticalArrangement horizontalArrangement, VerticalBias verticalAlignment, Composer composer, int changedFlags) {
        return kq3.a(horizontalArrangement, verticalAlignment, composer, changedFlags);
    }

    public static final MeasurePolicy rememberValue(
            VerticalArrangement horizontalArrangement,
            IconSpecKey verticalAlignment,
            Composer composer,
            int changedFlags) {
        boolean changed = false;

        Object cached;
        if (!(horizontalArrangement.equals(ComposeUtils.DEFAULT_ARRANGEMENT) && verticalAlignment.equals(Alignments.SCALE_CROP_START))) {
            composer.startReplaceableGroup(-1446550657);
            boolean arrangementChanged;
            // Bits 0xe cover the arrangement and bits 0x70 the alignment. composer.changed is
            // asked only when the flags do not settle the question. Example: flags 54 (0x36) give
            // 6 ^ 6 = 0 and 0x30 ^ 0x30 = 0, so composer.changed is never asked, neither forced
            // test matches, and the cached result is reused unless the slot is empty.
            if (((changedFlags & 0xe) ^ 0x6) > 4 && composer.changed(horizontalArrangement)) {
                arrangementChanged = true;
            } else if ((changedFlags & 6) == 4) {
                arrangementChanged = true;
            } else {
                arrangementChanged = false;
            }

            if ((((changedFlags & 0x70) ^ 0x30) > 32 && composer.changed(verticalAlignment)) || (changedFlags & 0x30) == 32) {
                changed = true;
            }

            changed |= arrangementChanged;

            cached = composer.nextSlot();
            // An empty slot means nothing has been stored yet, so a value is built even when
            // nothing changed.
            if (changed || cached == EmptyMarker.marker) {
                cached = new RowLayoutResult(horizontalArrangement, verticalAlignment);
                composer.updateValue(cached);
            }

            MeasurePolicy result = (MeasurePolicy) cached;
            composer.endBlock(false);
            return result;
        } else {
            composer.startReplaceableGroup(-1446604504);
            composer.endBlock(false);
            return DEFAULT_VALUE;
        }
    }

    /** A column's layout for an arrangement and a horizontal alignment (the MV controls' columns). */
    public static final MeasurePolicy columnPolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer,
            int changedFlags) {
        return Layouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changedFlags);
    }

    /** columnPolicy under the name the page header (PlaybackScreenLambda) calls it by. */
    public static final MeasurePolicy a(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changedFlags) {
        return columnPolicy(verticalArrangement, horizontalAlignment, composer, changedFlags);
    }
}
