/*
 * Collects a long list of player, lyrics, audio and preference state objects at construction and,
 * in bind, turns them into ten handler and effect objects. These are grouped in a RemoteHandlers
 * instance and handed to whatever ValueHandler qualityOptions holds at that moment. All the
 * handlers receive the same shared state objects, so a change made through one is visible to the
 * others. Each call to bind builds a fresh set of handlers and returns a StateDisposer over
 * qualityOptions.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsScreenFactory implements ValueBinder {
    /**
     * Passed to every handler built in bind except effectTask3, which takes preferences in its
     * place.
     */
    public final PrefsWrapper scope;
    /**
     * Given to PlaybackStateHandler and to the first SmartPlayHandler (variant 0), so both reach
     * the same action.
     */
    public final Action onPlaySmartSubtitle;
    /**
     * Given to PlaybackStateHandler and to the second SmartPlayHandler (variant 1), in the same
     * position that onPlaySmartSubtitle takes in the first one.
     */
    public final Action onPlaySmartTrans;
    public final StateHolder state;
    public final StateHolder brightness;
    public final StateHolder isVideoCroppingProcessing;
    public final StateHolder firstPersonHeadYaw;
    /**
     * A NumberState shared by PlaybackStateHandler, both ModeToggleHandlers and both
     * SmartPlayHandlers.
     */
    public final NumberState mediaTitle;
    public final StateHolder mediaSubtitle;
    public final StateHolder currentPosition;
    public final StateHolder duration;
    public final StateHolder isShowPlayBtn;
    public final StateHolder isShowPauseBtn;
    public final StateHolder isShowManualPlayBtn;
    /**
     * text and lyricsPrimaryTranslationState are plain strings fixed at construction and are
     * passed only to MediaInfoHandler.
     */
    public final String text;
    public final String lyricsPrimaryTranslationState;
    public final AnimatableValue lyricsBgTransitionProgress;
    public final StateHolder firstPersonReticleXFraction;
    public final NumberState movePlayerPosition;
    /**
     * A string fixed at construction, passed to MediaInfoHandler, both SmartPlayHandlers and
     * PlayAction2.
     */
    public final String spatialAudioImmersiveActive;
    /**
     * Passed to MediaInfoHandler, both SmartPlayHandlers, PlayAction2 and effectTask3.
     */
    public final SharedPreferences preferences;
    public final ContextHandle playbackAreaHeightPx;
    public final StateHolder isPlayerManualControlling;
    /**
     * This field and the four after it (through audioImmersiveHeadAngleDegrees) go to every
     * handler built in bind from the ModeToggleHandlers onward.
     */
    public final StateHolder manualPlaybackActive;
    public final StateHolder manualPlaybackRequestedPlaying;
    public final AnimatableValue manualPlaybackPlaying;
    public final StateHolder audioImmersiveEnabled;
    public final AnimatableValue audioImmersiveHeadAngleDegrees;
    /**
     * A boolean captured once, so the handlers built later see the value from construction time,
     * not a live state.
     */
    public final boolean audioImmersiveMonitoringEnabled;
    public final StateHolder translationErrorEvent;
    /**
     * Used only by effectTask2, which is built through the StateEffectTask constructor that takes
     * no variant number.
     */
    public final AnimatableValue audioImmersiveActive;
    /**
     * Read only at the end of bind; its current value must be a ValueHandler when bind runs.
     */
    public final StateHolder qualityOptions;

    /**
     * Only stores references; nothing is read or started until bind.
     */
    public SettingsScreenFactory(PrefsWrapper scope, Action onPlaySmartSubtitle, Action onPlaySmartTrans, StateHolder state, StateHolder brightness, StateHolder isVideoCroppingProcessing, StateHolder firstPersonHeadYaw, NumberState mediaTitle, StateHolder mediaSubtitle, StateHolder currentPosition, StateHolder duration, StateHolder isShowPlayBtn, StateHolder isShowPauseBtn, StateHolder isShowManualPlayBtn, String text, String lyricsPrimaryTranslationState, AnimatableValue lyricsBgTransitionProgress, StateHolder firstPersonReticleXFraction, NumberState movePlayerPosition, String spatialAudioImmersiveActive, SharedPreferences preferences, ContextHandle playbackAreaHeightPx, StateHolder isPlayerManualControlling, StateHolder manualPlaybackActive, StateHolder manualPlaybackRequestedPlaying, AnimatableValue manualPlaybackPlaying, StateHolder audioImmersiveEnabled, AnimatableValue audioImmersiveHeadAngleDegrees, boolean audioImmersiveMonitoringEnabled, StateHolder translationErrorEvent, AnimatableValue audioImmersiveActive, StateHolder qualityOptions) {
        this.scope = scope;
        this.onPlaySmartSubtitle = onPlaySmartSubtitle;
        this.onPlaySmartTrans = onPlaySmartTrans;
        this.state = state;
        this.brightness = brightness;
        this.isVideoCroppingProcessing = isVideoCroppingProcessing;
        this.firstPersonHeadYaw = firstPersonHeadYaw;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.isShowPlayBtn = isShowPlayBtn;
        this.isShowPauseBtn = isShowPauseBtn;
        this.isShowManualPlayBtn = isShowManualPlayBtn;
        this.text = text;
        this.lyricsPrimaryTranslationState = lyricsPrimaryTranslationState;
        this.lyricsBgTransitionProgress = lyricsBgTransitionProgress;
        this.firstPersonReticleXFraction = firstPersonReticleXFraction;
        this.movePlayerPosition = movePlayerPosition;
        this.spatialAudioImmersiveActive = spatialAudioImmersiveActive;
        this.preferences = preferences;
        this.playbackAreaHeightPx = playbackAreaHeightPx;
        this.isPlayerManualControlling = isPlayerManualControlling;
        this.manualPlaybackActive = manualPlaybackActive;
        this.manualPlaybackRequestedPlaying = manualPlaybackRequestedPlaying;
        this.manualPlaybackPlaying = manualPlaybackPlaying;
        this.audioImmersiveEnabled = audioImmersiveEnabled;
        this.audioImmersiveHeadAngleDegrees = audioImmersiveHeadAngleDegrees;
        this.audioImmersiveMonitoringEnabled = audioImmersiveMonitoringEnabled;
        this.translationErrorEvent = translationErrorEvent;
        this.audioImmersiveActive = audioImmersiveActive;
        this.qualityOptions = qualityOptions;
    }

    /**
     * The argument must be a non-null EffectScope, because the getClass call throws on null; the
     * scope itself is not used after that.
     */
    @Override
    public final Object bind(Object effectScope) {
        effectScope.getClass();
        // PlaybackStateHandler receives the playback-control half of the fields, from scope
        // through isShowManualPlayBtn, in declaration order.
        ComposableStateHolder playbackHandler = new ComposableStateHolder((wt0) this.scope, (u11) this.onPlaySmartSubtitle, (u11) this.onPlaySmartTrans, this.state, this.brightness, this.isVideoCroppingProcessing, this.firstPersonHeadYaw, (MutableLongValue) this.mediaTitle, this.mediaSubtitle, this.currentPosition, this.duration, this.isShowPlayBtn, this.isShowPauseBtn, this.isShowManualPlayBtn);
        MediaInfoHandler mediaInfoHandler = new MediaInfoHandler(this.isVideoCroppingProcessing, this.text, this.lyricsPrimaryTranslationState, this.scope, this.currentPosition, this.brightness, this.lyricsBgTransitionProgress, this.firstPersonReticleXFraction, this.movePlayerPosition, this.spatialAudioImmersiveActive, this.preferences, this.playbackAreaHeightPx, this.isPlayerManualControlling, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees);
        // The two ModeToggleHandlers are built from the same arguments and differ only in the
        // trailing variant, 1 or 2.
        ModeToggleHandler toggleHandler = new ModeToggleHandler(this.audioImmersiveMonitoringEnabled, this.scope, this.translationErrorEvent, this.mediaTitle, this.movePlayerPosition, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 1);
        ModeToggleHandler toggleHandler2 = new ModeToggleHandler(this.audioImmersiveMonitoringEnabled, this.scope, this.translationErrorEvent, this.mediaTitle, this.movePlayerPosition, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 2);
        // The two SmartPlayHandlers differ in the leading action and the trailing variant:
        // onPlaySmartSubtitle with 0, and onPlaySmartTrans with 1.
        SmartPlayHandler smartSubtitleHandler = new SmartPlayHandler(this.onPlaySmartSubtitle, this.spatialAudioImmersiveActive, this.scope, this.preferences, this.firstPersonReticleXFraction, this.brightness, this.audioImmersiveMonitoringEnabled, this.translationErrorEvent, this.mediaTitle, this.movePlayerPosition, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 0);
        SmartPlayHandler smartTransHandler = new SmartPlayHandler(this.onPlaySmartTrans, this.spatialAudioImmersiveActive, this.scope, this.preferences, this.firstPersonReticleXFraction, this.brightness, this.audioImmersiveMonitoringEnabled, this.translationErrorEvent, this.mediaTitle, this.movePlayerPosition, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 1);
        PlayAction2 playAction = new PlayAction2(this.scope, this.lyricsBgTransitionProgress, this.brightness, this.spatialAudioImmersiveActive, this.preferences, this.movePlayerPosition, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 1);
        // Three StateEffectTask forms: variant 0 keyed on scope and isShowPlayBtn, the
        // variant-less form on scope and audioImmersiveActive, and variant 2 on preferences and
        // isShowManualPlayBtn.
        StateEffectTask effectTask = new StateEffectTask(this.scope, this.isShowPlayBtn, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 0);
        StateEffectTask effectTask2 = new StateEffectTask(this.scope, this.lyricsBgTransitionProgress, this.audioImmersiveActive, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees);
        StateEffectTask effectTask3 = new StateEffectTask(this.preferences, this.isShowManualPlayBtn, this.lyricsBgTransitionProgress, this.manualPlaybackActive, this.manualPlaybackRequestedPlaying, this.manualPlaybackPlaying, this.audioImmersiveEnabled, this.audioImmersiveHeadAngleDegrees, 2);
        // The ten handlers are passed in a fixed order that the RemoteHandlers constructor
        // expects, so reordering them changes which handler fills which role.
        RemoteHandlers handlers = new RemoteHandlers(playbackHandler, mediaInfoHandler, toggleHandler, toggleHandler2, smartSubtitleHandler, smartTransHandler, playAction, effectTask, effectTask2, effectTask3);
        // The holder's value is read here, so the ValueHandler that receives the handlers is
        // whichever one is current when bind runs, not when the factory was built.
        StateHolder qualityOptions = this.qualityOptions;
        ((ValueCallback) qualityOptions.getValue()).invoke(handlers);
        // The returned StateDisposer is built over the same qualityOptions holder with variant 1.
        return new StateDisposer(qualityOptions, 1);
    }
}
