/*
 * Static helpers that turn a directional step on a settings list into concrete changes. adjustItem
 * looks up the item at an index, handles value-type keys directly through the setters it is given,
 * and forwards navigable keys to applyChange only on a positive step. advanceStatePair and
 * setIfUnset share a flag cell and a value cell, so an action is recorded only once until the flag
 * is cleared, for example through setFlag. addSourceStatusRow appends one selectable row per
 * source, taking its status text and disabled state from a status map. The option lists and text
 * styles are built once during static initialisation.
 */
package unnamed;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class DisplayComponents {

    /**
     * The labels run from smallest to largest, and the font case in adjustItem moves along them by
     * index, so this order is what a positive or negative delta steps through.
     */
    public static final List sizeLabels = ListFactory.asListOrEmpty(new String[]{"小", "标准", "大", "特大"});
    public static final List LyricSizeOptions;
    public static final SuspendFallback ContentTextStyle;
    public static final SuspendFallback HighlightTextStyle;

    // Adjusts the item at the given index by delta; navigable items are opened when delta is positive.
    public static final void adjustItem(final MutableTrackList items, final ValueSink modeSetter, final boolean radioLocked, final boolean radioEnabled, final Action radioAction, final ValueSink headingSetter, final ValueSink subSetter, final ValueSink calibrateSetter, final long baseOffset, final boolean hasQuality, final String qualityKey, final List qualityOptions, final String currentQuality, final ValueSink qualitySetter, final String currentFont, final ValueSink fontSetter, final Action sourcesAction, final Action artistAction, final Action sourceAction, final Action mvAction, final Action lyricAction, final Action albumAction, final boolean extraFlagA, final boolean extraFlagB, final Action errorAction, final ValueSink songActionsSetter, final Map statusMap, final StateCell flagState, final StateCell valueState, final AttemptCounter counterA, final AttemptCounter counterB, final AttemptCounter counterC, final AttemptCounter counterD, final int index, final int delta) {
        // A missing index or a disabled item ends the call without touching any setter or action.
        NamedItem item = (NamedItem) ListHelpers.getOrNull(index, items);
        if (item != null && !item.disabled) {
            String key = item.key;
            switch (key) {
                case "calibrate":
                    // Each step moves the offset by 100 and is clamped to the range -5000 to 5000.
                    // For example, delta -2 with baseOffset 300 gives 100, and delta 1 with
                    // baseOffset 4950 gives 5050, which is clamped to 5000.
                    calibrateSetter.accept(RangeHelpers.clampLong(delta * 100L + baseOffset, -5000L, 5000L));
                    return;
                case "sub":
                    subSetter.accept(delta > 0);
                    return;
                case "font": {
                    List labels = DisplayComponents.sizeLabels;
                    // An unknown currentFont is treated as index 0 before delta is added, and the
                    // result is clamped to the list bounds. For example, an unknown font with
                    // delta -1 gives -1, which is clamped to 0, the first label.
                    int indexOf = labels.indexOf(currentFont);
                    fontSetter.accept(labels.get(RangeHelpers.clampInt((indexOf < 0 ? 0 : indexOf) + delta, 0, labels.size() - 1)));
                    return;
                }
                case "mode":
                    modeSetter.accept(delta);
                    return;
                case "radio":
                    // Nothing happens when the radio is locked or already points the requested
                    // way. Delta above zero means "on", and zero or below means "off", so the
                    // toggle action runs only when the requested state differs from radioEnabled.
                    if (radioLocked || (delta > 0) == radioEnabled) {
                        return;
                    }
                    radioAction.invoke();
                    return;
                case "quality": {
                    // Quality changes need the feature flag, a valid key and at least one option;
                    // otherwise the step is ignored.
                    if (!hasQuality || !StringChecks.isValid(qualityKey) || qualityOptions.isEmpty()) {
                        return;
                    }
                    // A linear search for currentQuality's index, which is left as -1 when no
                    // option matches.
                    int position = 0;
                    Iterator iterator = qualityOptions.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (Objects2.areEqual((String) iterator.next(), currentQuality)) {
                            break;
                        }
                        position++;
                    }
                    String next;
                    // When the current value is not in the list, a positive step picks the first
                    // option that differs from it and any other step picks the last one. No
                    // existing position is used in this case.
                    if (position < 0) {
                        Object found = null;
                        if (delta > 0) {
                            Iterator forward = qualityOptions.iterator();
                            while (forward.hasNext()) {
                                Object candidate = forward.next();
                                if (!Objects2.areEqual((String) candidate, currentQuality)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            next = (String) found;
                        } else {
                            ListIterator backward = qualityOptions.listIterator(qualityOptions.size());
                            while (backward.hasPrevious()) {
                                Object candidate = backward.previous();
                                if (!Objects2.areEqual((String) candidate, currentQuality)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            next = (String) found;
                        }
                    } else {
                        // When the value is found, the step is positional, so a delta that moves
                        // past either end yields whatever getOrNull returns for that index.
                        next = (String) ListHelpers.getOrNull(position + delta, qualityOptions);
                    }
                    // The setter fires only for a real change: a null result, or the same value,
                    // leaves the quality untouched.
                    if (next != null && !next.equals(currentQuality)) {
                        qualitySetter.accept(next);
                    }
                    return;
                }
                case "heading":
                    headingSetter.accept(delta > 0);
                    return;
                case "sources":
                case "artist":
                case "source":
                case "mv":
                case "album":
                case "error":
                case "lyric":
                case "songActions":
                    // These keys have no value to adjust; they fall through to the positive-step
                    // check below, and every other key is ignored.
                    break;
                default:
                    return;
            }
            if (delta > 0) {
                // A zero or negative delta on these keys does nothing, so a backward step never
                // opens anything.
                applyChange(index, baseOffset, sourcesAction, artistAction, sourceAction, mvAction, lyricAction, albumAction, radioAction, errorAction, qualitySetter, fontSetter, headingSetter, subSetter, songActionsSetter, calibrateSetter, items, flagState, valueState, counterA, counterB, counterC, counterD, qualityKey, currentQuality, currentFont, qualityOptions, statusMap, hasQuality, radioLocked, extraFlagA, extraFlagB);
            }
        }
    }

    public static final void advanceStatePair(final AttemptCounter counterA, final AttemptCounter counterB, final AttemptCounter counterC, final AttemptCounter counterD, final StateCell flagState, final StateCell valueState) {
        // counterA steps down from 3 to 2 to 1, and on each step counterC is loaded from counterD
        // or counterB. Any other value, including 1, instead records a null action through
        // setIfUnset.
        int current = counterA.getInt();
        if (current != 2) {
            if (current != 3) {
                setIfUnset(flagState, valueState, (Action) null);
            } else {
                counterA.setInt(2);
                counterC.setInt(counterD.getInt());
            }
        } else {
            counterA.setInt(1);
            counterC.setInt(counterB.getInt());
        }

    }

    public static final void setIfUnset(final StateCell flag, final StateCell valueState, final Action action) {
        // flag must hold a Boolean. Once it is true, later calls leave valueState unchanged until
        // the flag is reset.
        if (!((Boolean) flag.getValue()).booleanValue()) {
            valueState.setValue(action);
            flag.setValue(Boolean.TRUE);
        }

    }

    public static final void setFlag(final StateCell flag, final boolean value) {
        flag.setValue(value);
    }

    public static final int getState(final AttemptCounter counter) {
        return counter.getInt();
    }

    public static final void addSourceStatusRow(final Map statuses, final MutableTrackList items, final String activeSource, final String selectedKey, final String key, final String label) {
        SourceState sourceState = (SourceState) statuses.get(key);
        // A source with no entry, or with a null status, is shown as loading.
        SourceStatus current = sourceState != null ? sourceState.status : null;
        if (current == null) {
            current = SourceStatus.LOADING;
        }

        String statusText;
        // The active source gets the in-use text whatever its status. Ready sources are split by
        // whether they equal selectedKey, and any status not listed falls into the final
        // unsupported text.
        if (Objects2.areEqual(activeSource, key)) {
            statusText = "使用中";
        } else if (current == SourceStatus.LOADING) {
            statusText = "查询中\u2026";
        } else if (current == SourceStatus.READY && Objects2.areEqual(key, selectedKey)) {
            statusText = "最佳匹配";
        } else if (current == SourceStatus.READY) {
            statusText = "可用";
        } else if (current == SourceStatus.EMPTY) {
            statusText = "无结果";
        } else if (current == SourceStatus.FAILED) {
            statusText = "连接失败";
        } else {
            statusText = "不支持歌词";
        }

        // Only sources with no results or no support are disabled; failed sources stay selectable
        // and carry a retry hint as their detail.
        boolean disabled = current == SourceStatus.EMPTY || current == SourceStatus.UNSUPPORTED;
        String detail = current == SourceStatus.FAILED ? "按确定重试" : "";
        items.add(new NamedItem(key, label, statusText, disabled, ItemKind.Select, false, "layers", false, false, detail, 0, 1440));
    }


    static {
        // Eight pairs of DpValue values, with the first pair at zero. They are kept in this fixed
        // order in a list that is built once.
        LyricSizeOptions = ListFactory.asListOrEmpty(new InputMethodState[]{new InputMethodState(new DpValue(0.0F), new DpValue(0.0F)), new InputMethodState(new DpValue(3.0F), new DpValue(-2.0F)), new InputMethodState(new DpValue(4.0F), new DpValue(1.0F)), new InputMethodState(new DpValue(2.0F), new DpValue(4.0F)), new InputMethodState(new DpValue(-2.0F), new DpValue(4.0F)), new InputMethodState(new DpValue(-4.0F), new DpValue(1.0F)), new InputMethodState(new DpValue(-3.0F), new DpValue(-3.0F)), new InputMethodState(new DpValue(0.0F), new DpValue(-4.0F))});
        // Both styles are created here, in the same static block as LyricSizeOptions, so they are
        // ready before any code reads them.
        ContentTextStyle = new SuspendFallback(15);
        HighlightTextStyle = new SuspendFallback(16);
    }
}
