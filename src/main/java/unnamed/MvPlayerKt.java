/*
 * Runs an MV player screen: MvScreen creates the wt0 player, the shared state holders and the
 * effect objects, then lays out the video surface, lyric line, buffering pill, toast, error card,
 * top bar, seek preview, controls and the settings panel that buildSettingsItems builds. The other
 * static helpers own no state; they act on holders and the player that MvScreen creates once and
 * passes down, which is why they take long lists of the same objects. Feedback from every action
 * goes through emitToast, which sends a message either to the settings status line or to a toast,
 * depending on settingsOpenState. Playback position lives in the "mv_progress" preferences under
 * progressKey, written by saveProgress and removed by clearProgress, while speed and volume
 * settings move through the two static step tables.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static members, so being abstract simply keeps it from being instantiated; every
 * method works on state objects handed in by the caller rather than on fields.
 */
public abstract class MvPlayerKt {
    /**
     * Five playback speeds addressed by index. MvScreen seeds speedIndexState with km3.k(1), and
     * index 1 here is 1.0F. formatSpeed has an exact case for each entry, and SPEED_STEPS.get is
     * called with stored indices without a bounds check, so an index outside 0..4 throws
     * IndexOutOfBoundsException.
     */
    public static final List SPEED_STEPS = CollectionFactory.listOf(new Float[]{0.75F, 1.0F, 1.25F, 1.5F, 2.0F});
    /**
     * Seven volume offsets in dB. Index 3 holds 0, which buildSettingsItems uses when volumeDb is
     * not found here, and MvScreen replaces any saved "pref_mv_volume_db" value that is not in
     * this list with 0.
     */
    public static final List VOLUME_DB_STEPS = CollectionFactory.listOf(new Integer[]{-6, -4, -2, 0, 2, 4, 6});

    /**
     * These one-line accessors only cast getValue(). A Boolean accessor unboxes, so a holder read
     * through one must never hold null or it throws NullPointerException; MvScreen seeds every
     * such holder with Boolean.TRUE or FALSE. The names do not limit which holder is read; each
     * caller picks one.
     */
    public static final String readStringState(MutableState state) {
        return (String) state.getValue();
    }

    public static final VideoDimensions readVideoSize(MutableState state) {
        return (VideoDimensions) state.getValue();
    }

    public static final boolean isBuffering(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final boolean isEnded(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Every call in this class passes playbackStartedState here, so the result is that holder's
     * flag.
     */
    public static final boolean isPlaybackActive(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean wasPlaying(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Every call in this class passes settingsOpenState here, so true means the settings panel
     * flag is set, which is also the condition under which emitToast redirects messages to the
     * status line.
     */
    public static final boolean isMessageHidden(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final int readCounter(AnimatableValue counter) {
        return counter.g();
    }

    public static final boolean isAlreadyHandling(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Restarts the current sources after an error. It clears the error message, sets buffering,
     * clears ended and bumps interactionCounter, then picks a resume point. If playback had
     * started and positionState holds a non-negative value, that value is kept; otherwise resume
     * is 0 and the saved progress for progressKey is removed. Example: started with position 45000
     * prepares from 0 and then passes 45000 to player.l1; never started prepares from 0, removes
     * the saved key, and skips player.l1. MvScreen's retry button gets a RetryAction built from
     * these same arguments in the same order.
     */
    public static final void resetAndPlay(String videoUrl, String audioUrl, wt0 player, MutableState errorMessageState,
            MutableState bufferingState, MutableState endedState, AnimatableValue interactionCounter, MutableState playbackStartedState, MutableLongValue positionState,
            String progressKey, SharedPreferences preferences, ge0 mediaSourceFactory) {
        errorMessageState.setValue("");
        setFlag(bufferingState, true);
        endedState.setValue(Boolean.FALSE);
        // interactionCounter is read by readCounter into MvScreen's hideKeys, so this increment
        // changes one of the keys given to the controls-hide coroutine.
        interactionCounter.h(interactionCounter.g() + 1);
        long resumePosition;
        // The assignment inside the condition runs only when playback has started; a negative
        // position, like a session that never started, falls back to 0.
        if (!isPlaybackActive(playbackStartedState) || (resumePosition = positionState.g()) < 0L) {
            resumePosition = 0L;
        }
        if (!(Boolean) playbackStartedState.getValue()) {
            clearProgress(progressKey, preferences);
        }
        // The source is always prepared from position 0; the resume position is applied separately
        // after player.d(), and only when it is positive.
        prepareMedia(mediaSourceFactory, player, videoUrl, audioUrl, 0L);
        player.d();
        if (resumePosition > 0L) {
            player.l1(resumePosition);
        }
        player.l(true);
    }

    /**
     * Writes or removes the resume position for progressKey. Position and duration from the player
     * are floored at 0. A position is kept only if playback has started, has not ended, is past
     * 2000 ms and, when the duration is known, ends more than 4000 ms before it. Example with
     * duration 200000: 60000 is stored, 1500 is removed, 197000 is removed because it is not below
     * 196000. With duration 0 only the 2000 ms rule applies.
     */
    public static final void saveProgress(wt0 player, MutableState playbackStartedState, MutableState endedState,
            SharedPreferences preferences, String progressKey) {
        // When StringUtils.isBlank(progressKey) is true, nothing is written or removed, matching clearProgress
        // and the initial read in MvScreen.
        if (StringUtils.isBlank(progressKey)) {
            return;
        }
        long position = player.I0();
        if (position < 0L) {
            position = 0L;
        }
        long duration = player.getDuration();
        if (duration < 0L) {
            duration = 0L;
        }
        // Only keep a position that is past the opening and not right at the end.
        if (isPlaybackActive(playbackStartedState) && !isEnded(endedState) && position > 2000L
                && (duration <= 0L || position < duration - 4000L)) {
            // SharedPreferences.Editor.apply updates the in-memory map at once and writes to disk
            // in the background, so a read right after this sees the new value.
            preferences.edit().putLong(progressKey, position).apply();
            return;
        }
        // Every rejected case removes the key, so MvScreen's later getLong(progressKey, 0L) starts
        // from 0 instead of an old position.
        preferences.edit().remove(progressKey).apply();
    }

    /**
     * Shared end point for absolute and relative seeks. When ready is false the target is dropped
     * and only pendingSeekState is set to TRUE, so the caller must seek again once ready.
     * Otherwise the value xu4.U returns for targetPos with bounds 0 and durationState.g() goes to
     * player.l1 and into positionState, and seekCounter is incremented on every such seek, even to
     * the same position.
     */
    public static final void applySeekTo(boolean ready, wt0 player, MutableState pendingSeekState, MutableLongValue durationState,
            MutableLongValue positionState, AnimatableValue seekCounter, MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter,
            MutableState toastState, AnimatableValue toastCounter, long targetPos, String icon, String message) {
        if (!ready) {
            pendingSeekState.setValue(Boolean.TRUE);
            return;
        }
        long clamped = ListUtils.coerceIn(targetPos, 0L, durationState.g());
        player.l1(clamped);
        positionState.h(clamped);
        seekCounter.h(seekCounter.g() + 1);
        // A toast is emitted only when both icon and message are non-null; seekTo passes null for
        // both, so its seeks are silent while seekRelative's always report.
        if (icon != null && message != null) {
            emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, icon, message);
        }
    }

    /**
     * Silent absolute seek: same path as applySeekTo with no toast.
     */
    public static void seekTo(boolean ready, wt0 player, MutableState pendingSeekState, MutableLongValue durationState,
            MutableLongValue positionState, AnimatableValue seekCounter, MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter,
            MutableState toastState, AnimatableValue toastCounter, long targetPos) {
        applySeekTo(ready, player, pendingSeekState, durationState, positionState, seekCounter, settingsOpenState,
                statusState, statusCounter, toastState, toastCounter, targetPos, null, null);
    }

    /**
     * Routes user feedback. When the settings panel flag is set, a message that c84.U rejects is
     * skipped, any other message goes to statusState with statusCounter incremented, and
     * toastState is set to null. Otherwise toastCounter is incremented first and its new value
     * becomes the toast id: with toastCounter at 4 the toast gets id 5. MvScreen keys
     * ToastTimeoutCoroutine on that id, so each new toast, even with identical text, gets a fresh
     * key.
     */
    public static final void emitToast(MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter, MutableState toastState,
            AnimatableValue toastCounter, String icon, String message) {
        if (isMessageHidden(settingsOpenState)) {
            if (!StringUtils.isBlank(message)) {
                statusState.setValue(message);
                statusCounter.h(statusCounter.g() + 1);
            }
            // Dropping the toast matters because MvScreen shows a toast whenever toastState is
            // non-null and the panel is closed; a toast left here would reappear the moment the
            // panel closes.
            toastState.setValue(null);
            return;
        }
        toastCounter.h(toastCounter.g() + 1);
        toastState.setValue(new ToastMessage(icon, toastCounter.g(), message));
    }

    /**
     * Seeks by deltaMs from the player's current position, read through player.I0() and floored at
     * 0. The sum goes through xu4.U with bounds 0 and the duration, and applySeekTo applies the
     * same bounds again. The icon is "forward" for deltaMs of zero or more and "rewind" otherwise.
     * Seconds use integer division of the absolute delta: -10000 gives 10, 1500 gives 1 and 900
     * gives 0.
     */
    public static final void seekRelative(boolean ready, wt0 player, MutableState pendingSeekState, MutableLongValue durationState,
            MutableLongValue positionState, AnimatableValue seekCounter, MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter,
            MutableState toastState, AnimatableValue toastCounter, long deltaMs) {
        // The ready check comes before reading the player, so an unready player is never queried;
        // applySeekTo repeats it with the same result.
        if (!ready) {
            pendingSeekState.setValue(Boolean.TRUE);
            return;
        }
        long currentPos = player.I0();
        long newPos = ListUtils.coerceIn((currentPos < 0L ? 0L : currentPos) + deltaMs, 0L, durationState.g());
        String icon = deltaMs >= 0L ? "forward" : "rewind";
        long seconds = deltaMs >= 0L ? deltaMs / 1000L : -deltaMs / 1000L;
        // The message joins one of two fixed prefixes, chosen by the sign of deltaMs, with the
        // whole seconds and a fixed suffix, so one second of rounding loss shows for deltas that
        // are not whole seconds.
        String message = (deltaMs >= 0L ? "\u5feb\u8fdb " : "\u5feb\u9000 ") + seconds + " \u79d2";
        applySeekTo(ready, player, pendingSeekState, durationState, positionState, seekCounter, settingsOpenState,
                statusState, statusCounter, toastState, toastCounter, newPos, icon, message);
    }

    /**
     * Moves the speed index by exactly one step, whatever the size of delta, applies the new speed
     * through player.h and reports it as a "play" toast with formatSpeed's text plus a suffix.
     * delta of 0 takes the downward branch. Example: index 4 with a positive delta gives (4 + 1) %
     * 5 = 0, i.e. 0.75; index 0 with a negative delta stays 0.
     */
    public static final void cyclePlaybackSpeed(wt0 player, AnimatableValue interactionCounter, AnimatableValue speedIndexState,
            MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter, MutableState toastState, AnimatableValue toastCounter, int delta) {
        lw0.I(interactionCounter, 1);
        List speedSteps = SPEED_STEPS;
        // Stepping up wraps around, stepping down stops at the slowest speed.
        int newIdx;
        if (delta > 0) {
            newIdx = (speedIndexState.g() + 1) % speedSteps.size();
        } else {
            newIdx = speedIndexState.g() - 1;
            if (newIdx < 0) {
                newIdx = 0;
            }
        }
        speedIndexState.h(newIdx);
        // The speed is read back from speedIndexState after writing newIdx, so it relies on that
        // holder returning the value just stored.
        float speed = ((Number) speedSteps.get(speedIndexState.g())).floatValue();
        player.h(speed);
        emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "play",
                formatSpeed(speed).concat(" \u500d\u901f"));
    }

    /**
     * Sets the fill-screen flag, persists it under "pref_fill_screen", the key MvScreen reads with
     * default false on first composition, and shows an "aspect" toast whose text depends on the
     * new flag. interactionCounter is bumped first, as in the other user actions.
     */
    public static final void applyAspectSetting(SharedPreferences preferences, MutableState fillScreenState,
            AnimatableValue interactionCounter, MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter, MutableState toastState,
            AnimatableValue toastCounter, boolean fillScreen) {
        interactionCounter.h(interactionCounter.g() + 1);
        fillScreenState.setValue(fillScreen);
        // The stored value and the toast text are both read back from fillScreenState rather than
        // from the parameter, so they always agree with what the holder returns.
        preferences.edit().putBoolean("pref_fill_screen", (Boolean) fillScreenState.getValue()).apply();
        emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "aspect",
                ((Boolean) fillScreenState.getValue()).booleanValue() ? "\u753b\u9762\u94fa\u6ee1"
                : "\u9002\u5e94\u753b\u9762");
    }

    /**
     * Stores the repeat flag, passes 1 when it is set and 0 otherwise to player.Y, and shows a
     * "repeatOne" toast whose text depends on the flag. The player call and the toast both use the
     * value read back from repeatOneState.
     */
    public static final void toggleRepeatOne(wt0 player, MutableState repeatOneState, AnimatableValue interactionCounter,
            MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter, MutableState toastState, AnimatableValue toastCounter,
            boolean repeatOne) {
        interactionCounter.h(interactionCounter.g() + 1);
        repeatOneState.setValue(repeatOne);
        player.Y(((Boolean) repeatOneState.getValue()).booleanValue() ? 1 : 0);
        emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "repeatOne",
                ((Boolean) repeatOneState.getValue()).booleanValue() ? "\u5355\u66f2\u5faa\u73af\u5df2\u5f00\u542f"
                : "\u5355\u66f2\u5faa\u73af\u5df2\u5173\u95ed");
    }

    /**
     * Handles the play/pause action in three exclusive cases checked in order. If ended, the
     * player gets l1(0) then l(true); otherwise player.x() decides between l(false) and l(true).
     * The ended check wins even when player.x() would be true. endedState itself is not cleared
     * here, unlike restartFromBeginning. The icon-only toast, with an empty message, is shown only
     * when controls are hidden.
     */
    public static void togglePlayPause(wt0 player, MutableState controlsVisibleState, AnimatableValue interactionCounter,
            MutableState endedState, MutableState settingsOpenState, MutableState statusState, AnimatableValue statusCounter, MutableState toastState,
            AnimatableValue toastCounter) {
        // controlsVisibleState is read before interactionCounter changes, so the toast decision
        // uses the visibility as it was when the action arrived.
        boolean controlsVisible = wasPlaying(controlsVisibleState);
        interactionCounter.h(interactionCounter.g() + 1);
        if (isEnded(endedState)) {
            player.l1(0L);
            player.l(true);
            if (!controlsVisible) {
                emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "play", "");
            }
        } else if (player.x()) {
            player.l(false);
            if (!controlsVisible) {
                emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "pause", "");
            }
        } else {
            player.l(true);
            if (!controlsVisible) {
                emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "play", "");
            }
        }
    }

    /**
     * Outer entry that wraps the screen in a theme choice. When rk.i0 of the current background is
     * above 0.5, AuraUi.themePalette("gold") is passed to localColors.a in place of the current
     * colors, and PlaylistItemLambda carries all arguments into the content. The content lambda
     * and the restart lambda use different PlaylistItemLambda constructors: the restart one also
     * takes flags and the tag 1, whereas MvScreen uses the tag 2.
     */
    public static final void MvPlayerOverlay(MvSource state, String title, String artist, String progressKey,
            long startMs, long endMs, List lyrics, boolean showTranslation, long lyricOffsetMs,
            String pendingQuality, ValueCallback onQualitySelected, u11 onPrevious, u11 onNext, Pair command,
            ValueCallback onProgress, u11 onExit, Composer composer, int flags) {
        composer.d0(1720201558);
        // Each parameter gets a three-bit slot; one of its two bits is set according to whether
        // the composer check for that argument returns true, and slots move up by a factor of
        // eight: 4 or 2, then 32 or 16, then 256 or 128, and so on. Ten parameters fill dirty0 and
        // six more fill dirty1.
        int dirty0 = flags | (composer.h(state) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(artist) ? 256 : 128) | (composer.f(progressKey) ? 2048 : 1024)
                | (composer.e(startMs) ? 16384 : 8192) | (composer.e(endMs) ? 131072 : 65536)
                | (composer.h(lyrics) ? 1048576 : 524288) | (composer.g(showTranslation) ? 8388608 : 4194304)
                | (composer.e(lyricOffsetMs) ? 67108864 : 33554432)
                | (composer.f(pendingQuality) ? 536870912 : 268435456);
        int dirty1 = (composer.h(onQualitySelected) ? 4 : 2) | (composer.h(onPrevious) ? 32 : 16)
                | (composer.h(onNext) ? 256 : 128) | (composer.f(command) ? 2048 : 1024)
                | (composer.h(onProgress) ? 16384 : 8192) | (composer.h(onExit) ? 131072 : 65536);
        // The body runs when composer.S returns true; its second argument is false only when every
        // masked slot in both words matches the fixed pattern. When the body is skipped,
        // composer.V() is called instead.
        if (composer.S(dirty0 & 1, (dirty0 & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            CompositionLocal localColors = AuraUi.paletteLocal;
            PrismColors colors = (PrismColors) composer.j(localColors);
            pt4.f(localColors.a(rk.i0(colors.background) > 0.5F ? AuraUi.themePalette("gold") : colors),
                    br2.i0(143619222, new PlaylistItemLambda(progressKey, state, title, artist, startMs, endMs,
                    lyrics, showTranslation, lyricOffsetMs, pendingQuality, onQualitySelected, onPrevious, onNext,
                    command, onProgress, onExit), composer), composer, 56);
        } else {
            composer.V();
        }
        // composer.t() can return null, and then no restart object is stored. Otherwise the stored
        // object holds every argument and the original flags, so the same call can be repeated
        // later.
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PlaylistItemLambda(state, title, artist, progressKey, startMs, endMs, lyrics,
                    showTranslation, lyricOffsetMs, pendingQuality, onQualitySelected, onPrevious, onNext, command,
                    onProgress, onExit, flags, 1);
        }
    }

    /**
     * Draws the round play/pause button. Focus drives focusTarget: 1 when focused, 0.45 when only
     * hovered, and 0 when neither or when disabled. That target feeds the border width, border
     * color and icon color, plus an optional breathing phase. Note the parameter order: flags and
     * onClick come before composer, modifier and the two booleans, and the restart object takes
     * them in its own order.
     */
    public static final void PlayButton(int flags, u11 onClick, Composer composer, Modifier modifier, boolean isPlaying,
            boolean enabled) {
        composer.d0(-1151942238);
        // Slots here: isPlaying gives 4 or 2, onClick 32 or 16, enabled 256 or 128 and modifier
        // 2048 or 1024. The later checks against 4, 32 and 256 test exactly these bits.
        int dirty = flags | (composer.g(isPlaying) ? 4 : 2) | (composer.h(onClick) ? 32 : 16)
                | (composer.g(enabled) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            PerformanceMode scheme = (PerformanceMode) composer.j(ThemeLocals.LOCAL_COLOR_SCHEME);
            // The focus flag comes from composer.P(); only when that returns EmptyMarker.marker is a new
            // hn3.q(FALSE) created and passed to composer.l0. The same object is handed to
            // FocusStateLambda(focusedState, 18) below, so focus changes seen there reach
            // focusTarget.
            Object slot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            MutableState focusedState = (MutableState) slot;
            Object interactionSlot = composer.P();
            ne2 interactionSource = (ne2) (interactionSlot == empty ? ev0.w(composer) : interactionSlot);
            UntypedState hoveredState = f72.m(interactionSource, composer);
            float focusTarget = 0.0F;
            if (enabled) {
                if ((Boolean) focusedState.getValue()) {
                    focusTarget = 1.0F;
                } else if ((Boolean) hoveredState.getValue()) {
                    focusTarget = 0.45F;
                }
            }
            PerformanceMode lite = PerformanceMode.Lite;
            // Both timings fall to 0 under PerformanceMode.Lite or with animations off: 160 for focus
            // here and 120 for the icon below, so those modes switch without a timed transition.
            int focusDuration = scheme != lite && animationsEnabled ? 160 : 0;
            k90 easing = kp0.a;
            UntypedState focusProgress = ze.b(focusTarget, nn.W(focusDuration, 2, easing), "mv play focus", composer);
            slot = composer.P();
            if (slot == empty) {
                slot = br2.a(1.0F);
                composer.l0(slot);
            }
            AnimationState pressScale = (AnimationState) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = pt4.e0(composer);
                composer.l0(slot);
            }
            CoroutineScope scope = (CoroutineScope) slot;
            // The breathing phase exists only when focused, playing, enabled, not Lite and
            // animations on; it runs between 0 and 1 over 3200 with tn3.Reverse. In every other
            // case breathPhase is null, and PlayButtonDrawLambda receives breathing as false.
            boolean breathing = (Boolean) focusedState.getValue() && isPlaying && enabled && scheme != lite
                    && animationsEnabled;
            nf1 breathPhase;
            if (breathing) {
                composer.b0(-721503764);
                breathPhase = yq.P(yq.x0("mv play breath", composer), 0.0F, 1.0F,
                        nn.I(nn.W(3200, 2, easing), tn3.Reverse, 0L, 4), "mv play breath phase", composer);
                composer.p(false);
            } else {
                composer.b0(-721201701);
                composer.p(false);
                breathPhase = null;
            }
            // Width grows with focus progress: 1.3 at rest, 1.705 when hovered (0.45 × 0.9 + 1.3),
            // and 2.2 when fully focused.
            float borderWidth = ((Number) focusProgress.getValue()).floatValue() * 0.9F + 1.3F;
            long accent = colors.accent;
            long content = colors.foreground;
            long borderColor = rk.h0(Color2.copyWithAlpha(0.46F, accent), rk.h0(accent, content, 0.28F),
                    ((Number) focusProgress.getValue()).floatValue());
            long iconColor;
            if (!enabled) {
                iconColor = Color2.copyWithAlpha(0.35F, colors.muted);
            } else {
                iconColor = rk.h0(content, accent, ((Number) focusProgress.getValue()).floatValue());
            }
            int iconDuration = animationsEnabled && scheme != lite ? 120 : 0;
            Modifier sized = SizeModifiers.j(modifier, 58.0F);
            // enabledBits equals 256 exactly when the composer check on enabled returned true, so
            // the EnabledFlagLambda is rebuilt then or when the slot is empty; otherwise the
            // stored one is reused.
            int enabledBits = dirty & 0x380;
            slot = composer.P();
            if (enabledBits == 256 || slot == empty) {
                slot = new EnabledFlagLambda(3, enabled);
                composer.l0(slot);
            }
            Modifier focusable = kt.B(sized, (ValueCallback) slot);
            int playingBits = dirty & 0xe;
            // The semantics object depends on both isPlaying and enabled, so it is rebuilt when
            // either slot reports true, using 4 for isPlaying and 256 for enabled.
            boolean semanticsChanged = playingBits == 4 | enabledBits == 256;
            slot = composer.P();
            if (semanticsChanged || slot == empty) {
                slot = new PlaybackToggleAction(isPlaying, enabled);
                composer.l0(slot);
            }
            Modifier withSemantics = gy3.a(focusable, false, (ValueCallback) slot);
            slot = composer.P();
            if (slot == empty) {
                slot = new FocusStateLambda(focusedState, 18);
                composer.l0(slot);
            }
            Modifier focusTracked = yq.v0(withSemantics, (ValueCallback) slot);
            boolean drawChanged = enabledBits == 256 | (composer.f(breathPhase) | composer.g(breathing))
                    | composer.f(focusProgress) | composer.f(colors);
            slot = composer.P();
            if (drawChanged || slot == empty) {
                slot = new PlayButtonDrawLambda(breathPhase, breathing, enabled, colors, focusProgress);
                composer.l0(slot);
            }
            Modifier drawn = rj3.r(focusTracked, (ValueCallback) slot);
            Shape circle = CornerShapes.a;
            Modifier clipped = br2.B(drawn, circle);
            Modifier baseModifier = Modifier.INSTANCE;
            Modifier clickModifier = baseModifier;
            // Click handling and hover tracking are attached only when enabled; a disabled button
            // keeps Modifier.INSTANCE and so never gets ClickAnimationLambda or the hover modifier. Each
            // branch opens its own composer.b0 key and closes it with composer.p(false), so both
            // paths keep the same group structure.
            if (enabled) {
                composer.b0(1085159034);
                Modifier hoverable = tn2.B(baseModifier, interactionSource);
                boolean clickChanged = composer.g(animationsEnabled) | composer.d(scheme.ordinal())
                        | composer.h(scope) | composer.h(pressScale) | (dirty & 0x70) == 32;
                slot = composer.P();
                if (clickChanged || slot == empty) {
                    slot = new ClickAnimationLambda(animationsEnabled, scheme, scope, onClick, pressScale, 2);
                    composer.l0(slot);
                }
                clickModifier = t93.w(hoverable, (u11) slot, null, null, false, composer, 6, 14);
                composer.p(false);
            } else {
                composer.b0(1085170890);
                composer.p(false);
            }
            Modifier boxModifier = clipped.h(clickModifier);
            Object center = q7.s;
            MeasurePolicy measurePolicy = ir.d(center, false);
            // The 64-bit composer.T is folded to an int by XORing its high half into its low half.
            // Example: 0x0000000100000002 gives 2 XOR 1 = 3.
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.l();
            Modifier materialized = rj3.C(composer, boxModifier);
            composer.f0();
            NodeConstructor nodeConstructor = LayoutNodes.g0;
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            // Node setup always runs in this order: measure policy, locals, composite key, then
            // ComposerNodeUtils.i, then modifier. The inner box below repeats it, so a new box should follow the
            // same sequence.
            Object setMeasurePolicy = UiNode.SET;
            ComposerNodeUtils.j(setMeasurePolicy, composer, measurePolicy);
            Object setLocals = UiNode.SET;
            ComposerNodeUtils.j(setLocals, composer, locals);
            Object setCompositeKey = UiNode.SET;
            ComposerNodeUtils.j(setCompositeKey, composer, Integer.valueOf(compositeKey));
            ComposerNodeUtils.i(composer);
            Object setModifier = UiNode.SET;
            ComposerNodeUtils.j(setModifier, composer, materialized);
            // The inner 52-size circle sits inside the 58-size outer one with the same q7.s
            // alignment; press scale from ScaleLayerLambda, the ColorDrawLambda background and the
            // focus border apply only to this inner circle.
            Modifier innerSized = SizeModifiers.j(baseModifier, 52.0F);
            boolean scaleChanged = composer.h(pressScale);
            slot = composer.P();
            if (scaleChanged || slot == empty) {
                slot = new ScaleLayerLambda(pressScale, 2);
                composer.l0(slot);
            }
            Modifier innerClipped = br2.B(f72.B(innerSized, (ValueCallback) slot), circle);
            boolean backgroundChanged = composer.f(colors) | composer.f(focusProgress);
            slot = composer.P();
            if (backgroundChanged || slot == empty) {
                slot = new ColorDrawLambda(colors, focusProgress, 0);
                composer.l0(slot);
            }
            Modifier bordered = li1.e(rj3.r(innerClipped, (ValueCallback) slot), borderWidth, borderColor, circle);
            MeasurePolicy innerPolicy = ir.d(center, false);
            long innerHash = composer.T;
            int innerKey = (int) (innerHash ^ innerHash >>> 32);
            PersistentMap innerLocals = composer.l();
            Modifier innerMaterialized = rj3.C(composer, bordered);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            ComposerNodeUtils.j(setMeasurePolicy, composer, innerPolicy);
            ComposerNodeUtils.j(setLocals, composer, innerLocals);
            ev0.D(innerKey, composer, setCompositeKey, composer);
            ComposerNodeUtils.j(setModifier, composer, innerMaterialized);
            // The icon swap is keyed on isPlaying, with iconDuration as its timing; playingBits
            // passes the isPlaying slot of this call through to rk.k.
            rk.k(isPlaying, null, nn.W(iconDuration, 6, null), "mv play icon",
                    br2.i0(1523917805, new TintedIconContent(iconColor, 0), composer), composer, playingBits | 0x6c00);
            // One composer.p(true) for each of the two composer.f0() calls above, closing the
            // inner box first and then the outer one.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PlayButtonRestart(isPlaying, onClick, enabled, modifier, flags);
        }
    }

    /**
     * Starts leaving the screen and runs at most once per exitingState: a second call returns at
     * the guard. The order matters. The exiting flag is set first, the seek preview and hide job
     * are cleared, auto-hide is switched off, and progress is saved before player.l(false), so the
     * saved position is read before pausing. ProgressCoroutine with tag 1 is then launched on
     * scope with screenAlpha and onExitState. MvScreen builds ExitAction objects from these same
     * arguments in the same order.
     */
    public static final void handleCompletion(wt0 player, CoroutineScope scope, MutableState exitingState, MutableState seekPreviewState,
            MutableState hideJobState, MutableState autoHideState, String progressKey, SharedPreferences preferences,
            MutableState playbackStartedState, MutableState endedState, AnimationState screenAlpha, boolean animationsEnabled, MutableState onExitState) {
        if (isAlreadyHandling(exitingState)) {
            return;
        }
        exitingState.setValue(Boolean.TRUE);
        seekPreviewState.setValue(null);
        hideJobState.setValue(null);
        writeFlag(autoHideState, false);
        saveProgress(player, playbackStartedState, endedState, preferences, progressKey);
        player.l(false);
        tn2.D(scope, null, null, new ProgressCoroutine(screenAlpha, animationsEnabled, onExitState, null, 1), 3);
    }

    /**
     * Turns a touch x-coordinate into a seek target. Nothing happens when width is not positive or
     * when disabled, which also avoids dividing by zero. x / width goes through xu4.S with bounds
     * 0 and 1, is multiplied by the duration as a float and truncated to long. Example: x = 300,
     * width = 1200 and duration 240000 gives 0.25 × 240000 = 60000.
     */
    public static final void setSeekFraction(boolean enabled, MutableLongValue durationState, MutableState targetState, float x,
            int width) {
        if (width > 0 && enabled) {
            float duration = durationState.g();
            targetState.setValue((long) (ListUtils.clamp(x / width, 0.0F, 1.0F) * duration));
        }
    }

    /**
     * Full restart, unlike the ended branch of togglePlayPause: it also clears endedState, removes
     * the saved progress, and puts 0 into positionState before play. Feedback is an "undo" toast
     * with fixed text.
     */
    public static final void restartFromBeginning(wt0 player, AnimatableValue interactionCounter, MutableState endedState,
            String progressKey, SharedPreferences preferences, MutableLongValue positionState, MutableState settingsOpenState,
            MutableState statusState, AnimatableValue statusCounter, MutableState toastState, AnimatableValue toastCounter) {
        lw0.I(interactionCounter, 1);
        endedState.setValue(Boolean.FALSE);
        clearProgress(progressKey, preferences);
        player.l1(0L);
        positionState.h(0L);
        player.l(true);
        emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "undo",
                "\u4ece\u5934\u64ad\u653e");
    }

    /**
     * Used by MvScreen as the variant count, so lists of length 2 and 3 give 3.
     */
    public static final int maxListSize(List left, List right) {
        return Math.max(left.size(), right.size());
    }

    /**
     * Round icon button with a size parameter. Focus sets focusTarget to 1, 0.45 when hovered or
     * 0, timed over 150, or 0 under Lite or with animations off. The label is used only for
     * semantics through IconButtonSemantics, and the icon string only for the 20-size glyph passed
     * to kt.c.
     */
    public static final void MvIconButton(String icon, String label, Action onClick, boolean enabled, Modifier modifier,
            float size, Composer composer, int flags) {
        composer.d0(567799534);
        // Slots for onClick (256/128), enabled (2048/1024), modifier (16384/8192) and size
        // (1048576/524288) are checked; the icon and label slots come from flags alone, and
        // 0x30000 is always set.
        int dirty = flags | (composer.h(onClick) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024)
                | (composer.f(modifier) ? 16384 : 8192) | 0x30000 | (composer.c(size) ? 1048576 : 524288);
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.X();
            if ((flags & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            PerformanceMode scheme = (PerformanceMode) composer.j(ThemeLocals.LOCAL_COLOR_SCHEME);
            Object slot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            MutableState focusedState = (MutableState) slot;
            Object interactionSlot = composer.P();
            ne2 interactionSource = (ne2) (interactionSlot == empty ? ev0.w(composer) : interactionSlot);
            UntypedState hoveredState = f72.m(interactionSource, composer);
            float focusTarget;
            if (enabled) {
                if ((Boolean) focusedState.getValue()) {
                    focusTarget = 1.0F;
                } else if ((Boolean) hoveredState.getValue()) {
                    focusTarget = 0.45F;
                } else {
                    focusTarget = 0.0F;
                }
            } else {
                focusTarget = 0.0F;
            }
            // Focus progress feeds the scale lambda, the accent highlight, the border and the
            // glyph color.
            UntypedState focusProgress = ze.b(focusTarget,
                    nn.W(scheme != PerformanceMode.Lite && animationsEnabled ? 150 : 0, 2, kp0.a), "mv icon focus",
                    composer);
            slot = composer.P();
            if (slot == empty) {
                slot = br2.a(1.0F);
                composer.l0(slot);
            }
            AnimationState pressScale = (AnimationState) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = pt4.e0(composer);
                composer.l0(slot);
            }
            CoroutineScope scope = (CoroutineScope) slot;
            Modifier sized = SizeModifiers.j(modifier, size);
            int enabledBits = dirty & 0x1c00;
            slot = composer.P();
            if (enabledBits == 2048 || slot == empty) {
                slot = new EnabledFlagLambda(0, enabled);
                composer.l0(slot);
            }
            Modifier focusable = kt.B(sized, (ValueCallback) slot);
            slot = composer.P();
            if (slot == empty) {
                slot = new FocusStateLambda(focusedState, 16);
                composer.l0(slot);
            }
            Modifier focusTracked = yq.v0(focusable, (ValueCallback) slot);
            boolean scaleChanged = composer.d(scheme.ordinal()) | composer.g(animationsEnabled)
                    | composer.f(focusProgress) | composer.h(pressScale);
            slot = composer.P();
            if (scaleChanged || slot == empty) {
                slot = new FocusScaleLambda(scheme, animationsEnabled, pressScale, focusProgress, 0);
                composer.l0(slot);
            }
            Modifier scaled = f72.B(focusTracked, (ValueCallback) slot);
            Shape circle = CornerShapes.a;
            Modifier clipped = br2.B(scaled, circle);
            // A fixed scrim with alpha 0.28 lies under the focus-dependent highlight, so the
            // button keeps a backdrop at rest.
            long scrim = Color2.copyWithAlpha(0.28F, Color2.BLACK);
            Shape rectangle = rk.j;
            Modifier withScrim = nn.k(clipped, scrim, rectangle);
            long accent = colors.accent;
            // Highlight alpha is focusProgress × 0.18 floored at 0: 0 at rest, 0.081 when hovered,
            // 0.18 when focused.
            Modifier highlighted = nn.k(withScrim,
                    Color2.copyWithAlpha(Math.max(0.0F, ((Number) focusProgress.getValue()).floatValue() * 0.18F), accent),
                    rectangle);
            // Border width is focusProgress + 1 and border alpha is focusProgress × 0.82 + 0.18: 1
            // and 0.18 at rest, 1.45 and 0.549 when hovered, 2 and 1.0 when focused.
            float borderWidth = ((Number) focusProgress.getValue()).floatValue() + 1.0F;
            long borderAccent = colors.accent;
            Modifier bordered = li1.e(highlighted, borderWidth,
                    Color2.copyWithAlpha(((Number) focusProgress.getValue()).floatValue() * 0.82F + 0.18F, borderAccent), circle);
            slot = composer.P();
            if (enabledBits == 2048 || slot == empty) {
                slot = new IconButtonSemantics(0, label, enabled);
                composer.l0(slot);
            }
            Modifier withSemantics = gy3.a(bordered, false, (ValueCallback) slot);
            Modifier baseModifier = Modifier.INSTANCE;
            Modifier clickModifier;
            if (enabled) {
                composer.b0(194566182);
                Modifier hoverable = tn2.B(baseModifier, interactionSource);
                // (dirty & 0x380) == 256 is the onClick slot reporting true, so a new callback
                // rebuilds the click lambda together with the animation inputs.
                boolean clickChanged = (dirty & 0x380) == 256 | (composer.g(animationsEnabled)
                        | composer.d(scheme.ordinal()) | composer.h(scope) | composer.h(pressScale));
                slot = composer.P();
                if (clickChanged || slot == empty) {
                    slot = new ClickAnimationLambda(animationsEnabled, scheme, scope, onClick, pressScale, 0);
                    composer.l0(slot);
                }
                clickModifier = t93.w(hoverable, (u11) slot, null, null, false, composer, 6, 14);
                composer.p(false);
            } else {
                composer.b0(194578038);
                composer.p(false);
                clickModifier = baseModifier;
            }
            Modifier boxModifier = withSemantics.h(clickModifier);
            MeasurePolicy measurePolicy = ir.d(q7.s, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.l();
            Modifier materialized = rj3.C(composer, boxModifier);
            composer.f0();
            if (composer.S) {
                composer.k(LayoutNodes.g0);
            } else {
                composer.o0();
            }
            ComposerNodeUtils.j(UiNode.SET, composer, measurePolicy);
            ComposerNodeUtils.j(UiNode.SET, composer, locals);
            ComposerNodeUtils.j(UiNode.SET, composer, Integer.valueOf(compositeKey));
            ComposerNodeUtils.i(composer);
            ComposerNodeUtils.j(UiNode.SET, composer, materialized);
            kt.c(icon, SizeModifiers.j(baseModifier, 20.0F),
                    !enabled ? Color2.copyWithAlpha(0.35F, colors.muted)
                    : rk.h0(Color2.copyWithAlpha(0.82F, colors.foreground), accent, ((Number) focusProgress.getValue()).floatValue()),
                    composer, 54);
            composer.p(true);
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IconButtonRestart(icon, label, onClick, enabled, modifier, size, flags);
        }
    }

    /**
     * Lists audio URLs with the current one first. preferred holds state.audioUrl when c84.U
     * rejects it, otherwise jq0.n. filtered keeps each audioUrls entry that c84.U rejects and that
     * differs from the current URL, in the original order; repeats of another URL are all kept.
     * Example: current "a" and others ["b", "a", "c", "b"] give filtered ["b", "c", "b"]. Both
     * lists go to xy.h1, and resolveQualityPair indexes the result.
     */
    public static final ArrayList collectOtherQualities(MvSource state) {
        String currentAudio = state.audioUrl;
        String preferredUrl;
        if (!StringUtils.isBlank(currentAudio)) {
            preferredUrl = currentAudio;
        } else {
            preferredUrl = null;
        }
        List preferred = preferredUrl != null ? CollectionFactory.singletonListOf(preferredUrl) : EmptyList.INSTANCE;
        Iterable others = state.backupAudioUrls;
        ArrayList filtered = new ArrayList<>();
        for (Object element : others) {
            String url = (String) element;
            if (!StringUtils.isBlank(url) && !url.equals(currentAudio)) {
                filtered.add(element);
            }
        }
        return CollectionUtils.plus(preferred, filtered);
    }

    /**
     * Small outlined label: text with font size SpUnits.i(11) and weight j01.r inside a 6-radius
     * rounded shape, with background alpha 0.08, a 1-width border in color at alpha 0.28, and
     * padding 8 by 3. The text slot is checked only when the caller left bits 1–2 of flags clear.
     */
    public static final void MvTag(String text, long color, Composer composer, int flags) {
        composer.d0(-1009421191);
        // Text is checked only when (flags & 6) is 0; color is always checked. The shifts in the
        // qf4.b flags move the color slot up by three bits: 32 becomes 256, inside 0x380.
        int dirty = ((flags & 6) == 0 ? flags | (composer.f(text) ? 4 : 2) : flags) | (composer.e(color) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            long fontSize = SpUnits.i(11);
            TextWeight fontWeight = TextWeight.r;
            Shape shape = CornerShapes.b(6.0F);
            qf4.b(text, mi1.h0(li1.e(nn.k(br2.B(Modifier.INSTANCE, shape), Color2.copyWithAlpha(0.08F, Color2.WHITE), rk.j), 1.0F,
                    Color2.copyWithAlpha(0.28F, color), CornerShapes.b(6.0F)), 8.0F, 3.0F), color, fontSize, fontWeight, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00 | dirty << 3 & 0x380, 0, 131024);
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TagRestart(text, color, flags);
        }
    }

    /**
     * Lists video URLs with the current one first, like collectOtherQualities, with one
     * difference: the current videoUrl is placed first without any c84.U check. Index 0 in the
     * result is therefore always state.videoUrl, which resolveQualityPair picks when the source
     * index is 0.
     */
    public static final ArrayList collectOtherVariants(MvSource state) {
        String currentVideo = state.url;
        List preferred = CollectionFactory.singletonListOf(currentVideo);
        Iterable others = state.backupUrls;
        ArrayList filtered = new ArrayList<>();
        for (Object element : others) {
            String url = (String) element;
            if (!StringUtils.isBlank(url) && !url.equals(currentVideo)) {
                filtered.add(element);
            }
        }
        return CollectionUtils.plus(preferred, filtered);
    }

    /**
     * Builds the settings dialog: it turns the current values into a list of SettingItem rows,
     * tracks which row is selected, and sets up focus, enter and exit effects, activation and
     * delta handlers, then hands everything to AuraUi.AuraDialog. Row order is volume, quality
     * (only with more than one option), speed, fill, loop and lyrics (only with lyrics), so row
     * positions shift, and the handlers act on SettingItem.key, not on position.
     */
    public static final void buildSettingsItems(String title, String subtitle, String qualityLabel,
            String debugInfo, String statusMessage, List qualityOptions, String selectedQualityId,
            String switchingQuality, int speedIndex, int volumeDb, boolean fillScreen, boolean repeatOne,
            boolean hasLyrics, boolean lyricsEnabled, ValueCallback onQualityStep, ValueCallback onSpeedStep, ValueCallback onVolumeStep,
            ValueCallback onFillChange, ValueCallback onRepeatChange, ValueCallback onLyricsChange, u11 onDismiss, Composer composer, int flags) {
        composer.d0(238112437);
        int dirty;
        // For each parameter, the composer is asked only when the caller's flags leave that slot
        // clear; a set slot is trusted as given. MvScreen's call sets the subtitle and
        // switchingQuality slots from its own artist and pendingQuality slots.
        if ((flags & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.f(qualityLabel) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.f(debugInfo) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.f(statusMessage) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.h(qualityOptions) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.f(selectedQualityId) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.f(switchingQuality) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty |= composer.d(speedIndex) ? 67108864 : 33554432;
        }
        int dirty0 = (flags & 0x30000000) == 0 ? dirty | (composer.d(volumeDb) ? 536870912 : 268435456) : dirty;
        // 0x30000000 in dirty1 is fixed; the later checks test 16384 for onQualityStep, 131072 for
        // onSpeedStep, 1048576 for onVolumeStep, 8388608 for onFillChange and 67108864 for
        // onRepeatChange.
        int dirty1 = 0x30000000 | (composer.g(fillScreen) ? 4 : 2) | (composer.g(repeatOne) ? 32 : 16)
                | (composer.g(hasLyrics) ? 256 : 128) | (composer.g(lyricsEnabled) ? 2048 : 1024)
                | (composer.h(onQualityStep) ? 16384 : 8192) | (composer.h(onSpeedStep) ? 131072 : 65536)
                | (composer.h(onVolumeStep) ? 1048576 : 524288) | (composer.h(onFillChange) ? 8388608 : 4194304)
                | (composer.h(onRepeatChange) ? 67108864 : 33554432);
        if (composer.S(dirty0 & 1, (dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            PerformanceMode scheme = (PerformanceMode) composer.j(ThemeLocals.LOCAL_COLOR_SCHEME);
            // animate combines the animations flag with a non-Lite scheme; it sets the starting
            // alpha and is passed to the enter and exit effects.
            boolean animate = animationsEnabled && scheme != PerformanceMode.Lite;
            Object slot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            // The selected row index starts at 0 in a new MutableIntValue(0) and is read through
            // coerceSelectedIndex, so a stored index past the end is bounded when read and never
            // rewritten here.
            if (slot == empty) {
                slot = new AttemptCounter(0);
                composer.l0(slot);
            }
            AttemptCounter selectedIndexState = (AttemptCounter) slot;
            Object focusSlot = composer.P();
            Callback3 focusRequester = (Callback3) (focusSlot == empty ? ev0.v(composer) : focusSlot);
            Config config = (Config) composer.j(HapticFeedbackKey.localConfig);
            Helper inputModeManager = (Helper) composer.j(l30.m);
            // touchMode needs both config.touchNavigation and inputModeManager a() returning 1;
            // ChangeCoroutine is rebuilt and rekeyed whenever that result changes.
            boolean touchMode = config.touchNavigation && inputModeManager.currentMode() == 1;
            slot = composer.P();
            if (slot == empty) {
                // keyboardState starts as the opposite of config.touchNavigation and is created
                // only once, so a later config change does not reset it.
                slot = hn3.q(!config.touchNavigation);
                composer.l0(slot);
            }
            StateHolder keyboardState = (StateHolder) slot;
            boolean windowFocused = ((LazyTextStyleHolder) composer.j(l30.u)).isVisible();
            Boolean touchKey = touchMode;
            boolean touchChanged = composer.g(touchMode);
            slot = composer.P();
            if (touchChanged || slot == empty) {
                slot = new ChangeCoroutine(touchMode, focusRequester, null, 0);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, touchKey);
            Boolean focusedKey = windowFocused;
            Boolean touchModeKey = touchMode;
            boolean focusChanged = composer.g(windowFocused) | composer.g(touchMode) | composer.h(inputModeManager)
                    | composer.f(config);
            slot = composer.P();
            if (focusChanged || slot == empty) {
                slot = new PlayerChange(windowFocused, touchMode, inputModeManager, config, focusRequester, null);
                composer.l0(slot);
            }
            pt4.v(focusedKey, touchModeKey, (Callback2) slot, composer);
            slot = composer.P();
            if (slot == empty) {
                // panelAlpha starts at 0 when animating and at 1 otherwise; ThemeChange is keyed
                // on the constant xl4.a, unlike the other effects here, which are keyed on
                // changing values.
                slot = br2.a(animate ? 0.0F : 1.0F);
                composer.l0(slot);
            }
            AnimationState panelAlpha = (AnimationState) slot;
            boolean enterChanged = composer.g(animate) | composer.h(panelAlpha);
            slot = composer.P();
            if (enterChanged || slot == empty) {
                slot = new ThemeChange(animate, panelAlpha, null, 0);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, Unit.INSTANCE);
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            // closingState starts FALSE; ThemeLambda is keyed on its value and also receives
            // onDismiss, panelAlpha and the holder itself.
            StateHolder closingState = (StateHolder) slot;
            Boolean closing = (Boolean) closingState.getValue();
            boolean exitChanged = composer.g(animate) | composer.h(panelAlpha);
            slot = composer.P();
            if (exitChanged || slot == empty) {
                slot = new ThemeLambda(animate, panelAlpha, onDismiss, closingState, null, 2);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, closing);
            List speedSteps = SPEED_STEPS;
            // speedIndex must lie within SPEED_STEPS or get throws IndexOutOfBoundsException;
            // volumeDb needs no such care because it is looked up by value.
            float speed = ((Number) speedSteps.get(speedIndex)).floatValue();
            List volumeSteps = VOLUME_DB_STEPS;
            // A volume missing from VOLUME_DB_STEPS maps to index 3, the 0 entry. Example: -4
            // gives 1, while 5 gives 3.
            int foundVolume = volumeSteps.indexOf(Integer.valueOf(volumeDb));
            int volumeIndex = foundVolume >= 0 ? foundVolume : 3;
            // Finds the first option whose id matches selectedQualityId according to j84.C, or -1
            // when none does. Example: ids [a, b, c] with "b" gives 1.
            Iterator iterator = qualityOptions.iterator();
            int qualityIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    qualityIndex = -1;
                    break;
                }
                if (StringChecks.equals(((VideoQuality) iterator.next()).key, selectedQualityId)) {
                    break;
                }
                qualityIndex++;
            }
            // An unmatched selection falls back to the last option: "z" among three options gives
            // 2. With an empty list the index stays -1.
            if (qualityIndex < 0) {
                qualityIndex = qualityOptions.size() - 1;
            }
            String qualityText;
            // The quality text shows a fixed in-progress text while switchingQuality is set (by
            // c84.U), then the matched option's label. Because an unmatched index becomes the last
            // one, the qualityLabel fallback, or a fixed text when that is blank, is reached only
            // with an empty option list.
            if (!StringUtils.isBlank(switchingQuality)) {
                qualityText = "\u5207\u6362\u4e2d\u2026";
            } else if (qualityIndex >= 0 && qualityIndex < qualityOptions.size()) {
                qualityText = ((VideoQuality) qualityOptions.get(qualityIndex)).label;
            } else {
                if (qualityLabel == null) {
                    qualityText = "";
                } else {
                    qualityText = qualityLabel;
                }
                if (StringUtils.isBlank(qualityText)) {
                    qualityText = "\u81ea\u52a8";
                }
            }
            ItemList items = z9.J();
            String volumeText = formatVolumeDb(volumeDb);
            // The volume row's left and right arrows use volumeIndex against 0 and against z9.c0
            // of the step table; the speed row below does the same with speedIndex.
            boolean canVolumeDown = volumeIndex > 0;
            boolean canVolumeUp = volumeIndex < CollectionFactory.c0(volumeSteps);
            SettingKind step = SettingKind.Step;
            items.add(new SettingItem("volume", "\u97f3\u91cf\u5e73\u8861", volumeText, "fader", step, false,
                    canVolumeDown, canVolumeUp, "\u5e73\u8861 MV \u4e0e\u6b4c\u66f2\u7684\u97f3\u91cf\u5dee\u5f02",
                    32));
            // The quality row appears only with at least two options, and both of its arrows are
            // off while a switch is pending, so no new quality step is offered until
            // StringUtils.isBlank(switchingQuality) holds again.
            if (qualityOptions.size() > 1) {
                boolean canQualityPrev = StringUtils.isBlank(switchingQuality) && qualityIndex > 0;
                boolean canQualityNext = StringUtils.isBlank(switchingQuality) && qualityIndex < qualityOptions.size() - 1;
                items.add(new SettingItem("quality", "\u6e05\u6670\u5ea6", qualityText, "mv", step, false,
                        canQualityPrev, canQualityNext,
                        "\u2190 \u2192 \u5207\u6362\u753b\u8d28\uff08\u6309\u5f53\u524d\u4f4d\u7f6e\u65e0\u7f1d\u7eed\u63a5\uff09",
                        32));
            }
            String speedText = formatSpeed(speed);
            boolean canSpeedDown = speedIndex > 0;
            boolean canSpeedUp = speedIndex < CollectionFactory.c0(speedSteps);
            items.add(new SettingItem("speed", "\u64ad\u653e\u500d\u901f", speedText, "play", step, false,
                    canSpeedDown, canSpeedUp, "\u2190 \u2192 \u8c03\u6574", 32));
            String fillText = fillScreen ? "\u94fa\u6ee1\u5c4f\u5e55" : "\u9002\u5e94\u5c4f\u5e55";
            String fillHint = fillScreen ? "\u88c1\u5207\u9ed1\u8fb9\u94fa\u6ee1\u7535\u89c6"
                    : "\u4fdd\u7559\u5b8c\u6574\u89c6\u9891\u753b\u9762";
            // Fill is a Step row whose arrows are both false, although applySettingDelta still
            // acts on its left and right; loop and lyrics use SettingKind.Toggle, with the current
            // flag passed as the toggle state.
            items.add(new SettingItem("fill", "\u753b\u9762\u6bd4\u4f8b", fillText, "aspect", step, false, false,
                    false, fillHint, 224));
            SettingKind toggle = SettingKind.Toggle;
            items.add(new SettingItem("loop", "\u5355\u66f2\u5faa\u73af", "", "repeatOne", toggle, repeatOne, false,
                    false, null, 448));
            if (hasLyrics) {
                items.add(new SettingItem("lyrics", "\u53c2\u8003\u6b4c\u8bcd", "", "lyric", toggle, lyricsEnabled,
                        false, false,
                        "\u6cbf\u7528\u6b4c\u66f2\u6b4c\u8bcd\uff0c\u65f6\u95f4\u53ef\u80fd\u4e0d\u540c\u6b65", 192));
            }
            ItemList builtItems = z9.D(items);
            // The index is bounded to the rows built this time, so a row vanishing, for example
            // lyrics or quality, cannot leave the selection past the end.
            int selectedIndex = coerceSelectedIndex(builtItems, selectedIndexState);
            ListScrollState listState = yq.z0(composer);
            boolean sizeChanged = composer.d(builtItems.size());
            slot = composer.P();
            // One es per row, rebuilt when the row-count check reports a change, so the list
            // length always matches builtItems.a(); scrolling and focus then pair the rows with
            // these by position.
            if (sizeChanged || slot == empty) {
                int count = builtItems.size();
                ArrayList itemRequesters = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    itemRequesters.add(new Callback3());
                }
                composer.l0(itemRequesters);
                slot = itemRequesters;
            }
            List requesters = (List) slot;
            Integer selectedKey = selectedIndex;
            Integer countKey = builtItems.size();
            boolean scrollChanged = composer.d(selectedIndex) | composer.f(listState) | composer.h(builtItems)
                    | composer.h(requesters);
            slot = composer.P();
            if (scrollChanged || slot == empty) {
                slot = new SourceChange(selectedIndex, listState, builtItems, requesters, null, 0);
                composer.l0(slot);
            }
            pt4.v(selectedKey, countKey, (Callback2) slot, composer);
            boolean itemsChanged = composer.h(builtItems);
            // Each *Bits value equal to its "true" constant means that callback or flag argument
            // changed, so the activation handler is rebuilt with fresh captures.
            int volumeStepBits = dirty1 & 0x380000;
            boolean activateInputsChanged = itemsChanged | volumeStepBits == 1048576 | composer.d(volumeIndex)
                    | composer.d(qualityIndex) | composer.h(qualityOptions);
            int qualityStepBits = dirty1 & 0xe000;
            int speedStepBits = dirty1 & 0x70000;
            int fillChangeBits = dirty1 & 0x1c00000;
            int fillBits = dirty1 & 0xe;
            int repeatBits = dirty1 & 0x70;
            int lyricsBits = dirty1 & 0x1c00;
            int repeatChangeBits = dirty1 & 0xe000000;
            boolean activateChanged = activateInputsChanged | qualityStepBits == 16384 | speedStepBits == 131072
                    | fillChangeBits == 8388608 | fillBits == 4 | repeatChangeBits == 67108864 | repeatBits == 32
                    | lyricsBits == 2048;
            slot = composer.P();
            if (activateChanged || slot == empty) {
                // Its constructor takes the same values, in the same order, as applySetting
                // without the final row index.
                slot = new MvSettingsActivation(builtItems, onVolumeStep, volumeIndex, qualityIndex, qualityOptions,
                        onQualityStep, onSpeedStep, onFillChange, fillScreen, onRepeatChange, repeatOne,
                        onLyricsChange, lyricsEnabled);
                composer.l0(slot);
            }
            StateHolder onActivate = hn3.u((ValueCallback) slot, composer);
            boolean deltaChanged = qualityStepBits == 16384 | (volumeStepBits == 1048576 | composer.h(builtItems))
                    | (dirty0 & 0xe000000) == 67108864 | speedStepBits == 131072 | fillBits == 4
                    | fillChangeBits == 8388608 | repeatBits == 32 | repeatChangeBits == 67108864
                    | lyricsBits == 2048;
            slot = composer.P();
            if (deltaChanged || slot == empty) {
                // Its constructor matches applySettingDelta's parameters without the row index and
                // delta. Its rebuild check includes the speedIndex slot, (dirty0 & 0xe000000) ==
                // 67108864, because the speed bounds depend on it.
                slot = new SettingsDeltaHandler(builtItems, onVolumeStep, onQualityStep, speedIndex, onSpeedStep,
                        fillScreen, onFillChange, repeatOne, onRepeatChange, lyricsEnabled, onLyricsChange);
                composer.l0(slot);
            }
            StateHolder onDelta = hn3.u((Callback2) slot, composer);
            slot = composer.P();
            if (slot == empty) {
                slot = new DerivedStateLambda(closingState, 13);
                composer.l0(slot);
            }
            // closingRequest wraps DerivedStateLambda tag 13 over closingState; tag 14 over
            // closingRequest becomes the dismiss callback of the dialog.
            StateHolder closingRequest = hn3.u((u11) slot, composer);
            boolean closingChanged = composer.f(closingRequest);
            slot = composer.P();
            if (closingChanged || slot == empty) {
                slot = new DerivedStateLambda(closingRequest, 14);
                composer.l0(slot);
            }
            AuraUi.AuraDialog((u11) slot, false,
                    br2.i0(1362019505, new ContentWrapper(panelAlpha, closingRequest, colors, scheme,
                    focusRequester, builtItems, onVolumeStep, onQualityStep, speedIndex, onSpeedStep, fillScreen,
                    onFillChange, repeatOne, onRepeatChange, lyricsEnabled, onLyricsChange, volumeIndex,
                    qualityIndex, qualityOptions, closingState, keyboardState, selectedIndexState, touchMode, title,
                    subtitle, speed, switchingQuality, statusMessage, debugInfo, qualityLabel, listState,
                    selectedIndex, requesters, onActivate, onDelta), composer), composer, 432, 0);
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateDialogContent(title, subtitle, qualityLabel, debugInfo, statusMessage,
                    qualityOptions, selectedQualityId, switchingQuality, speedIndex, volumeDb, fillScreen, repeatOne,
                    hasLyrics, lyricsEnabled, onQualityStep, onSpeedStep, onVolumeStep, onFillChange, onRepeatChange,
                    onLyricsChange, onDismiss, flags);
        }
    }

    /**
     * Exact float comparison works because the literals are the same float values stored in
     * SPEED_STEPS. Any other value falls back to Java's float-to-string plus "x": 1.75F gives
     * "1.75x", 3.0F gives "3.0x".
     */
    public static final String formatSpeed(float f) {
        if (f == 0.75F) {
            return "0.75x";
        }
        if (f == 1.0F) {
            return "1.0x";
        }
        if (f == 1.25F) {
            return "1.25x";
        }
        if (f == 1.5F) {
            return "1.5x";
        }
        if (f == 2.0F) {
            return "2.0x";
        }
        return f + "x";
    }

    /**
     * Handles activation (confirm) on a row, unlike applySettingDelta, which handles left and
     * right. Toggles flip their current value; speed always steps by +1; volume and quality step
     * up and jump back to the first entry once they reach the top. Unknown keys do nothing.
     */
    public static final void applySetting(ItemList items, ValueCallback onVolumeStep, int volumeIndex, int qualityIndex,
            List qualityOptions, ValueCallback onQualityStep, ValueCallback onSpeedStep, ValueCallback onFillChange, boolean fillScreen,
            ValueCallback onRepeatChange, boolean repeatOne, ValueCallback onLyricsChange, boolean lyricsEnabled, int itemIndex) {
        Integer stepUp = 1;
        switch (((SettingItem) items.get(itemIndex)).key) {
            case "lyrics":
                onLyricsChange.invoke(!lyricsEnabled);
                return;
            // When the condition holds the step is -volumeIndex, so with index 6 the step -6 lands
            // on index 0 if the receiver adds it; below that the step is +1.
            case "volume":
                // At the loudest step, jump back to the quietest one.
                onVolumeStep.invoke(volumeIndex >= CollectionFactory.c0(VOLUME_DB_STEPS) ? -volumeIndex : 1);
                return;
            case "fill":
                onFillChange.invoke(!fillScreen);
                return;
            case "loop":
                onRepeatChange.invoke(!repeatOne);
                return;
            case "speed":
                onSpeedStep.invoke(stepUp);
                return;
            // Quality steps up while below z9.c0 of the options; at the top it steps back by
            // -qualityIndex, returning to index 0. With one option and index 0 neither call is
            // made.
            case "quality":
                if (qualityIndex < CollectionFactory.c0(qualityOptions)) {
                    onQualityStep.invoke(stepUp);
                    return;
                }
                if (qualityIndex > 0) {
                    onQualityStep.invoke(-qualityIndex);
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats a time as text without hours below one hour. Negative input counts as 0. At 3600
     * seconds or more the result is the whole hours, a colon, then minutes mod 60 and seconds,
     * each passed through StringUtils.padStart(2, …). Example: 3725000 ms gives 3725 seconds, 1 hour, minutes 62
     * % 60 = 2 and seconds 5. Below an hour the minutes are used as is, for example 125000 ms
     * gives minutes 2 and seconds 5.
     */
    public static final String formatTime(long ms) {
        long totalSeconds = (ms < 0L ? 0L : ms) / 1000L;
        long minutes = totalSeconds / 60L;
        // minutesText and withHours are built on every call but used only in the hour branch.
        String minutesText = StringUtils.padStart(2, String.valueOf(minutes % 60L));
        long seconds = totalSeconds % 60L;
        String withHours = lw0.B(minutesText, ":", StringUtils.padStart(2, String.valueOf(seconds)));
        if (totalSeconds >= 3600L) {
            return totalSeconds / 3600L + ":" + withHours;
        }
        return minutes + ":" + StringUtils.padStart(2, String.valueOf(seconds));
    }

    /**
     * Handles left (negative delta) and right (positive) on a row. Toggles become "delta > 0" and
     * call back only when that differs from the current value: with fillScreen true, delta -1
     * calls onFillChange(false) and delta +1 calls nothing. A delta of 0 counts as off. Speed
     * steps only inside the table, while volume and quality pass delta through unchecked.
     */
    public static final void applySettingDelta(ItemList items, ValueCallback onVolumeStep, ValueCallback onQualityStep, int speedIndex,
            ValueCallback onSpeedStep, boolean fillScreen, ValueCallback onFillChange, boolean repeatOne, ValueCallback onRepeatChange,
            boolean lyricsEnabled, ValueCallback onLyricsChange, int itemIndex, int delta) {
        // An index with no row makes xy.Y0 return null here, and the method returns without
        // calling anything.
        SettingItem item = (SettingItem) CollectionUtils.getOrNull(itemIndex, items);
        if (item == null) {
            return;
        }
        String key = item.key;
        // Each case also checks equals, so a different key with the same hash reaches no callback.
        switch (key.hashCode()) {
            case -1087772684:
                if (key.equals("lyrics") && (delta > 0) != lyricsEnabled) {
                    onLyricsChange.invoke(delta > 0);
                }
                break;
            case -810883302:
                if (key.equals("volume")) {
                    onVolumeStep.invoke(delta);
                }
                break;
            case 3143043:
                if (key.equals("fill") && (delta > 0) != fillScreen) {
                    onFillChange.invoke(delta > 0);
                }
                break;
            case 3327652:
                if (key.equals("loop") && (delta > 0) != repeatOne) {
                    onRepeatChange.invoke(delta > 0);
                }
                break;
            // Speed moves only while inside SPEED_STEPS: with index 4, a positive delta is
            // ignored; with index 0, a negative one is. delta 0 never calls onSpeedStep.
            case 109641799:
                if (key.equals("speed") && ((delta > 0 && speedIndex < CollectionFactory.c0(SPEED_STEPS))
                        || (delta < 0 && speedIndex > 0))) {
                    onSpeedStep.invoke(delta);
                }
                break;
            case 651215103:
                if (key.equals("quality")) {
                    onQualityStep.invoke(delta);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Zero gets a fixed label ending in "(0 dB)"; positives get an explicit plus, e.g. 4 gives "+4
     * dB"; negatives carry Java's own minus, e.g. -2 gives "-2 dB".
     */
    public static final String formatVolumeDb(int i) {
        if (i == 0) return "\u6807\u51c6 (0 dB)";
        if (i > 0) return "+" + i + " dB";
        return i + " dB";
    }

    /**
     * Bounds the stored index between 0 and CollectionFactory.c0(items) through xu4.T without writing it back, so
     * the holder may still keep an old value.
     */
    public static final int coerceSelectedIndex(List items, AnimatableValue selectedIndexState) {
        return ListUtils.coerceIn(selectedIndexState.g(), 0, CollectionFactory.c0(items));
    }

    /**
     * Picks one video and one audio URL using the same index into each list, with the index
     * bounded by xu4.T separately per list. An empty video list yields fallbackUrl and an empty
     * audio list yields "". Index 0 gives the current video and, when it is set, the current
     * audio, since the collect methods put the current URLs first. MvScreen unpacks the pair with
     * a() and b().
     */
    public static final Pair resolveQualityPair(List videoUrls, List audioUrls, int sourceIdx, String fallbackUrl) {
        String videoUrl = !videoUrls.isEmpty()
                ? (String) videoUrls.get(ListUtils.coerceIn(sourceIdx, 0, videoUrls.size() - 1)) : fallbackUrl;
        String audioUrl = audioUrls.isEmpty() ? ""
                : (String) audioUrls.get(ListUtils.coerceIn(sourceIdx, 0, audioUrls.size() - 1));
        return new Pair(videoUrl, audioUrl);
    }

    public static final void writeBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Round "more" button drawn as dots, with the same focus, scale, highlight and border rules as
     * MvIconButton: 150 timing, 0.18 highlight factor, border width focusProgress + 1, border
     * alpha focusProgress × 0.82 + 0.18. enabled feeds two separate EnabledFlagLambda objects, tag
     * 1 for focusability and tag 2 for semantics, both rebuilt when enabledBits equals 32.
     */
    public static final void MoreButton(float size, int flags, Action onClick, Composer composer, Modifier modifier,
            boolean enabled) {
        composer.d0(-459291979);
        int dirty = flags | (composer.g(enabled) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.c(size) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.X();
            if ((flags & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            PerformanceMode scheme = (PerformanceMode) composer.j(ThemeLocals.LOCAL_COLOR_SCHEME);
            Object slot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            MutableState focusedState = (MutableState) slot;
            Object interactionSlot = composer.P();
            ne2 interactionSource = (ne2) (interactionSlot == empty ? ev0.w(composer) : interactionSlot);
            UntypedState hoveredState = f72.m(interactionSource, composer);
            float focusTarget = 0.0F;
            if (enabled) {
                if ((Boolean) focusedState.getValue()) {
                    focusTarget = 1.0F;
                } else if ((Boolean) hoveredState.getValue()) {
                    focusTarget = 0.45F;
                }
            }
            UntypedState focusProgress = ze.b(focusTarget,
                    nn.W(scheme != PerformanceMode.Lite && animationsEnabled ? 150 : 0, 2, kp0.a), "mv dots focus",
                    composer);
            slot = composer.P();
            if (slot == empty) {
                slot = br2.a(1.0F);
                composer.l0(slot);
            }
            AnimationState pressScale = (AnimationState) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = pt4.e0(composer);
                composer.l0(slot);
            }
            CoroutineScope scope = (CoroutineScope) slot;
            Modifier sized = SizeModifiers.j(modifier, size);
            int enabledBits = dirty & 0x70;
            slot = composer.P();
            if (enabledBits == 32 || slot == empty) {
                slot = new EnabledFlagLambda(1, enabled);
                composer.l0(slot);
            }
            Modifier focusable = kt.B(sized, (ValueCallback) slot);
            slot = composer.P();
            if (slot == empty) {
                slot = new FocusStateLambda(focusedState, 17);
                composer.l0(slot);
            }
            Modifier focusTracked = yq.v0(focusable, (ValueCallback) slot);
            boolean scaleChanged = composer.d(scheme.ordinal()) | composer.g(animationsEnabled)
                    | composer.f(focusProgress) | composer.h(pressScale);
            slot = composer.P();
            if (scaleChanged || slot == empty) {
                slot = new FocusScaleLambda(scheme, animationsEnabled, pressScale, focusProgress, 1);
                composer.l0(slot);
            }
            Modifier scaled = f72.B(focusTracked, (ValueCallback) slot);
            Shape circle = CornerShapes.a;
            Modifier clipped = br2.B(scaled, circle);
            long scrim = Color2.copyWithAlpha(0.28F, Color2.BLACK);
            Shape rectangle = rk.j;
            Modifier withScrim = nn.k(clipped, scrim, rectangle);
            long accent = colors.accent;
            long borderAccent = colors.accent;
            Modifier bordered = li1.e(nn.k(withScrim,
                    Color2.copyWithAlpha(((Number) focusProgress.getValue()).floatValue() * 0.18F, accent), rectangle),
                    ((Number) focusProgress.getValue()).floatValue() + 1.0F,
                    Color2.copyWithAlpha(((Number) focusProgress.getValue()).floatValue() * 0.82F + 0.18F, borderAccent), circle);
            slot = composer.P();
            if (enabledBits == 32 || slot == empty) {
                slot = new EnabledFlagLambda(2, enabled);
                composer.l0(slot);
            }
            Modifier withSemantics = gy3.a(bordered, false, (ValueCallback) slot);
            Modifier baseModifier = Modifier.INSTANCE;
            Modifier clickModifier;
            if (enabled) {
                composer.b0(1002095629);
                Modifier hoverable = tn2.B(baseModifier, interactionSource);
                boolean clickChanged = composer.g(animationsEnabled) | composer.d(scheme.ordinal())
                        | composer.h(scope) | composer.h(pressScale);
                slot = composer.P();
                if (clickChanged || slot == empty) {
                    slot = new ClickAnimationLambda(animationsEnabled, scheme, scope, onClick, pressScale, 1);
                    composer.l0(slot);
                }
                clickModifier = t93.w(hoverable, (u11) slot, null, null, false, composer, 6, 14);
                composer.p(false);
            } else {
                composer.b0(1002107485);
                composer.p(false);
                clickModifier = baseModifier;
            }
            Modifier boxModifier = withSemantics.h(clickModifier);
            MeasurePolicy measurePolicy = ir.d(q7.s, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap locals = composer.l();
            Modifier materialized = rj3.C(composer, boxModifier);
            composer.f0();
            if (composer.S) {
                composer.k(LayoutNodes.g0);
            } else {
                composer.o0();
            }
            ComposerNodeUtils.j(UiNode.SET, composer, measurePolicy);
            ComposerNodeUtils.j(UiNode.SET, composer, locals);
            ComposerNodeUtils.j(UiNode.SET, composer, Integer.valueOf(compositeKey));
            ComposerNodeUtils.i(composer);
            ComposerNodeUtils.j(UiNode.SET, composer, materialized);
            // Disabled dots use contentSecondary at alpha 0.35, as the other buttons do; enabled
            // dots take content at alpha 0.82 together with accent and focusProgress, passed to
            // rk.h0.
            long dotsColor;
            if (!enabled) {
                dotsColor = Color2.copyWithAlpha(0.35F, colors.muted);
            } else {
                dotsColor = rk.h0(Color2.copyWithAlpha(0.82F, colors.foreground), borderAccent,
                        ((Number) focusProgress.getValue()).floatValue());
            }
            Modifier dotsModifier = SizeModifiers.j(baseModifier, 18.0F);
            boolean colorChanged = composer.e(dotsColor);
            slot = composer.P();
            if (colorChanged || slot == empty) {
                slot = new DotsDrawLambda(dotsColor, 3);
                composer.l0(slot);
            }
            rk.d(dotsModifier, (ValueCallback) slot, composer, 6);
            composer.p(true);
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposableHolder(onClick, enabled, modifier, size, flags);
        }
    }

    /**
     * Builds the whole player screen. On its first pass it creates the media source factory, the
     * player, eleven focus requesters and about thirty state holders, then starts the listener,
     * lifecycle, source-load, polling, auto-hide, toast and focus effects keyed on those holders.
     * After that it stacks the video surface, scrim, lyric line, buffering pill, toast, error
     * card, top bar, seek preview and controls, and opens buildSettingsItems while
     * settingsOpenState is set. Most helpers in this class are reached through the action objects
     * built here.
     */
    public static final void MvScreen(MvSource state, String title, String artist, String progressKey,
            long startMs, long endMs, List lyrics, boolean showTranslation, long lyricOffsetMs,
            String pendingQuality, ValueCallback onQualitySelected, u11 onPrevious, u11 onNext, Pair command,
            ValueCallback onProgress, u11 onExit, Composer composer, int flags) {
        // These four state fields are read once before the composer calls and used throughout;
        // other fields are read later through getters.
        Collection declaredOptions = state.options;
        String videoUrl = state.url;
        java.util.Map requestInfo = state.headers;
        String quality = state.currentKey;
        composer.d0(-330284464);
        int dirty0 = flags | (composer.h(state) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(artist) ? 256 : 128) | (composer.f(progressKey) ? 2048 : 1024)
                | (composer.e(startMs) ? 16384 : 8192) | (composer.e(endMs) ? 131072 : 65536)
                | (composer.h(lyrics) ? 1048576 : 524288) | (composer.g(showTranslation) ? 8388608 : 4194304)
                | (composer.e(lyricOffsetMs) ? 67108864 : 33554432)
                | (composer.f(pendingQuality) ? 536870912 : 268435456);
        int dirty1 = (composer.h(onQualitySelected) ? 4 : 2) | (composer.h(onPrevious) ? 32 : 16)
                | (composer.h(onNext) ? 256 : 128) | (composer.f(command) ? 2048 : 1024)
                | (composer.h(onProgress) ? 16384 : 8192) | (composer.h(onExit) ? 131072 : 65536);
        if (composer.S(dirty0 & 1, (dirty0 & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Config config = (Config) composer.j(HapticFeedbackKey.getLocal());
            // TV skips window insets, leaving insets null, so the top, bottom and all-sides inset
            // modifiers below all fall back to Modifier.INSTANCE.
            boolean isTv = config.isTv;
            wl4 insets;
            if (!isTv) {
                composer.b0(424234385);
                WeakHashMap insetsHolders = ls4.v;
                ue systemBars = lo3.r(composer).g;
                ue displayCutout = lo3.r(composer).b;
                insets = new wl4(systemBars, displayCutout);
                composer.s();
            } else {
                composer.b0(266401837);
                composer.s();
                insets = null;
            }
            Modifier baseModifier = Modifier.INSTANCE;
            Modifier topInsetsModifier = insets != null ? pt4.I0(baseModifier, wl4.I(insets, ComposerNodeUtils.sides(15, 16)))
                    : baseModifier;
            Modifier bottomInsetsModifier = insets != null ? pt4.I0(baseModifier, wl4.I(insets, ComposerNodeUtils.sides(15, 32)))
                    : baseModifier;
            Modifier insetsModifier = insets != null ? pt4.I0(baseModifier, insets) : baseModifier;
            androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
            PrismColors colors = (PrismColors) composer.j(AuraUi.paletteLocal);
            boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal());
            Object slot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (slot == empty) {
                slot = pt4.e0(composer);
                composer.l0(slot);
            }
            CoroutineScope scope = (CoroutineScope) slot;
            StateHolder onExitState = hn3.u(onExit, composer);
            boolean contextChanged = composer.f(context);
            slot = composer.P();
            if (contextChanged || slot == empty) {
                // Mode 0 is Context.MODE_PRIVATE; the preferences object is fetched again only
                // when the context check reports a change.
                slot = context.getSharedPreferences("mv_progress", 0);
                composer.l0(slot);
            }
            SharedPreferences preferences = (SharedPreferences) slot;
            slot = composer.P();
            if (slot == empty) {
                // The saved position is read only when the slot is empty, through xu4.N, and is 0
                // when StringUtils.isBlank(progressKey) holds. A later progressKey change therefore does not
                // reread it; LifecycleEffect receives this first value.
                slot = StringUtils.isBlank(progressKey) ? 0L : xu4.N(preferences.getLong(progressKey, 0L));
                composer.l0(slot);
            }
            long savedPosition = ((Number) slot).longValue();
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(requestInfo);
                composer.l0(slot);
            }
            StateHolder requestInfoState = (StateHolder) slot;
            // The holder is created once but overwritten on every pass, so
            // HeaderDataSourceFactory, which got the holder itself when the factory was built, has
            // the latest requestInfo available without rebuilding the factory.
            requestInfoState.setValue(requestInfo);
            List videoUrlsKey = state.getVideoUrls();
            boolean videoChanged = composer.f(videoUrl) | composer.f(videoUrlsKey);
            slot = composer.P();
            if (videoChanged || slot == empty) {
                slot = collectOtherVariants(state);
                composer.l0(slot);
            }
            List videoUrls = (List) slot;
            String audioUrlKey = state.audioUrl;
            List audioUrlsKey = state.getAudioUrls();
            boolean audioChanged = composer.f(audioUrlKey) | composer.f(audioUrlsKey);
            slot = composer.P();
            if (audioChanged || slot == empty) {
                slot = collectOtherQualities(state);
                composer.l0(slot);
            }
            List audioUrls = (List) slot;
            int variantCount = maxListSize(videoUrls, audioUrls);
            slot = composer.P();
            if (slot == empty) {
                // The source index starts at 0 and is reset to 0 whenever the pair of URL lists
                // differs from the stored pair.
                slot = km3.k(0);
                composer.l0(slot);
            }
            AttemptCounter sourceIndexState = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(new Pair(videoUrls, audioUrls));
                composer.l0(slot);
            }
            StateHolder sourcesState = (StateHolder) slot;
            // mi1.y compares the stored pair with the fresh pair; on a difference both the pair
            // and the index are written during this same pass, before resolveQualityPair reads the
            // index.
            Pair currentSources = new Pair(videoUrls, audioUrls);
            // A new set of sources starts again from the first one.
            if (!Objects2.areEqual(readPair(sourcesState), currentSources)) {
                writePair(sourcesState, currentSources);
                resetCounter(sourceIndexState);
            }
            Pair resolved = resolveQualityPair(videoUrls, audioUrls, readSourceIndex(sourceIndexState), videoUrl);
            String activeVideoUrl = (String) resolved.getFirst();
            String activeAudioUrl = (String) resolved.getSecond();
            // Wrapping the current values in holders through hn3.u lets objects built once, such
            // as LifecycleEffect, read the latest count and URLs.
            StateHolder variantCountState = hn3.u(variantCount, composer);
            StateHolder videoUrlState = hn3.u(activeVideoUrl, composer);
            StateHolder audioUrlState = hn3.u(activeAudioUrl, composer);
            slot = composer.P();
            if (slot == empty) {
                long initialDuration = state.getDurationMs();
                // The starting duration comes from state.getDurationMs() once; MvNetworkListener
                // and SourceLoadCoroutine receive this same holder.
                slot = new MutableLongValue(initialDuration);
                composer.l0(slot);
            }
            MutableLongValue durationState = (MutableLongValue) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder errorState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                // requestCounter and requestTimes are created once and shared by MvNetworkListener
                // and SourceLoadCoroutine; both are from java.util.concurrent and support
                // concurrent updates.
                slot = new AtomicInteger(0);
                composer.l0(slot);
            }
            AtomicInteger requestCounter = (AtomicInteger) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = new ConcurrentHashMap<>();
                composer.l0(slot);
            }
            ConcurrentHashMap requestTimes = (ConcurrentHashMap) slot;
            slot = composer.P();
            if (slot == empty) {
                // The media source chain is built once. The network listener is attached to the
                // ld0 builder, which HeaderDataSourceFactory wraps together with requestInfoState,
                // bu4 wraps that, and ge0 receives the result. The player and prepareMedia both
                // use this factory.
                MvNetworkListener networkListener = new MvNetworkListener(requestCounter, scope, requestTimes,
                        durationState);
                ld0 httpBuilder = new ld0(0);
                httpBuilder.c();
                httpBuilder.f(networkListener);
                HeaderDataSourceFactory upstreamFactory = new HeaderDataSourceFactory(httpBuilder, 24,
                        requestInfoState);
                ge0 factory = new ge0(context);
                factory.g(new bu4(context, upstreamFactory));
                composer.l0(factory);
                slot = factory;
            }
            ge0 mediaSourceFactory = (ge0) slot;
            slot = composer.P();
            if (slot == empty) {
                // Each builder write follows br2.A(!builder.E), and E is set to true just before
                // wt0 is constructed, so any later br2.A(!builder.E) check on this builder
                // receives false.
                bk audioAttributes = new bk(2, 0, 1, 1, 0, false, true);
                gt0 builder = new gt0(context);
                br2.A(!builder.E);
                builder.d = new ee0(1, mediaSourceFactory);
                br2.A(!builder.E);
                builder.k = audioAttributes;
                builder.l = true;
                br2.A(!builder.E);
                builder.o = true;
                br2.A(!builder.E);
                builder.E = true;
                wt0 newPlayer = new wt0(builder);
                slot = newPlayer;
                newPlayer.l0(newPlayer.u0().a().f().g().h().i().b());
                composer.l0(slot);
            }
            wt0 player = (wt0) slot;
            slot = composer.P();
            // Eleven focus requesters come from ev0.v when their slots are empty; errorFocus goes
            // to the retry button, replayFocus to the ended-state watcher, and the rest to the
            // controls.
            Callback3 rootFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 playPauseFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 previousFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 rewindFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 forwardFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 replayFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 nextFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 settingsFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 moreFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 progressFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            Callback3 errorFocus = (Callback3) (slot == empty ? ev0.v(composer) : slot);
            slot = composer.P();
            if (slot == empty) {
                // The focus target starts on the play/pause requester; StateWatchCoroutine tag 5
                // and FocusCoroutine later change it.
                slot = hn3.q(playPauseFocus);
                composer.l0(slot);
            }
            StateHolder focusTargetState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder interactedState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q("");
                composer.l0(slot);
            }
            StateHolder hintState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                // Loading starts TRUE, like buffering and controls visibility below, so the first
                // frame shows the buffering pill and controls until the player reports otherwise.
                slot = hn3.q(Boolean.TRUE);
                composer.l0(slot);
            }
            StateHolder loadingState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder seekingState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q("");
                composer.l0(slot);
            }
            StateHolder errorMessageState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder videoSizeState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = new MutableLongValue(0L);
                composer.l0(slot);
            }
            MutableLongValue positionState = (MutableLongValue) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = new MutableLongValue(0L);
                composer.l0(slot);
            }
            MutableLongValue bufferedPositionState = (MutableLongValue) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = new MutableLongValue(0L);
                composer.l0(slot);
            }
            MutableLongValue playerDurationState = (MutableLongValue) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.TRUE);
                composer.l0(slot);
            }
            StateHolder bufferingState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder endedState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder readyState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder playbackStartedState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.TRUE);
                composer.l0(slot);
            }
            StateHolder controlsVisibleState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder settingsOpenState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = km3.k(0);
                composer.l0(slot);
            }
            AttemptCounter interactionCounter = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder exitingState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder repeatOneState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = km3.k(1);
                composer.l0(slot);
            }
            AttemptCounter speedIndexState = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                // A saved volume outside VOLUME_DB_STEPS is replaced with 0: saved 3 gives 0,
                // saved -4 stays -4.
                int savedVolume = preferences.getInt("pref_mv_volume_db", 0);
                slot = km3.k(!VOLUME_DB_STEPS.contains(Integer.valueOf(savedVolume)) ? 0 : savedVolume);
                composer.l0(slot);
            }
            AttemptCounter volumeDbState = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                // The first audio session id comes from player.W0(); VolumeEffect receives this
                // holder and it is also a key of the volume effect.
                slot = km3.k(player.W0());
                composer.l0(slot);
            }
            AttemptCounter audioSessionState = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(preferences.getBoolean("pref_fill_screen", false));
                composer.l0(slot);
            }
            StateHolder fillScreenState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            // Declared as UntypedState but created through hn3.q like the other flags; LyricToggleAction
            // receives it, and reads here only cast its value to Boolean.
            UntypedState lyricsEnabledState = (MutableState) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder pendingKeyState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder hideJobState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder autoHideState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder seekPreviewState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder idleState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(Boolean.FALSE);
                composer.l0(slot);
            }
            StateHolder stalledState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = km3.k(0);
                composer.l0(slot);
            }
            AttemptCounter toastCounter = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder toastState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q("");
                composer.l0(slot);
            }
            StateHolder statusState = (StateHolder) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = km3.k(0);
                composer.l0(slot);
            }
            AttemptCounter statusCounter = (AttemptCounter) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = br2.a(1.0F);
                composer.l0(slot);
            }
            AnimationState screenAlpha = (AnimationState) slot;
            slot = composer.P();
            if (slot == empty) {
                // Two suppliers go to rememberPlaybackPosition: tag 25 wraps positionState and is
                // built once, tag 26 wraps the player and is rebuilt when the player changes.
                slot = new PositionSupplier(25, positionState);
                composer.l0(slot);
            }
            u11 savedPositionSupplier = (u11) slot;
            boolean seeking = isSeeking(seekingState);
            boolean playerChanged = composer.h(player);
            slot = composer.P();
            if (playerChanged || slot == empty) {
                slot = new PositionSupplier(26, player);
                composer.l0(slot);
            }
            u11 playerPositionSupplier = (u11) slot;
            // Polls every 500 while controls are hidden and lyrics are off; if either is on it
            // uses 64, so the progress bar or lyric line follows the position closely.
            long pollInterval = !wasPlaying(controlsVisibleState) && !((Boolean) lyricsEnabledState.getValue())
                    .booleanValue() ? 500L : 64L;
            // Moves this call's progressKey slot, bits 10–12, down to bits 1–3 for the callee's
            // first argument, and adds 0x30.
            int progressFlags = dirty0 >> 9 & 0xe | 0x30;
            MutableLongValue trackedPosition = PlaybackProgress.rememberPlaybackPosition(progressKey, savedPositionSupplier,
                    seeking, playerPositionSupplier, pollInterval, composer, progressFlags);
            boolean trackedChanged = composer.f(trackedPosition);
            slot = composer.P();
            if (trackedChanged || slot == empty) {
                // progressLambda reads trackedPosition and seekPreviewState; displayPositionState
                // is derived from it through hn3.h and passed to the controls.
                slot = new ProgressStateLambda(trackedPosition, seekPreviewState);
                composer.l0(slot);
            }
            u11 progressLambda = (u11) slot;
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.h(new DerivedValueLambda(progressLambda, 3));
                composer.l0(slot);
            }
            UntypedState displayPositionState = (UntypedState) slot;
            boolean windowFocused = ((LazyTextStyleHolder) composer.j(l30.u)).isVisible();
            // playable requires ready, a positive player duration, no error text according to
            // c84.U, and not exiting. Auto-hide also needs a prior interaction, the settings panel
            // closed and the window focused; AutoHideCoroutine is rebuilt and rekeyed when that
            // result changes.
            boolean playable = (Boolean) readyState.getValue() && playerDurationState.g() > 0L
                    && StringUtils.isBlank(readStringState(errorMessageState)) && !isAlreadyHandling(exitingState);
            boolean autoHideEnabled = (Boolean) interactedState.getValue() && playable
                    && !isMessageHidden(settingsOpenState) && windowFocused;
            Boolean autoHideKey = autoHideEnabled;
            boolean autoHideChanged = composer.g(autoHideEnabled);
            slot = composer.P();
            if (autoHideChanged || slot == empty) {
                slot = new AutoHideCoroutine(autoHideEnabled, idleState, hideJobState, autoHideState,
                        seekPreviewState, null);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, autoHideKey);
            // The speed is looked up from the current index on each pass and wrapped into
            // speedState for PlayerListenerEffect and the top bar.
            float speed = ((Number) SPEED_STEPS.get(speedIndexState.g())).floatValue();
            boolean lyricIndexChanged = composer.f(lyrics) | (0xe000000 & dirty0) == 67108864
                    | composer.f(trackedPosition);
            slot = composer.P();
            if (lyricIndexChanged || slot == empty) {
                rk2 policy = rk2.F;
                // The lyric index is computed through hn3.i with policy rk2.F from lyrics,
                // trackedPosition and lyricOffsetMs, and is rebuilt when any of them reports a
                // change; the offset check is its slot bit 67108864.
                slot = hn3.i(new LyricIndexLambda(lyrics, trackedPosition, lyricOffsetMs), policy);
                composer.l0(slot);
            }
            UntypedState lyricIndexState = (UntypedState) slot;
            Integer audioSessionKey = readAudioSessionId(audioSessionState);
            Integer volumeKey = volumeDbState.g();
            boolean volumePlayerChanged = composer.h(player);
            slot = composer.P();
            if (volumePlayerChanged || slot == empty) {
                // VolumeEffect runs with player, the audio session id and volumeDb as keys, so a
                // new session or volume reapplies it.
                slot = new VolumeEffect(player, volumeDbState, audioSessionState, 13);
                composer.l0(slot);
            }
            pt4.m(player, audioSessionKey, volumeKey, (ValueCallback) slot, composer);
            String sizeLabel;
            // Size label priority: the video height when it is above 0, otherwise the declared
            // quality; a blank result becomes null, so the top bar and settings receive null
            // rather than a blank string.
            if (readVideoSize(videoSizeState) != null && readVideoSize(videoSizeState).height > 0) {
                sizeLabel = VideoLabels.heightLabel(readVideoSize(videoSizeState).height, "");
            } else if (!StringUtils.isBlank(quality)) {
                sizeLabel = VideoLabels.qualityLabel(quality);
            } else {
                sizeLabel = null;
            }
            String resolutionLabel;
            if (sizeLabel != null && !StringUtils.isBlank(sizeLabel)) {
                resolutionLabel = sizeLabel;
            } else {
                resolutionLabel = null;
            }
            PlayerFailure error = (PlayerFailure) errorState.getValue();
            VideoDimensions videoSize = readVideoSize(videoSizeState);
            long duration = durationState.g();
            long playerDuration = playerDurationState.g();
            boolean debugChanged = composer.f(error) | composer.f(videoSize) | composer.e(duration)
                    | composer.e(playerDuration);
            slot = composer.P();
            if (debugChanged || slot == empty) {
                // The debug text is rebuilt only when the error, video size or either duration
                // changes; missing sizes pass 0 for width and height.
                PlayerFailure currentError = (PlayerFailure) errorState.getValue();
                VideoDimensions widthSource = readVideoSize(videoSizeState);
                int width = widthSource != null ? widthSource.width : 0;
                VideoDimensions heightSource = readVideoSize(videoSizeState);
                slot = VideoLabels.describeState(currentError, width, heightSource != null ? heightSource.height : 0,
                        durationState.g(), playerDurationState.g());
                composer.l0(slot);
            }
            String debugInfo = (String) slot;
            Collection options = declaredOptions;
            boolean optionsChanged = composer.f(options) | composer.f(quality);
            slot = composer.P();
            if (optionsChanged || slot == empty) {
                // With no declared options the list holds a single option from quality, or jq0.n
                // when quality is blank. A non-empty declared collection is stored as is, and the
                // cast below requires it to be a List.
                if (options.isEmpty()) {
                    String fallbackQuality;
                    if (!StringUtils.isBlank(quality)) {
                        fallbackQuality = quality;
                    } else {
                        fallbackQuality = null;
                    }
                    if (fallbackQuality != null) {
                        options = CollectionFactory.singletonListOf(new VideoQuality(fallbackQuality, 0, VideoLabels.qualityLabel(fallbackQuality)));
                    } else {
                        options = null;
                    }
                    if (options == null) {
                        options = EmptyList.INSTANCE;
                    }
                }
                composer.l0(options);
                slot = options;
            }
            List qualityOptions = (List) slot;
            String selectedQuality = quality;
            // A blank quality selects the last option's id, or "" when there are no options.
            if (StringUtils.isBlank(selectedQuality)) {
                VideoQuality lastOption = (VideoQuality) CollectionUtils.lastOrNull(qualityOptions);
                String lastId;
                if (lastOption != null) {
                    lastId = lastOption.key;
                } else {
                    lastId = null;
                }
                selectedQuality = lastId == null ? "" : lastId;
            }
            StateHolder onProgressState = hn3.u(onProgress, composer);
            StateHolder playableState = hn3.u(playable, composer);
            StateHolder resolutionState = hn3.u(resolutionLabel == null ? "" : resolutionLabel, composer);
            StateHolder speedState = hn3.u(speed, composer);
            int previousBits = dirty1 & 0x70;
            int nextBits = dirty1 & 0x380;
            int progressKeyBits = dirty0 & 0x1c00;
            // The listener is rebuilt when any captured value changes; previousBits, nextBits and
            // progressKeyBits test the onPrevious, onNext and progressKey slots. The effect itself
            // is keyed on player, onPrevious and onNext through pt4.m.
            boolean listenerChanged = composer.h(player) | composer.f(playableState) | composer.f(resolutionState)
                    | composer.f(speedState) | previousBits == 32 | nextBits == 256 | progressKeyBits == 2048
                    | composer.h(preferences) | composer.h(mediaSourceFactory) | composer.f(activeVideoUrl)
                    | composer.f(activeAudioUrl) | composer.g(playable) | composer.f(onProgressState);
            slot = composer.P();
            if (listenerChanged || slot == empty) {
                slot = new SettingsScreenFactory(player, onPrevious, onNext, loadingState, endedState,
                        errorMessageState, seekingState, playerDurationState, playableState, bufferingState,
                        resolutionState, repeatOneState, speedState, fillScreenState, activeVideoUrl, activeAudioUrl,
                        interactionCounter, playbackStartedState, positionState, progressKey, preferences,
                        mediaSourceFactory, controlsVisibleState, settingsOpenState, statusState, statusCounter,
                        toastState, toastCounter, playable, stalledState, speedIndexState, onProgressState);
                composer.l0(slot);
            }
            pt4.m(player, onPrevious, onNext, (ValueCallback) slot, composer);
            slot = composer.P();
            // loadedUrlState is reset to "" when the progressKey slot reports a change;
            // SourceLoadCoroutine receives it and is rekeyed on its check as well.
            if (progressKeyBits == 2048 || slot == empty) {
                slot = hn3.q("");
                composer.l0(slot);
            }
            StateHolder loadedUrlState = (StateHolder) slot;
            boolean backChanged = composer.h(player) | progressKeyBits == 2048 | composer.h(preferences)
                    | composer.h(scope) | composer.h(screenAlpha) | composer.g(animationsEnabled)
                    | composer.f(onExitState);
            slot = composer.P();
            if (backChanged || slot == empty) {
                // ExitAction tag 2 carries exactly handleCompletion's arguments and is given to
                // al4.a with false; tag 0 below serves the error card's back button.
                slot = new LeaveMvPlaybackTask(player, scope, exitingState, seekPreviewState, hideJobState, autoHideState,
                        progressKey, preferences, playbackStartedState, endedState, screenAlpha, animationsEnabled,
                        onExitState, 2);
                composer.l0(slot);
            }
            NodeTraversal.register(false, slot, composer, 0, 1);
            boolean lifecycleChanged = composer.h(preferences) | progressKeyBits == 2048
                    | composer.h(mediaSourceFactory) | composer.h(player) | composer.f(videoUrlState)
                    | composer.f(audioUrlState);
            // The lifecycle effect is also rebuilt on startMs (16384) and endMs (131072) slot
            // changes and on a new lifecycle object, because LifecycleEffect captures startMs,
            // endMs and savedPosition by value.
            lifecycleChanged = (dirty0 & 0xe000) == 16384 | (lifecycleChanged | composer.f(variantCountState));
            lifecycleChanged = lifecycleChanged | (dirty0 & 0x70000) == 131072 | composer.h(lifecycle);
            slot = composer.P();
            if (lifecycleChanged || slot == empty) {
                slot = new LifecycleEffect(player, lifecycle, audioSessionState, loadingState, seekingState,
                        playbackStartedState, videoSizeState, errorState, savedPosition, progressKey, preferences,
                        positionState, bufferingState, videoUrlState, audioUrlState, mediaSourceFactory,
                        sourceIndexState, variantCountState, errorMessageState, startMs, endMs, readyState,
                        playerDurationState, settingsOpenState, statusState, statusCounter, toastState, toastCounter,
                        endedState, exitingState);
                composer.l0(slot);
            }
            pt4.o(player, lifecycle, (ValueCallback) slot, composer);
            boolean sourceChanged = composer.f(activeAudioUrl) | composer.f(activeVideoUrl)
                    | composer.f(loadedUrlState) | composer.h(player) | composer.h(requestCounter)
                    | composer.h(requestTimes) | composer.h(state) | composer.h(mediaSourceFactory);
            slot = composer.P();
            if (sourceChanged || slot == empty) {
                // Source loading is keyed on the player and the active URLs, so switching the
                // source index or receiving new URL lists starts a new SourceLoadCoroutine.
                slot = new SearchCoroutine(activeAudioUrl, activeVideoUrl, player, requestCounter, requestTimes,
                        state, loadedUrlState, loadingState, durationState, errorState, videoSizeState,
                        errorMessageState, endedState, bufferingState, mediaSourceFactory, null);
                composer.l0(slot);
            }
            pt4.w(player, activeVideoUrl, activeAudioUrl, (Callback2) slot, composer);
            Boolean startedKey = isPlaybackActive(playbackStartedState);
            boolean fadeChanged = composer.h(screenAlpha) | composer.g(animationsEnabled);
            slot = composer.P();
            if (fadeChanged || slot == empty) {
                // ProgressCoroutine tag 0 runs keyed on the playback-started flag;
                // handleCompletion launches tag 1 of the same class on exit, both with
                // screenAlpha.
                slot = new ProgressCoroutine(screenAlpha, animationsEnabled, playbackStartedState, null, 0);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, startedKey);
            Boolean settingsKey = isMessageHidden(settingsOpenState);
            slot = composer.P();
            if (slot == empty) {
                slot = new StateWatchCoroutine(settingsOpenState, toastState, statusState, null, 6);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, settingsKey);
            Integer statusTick = readMessageTick(statusCounter);
            slot = composer.P();
            if (slot == empty) {
                // MessageTickCoroutine is keyed on statusCounter's value, which emitToast
                // increments for each status message.
                slot = new MessageTickCoroutine(statusCounter, statusState, null, 4);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, statusTick);
            boolean commandChanged = (dirty1 & 0x1c00) == 2048;
            slot = composer.P();
            if (commandChanged || slot == empty) {
                slot = new ParamChangeCoroutine(command, settingsOpenState, statusState, statusCounter, toastState,
                        toastCounter, null);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, command);
            ToastMessage currentToast = (ToastMessage) toastState.getValue();
            // Keyed on the toast id, or null when no toast is set, so each new id from emitToast
            // starts a new ToastTimeoutCoroutine run with toastState.
            Integer toastKey = currentToast != null ? Integer.valueOf(currentToast.getId()) : null;
            slot = composer.P();
            if (slot == empty) {
                slot = new ToastTimeoutCoroutine(toastState, null, 24);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, toastKey);
            boolean pollChanged = composer.h(player);
            slot = composer.P();
            if (pollChanged || slot == empty) {
                // Polling runs keyed on the player only and writes position, buffered position,
                // duration, ready, buffering, started, loading and error holders.
                slot = new PlayerPollCoroutine(player, positionState, bufferedPositionState, playerDurationState,
                        readyState, bufferingState, playbackStartedState, loadingState, errorMessageState,
                        exitingState, null);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, player);
            Boolean stalled = (Boolean) stalledState.getValue();
            slot = composer.P();
            if (slot == empty) {
                slot = new FlagResetCoroutine(stalledState, null, 0);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, stalled);
            Color3 hideJob = (Color3) hideJobState.getValue();
            boolean jobWatchChanged = composer.h(player);
            slot = composer.P();
            if (jobWatchChanged || slot == empty) {
                slot = new JobWatchCoroutine(player, hideJobState, autoHideState, playerDurationState,
                        seekPreviewState, interactionCounter, null);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, hideJob);
            g3 accessibilityManager = (g3) composer.j(l30.a);
            // Hide delay defaults to 6000; when the accessibility local l30.a is present,
            // h8.a(6000L) supplies the value instead.
            long hideDelay = 6000L;
            if (accessibilityManager != null) {
                hideDelay = ((h8) accessibilityManager).a(6000L);
            }
            // Changing any of these eight values, including each interactionCounter bump, gives
            // ControlsHideCoroutine a new key set through pt4.x.
            Object[] hideKeys = {readCounter(interactionCounter), isSeeking(seekingState), isBuffering(bufferingState),
                    isEnded(endedState), readStringState(errorMessageState), (Color3) hideJobState.getValue(),
                    isIdle(idleState), isMessageHidden(settingsOpenState)};
            boolean delayChanged = composer.e(hideDelay);
            slot = composer.P();
            if (delayChanged || slot == empty) {
                slot = new ControlsHideCoroutine(hideDelay, controlsVisibleState, seekingState, bufferingState,
                        endedState, errorMessageState, hideJobState, idleState, settingsOpenState, null);
                composer.l0(slot);
            }
            pt4.x(hideKeys, (Callback2) slot, composer);
            Boolean endedKey = isEnded(endedState);
            slot = composer.P();
            if (slot == empty) {
                slot = new StateWatchCoroutine(replayFocus, endedState, focusTargetState, null, 5);
                composer.l0(slot);
            }
            pt4.u((Callback2) slot, composer, endedKey);
            // Focus is re-evaluated when control visibility, error text, exiting or settings state
            // changes; FocusCoroutine chooses among errorFocus, rootFocus and playPauseFocus.
            Object[] focusKeys = {wasPlaying(controlsVisibleState), readStringState(errorMessageState),
                    isAlreadyHandling(exitingState), isMessageHidden(settingsOpenState)};
            slot = composer.P();
            if (slot == empty) {
                slot = new FocusCoroutine(errorFocus, rootFocus, playPauseFocus, exitingState, settingsOpenState,
                        errorMessageState, controlsVisibleState, focusTargetState, null, 2);
                composer.l0(slot);
            }
            pt4.x(focusKeys, (Callback2) slot, composer);
            Modifier fillSize = SizeModifiers.c();
            int blackColor = Color2.STABILITY;
            Modifier background = nn.l(lh.n(), fillSize);
            Object[] tapKeys = {readStringState(errorMessageState), isAlreadyHandling(exitingState),
                    isMessageHidden(settingsOpenState)};
            slot = composer.P();
            if (slot == empty) {
                slot = new MvTapGestureHandler(errorMessageState, exitingState, settingsOpenState, controlsVisibleState,
                        interactionCounter);
                composer.l0(slot);
            }
            // Root chain: black background over the full size, a tap handler keyed on error,
            // exiting and settings state, then rootFocus; the key handler and the pointer handler
            // are added below in that order.
            Modifier rootModifier = mi1.N(cb0.A(pa4.c(background, tapKeys, (PointerInputEventHandler) slot), rootFocus));
            boolean keyHandlerChanged = progressKeyBits == 2048 | composer.h(player) | composer.h(preferences)
                    | composer.h(scope) | composer.h(screenAlpha) | composer.g(animationsEnabled)
                    | composer.f(onExitState) | composer.g(playable) | composer.h(mediaSourceFactory)
                    | composer.f(activeVideoUrl) | composer.f(activeAudioUrl);
            // The key handler captures onNext, onPrevious, playable and the active URLs, so it is
            // rebuilt on those slot changes too.
            keyHandlerChanged = nextBits == 256 | keyHandlerChanged | previousBits == 32;
            slot = composer.P();
            if (keyHandlerChanged || slot == empty) {
                slot = new KeyEventHandler4(progressFocus, playable, player, onNext, onPrevious, exitingState, scope,
                        seekPreviewState, hideJobState, autoHideState, progressKey, preferences,
                        playbackStartedState, endedState, screenAlpha, animationsEnabled, onExitState,
                        errorMessageState, interactionCounter, focusTargetState, settingsOpenState, pendingKeyState,
                        controlsVisibleState, interactedState, stalledState, playerDurationState, positionState,
                        statusState, statusCounter, toastState, toastCounter, activeVideoUrl, activeAudioUrl,
                        bufferingState, mediaSourceFactory);
                composer.l0(slot);
            }
            Modifier keyModifier = Elements.onKeyEvent(rootModifier, slot);
            Object[] pointerKeys = {isSeeking(seekingState), isBuffering(bufferingState), isEnded(endedState),
                    readStringState(errorMessageState), isAlreadyHandling(exitingState),
                    isMessageHidden(settingsOpenState)};
            slot = composer.P();
            if (slot == empty) {
                slot = new PointerGestureHandler(errorMessageState, exitingState, settingsOpenState,
                        controlsVisibleState, seekingState, bufferingState, endedState, hideJobState, idleState,
                        interactionCounter);
                composer.l0(slot);
            }
            Modifier screenModifier = pa4.c(keyModifier, pointerKeys, (PointerInputEventHandler) slot);
            MeasurePolicy rootPolicy = ir.d(q7.o, false);
            int rootKey = NodeChecks.toKey(composer.compositeKeyHashCode);
            PersistentMap rootLocals = composer.z();
            Modifier rootMaterialized = rj3.C(composer, screenModifier);
            if (!NodeChecks.isValidApplier(composer.x())) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.f0();
            NodeConstructor nodeConstructor = LayoutNodes.g0;
            if (composer.D()) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            Object setMeasurePolicy = UiNode.SET;
            ComposerNodeUtils.j(setMeasurePolicy, composer, rootPolicy);
            Object setLocals = UiNode.SET;
            ComposerNodeUtils.j(setLocals, composer, rootLocals);
            Object setCompositeKey = UiNode.SET;
            ComposerNodeUtils.j(setCompositeKey, composer, Integer.valueOf(rootKey));
            ComposerNodeUtils.i(composer);
            Object setModifier = UiNode.SET;
            ComposerNodeUtils.j(setModifier, composer, rootMaterialized);
            Modifier surfaceModifier = br2.C(SizeModifiers.c());
            Object center = q7.s;
            VideoSurfaceContent surfaceContent = new VideoSurfaceContent(player, videoSizeState, fillScreenState,
                    loadingState, endedState, errorMessageState, exitingState);
            ComposableLambda2 surface = br2.i0(1254359284, surfaceContent, composer);
            mi1.e(surfaceModifier, center, surface, composer, 3126, 4);
            Modifier scrimSize = SizeModifiers.c();
            long black = lh.n();
            // The scrim alpha follows screenAlpha.getValue() over black, layered on top of the video
            // surface.
            Modifier scrim = nn.l(Color2.copyWithAlpha(((Number) screenAlpha.getValue()).floatValue(), black), scrimSize);
            ir.a(scrim, composer, 0);
            LyricLine currentLine;
            // A lyric line shows only with lyrics on and no error, and only for an index inside
            // the list: -1 or lineCount gives none.
            if ((Boolean) lyricsEnabledState.getValue() && StringUtils.isBlank(readStringState(errorMessageState))) {
                int lineCount = lyrics.size();
                int lineIndex = ((Number) lyricIndexState.getValue()).intValue();
                if (lineIndex >= 0 && lineIndex < lineCount) {
                    currentLine = (LyricLine) lyrics.get(((Number) lyricIndexState.getValue()).intValue());
                } else {
                    currentLine = null;
                }
            } else {
                currentLine = null;
            }
            // The lyric line rises to 198 while controls show and there is no error, otherwise it
            // sits at 44; the change runs over 220 with animations on and is immediate without
            // them.
            UntypedState lyricOffset = ze.a(wasPlaying(controlsVisibleState) && StringUtils.isBlank(readStringState(errorMessageState))
                    ? 198.0F : 44.0F, nn.W(animationsEnabled ? 220 : 0, 2, kp0.a()), "mv lyric offset", composer);
            boolean showLyric = currentLine != null && isPlaybackActive(playbackStartedState);
            or0 lyricEnter = jr0.b(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            bt0 lyricExit = jr0.c(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            Object bottomCenter = q7.v;
            ur boxScope = ur.a;
            Modifier lyricModifier = mi1.k0(mi1.i0(((wb2) boxScope.a(bottomCenter)).h(bottomInsetsModifier), 64.0F,
                    0.0F, 2), 0.0F, 0.0F, 0.0F, readScale(lyricOffset), 7);
            ComposableLambda2 lyricContent = br2.i0(-1039329614, new LyricLineContent(currentLine, showTranslation, 1), composer);
            ju2.n(showLyric, lyricModifier, lyricEnter, lyricExit, null, lyricContent, composer, 196608, 16);
            // The buffering pill appears only with no error; its arc angle runs between 0 and 360
            // over 1100 only with animations on, otherwise spinAngle is null.
            if (isBuffering(bufferingState) && StringUtils.isBlank(readStringState(errorMessageState))) {
                composer.b0(-2139071640);
                nf1 spinAngle;
                if (animationsEnabled) {
                    composer.b0(1039377990);
                    pf1 transition = yq.x0("mv buffering", composer);
                    xk4 spinSpec = nn.W(1100, 2, kp0.c);
                    spinAngle = yq.P(transition, 0.0F, 360.0F, nn.I(spinSpec, null, 0L, 6), "arc", composer);
                    composer.s();
                } else {
                    composer.b0(-2138895437);
                    composer.s();
                    spinAngle = null;
                }
                Modifier pill = br2.B(boxScope.a(center), CornerShapes.b(18.0F));
                long pillColor = lh.n();
                // The pill is darker after playback has started (alpha 0.58) than while first
                // loading (0.35), and the text below switches on the same flag.
                Modifier pillModifier = mi1.h0(li1.e(nn.l(Color2.copyWithAlpha(isPlaybackActive(playbackStartedState) ? 0.58F : 0.35F,
                        pillColor), pill), 1.0F, Color2.copyWithAlpha(0.1F, colors.getText()), CornerShapes.b(18.0F)), 26.0F, 18.0F);
                Object centerVertically = q7.B;
                MeasurePolicy pillColumn = uz.a(new SpacedAlignedArrangement(12.0F, Alignment.START), centerVertically, composer, 54);
                int pillKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap pillLocals = composer.z();
                Modifier pillMaterialized = rj3.C(composer, pillModifier);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, pillColumn);
                ComposerNodeUtils.j(setLocals, composer, pillLocals);
                ev0.D(pillKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, pillMaterialized);
                Modifier spinnerModifier = SizeModifiers.j(baseModifier, 34.0F);
                boolean spinnerChanged = composer.f(colors) | composer.f(spinAngle);
                slot = composer.P();
                if (spinnerChanged || slot == empty) {
                    slot = new ColorDrawLambda(colors, spinAngle, 1);
                    composer.l0(slot);
                }
                rk.d(spinnerModifier, (ValueCallback) slot, composer, 6);
                String loadingText = !isPlaybackActive(playbackStartedState) ? "\u6b63\u5728\u52a0\u8f7d MV\u2026"
                        : "\u6b63\u5728\u7f13\u51b2\u2026";
                long loadingColor = Color2.copyWithAlpha(0.88F, colors.getText());
                long loadingSize = SpUnits.i(13);
                long letterSpacing = SpUnits.h(0.6);
                qf4.b(loadingText, null, loadingColor, loadingSize, null, null, letterSpacing, null, 0L, 0, false, 0,
                        0, null, null, composer, 12585984, 0, 130930);
                composer.r();
                composer.s();
            } else {
                composer.b0(2108437880);
                composer.s();
            }
            slot = composer.P();
            if (slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder lastToastState = (StateHolder) slot;
            // Keep the last toast around so it can animate out.
            if ((ToastMessage) toastState.getValue() != null) {
                writeToast(lastToastState, (ToastMessage) toastState.getValue());
            }
            // A toast shows only with a toast set, settings closed, no buffering and no error; the
            // content reads lastToastState, so the text stays during the exit animation after
            // toastState becomes null.
            boolean showToast = (ToastMessage) toastState.getValue() != null && !isMessageHidden(settingsOpenState)
                    && !isBuffering(bufferingState) && StringUtils.isBlank(readStringState(errorMessageState));
            or0 toastEnter = jr0.b(nn.W(animationsEnabled ? 140 : 0, 6, null), 2)
                    .a(jr0.d(nn.W(animationsEnabled ? 160 : 0, 6, null), 0.92F));
            bt0 toastExit = jr0.c(nn.W(animationsEnabled ? 220 : 0, 6, null), 2)
                    .a(jr0.e(nn.W(animationsEnabled ? 200 : 0, 6, null), 0.96F));
            Modifier toastModifier = boxScope.a(center);
            ComposableLambda2 toastContent = br2.i0(1216490843, new ToastContent(lastToastState, 0), composer);
            ju2.n(showToast, toastModifier, toastEnter, toastExit, null, toastContent, composer, 196608, 16);
            // The error card appears when the error text is not blank by c84.U; on TV its width
            // bounds are 420 and 560, elsewhere 0 and 560 with 16 horizontal padding.
            if (!StringUtils.isBlank(readStringState(errorMessageState))) {
                composer.b0(-2136837067);
                Shape cardShape = CornerShapes.b(20.0F);
                Modifier centered = ((wb2) boxScope.a(center)).h(insetsModifier);
                Modifier cardSize = SizeModifiers.e(SizeModifiers.n(centered.h(!isTv ? mi1.i0(baseModifier, 16.0F, 0.0F, 2) : baseModifier),
                        isTv ? 420.0F : 0.0F, 560.0F));
                Modifier cardModifier = mi1.g0(AuraUi.glassSurface(cardSize, cardShape, colors, null, null, composer,
                        24576, 116), 28.0F);
                SpacedAlignedArrangement cardSpacing = new SpacedAlignedArrangement(16.0F, Alignment.START);
                Object start = q7.A;
                MeasurePolicy cardColumn = uz.a(cardSpacing, start, composer, 6);
                int cardKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap cardLocals = composer.z();
                Modifier cardMaterialized = rj3.C(composer, cardModifier);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, cardColumn);
                ComposerNodeUtils.j(setLocals, composer, cardLocals);
                ev0.D(cardKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, cardMaterialized);
                Alignment centerVertical = q7.y;
                MeasurePolicy headerRow = kq3.a(new SpacedAlignedArrangement(12.0F, Alignment.START), centerVertical, composer, 54);
                int headerKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap headerLocals = composer.z();
                Modifier headerMaterialized = rj3.C(composer, baseModifier);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, headerRow);
                ComposerNodeUtils.j(setLocals, composer, headerLocals);
                ev0.D(headerKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, headerMaterialized);
                Modifier iconBox = br2.B(SizeModifiers.j(baseModifier, 40.0F), CornerShapes.b(12.0F));
                Modifier iconBackground = nn.l(Color2.copyWithAlpha(0.12F, colors.getAccent()), iconBox);
                MeasurePolicy iconPolicy = ir.d(center, false);
                int iconKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap iconLocals = composer.z();
                Modifier iconMaterialized = rj3.C(composer, iconBackground);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, iconPolicy);
                ComposerNodeUtils.j(setLocals, composer, iconLocals);
                ev0.D(iconKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, iconMaterialized);
                Modifier iconModifier = SizeModifiers.j(baseModifier, 22.0F);
                long iconTint = colors.getAccent();
                kt.c("mv", iconModifier, iconTint, composer, 54);
                composer.r();
                MeasurePolicy textColumn = uz.a(new SpacedAlignedArrangement(2.0F, Alignment.START), start, composer, 6);
                int textKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap textLocals = composer.z();
                Modifier textMaterialized = rj3.C(composer, baseModifier);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, textColumn);
                ComposerNodeUtils.j(setLocals, composer, textLocals);
                ev0.D(textKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, textMaterialized);
                long headlineColor = colors.getText();
                long headlineSize = SpUnits.i(20);
                TextWeight unusedWeight = TextWeight.o;
                TextWeight headlineWeight = yq.h0();
                qf4.b("MV \u6682\u4e0d\u53ef\u7528", null, headlineColor, headlineSize, headlineWeight, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                // The title line appears only when the title is not blank; its flags carry this
                // call's title slot, dirty0 >> 3 & 0xe.
                if (!StringUtils.isBlank(title)) {
                    composer.b0(458111109);
                    qf4.b(title, null, colors.getTextSecondary(), SpUnits.i(12), null, null, 0L, null, 0L, 2, false,
                            1, 0, null, null, composer, dirty0 >> 3 & 0xe | 0xc00, 3120, 120818);
                } else {
                    composer.b0(407242651);
                }
                composer.s();
                composer.r();
                composer.r();
                qf4.b(readStringState(errorMessageState), null, colors.getTextSecondary(), SpUnits.i(14), null, null,
                        0L, null, SpUnits.i(20), 2, false, 4, 0, null, null, composer, 3072, 3126, 119794);
                MeasurePolicy buttonRow = kq3.a(new SpacedAlignedArrangement(12.0F, Alignment.START), q7.x, composer, 6);
                int buttonKey = NodeChecks.toKey(composer.compositeKeyHashCode);
                PersistentMap buttonLocals = composer.z();
                Modifier buttonMaterialized = rj3.C(composer, baseModifier);
                if (!NodeChecks.isValidApplier(composer.x())) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.f0();
                if (composer.D()) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(setMeasurePolicy, composer, buttonRow);
                ComposerNodeUtils.j(setLocals, composer, buttonLocals);
                ev0.D(buttonKey, composer, setCompositeKey, composer);
                ComposerNodeUtils.j(setModifier, composer, buttonMaterialized);
                boolean retryChanged = composer.h(preferences) | progressKeyBits == 2048
                        | composer.h(mediaSourceFactory) | composer.h(player) | composer.f(activeVideoUrl)
                        | composer.f(activeAudioUrl);
                slot = composer.P();
                if (retryChanged || slot == empty) {
                    // RetryAction gets resetAndPlay's twelve arguments in the same order, bound to
                    // the active video and audio URLs of this pass.
                    slot = new RetryAction(activeVideoUrl, activeAudioUrl, player, errorMessageState, bufferingState,
                            endedState, interactionCounter, playbackStartedState, positionState, progressKey,
                            preferences, mediaSourceFactory);
                    composer.l0(slot);
                }
                u11 retry = (u11) slot;
                Modifier retryModifier = cb0.A(SizeModifiers.h(baseModifier, 46.0F, 0.0F, 2), errorFocus);
                AuraUi.button("\u91cd\u8bd5", retry, retryModifier, true, false, null, "refresh", null, null,
                        0.0F, false, false, composer, 12585990, 0, 8048);
                boolean exitChanged = composer.h(player) | progressKeyBits == 2048 | composer.h(preferences)
                        | composer.h(scope) | composer.h(screenAlpha) | composer.g(animationsEnabled)
                        | composer.f(onExitState);
                slot = composer.P();
                if (exitChanged || slot == empty) {
                    slot = new LeaveMvPlaybackTask(player, scope, exitingState, seekPreviewState, hideJobState, autoHideState,
                            progressKey, preferences, playbackStartedState, endedState, screenAlpha,
                            animationsEnabled, onExitState, 0);
                    composer.l0(slot);
                }
                AuraUi.button("\u8fd4\u56de\u97f3\u4e50", (u11) slot, SizeModifiers.h(baseModifier, 46.0F, 0.0F, 2),
                        false, false, null, "back", null, null, 0.0F, false, false, composer, 12583302, 0, 8056);
                composer.r();
                composer.r();
                composer.s();
            } else {
                composer.b0(2108437880);
                composer.s();
            }
            // The top bar and the controls both need the controls flag set and no error, so an
            // error card never shares the screen with them.
            boolean showTopBar = wasPlaying(controlsVisibleState) && StringUtils.isBlank(readStringState(errorMessageState));
            or0 topEnter = jr0.b(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            bt0 topExit = jr0.c(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            Object topCenter = q7.p;
            Modifier topModifier = boxScope.a(topCenter);
            MusicPlayerScreen topBar = new MusicPlayerScreen(topInsetsModifier, colors, speed, resolutionLabel,
                    repeatOneState, fillScreenState, endedState, bufferingState, loadingState, seekingState);
            ju2.n(showTopBar, topModifier, topEnter, topExit, null, br2.i0(-440617414, topBar, composer), composer,
                    196608, 16);
            slot = composer.P();
            // Reset to null when the progressKey slot reports a change; afterwards it keeps the
            // last non-null seek preview, so the preview content has a value while it animates
            // out.
            if (progressKeyBits == 2048 || slot == empty) {
                slot = hn3.q(null);
                composer.l0(slot);
            }
            StateHolder lastSeekPreviewState = (StateHolder) slot;
            if ((Long) seekPreviewState.getValue() != null) {
                writeLong(lastSeekPreviewState, (Long) seekPreviewState.getValue());
            }
            // The seek preview also needs a pending preview value and a positive player duration,
            // so it cannot appear before the duration is known.
            boolean showSeekPreview = wasPlaying(controlsVisibleState) && StringUtils.isBlank(readStringState(errorMessageState))
                    && (Long) seekPreviewState.getValue() != null && playerDurationState.g() > 0L;
            or0 previewEnter = jr0.b(nn.W(animationsEnabled ? 120 : 0, 6, null), 2)
                    .a(jr0.d(nn.W(animationsEnabled ? 140 : 0, 6, null), 0.94F));
            bt0 previewExit = jr0.c(nn.W(animationsEnabled ? 140 : 0, 6, null), 2)
                    .a(jr0.e(nn.W(animationsEnabled ? 140 : 0, 6, null), 0.96F));
            Modifier bottomModifier = SizeModifiers.e(boxScope.a(bottomCenter));
            float horizontalPadding;
            ju2.n(showSeekPreview, mi1.k0(bottomModifier.h(bottomInsetsModifier),
                    horizontalPadding = AuraUi.horizontalPadding, 0.0F, horizontalPadding, 178.0F, 2), previewEnter,
                    previewExit, null, br2.i0(-2097725671, new SeekPreviewContent(lastSeekPreviewState,
                    playerDurationState, positionState, animationsEnabled, colors, idleState), composer), composer,
                    196608, 16);
            boolean showControls = wasPlaying(controlsVisibleState) && StringUtils.isBlank(readStringState(errorMessageState));
            or0 controlsEnter = jr0.b(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            bt0 controlsExit = jr0.c(nn.W(animationsEnabled ? 180 : 0, 6, null), 2);
            Modifier controlsModifier = boxScope.a(bottomCenter);
            PlayerOverlayContent controls = new PlayerOverlayContent(bottomInsetsModifier, playPauseFocus, playable, player,
                    progressLambda, title, colors, artist, replayFocus, controlsVisibleState, exitingState,
                    interactedState, focusTargetState, hintState, playerDurationState, stalledState, positionState,
                    interactionCounter, settingsOpenState, statusState, statusCounter, toastState, toastCounter,
                    idleState, seekPreviewState, endedState, seekingState, bufferedPositionState,
                    displayPositionState, autoHideState, previousFocus, onPrevious, rewindFocus, forwardFocus,
                    nextFocus, onNext, settingsFocus, moreFocus, progressFocus, config, progressKey, preferences,
                    scope, screenAlpha, animationsEnabled, onExitState, hideJobState, playbackStartedState,
                    loadingState);
            ju2.n(showControls, controlsModifier, controlsEnter, controlsExit, null,
                    br2.i0(540133368, controls, composer), composer, 196608, 16);
            // The panel title falls back to "MV" when the title is blank. Callbacks are rebuilt on
            // their own inputs: quality on options, the onQualitySelected slot, pendingQuality or
            // selection; speed and repeat on the player; volume and fill on preferences. Lyrics
            // and close are built once.
            if (isMessageHidden(settingsOpenState)) {
                composer.b0(-2111890406);
                String panelTitle;
                if (StringUtils.isBlank(title)) {
                    panelTitle = "MV";
                } else {
                    panelTitle = title;
                }
                String statusMessage = readMessage(statusState);
                int speedIndex = speedIndexState.g();
                int volumeDb = volumeDbState.g();
                boolean fillScreen = (Boolean) fillScreenState.getValue();
                boolean repeatOne = (Boolean) repeatOneState.getValue();
                boolean hasLyrics = !lyrics.isEmpty();
                boolean lyricsEnabled = (Boolean) lyricsEnabledState.getValue();
                boolean qualityCallbackChanged = (dirty1 & 0xe) == 4;
                boolean qualitySelectChanged = composer.h(qualityOptions) | qualityCallbackChanged
                        | (dirty0 & 0x70000000) == 536870912 | composer.f(selectedQuality);
                slot = composer.P();
                if (qualitySelectChanged || slot == empty) {
                    slot = new QualitySelectAction(onQualitySelected, qualityOptions, pendingQuality, selectedQuality,
                            interactionCounter);
                    composer.l0(slot);
                }
                ValueCallback onQualityStep = (ValueCallback) slot;
                boolean speedPlayerChanged = composer.h(player);
                slot = composer.P();
                if (speedPlayerChanged || slot == empty) {
                    slot = new VolumeStepAction(player, interactionCounter, speedIndexState, settingsOpenState,
                            statusState, statusCounter, toastState, toastCounter);
                    composer.l0(slot);
                }
                ValueCallback onSpeedStep = (ValueCallback) slot;
                boolean volumePrefsChanged = composer.h(preferences);
                slot = composer.P();
                if (volumePrefsChanged || slot == empty) {
                    slot = new VolumeStepAction(preferences, interactionCounter, volumeDbState, settingsOpenState,
                            statusState, statusCounter, toastState, toastCounter);
                    composer.l0(slot);
                }
                ValueCallback onVolumeStep = (ValueCallback) slot;
                boolean fillPrefsChanged = composer.h(preferences);
                slot = composer.P();
                if (fillPrefsChanged || slot == empty) {
                    slot = new SettingToggleAction(preferences, fillScreenState, interactionCounter, settingsOpenState,
                            statusState, statusCounter, toastState, toastCounter, 0);
                    composer.l0(slot);
                }
                ValueCallback onFillChange = (ValueCallback) slot;
                boolean repeatPlayerChanged = composer.h(player);
                slot = composer.P();
                if (repeatPlayerChanged || slot == empty) {
                    slot = new SettingToggleAction(player, repeatOneState, interactionCounter, settingsOpenState,
                            statusState, statusCounter, toastState, toastCounter, 1);
                    composer.l0(slot);
                }
                ValueCallback onRepeatChange = (ValueCallback) slot;
                slot = composer.P();
                if (slot == empty) {
                    slot = new LyricToggleAction(lyricsEnabledState, interactionCounter, settingsOpenState,
                            statusState, statusCounter, toastState, toastCounter, 1);
                    composer.l0(slot);
                }
                ValueCallback onLyricsChange = (ValueCallback) slot;
                slot = composer.P();
                if (slot == empty) {
                    slot = new SettingsCloseAction(0, settingsOpenState, interactionCounter);
                    composer.l0(slot);
                }
                // Flags pass two slots through: the artist slot shifted from bits 7–9 to 4–6
                // becomes the subtitle slot, and the pendingQuality slot shifted from bits 28–30
                // to 22–24 becomes the switchingQuality slot.
                buildSettingsItems(panelTitle, artist, resolutionLabel, debugInfo, statusMessage, qualityOptions,
                        selectedQuality, pendingQuality, speedIndex, volumeDb, fillScreen, repeatOne, hasLyrics,
                        lyricsEnabled, onQualityStep, onSpeedStep, onVolumeStep, onFillChange, onRepeatChange,
                        onLyricsChange, (u11) slot, composer, dirty0 >> 3 & 0x70 | 0x1c00000 & dirty0 >> 6);
            } else {
                composer.b0(2108437880);
            }
            composer.s();
            composer.r();
        } else {
            composer.V();
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // Unlike the other restarts here, this one is registered through scopeUpdate.e(...)
            // and tagged 2, while MvPlayerOverlay uses tag 1.
            scopeUpdate.e(new PlaylistItemLambda(state, title, artist, progressKey, startMs, endMs, lyrics,
                    showTranslation, lyricOffsetMs, pendingQuality, onQualitySelected, onPrevious, onNext, command,
                    onProgress, onExit, flags, 2));
        }
    }

    /**
     * Shares saveProgress's key rule: when StringUtils.isBlank(progressKey) holds, nothing is removed.
     */
    public static final void clearProgress(String progressKey, SharedPreferences preferences) {
        if (!StringUtils.isBlank(progressKey)) {
            preferences.edit().remove(progressKey).apply();
        }
    }

    /**
     * Loads either one merged source or a single URL, both starting at positionMs. With audio, the
     * factory makes one source per URL from q52.c, they are combined into va2 with both flags
     * true, and the one-element list goes to player.o1 with index 0. Without audio, player.v gets
     * the video item directly.
     */
    public static final void prepareMedia(ge0 mediaSourceFactory, wt0 player, String videoUrl, String audioUrl,
            long positionMs) {
        if (!StringUtils.isBlank(audioUrl)) {
            // Separate video and audio streams are merged into one source.
            go videoSource = mediaSourceFactory.c(q52.c(videoUrl));
            go audioSource = mediaSourceFactory.c(q52.c(audioUrl));
            va2 mergedSource = new va2(true, true, videoSource, audioSource);
            player.v1();
            List sources = Collections.singletonList(mergedSource);
            player.v1();
            player.o1(sources, 0, positionMs, false);
            return;
        }
        // This branch is taken when StringUtils.isBlank(audioUrl) holds, so resolveQualityPair's "" for an empty
        // audio list leads here.
        player.v(q52.c(videoUrl), positionMs);
    }

    public static final int readAudioSessionId(AnimatableValue counter) {
        return counter.g();
    }

    public static final void writeFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final boolean isIdle(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final int readSourceIndex(AnimatableValue counter) {
        return counter.g();
    }

    public static final String readMessage(MutableState state) {
        return (String) state.getValue();
    }

    public static final int readMessageTick(AnimatableValue counter) {
        return counter.g();
    }

    public static final void resetCounter(AnimatableValue counter) {
        counter.h(0);
    }

    public static final Pair readPair(MutableState state) {
        return (Pair) state.getValue();
    }

    public static final void writePair(MutableState state, Pair pair) {
        state.setValue(pair);
    }

    /**
     * Reads field n from the dm0 value held by the UntypedState, used as the lyric line's offset.
     */
    public static final float readScale(UntypedState state) {
        return ((dm0) state.getValue()).n;
    }

    public static final void writeToast(MutableState state, ToastMessage toast) {
        state.setValue(toast);
    }

    public static final void writeLong(MutableState state, Long value) {
        state.setValue(value);
    }

    /**
     * indexOf returns -1 when target is not in requesters, and that -1 is passed to
     * IndexedFocusLambda tag 0 unchanged.
     */
    public static final Modifier indexedModifier(List requesters, Callback3 focusRequester, Callback3 target) {
        int indexOf = requesters.indexOf(target);
        IndexedFocusLambda focusLambda = new IndexedFocusLambda(focusRequester, indexOf, requesters, 0);
        return kt.B(Modifier.INSTANCE, focusLambda);
    }

    public static final boolean isLoadingFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSeeking(MutableState state) {
        return (Boolean) state.getValue();
    }

    /** isLoadingFlag under the name ComposableStateHolder reads the play-intent flag by. */
    public static final boolean isReadEnabled(MutableState state) {
        return isLoadingFlag(state);
    }

    /** isEnded under the name ComposableStateHolder reads it by. */
    public static final boolean isPresetRaw(MutableState state) {
        return isEnded(state);
    }

    /** isBuffering under the name ComposableStateHolder reads it by. */
    public static final boolean isSwitchAvailable(MutableState state) {
        return isBuffering(state);
    }

    /** indexedModifier under the name the MV controls row (MediaControlsContent) calls it by. */
    public static final Modifier focusLinks(List requesters, Callback3 focusRequester, Callback3 target) {
        return indexedModifier(requesters, focusRequester, target);
    }

    /** MvIconButton under the name MediaControlsContent calls it by. */
    public static final void iconButton(String icon, String label, Action onClick, boolean enabled, Modifier modifier,
            float size, Composer composer, int flags) {
        MvIconButton(icon, label, onClick, enabled, modifier, size, composer, flags);
    }

    /** PlayButton under the name MediaControlsContent calls it by; its action is the play/pause step. */
    public static final void playButton(int flags, Action onClick, Composer composer, Modifier modifier, boolean isPlaying,
            boolean enabled) {
        PlayButton(flags, onClick instanceof u11 ? (u11) onClick : onClick::invoke, composer, modifier, isPlaying, enabled);
    }

    /** wasPlaying under the name MediaControlsContent reads the playing flag by. */
    public static final boolean isSet(MutableState state) {
        return wasPlaying(state);
    }

    /** formatTime under the name the MV controls (PlayerOverlayContent) show the duration by. */
    public static final String formatDuration(long ms) {
        return formatTime(ms);
    }
}
