/*
 * The bodies the playlist sheet's and the search results' sections draw (SectionRenderLambda): a
 * section's lazy list (DrawScreen), a grid cell of an entry found (SearchPlaceholder) and a row of
 * a song found (DrawDialog); OK on a cell or a row runs its action.
 */
package unnamed;

final class UiComposables {
    private UiComposables() {
    }

    /** A lazy list: content declares the items, composed in order under one node (AacUiUtil.SheetContainer). */
    static void DrawScreen(Modifier modifier, ContentInsets insets, Padding padding, SpacedAlignedArrangement arrangement, Object fling,
            Object alignment, boolean reverse, Object userScroll, ComposableFunction content, Composer composer, int changed, int defaults) {
        AacUiUtil.SheetContainer(modifier, null, padding, arrangement, fling, alignment, reverse, userScroll, content, composer, changed, defaults);
    }

    /** An entry's cell: its title and subtitle. */
    static void SearchPlaceholder(SearchEntry entry, String category, Action onClick, Modifier modifier, Composer composer, int changed) {
        AuraUi.button(join(entry.title, entry.subtitle), onClick, modifier);
    }

    /** A song's row: its title and subtitle, then its two values. */
    static void DrawDialog(String title, String subtitle, Action onClick, Modifier modifier, String primary, String secondary, Composer composer,
            int changed) {
        AuraUi.button(join(join(join(title, subtitle), primary), secondary), onClick, modifier);
    }

    private static String join(String text, String more) {
        return more == null || more.isEmpty() ? text : text + " \u00b7 " + more;
    }
}
