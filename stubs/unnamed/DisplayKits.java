/*
 * Part of the UI toolkit stand-in (see Composer): the layout, node and modifier functions under the
 * names the player screens (DisplayComponents) reach them by. Each piece of that file named the
 * toolkit's functions its own way, so one function stands here under several names, each a plain
 * delegation to the stand-in's own (BoxLayout, Elements, NodeSetters, Layouts ...). The stand-in
 * measures, draws and animates nothing: sizes, paddings, clips, backgrounds, borders, layers and
 * pointer handlers keep the chain (as BoxLayout does); clicks, focus, keys and semantics become
 * the node's handlers; policies are inert records.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Helpers shared by the facades below. */
final class DisplayKit {
    private DisplayKit() {
    }

    static ModifierChain chain(Modifier modifier) {
        return ModifierNodes.materialize(null, modifier);
    }

    static ModifierChain keep(Modifier modifier) {
        return chain(modifier == null ? Modifier.INSTANCE : modifier);
    }

    /** The state remembered at this place, made by create when the slot is empty. */
    static Object remember(Composer composer, kotlin.jvm.functions.Function0<Object> create) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = create.invoke();
            composer.updateRememberedValue(slot);
        }
        return slot;
    }

    /** A state that follows target: the stand-in has no frame clock, so it lands on it at once. */
    @SuppressWarnings("unchecked")
    static StateHolder follow(Object target, Composer composer) {
        StateHolder state = (StateHolder) remember(composer, () -> new StateHolder(target));
        if (!java.util.Objects.equals(state.getValue(), target)) {
            state.setValue(target);
        }
        return state;
    }

    static void emitBox(Modifier modifier, Object content, Composer composer) {
        Emit.container(modifier == null ? Modifier.INSTANCE : modifier, content, composer, 0);
    }
}

/** Node property setters (NodeSetters') and the key-hash step. */
final class Updaters {
    private Updaters() {
    }

    static void set(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    static void finishKeyHash(Composer composer) {
        NodeUpdater.updateKey(composer);
    }

    static void updateKeyHash(Composer composer) {
        NodeUpdater.updateKey(composer);
    }
}

final class LayoutRefs {
    private LayoutRefs() {
    }

    static final Alignment CENTER = Alignment.CENTER;
    static final Alignment CENTER_HORIZONTAL = Alignment.CENTER;
    static final Alignment CENTER_VERTICAL = Alignment.CENTER;
    static final Alignment TOP_START = Alignment.START;
    static final Alignment START = Alignment.START;
    static final Alignment CENTER_START = new Alignment(-1.0F, 0.0F);
    static final Alignment BOTTOM_CENTER = new Alignment(0.0F, 1.0F);
    static final NodeSetter SET_POLICY = NodeSetters.SET_MEASURE_POLICY;
    static final NodeSetter SET_LOCALS = NodeSetters.SET_LOCALS;
    static final NodeSetter SET_HASH = NodeSetters.SET_KEY_HASH;
    static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
}

final class LayoutConstants {
    private LayoutConstants() {
    }

    static final Alignment CENTER = Alignment.CENTER;
    static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
    static final NodeSetter SET_LOCALS = NodeSetters.SET_LOCALS;
    static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
    /** The names the search results' section (SectionRenderLambda) gives the key setter and the default alignments. */
    static final NodeSetter SET_COMPOSITE_KEY = NodeSetters.SET_KEY_HASH;
    static final Alignment HORIZONTAL_ALIGNMENT = Alignment.START;
    static final Alignment VERTICAL_ALIGNMENT = Alignment.START;
}

final class ComposeNodeKeys {
    private ComposeNodeKeys() {
    }

    static final Alignment ALIGN_CENTER_V = Alignment.CENTER;
    static final Alignment ALIGN_CENTER_H = Alignment.CENTER;
    /** The QR login panel's (QrLoginContent) column alignment: start. */
    static final Alignment COLUMN_ALIGNMENT = Alignment.START;
    /** The config page overview's (LoginSettingsScreen) column and row alignments. */
    static final Alignment START = Alignment.START;
    static final Alignment CENTER_VERTICALLY = Alignment.CENTER;

    /** The node setters and alignments under the MV settings panel's (OptionMenuContent) names. */
    static final NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
    static final NodeSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
    static final NodeSetter localsSetter = NodeSetters.SET_LOCALS;
    static final NodeSetter measurePolicySetter = NodeSetters.SET_MEASURE_POLICY;
    static final Alignment startHorizontally = Alignment.START;
    static final Alignment panelAlignment = Alignment.CENTER;
    static final Alignment topEdge = MediaHelper.ALIGN_TOP_CENTER;
    static final Alignment bottomEdge = MediaHelper.ALIGN_BOTTOM_CENTER;

    /** A remembered int state (the toolkit's mutableIntStateOf). */
    static MutableState intState(int value) {
        return new StateHolder<>(value);
    }
}

final class NodeConstructors {
    private NodeConstructors() {
    }

    static final NodeFactory LAYOUT_NODE = NodeFactory.INSTANCE;

    /** The layout node's constructor as the playlist sheet's sections (SectionRenderLambda) name it. */
    static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;
}

/** Sizes and fills (BoxLayout's), under the names of DisplayComponents' pieces. */
final class Sizing {
    private Sizing() {
    }

    static ModifierChain fillMaxSize() {
        return DisplayKit.chain(BoxLayout.fillMaxSize(Modifier.INSTANCE, 1.0F));
    }

    static ModifierChain fillMaxWidth(Modifier m) {
        return DisplayKit.chain(BoxLayout.fillMaxWidth(m, 1.0F));
    }

    static ModifierChain width(Modifier m, float width) {
        return DisplayKit.chain(BoxLayout.width(m, width));
    }

    static ModifierChain height(Modifier m, float height) {
        return DisplayKit.chain(BoxLayout.height(m, height));
    }

    static ModifierChain size(Modifier m, float size) {
        return DisplayKit.chain(BoxLayout.size(m, size));
    }
}

final class Sizes {
    private Sizes() {
    }

    static ModifierChain size(Modifier m, float size) {
        return DisplayKit.chain(BoxLayout.size(m, size));
    }

    static ModifierChain fillMaxWidth(Modifier m, float fraction) {
        return DisplayKit.chain(BoxLayout.fillMaxWidth(m, fraction));
    }

    static ModifierChain fillMaxSize(float fraction) {
        return DisplayKit.chain(BoxLayout.fillMaxSize(Modifier.INSTANCE, fraction));
    }

    static ModifierChain widthIn(Modifier m, float min, float max, int mask) {
        return DisplayKit.chain(BoxLayout.widthIn(m, min, max));
    }

    static ModifierChain height(Modifier m, float height) {
        return DisplayKit.chain(BoxLayout.height(m, height));
    }

    static ModifierChain width(Modifier m, float width) {
        return DisplayKit.chain(BoxLayout.width(m, width));
    }
}

final class Paddings {
    private Paddings() {
    }

    static ModifierChain padding(Modifier m, float start, float top, float end, float bottom, int mask) {
        return DisplayKit.chain(BoxLayout.padding(m, start, top, end, bottom));
    }

    static ModifierChain padding(Modifier m, float start, float top, float end, float bottom) {
        return DisplayKit.chain(BoxLayout.padding(m, start, top, end, bottom));
    }

    static ModifierChain paddingSymmetric(Modifier m, float horizontal, float vertical, int mask) {
        return DisplayKit.chain(BoxLayout.padding(m, horizontal, vertical));
    }

    /** Padding on all sides (the QR code cards' placeholder text, SourceCardContent). */
    static ModifierChain padding(Modifier m, float all) {
        return paddingAll(m, all);
    }

    static ModifierChain paddingAll(Modifier m, float all) {
        return DisplayKit.chain(BoxLayout.padding(m, all, all, all, all));
    }

    static ModifierChain paddingEach(Modifier m, float start, float top, float end, float bottom) {
        return padding(m, start, top, end, bottom);
    }

    static ModifierChain paddingEachDefaults(Modifier m, float start, float top, float end, float bottom, int mask) {
        return padding(m, start, top, end, bottom);
    }

    static ModifierChain paddingHV(Modifier m, float horizontal, float vertical) {
        return DisplayKit.chain(BoxLayout.padding(m, horizontal, vertical));
    }

    static ModifierChain paddingHVDefaults(Modifier m, float horizontal, float vertical, int mask) {
        return paddingHV(m, horizontal, vertical);
    }
}

final class LayoutModifiers {
    private LayoutModifiers() {
    }

    static ModifierChain padding(Modifier m, float start, float top, float end, float bottom) {
        return DisplayKit.chain(BoxLayout.padding(m, start, top, end, bottom));
    }

    static ModifierChain paddingDefault(Modifier m, float start, float top, float end, float bottom, int mask) {
        return DisplayKit.chain(BoxLayout.padding(m, start, top, end, bottom));
    }

    static ModifierChain symmetricPadding(Modifier m, float horizontal, float vertical, int mask) {
        return DisplayKit.chain(BoxLayout.padding(m, horizontal, vertical));
    }

    static ModifierChain focusable(Modifier m) {
        return DisplayKit.chain(Elements.focusable(m, true));
    }
}

final class Offsets {
    private Offsets() {
    }

    static ModifierChain offsetDefault(Modifier m, float x, float y, int mask) {
        // x, y and the mask are never read, so the modifier comes back unmoved. Compose's offset
        // shifts the content by x and y dp.
        return DisplayKit.keep(m);
    }
}

final class ModifierExt {
    private ModifierExt() {
    }

    static ModifierChain offset(Modifier m, float x, float y) {
        // Compose's offset would move the content by x and y dp, but this stub drops both and
        // returns the chain untouched.
        return DisplayKit.keep(m);
    }

    static ModifierChain onFocusChanged(Modifier m, ValueCallback handler) {
        return DisplayKit.chain(Elements.onFocusChanged(m, handler));
    }

    static TextWeight semiBold() {
        return TextWeight.EMPHASIS;
    }
}

final class RowScopeHelpers {
    private RowScopeHelpers() {
    }

    static ModifierChain weight(float weight) {
        return DisplayKit.chain(BoxLayout.weight(Modifier.INSTANCE, weight));
    }

    /** A spacer of the given width inside a group of its own key. */
    static void groupSpacer(Composer composer, int key, Modifier m, float width, Composer same) {
        composer.startReplaceGroup(key);
        Spacers.spacer(composer, BoxLayout.width(m, width));
        composer.endGroup(false);
    }
}

final class RowScopes {
    private RowScopes() {
    }

    static ModifierChain weight(float weight) {
        return RowScopeHelpers.weight(weight);
    }

    static void spacerGroup(Composer composer, int key, Modifier m, float width, Composer same) {
        RowScopeHelpers.groupSpacer(composer, key, m, width, same);
    }
}

final class GroupHelpers {
    private GroupHelpers() {
    }

    static void spacerGroup(Composer composer, int key, Modifier m, float size, Composer same) {
        RowScopeHelpers.groupSpacer(composer, key, m, size, same);
    }

    static ModifierChain weighted(float weight) {
        return RowScopeHelpers.weight(weight);
    }
}

/** Measure policies: inert records, as Layouts' and BoxLayout's are. */
final class BoxLayouts {
    private BoxLayouts() {
    }

    /** boxPolicy under the name the category chevron (CategoryChevronComposable) calls it by. */
    static SampleReader measurePolicyFor(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }

    static SampleReader boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    /** A box with no content. */
    static void Box(Modifier m, Composer composer, int changed) {
        DisplayKit.emitBox(m, null, composer);
    }
}

final class Boxes {
    private Boxes() {
    }

    static void emptyBox(Modifier m, Composer composer, int changed) {
        DisplayKit.emitBox(m, null, composer);
    }

    static SampleReader measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    static SampleReader boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    static void Box(Modifier m, Composer composer, int changed) {
        emptyBox(m, composer, changed);
    }

    static SampleReader rememberBoxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }
}

final class BoxPolicies {
    private BoxPolicies() {
    }

    static SampleReader boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    static SampleReader forAlignment(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}

final class BoxKt {
    private BoxKt() {
    }

    static void box(Composer composer, Modifier m) {
        DisplayKit.emitBox(m, null, composer);
    }
}

final class Rows {
    private Rows() {
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return rowPolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class RowLayout {
    private RowLayout() {
    }

    static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy under the queue panel's (NowPlayingScreen) name. */
    static MeasurePolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class RowPolicies {
    private RowPolicies() {
    }

    static MeasurePolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class Columns {
    private Columns() {
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return columnPolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class ColumnPolicies {
    private ColumnPolicies() {
    }

    static MeasurePolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class ColumnLayout {
    /** The MV settings panel's focus requester on its modifier. */
    static Modifier applyMotion(Modifier m, Callback3 requester) {
        return Elements.focusRequester(m, requester);
    }

    private ColumnLayout() {
    }

    static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy under the queue panel's (NowPlayingScreen) name. */
    static MeasurePolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy under the QR login panel's (QrLoginContent) name. */
    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class LayoutKit {
    private LayoutKit() {
    }

    static final Object ROW_START = Alignment.START;
    static final Object COLUMN_TOP = Alignment.START;
    static final Object HORIZONTAL_START = Arrangements.START;
    static final Object VERTICAL_TOP = Arrangements.START;

    static Modifier onPreviewKeyEvent(Modifier m, Object handler) {
        return Elements.onPreviewKeyEvent(m, handler);
    }

    static void launchedEffect(Object key1, Object key2, Callback2 block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    /** Runs block with the node's position once placed: the stand-in places nothing. */
    static Modifier positionEffect(Modifier m, Callback1 block) {
        return DisplayKit.keep(m);
    }

    /** An image node with its description (the stand-in draws no picture). */
    static void image(Object source, String description, Modifier m, Composer composer, int changed) {
        Widgets.Image(source, description, m, null, null, 1.0F, composer, changed, 0);
    }
}

final class LayoutSupport {
    private LayoutSupport() {
    }

    static final SpacedAlignedArrangement start = Arrangements.START;
    static final SpacedAlignedArrangement top = Arrangements.TOP;
    /**
     * Compose's Arrangement.SpaceBetween puts the first and last child at the edges and shares the
     * free space between them. This stub maps the name to the center arrangement instead.
     */
    static final SpacedAlignedArrangement spaceBetween = Arrangements.CENTER;

    static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }
}

/** Writes the key hash through its setter (the same step under each piece's name). */
final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** A clip to the shape (a ButtonStyle): drawing only, so the modifier comes back as it is. */
    static Modifier withStyle(Modifier modifier, ButtonStyle shape) {
        return modifier;
    }

    /** setKeyHash under the gallery page's name. */
    static void applyKeyHash(int hash, Composer composer, Object setter, Composer same) {
        setKeyHash(hash, composer, setter, composer);
    }

    /** Closes the count of nodes given (each true one). */
    static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean end : new boolean[]{first, second, third}) {
            if (end) {
                composer.endNode();
            }
        }
    }

    static void setKeyHash(int hash, Composer composer, Object setter, Composer same) {
        NodeUpdater.set(setter, composer, hash);
    }

    static InteractionHandle rememberInteractionHandle(Composer composer) {
        InteractionHandle handle = new InteractionHandle();
        composer.updateRememberedValue(handle);
        return handle;
    }

    static InteractionTracker rememberInteractions(Composer composer) {
        InteractionTracker tracker = new InteractionTracker();
        composer.updateRememberedValue(tracker);
        return tracker;
    }

    static String concat(String first, String second, String third) {
        return first + second + third;
    }

    static Modifier clip(Modifier modifier, Object shape) {
        // The shape is ignored and the same modifier is returned. Compose's clip limits the
        // content's drawing to the shape.
        return modifier;
    }

    /** A composable lambda remembered for key at this place. */
    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class NodeUpdaters {
    private NodeUpdaters() {
    }

    static void applyKeyHash(int hash, Composer composer, Object setter, Composer same) {
        NodeUpdater.set(setter, composer, hash);
    }
}

final class SwipeableKt {
    private SwipeableKt() {
    }

    static void setKeyHash(int hash, Composer composer, Object setter, Composer same) {
        NodeUpdater.set(setter, composer, hash);
    }

    static LoadDispatcher rememberInteractionSource(Composer composer) {
        LoadDispatcher source = new LoadDispatcher();
        composer.updateRememberedValue(source);
        return source;
    }
}

final class ComposeExtras {
    private ComposeExtras() {
    }

    static HoverSource newHoverSource(Composer composer) {
        HoverSource source = new HoverSource();
        composer.updateRememberedValue(source);
        return source;
    }

    static void setCompositeHash(int hash, Composer composer, Object setter, Composer same) {
        NodeUpdater.set(setter, composer, hash);
    }
}

final class NodeKit {
    private NodeKit() {
    }

    static final Object HAND = DrawKit.handCursor;
    static final float iconPadding = 0.0F;

    static ModifierChain materialize(Composer composer, Modifier m) {
        return ModifierNodes.materialize(composer, m);
    }

    static ModifierChain drawBehind(Modifier m, Callback1 block) {
        // The block is never run. Compose's drawBehind calls it on every draw of the node, before
        // the content.
        return DisplayKit.keep(m);
    }

    static ModifierChain drawWithContent(Modifier m, ValueCallback block) {
        // Compose's drawWithContent hands the block the draw scope, so the block decides where the
        // content is drawn. Here the block is ignored, so nothing it would draw appears.
        return DisplayKit.keep(m);
    }
}

/** Clicks, hover, focus, keys and semantics: the node's handlers (Elements'). */
final class Clickables {
    private Clickables() {
    }

    static ModifierChain clickable(Modifier m, Object indication, Object source, Action onClick, Composer composer,
            int changed, int mask) {
        return DisplayKit.chain(Elements.clickable(m, true, onClick));
    }

    static ModifierChain combinedClickable(Modifier m, Object onClick, Object onLongClick, Object role, boolean enabled,
            Composer composer, int changed, int mask) {
        // The enabled argument, the role and the mask are not read, and Elements.combinedClickable
        // always receives true. Compose's combinedClickable with enabled false reacts to neither
        // click nor long click.
        return DisplayKit.chain(Elements.combinedClickable(m, true, onClick, onLongClick));
    }

    /** A marquee scroll of an overlong line: the stand-in shows the whole text. */
    static ModifierChain marquee(Modifier m, boolean running, Composer composer) {
        return DisplayKit.keep(m);
    }
}

final class Gestures {
    private Gestures() {
    }

    static ModifierChain pressable(Modifier m, Action onClick, Object onLongClick, Object source, boolean disabled,
            Composer composer, int changed, int mask) {
        return DisplayKit.chain(Elements.combinedClickable(m, true, onClick, onLongClick));
    }
}

final class FocusHelper {
    private FocusHelper() {
    }

    static ModifierChain drawBehind(Modifier m, ValueCallback block) {
        return DisplayKit.keep(m);
    }

    /** Whether the tracker's node has the focus: a remembered flag the focus handler writes. */
    static ReadOnlyState collectIsFocused(InteractionTracker tracker, Composer composer) {
        return ModifierKit.observeHover(tracker, composer);
    }

    static ModifierChain clickable(Modifier m, boolean disabled, Object label, Object role, Action onClick, int mask) {
        return DisplayKit.chain(Elements.clickable(m, true, onClick));
    }
}

final class Focusables {
    private Focusables() {
    }

    static ModifierChain focusable(Modifier m, Object interactions) {
        // The interaction source is dropped, so this element sends it no focus interactions.
        // Compose's focusable emits focus and unfocus events into the source it is given.
        return DisplayKit.chain(Elements.focusable(m, true));
    }
}

final class FocusModifiers {
    /** A settings row's glow while it is the selected one: drawn by nobody on the stand-in. */
    static Modifier selectionGlow(Modifier m, boolean selected, float radius, boolean rounded, float corner,
            Composer composer, int changed, int mask) {
        return m;
    }

    /** A settings row: it carries its focus requester and runs onClick when clicked. */
    static Modifier focusRequesterModifier(Modifier m, Object key, Callback3 requester, Action onClick, Composer composer,
            int changed, int mask) {
        return Elements.clickable(Elements.focusRequester(m, requester), onClick);
    }

    private FocusModifiers() {
    }

    static ModifierChain focusRequester(Modifier m, Callback3 requester) {
        return DisplayKit.chain(Elements.focusRequester(m, requester));
    }

    /** focusRequester under the name the discover page's chart and sheet cards (SongListContent) call it by. */
    static Modifier withFocus(Modifier m, Callback3 requester) {
        return Elements.focusRequester(m, requester);
    }

    /** A focusable card (SongListContent's saved sheets). */
    static Modifier focusable(Modifier m) {
        return Elements.focusable(m, true);
    }

    /** focusRequester under the name the discover grid's cells (SectionRenderLambda) call it by. */
    static Modifier withScrollRequester(Modifier m, Callback3 requester) {
        return Elements.focusRequester(m, requester);
    }
}

final class KeyEvents {
    private KeyEvents() {
    }

    static ModifierChain onKeyEvent(Modifier m, ValueCallback handler) {
        return DisplayKit.chain(Elements.onKeyEvent(m, handler));
    }
}

final class AnimationKit {
    private AnimationKit() {
    }

    static ModifierChain onFocusChanged(Modifier m, ValueCallback handler) {
        return DisplayKit.chain(Elements.onFocusChanged(m, handler));
    }

    static InfiniteTransition infiniteTransition(String label, Composer composer) {
        return (InfiniteTransition) DisplayKit.remember(composer, InfiniteTransition::new);
    }

    /** An endless animation between two values: the stand-in holds the start value. */
    /** An endless animation's value as a state: the stand-in holds the start value. */
    static StateHolder animateValue(InfiniteTransition transition, float initial, float target, Object spec,
            String label, Composer composer) {
        return DisplayKit.follow(initial, composer);
    }

    static AnimationState animateFloat(InfiniteTransition transition, float initial, float target, Object spec,
            String label, Composer composer) {
        // Compose's animateFloat keeps moving the value between initial and target as spec says.
        // This stub remembers an AnimationState at initial and never reads target or spec.
        return (AnimationState) DisplayKit.remember(composer, () -> new AnimationState(initial));
    }
}

final class Hoverables {
    private Hoverables() {
    }

    static ModifierChain hoverable(Modifier m, HoverSource source) {
        // Compose's hoverable emits enter and exit interactions into source. This stub registers
        // nothing, so source hears of no hover from this node.
        return DisplayKit.keep(m);
    }
}

final class HoverEffects {
    private HoverEffects() {
    }

    /** Whether a pointer hovers: no pointer reaches the stand-in, so a remembered false. */
    static StateHolder collectIsHovered(HoverSource source, Composer composer) {
        return DisplayKit.follow(Boolean.FALSE, composer);
    }

    static ModifierChain withLayer(Modifier m, Callback1 block) {
        return DisplayKit.keep(m);
    }
}

final class Decorations {
    private Decorations() {
    }

    static ModifierChain border(Modifier m, float width, long color, Object shape) {
        // Width, color and shape are ignored and nothing is drawn. Compose's border draws a stroke
        // of that width and color along the shape.
        return DisplayKit.keep(m);
    }

    static ModifierChain pointerIcon(Modifier m, Object icon) {
        // Compose's pointerHoverIcon changes the mouse cursor while it is over the node; the stub
        // ignores the icon.
        return DisplayKit.keep(m);
    }
}

final class UiMath {
    private UiMath() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable minOf(Comparable a, Comparable b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable maxOf(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable maxOfAll(Comparable first, Comparable[] rest) {
        Comparable best = first;
        for (Comparable c : rest) {
            if (c.compareTo(best) > 0) {
                best = c;
            }
        }
        return best;
    }

    static ModifierChain hoverIcon(Modifier m, Object icon) {
        return DisplayKit.keep(m);
    }
}

final class ModifierExtras {
    private ModifierExtras() {
    }

    static ModifierChain border(Modifier m, float width, long color, Object shape) {
        // As in Decorations.border, no stroke is drawn: width, color and shape are not read,
        // unlike Compose's border.
        return DisplayKit.keep(m);
    }

    static ModifierChain pointerHoverIcon(Modifier m, Object icon) {
        return DisplayKit.keep(m);
    }
}

final class BorderKit {
    private BorderKit() {
    }

    static ModifierChain border(Modifier m, float width, long color, Object shape) {
        return DisplayKit.keep(m);
    }

    static ModifierChain padding(Modifier m, Object padding) {
        return DisplayKit.keep(m);
    }
}


final class SemanticsKit {
    private SemanticsKit() {
    }

    static ModifierChain semantics(Modifier m, boolean mergeDescendants, Object block) {
        return DisplayKit.chain(Elements.semantics(m, block));
    }

    static ModifierChain clearSemantics(Modifier m, ValueCallback block) {
        return DisplayKit.chain(Elements.semantics(m, block));
    }
}


final class SemanticsModifierKt {
    private SemanticsModifierKt() {
    }

    static final AtomicIntegerHolder ID_GENERATOR = new AtomicIntegerHolder();

    static ModifierChain semantics(Modifier m, boolean mergeDescendants, ValueCallback block) {
        return DisplayKit.chain(Elements.semantics(m, block));
    }

    /** semantics under the name the page header's back chip (PlaybackScreenLambda) calls it by. */
    static ModifierChain a(Modifier m, boolean mergeDescendants, ValueCallback block) {
        return semantics(m, mergeDescendants, block);
    }
}

/** The counter semantics ids come from. */
final class AtomicIntegerHolder extends java.util.concurrent.atomic.AtomicInteger {
}

/** Pointer input: an element that no pointer event reaches on the stand-in. */
final class PointerInputs {
    private PointerInputs() {
    }

    static ModifierChain pointerInputAll(Modifier m, Object[] keys, PointerInputEventHandler handler) {
        return DisplayKit.chain(m.then(new PointerInputElement(null, null, keys, handler, 0)));
    }

    static ModifierChain pointerInputPair(Modifier m, Object key1, Object key2, PointerInputEventHandler handler) {
        return DisplayKit.chain(m.then(new PointerInputElement(key1, key2, null, handler, 0)));
    }

    static ModifierChain pointerInput(Modifier m, Object key, Object handler) {
        return DisplayKit.chain(m.then(new PointerInputElement(key, null, null, handler, 0)));
    }

    /** pointerInput under the queue panel's (NowPlayingScreen) name. */
    static ModifierChain a(Modifier m, Object key, PointerInputEventHandler handler) {
        return pointerInput(m, key, handler);
    }
}

final class PointerInput {
    private PointerInput() {
    }

    static ModifierChain pointerInput(Modifier m, Object key, PointerInputEventHandler handler) {
        return PointerInputs.pointerInput(m, key, handler);
    }
}

/** Clips and layers: the stand-in draws no layer, so the chain is kept. */
final class Clips {
    private Clips() {
    }

    static ModifierChain clip(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }

    static AnimationState newAnimator(float initial) {
        return new AnimationState(initial);
    }
}

final class ClipKt {
    private ClipKt() {
    }

    static ModifierChain clip(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }
}

final class ComposeKit {
    private ComposeKit() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ModifierChain clip(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }

    /**
     * The list of categories under a category chevron (CategoryChevronComposable): each category
     * (its label and its JSON) is a button, and OK on one hands the pair (JSON, label) to onSelect;
     * layout places the buttons (AacUiUtil.DEFAULT_LAYOUT: one under another). The selected index,
     * the dispatch, the dismiss (onAction), the insets and the loading flag only style the list.
     */
    static void categoryList(java.util.List categories, int selected, ValueCallback onDispatch, Action onAction, ValueCallback onSelect,
            Object header, Object footer, ComposableLambda2 layout, Insets insets, boolean loading, Composer composer,
            int changed, int defaults) {
        ComposableLambda2 items = new ComposableLambda2(-1, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
            for (Object item : categories) {
                InputMethodState category = (InputMethodState) item;
                Action select = () -> onSelect.invoke(new kotlin.Pair(category.json, category.label));
                AuraUi.button((String) category.label, select, Modifier.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        });
        layout.i(items, composer, 0);
    }
}

final class UiFactory {
    private UiFactory() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ModifierChain clip(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class UiFactories {
    private UiFactories() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }

    static Modifier background(Modifier modifier, long color, Object shape) {
        // Compose's background paints color in shape behind the content. Here both are ignored and
        // the modifier comes back as it was.
        return modifier;
    }

    /** A tween of durationMs with an easing: the stand-in's animations land at once. */
    static Object tween(int durationMs, int delayMs, Object easing) {
        // Compose's tween always returns a TweenSpec, but this stub returns null for any duration,
        // delay and easing.
        return null;
    }
}

final class ComposeFactories {
    private ComposeFactories() {
    }

    static TweenSpec tween(int durationMs, int mask, Easing easing) {
        return AnimationSpecs.tween(durationMs, mask, easing);
    }

    static Modifier background(Modifier m, long color, Shape shape) {
        // Color and shape are ignored, so no background is painted, unlike Compose's background.
        return m;
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ModifierChain clip(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class AnimHelpers {
    private AnimHelpers() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class Lambdas {
    private Lambdas() {
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }
}

final class CookieParser {
    private CookieParser() {
    }

    static ModifierChain layerBlock(Modifier m, Object block) {
        return DisplayKit.keep(m);
    }

    static ModifierChain layerParams(Modifier m, float alpha, Object shape, int mask) {
        return DisplayKit.keep(m);
    }
}

final class ContentTextStyle2 {
    private ContentTextStyle2() {
    }

    static ModifierChain graphicsLayer(Modifier m, float alpha, Object shape, int mask) {
        // alpha, shape and mask are not read. Compose's graphicsLayer draws the content with that
        // alpha.
        return DisplayKit.keep(m);
    }
}


final class IconViews {
    private IconViews() {
    }

    static void icon(String name, Modifier m, long tint, Composer composer, int changed) {
        Emit.node((m == null ? Modifier.INSTANCE : m).then(new TextElement(name)), null);
    }

    /** icon under the name a choice menu's check mark calls (OptionListContent). */
    static void IconLabel(String name, Modifier m, long tint, Composer composer, int changed) {
        icon(name, m, tint, composer, changed);
    }
}

final class SurfaceEffects {
    private SurfaceEffects() {
    }

    static ModifierChain applyEffect(Modifier m, Object effect) {
        return DisplayKit.keep(m);
    }
}

final class InternalContentCaptureSession {
    private InternalContentCaptureSession() {
    }

    static ModifierChain drawBehind(Modifier m, ValueCallback block) {
        return DisplayKit.keep(m);
    }
}

final class Layout2 {
    private Layout2() {
    }

    static Modifier withFocus(Modifier m, Callback3 requester) {
        return Elements.focusRequester(m, requester);
    }

    /** The node as the focus requester's (AlbumListItemContent's album and track rows). */
    static Modifier align(Modifier m, Callback3 requester) {
        return Elements.focusRequester(m, requester);
    }

    /** The node as the step's requester (the account error card's settings chip). */
    static Modifier A(Modifier m, Action3 step) {
        return align(m, step);
    }

    /** A row placed by its focus step: a requester (a list row's) makes the node its own; other steps leave the modifier. */
    static Modifier align(Modifier m, Action3 step) {
        return step instanceof Callback3 ? Elements.focusRequester(m, (Callback3) step) : m;
    }

    /** Hands listener the node's bounds after layout (PlaylistItemContent's cards): the stand-in lays nothing out. */
    static Modifier withListener(Modifier m, ComposableFunction listener) {
        return kt.B(m, listener);
    }

    static ModifierChain withShape(Modifier m, Object shape) {
        return DisplayKit.keep(m);
    }

    static ModifierChain withHandle(Modifier m, Object handle) {
        return DisplayKit.keep(m);
    }
}

final class ExpiryBase {
    private ExpiryBase() {
    }

    static ModifierChain withCallback(Modifier m, Object block) {
        return DisplayKit.keep(m);
    }

    /** The Icon composable (kt.c) and onKeyEvent, under the account error card's names. */
    static void IconLabel(String name, Modifier modifier, long tint, Composer composer, int changed) {
        kt.c(name, modifier, tint, composer, changed);
    }

    static Modifier applyClickHandler(Modifier m, ComposableFunction onKey) {
        return Elements.onKeyEvent(m, onKey);
    }
}

final class WindowInsetsModifiers {
    private WindowInsetsModifiers() {
    }

    static ModifierChain systemBarsPadding() {
        // Compose's systemBarsPadding pads the content by the status and navigation bar insets.
        // This stub returns the bare Modifier with no padding.
        return DisplayKit.keep(Modifier.INSTANCE);
    }
}

final class UiBuilders {
    private UiBuilders() {
    }

    static ModifierChain graphicsLayer(Modifier m, Object block) {
        // The block is never run. Compose's graphicsLayer runs it to set alpha, scale, rotation
        // and the like on the node's layer.
        return DisplayKit.keep(m);
    }

    static TweenSpec tween(int duration, int mask, Object easing) {
        return AnimationSpecs.tween(duration, mask, (Easing) easing);
    }

    static ModifierChain background(Modifier m, long color, Object shape) {
        return DisplayKit.chain(AnimationSpecs.background(m, color, shape));
    }

    static RepeatableSpec infiniteRepeatable(AnimationSpec animation, RepeatMode mode, long offset, int mask) {
        return AnimationSpecs.infiniteRepeatable(animation, mode, offset, mask);
    }
}

final class StyleHelpers {
    static FontWeights boldWeight() {
        return TextWeight.EMPHASIS;
    }

    /** A scroll over state: the stand-in lays nothing out, so the chain is kept. */
    static Modifier verticalScroll(Modifier m, ListScrollState state) {
        return m;
    }

    private StyleHelpers() {
    }

    static TweenSpec tween(int duration, int mask, Object easing) {
        return AnimationSpecs.tween(duration, mask, (Easing) easing);
    }

    static ModifierChain background(Modifier m, long color, Object shape) {
        return DisplayKit.chain(AnimationSpecs.background(m, color, shape));
    }

    static ModifierChain brushBackground(Modifier m, Brush brush, Object shape, int mask) {
        return DisplayKit.chain(AnimationSpecs.backgroundBrush(m, brush, shape, mask));
    }
}

final class Ui {
    private Ui() {
    }

    static TweenSpec tween(int duration, int mask, Object easing) {
        return AnimationSpecs.tween(duration, mask, (Easing) easing);
    }

    static ModifierChain solidBackground(long color, Modifier m) {
        return DisplayKit.chain(AnimationSpecs.background(m, color, null));
    }

    static ModifierChain brushBackground(Modifier m, Brush brush, Object shape, int mask) {
        return DisplayKit.chain(AnimationSpecs.backgroundBrush(m, brush, shape, mask));
    }
}

final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    static ModifierChain semantics(Modifier m, boolean mergeDescendants, ValueCallback block) {
        return DisplayKit.chain(Elements.semantics(m, block));
    }

    /** semantics under the name the page header's back chip (PlaybackScreenLambda) calls it by. */
    static ModifierChain a(Modifier m, boolean mergeDescendants, ValueCallback block) {
        return semantics(m, mergeDescendants, block);
    }
}

/** The composite key hash of the running place, and the error of a foreign applier. */
final class ComposeSupport {
    private ComposeSupport() {
    }

    static long keyHash(Composer composer) {
        return ComposeRuntime.currentKeyHash(composer);
    }

    static void invalidApplier() {
        ComposeRuntime.invalidApplier();
    }

    static ModifierChain graphicsLayer(Modifier m, ValueCallback block) {
        return DisplayKit.keep(m);
    }

    static void applyCompositeKeyHash(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same);
    }

    /** An interaction tracker remembered at this place (the caller found the slot empty). */
    static InteractionTracker newInteractionTracker(Composer composer) {
        return RememberKit.rememberTracker(composer);
    }

    static void setCompositeKey(int hash, Composer composer, NodeSetter setter, Composer same) {
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same);
    }

    /** A focus requester remembered at this place (a discover grid cell's, SectionRenderLambda). */
    static Object createScrollRequester(Composer composer) {
        return ComposerSupport.rememberRequester(composer);
    }
}
