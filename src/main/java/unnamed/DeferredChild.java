/*
 * The click action a settings row of the MV panel gives its semantics (ToggleStatusContent): the
 * row becomes the selected one and its setting is applied as OK applies it (MvPlayerKt.applySetting
 * with the panel's captured steps, indexes and flags). Returns true: the action was taken.
 */
package unnamed;

import java.util.List;

public final class DeferredChild implements Action {
    private final int index;
    private final AttemptCounter selected;
    private final MutableTrackList items;
    private final ValueCallback onVolumeStep;
    private final int volumeIndex;
    private final int qualityIndex;
    private final List qualityOptions;
    private final ValueCallback onQualityStep;
    private final ValueCallback onSpeedStep;
    private final ValueCallback onFillChange;
    private final boolean fillScreen;
    private final ValueCallback onRepeatChange;
    private final boolean repeatOne;
    private final ValueCallback onLyricsChange;
    private final boolean lyricsEnabled;

    public DeferredChild(int index, AttemptCounter selected, MutableTrackList items, ValueCallback onVolumeStep, int volumeIndex,
            int qualityIndex, List qualityOptions, ValueCallback onQualityStep, ValueCallback onSpeedStep,
            ValueCallback onFillChange, boolean fillScreen, ValueCallback onRepeatChange, boolean repeatOne,
            ValueCallback onLyricsChange, boolean lyricsEnabled) {
        this.index = index;
        this.selected = selected;
        this.items = items;
        this.onVolumeStep = onVolumeStep;
        this.volumeIndex = volumeIndex;
        this.qualityIndex = qualityIndex;
        this.qualityOptions = qualityOptions;
        this.onQualityStep = onQualityStep;
        this.onSpeedStep = onSpeedStep;
        this.onFillChange = onFillChange;
        this.fillScreen = fillScreen;
        this.onRepeatChange = onRepeatChange;
        this.repeatOne = repeatOne;
        this.onLyricsChange = onLyricsChange;
        this.lyricsEnabled = lyricsEnabled;
    }

    @Override
    public Object invoke() {
        selected.set(index);
        MvPlayerKt.applySetting((ItemList) items, onVolumeStep, volumeIndex, qualityIndex, qualityOptions, onQualityStep,
                onSpeedStep, onFillChange, fillScreen, onRepeatChange, repeatOne, onLyricsChange, lyricsEnabled, index);
        return Boolean.TRUE;
    }
}
