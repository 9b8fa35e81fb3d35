/*
 * Provides default providers keyed by alignment, plus two layout helpers. When the class loads,
 * createDefaults builds two nine-entry maps, one with the flag true and one with it false, and
 * lookupDefault reads from one of them. ImageContent emits a childless node through the Composer
 * using the stack measure policy. drawContent finds each child's alignment and places the child
 * at the position that key computes.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProviderDefaults {
    public static final HashMap enabledDefaults = createDefaults(true);
    public static final HashMap disabledDefaults = createDefaults(false);
    /**
     * Measure policy given to every node that ImageContent emits.
     */
    public static final LayoutMeasurePolicy defaultKey = LayoutMeasurePolicy.stackPolicy;

    /**
     * Emits a layout node without children that carries the given modifier.
     *
     * @param modifier The modifier to be applied to the content node.
     */
    public static final void ImageContent(Modifier modifier, Composer $composer, int $changed) {
        // The restart group opened here is closed by endRestartGroup below on both the skip path
        // and the run path.
        $composer.startRestartGroup(-211209833);

        int $dirty = $changed;
        // When the caller's bits 1 and 2 carry nothing about modifier, the composer is asked:
        // 0b0100 is set if the modifier changed and 0b0010 if it did not.
        if (($changed & 0b0110) == 0) {
            $dirty |= $composer.changed(modifier) ? 0b0100 : 0b0010;
        }

        // The second argument is false only when the low two bits read 0b0010, the value set above
        // for an unchanged modifier. shouldExecute uses it together with bit 0.
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 0b0011) != 0b0010)) {
            $composer.skipToGroupEnd();
        } else {
            LayoutMeasurePolicy measurePolicy = defaultKey;
            long cc = $composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into 32 bits by XOR-ing its two halves, as
            // Long.hashCode does. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = (int) (cc ^ (cc >>> 32));
            Modifier modifier1 = Closeables.materialize($composer, modifier);

            PersistentMap persistentMap = $composer.currentCompositionLocalScope();
            $composer.startNode();
            // A new node is created while the composer is inserting; otherwise the node already at
            // this position is reused.
            if ($composer.inserting) {
                $composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            // The measure policy and the composition-local scope are written before initNode, and
            // the modifier and key hash after it. The MediaHelper constants pick the setter for
            // each write.
            ComposerNodeUtils.updateNode(MediaHelper.BUFFER_SIZE_SMALL, $composer, measurePolicy);
            ComposerNodeUtils.updateNode(UiNode.SET, $composer, persistentMap);
            ComposerNodeUtils.initNode($composer);
            ComposerNodeUtils.updateNode(UiNode.SET, $composer, modifier1);
            ComposerNodeUtils.updateNode(UiNode.SET, $composer, (Integer) compositeKeyHash);
            $composer.endNode(true);
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        // A ContentUpdater carrying the same modifier and $changed is attached only when a scope
        // comes back.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentUpdater(modifier, $changed, 1);
        }
    }

    /**
     * Places the measured content at the position computed by its alignment provider.
     */
    public static final void drawContent(Placeable placeable,
                                         MeasureScope scope,
                                         Measurable measurable,
                                         LayoutDirection direction,
                                         int containerWidth,
                                         int containerHeight,
                                         Alignment fallbackProvider) {
        Alignment providerKey;
        Object parentData = measurable.getParentData();
        Object parent;

        // use the provider from the child's parent data if it has one, else the fallback
        if (parentData instanceof ProviderData) {
            parent = parentData;
        } else {
            parent = null;
        }
        ProviderData data = (ProviderData) parent;
        if (data == null || (providerKey = data.provider) == null) {
            providerKey = fallbackProvider;
        }
        // Packs two ints into one long, with the first in the high 32 bits and the second in the
        // low 32. The mask stops a negative second value from sign-extending over the first. Width
        // 100 and height 50 give (100L << 32) | 50. This first value packs the scope's size, and
        // the next packs the width and height passed in.
        long containerSize = (((long)scope.width) << 32) | (scope.height & 0xffffffffL);
        long contentSize = (((long)containerWidth) << 32) | (containerHeight & 0xffffffffL);
        long position = providerKey.provide(containerSize, contentSize, direction);
        Placeable.placeAt(placeable, scope, position);
    }

    public static final HashMap createDefaults(boolean state) {
        // Holds one DefaultProvider for each of the nine MediaHelper alignments, all sharing the
        // given state.
        HashMap dict = new HashMap(9);
        Alignment alignment;
        DefaultProvider value;

        alignment = Alignments.ALIGN_TOP_START;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_TOP_CENTER;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_TOP_END;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_CENTER_START;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_CENTER;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_CENTER_END;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_BOTTOM_START;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_BOTTOM_CENTER;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);

        alignment = Alignments.ALIGN_BOTTOM_END;
        value = new DefaultProvider(alignment, state);
        dict.put(alignment, value);
        return dict;
    }

    /** lookupDefault under the player screens' name: a box's measure policy for an alignment. */
    public static final SampleReader boxMeasurePolicy(Alignment alignment, boolean identityEquals) {
        return lookupDefault(alignment, identityEquals);
    }

    /** ImageContent under the player screens' name: a box without children. */
    public static final void box(Modifier modifier, Composer composer, int changed) {
        ImageContent(modifier, composer, changed);
    }

    /** A box's measure policy for its alignment, under the home tabs' name (lookupDefault). */
    public static final SampleReader rememberBox(Alignment alignment, boolean propagateMinConstraints) {
        return lookupDefault(alignment, propagateMinConstraints);
    }

    /** lookupDefault under the queue panel's name (NowPlayingScreen's close button). */
    public static final SampleReader d(Alignment alignment, boolean propagateMinConstraints) {
        return lookupDefault(alignment, propagateMinConstraints);
    }

    /** ImageContent under the queue panel's name: a box without children (its scrim, its footer line). */
    public static final void a(Modifier modifier, Composer composer, int changed) {
        ImageContent(modifier, composer, changed);
    }

    public static final SampleReader lookupDefault(Alignment alignment, boolean identityEquals) {
        // identityEquals picks the map built with true or the one built with false. A miss returns
        // a new provider that is not stored, so repeated misses give separate instances.
        SampleReader provider = (SampleReader) (identityEquals ? enabledDefaults : disabledDefaults).get(alignment);
        if (provider == null) {
            provider = new DefaultProvider(alignment, identityEquals);
        }
        return provider;
    }

}
