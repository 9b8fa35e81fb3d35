/*
 * Draws an undo icon and a row of progress dots inside one composer node, wiring both to shared
 * playback state. The invoke method works out change flags for its modifier and spacing arguments.
 * It skips the whole group when the composer says there is nothing to redo; otherwise it emits a
 * node set up with a cached spaced arrangement, composition locals and a key hash. Both controls
 * are enabled only while playing and neither loading nor disabled. Each gets its own alignment
 * modifier, indexed modifier and remembered click handler.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.List;

public final class UndoButtonContent implements ItemContent {
    public final Callback3 stateOwner;
    public final String prefsKey;
    public final SharedPreferences prefs;
    public final PrefsWrapper prefsHolder;
    public final float iconSize;
    public final Callback3 altState;
    public final MutableState isPlaying;
    public final MutableState isLoading;
    public final MutableState isDisabled;
    public final List items;
    public final Callback3 itemKey;
    public final MutableState onSelect;
    public final MutableState onLoad;
    public final AttemptCounter undoHistory;
    public final MutableState playHistory;
    public final MutableLongValue colors;
    public final MutableState onPlayFromStart;
    public final AttemptCounter undoState;
    public final MutableState onUndoClick;
    public final AttemptCounter undoAction;

    public UndoButtonContent(Callback3 stateOwner, String prefsKey,
                             SharedPreferences prefs, PrefsWrapper prefsHolder,
                             float iconSize, Callback3 altState, MutableState isPlaying,
                             MutableState isLoading, MutableState isDisabled,
                             List items, Callback3 itemKey,
                             MutableState onSelect, MutableState onLoad,
                             AttemptCounter undoHistory, MutableState playHistory,
                             MutableLongValue colors, MutableState onPlayFromStart,
                             AttemptCounter undoState, MutableState onUndoClick,
                             AttemptCounter undoAction) {
        this.stateOwner = stateOwner;
        this.prefsKey = prefsKey;
        this.prefs = prefs;
        this.prefsHolder = prefsHolder;
        this.iconSize = iconSize;
        this.altState = altState;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isDisabled = isDisabled;
        this.items = items;
        this.itemKey = itemKey;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.undoHistory = undoHistory;
        this.playHistory = playHistory;
        this.colors = colors;
        this.onPlayFromStart = onPlayFromStart;
        this.undoState = undoState;
        this.onUndoClick = onUndoClick;
        this.undoAction = undoAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier modifier = (Modifier) obj;
        Dp spacing = (Dp) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        // Dereferences modifier so that a null argument throws at once rather than deeper in the
        // node setup.
        modifier.getClass();
        int flags;
        // When bits 2 and 4 (mask 6) of the incoming flags are clear, the caller gave no change
        // information for modifier, so the composer is asked and 4 (changed) or 2 (unchanged) is
        // merged in. Bits 16 and 32 play the same role for the spacing value below.
        if ((intValue & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        if ((intValue & 0x30) == 0) {
            flags |= composer.changed(spacing.value) ? 32 : 16;
        }
        // 0x93 is 147, so the second argument is false only when bits 2, 16 and 128 are set and
        // bit 1 is clear; for example, flags of exactly 146 pass false.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            float f = spacing.value;
            Object rememberComposable = CacheHolder.rememberCache(
                    new SpacedAlignedArrangement(f, new IconSpec(0, Alignments.SCALE_CROP_END)),
                    Alignments.SCALE_FIT_CENTER, composer, 48);
            long key = composer.cacheKey;
            // Folds the 64-bit cache key into an int by XORing its high and low halves.
            int i = (int) (key ^ key >>> 32);
            PersistentMap compositionLocalMap = composer.getCompositionLocals();
            Modifier materialize = Closeables.materialize(composer, modifier);
            ComposerDefaults.defaults.getClass();
            composer.beginGroup();
            // A new node is built only while the composer is inserting; otherwise the existing
            // node at this position is reused. In either case the setters below write the
            // arrangement, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(UiNode.SET, composer, rememberComposable);
            ComposerNodeUtils.set(UiNode.SET, composer, compositionLocalMap);
            ComposerNodeUtils.set(UiNode.SET, composer, i);
            ComposerNodeUtils.endSet(composer);
            ComposerNodeUtils.set(UiNode.SET, composer, materialize);
            MutableState mutableState = this.isPlaying;
            boolean isPlaying = ((Boolean) mutableState.getValue()).booleanValue();
            MutableState mutableState2 = this.isLoading;
            MutableState mutableState3 = this.isDisabled;
            // The undo icon is enabled only when playing, not loading and not disabled; any one of
            // the three flipping turns it off.
            boolean z = isPlaying && !((Boolean) mutableState2.getValue()).booleanValue()
                    && !((Boolean) mutableState3.getValue()).booleanValue();
            Alignment alignment = Alignment.INSTANCE;
            Callback3 callback3 = this.stateOwner;
            Modifier indexedModifier = FocusChecks.withAlignment(alignment, callback3)
                    .then(MvPlayerKt.indexedModifier(this.items, this.itemKey, callback3));
            Object rememberedValue = composer.rememberedValue();
            MutableState onSelect = this.onSelect;
            MutableState onLoad = this.onLoad;
            // The click handler is built only while the slot still holds the empty marker, and
            // that same instance is returned on every later pass.
            if (rememberedValue == EmptyMarker.marker) {
                rememberedValue = new ClickHandler(callback3, onSelect, onLoad, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ConfigSaver.clickable(indexedModifier, (ValueCallback) rememberedValue);
            String prefsKey = this.prefsKey;
            // Uses | rather than || so that all three change checks run on every pass instead of
            // stopping at the first true one. The play action is rebuilt whenever any of them
            // reports a change or the slot is still empty.
            boolean changed = composer.changed(prefsKey) | composer.changedInstance(this.prefs);
            PrefsWrapper prefsHolder = this.prefsHolder;
            boolean changed2 = changed | composer.changedInstance(prefsHolder);
            Object rememberedValue2 = composer.rememberedValue();
            AttemptCounter undoHistory = this.undoHistory;
            if (changed2 || rememberedValue2 == EmptyMarker.marker) {
                rememberedValue2 = new PlayAction2(prefsHolder, undoHistory, this.playHistory, prefsKey, this.prefs,
                        this.colors, mutableState3, this.onPlayFromStart,
                        this.undoState, this.onUndoClick, this.undoAction, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Action action = (Action) ((FunctionReference) rememberedValue2);
            float f2 = this.iconSize;
            MvPlayerKt.MvIconButton("undo", "从头播放", action, z, clickable, f2, composer, 54);

            // The progress dots use the same enable rule as the icon, read again from the three
            // states.
            boolean z2 = ((Boolean) mutableState.getValue()).booleanValue()
                    && !((Boolean) mutableState2.getValue()).booleanValue() && !((Boolean) mutableState3.getValue()).booleanValue();
            Callback3 callback32 = this.altState;
            Modifier indexedModifier2 = FocusChecks.withAlignment(alignment, callback32)
                    .then(MvPlayerKt.indexedModifier(this.items, this.itemKey, callback32));
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == EmptyMarker.marker) {
                rememberedValue3 = new ClickHandler(callback32, onSelect, onLoad, 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Modifier clickable2 = ConfigSaver.clickable(indexedModifier2, (ValueCallback) rememberedValue3);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == EmptyMarker.marker) {
                // This action is also created only once. It captures the alternative state owner,
                // the undo history, onSelect and the disabled state.
                ComposeAction composeAction = new ComposeAction(callback32, undoHistory, onSelect, mutableState3, 5);
                composer.updateRememberedValue(composeAction);
                rememberedValue4 = composeAction;
            }
            MvPlayerKt.MoreButton(f2, 6, (Action) rememberedValue4, composer, clickable2, z2);
            // Closes the group opened by beginGroup; when the guard fails, the else branch calls
            // skipCurrentGroup instead and emits nothing here.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
