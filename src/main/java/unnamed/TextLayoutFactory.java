/*
 * Lays out a plain string as a single paragraph with the stored density, resolver and text source.
 * Results are memoised in an optional TextSpan cache that is either an LRU store or a single
 * last-key/value slot. A hit reuses the cached paragraph but re-sizes it against the current
 * constraints, and a miss builds a new paragraph whose width is fitted to the constraints and then
 * stores it.
 */
package unnamed;

public final class TextLayoutFactory {

    public final TextSource textSource;
    public final PixelDensity density;
    public final LayoutDir fontFamilyResolver;

    public final TextSpan cache;

    public TextLayoutFactory(TextSource textSource, PixelDensity density, LayoutDir layoutDirection, int cacheCapacity) {
        this.textSource = textSource;
        this.density = density;
        this.fontFamilyResolver = layoutDirection;
        // A capacity of zero or less leaves cache null, so every call lays out afresh.
        this.cache = cacheCapacity > 0 ? new TextSpan(cacheCapacity) : null;
    }

    public static TextLayoutResult layoutParagraph(TextLayoutFactory factory, String text, TextStyle fontSpec, int layoutFlags, long maxHeight, int flags) {
        long constraints;
        ParagraphRequest textRequest;
        ParagraphInfo paragraphInfo;
        TextStyle mergedFontSpec;

        // When bit 32 of flags is set, maxHeight is ignored and the constraints come from
        // ConstraintUtils.fromBounds(0, 0, 0, 0, 15). Otherwise maxHeight itself is used as the
        // packed constraints.
        if ((flags & 32) != 0) {
            constraints = ConstraintUtils.fromBounds(0, 0, 0, 0, 15);
        } else {
            constraints = maxHeight;
        }
        
        LayoutDir direction = factory.fontFamilyResolver;
        PixelDensity factoryDensity = factory.density;
        TextSource meminf = factory.textSource;
        
        factory.getClass();
        
        AnnotatedText annoText = new AnnotatedText(text);
        TextSpan memoCache = factory.cache;

        textRequest = new ParagraphRequest(annoText, fontSpec, EmptyListHolder.EMPTY, layoutFlags, true, 1, factoryDensity, direction, meminf, constraints);

        TextLayoutResult locatedInCache = null;
        
        if (memoCache != null) {
            // The key wraps the whole request, so text, font, flags, density, direction, source
            // and constraints all take part in a match.
            ParagraphCacheKey cacheKey = new ParagraphCacheKey(textRequest);
            LruStore lruLookup = memoCache.lru;
            
            // With an LRU store the lookup goes there; otherwise only the single last key can
            // match.
            if (lruLookup != null) {
                locatedInCache = (TextLayoutResult) lruLookup.get(cacheKey);
            } else if (Objects2.areEqual(memoCache.lastKey, cacheKey)) {
                locatedInCache = (TextLayoutResult) memoCache.lastValue;
            }
            
            // A cached paragraph whose builder reports an error is treated as a miss and laid out
            // again.
            if (locatedInCache != null && locatedInCache.paragraph.builder.hasError()) {
                locatedInCache = null;
            }
        }

        TextLayoutResult resolved = locatedInCache;

        // On a hit, the paragraph's width and height are rounded up, packed with width high and
        // height low, and fitted to the current constraints via withSize.
        if (resolved != null) {
            ParagraphInfo internalParagraph = resolved.paragraph;
            int finalPixelWidth = (int) Math.ceil(internalParagraph.width);
            int finalPixelHeight = (int) Math.ceil(internalParagraph.height);

            long finalMeasurements = ConstraintUtils.withSize(constraints, (((long) finalPixelWidth) << 32) | (finalPixelHeight & 4294967295L));
            return new TextLayoutResult(textRequest, internalParagraph, finalMeasurements);
        }

        mergedFontSpec = TextLayoutUtils.mergeFontFamily(fontSpec, direction);
        DesiredConstraints desiredConstraints = new DesiredConstraints(annoText, mergedFontSpec, EmptyListHolder.EMPTY, factoryDensity, meminf, true);

        int productNodeMinWidth = ConstraintReader.minWidthOf(constraints);
        int productNodeMaxWidth = ConstraintReader.hasBoundedWidth(constraints) ? ConstraintReader.maxWidthOf(constraints) : Integer.MAX_VALUE;

        int pixelMaxIntrinsicWidth;

        // Equal min and max width fixes the width. Otherwise the ceiled max intrinsic width is
        // coerced into range: with min 0 and max 300, an intrinsic width of 120.3 gives 121 and
        // 500 gives 300. An unbounded max uses Integer.MAX_VALUE.
        if (productNodeMinWidth == productNodeMaxWidth) {
            pixelMaxIntrinsicWidth = productNodeMaxWidth;
        } else {
            pixelMaxIntrinsicWidth = BaseCallback.coerceIn((int) (float) Math.ceil(desiredConstraints.getMaxIntrinsicWidth()), productNodeMinWidth, productNodeMaxWidth);
        }

        // The paragraph gets min width 0, the resolved width as max, and the height from the
        // incoming constraints.
        long finalMaxConstraints = ConstraintPacking.pack(0, pixelMaxIntrinsicWidth, 0, ConstraintReader.heightOf(constraints));

        paragraphInfo = new ParagraphInfo(desiredConstraints, finalMaxConstraints, layoutFlags, 1);

        int paragraphPixelWidth = (int) Math.ceil(paragraphInfo.width);
        int paragraphPixelHeight = (int) Math.ceil(paragraphInfo.height);
        long paragraphMeasurements = ConstraintUtils.withSize(constraints, (((long) paragraphPixelWidth) << 32) | (paragraphPixelHeight & 4294967295L));

        TextLayoutResult layoutResult = new TextLayoutResult(textRequest, paragraphInfo, paragraphMeasurements);

        // In single-slot mode the new result overwrites the previous key and value.
        if (memoCache != null) {
            LruStore lruStore = memoCache.lru;
            if (lruStore != null) {
                lruStore.put(new ParagraphCacheKey(textRequest), layoutResult);
            } else {
                memoCache.lastKey = new ParagraphCacheKey(textRequest);
                memoCache.lastValue = layoutResult;
            }
        }

        return layoutResult;
    }
}
