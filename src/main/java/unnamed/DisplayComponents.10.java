/*
 * Holds the constants and helpers behind a settings-style menu: a list of four size labels, a
 * millisecond-to-"mm:ss" formatter, and a dispatcher that turns the selected entry of a track list
 * into exactly one action. The dispatcher reads the entry's name and then calls one of the
 * supplied callbacks, writes page, scroll and index counters, or calls setIfUnset with the two
 * shared MutableState objects. The caller owns all of that state and supplies the current values
 * (source, quality, font size, flags) on each call.
 */
package unnamed;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract  class DisplayComponents {
    /**
     * The order matters: the "font" entry steps through this list by index and wraps back to the
     * first label.
     */
    public static final List LyricSizeOptions = CollectionFactory.listOf(new String[] { "小", "标准", "大", "特大" });
    public static final List OptionList;
    public static final PolicyFlag StartupStatusStyle;

    public static final String formatDuration(final long millis) {
        // Integer division truncates, so 125999 ms gives 125 s, which is 2 min 5 s and formats as
        // "02:05"; negative input gives negative fields.
        final long totalSeconds = millis / 1000L;
        final long minutes = totalSeconds / 60L;
        final long seconds = totalSeconds % 60L;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[] { minutes, seconds }, 2));
    }

    /**
     * selected must be a valid index into items. Every case returns from inside the switch except
     * the four provider names, which fall through to the code after it.
     */
    public static final void applyChange(final int selected, final long offsetMillis, final Action onSongActions, final Action onArtist, final Action onAlbum, final Action onSources, final Action onMv, final Action onMode, final Action onRadio, final Action onSourceAction, final ValueCallback onQualityChange, final ValueCallback onFontSizeChange, final ValueCallback onHeadingChange, final ValueCallback onSubChange, final ValueCallback onProviderChange, final ValueCallback onCalibrationChange, final MutableTrackList items, final MutableState firstState, final MutableState secondState, final AttemptCounter lyricIndex, final AttemptCounter page, final AttemptCounter scrollPosition, final AttemptCounter sourceIndex, final String currentSource, final String currentQuality, final String currentFontSize, final List qualities, final Map providerStates, final boolean qualityEnabled, final boolean radioDisabled, final boolean headingShown, final boolean subShown) {
        final NamedItem item = (NamedItem)items.get(selected);
        // A disabled entry is ignored before its name is even read.
        if (item.disabled) {
            return;
        }
        final String name = item.name;
        switch (name) {
            case "sources":
                setIfUnset(firstState, secondState, onSources);
                return;
            case "artist":
                setIfUnset(firstState, secondState, onArtist);
                return;
            case "calibrate":
                // Each press moves the offset 100 ms later, passed through RangeUtils.clamp with
                // bounds -5000 and 5000, so at 5000 the value stays at 5000.
                onCalibrationChange.invoke(RangeUtils.clamp(offsetMillis + 100L, -5000L, 5000L));
                return;
            // These names break out of the switch instead of returning, so they reach the provider
            // check below.
            case "lrclib":
            case "plugin":
            case "kugou":
            case "netease":
                break;
            case "source":
                // Remembers which entry was picked, then page 3 is shown from the top.
                sourceIndex.setValue(selected);
                onSourceAction.invoke();
                page.setValue(3);
                scrollPosition.setValue(0);
                return;
            case "mv":
                setIfUnset(firstState, secondState, onMv);
                return;
            case "sub":
                onSubChange.invoke(!subShown);
                return;
            case "font": {
                final List options = LyricSizeOptions;
                // Worked example: "大" is at index 2, so the next label is index 3, "特大"; from
                // "特大", (3 + 1) % 4 wraps to index 0.
                final int index = options.indexOf(currentFontSize);
                // Advance to the next size option, wrapping around; an unknown size counts as the first one
                onFontSizeChange.invoke(options.get(((index >= 0 ? index : 0) + 1) % options.size()));
                return;
            }
            case "mode":
                onMode.invoke();
                return;
            case "album":
                setIfUnset(firstState, secondState, onAlbum);
                return;
            case "lyric":
                // Same pattern as "source" but with its own counter and page 2.
                lyricIndex.setValue(selected);
                page.setValue(2);
                scrollPosition.setValue(0);
                return;
            case "radio":
                if (radioDisabled) {
                    return;
                }
                onRadio.invoke();
                return;
            case "quality": {
                // Cycling needs at least two qualities and a non-blank current source; otherwise
                // nothing happens.
                if (!qualityEnabled || !StringExitGuardianKt.hasText((CharSequence)currentSource) || qualities.size() <= 1) {
                    return;
                }
                final Iterator iterator = qualities.iterator();
                int n = 0;
                // Linear search that leaves n at the position of currentQuality, or sets it to -1
                // when the end is reached without a match.
                while (true) {
                    if (!iterator.hasNext()) {
                        n = -1;
                        break;
                    }
                    if (Objects2.areEqual((String)iterator.next(), currentQuality)) {
                        break;
                    }
                    ++n;
                }
                String next;
                if (n < 0) {
                    // Current quality is not listed: take the first one that differs from it
                    final Iterator iterator2 = qualities.iterator();
                    Object found = null;
                    while (iterator2.hasNext()) {
                        final Object candidate = iterator2.next();
                        if (!Objects2.areEqual((String)candidate, currentQuality)) {
                            found = candidate;
                            break;
                        }
                    }
                    // found stays null when every entry equals currentQuality, and the null check
                    // below then skips the callback.
                    next = (String)found;
                }
                else {
                    // Worked example: with qualities [a, b, c] and current c, n is 2, so (2 + 1) %
                    // 3 selects a.
                    next = (String)qualities.get((n + 1) % qualities.size());
                }
                // No callback fires when the chosen quality is the same as the current one.
                if (next != null && !next.equals(currentQuality)) {
                    onQualityChange.invoke(next);
                    return;
                }
                return;
            }
            case "heading":
                onHeadingChange.invoke(!headingShown);
                return;
            case "restore":
                // Passing null to the provider callback, unlike the provider cases, which pass the
                // entry's own name.
                onProviderChange.invoke(null);
                setIfUnset(firstState, secondState, null);
                return;
            case "songActions":
                setIfUnset(firstState, secondState, onSongActions);
                return;
            default:
                return;
        }
        // Lyric providers: switch to the chosen one unless it has failed
        final SourceState source = (SourceState)providerStates.get(name);
        // A missing state entry counts as not failed; only FAILED routes to onSourceAction instead
        // of switching.
        if (((source != null) ? source.status : null) == SourceStatus.FAILED) {
            onSourceAction.invoke();
            return;
        }
        onProviderChange.invoke(name);
        setIfUnset(firstState, secondState, null);
    }
}
