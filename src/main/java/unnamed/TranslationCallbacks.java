/*
 * Implements the platform view-translation callback for an AndroidOwner view. Each method sets the
 * content-capture manager's translate status, then walks the manager's current nodes and invokes
 * translation actions from each node's semantics config. Clear calls clearTranslation on every
 * node with a translationShown entry. Hide calls showTranslation(false) on nodes showing a
 * translation, and show calls showTranslation(true) on nodes showing the original. The nodes sit
 * in a table of values with a parallel long array of control bytes, scanned eight slots per long,
 * and every path returns true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class TranslationCallbacks implements ViewTranslationCallback {
    /**
     * Stateless shared instance; all state is read from the view passed to each call.
     */
    public static final TranslationCallbacks instance = new TranslationCallbacks();

    @Override
    public final boolean onClearTranslation(View view) {
        view.getClass();
        // Any view that is not an AndroidOwner throws ClassCastException here.
        AndroidOwner owner = (AndroidOwner) view;
        CaptureManager manager = owner.getContentCaptureManager$ui();
        manager.getClass();
        manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
        TrackPredicate configs = manager.currentNodes();
        Object[] values = configs.values;
        long[] metadata = configs.metadata;
        // The scan covers longs 0 through length - 2. With metadata of length 3, lastIndex is 1,
        // and a length below 2 returns at once.
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;

        while (true) {
            long slice = metadata[i];
            // The group is skipped only when each of its eight bytes has its top bit set and its
            // lowest bit clear. Any other pattern sends the inner loop through the group.
            if ((~(slice << 7) & slice & 0x8080808080808080L) != 0x8080808080808080L) {
                // Every group before the last covers eight slots and the last covers seven. Below
                // lastIndex the shifted sign bit is 0; at i == lastIndex it is 1.
                int slotsInGroup = 8 - (~(i - lastIndex) >>> 31);

                for (int slot = 0; slot < slotsInGroup; ++slot) {
                    // A byte below 0x80 marks an occupied slot, whose value sits at index group *
                    // 8 + slot. For example, group 1 slot 3 is values[11].
                    if ((slice & 0xFF) < 0x80) {
                        int slotIndex = (i << 3) + slot;
                        SourceConfig config = (SourceConfig) values[slotIndex];
                        SemanticsConfig config2 = config.node.layoutNode.semanticsConfig;
                        Object obj = config2.getOrNull(SemanticsKeys.translationShown);
                        Object obj2 = null;
                        if (obj == null) {
                            obj = null;
                        }
                        // Any non-null translationShown value qualifies here, true or false,
                        // unlike hide and show, which test for a specific Boolean.
                        if (obj != null) {
                            Object obj3 = config2.getOrNull(ActionKeys.clearTranslation);
                            if (obj3 != null) {
                                obj2 = obj3;
                            }
                            // A missing action entry, or a null action inside it, is skipped
                            // without error.
                            startingState state = (startingState) obj2;
                            if (state != null) {
                                Action action = (Action) state.action;
                                if (action != null) {
                                    Boolean b = (Boolean) action.invoke();
                                }
                            }
                        }
                    }
                    // Shifting by one byte brings the next slot's control byte into the low eight
                    // bits.
                    slice >>= 8;
                }

                // A seven-slot group is the last one, so the scan ends; after a full group the
                // outer loop moves to the next long.
                if (slotsInGroup != 8) {
                    return true;
                }
            }

            if (i == lastIndex) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final boolean onHideTranslation(View view) {
        view.getClass();
        AndroidOwner owner = (AndroidOwner) view;
        CaptureManager manager = owner.getContentCaptureManager$ui();
        manager.getClass();
        // Hide sets the same original-text status that clear uses.
        manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
        TrackPredicate configs = manager.currentNodes();
        Object[] values = configs.values;
        long[] metadata = configs.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;

        while (true) {
            long slice = metadata[i];
            if ((~(slice << 7) & slice & 0x8080808080808080L) != 0x8080808080808080L) {
                int slotsInGroup = 8 - (~(i - lastIndex) >>> 31);

                for (int slot = 0; slot < slotsInGroup; ++slot) {
                    if ((slice & 0xFF) < 0x80) {
                        int slotIndex = (i << 3) + slot;
                        SourceConfig config = (SourceConfig) values[slotIndex];
                        SemanticsConfig config2 = config.node.layoutNode.semanticsConfig;
                        Object obj = config2.getOrNull(SemanticsKeys.translationShown);
                        Object obj2 = null;
                        if (obj == null) {
                            obj = null;
                        }
                        // Only nodes currently showing a translation are switched back, by passing
                        // false to their showTranslation action.
                        if (Objects2.areEqual(obj, Boolean.TRUE)) {
                            Object obj3 = config2.getOrNull(ActionKeys.showTranslation);
                            if (obj3 != null) {
                                obj2 = obj3;
                            }
                            startingState state = (startingState) obj2;
                            if (state != null) {
                                ValueCallback action = (ValueCallback) state.action;
                                if (action != null) {
                                    Boolean res = (Boolean) action.invoke(Boolean.FALSE);
                                }
                            }
                        }
                    }
                    slice >>= 8;
                }

                if (slotsInGroup != 8) {
                    return true;
                }
            }

            if (i == lastIndex) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final boolean onShowTranslation(View view) {
        view.getClass();
        AndroidOwner owner = (AndroidOwner) view;
        CaptureManager manager = owner.getContentCaptureManager$ui();
        manager.getClass();
        manager.translateStatus = TranslateStatus.SHOW_TRANSLATED;
        TrackPredicate configs = manager.currentNodes();
        Object[] values = configs.values;
        long[] metadata = configs.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;

        while (true) {
            long slice = metadata[i];
            if ((~(slice << 7) & slice & 0x8080808080808080L) != 0x8080808080808080L) {
                int slotsInGroup = 8 - (~(i - lastIndex) >>> 31);

                for (int slot = 0; slot < slotsInGroup; ++slot) {
                    if ((slice & 0xFF) < 0x80) {
                        int slotIndex = (i << 3) + slot;
                        SourceConfig config = (SourceConfig) values[slotIndex];
                        SemanticsConfig config2 = config.node.layoutNode.semanticsConfig;
                        Object obj = config2.getOrNull(SemanticsKeys.translationShown);
                        Object obj2 = null;
                        if (obj == null) {
                            obj = null;
                        }
                        // Only nodes currently showing the original are switched, by passing true.
                        // Nodes with no translationShown entry are left alone.
                        if (Objects2.areEqual(obj, Boolean.FALSE)) {
                            Object obj3 = config2.getOrNull(ActionKeys.showTranslation);
                            if (obj3 != null) {
                                obj2 = obj3;
                            }
                            startingState state = (startingState) obj2;
                            if (state != null) {
                                ValueCallback action = (ValueCallback) state.action;
                                if (action != null) {
                                    Boolean res = (Boolean) action.invoke(Boolean.TRUE);
                                }
                            }
                        }
                    }
                    slice >>= 8;
                }

                if (slotsInGroup != 8) {
                    return true;
                }
            }

            if (i == lastIndex) {
                return true;
            }
            i++;
        }
    }
}
