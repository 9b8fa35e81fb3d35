/*
 * Composes one centered row of playback buttons, in this order: an optional previous button,
 * rewind, play, forward, and an optional next button, spaced by the Dp gap passed in. Each button
 * gets three things: an enabled flag read from the shared controlsVisible, seeking and locked
 * states, a focus modifier linked to its neighbours through items and indexProvider, and a
 * remembered click handler. Its action is remembered and rebuilt only when the values it is keyed
 * on change. The composer hands out remembered slots by position, so every rememberedValue read
 * must happen in the same order on every pass. The two optional buttons sit inside replace groups
 * so that adding or removing one does not shift the slots of the buttons after it.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;

import java.util.List;

public final class MediaControlsContent implements ComposableBodyFunction {
   public final float iconSize;
   public final PrefsWrapper playerState;
   public final SharedPreferences preferences;
   public final boolean forwardEnabled;
   public final MutableState controlsVisible;
   public final MutableState seeking;
   public final MutableState locked;
   public final List items;
   public final Callback3 indexProvider;
   public final MutableState prevPressed;
   public final MutableState prevFocused;
   public final AnimatableValue rewindState;
   public final MutableState rewindEnabled;
   public final MutableState forwardEnabled_;
   public final MutableState rewindFocused;
   public final ValueState rewindColor;
   public final ValueState forwardColor;
   public final MutableState forwardPressed;
   public final AnimatableValue forwardCallback;
   public final MutableState nextEnabled;
   public final AnimatableValue nextCallback;
   public final MutableState playbackEnded;
   public final String prevKey;
   public final Action onNext;
   public final Callback3 nextIcon;
   public final Action onPrevious;
   public final Callback3 prevIcon;
   public final Callback3 rewindIcon;
   public final Callback3 playIcon;
   public final Callback3 forwardIcon;

   public MediaControlsContent(
    Action onPrevious,
    Callback3 prevIcon,
    String prevKey,
    PrefsWrapper playerState,
    SharedPreferences preferences,
    float iconSize,
    boolean forwardEnabled,
    Callback3 rewindIcon,
    Callback3 playIcon,
    Callback3 forwardIcon,
    Action onNext,
    Callback3 nextIcon,
    MutableState controlsVisible,
    MutableState seeking,
    MutableState locked,
    List items,
    Callback3 indexProvider,
    MutableState prevPressed,
    MutableState prevFocused,
    AnimatableValue rewindState,
    MutableState rewindEnabled,
    MutableState forwardEnabled_,
    MutableState rewindFocused,
    ValueState rewindColor,
    ValueState forwardColor,
    MutableState forwardPressed,
    AnimatableValue forwardCallback,
    MutableState nextEnabled,
    AnimatableValue nextCallback,
    MutableState playbackEnded
   ) {
      this.onPrevious = onPrevious;
      this.prevIcon = prevIcon;
      this.prevKey = prevKey;
      this.playerState = playerState;
      this.preferences = preferences;
      this.iconSize = iconSize;
      this.forwardEnabled = forwardEnabled;
      this.rewindIcon = rewindIcon;
      this.playIcon = playIcon;
      this.forwardIcon = forwardIcon;
      this.onNext = onNext;
      this.nextIcon = nextIcon;
      this.controlsVisible = controlsVisible;
      this.seeking = seeking;
      this.locked = locked;
      this.items = items;
      this.indexProvider = indexProvider;
      this.prevPressed = prevPressed;
      this.prevFocused = prevFocused;
      this.rewindState = rewindState;
      this.rewindEnabled = rewindEnabled;
      this.forwardEnabled_ = forwardEnabled_;
      this.rewindFocused = rewindFocused;
      this.rewindColor = rewindColor;
      this.forwardColor = forwardColor;
      this.forwardPressed = forwardPressed;
      this.forwardCallback = forwardCallback;
      this.nextEnabled = nextEnabled;
      this.nextCallback = nextCallback;
      this.playbackEnded = playbackEnded;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      Dp spacing = (Dp) arg0;
      Composer composer = (Composer) arg1;
      int flags = (Integer) arg2;
      // When bits 1 and 2 are both clear, the caller gave no change information. The composer then
      // compares spacing.value itself and records 4 if it changed or 2 if it did not.
      if ((flags & 6) == 0) {
         flags |= composer.changedFloat(spacing.value) ? 4 : 2;
      }

      // When the masked flags equal 18, the gap is known to be unchanged and nothing forces a
      // recomposition, so the composer may take the skip branch at the end and leave the row
      // untouched.
      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         float gap = spacing.value;
         // The row policy spaces the children by the gap and centers them vertically. The 48 is
         // composer flag bits passed through unchanged.
         ComposeState policy = Animation.policy(
            new SpacedAlignedArrangement(gap, Alignment.START), Alignments.centerVertically, composer, 48
         );
         long keyHash = composer.compositeKeyHash;
         // Folds the 64-bit composite key hash into an int by XOR-ing its high half into its low
         // half.
         int hash = (int) (keyHash ^ keyHash >>> 32);
         PersistentMap locals = composer.currentLocalMap();
         Modifier root = Modifier.INSTANCE;
         Modifier rowModifier = Closeables.materialize(composer, root);
         composer.startNode();
         // On the first composition the row node is created from the factory. On later passes the
         // existing node is reused, so the setters below only update it.
         if (composer.inserting) {
            composer.createNode(ComposeNode.factory);
         } else {
            composer.useNode();
         }

         // Policy, local values, key hash and modifier are written to the node before any child
         // button is emitted, so the children compose inside a fully configured row.
         ComposeUtils.set(UiNode.SET, composer, policy);
         ComposeUtils.set(UiNode.SET, composer, locals);
         Integer hashValue = hash;
         ComposeUtils.set(UiNode.SET, composer, hashValue);
         ComposeUtils.updateHash(composer);
         ComposeUtils.set(UiNode.SET, composer, rowModifier);
         Action onPrevious = this.onPrevious;
         String prevKey = this.prevKey;
         PrefsWrapper playerState = this.playerState;
         SharedPreferences preferences = this.preferences;
         float iconSize = this.iconSize;
         MutableState controlsVisible = this.controlsVisible;
         MutableState seeking = this.seeking;
         MutableState locked = this.locked;
         List items = this.items;
         Callback3 indexProvider = this.indexProvider;
         MutableState prevPressed = this.prevPressed;
         MutableState prevFocused = this.prevFocused;
         AnimatableValue rewindState = this.rewindState;
         MutableState rewindEnabled = this.rewindEnabled;
         MutableState forwardEnabled_ = this.forwardEnabled_;
         // The empty marker is what rememberedValue returns for a slot that was never written.
         // Each remember check below compares against it to decide whether to build the object for
         // the first time.
         EmptyMarker empty = EmptyMarker.marker;
         if (onPrevious != null) {
            // Each optional button has its own group key. Both "absent" branches share the other
            // key, so an empty placeholder group keeps the slot layout stable when the callback is
            // null.
            composer.startReplaceGroup(-1887982113);
            // The previous button needs visible controls, no seek in progress and no lock. Unlike
            // rewind and forward, it does not depend on forwardEnabled.
            boolean prevButtonEnabled = (Boolean) controlsVisible.getValue()
               && !(Boolean) seeking.getValue()
               && !(Boolean) locked.getValue();
            Callback3 prevFocus = this.prevIcon;
            Modifier prevModifier = Layout2.withFocus(root, prevFocus)
               .then(MvPlayerKt.focusLinks(items, indexProvider, prevFocus));
            Object prevHandler = composer.rememberedValue();
            // The click handler is built once and never rebuilt, because it has no keys. It
            // captures the shared prevPressed and prevFocused states, and the final 1 sets it
            // apart from the handlers of the other buttons.
            if (prevHandler == empty) {
               prevHandler = new ClickHandler(prevFocus, prevPressed, prevFocused, 1);
               composer.updateRememberedValue(prevHandler);
            }

            Modifier prevButton = ConfigSaver.withHandler(prevModifier, (ComposableFunction) prevHandler);
            // The non-short-circuit | makes every changed() check run on every pass, even after
            // one returns true. Each check records its own slot, so skipping one would shift later
            // slots.
            boolean prevChanged = composer.changed(prevKey)
               | composer.changedInstance(playerState)
               | composer.changedInstance(preferences)
               | composer.changed(onPrevious);
            Object prevAction = composer.rememberedValue();
            if (prevChanged || prevAction == empty) {
               // Builds the previous-track action with a trailing 1. The next button builds the
               // same class with 0.
               prevAction = new TrackSwitchAction(
                  onPrevious, rewindState, prevKey, playerState, preferences, rewindEnabled, forwardEnabled_, 1
               );
               composer.updateRememberedValue(prevAction);
            }

            // The 54 is composer flag bits. The label string is passed as given.
            MvPlayerKt.iconButton(
               "prev", "\u4e0a\u4e00\u4e2a MV", (Action) prevAction, prevButtonEnabled, prevButton, iconSize, composer, 54
            );
         } else {
            composer.startReplaceGroup(-1954836279);
         }

         // Closes whichever replace group was started above, the real button or the empty
         // placeholder.
         composer.end(false);
         boolean visible = (Boolean) controlsVisible.getValue();
         boolean forwardEnabled = this.forwardEnabled;
         // Rewind also requires the forwardEnabled flag from the constructor. With that flag
         // false, rewind and forward stay disabled even while the controls are visible.
         boolean rewindButtonEnabled = visible
            && !(Boolean) seeking.getValue()
            && !(Boolean) locked.getValue()
            && forwardEnabled;
         Callback3 rewindFocus = this.rewindIcon;
         Modifier rewindModifier = Layout2.withFocus(root, rewindFocus)
            .then(MvPlayerKt.focusLinks(items, indexProvider, rewindFocus));
         Object rewindHandler = composer.rememberedValue();
         if (rewindHandler == empty) {
            // Rewind shares prevPressed and prevFocused with the other buttons. Only the trailing
            // 2 distinguishes its handler.
            rewindHandler = new ClickHandler(rewindFocus, prevPressed, prevFocused, 2);
            composer.updateRememberedValue(rewindHandler);
         }

         Modifier rewindButton = ConfigSaver.withHandler(rewindModifier, (ComposableFunction) rewindHandler);
         // The rewind action is rebuilt when the forwardEnabled boolean or the playerState
         // instance changes. It ignores the other states it captures, because those are
         // MutableState holders whose identity does not change.
         boolean rewindChanged = composer.changedBoolean(forwardEnabled) | composer.changedInstance(playerState);
         Object rewindAction = composer.rememberedValue();
         // These field reads come after the rememberedValue call. That is harmless, because only
         // composer calls consume slots.
         MutableState rewindFocused = this.rewindFocused;
         ValueState rewindColor = this.rewindColor;
         ValueState forwardColor = this.forwardColor;
         MutableState forwardPressed = this.forwardPressed;
         AnimatableValue forwardCallback = this.forwardCallback;
         MutableState nextEnabled = this.nextEnabled;
         AnimatableValue nextCallback = this.nextCallback;
         if (rewindChanged || rewindAction == empty) {
            // The trailing 0 marks this seek action as rewind. The forward button builds the same
            // class with 1 and the same captured states.
            rewindAction = new MvSeekAction(
               forwardEnabled, playerState, rewindFocused, rewindColor, forwardColor, rewindState, locked,
               forwardPressed, forwardCallback, nextEnabled, nextCallback, 0
            );
            composer.updateRememberedValue(rewindAction);
         }

         MvPlayerKt.iconButton(
            "rewind", "\u5feb\u9000 10 \u79d2", (Action) rewindAction, rewindButtonEnabled, rewindButton, iconSize, composer, 54
         );
         MutableState playbackEnded = this.playbackEnded;
         // Requires playbackEnded to be set and the forwardEnabled_ state to be false. This
         // differs from the visibility check computed below for the same button.
         boolean playButtonEnabled = MvPlayerKt.isSet(playbackEnded) && !(Boolean) forwardEnabled_.getValue();
         boolean playChanged = composer.changedInstance(playerState);
         Object playAction = composer.rememberedValue();
         // The play/pause action is keyed only on the playerState instance.
         if (playChanged || playAction == empty) {
            playAction = new ScopedAction(
               playerState, controlsVisible, rewindState, forwardEnabled_, locked, forwardPressed,
               forwardCallback, nextEnabled, nextCallback, 0
            );
            composer.updateRememberedValue(playAction);
         }

         Action togglePlay = (Action) playAction;
         // Same predicate as the previous and next buttons: visible, not seeking, not locked.
         boolean playVisible = (Boolean) controlsVisible.getValue()
            && !(Boolean) seeking.getValue()
            && !(Boolean) locked.getValue();
         Callback3 playFocus = this.playIcon;
         Modifier playModifier = Layout2.withFocus(root, playFocus)
            .then(MvPlayerKt.focusLinks(items, indexProvider, playFocus));
         Object playHandler = composer.rememberedValue();
         if (playHandler == empty) {
            // Unlike the other buttons, the play button's handler is a MultiTaskRunner. It also
            // captures forwardEnabled_ and playbackEnded, and it is built once with mode 8.
            playHandler = new MultiTaskRunner(playFocus, prevPressed, forwardEnabled_, playbackEnded, prevFocused, 8);
            composer.updateRememberedValue(playHandler);
         }
         // A change of the play state re-runs the handler while the play button is the focus target,
         // so its hint follows (StateWatchCoroutine kind 7).
         pt4.u(new StateWatchCoroutine(playHandler, prevPressed, playbackEnded, null, 7), composer, playbackEnded.getValue());

         // Both flags are passed to playButton: the playbackEnded-based one and the
         // visibility-based one. The leading 0 is passed through as is.
         MvPlayerKt.playButton(
            0, togglePlay, composer, ConfigSaver.withHandler(playModifier, playHandler),
            playButtonEnabled, playVisible
         );
         // Same rule as rewind, so the two buttons are always enabled or disabled together.
         boolean forwardButtonEnabled = (Boolean) controlsVisible.getValue()
            && !(Boolean) seeking.getValue()
            && !(Boolean) locked.getValue()
            && forwardEnabled;
         Callback3 forwardFocus = this.forwardIcon;
         Modifier forwardModifier = Layout2.withFocus(root, forwardFocus)
            .then(MvPlayerKt.focusLinks(items, indexProvider, forwardFocus));
         Object forwardHandler = composer.rememberedValue();
         if (forwardHandler == empty) {
            forwardHandler = new ClickHandler(forwardFocus, prevPressed, prevFocused, 3);
            composer.updateRememberedValue(forwardHandler);
         }

         Modifier forwardButton = ConfigSaver.withHandler(forwardModifier, (ComposableFunction) forwardHandler);
         // Keyed exactly like the rewind action, so both seek actions are rebuilt on the same
         // changes.
         boolean forwardChanged = composer.changedBoolean(forwardEnabled) | composer.changedInstance(playerState);
         Object forwardAction = composer.rememberedValue();
         if (forwardChanged || forwardAction == empty) {
            forwardAction = new MvSeekAction(
               forwardEnabled, playerState, rewindFocused, rewindColor, forwardColor, rewindState, locked,
               forwardPressed, forwardCallback, nextEnabled, nextCallback, 1
            );
            composer.updateRememberedValue(forwardAction);
         }

         MvPlayerKt.iconButton(
            "forward", "\u5feb\u8fdb 10 \u79d2", (Action) forwardAction, forwardButtonEnabled, forwardButton, iconSize, composer, 54
         );
         Action onNext = this.onNext;
         if (onNext != null) {
            composer.startReplaceGroup(-1884461505);
            // The next button uses the same enabled rule as previous and does not depend on
            // forwardEnabled.
            boolean nextButtonEnabled = (Boolean) controlsVisible.getValue()
               && !(Boolean) seeking.getValue()
               && !(Boolean) locked.getValue();
            Callback3 nextFocus = this.nextIcon;
            Modifier nextModifier = Layout2.withFocus(root, nextFocus)
               .then(MvPlayerKt.focusLinks(items, indexProvider, nextFocus));
            Object nextHandler = composer.rememberedValue();
            if (nextHandler == empty) {
               nextHandler = new ClickHandler(nextFocus, prevPressed, prevFocused, 4);
               composer.updateRememberedValue(nextHandler);
            }

            Modifier nextButton = ConfigSaver.withHandler(nextModifier, (ComposableFunction) nextHandler);
            // Keyed on prevKey as well. The next action receives the same string as the previous
            // action.
            boolean nextChanged = composer.changed(prevKey)
               | composer.changedInstance(playerState)
               | composer.changedInstance(preferences)
               | composer.changed(onNext);
            Object nextAction = composer.rememberedValue();
            if (nextChanged || nextAction == empty) {
               // Trailing 0 selects the next-track variant and captures the same states as the
               // previous action.
               nextAction = new TrackSwitchAction(
                  onNext, rewindState, prevKey, playerState, preferences, rewindEnabled, forwardEnabled_, 0
               );
               composer.updateRememberedValue(nextAction);
            }

            MvPlayerKt.iconButton(
               "next", "\u4e0b\u4e00\u4e2a MV", (Action) nextAction, nextButtonEnabled, nextButton, iconSize, composer, 54
            );
         } else {
            composer.startReplaceGroup(-1954836279);
         }

         // The first end closes the next button's replace group. The second closes the row node
         // started above.
         composer.end(false);
         composer.end(true);
      } else {
         // Skipping leaves the row and all its remembered actions and handlers as they were.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
