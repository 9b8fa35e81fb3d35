/*
 * Keeps one ParagraphIntrinsics text layout and rebuilds it only when needed; the line limits, overflow and
 * placeholders stay fixed after construction.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.List;

public final class LayoutCache {
    public final AnnotatedString nodeScope;
    public final TextStyle layoutDirection;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final Density density;
    public final FontFamilyResolver fontFamilyResolver;
    public ParagraphIntrinsics cachedLayout;
    public LayoutDirection cachedDirection;
    public final List placeholders = EmptyList.INSTANCE;

    public LayoutCache(AnnotatedString nodeScope, TextStyle layoutDirection, boolean softWrap, Density density, FontFamilyResolver fontFamilyResolver, int unused) {
        this.nodeScope = nodeScope;
        this.layoutDirection = layoutDirection;
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = softWrap;
        this.overflow = 1;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    /**
     * Rebuilds when there is no layout yet, when layout.c() reports true, or when newDirection is
     * a different object; since the check uses !=, an equal but distinct LayoutDirection still forces a
     * rebuild. Each rebuild recomputes the direction through TextStyle.resolveDefaults from the stored TextStyle and the new
     * LayoutDirection.
     */
    public final void updateLayout(LayoutDirection newDirection) {
        ParagraphIntrinsics layout = this.cachedLayout;
        boolean needsUpdate = layout == null
                || newDirection != this.cachedDirection
                || layout.c();

        if (needsUpdate) {
            this.cachedDirection = newDirection;

            TextStyle actualDir = TextStyle.resolveDefaults(this.layoutDirection, newDirection);
            layout = new ParagraphIntrinsics(this.nodeScope, actualDir, this.placeholders, this.density, this.fontFamilyResolver, this.softWrap);
        }
        this.cachedLayout = layout;
    }
}
