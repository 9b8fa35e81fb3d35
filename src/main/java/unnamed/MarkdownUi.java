/*
 * Builds styled rows, cards, toggles and an update panel as restartable composable functions, and
 * renders parsed markdown blocks as styled text. Every composable follows the same sequence. It
 * opens a restartable group, packs one comparison result per argument into a flags word, then
 * either emits its layout or skips to the group's end. Finally it hands its arguments to the
 * restart scope so the call can be replayed. Layout nodes are opened with startNode and closed
 * with end(true), and branch groups are closed with end(false), in strict nesting. MessageList
 * turns MarkdownBlock items into text and runs every line through parseMarkdownInline, which uses
 * the image, link and URL patterns declared here.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * All members are static and the class is abstract, so it is not instantiated directly. Theme
 * colours are read inside each composable through composer.consume(AuraUi.paletteLocal), not kept
 * in fields.
 */
public abstract class MarkdownUi {
    /**
     * Matches a line that is exactly a bracketed callout tag such as [!NOTE] or [!CAUTION],
     * capturing the kind word in group 1. The closing ] is literal because it sits outside a
     * character class. Because of the ^ and $ anchors, a line with more text, like '[!NOTE] hi',
     * does not match.
     */
    public static final RegexPattern calloutPattern = new RegexPattern("^\\[!(NOTE|TIP|IMPORTANT|WARNING|CAUTION)]$", 0);
    /**
     * Group 1 captures one to six '#' characters and group 2 the text after at least one
     * whitespace character. For example, '## Fixes' yields '##' and 'Fixes'. Seven hashes never
     * match, because the seventh '#' cannot count as the required whitespace.
     */
    public static final RegexPattern headingPattern = new RegexPattern("^(#{1,6})\\s+(.+)$");
    /**
     * Accepts '-', '*' or '+' bullets and numbered markers ending in '.' or ')', so '- item', '12.
     * item' and '3) item' all give 'item' in group 1. A marker with no whitespace after it, as in
     * '-item', is rejected.
     */
    public static final RegexPattern listItemPattern = new RegexPattern("^(?:[-*+]|\\d+[.)])\\s+(.+)$");
    /**
     * Matches the whole run of leading '>' markers, with optional whitespace after each one. In '>
     * > nested' the match is '> > ', covering both quote levels in one match.
     */
    public static final RegexPattern quotePrefixPattern = new RegexPattern("^(?:>\\s*)+");
    /**
     * Matches a complete image reference '![alt](target)'. The alt text may be empty, and neither
     * part may contain its own closing bracket, so a nested ']' or ')' ends the match early.
     */
    public static final RegexPattern imagePattern = new RegexPattern("!\\[[^]]*]\\([^)]*\\)");
    /**
     * Matches '[label](target)' with a non-empty label captured in group 1; parseMarkdownInline
     * replaces each match with its label, so '[docs](x)' becomes 'docs'. Image removal must run
     * first: otherwise '![a](b)' would be reduced to '!a' by this pattern.
     */
    public static final RegexPattern linkPattern = new RegexPattern("\\[([^]]+)]\\([^)]*\\)");
    /**
     * Matches http and https URLs up to the first whitespace, ')', ']', '>' or the full-width ')'
     * and '】' characters. A URL written inside parentheses therefore stops before the closing
     * parenthesis.
     */
    public static final RegexPattern urlPattern = new RegexPattern("https?://[^\\s)）\\]】>]+");

    /**
     * Shows an update panel for state inside AuraUi.ModalPanel, wiring six caller actions and
     * several remembered callbacks into UpdatePageContent. Each argument owns a 3-bit slot in the
     * flags word, starting at bit 1 and spaced three bits apart. The lower bit of a slot (2, 16,
     * 128 and so on) records an equal comparison, and the next bit (4, 32, 256 and so on) records
     * a change. A slot the caller already filled, detected by (changed & slotMask) != 0, is kept
     * as given and not compared again.
     */
    public static final void CalloutBlock(AppUpdateState state, String message, Action action0, Action action1,
                                              Action action2, Action action3, Action action4, Action action5,
                                              Composer composer, int changed) {
        // Each getClass call throws a NullPointerException on a null argument before any group is
        // opened, so state and all six actions must be non-null; message is not checked this way.
        state.getClass();
        action0.getClass();
        action1.getClass();
        action2.getClass();
        action3.getClass();
        action4.getClass();
        action5.getClass();
        // Opens the restartable group that endRestartGroup closes at the end of the method; both
        // the executed path and the skipped path reach that close.
        composer.startRestartableGroup(-1621820654);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changedInstance(action0) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changedInstance(action1) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= composer.changedInstance(action2) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            flags |= composer.changedInstance(action3) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            flags |= composer.changedInstance(action4) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            flags |= composer.changedInstance(action5) ? 8388608 : 4194304;
        }
        // 4793491 keeps bit 0 plus the lower 'equal' bit of all eight slots, and 4793490 is the
        // same mask without bit 0. The second argument is therefore false only when every argument
        // compared equal, or was marked so by the caller, and bit 0 is clear. For example, if only
        // message changed, its slot reads 32 instead of 16. Bit 4 then drops out of the masked
        // value, the inequality holds, and the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 4793491) != 4793490)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            // rememberedValue takes no key, so each call reads the next remembered slot by
            // position. The number and order of these remember steps must stay the same on every
            // pass, or later reads will pick up the wrong objects. emptyMarker marks a slot that
            // has not been written yet.
            Object it$iv = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            Callback3 actionB = (Callback3) (it$iv == empty ? ComposerSupport.createCallbackRef(composer) : it$iv);
            Object it$iv2 = composer.rememberedValue();
            Callback3 actionC = (Callback3) (it$iv2 == empty ? ComposerSupport.createCallbackRef(composer) : it$iv2);
            Object it$iv3 = composer.rememberedValue();
            Callback3 actionF = (Callback3) (it$iv3 == empty ? ComposerSupport.createCallbackRef(composer) : it$iv3);
            Object it$iv4 = composer.rememberedValue();
            // The expanded flag starts as FALSE and is stored on the first pass only. Later passes
            // get the same MutableState back from its slot, so values written to it carry over
            // between passes.
            if (it$iv4 == empty) {
                it$iv4 = ComposeHelper.createState(Boolean.FALSE);
                composer.updateRememberedValue(it$iv4);
            }
            MutableState expandedState = (MutableState) it$iv4;
            ReleaseInfo info = state.release;
            ItemState playback = LayoutExt.rememberPlaylistState(composer);
            Object it$iv5 = composer.rememberedValue();
            if (it$iv5 == empty) {
                // The coroutine scope is created on the first pass and then reused from its slot
                // rather than recreated on each pass.
                it$iv5 = Effects.rememberScope(composer);
                composer.updateRememberedValue(it$iv5);
            }
            CoroutineScope scope = (CoroutineScope) it$iv5;
            Boolean bool = state.checking;
            Boolean bool2 = state.downloading;
            File cached = state.ready;
            // The expanded value is unboxed from the state so it can be used as one of the effect
            // keys. bool3.getClass() throws if the state ever holds null.
            Boolean bool3 = (Boolean) expandedState.getValue();
            bool3.getClass();
            // The effect is keyed on the three progress fields of state (checking, downloading,
            // ready) plus the current expanded value. A change in any of the four gives
            // LaunchedEffect a different key set.
            Object[] keys = {bool, bool2, cached, bool3};
            Object it$iv6 = composer.rememberedValue();
            if (it$iv6 == empty) {
                // ResetNotifier is built once around actionB and never rebuilt. actionB itself
                // comes from a slot kept across passes, so the captured reference stays the same
                // one.
                it$iv6 = new ResetNotifier(actionB, null, 1);
                composer.updateRememberedValue(it$iv6);
            }
            Effects.LaunchedEffect(keys, it$iv6, composer);
            // The SwitchLambda2 click handler captures info, so it is rebuilt whenever
            // composer.changed(info) reports a new value. Otherwise the previous instance is
            // reused, and applyClickHandler receives the same object as before.
            boolean needsCopy = composer.changed(info);
            Object it$iv7 = composer.rememberedValue();
            if (needsCopy || it$iv7 == empty) {
                it$iv7 = new SwitchLambda2(info, actionC, actionF, 23);
                composer.updateRememberedValue(it$iv7);
            }
            ComposableFunction composableFunction = (ComposableFunction) it$iv7;
            Modifier applyClickHandler = MusicSourceUi.applyClickHandler(Modifier.INSTANCE, composableFunction);
            // The ComposeAction is rebuilt when the state instance changed, or when action3's slot
            // reads 'changed' (mask 458752, value 131072, bits 16 to 18). It is also rebuilt when
            // action5's slot reads 'changed' (mask 29360128, value 8388608, bits 22 to 24). A
            // caller-supplied 'equal' reading for those two actions keeps the old instance.
            boolean needsCopy2 = composer.changedInstance(state) | ((flags & 458752) == 131072) | ((flags & 29360128) == 8388608);
            Object it$iv8 = composer.rememberedValue();
            if (needsCopy2 || it$iv8 == empty) {
                ComposeAction qa = new ComposeAction(state, action3, action5, expandedState, 11);
                composer.updateRememberedValue(qa);
                it$iv8 = qa;
            }
            // The panel content is a lambda remembered through ComposeFns.rememberLambda under a
            // fixed key. UpdatePageContent captures the colours, info, message, the playback and
            // scope objects, all six actions, the three callback refs, the expanded state and the
            // click modifier.
            AuraUi.ModalPanel((Action) it$iv8, false,
                    ComposeFns.rememberLambda(221103766, new UpdatePageContent(colors, info, message, actionC, playback, scope, state, action3, action5, actionF, actionB, expandedState, applyClickHandler, action2, action1, action0, action4), composer),
                    composer, 384, 2);
        } else {
            // When the body is skipped, the composer jumps past this group's content instead of
            // emitting it again, and no remembered slot is read on that path.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the scope's block is set to an update
        // object holding the same arguments and the caller's original changed word, not the
        // computed flags.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CalloutBlockUpdate(state, message, action0, action1, action2, action3, action4, action5, changed);
        }
    }

    /**
     * Draws a selectable card: a rounded, focus-lifted surface whose tint and border depend on
     * active, a decorative header 86 units high, an optional check badge, and a single-line title
     * and description. Here changed is simply ORed with fresh comparison bits for all six
     * arguments. No test is made for slots the caller already filled.
     */
    public static final void SourceCard(String title, String description, PrismColors colors, boolean active, Action action, Modifier modifier, Composer composer, int changed) {
        // e is the accent of the colors argument and is used only for the two short header bars.
        // The card's own tint, border and badge use uiColors from colorsLocal, so the two accents
        // can differ.
        long e = colors.accent;
        title.getClass();
        action.getClass();
        composer.startRestartableGroup(-1217488158);
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16)
                | (composer.changed(colors) ? 256 : 128) | (composer.changed(active) ? 2048 : 1024)
                | (composer.changedInstance(action) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        // 74899 keeps bit 0 and the 'equal' bit of six slots (bits 1, 4, 7, 10, 13 and 16). The
        // body is skipped only when all six arguments compared equal and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 74899) != 74898)) {
            PrismColors uiColors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            ButtonStyle rounded3 = DpFactory.fromPercent(10.0F);
            // flags >> 15 & 14 moves modifier's slot (bits 16 to 18) down to bits 1 to 3, the
            // first slot of focusLift. This matches modifier being focusLift's first argument, so
            // the callee receives modifier's comparison result.
            Modifier lifted = Checks.focusLift(modifier, rounded3, 1.0F, null, composer, flags >> 15 & 14 | 384, 4);
            Modifier stroked = ComposeFns.clip(lifted, rounded3);
            // Active cards use the accent at 7% alpha with a 65% accent border. Inactive cards use
            // the surface at 50% alpha with the outline at 60%.
            long background = active ? uiColors.accent : uiColors.panel;
            float backgroundAlpha = active ? 0.07F : 0.5F;
            Shape rectangle = Graphics.rectangle;
            Modifier backdrop = AnimationSpecs.background(stroked, Color2.copyWithAlpha(backgroundAlpha, background), rectangle);
            long border = active ? uiColors.accent : uiColors.line;
            float borderAlpha = active ? 0.65F : 0.6F;
            Modifier outlined = Borders.border(backdrop, 1.0F, Color2.copyWithAlpha(borderAlpha, border), rounded3);
            // active occupies bits 10 to 12 (mask 7168). Only a 'changed' reading of 2048 forces a
            // new SourceCardEvent; otherwise the remembered event built for the earlier active
            // value is reused.
            boolean needsCopy = (flags & 7168) == 2048;
            Object it$iv = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (needsCopy || it$iv == empty) {
                it$iv = new SourceCardEvent(9, active);
                composer.updateRememberedValue(it$iv);
            }
            // flags >> 9 & 112 moves action's slot (bits 13 to 15) to bits 4 to 6. That is the
            // second slot of buttonSurface, matching action's position as its second argument.
            Modifier clickable = Checks.buttonSurface(Semantics.semantics(outlined, false, (ComposableFunction) it$iv), action, null, null, false, composer, flags >> 9 & 112, 14);
            SpacedAlignedArrangement top = Effects.arrangementTop;
            Alignment start = Alignments.start;
            MeasurePolicy columnPolicy = Columns.measurePolicy(top, start, composer, 0);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high half into its low half. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, clickable);
            ComposeNode.companion.getClass();
            // Each node is emitted in a fixed order. First startNode, then create or reuse the
            // node depending on whether the composer is inserting. Then the measure policy, local
            // scope and key hash are set and the node is initialised. The modifier is applied
            // last, and a matching end(true) after the children closes the node.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            Modifier base = Modifier.INSTANCE;
            Modifier header = AnimationSpecs.background(BoxLayout.height(BoxLayout.fillMaxWidth(base, 1.0F), 86.0F), colors.panel, rectangle);
            // colorsFlag isolates the colors slot (bits 7 to 9). Both GlowPainter instances are
            // rebuilt only when it reads 256; otherwise the painters stay bound to the earlier
            // colors object.
            int colorsFlag = flags & 896;
            boolean needsCopy5 = colorsFlag == 256;
            Object it$iv5 = composer.rememberedValue();
            if (needsCopy5 || it$iv5 == empty) {
                // GlowPainter(colors, 1) draws behind the header, and GlowPainter(colors, 2) fills
                // the 26-unit canvas centred in it; each painter keeps its own remembered slot.
                it$iv5 = new GlowPainter(colors, 1);
                composer.updateRememberedValue(it$iv5);
            }
            Modifier drawBehind = ComposedModifiers.drawBehind(header, (ComposableFunction) it$iv5);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            long compositeKeyHash2 = composer.currentCompositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            PersistentMap localScope2 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, drawBehind);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, localScope2);
            // Nested nodes pass the folded hash and the same setHash setter to
            // ComposerSupport.updateHash instead of calling Updater.set directly, and they skip
            // the initializeNode step.
            ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize2);
            Alignment center = Alignments.center;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Modifier glowSized = BoxLayout.size(boxScope.align(center), 26.0F);
            boolean needsCopy6 = colorsFlag == 256;
            Object it$iv7 = composer.rememberedValue();
            if (needsCopy6 || it$iv7 == empty) {
                it$iv7 = new GlowPainter(colors, 2);
                composer.updateRememberedValue(it$iv7);
            }
            Graphics.Canvas(glowSized, (ComposableFunction) it$iv7, composer, 0);
            // The bar stack sits at the header's bottom-start, with 8 units of start padding and 5
            // units of bottom padding.
            Modifier iconAligned = Paddings.paddingEachDefaults(boxScope.align(Alignments.bottomStart), 8.0F, 0.0F, 0.0F, 5.0F, 6);
            MeasurePolicy columnPolicy2 = Columns.measurePolicy(top, start, composer, 0);
            long compositeKeyHash3 = composer.currentCompositeKeyHash;
            int keyHash3 = (int) (compositeKeyHash3 ^ compositeKeyHash3 >>> 32);
            PersistentMap localScope3 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize3 = ComposedModifiers.materialize(composer, iconAligned);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy2);
            NodeUpdater.set(setLocals, composer, localScope3);
            ComposerSupport.updateHash(keyHash3, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize3);
            // Two accent bars, 35 by 2 and 21 by 2, at 34% and 18% alpha, separated by a 3-unit
            // spacer.
            Boxes.Box(AnimationSpecs.background(BoxLayout.boxSize(base, 35.0F, 2.0F), Color2.copyWithAlpha(0.34F, e), rectangle), composer, 0);
            Spacers.spacer(composer, BoxLayout.height(base, 3.0F));
            Boxes.Box(AnimationSpecs.background(BoxLayout.boxSize(base, 21.0F, 2.0F), Color2.copyWithAlpha(0.18F, e), rectangle), composer, 0);
            composer.end(true);
            // Each branch opens a replaceable group under its own key, and the inactive branch
            // opens an empty one. That way the single end(false) after the if/else closes a group
            // on both paths.
            if (active) {
                composer.startReplaceableGroup(-202737591);
                // The badge is a 14-unit circle in the theme accent, padded 7 units in from the
                // header's top-end corner, holding a 9-unit check icon in onAccent.
                Modifier indicatorFill = AnimationSpecs.background(ComposeFns.clip(BoxLayout.size(Paddings.paddingAll(boxScope.align(Alignments.topEnd), 7.0F), 14.0F), DpFactory.DEFAULT), uiColors.accent, rectangle);
                BoxPolicy boxPolicy2 = Boxes.boxMeasurePolicy(center, false);
                long compositeKeyHash4 = composer.currentCompositeKeyHash;
                int keyHash4 = (int) (compositeKeyHash4 ^ compositeKeyHash4 >>> 32);
                PersistentMap localScope4 = composer.currentCompositionLocalScope();
                Modifier modifierMaterialize4 = ComposedModifiers.materialize(composer, indicatorFill);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, boxPolicy2);
                NodeUpdater.set(setLocals, composer, localScope4);
                ComposerSupport.updateHash(keyHash4, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, modifierMaterialize4);
                MusicSourceUi.IconLabel("check", BoxLayout.size(base, 9.0F), uiColors.onAccent, composer, 54);
                composer.end(true);
            } else {
                composer.startReplaceableGroup(-2003985756);
            }
            composer.end(false);
            // Closes the header box; the outer card column stays open until the final end(true).
            composer.end(true);
            Modifier body = Paddings.paddingHV(base, 12.0F, 9.0F);
            // The text column below the header has 12 horizontal and 9 vertical units of padding,
            // with 2 units between title and description.
            MeasurePolicy columnPolicy3 = Columns.measurePolicy(new SpacedAlignedArrangement(2.0F, Alignment.START), start, composer, 6);
            long compositeKeyHash5 = composer.currentCompositeKeyHash;
            int keyHash5 = (int) (compositeKeyHash5 ^ compositeKeyHash5 >>> 32);
            PersistentMap localScope5 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize5 = ComposedModifiers.materialize(composer, body);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy3);
            NodeUpdater.set(setLocals, composer, localScope5);
            ComposerSupport.updateHash(keyHash5, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize5);
            long labelColor = uiColors.foreground;
            long labelSize = TextUnits.sp(15);
            long labelLineHeight = TextUnits.sp(20);
            // flags & 14 forwards title's own slot as Text's first slot. The title uses 15sp type
            // on a 20sp line in medium weight.
            TextComposable.text(title, null, labelColor, labelSize, Weight.medium, null, 0L, null, labelLineHeight, 0, false, 1, 0, null, null, composer, flags & 14 | 199680, 3078, 121810);
            // flags >> 3 & 14 moves description's slot (bits 4 to 6) into Text's first slot.
            TextComposable.text(description, null, uiColors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(17), 0, false, 1, 0, null, null, composer, flags >> 3 & 14 | 3072, 3078, 121842);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CardUpdate(title, description, colors, active, action, modifier, changed);
        }
    }

    /**
     * Draws a 42 by 22 pill switch whose colours and thumb position follow an animated mix value
     * running from 0 when inactive to 1 when active.
     */
    public static final void CapsuleSwitch(boolean active, Composer composer, int changed) {
        composer.startRestartableGroup(-970136910);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(active) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Only active has a slot, so mask 3 with pattern 2 skips the body exactly when active
        // compared equal and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            // The tween gets a duration argument of 180 when animationsLocal is true and 0
            // otherwise. With animations off the mix therefore reaches its target without an
            // animated transition.
            ReadOnlyState mix = Animations.animateFloat(active ? 1.0F : 0.0F,
                    AnimationSpecs.tween(((Boolean) composer.consume(AuraUi.animationsEnabledLocal)).booleanValue() ? 180 : 0, 6, null),
                    "capsule switch", composer);
            Modifier base = Modifier.INSTANCE;
            Modifier clipped = ComposeFns.clip(BoxLayout.boxSize(base, 42.0F, 22.0F), DpFactory.pixels(50));
            long borderLow = colors.foreground;
            long borderHigh = colors.foreground;
            long modeColor = colors.accent;
            // The track gradient's start stop blends from text at 9% alpha toward the accent
            // nudged 5% toward Color2.neutral. The end stop blends toward the accent mixed 35%
            // with accentAlt. Both stops, and the border below, use the same mix fraction, so they
            // move together.
            long lerped = Graphics.lerpColor(Color2.copyWithAlpha(0.09F, borderLow), Graphics.lerpColor(modeColor, Color2.neutral, 0.05F), ((Number) mix.getValue()).floatValue());
            Color2 startColor = new Color2(lerped);
            long lerpedEnd = Graphics.lerpColor(Color2.copyWithAlpha(0.09F, borderHigh), Graphics.lerpColor(modeColor, colors.glow, 0.35F), ((Number) mix.getValue()).floatValue());
            Modifier colored = Borders.border(
                    AnimationSpecs.backgroundBrush(clipped, Brush.horizontalGradient(CollectionFactory.asListOrEmpty(new Color2[]{startColor, new Color2(lerpedEnd)}), 0.0F, 0.0F, 14), null, 6),
                    1.0F,
                    Graphics.lerpColor(Color2.copyWithAlpha(0.09F, borderHigh), Color2.copyWithAlpha(0.75F, modeColor), ((Number) mix.getValue()).floatValue()),
                    DpFactory.pixels(50));
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.centerStart, false);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, colored);
            ComposeNode.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNode.SET, composer, boxPolicy);
            NodeUpdater.set(UiNode.SET, composer, localScope);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiNode.SET, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(UiNode.SET, composer, modifierMaterialize);
            // The thumb starts 2 units from the track's start and is offset by mix × 20. At mix 1
            // its 17-unit body spans 22 to 39 of the 42-unit track; at mix 0 it spans 2 to 19.
            Modifier slideThumb = LayoutExt.offset(Paddings.paddingEachDefaults(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), ((Number) mix.getValue()).floatValue() * 20.0F, 0.0F, 2);
            Modifier thumbFill = ComposeFns.clip(BoxLayout.size(slideThumb, 17.0F), DpFactory.DEFAULT);
            // The thumb colour moves from textMuted at mix 0 to onAccent at mix 1.
            long thumbColor = Graphics.lerpColor(colors.muted, colors.onAccent, ((Number) mix.getValue()).floatValue());
            Boxes.Box(AnimationSpecs.background(thumbFill, thumbColor, Graphics.rectangle), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // CapsuleSwitchUpdate takes changed before active, the reverse of this method's
            // parameter order.
            endRestartGroup.block = new CapsuleSwitchUpdate(changed, active);
        }
    }

    /**
     * Shows a clickable row at least 68 units high: a 24-unit accent icon, a weighted title and
     * description column, and a trailing 16-unit chevron icon. All four non-modifier arguments are
     * null-checked before the group opens.
     */
    public static final void ChevronRow(String title, String description, String iconName, Action action, Modifier modifier, Composer composer, int changed) {
        title.getClass();
        description.getClass();
        iconName.getClass();
        action.getClass();
        composer.startRestartableGroup(-139524296);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changed(iconName) ? 256 : 128;
        }
        // The slots for action and modifier are always compared, even when the caller already set
        // them, because no caller bits are tested for these two.
        flags |= (composer.changedInstance(action) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        // 9363 keeps bit 0 and the 'equal' bits of five slots (bits 1, 4, 7, 10 and 13).
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            ButtonStyle rounded = DpFactory.fromPercent(12.0F);
            Modifier inset = BoxLayout.heightIn(modifier, 68.0F, 0.0F, 2);
            Modifier disabled = Checks.disableInteraction(inset);
            Modifier focusLifted = Checks.focusLift(disabled, rounded, 1.0F, null, composer, 384, 4);
            Modifier stroked = ComposeFns.clip(focusLifted, rounded);
            Modifier background = AnimationSpecs.background(stroked, Color2.copyWithAlpha(0.55F, colors.panel), Graphics.rectangle);
            // shifted serves two callees. & 112 moves action's slot (bits 10 to 12) into
            // buttonSurface's second slot, and & 14 moves iconName's slot (bits 7 to 9) into
            // IconLabel's first slot.
            int shifted = flags >> 6;
            Modifier clicked = Checks.buttonSurface(background, action, null, null, false, composer, shifted & 112, 14);
            Modifier paddedH = Paddings.paddingHV(clicked, 16.0F, 12.0F);
            Alignment alignmentY = Alignments.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(Effects.arrangementStart, alignmentY, composer, 48);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, paddedH);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            Modifier base = Modifier.INSTANCE;
            MusicSourceUi.IconLabel(iconName, BoxLayout.size(base, 24.0F), colors.accent, composer, shifted & 14 | 48);
            Spacers.spacer(composer, BoxLayout.width(base, 14.0F));
            // The weighted column takes the width left between the icon and the chevron, so the
            // chevron stays at the row's end.
            WeightModifier column = new WeightModifier(1.0F, true);
            MeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedAlignedArrangement(4.0F, Alignment.START), Alignments.start, composer, 6);
            long compositeKeyHash2 = composer.currentCompositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            PersistentMap localScope2 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, column);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, localScope2);
            ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize2);
            TextComposable.text(title, null, colors.foreground, TextUnits.sp(15), Weight.medium, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, flags & 14 | 199680, 0, 131026);
            TextComposable.text(description, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, flags >> 3 & 14 | 3072, 3120, 120818);
            composer.end(true);
            MusicSourceUi.IconLabel("chevR", BoxLayout.size(base, 16.0F), colors.accent, composer, 54);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChevronRowUpdate(title, description, iconName, action, modifier, changed);
        }
    }

    /**
     * Renders a full-width toggle row, at least 56 units high, with a title, an optional
     * description and a trailing CapsuleSwitch that reflects active. content is handed to
     * toggleable as the row's callback rather than being drawn. changed1 bit 16 marks description
     * as defaulted.
     */
    public static final void SectionBlock(String title, boolean active, ValueCallback content, Modifier modifier, String description, Composer composer, int changed, int changed1) {
        content.getClass();
        composer.startRestartableGroup(-378964989);
        // title gets no comparison of its own: its slot (bits 1 to 3) holds whatever the caller
        // put in changed. active, content and modifier are always compared.
        int flags = (composer.changed(active) ? 32 : 16) | changed | (composer.changedInstance(content) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        int descriptionDefault = changed1 & 16;
        String descriptionValue;
        // A defaulted description gets both slot bits (24576) and is replaced by null inside the
        // body. A description slot the caller already filled is not compared again.
        if (descriptionDefault != 0) {
            flags |= 24576;
            descriptionValue = description;
        } else if ((changed & 24576) == 0) {
            descriptionValue = description;
            flags |= composer.changed(description) ? 16384 : 8192;
        } else {
            descriptionValue = description;
        }
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            // Substituting null only on the executed path means the restart block receives the raw
            // argument after a skip and null after a run. Either way, changed1 still carries the
            // default bit, so a replay substitutes null again.
            if (descriptionDefault != 0) {
                descriptionValue = null;
            }
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            Modifier rowWash = Checks.rowWash(Checks.disableInteraction(BoxLayout.heightIn(BoxLayout.fillMaxWidth(modifier, 1.0F), 56.0F, 0.0F, 2)), composer, 0, 3);
            IndicationDefaults.INSTANCE.getClass();
            // toggleable receives active as the current value, RoleRef(2) as the role and content
            // as the callback; the default indication is attached before it.
            Modifier clickable = Toggles.toggleable(Borders.indication(rowWash, ComposedModifiers.defaultIndication), active, new RoleRef(2), content);
            Modifier insetAll = Paddings.paddingEach(clickable, 14.0F, 8.0F, 14.0F, 8.0F);
            Alignment alignmentY = Alignments.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(20.0F, Alignment.START), alignmentY, composer, 54);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, insetAll);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            WeightModifier column = new WeightModifier(1.0F, true);
            MeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedAlignedArrangement(2.0F, Alignment.START), Alignments.start, composer, 6);
            long compositeKeyHash2 = composer.currentCompositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            PersistentMap localScope2 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, column);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, localScope2);
            ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize2);
            TextComposable.text(title, null, colors.foreground, TextUnits.sp(15), Weight.medium, null, 0L, null, TextUnits.sp(21), 0, false, 0, 0, null, null, composer, 199686, 6, 130002);
            if (descriptionValue != null) {
                composer.startReplaceableGroup(902391585);
                // flags >> 12 & 14 moves description's slot (bits 13 to 15) into Text's first
                // slot.
                TextComposable.text(descriptionValue, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(17), 2, false, 2, 0, null, null, composer, flags >> 12 & 14 | 3072, 3126, 119794);
            } else {
                composer.startReplaceableGroup(898735321);
            }
            composer.end(false);
            composer.end(true);
            // flags >> 3 & 14 passes active's slot (bits 4 to 6) as CapsuleSwitch's only slot, so
            // the switch can skip when active compared equal.
            CapsuleSwitch(active, composer, flags >> 3 & 14);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionBlockUpdate(title, active, content, modifier, descriptionValue, changed, changed1);
        }
    }

    /**
     * Lays out parsed markdown blocks in a column spaced 7 units apart, drawing each one by type:
     * callout box, quote with side bar, heading, bulleted list item, or plain text for
     * RuleMarkdown. An empty list yields an empty column. Every inline string passes through
     * parseMarkdownInline with the theme colours.
     */
    public static final void MessageList(List blocks, Modifier modifier, Composer composer, int changed) {
        Object setModifier = UiNode.SET;
        Object setHash = UiNode.SET;
        Object setLocals = UiNode.SET;
        Object setPolicy = UiNode.SET;
        Alignment top = Alignments.top;
        Alignment start = Alignments.start;
        composer.startRestartableGroup(-800975579);
        // Both slots are always compared, and 19 keeps bit 0 plus the 'equal' bits of the two
        // slots (bits 1 and 4).
        int flags = changed | (composer.changedInstance(blocks) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            long normalColor = colors.foreground;
            long accentColor = colors.accent;
            // secondaryColor is the text colour at 86% alpha, shared by list item text and
            // RuleMarkdown text.
            long secondaryColor = Color2.copyWithAlpha(0.86F, normalColor);
            MeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedAlignedArrangement(7.0F, Alignment.START), start, composer, 6);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, modifier);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, localScope);
            ComposerSupport.updateHash(keyHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            // The loop lives in one replaceable group, and each block opens its own group keyed by
            // its type. A block that changes type at the same position therefore gets a different
            // group key.
            composer.startReplaceableGroup(251592074);
            Iterator iterator = blocks.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative after counting past Integer.MAX_VALUE blocks. In that
                // case throwIndexOverflow is called, and the throw null after it ends the method
                // if that call returns.
                if (index < 0) {
                    CollectionFactory.throwIndexOverflow();
                    throw null;
                }
                MarkdownBlock block = (MarkdownBlock) item;
                Modifier base = Modifier.INSTANCE;
                if (block instanceof CalloutMarkdown) {
                    composer.startReplaceableGroup(-122193152);
                    CalloutMarkdown callout = (CalloutMarkdown) block;
                    CalloutKind kind = callout.kind;
                    kind.getClass();
                    // Light backgrounds get the darker tone variants.
                    boolean light = Graphics.luminance(colors.background) > 0.5F;
                    long tone;
                    // The tone is picked by the kind's ordinal. Ordinal 0 takes the theme accent
                    // and 4 the theme alert colour. Ordinals 1 to 3 use fixed ARGB constants, with
                    // separate values for light and dark backgrounds.
                    switch (kind.ordinal()) {
                        case 0:
                            tone = accentColor;
                            break;
                        case 1:
                            tone = Graphics.fromArgb(light ? 4281035952L : 4287280376L);
                            break;
                        case 2:
                            tone = Graphics.fromArgb(light ? 4281302350L : 4286695829L);
                            break;
                        case 3:
                            tone = Graphics.fromArgb(light ? 4288438804L : 4293309798L);
                            break;
                        case 4:
                            tone = colors.contrastColor;
                            break;
                        default:
                            // An ordinal outside 0 to 4 calls Aligner.noWhenBranch and then
                            // returns from the whole method, not just from this block.
                            Aligner.noWhenBranch();
                            return;
                    }
                    ButtonStyle rounded = DpFactory.fromPercent(10.0F);
                    // heightMin sizes the row to its intrinsic minimum height, so the
                    // fillMaxHeight tone bar inside it can match the height of the text column.
                    Modifier calloutStroked = ComposeFns.clip(IntrinsicSizes.heightMin(BoxLayout.fillMaxWidth(base, 1.0F)), rounded);
                    long calloutFill = Color2.copyWithAlpha(0.1F, tone);
                    Shape rectangle = Graphics.rectangle;
                    // The callout fill is the tone at 10% alpha and its 1-unit border the tone at
                    // 28%, with 12 horizontal and 9 vertical units of padding inside.
                    Modifier calloutPadded = Paddings.paddingHV(Borders.border(AnimationSpecs.background(calloutStroked, calloutFill, rectangle), 1.0F, Color2.copyWithAlpha(0.28F, tone), rounded), 12.0F, 9.0F);
                    MeasurePolicy calloutRow = Rows.measurePolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), top, composer, 6);
                    long compositeKeyHash2 = composer.currentCompositeKeyHash;
                    int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
                    PersistentMap localScope2 = composer.currentCompositionLocalScope();
                    Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, calloutPadded);
                    ComposeNode.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, calloutRow);
                    NodeUpdater.set(setLocals, composer, localScope2);
                    ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, modifierMaterialize2);
                    // The leading bar is 3 units wide, rounded by 2, and stretches to the row's
                    // full height.
                    Boxes.Box(AnimationSpecs.background(ComposeFns.clip(BoxLayout.fillMaxHeight(BoxLayout.width(base, 3.0F), 1.0F), DpFactory.fromPercent(2.0F)), tone, rectangle), composer, 0);
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    MeasurePolicy calloutColumn = Columns.measurePolicy(new SpacedAlignedArrangement(4.0F, Alignment.START), start, composer, 6);
                    long compositeKeyHash3 = composer.currentCompositeKeyHash;
                    int keyHash3 = (int) (compositeKeyHash3 ^ compositeKeyHash3 >>> 32);
                    PersistentMap localScope3 = composer.currentCompositionLocalScope();
                    Modifier modifierMaterialize3 = ComposedModifiers.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, calloutColumn);
                    NodeUpdater.set(setLocals, composer, localScope3);
                    ComposerSupport.updateHash(keyHash3, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, modifierMaterialize3);
                    // The kind's label is drawn first in the tone colour, at 11sp semibold, above
                    // the callout lines.
                    TextComposable.text(kind.label, null, tone, TextUnits.sp(11), Weight.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    composer.startReplaceableGroup(-861145532);
                    ArrayList lines = callout.lines;
                    int size = lines.size();
                    // Each stored line is parsed and drawn on its own at 13sp over a 19sp line
                    // height. A callout with no lines shows only its label.
                    for (int line = 0; line < size; line++) {
                        TextComposable.text(parseMarkdownInline((String) lines.get(line), colors), null, Color2.copyWithAlpha(0.92F, colors.foreground), TextUnits.sp(13), null, 0L, TextUnits.sp(19), 0, false, 0, 0, null, null, null, composer, 3072, 6, 261106);
                    }
                    composer.end(false);
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                } else if (block instanceof Quote) {
                    composer.startReplaceableGroup(-120451510);
                    // The quote row fills the width, takes its intrinsic minimum height and gets 2
                    // units of vertical padding, so the outline bar can span all its lines.
                    Modifier quoteRow = Paddings.paddingHVDefaults(IntrinsicSizes.heightMin(BoxLayout.fillMaxWidth(base, 1.0F)), 0.0F, 2.0F, 1);
                    MeasurePolicy quotePolicy = Rows.measurePolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), top, composer, 6);
                    long compositeKeyHash2 = composer.currentCompositeKeyHash;
                    int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
                    PersistentMap localScope2 = composer.currentCompositionLocalScope();
                    Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, quoteRow);
                    ComposeNode.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, quotePolicy);
                    NodeUpdater.set(setLocals, composer, localScope2);
                    ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, modifierMaterialize2);
                    // The quote bar is a 2-unit-wide outline-coloured strip, rounded by 1,
                    // stretched to the row's height.
                    Boxes.Box(AnimationSpecs.background(BoxLayout.fillMaxHeight(BoxLayout.width(base, 2.0F), 1.0F), colors.line, DpFactory.fromPercent(1.0F)), composer, 0);
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    MeasurePolicy quoteColumn = Columns.measurePolicy(new SpacedAlignedArrangement(3.0F, Alignment.START), start, composer, 6);
                    long compositeKeyHash3 = composer.currentCompositeKeyHash;
                    int keyHash3 = (int) (compositeKeyHash3 ^ compositeKeyHash3 >>> 32);
                    PersistentMap localScope3 = composer.currentCompositionLocalScope();
                    Modifier modifierMaterialize3 = ComposedModifiers.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, quoteColumn);
                    NodeUpdater.set(setLocals, composer, localScope3);
                    ComposerSupport.updateHash(keyHash3, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, modifierMaterialize3);
                    composer.startReplaceableGroup(-15365995);
                    ArrayList lines = ((Quote) block).lines;
                    int size = lines.size();
                    for (int line = 0; line < size; line++) {
                        // Quote lines are drawn in textMuted at 13sp over 19sp, each line parsed
                        // separately.
                        TextComposable.text(parseMarkdownInline((String) lines.get(line), colors), null, colors.muted, TextUnits.sp(13), null, 0L, TextUnits.sp(19), 0, false, 0, 0, null, null, null, composer, 3072, 6, 261106);
                    }
                    composer.end(false);
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                } else if (block instanceof HeadingMarkdown) {
                    composer.startReplaceableGroup(-119413320);
                    HeadingMarkdown headingItem = (HeadingMarkdown) block;
                    AnnotatedString inline = parseMarkdownInline(headingItem.text, colors);
                    float topPadding = 0.0F;
                    long headingColor = colors.foreground;
                    // Levels 1 and 2 use 15sp and every deeper level 14sp. The 6 units of top
                    // padding depend on the block's position in the whole list, not on the heading
                    // count. At index 3 the padding is 6; as the first block at index 0 it is 0.
                    long headingFontSize = TextUnits.sp(headingItem.level <= 2 ? 15 : 14);
                    Weight headingWeight = Weight.semiBold;
                    if (index > 0) {
                        topPadding = 6.0F;
                    }
                    TextComposable.text(inline, Paddings.paddingEachDefaults(base, 0.0F, topPadding, 0.0F, 0.0F, 13), headingColor, headingFontSize, headingWeight, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 196608, 0, 262096);
                    composer.end(false);
                } else if (block instanceof ListMarkdown) {
                    composer.startReplaceableGroup(-118958209);
                    Modifier listRow = BoxLayout.fillMaxWidth(base, 1.0F);
                    MeasurePolicy listPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(8.0F, Alignment.START), top, composer, 54);
                    long compositeKeyHash2 = composer.currentCompositeKeyHash;
                    int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
                    PersistentMap localScope2 = composer.currentCompositionLocalScope();
                    Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, listRow);
                    ComposeNode.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, listPolicy);
                    NodeUpdater.set(setLocals, composer, localScope2);
                    ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, modifierMaterialize2);
                    long markerColor = Color2.copyWithAlpha(0.88F, accentColor);
                    long markerSize = TextUnits.sp(13);
                    long markerLineHeight = TextUnits.sp(19);
                    // The bullet uses the accent at 88% alpha and the same 13sp size and 19sp line
                    // height as the item text beside it.
                    TextComposable.text("•", null, markerColor, markerSize, Weight.bold, null, 0L, null, markerLineHeight, 0, false, 0, 0, null, null, composer, 199686, 6, 130002);
                    AnnotatedString span = parseMarkdownInline(((ListMarkdown) block).text, colors);
                    long listSize = TextUnits.sp(13);
                    long listLineHeight = TextUnits.sp(19);
                    // The weighted text takes the rest of the row, so long items wrap beside the
                    // bullet rather than under it.
                    TextComposable.text(span, new WeightModifier(1.0F, true), secondaryColor, listSize, null, 0L, listLineHeight, 0, false, 0, 0, null, null, null, composer, 3072, 6, 261104);
                    composer.end(true);
                    composer.end(false);
                } else {
                    // Any block not matched by the earlier checks must be RuleMarkdown. Any other
                    // subclass opens and closes an empty group, calls noWhenBranch and returns
                    // from the method.
                    if (!(block instanceof RuleMarkdown)) {
                        composer.startReplaceableGroup(688795862);
                        composer.end(false);
                        Aligner.noWhenBranch();
                        return;
                    }
                    composer.startReplaceableGroup(-118034812);
                    // RuleMarkdown's text is drawn like a paragraph in secondaryColor; no line or
                    // divider shape is drawn for it.
                    TextComposable.text(parseMarkdownInline(((RuleMarkdown) block).text, colors), null, secondaryColor, TextUnits.sp(13), null, 0L, TextUnits.sp(19), 0, false, 0, 0, null, null, null, composer, 3072, 6, 261106);
                    composer.end(false);
                }
                // index advances only after the block is drawn, so the heading padding check sees
                // the current block's own position.
                index = nextIndex;
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CoroutineLauncherUpdate(blocks, modifier, changed, 20);
        }
    }

    /**
     * Draws a clickable row at least 36 units high: an optional prefix lambda, an optional 18-unit
     * leading icon, a single-line title and an optional 14-unit trailing icon. The trailing icon
     * goes through a graphics layer built from suffixWidth. changed1 bits 4, 16, 32, 64, 128 and
     * 256 mark modifier, icon, checked, prefix, suffix and suffixWidth as defaulted. Their
     * defaults are the empty Modifier, null, false, null, null and 0.
     */
    public static final void LabeledText(String title, Action action, Modifier modifier, String icon, boolean checked, ComposableLambda2 prefix, String suffix, float suffixWidth, Composer composer, int changed, int changed1) {
        action.getClass();
        composer.startRestartableGroup(1888285402);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(action) ? 32 : 16;
        }
        int modifierDefault = changed1 & 4;
        int flags2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            flags2 = flags | 384;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            flags2 = flags | (composer.changed(modifier) ? 256 : 128);
        }
        // ORing in 3072 fills slot 3 (bits 10 to 12) outright. icon is compared in slot 4 (8192 or
        // 16384), and checked, prefix, suffix and suffixWidth follow in slots 5 to 8.
        int flags3 = flags2 | 3072;
        int iconDefault = changed1 & 16;
        if (iconDefault != 0) {
            flags3 = flags2 | 27648;
        } else if ((changed & 24576) == 0) {
            flags3 |= composer.changed(icon) ? 16384 : 8192;
        }
        int checkedDefault = changed1 & 32;
        if (checkedDefault != 0) {
            flags3 |= 196608;
        } else if ((196608 & changed) == 0) {
            flags3 |= composer.changed(checked) ? 131072 : 65536;
        }
        int prefixDefault = changed1 & 64;
        int flags4;
        ComposableLambda2 prefixValue;
        if (prefixDefault != 0) {
            flags4 = flags3 | 1572864;
            prefixValue = prefix;
        } else {
            prefixValue = prefix;
            flags4 = flags3 | (composer.changedInstance(prefix) ? 1048576 : 524288);
        }
        int suffixDefault = changed1 & 128;
        String suffixValue;
        if (suffixDefault != 0) {
            flags4 |= 12582912;
            suffixValue = suffix;
        } else {
            suffixValue = suffix;
            if ((changed & 12582912) == 0) {
                flags4 |= composer.changed(suffix) ? 8388608 : 4194304;
            }
        }
        int widthDefault = changed1 & 256;
        int flags5;
        if (widthDefault != 0) {
            flags5 = flags4 | 100663296;
        } else {
            flags5 = flags4 | (composer.changed(suffixWidth) ? 67108864 : 33554432);
        }
        float widthValue;
        String iconValue;
        // 38347923 keeps bit 0 plus the 'equal' bits of slots 0 to 8; the body is skipped only
        // when all nine read 'equal' and bit 0 is clear.
        if (composer.shouldExecute(flags5 & 1, (flags5 & 38347923) != 38347922)) {
            Modifier base = Modifier.INSTANCE;
            if (modifierDefault != 0) {
                modifierValue = base;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            if (checkedDefault != 0) {
                checked = false;
            }
            if (prefixDefault != 0) {
                prefixValue = null;
            }
            if (suffixDefault != 0) {
                suffixValue = null;
            }
            float width = widthDefault != 0 ? 0.0F : suffixWidth;
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            ButtonStyle rounded = DpFactory.fromPercent(9.0F);
            long primaryColor = colors.foreground;
            Modifier rowPadded = BoxLayout.heightIn(modifierValue, 36.0F, 0.0F, 2);
            Modifier lifted;
            // checked switches the styling. focusLift is applied only when unchecked, while the
            // LayerLambda handler and a false enabled-style flag for buttonSurface apply only when
            // checked. Each branch opens its own keyed group, even when empty, so the two states
            // have distinct group structures.
            if (checked) {
                composer.startReplaceableGroup(-2128878718);
                composer.end(false);
                lifted = base;
            } else {
                composer.startReplaceableGroup(-2128877926);
                lifted = Checks.focusLift(base, rounded, 1.0F, null, composer, 390, 0);
                composer.end(false);
            }
            Modifier stroked = ComposeFns.clip(rowPadded.then(lifted), rounded);
            EmptyMarker emptyMarker = EmptyMarker.marker;
            Modifier layer;
            if (checked) {
                composer.startReplaceableGroup(-2128874018);
                Object it$iv = composer.rememberedValue();
                // LayerLambda captures only its constructor constant, so it is built on the first
                // checked pass and then reused from its slot.
                if (it$iv == emptyMarker) {
                    it$iv = new LayerLambda(17);
                    composer.updateRememberedValue(it$iv);
                }
                layer = MusicSourceUi.applyClickHandler(base, (ComposableFunction) it$iv);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2128872702);
                composer.end(false);
                layer = base;
            }
            Modifier background = AnimationSpecs.background(stroked.then(layer), colors.background, Graphics.rectangle);
            // flags5 & 112 forwards action's slot (bits 4 to 6) unchanged, because action is
            // buttonSurface's second argument as well.
            Modifier styled = Checks.buttonSurface(background, action, null, null, !checked, composer, flags5 & 112, 6);
            Modifier leadingPadded = Paddings.paddingHV(styled, 14.0F, 8.0F);
            Alignment alignmentY = Alignments.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(Effects.arrangementStart, alignmentY, composer, 48);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, leadingPadded);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            MeasurePolicy leadingPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(6.0F, Alignment.START), alignmentY, composer, 54);
            long compositeKeyHash2 = composer.currentCompositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            PersistentMap localScope2 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, leadingPolicy);
            NodeUpdater.set(setLocals, composer, localScope2);
            ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize2);
            if (prefixValue == null) {
                composer.startReplaceableGroup(923126327);
            } else {
                composer.startReplaceableGroup(1553798922);
                // flags5 >> 18 & 14 moves prefix's slot (bits 19 to 21) into the lambda's first
                // slot.
                prefixValue.invoke(composer, flags5 >> 18 & 14);
            }
            composer.end(false);
            if (iconValue != null) {
                composer.startReplaceableGroup(1553800233);
                // flags5 >> 12 & 14 moves icon's slot (bits 13 to 15) into IconLabel's first slot,
                // and 48 fills the size-modifier slot.
                MusicSourceUi.IconLabel(iconValue, BoxLayout.size(base, 18.0F), colors.muted, composer, flags5 >> 12 & 14 | 48);
            } else {
                composer.startReplaceableGroup(911967072);
            }
            composer.end(false);
            long labelColor = primaryColor;
            TextComposable.text(title, null, labelColor, TextUnits.sp(14), Weight.medium, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, flags5 & 14 | 3072, 3072, 122834);
            composer.end(true);
            if (suffixValue != null) {
                // Opens the replaceable group, with an 8-unit spacer, that the end(false) after
                // the if/else closes. The else branch opens an empty group for the same reason.
                LayoutHelpers.spacerGroup(composer, 127891910, base, 8.0F, composer);
                Modifier suffixSized = BoxLayout.size(base, 14.0F);
                // suffixWidth occupies bits 25 to 27 (mask 234881024). A 'changed' reading of
                // 67108864 rebuilds FloatLayerLambda with the new width. A defaulted width fills
                // the slot with both bits, so after the first pass the lambda is never rebuilt.
                boolean widthChanged = (flags5 & 234881024) == 67108864;
                Object it$iv4 = composer.rememberedValue();
                if (!widthChanged && it$iv4 != emptyMarker) {
                    widthValue = width;
                } else {
                    widthValue = width;
                    it$iv4 = new FloatLayerLambda(widthValue, 3);
                    composer.updateRememberedValue(it$iv4);
                }
                // flags5 >> 21 & 14 moves suffix's slot (bits 22 to 24) into IconLabel's first
                // slot.
                MusicSourceUi.IconLabel(suffixValue, Layers.graphicsLayer(suffixSized, (ComposableFunction) it$iv4), colors.muted, composer, flags5 >> 21 & 14);
            } else {
                widthValue = width;
                composer.startReplaceableGroup(116408580);
            }
            composer.end(false);
            composer.end(true);
        } else {
            // On a skip, every value passed to the restart block is the raw argument; defaults are
            // substituted only on the executed path.
            composer.skipToGroupEnd();
            iconValue = icon;
            widthValue = suffixWidth;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabeledTextUpdate(title, action, modifierValue, iconValue, checked, prefixValue, suffixValue, widthValue, changed, changed1);
        }
    }

    /**
     * Draws a full-width column. It starts with an optional header row of title and description,
     * omitted when title is null. Below that a rounded panel with a faint text-coloured backdrop
     * hosts bottomContent in column scope. Only description is compared. title and bottomContent
     * keep the caller's slot bits, and modifier's slot is forced to 384.
     */
    public static final void HeaderRow(String title, String description, Modifier modifier, ComposableLambda2 bottomContent, Composer composer, int changed, int changed1) {
        composer.startRestartableGroup(-1962208946);
        int descriptionDefault = changed1 & 2;
        int flags;
        String descriptionValue;
        if (descriptionDefault != 0) {
            flags = changed | 48;
            descriptionValue = description;
        } else {
            descriptionValue = description;
            flags = changed | (composer.changed(description) ? 32 : 16);
        }
        int flags2 = flags | 384;
        Modifier modifierValue;
        // 1171 keeps bit 0 and the 'equal' bits of four slots (bits 1, 4, 7 and 10).
        if (composer.shouldExecute(flags2 & 1, (flags2 & 1171) != 1170)) {
            if (descriptionDefault != 0) {
                descriptionValue = null;
            }
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            Modifier base = Modifier.INSTANCE;
            Modifier header = BoxLayout.fillMaxWidth(base, 1.0F);
            SpacedAlignedArrangement top = Effects.arrangementTop;
            Alignment start = Alignments.start;
            MeasurePolicy headerPolicy = Columns.measurePolicy(top, start, composer, 0);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier headerMod = ComposedModifiers.materialize(composer, header);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, headerPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, headerMod);
            // A null title drops the whole header row, description included; an empty group keeps
            // the group count the same as in the other branch.
            if (title != null) {
                composer.startReplaceableGroup(-1292536324);
                Modifier padded = Paddings.paddingEachDefaults(BoxLayout.fillMaxWidth(base, 1.0F), 18.0F, 0.0F, 18.0F, 8.0F, 2);
                MeasurePolicy rowPolicy = Rows.measurePolicy(Effects.arrangementStart, Alignments.top, composer, 0);
                long compositeKeyHash2 = composer.currentCompositeKeyHash;
                int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
                PersistentMap localScope2 = composer.currentCompositionLocalScope();
                Modifier rowMod = ComposedModifiers.materialize(composer, padded);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, localScope2);
                ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, rowMod);
                // The title takes weight 1 so the description, when present, sits after it in the
                // same row; both texts carry a PlacementModifier built from Placements.DEFAULT.
                Modifier titleGrow = LayoutHelpers.weight(1.0F);
                Placement placement = Placements.DEFAULT;
                PlacementModifier stableTitle = new PlacementModifier(placement);
                Modifier titleModifier = ((Modifier) titleGrow).then(stableTitle);
                long titleCol = colors.muted;
                long titleSize = TextUnits.sp(13);
                Weight titleWeight = Weight.medium;
                long titleLineHeight = TextUnits.sp(18);
                // The title is drawn in textMuted at 13sp medium, with TextUnits.em(0.4) in the
                // argument position where the other Text calls pass 0L.
                TextComposable.text(title, titleModifier, titleCol, titleSize, titleWeight, null, TextUnits.em(0.4), null, titleLineHeight, 0, false, 1, 0, null, null, composer, 12782598, 3078, 121680);
                if (descriptionValue != null) {
                    composer.startReplaceableGroup(311150216);
                    // flags2 >> 3 & 14 moves description's slot (bits 4 to 6) into Text's first
                    // slot.
                    TextComposable.text(descriptionValue, new PlacementModifier(placement), colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(18), 2, false, 1, 0, null, null, composer, flags2 >> 3 & 14 | 3072, 3126, 119792);
                } else {
                    composer.startReplaceableGroup(305845961);
                }
                composer.end(false);
                composer.end(true);
            } else {
                composer.startReplaceableGroup(-1297513622);
            }
            composer.end(false);
            // The backdrop is clipped to a 14-unit rounded shape and filled with the text colour
            // at 4% alpha. The 4 units of padding are applied after the background, so they fall
            // inside it.
            Modifier backdrop = Paddings.paddingAll(AnimationSpecs.background(ComposeFns.clip(BoxLayout.fillMaxWidth(base, 1.0F), DpFactory.fromPercent(14.0F)), Color2.copyWithAlpha(0.04F, colors.foreground), Graphics.rectangle), 4.0F);
            MeasurePolicy contentPolicy = Columns.measurePolicy(top, start, composer, 0);
            long compositeKeyHash3 = composer.currentCompositeKeyHash;
            int keyHash3 = (int) (compositeKeyHash3 ^ compositeKeyHash3 >>> 32);
            PersistentMap localScope3 = composer.currentCompositionLocalScope();
            Modifier contentMod = ComposedModifiers.materialize(composer, backdrop);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, contentPolicy);
            NodeUpdater.set(setLocals, composer, localScope3);
            ComposerSupport.updateHash(keyHash3, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, contentMod);
            // 54 fills the first two slots of bottomContent's call completely (bits 1, 2, 4 and
            // 5), the first of which carries ColumnScopeImpl.
            Integer contentFlags = 54;
            bottomContent.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
            composer.end(true);
            composer.end(true);
            // After a run, the restart block receives the empty Modifier; after a skip, it receives the
            // caller's modifier.
            modifierValue = base;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HeaderRowUpdate(title, descriptionValue, modifierValue, bottomContent, changed, changed1);
        }
    }

    /**
     * Draws a 32-unit-high chip toggled through toggleable with RoleRef(1). When checked it shows
     * an accent gradient, a check icon and an onAccent medium label. When unchecked it shows a
     * faint 1-unit outline and a textMuted regular label.
     */
    public static final void ToggleRow(String title, boolean checked, Action action, Modifier modifier, Composer composer, int changed) {
        title.getClass();
        action.getClass();
        composer.startRestartableGroup(-1584236979);
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(checked) ? 32 : 16)
                | (composer.changedInstance(action) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            ButtonStyle rounded6 = DpFactory.fromPercent(6.0F);
            ButtonStyle rounded10 = DpFactory.fromPercent(10.0F);
            long primaryColor = colors.foreground;
            long accentColor = colors.accent;
            // flags >> 9 & 14 moves modifier's slot (bits 10 to 12) into focusLift's first slot,
            // and the text colour is passed as the lift tint.
            Modifier lifted = Checks.focusLift(modifier, rounded10, 1.0F, new Color2(primaryColor), composer, flags >> 9 & 14 | 384, 0);
            Modifier rowStroked = ComposeFns.clip(lifted, DpFactory.fromPercent(10.0F));
            IndicationDefaults.INSTANCE.getClass();
            Modifier washed = Borders.indication(rowStroked, ComposedModifiers.defaultIndication);
            RoleRef role = new RoleRef(1);
            // action's slot is bits 7 to 9 (mask 896). Only a 'changed' reading of 256 rebuilds
            // the ToggleCallback wrapper; otherwise the remembered wrapper keeps the earlier
            // action.
            boolean actionChanged = (flags & 896) == 256;
            Object it$iv = composer.rememberedValue();
            if (actionChanged || it$iv == EmptyMarker.marker) {
                it$iv = new ToggleCallback(action, 9);
                composer.updateRememberedValue(it$iv);
            }
            Modifier checkFrame = BoxLayout.height(Paddings.paddingAll(Toggles.toggleable(washed, checked, role, (ComposableFunction) it$iv), 4.0F), 32.0F);
            Modifier checkStroked = ComposeFns.clip(checkFrame, rounded6);
            Modifier base = Modifier.INSTANCE;
            Modifier checkBacking;
            if (checked) {
                Color2 gradientStart = new Color2(accentColor);
                // The gradient runs from the accent to the accent mixed 35% with accentAlt,
                // matching the end stop of CapsuleSwitch when fully on.
                long gradientEnd = Graphics.lerpColor(accentColor, colors.glow, 0.35F);
                checkBacking = AnimationSpecs.backgroundBrush(base, Brush.horizontalGradient(CollectionFactory.asListOrEmpty(new Color2[]{gradientStart, new Color2(gradientEnd)}), 0.0F, 0.0F, 14), null, 6);
            } else {
                checkBacking = Borders.border(base, 1.0F, Color2.copyWithAlpha(0.1F, colors.foreground), rounded6);
            }
            Modifier checkMod = Paddings.paddingHVDefaults(checkStroked.then(checkBacking), 10.0F, 0.0F, 2);
            // Check icon and label sit 4.5 units apart, centred vertically.
            MeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(4.5F, Alignment.START), Alignments.centerVertically, composer, 54);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, checkMod);
            ComposeNode.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNode.SET, composer, rowPolicy);
            NodeUpdater.set(UiNode.SET, composer, localScope);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiNode.SET, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(UiNode.SET, composer, modifierMaterialize);
            if (checked) {
                composer.startReplaceableGroup(-479012224);
                MusicSourceUi.IconLabel("check", BoxLayout.size(base, 8.0F), colors.onAccent, composer, 54);
            } else {
                composer.startReplaceableGroup(-1972656559);
            }
            composer.end(false);
            long labelColor = checked ? colors.onAccent : colors.muted;
            Weight labelWeight = checked ? Weight.medium : Weight.regular;
            long labelSize = TextUnits.sp(12);
            TextComposable.text(title, null, labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, flags & 14 | 3072, 3072, 122834);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleRowUpdate(title, checked, action, modifier, changed);
        }
    }

    /**
     * Draws a 1-unit line in the text colour at 6% alpha, inset 14 units on each side. There are
     * no compared arguments, so changed alone decides whether to run: the second argument to
     * shouldExecute is true whenever changed is nonzero.
     */
    public static final void Divider(int changed, Composer composer) {
        composer.startRestartableGroup(-432342900);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            Modifier filled = BoxLayout.fillMaxWidth(Modifier.INSTANCE, 1.0F);
            Modifier dividerPadded = Paddings.paddingHVDefaults(filled, 14.0F, 0.0F, 2);
            Modifier dividerSized = BoxLayout.height(dividerPadded, 1.0F);
            Modifier dividerFill = AnimationSpecs.background(dividerSized, Color2.copyWithAlpha(0.06F, colors.foreground), Graphics.rectangle);
            Boxes.Box(dividerFill, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new WrappedUpdate(changed, 4);
        }
    }

    /**
     * Shows a focusable, clickable tile at least 46 units high. updateVersion is passed as the
     * icon name and message as the text, and both get highlighted styling while downloading.
     * progress is the click action, and it is handed with a remembered boolean to StatusTileCard
     * as the focus-change callback. That boolean also decides whether the leading accent bar is
     * drawn.
     */
    public static final void StatusTile(String message, String updateVersion, boolean downloading, Action progress, Modifier onCheckUpdate, Action it, Composer composer, int changed) {
        message.getClass();
        updateVersion.getClass();
        progress.getClass();
        it.getClass();
        composer.startRestartableGroup(-1631455841);
        int flags = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(updateVersion) ? 32 : 16)
                | (composer.changed(downloading) ? 256 : 128) | (composer.changedInstance(progress) ? 2048 : 1024)
                | (composer.changed(onCheckUpdate) ? 16384 : 8192) | (composer.changedInstance(it) ? 131072 : 65536);
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            ButtonStyle rounded = DpFactory.fromPercent(10.0F);
            Object it$iv = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (it$iv == empty) {
                it$iv = ComposeHelper.createState(Boolean.FALSE);
                composer.updateRememberedValue(it$iv);
            }
            // The boolean state starts FALSE and is created once. pressedState2 and pressedValue
            // refer to that same object.
            MutableState pressedState = (MutableState) it$iv;
            Modifier padded = BoxLayout.heightIn(BoxLayout.fillMaxWidth(onCheckUpdate, 1.0F), 46.0F, 0.0F, 2);
            Modifier lifted = Checks.focusLift(padded, rounded, 1.0F, null, composer, 384, 4);
            Modifier stroked = ComposeFns.clip(lifted, rounded);
            Modifier base = Modifier.INSTANCE;
            Modifier highlight;
            // While downloading, a vertical gradient from the accent at 17% through 5% to clear is
            // laid over the clipped card.
            if (downloading) {
                Color2 c1 = new Color2(Color2.copyWithAlpha(0.17F, colors.accent));
                Color2 c2 = new Color2(Color2.copyWithAlpha(0.05F, colors.accent));
                Color2 c3 = new Color2(Color2.TRANSPARENT);
                highlight = AnimationSpecs.backgroundBrush(base, Brush.verticalGradient(CollectionFactory.asListOrEmpty(new Color2[]{c1, c2, c3}), 0.0F, 0.0F, 14), null, 6);
            } else {
                highlight = base;
            }
            Modifier card = stroked.then(highlight);
            // it occupies bits 16 to 18 (mask 458752). Only a 'changed' reading of 131072 rebuilds
            // StatusTileCard; otherwise the focus handler keeps the earlier callback.
            boolean focusChanged = (458752 & flags) == 131072;
            Object it$iv2 = composer.rememberedValue();
            MutableState pressedState2;
            if (!focusChanged && it$iv2 != empty) {
                pressedState2 = pressedState;
            } else {
                pressedState2 = pressedState;
                it$iv2 = new StatusTileCard(it, pressedState2, 2);
                composer.updateRememberedValue(it$iv2);
            }
            Modifier focused = LayoutExt.onFocusChanged(card, (ComposableFunction) it$iv2);
            ReadOnlyState pressedValue = pressedState2;
            // flags >> 6 & 112 moves progress's slot (bits 10 to 12) into buttonSurface's second
            // slot.
            Modifier styled = Checks.buttonSurface(focused, progress, null, null, false, composer, flags >> 6 & 112, 14);
            // downloading's slot is bits 7 to 9. A 'changed' reading of 256 rebuilds the
            // SourceCardEvent semantics lambda with the new flag.
            boolean downloadingChanged = (flags & 896) == 256;
            Object it$iv3 = composer.rememberedValue();
            if (downloadingChanged || it$iv3 == empty) {
                it$iv3 = new SourceCardEvent(10, downloading);
                composer.updateRememberedValue(it$iv3);
            }
            Modifier semantic = Semantics.semantics(styled, false, (ComposableFunction) it$iv3);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, semantic);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            // Selection bar on the leading edge, hidden while the focus flag is set.
            if (downloading && !((Boolean) pressedValue.getValue())) {
                composer.startReplaceableGroup(-2065272480);
                Alignment centerStart = Alignments.centerStart;
                Boxes.Box(AnimationSpecs.background(BoxLayout.boxSize(Paddings.paddingEachDefaults(BoxScopeImpl.INSTANCE.align(centerStart), 1.0F, 0.0F, 0.0F, 0.0F, 14), 2.0F, 24.0F), colors.accent, Graphics.rectangle), composer, 0);
            } else {
                composer.startReplaceableGroup(391693897);
            }
            composer.end(false);
            // The inner row is padded 14 units at the start and 12 above and below, with 10 units
            // between icon and text.
            Modifier inner = Paddings.paddingEachDefaults(BoxLayout.fillMaxWidth(base, 1.0F), 14.0F, 12.0F, 0.0F, 12.0F, 4);
            MeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignments.centerVertically, composer, 54);
            long compositeKeyHash2 = composer.currentCompositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            PersistentMap localScope2 = composer.currentCompositionLocalScope();
            Modifier innerMod = ComposedModifiers.materialize(composer, inner);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, localScope2);
            ComposerSupport.updateHash(keyHash2, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, innerMod);
            // flags >> 3 & 14 moves updateVersion's slot (bits 4 to 6) into IconLabel's first
            // slot.
            MusicSourceUi.IconLabel(updateVersion, BoxLayout.size(base, 20.0F), downloading ? colors.accent : colors.muted, composer, flags >> 3 & 14 | 48);
            TextComposable.text(message, null, downloading ? colors.foreground : colors.muted, TextUnits.sp(16), downloading ? Weight.medium : Weight.regular, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, flags & 14 | 3072, 0, 131026);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CardUpdate(message, updateVersion, downloading, progress, onCheckUpdate, it, changed);
        }
    }

    /**
     * Draws a full-width row with a title, an optional description and trailing content in row
     * scope. When an action is present, the row becomes a button surface and its minimum height
     * grows from 48 to 56 units. changed1 bits 2, 8 and 16 mark description, modifier and action
     * as defaulted, giving null, the empty Modifier and null.
     */
    public static final void ActionCard(String title, String description, Modifier modifier, Action action, ComposableLambda2 content, Composer composer, int changed, int changed1) {
        composer.startRestartableGroup(-884485914);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int descriptionDefault = changed1 & 2;
        String descriptionValue;
        if (descriptionDefault != 0) {
            flags |= 48;
            descriptionValue = description;
        } else if ((changed & 48) == 0) {
            descriptionValue = description;
            flags |= composer.changed(description) ? 32 : 16;
        } else {
            descriptionValue = description;
        }
        int flags2 = flags | 384;
        int modifierDefault = changed1 & 8;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            flags2 = flags | 3456;
            modifierValue = modifier;
        } else if ((changed & 3072) == 0) {
            modifierValue = modifier;
            flags2 |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int actionDefault = changed1 & 16;
        Action actionValue;
        if (actionDefault != 0) {
            flags2 |= 24576;
            actionValue = action;
        } else if ((changed & 24576) == 0) {
            actionValue = action;
            flags2 |= composer.changedInstance(action) ? 16384 : 8192;
        } else {
            actionValue = action;
        }
        // content's slot (bits 16 to 18) is compared only when the caller left it empty. 74899
        // then checks the 'equal' bits of all six slots plus bit 0.
        int build = (196608 & changed) == 0 ? flags2 | (composer.changedInstance(content) ? 131072 : 65536) : flags2;
        Action actionValue2;
        if (composer.shouldExecute(build & 1, (build & 74899) != 74898)) {
            // actionValue2 starts as null and takes the action only when it is not defaulted, so a
            // defaulted action is treated as absent whatever value the parameter holds.
            actionValue2 = null;
            if (descriptionDefault != 0) {
                descriptionValue = null;
            }
            Modifier buttonFill = Modifier.INSTANCE;
            if (modifierDefault != 0) {
                modifierValue = buttonFill;
            }
            if (actionDefault == 0) {
                actionValue2 = actionValue;
            }
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            boolean hasAction = actionValue2 != null;
            Modifier padded = BoxLayout.heightIn(BoxLayout.fillMaxWidth(modifierValue, 1.0F), hasAction ? 56.0F : 48.0F, 0.0F, 2);
            if (actionValue2 == null) {
                composer.startReplaceableGroup(412575086);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(412577233);
                // build >> 9 & 112 moves action's slot (bits 13 to 15) into buttonSurface's second
                // slot. The surface wraps a row wash on a FocusableModifier and uses RoleRef(0).
                buttonFill = Checks.buttonSurface(Checks.rowWash(new FocusableModifier(false), composer, 0, 3), actionValue2, null, new RoleRef(0), false, composer, build >> 9 & 112, 10);
                composer.end(false);
            }
            // Without an action, buttonFill is still the empty Modifier, so then() adds nothing and
            // only the padding applies.
            Modifier buttonPadded = Paddings.paddingEach(padded.then(buttonFill), 14.0F, 8.0F, 14.0F, 8.0F);
            MeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedAlignedArrangement(20.0F, Alignment.START), Alignments.centerVertically, composer, 54);
            long compositeKeyHash = composer.currentCompositeKeyHash;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            PersistentMap localScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ComposedModifiers.materialize(composer, buttonPadded);
            ComposeNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setPolicy = UiNode.SET;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            Object setLocals = UiNode.SET;
            NodeUpdater.set(setLocals, composer, localScope);
            Integer keyHashValue = keyHash;
            Object setHash = UiNode.SET;
            NodeUpdater.set(setHash, composer, keyHashValue);
            NodeUpdater.updateKey(composer);
            Object setModifier = UiNode.SET;
            NodeUpdater.set(setModifier, composer, modifierMaterialize);
            Modifier textGrow = LayoutHelpers.weight(1.0F);
            MeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedAlignedArrangement(2.0F, Alignment.START), Alignments.start, composer, 6);
            long compositeKeyHash3 = composer.currentCompositeKeyHash;
            int keyHash3 = (int) (compositeKeyHash3 ^ compositeKeyHash3 >>> 32);
            PersistentMap localScope3 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize3 = ComposedModifiers.materialize(composer, textGrow);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, localScope3);
            ComposerSupport.updateHash(keyHash3, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifierMaterialize3);
            long labelColor = colors.foreground;
            long labelSize = TextUnits.sp(15);
            long labelLineHeight = TextUnits.sp(21);
            TextComposable.text(title, null, labelColor, labelSize, Weight.medium, null, 0L, null, labelLineHeight, 0, false, 0, 0, null, null, composer, build & 14 | 199680, 6, 130002);
            if (descriptionValue != null) {
                composer.startReplaceableGroup(-1302903414);
                TextComposable.text(descriptionValue, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(17), 2, false, 2, 0, null, null, composer, build >> 3 & 14 | 3072, 3126, 119794);
            } else {
                composer.startReplaceableGroup(-1309955294);
            }
            composer.end(false);
            composer.end(true);
            // content gets 6 for its first slot, which carries RowScopeImpl. Its own slot is moved
            // from bits 16 to 18 down to bits 4 to 6 by >> 12 & 112.
            Integer contentFlags = 6 | build >> 12 & 112;
            content.invoke(RowScopeImpl.INSTANCE, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the restart block receives the raw action argument rather than the null a
            // default would give.
            actionValue2 = actionValue;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionCardUpdate(title, descriptionValue, modifierValue, actionValue2, content, changed, changed1);
        }
    }

    /**
     * Strips images, link targets and bare URLs from a markdown line and styles its
     * {@code **bold**} and {@code `code`} spans.
     */
    public static AnnotatedString parseMarkdownInline(String str, PrismColors prismColors) {
        long textColor = prismColors.foreground;
        String withoutImages = imagePattern.replace(str, "");
        String withoutLinks = linkPattern.replace(withoutImages, "$1");
        String withoutUrls = urlPattern.replace(withoutLinks, "");
        // Only spaces and tabs are collapsed; newlines inside str are left as they are.
        Pattern pattern = Pattern.compile("[ \\t]{2,}");
        pattern.getClass();
        String collapsed = pattern.matcher(withoutUrls).replaceAll(" ");
        collapsed.getClass();
        String str3 = StringUtils.trim(collapsed).toString();
        SpanBuilder spanBuilder = new SpanBuilder();
        int index = 0;
        // The scanner walks str3 once, checking three cases at each index: a '**' opener, a
        // backtick opener, or plain text copied up to the next marker. Tracing 'a **b** `c`' gives
        // 'a ' as plain text, then 'b' inside a semibold span, then ' ' as plain text, then ' c '
        // inside the monospace span.
        while (index < str3.length()) {
            boolean bold = StringChecks.startsWithAt(index, str3, "**", false);
            StringBuilder text = spanBuilder.text;
            // The index moves past the two asterisks first. If no later '**' exists (boldEnd is
            // -1), or one starts right away as in '****', the asterisks are appended literally and
            // scanning resumes after them. For '****' this happens twice, giving '****' back.
            if (bold) {
                index += 2;
                int boldEnd = StringUtils.indexOf(str3, "**", index, false, 4);
                if (boldEnd > index) {
                    Weight weight = Weight.semiBold;
                    // pushStyle returns a token that pop must receive, and the try/finally keeps
                    // each push paired with its pop even if the append throws. Only the text
                    // colour and semibold weight are set on this span.
                    int token = spanBuilder.pushStyle(new TextStyleSpan(textColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        text.append(str3.substring(index, boldEnd));
                    } finally {
                        spanBuilder.pop(token);
                    }
                    // Resumes after the closing '**', so the closing marker is never copied into
                    // the output.
                    index = boldEnd + 2;
                    continue;
                }
                text.append("**");
                continue;
            }
            // A backtick with a later closing backtick wraps the enclosed text in a 12sp monospace
            // span on the text colour at 9% alpha, padded with one space on each side. An
            // unmatched or empty pair appends a literal backtick and continues after it, so '``'
            // comes out unchanged.
            if (str3.charAt(index) == '`') {
                index++;
                int closeTick = StringUtils.indexOfChar(str3, '`', index, 4);
                if (closeTick > index) {
                    long codeSize = TextUnits.sp(12);
                    long codeColor = prismColors.foreground;
                    long codeBackground = Color2.copyWithAlpha(0.09F, codeColor);
                    int token = spanBuilder.pushStyle(new TextStyleSpan(codeColor, codeSize, null, null, null, FontFamilies.monospace, null, 0L, null, null, null, codeBackground, null, null,
                            63452));
                    try {
                        text.append(" " + str3.substring(index, closeTick) + " ");
                    } finally {
                        spanBuilder.pop(token);
                    }
                    index = closeTick + 1;
                } else {
                    text.append('`');
                }
                continue;
            }
            // Plain text runs to the nearer of the next '**' or backtick, or to the end of the
            // string when neither follows. next is at least index + 1, so a lone '*' still
            // advances one character and the loop always ends.
            int boldStart = StringUtils.indexOf(str3, "**", index, false, 4);
            if (boldStart < 0) {
                boldStart = str3.length();
            }
            int codeStart = StringUtils.indexOfChar(str3, '`', index, 4);
            if (codeStart < 0) {
                codeStart = str3.length();
            }
            int nextMark = Math.min(boldStart, codeStart);
            int next = index + 1;
            if (nextMark >= next) {
                next = nextMark;
            }
            text.append(str3.substring(index, next));
            index = next;
        }
        // An empty or all-markup string ends with nothing appended, so build returns a string with
        // no text.
        return spanBuilder.build();
    }

    public static final RegexPattern CALLOUT_PATTERN = calloutPattern;
    public static final RegexPattern HEADING_PATTERN = headingPattern;
    public static final RegexPattern LINK_PATTERN = listItemPattern;
    public static final RegexPattern QUOTE_PREFIX = quotePrefixPattern;

    public static final String formatBytes(long bytes) {
        return formatMebibytes(bytes);
    }

    public static final String formatMebibytes(long bytes) {
        // Divides by 1048576 (2^20) and prints one decimal place with Locale.US, so the separator
        // is always '.'. For example, 1572864 gives '1.5 MiB', 0 gives '0.0 MiB', and a negative
        // count keeps its sign.
        return String.format(Locale.US, "%.1f MiB", Double.valueOf(((double) bytes) / ((double) 1048576)));
    }

    // The restart blocks the composables above leave in their restart scope: each runs its
    // composable again with the same arguments, (composer, changed) -> Unit.

    static final class CalloutBlockUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final AppUpdateState state;
        final String message;
        final Action action0;
        final Action action1;
        final Action action2;
        final Action action3;
        final Action action4;
        final Action action5;
        final int changed;

        CalloutBlockUpdate(AppUpdateState state, String message, Action action0, Action action1, Action action2, Action action3, Action action4, Action action5, int changed) {
            this.state = state;
            this.message = message;
            this.action0 = action0;
            this.action1 = action1;
            this.action2 = action2;
            this.action3 = action3;
            this.action4 = action4;
            this.action5 = action5;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            CalloutBlock(state, message, action0, action1, action2, action3, action4, action5, composer, Composer.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class CapsuleSwitchUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final int changed;
        final boolean active;

        CapsuleSwitchUpdate(int changed, boolean active) {
            this.changed = changed;
            this.active = active;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            CapsuleSwitch(active, composer, Composer.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class ChevronRowUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final String description;
        final String iconName;
        final Action action;
        final Modifier modifier;
        final int changed;

        ChevronRowUpdate(String title, String description, String iconName, Action action, Modifier modifier, int changed) {
            this.title = title;
            this.description = description;
            this.iconName = iconName;
            this.action = action;
            this.modifier = modifier;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            ChevronRow(title, description, iconName, action, modifier, composer, Composer.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class SectionBlockUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final boolean active;
        final ValueCallback content;
        final Modifier modifier;
        final String description;
        final int changed;
        final int changed1;

        SectionBlockUpdate(String title, boolean active, ValueCallback content, Modifier modifier, String description, int changed, int changed1) {
            this.title = title;
            this.active = active;
            this.content = content;
            this.modifier = modifier;
            this.description = description;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            SectionBlock(title, active, content, modifier, description, composer, Composer.updateChangedFlags(changed | 1), changed1);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class CoroutineLauncherUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final List blocks;
        final Modifier modifier;
        final int changed;
        final int kind;

        CoroutineLauncherUpdate(List blocks, Modifier modifier, int changed, int kind) {
            this.blocks = blocks;
            this.modifier = modifier;
            this.changed = changed;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            MessageList(blocks, modifier, composer, Composer.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class LabeledTextUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final Action action;
        final Modifier modifier;
        final String icon;
        final boolean checked;
        final ComposableLambda2 prefix;
        final String suffix;
        final float suffixWidth;
        final int changed;
        final int changed1;

        LabeledTextUpdate(String title, Action action, Modifier modifier, String icon, boolean checked, ComposableLambda2 prefix, String suffix, float suffixWidth, int changed, int changed1) {
            this.title = title;
            this.action = action;
            this.modifier = modifier;
            this.icon = icon;
            this.checked = checked;
            this.prefix = prefix;
            this.suffix = suffix;
            this.suffixWidth = suffixWidth;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            LabeledText(title, action, modifier, icon, checked, prefix, suffix, suffixWidth, composer, Composer.updateChangedFlags(changed | 1), changed1);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class HeaderRowUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final String description;
        final Modifier modifier;
        final ComposableLambda2 bottomContent;
        final int changed;
        final int changed1;

        HeaderRowUpdate(String title, String description, Modifier modifier, ComposableLambda2 bottomContent, int changed, int changed1) {
            this.title = title;
            this.description = description;
            this.modifier = modifier;
            this.bottomContent = bottomContent;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            HeaderRow(title, description, modifier, bottomContent, composer, Composer.updateChangedFlags(changed | 1), changed1);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class ToggleRowUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final boolean checked;
        final Action action;
        final Modifier modifier;
        final int changed;

        ToggleRowUpdate(String title, boolean checked, Action action, Modifier modifier, int changed) {
            this.title = title;
            this.checked = checked;
            this.action = action;
            this.modifier = modifier;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            ToggleRow(title, checked, action, modifier, composer, Composer.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class WrappedUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final int changed;
        final int kind;

        WrappedUpdate(int changed, int kind) {
            this.changed = changed;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            Divider(Composer.updateChangedFlags(changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class ActionCardUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final String title;
        final String description;
        final Modifier modifier;
        final Action action;
        final ComposableLambda2 content;
        final int changed;
        final int changed1;

        ActionCardUpdate(String title, String description, Modifier modifier, Action action, ComposableLambda2 content, int changed, int changed1) {
            this.title = title;
            this.description = description;
            this.modifier = modifier;
            this.action = action;
            this.content = content;
            this.changed = changed;
            this.changed1 = changed1;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            ActionCard(title, description, modifier, action, content, composer, Composer.updateChangedFlags(changed | 1), changed1);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Kind 0 runs SourceCard again, kind 1 StatusTile. */
    static final class CardUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final int kind;
        final String text1;
        final String text2;
        final PrismColors colors;
        final boolean flag;
        final Action action;
        final Modifier modifier;
        final Action action2;
        final int changed;

        CardUpdate(String title, String description, PrismColors colors, boolean active, Action action, Modifier modifier, int changed) {
            this.kind = 0;
            this.text1 = title;
            this.text2 = description;
            this.colors = colors;
            this.flag = active;
            this.action = action;
            this.modifier = modifier;
            this.action2 = null;
            this.changed = changed;
        }

        CardUpdate(String message, String updateVersion, boolean downloading, Action progress, Modifier onCheckUpdate, Action it, int changed) {
            this.kind = 1;
            this.text1 = message;
            this.text2 = updateVersion;
            this.colors = null;
            this.flag = downloading;
            this.action = progress;
            this.modifier = onCheckUpdate;
            this.action2 = it;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composerObj, Object changedObj) {
            Composer composer = (Composer) composerObj;
            if (kind == 0) {
                SourceCard(text1, text2, colors, flag, action, modifier, composer, Composer.updateChangedFlags(changed | 1));
            } else {
                StatusTile(text1, text2, flag, action, modifier, action2, composer, Composer.updateChangedFlags(changed | 1));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
