/*
 * Composable body for a source card with three layouts chosen by kind. Kinds 0 and 1 draw a
 * rounded padded card that shows the stored bitmap, or the text state with a placeholder when the
 * text is blank. The default kind draws an accent-bordered frame whose content fades in and shows
 * either a bitmap or a label. Every layout emits its node the same way: start the node, create or
 * reuse it, set measure policy, locals, key hash and modifier, then draw children and close with
 * endGroup(true).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.graphics.Bitmap;

public final class SourceCardContent implements Function2 {

    /**
     * Selects the branch in invoke: 0 and 1 pick the two card variants, and any other value picks
     * the default frame.
     */
    public final int kind;

    /**
     * Side length of the outer box; offset below is the side length of the drawn image.
     */
    public final float spacing;

    /**
     * Holds a Bitmap for kinds 0 and 1, or the label state for the default layout.
     */
    public final Object bitmap;

    public final PrismColors colors;

    public final float offset;

    public final MutableState text;

    public SourceCardContent(
        final float spacing,
        final PrismColors colors,
        final MutableState text,
        final MutableState bitmap,
        final float offset
    ) {
        // Always selects the default layout, which reads the state fields the way that layout
        // expects.
        this.kind = 2;
        this.spacing = spacing;
        this.colors = colors;
        this.text = text;
        this.bitmap = bitmap;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The remembered-value sentinel: a slot that still holds it has never been written in this
        // composition.
        final EmptyMarker empty = EmptyMarker.marker;
        final Unit unit = Unit.INSTANCE;
        final NodeFactory nodeFactory = ComposeNode.libraryViewModelLazy;
        final Modifier base = Modifier.INSTANCE;
        final ReadOnlyState text = this.text;
        switch (this.kind) {
            case 0: {
                final Bitmap image = (Bitmap) this.bitmap;
                final Composer composer = (Composer) p0;
                final int changed = (Integer) p1;

                // When shouldSkip reports true the card is composed; otherwise skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The chain is size(spacing), then clip to 12-radius corners, then background,
                    // then 6 padding. The background is the default color when an image is shown,
                    // otherwise the card color at 0.6 alpha.
                    final Modifier card = Paddings.padding(AnimationSpecs.background(Flow.clip(BoxLayout.size(base, this.spacing), DpFactory.fromPercent(12.0F)),
                            image != null ? ColorUtils.DEFAULT : ColorUtils.withAlpha(0.6F, this.colors.cardColor), Shapes.RECTANGLE), 6.0F);
                    // On first composition the slot holds the sentinel, so a handler is created
                    // and stored. Later compositions reuse that same instance, which keeps the
                    // semantics modifier stable.
                    Object handler = composer.rememberedValue();
                    if (handler == empty) {
                        handler = new ArgumentHolder(18);
                        composer.updateRememberedValue(handler);
                    }
                    final Modifier semantics = Semantics.semantics(card, false, (ValueCallback) handler);
                    final SampleReader policy = ImageSupport.measurePolicy(Alignment.CENTER, false);
                    final long compositeKeyHash = composer.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XORing its high and low halves.
                    // Example: 0x0000000100000002 gives 1 ^ 2 = 3.
                    final int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                    final PersistentMap locals = composer.currentCompositionLocalScope();
                    final Modifier materialized = CloseableKt.materialize(composer, semantics);

                    composer.startNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    Composer3.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    Composer3.set(NodeSetters.SET_LOCALS, composer, locals);
                    final Integer keyHashValue = keyHash;
                    Composer3.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                    // The key hash is flushed before the modifier is set, so the modifier is
                    // applied after the other node properties.
                    Composer3.flush(composer);
                    Composer3.set(NodeSetters.SET_MODIFIER, composer, materialized);

                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching between image and text replaces the child instead of mismatching
                    // slots.
                    if (image != null) {
                        composer.startReplaceableGroup(-838832728);

                        Composer2.provideBitmap(new BitmapPainter(image), "手机代填音源配置", BoxLayout.size(base, this.offset), composer, 48);

                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceableGroup(-838494053);

                        final String value = (String) text.getValue();
                        // A blank or whitespace-only text shows a fixed placeholder instead of an
                        // empty label.
                        final String shown = Strings.isBlank(value) ? "局域网未连接" : value;
                        final long textColor = this.colors.foreground;
                        final long fontSize = TextUnits.sp(11);
                        TextComposable.text(shown, Paddings.padding(base, 8.0F), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);

                        composer.endGroup(false);
                    }

                    // Closes the node opened by startNode.
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                final Bitmap image = (Bitmap) this.bitmap;
                final Composer composer = (Composer) p0;
                final int changed = (Integer) p1;

                // Same layout as kind 0, except for the remembered semantics handler, the image
                // description string and the text padding of 12 instead of 8.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    final Modifier card = Paddings.padding(AnimationSpecs.background(Flow.clip(BoxLayout.size(base, this.spacing), DpFactory.fromPercent(12.0F)),
                            image != null ? ColorUtils.DEFAULT : ColorUtils.withAlpha(0.6F, this.colors.cardColor), Shapes.RECTANGLE), 6.0F);
                    Object handler = composer.rememberedValue();
                    if (handler == empty) {
                        handler = new IndexedCallback(9);
                        composer.updateRememberedValue(handler);
                    }
                    final Modifier semantics = Semantics.semantics(card, false, (ValueCallback) handler);
                    final SampleReader policy = ImageSupport.measurePolicy(Alignment.CENTER, false);
                    final long compositeKeyHash = composer.compositeKeyHash;
                    final int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                    final PersistentMap locals = composer.currentCompositionLocalScope();
                    final Modifier materialized = CloseableKt.materialize(composer, semantics);

                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    Composer3.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    Composer3.set(NodeSetters.SET_LOCALS, composer, locals);
                    final Integer keyHashValue = keyHash;
                    Composer3.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                    Composer3.flush(composer);
                    Composer3.set(NodeSetters.SET_MODIFIER, composer, materialized);

                    if (image != null) {
                        composer.startReplaceableGroup(-374549981);

                        Composer2.provideBitmap(new BitmapPainter(image), "手机代填音源地址", BoxLayout.size(base, this.offset), composer, 48);

                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceableGroup(-374187343);

                        final String value = (String) text.getValue();
                        final String shown = Strings.isBlank(value) ? "局域网未连接" : value;
                        final long textColor = this.colors.foreground;
                        final long fontSize = TextUnits.sp(11);
                        TextComposable.text(shown, Paddings.padding(base, 12.0F), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);

                        composer.endGroup(false);
                    }

                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                // In this mode the "bitmap" field holds the text state and "text" holds the bitmap state.
                final ReadOnlyState label = (MutableState) this.bitmap;
                final Composer composer = (Composer) p0;
                final int changed = (Integer) p1;

                // When shouldSkip reports true the frame is composed; otherwise skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The box is sized to spacing and clipped to 12-radius corners. It gets a
                    // background of the accent color at 0.3 alpha and a 1-wide border of the
                    // accent color at 0.75 alpha, both on the same rounded shape.
                    final Modifier frame = Borders.border(AnimationSpecs.background(Flow.clip(BoxLayout.size(base, this.spacing), DpFactory.fromPercent(12.0F)),
                            ColorUtils.withAlpha(0.3F, this.colors.accent), DpFactory.fromPercent(12.0F)), 1.0F,
                            ColorUtils.withAlpha(0.75F, this.colors.accent), DpFactory.fromPercent(12.0F));
                    final Alignment center = Alignment.CENTER;
                    final SampleReader policy = ImageSupport.measurePolicy(center, false);
                    final long compositeKeyHash = composer.compositeKeyHash;
                    final int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                    final PersistentMap locals = composer.currentCompositionLocalScope();
                    final Modifier materialized = CloseableKt.materialize(composer, frame);

                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    // These keys are kept in locals because the inner image node below reuses
                    // them.
                    final BufferSize measurePolicyKey = NodeSetters.SET_MEASURE_POLICY;
                    Composer3.set(measurePolicyKey, composer, policy);
                    final BufferSize localMapKey = NodeSetters.SET_LOCALS;
                    Composer3.set(localMapKey, composer, locals);
                    final Integer keyHashValue = keyHash;
                    final BufferSize keyHashKey = NodeSetters.SET_KEY_HASH;
                    Composer3.set(keyHashKey, composer, keyHashValue);
                    Composer3.flush(composer);
                    final BufferSize modifierKey = NodeSetters.SET_MODIFIER;
                    Composer3.set(modifierKey, composer, materialized);

                    final Bitmap qrCode = (Bitmap) text.getValue();
                    // Target alpha is 0 only when there is no bitmap and the label is blank,
                    // otherwise 1. The tween runs 220 ms when animations are enabled and 0 when
                    // they are not, so a disabled setting jumps straight to the target.
                    final ReadOnlyState alpha = AnimationHelper.animateFloat(qrCode == null && Strings.isBlank((String) label.getValue()) ? 0.0F : 1.0F,
                            AnimationSpecs.tween(((Boolean) composer.consume(AuraUi.animationsEnabledLocal)).booleanValue() ? 220 : 0, 6, null),
                            "二维码淡入", composer);

                    if (qrCode != null) {
                        composer.startReplaceableGroup(69607488);

                        // The inner node fills the frame with the default background and centers
                        // the image inside it.
                        final Modifier fill = AnimationSpecs.background(BoxLayout.fillMaxSize(1.0F), ColorUtils.DEFAULT, Shapes.RECTANGLE);
                        final SampleReader innerPolicy = ImageSupport.measurePolicy(center, false);
                        final long innerCompositeKeyHash = composer.compositeKeyHash;
                        final int innerKeyHash = (int) (innerCompositeKeyHash ^ innerCompositeKeyHash >>> 32);
                        final PersistentMap innerLocals = composer.currentCompositionLocalScope();
                        final Modifier innerMaterialized = CloseableKt.materialize(composer, fill);

                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }

                        Composer3.set(measurePolicyKey, composer, innerPolicy);
                        Composer3.set(localMapKey, composer, innerLocals);
                        NodeUpdates.setKeyHash(innerKeyHash, composer, keyHashKey, composer);
                        Composer3.set(modifierKey, composer, innerMaterialized);

                        // The image's alpha follows the animated value, so it fades in when a
                        // bitmap first appears.
                        Composer2.provideBitmap(new BitmapPainter(qrCode), "扫码登录二维码",
                                CloseableKt.alpha(BoxLayout.size(base, this.offset), ((Number) alpha.getValue()).floatValue()), composer, 48);

                        // The first call closes the inner node and the second closes the
                        // replaceable group opened for the image branch.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    else {
                        // A blank label still opens a group with its own key and leaves it empty.
                        // This keeps the group structure balanced across both cases.
                        if (!Strings.isBlank((String) label.getValue())) {
                            composer.startReplaceableGroup(-2136562472);

                            final String value = (String) label.getValue();
                            final long textColor = this.colors.foreground;
                            final long fontSize = TextUnits.sp(10);
                            TextComposable.text(value, CloseableKt.alpha(base, ((Number) alpha.getValue()).floatValue()), textColor, fontSize, null, null, 0L,
                                    null, 0L, 2, false, 5, 0, null, null, composer, 3072, 3120, 120816);
                        }
                        else {
                            composer.startReplaceableGroup(2089032311);
                        }

                        // Closes whichever replaceable group was opened above.
                        composer.endGroup(false);
                    }

                    // Closes the outer frame node.
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    public SourceCardContent(
        final float spacing,
        final Bitmap bitmap,
        final PrismColors colors,
        final float offset,
        final MutableState text,
        final int kind
    ) {
        this.kind = kind;
        this.spacing = spacing;
        this.bitmap = bitmap;
        this.colors = colors;
        this.offset = offset;
        this.text = text;
    }

}
