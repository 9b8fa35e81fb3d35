/*
 * Stand-in for UI toolkit members that the account-playlist page (ContentCard) reaches under
 * their short names: a weighted spacer (zo3.a), the list's loading placeholder rows (zn3.n: the
 * stand-in draws no skeleton, only its text), the bold font weight (j01.r) and a flow row of
 * chips (BaseMeasurePolicy.measureLayout); the playlists grid's row policy (RowLayouts).
 */
package unnamed;

final class zo3 {
    private zo3() {
    }

    static void a(Composer composer, Modifier modifier) {
    }
}

final class zn3 {
    private zn3() {
    }

    static void n(boolean playlists, boolean compact, int index, int rows, boolean dense, Composer composer, int changed, int defaults) {
        TextComposable.text("\u52a0\u8f7d\u4e2d\u2026");
    }
}

final class j01 {
    /** The weight, 100 to 900. */
    final int a;

    private j01(int weight) {
        a = weight;
    }

    /** The normal weight (a span's default) and the bold one. */
    static final j01 q = new j01(400);
    static final j01 r = new j01(700);
}

final class BaseMeasurePolicy {
    private BaseMeasurePolicy() {
    }

    static void measureLayout(Modifier modifier, Object horizontal, Object vertical, Object alignment, int maxItems, int maxLines,
            ComposableLambda2 content, Composer composer, int changed, int defaults) {
        Emit.node(Modifier.INSTANCE, () -> {
            content.invoke(ContentScope.INSTANCE, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}

final class RowLayouts {
    private RowLayouts() {
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ComposeUtils.rowPolicy(arrangement, alignment, composer, changed);
    }
}

/** The rectangle shape (rk.j) under the account error card's name for it. */
final class InPlaceFilter {
    static final Shape defaultBrush = rk.j;
}
