/*
 * Static helpers grouped in one abstract holder, covering several areas: Compose composables and
 * modifier builders that keep their state in composer slots, saving and restoring focus over a
 * modifier-node tree, bit-level parsing of an audio bitstream's frame and presentation headers, a
 * matching seven-byte header writer, overflow-aware long arithmetic, and small future, executor,
 * text-measuring and key-event helpers for Android. The focus pair shares one piece of state,
 * FocusNode.restoreKey. requestFocusRestore records the focused child's key there and in the
 * FocusKey.LOCAL registry, and restoreFocus later reads it back. The header parsers call
 * skipLanguageTag and share one BitReader, so each read advances the same bit position and the
 * order of reads must match the stream layout. findSegment uses CLOSED_STATE to signal that a
 * segment chain can no longer grow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class ComposeUtils2 {
    /**
     * Shared zero-length int array, so callers that need an empty result need not allocate a new
     * one.
     */
    public static final int[] EMPTY_INTS = {};
    /**
     * Marker stored in a segment's next-reference once the chain is closed; findSegment compares
     * against this exact instance and returns it unchanged.
     */
    public static final ClosedMarker CLOSED_STATE = new ClosedMarker("CLOSED", 6);
    public static boolean initialized;
    public static Method reflectedMethod;
    public static Boolean cachedResult;

    /**
     * Maps an item to its section by runtime type. PluginItem and PluginGroupItem belong to
     * "plugins", and LibraryItem belongs to "library". For a TypedItem, ordinal 0 of its kind
     * means "plugins" and ordinal 1 means "library". Any other type or ordinal goes through
     * Errors.noWhenBranchMatched; if that call returns, the result is false.
     */
    public static final boolean isInSection(SectionItem item, String section) {
        if (item instanceof PluginItem) {
            return section.equals("plugins");
        }
        if (item instanceof PluginGroupItem) {
            return section.equals("plugins");
        }
        if (item instanceof LibraryItem) {
            return section.equals("library");
        }
        if (item instanceof TypedItem) {
            int ordinal = ((TypedItem) item).kind.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return section.equals("library");
                }
                Errors.noWhenBranchMatched();
                return false;
            }
            return section.equals("plugins");
        }
        Errors.noWhenBranchMatched();
        return false;
    }

    /**
     * Linear scan that replaces the current maximum only when another value is strictly greater,
     * so on ties the earliest value wins. For example, first=2 and others=(5, 5, 3) keeps the
     * first 5. With no others, first is returned as is.
     */
    public static Comparable maxOf(OrderedValue first, Comparable... others) {
        Comparable max = first;
        for (Comparable other : others) {
            if (max.compareTo(other) < 0) {
                max = other;
            }
        }
        return max;
    }

    /**
     * Returns v1 when the two compare equal, so ties favour the first argument.
     */
    public static Comparable maxOfPair(Comparable v1, Comparable v2) {
        if (v1.compareTo(v2) >= 0) {
            return v1;
        }
        return v2;
    }

    /**
     * Ties return v1, matching maxOfPair's preference for the first argument.
     */
    public static Comparable minOfPair(OrderedValue v1, Comparable v2) {
        if (v1.compareTo(v2) <= 0) {
            return v1;
        } else {
            return v2;
        }
    }

    /**
     * Appends a drawing node that calls onDraw to the end of the modifier chain; the original
     * modifier is not changed.
     */
    public static final GeneratedClass drawModifier(GeneratedClass modifier, ComposableFunction onDraw) {
        return modifier.then(
                new DrawHandler(onDraw)
        );
    }

    /**
     * Reads a frame header from the reader's current bit position and returns sample rate, total
     * frame size in bytes, and the table value chosen by the 4-bit code. The reads must stay in
     * this exact order because every field depends on the bits before it.
     */
    public static AudioFormat2 parseAudioFormat(BitReader reader) {
        int syncword = reader.readBits(16);
        int frameSize = reader.readBits(16);

        int frameHeaderSize;
        // A 16-bit size of 0xFFFF is an escape value: the real size follows in 24 bits and the
        // header counts 7 bytes instead of 4. For example, a 16-bit size of 100 becomes 104, while
        // the escape followed by 70000 gives 70007.
        if (frameSize == 0xFFFF) {
            frameSize = reader.readBits(24);
            frameHeaderSize = 7;
        } else {
            frameHeaderSize = 4;
        }

        frameSize += frameHeaderSize;
        // Frames whose sync word is 0xAC41 count two more bytes in their size than frames with any
        // other sync word.
        if (syncword == 0xAC41) {
            frameSize += 2;
        }

        int frameType = reader.readBits(2);
        // A 2-bit type of 3 is followed by a variable-length extension: two bits are consumed and
        // then one flag bit says whether another pair follows.
        if (frameType == 3) {
            do {
                reader.readBits(2);
            } while (reader.readBoolean());
        }

        int deltaDurationFlag = reader.readBits(10);
        // The 3-bit read happens only when the preceding flag is set, because && short-circuits,
        // and the 2-bit skip only when that value is nonzero.
        if (reader.readBoolean() && reader.readBits(3) > 0) {
            reader.skipBits(2);
        }

        int sampleRate = reader.readBoolean() ? 48000 : 44100;

        int sampleRateCode = reader.readBits(4);
        int bitrate = 0;
        // Indexed by the 4-bit code, which can reach 15, but the table has only 14 entries. The
        // guards below keep the index within range: only code 13 is used at 44100, and only codes
        // below 14 at 48000.
        int[] bitratePercentageMultiplier = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

        // At 44100 only code 13 yields a value, which is 2048. Every other code at 44100, and
        // codes 14 and 15 at 48000, leave the value at 0.
        if (sampleRate == 44100 && sampleRateCode == 13) {
            bitrate = bitratePercentageMultiplier[sampleRateCode];
        } else if (sampleRate == 48000 && sampleRateCode < 14) {
            bitrate = bitratePercentageMultiplier[sampleRateCode];
            // The 10-bit field modulo 5 selects codes whose table value is raised by one. For
            // example, at 48000 with code 3 (1601) and a field of 6, 6 % 5 = 1, so the result is
            // 1602. A remainder of 0 never adjusts.
            switch (deltaDurationFlag % 5) {
                case 1:
                    if (sampleRateCode == 3 || sampleRateCode == 8) {
                        bitrate += 1;
                    }
                    break;
                case 2:
                    if (sampleRateCode == 8 || sampleRateCode == 11) {
                        bitrate += 1;
                    }
                    break;
                case 3:
                    if (sampleRateCode == 3 || sampleRateCode == 8) {
                        bitrate += 1;
                    }
                    break;
                case 4:
                    if (sampleRateCode == 3 || sampleRateCode == 8 || sampleRateCode == 11) {
                        bitrate += 1;
                    }
                    break;
                default:
                    break;
            }
        }
        return new AudioFormat2(
                sampleRate,
                frameSize,
                bitrate
        );
    }

    /**
     * Parses one presentation-level block and skips most of its fields. out.presentationLevel is
     * written only while it still holds -1, so the first qualifying block wins and later calls
     * leave it alone.
     */
    public static void parseCodecHeader(BitReader reader, CodecState out) throws ParseException {
        int cod = reader.readBits(5);
        reader.skipBits(2);
        if (reader.readBoolean()) {
            reader.skipBits(5);
        }
        // Values 7 through 10 of the 5-bit field are followed by padding up to the next byte
        // boundary before the next flag.
        if (cod >= 7 && cod <= 10) {
            reader.byteAlign();
        }

        if (reader.readBoolean()) {
            int periphonicalSpeakers = reader.readBits(3);
            // The 5-bit value can reach 31, but it is stored only when it is at most 15 and the
            // 3-bit field read just before is 0 or 1.
            if (out.presentationLevel == -1 && cod >= 0 && cod <= 15 && (periphonicalSpeakers == 0 || periphonicalSpeakers == 1)) {
                out.presentationLevel = cod;
            }

            if (reader.readBoolean()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * Walks an 8-bit count of presentation entries, skipping their fields. It records a channel
     * count from each entry that carries one, so when several do, the last one read is what stays
     * in out.channelCount.
     */
    public static void parseProgramHeader(BitReader reader, CodecState out) throws ParseException {
        reader.skipBits(2);
        boolean presentationAsConfig = reader.readBoolean();
        int nPresentation = reader.readBits(8);
        for (int p = 0; p < nPresentation; p++) {
            reader.skipBits(2);
            if (reader.readBoolean()) {
                reader.skipBits(5);
            }
            // When the leading flag is set, each entry is a fixed 24-bit skip; otherwise the entry
            // has optional fields whose presence is signalled bit by bit.
            if (presentationAsConfig) {
                reader.skipBits(24);
            } else {
                if (reader.readBoolean()) {
                    if (!reader.readBoolean()) {
                        reader.skipBits(4);
                    }
                    // The 6-bit field stores the count minus one, so the stored range is 1 to 64.
                    // A raw value of 1 gives 2 channels.
                    out.channelCount = reader.readBits(6) + 1;
                }
                reader.skipBits(4);
            }
        }

        // An optional 3-bit field at the end may be followed by a language tag, which
        // skipLanguageTag reads and validates.
        if (reader.readBoolean()) {
            reader.skipBits(3);
            if (reader.readBoolean()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * Appends a configuration element built from config to the end of the chain.
     */
    public static GeneratedClass withConfigElement(GeneratedClass modifier, ElementConfig config) {
        return modifier.then(new ConfigElement(config));
    }

    /**
     * Composable that builds one LibraryState per composition slot and keeps its many list states
     * in step with the arguments. Each block reads composer.rememberedValue(), compares it against
     * Remembered.EMPTY or the changed-key result, and writes a new value with
     * updateRememberedValue. Compose matches these reads to slots by position, so adding, removing
     * or reordering any block shifts every later slot and breaks recomposition.
     */
    public static final LibraryState rememberLibraryState(String libraryId, String section, String groupKey, String query,
            JSONObject detailJson, String detailKey, int page, JSONObject extraJson, String filterName,
            String filterValue, String filterMode, Set selectedIds, boolean includeHidden, int limit, String sortKey,
            SortOrder sortOrder, Composer composer) {
        // Six list states are created through ScrollListStates.remember, so each keeps its own
        // slot and scroll position across recompositions. They are passed into LibraryState and
        // also serve as keys for rebuilding it.
        ScrollListState favoritesListState = ScrollListStates.remember(0, 3, composer);
        ScrollListState albumsListState = ScrollListStates.remember(0, 3, composer);
        ScrollListState artistsListState = ScrollListStates.remember(0, 3, composer);
        ScrollListState playlistsListState = ScrollListStates.remember(0, 3, composer);
        ScrollListState recentListState = ScrollListStates.remember(0, 3, composer);
        ScrollListState cloudListState = ScrollListStates.remember(0, 3, composer);
        Object scope = composer.rememberedValue();
        SlotMarker empty = Remembered.EMPTY;
        // The effect scope is created only on first composition and is reused afterward.
        if (scope == empty) {
            scope = Effects.rememberScope(composer);
            composer.updateRememberedValue(scope);
        }
        EffectScope effectScope = (EffectScope) scope;
        // Uses non-short-circuit | so that every changed() call runs on each composition and
        // records its key; with || the later keys would go unrecorded whenever an earlier one
        // reported a change.
        boolean stateChanged = composer.changed(favoritesListState) | composer.changed(albumsListState)
                | composer.changed(artistsListState) | composer.changed(playlistsListState)
                | composer.changed(recentListState) | composer.changed(cloudListState) | composer.changed(effectScope);
        Object remembered = composer.rememberedValue();
        if (stateChanged || remembered == empty) {
            // sharedFlag is passed to LibraryState both on its own and as one entry in
            // secondaryFlags, so both places refer to one flag object.
            StateFlag sharedFlag = new StateFlag();
            Iterable sections = CollectionFactory.listOf(new String[]{"favorites", "albums", "artists", "playlists", "recent", "cloud"});
            int capacity;
            // One flag per section name. The map capacity comes from mapCapacity of the list size
            // and is never below 16, so six entries fit without resizing.
            LinkedHashMap sectionFlags = new LinkedHashMap<>((capacity = MapFactory.mapCapacity(Iterables.sizeOrDefault(sections, 10))) < 16 ? 16 : capacity);
            for (Object key : sections) {
                sectionFlags.put(key, new StateFlag());
            }
            List labels = CollectionFactory.listOf(new String[]{"", "", "", "",
                    ""});
            Map primaryFlags = MapFactory.mapOf(new KeyValue("", new StateFlag()), new KeyValue("", new StateFlag()),
                    new KeyValue("", new StateFlag()), new KeyValue("", new StateFlag()),
                    new KeyValue("", new StateFlag()));
            Map secondaryFlags = MapFactory.mapOf(new KeyValue("", new StateFlag()), new KeyValue("", new StateFlag()),
                    new KeyValue("", sharedFlag), new KeyValue("", new StateFlag()),
                    new KeyValue("", new StateFlag()));
            LibraryState created = new LibraryState(new StateSlot(), new StateSlot(), new StateSlot(), new StateSlot(),
                    new StateSlot(), new StateSlot(), new StateSlot(), new StateSlot(), new StateSlot(),
                    new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(),
                    new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(),
                    sectionFlags, new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(),
                    new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(),
                    new StateFlag(), new StateFlag(), new StateFlag(), new StateFlag(), labels, primaryFlags,
                    sharedFlag, secondaryFlags, new StateFlag(), new StateFlag(), favoritesListState,
                    albumsListState, artistsListState, playlistsListState, recentListState, cloudListState,
                    effectScope);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        LibraryState state = (LibraryState) remembered;
        // The query list is saveable through ScrollListState.SAVER and is reset when query
        // changes. StateInitializer(4) is remembered once so the same initializer instance is
        // passed on every composition.
        Object[] queryKeys = {query};
        Object saver = ScrollListState.SAVER;
        Object queryInit = composer.rememberedValue();
        if (queryInit == empty) {
            queryInit = new StateInitializer(4);
            composer.updateRememberedValue(queryInit);
        }
        ScrollListState queryList = (ScrollListState) StateHelpers.rememberSaveable(queryKeys, saver, (Action) queryInit, composer, 384);
        state.queryListState.setValue(queryList);
        boolean detailChanged = composer.changed(detailJson) | composer.changed(detailKey);
        Object detailValue = composer.rememberedValue();
        // The detail list restarts at position 0 whenever detailJson or detailKey changes. Any
        // other argument change keeps the remembered instance.
        if (detailChanged || detailValue == empty) {
            detailValue = new ScrollListState(0, 3, 0);
            composer.updateRememberedValue(detailValue);
        }
        ScrollListState detailList = (ScrollListState) detailValue;
        state.detailListState.setValue(detailList);
        // Page changes and detailKey changes both reset this list; changedInt records the page as
        // a plain int.
        boolean pageChanged = composer.changedInt(page);
        boolean pageKeyChanged = composer.changed(detailKey) | pageChanged;
        Object pageValue = composer.rememberedValue();
        if (pageKeyChanged || pageValue == empty) {
            pageValue = new ScrollListState(0, 3, 0);
            composer.updateRememberedValue(pageValue);
        }
        ScrollListState pageList = (ScrollListState) pageValue;
        state.pageListState.setValue(pageList);
        boolean extraChanged = composer.changed(extraJson);
        Object extraValue = composer.rememberedValue();
        if (extraChanged || extraValue == empty) {
            extraValue = new ScrollListState(0, 3, 0);
            composer.updateRememberedValue(extraValue);
        }
        ScrollListState extraList = (ScrollListState) extraValue;
        state.extraListState.setValue(extraList);
        // This list is saved across recreation and reset only when filterName or filterValue
        // changes.
        Object[] filterKeys = {filterName, filterValue};
        Object filterInit = composer.rememberedValue();
        if (filterInit == empty) {
            filterInit = new StateInitializer(5);
            composer.updateRememberedValue(filterInit);
        }
        ScrollListState filterList = (ScrollListState) StateHelpers.rememberSaveable(filterKeys, saver, (Action) filterInit, composer, 384);
        state.filterListState.setValue(filterList);
        boolean filterChanged = composer.changed(filterName) | composer.changed(filterValue)
                | composer.changed(filterMode) | composer.changed(selectedIds);
        Object filterResultValue = composer.rememberedValue();
        // The filter result goes back to null whenever any filter argument or selectedIds changes,
        // so a result from the previous filter is never kept.
        if (filterChanged || filterResultValue == empty) {
            filterResultValue = StateHelpers.mutableStateOf(null);
            composer.updateRememberedValue(filterResultValue);
        }
        MutableValue filterResult = (MutableValue) filterResultValue;
        state.filterResult.setValue(filterResult);
        // Both the section list and the section grid are keyed on section alone, so switching
        // section resets both together while each keeps its own saved state.
        Object[] sectionKeys = {section};
        Object sectionInit = composer.rememberedValue();
        if (sectionInit == empty) {
            sectionInit = new StateInitializer(6);
            composer.updateRememberedValue(sectionInit);
        }
        ScrollListState sectionList = (ScrollListState) StateHelpers.rememberSaveable(sectionKeys, saver, (Action) sectionInit, composer, 384);
        state.sectionListState.setValue(sectionList);
        Object[] gridKeys = {section};
        Object gridInit = composer.rememberedValue();
        if (gridInit == empty) {
            gridInit = new StateInitializer(7);
            composer.updateRememberedValue(gridInit);
        }
        ScrollListState sectionGrid = (ScrollListState) StateHelpers.rememberSaveable(gridKeys, saver, (Action) gridInit, composer, 384);
        state.sectionGridState.setValue(sectionGrid);
        // groupKey drives two separate slots, the group list and the group result, so both reset
        // together when it changes.
        boolean groupChanged = composer.changed(groupKey);
        Object groupValue = composer.rememberedValue();
        if (groupChanged || groupValue == empty) {
            groupValue = new ScrollListState(0, 3, 0);
            composer.updateRememberedValue(groupValue);
        }
        ScrollListState groupList = (ScrollListState) groupValue;
        state.groupListState.setValue(groupList);
        boolean groupResultChanged = composer.changed(groupKey);
        Object groupResultValue = composer.rememberedValue();
        if (groupResultChanged || groupResultValue == empty) {
            groupResultValue = StateHelpers.mutableStateOf(null);
            composer.updateRememberedValue(groupResultValue);
        }
        MutableValue groupResult = (MutableValue) groupResultValue;
        state.groupResult.setValue(groupResult);
        boolean sortKeyChanged = composer.changed(sortKey);
        int missingOrdinal = -1;
        // A null sortOrder is recorded as -1, which is distinct from every ordinal, so switching
        // between null and a value counts as a change.
        boolean sortChanged = sortKeyChanged | composer.changedInt(sortOrder == null ? -1 : sortOrder.ordinal());
        Object sortValue = composer.rememberedValue();
        if (sortChanged || sortValue == empty) {
            sortValue = new ScrollListState(0, 3, 0);
            composer.updateRememberedValue(sortValue);
        }
        ScrollListState sortList = (ScrollListState) sortValue;
        state.sortListState.setValue(sortList);
        boolean sortResultChanged = composer.changed(sortKey) | composer.changedInt(sortOrder != null ? sortOrder.ordinal() : missingOrdinal);
        Object sortResultValue = composer.rememberedValue();
        if (sortResultChanged || sortResultValue == empty) {
            sortResultValue = StateHelpers.mutableStateOf(null);
            composer.updateRememberedValue(sortResultValue);
        }
        MutableValue sortResult = (MutableValue) sortResultValue;
        state.sortResult.setValue(sortResult);
        // The launched effect is keyed on whether detailJson is present, not on its content. The
        // task itself is rebuilt when the detailJson instance or state changes.
        Boolean hasDetail = detailJson != null;
        boolean taskChanged = composer.changedInstance(detailJson) | composer.changed(state);
        Object task = composer.rememberedValue();
        if (taskChanged || task == empty) {
            task = new LaunchTask(detailJson, state, null, 12);
            composer.updateRememberedValue(task);
        }
        Effects.launchedEffect((BiCallback) task, composer, hasDetail);
        // The disposable effect restarts, disposing the old DisposeTask run, whenever any of these
        // seven arguments changes.
        Object[] effectKeys = {libraryId, filterName, filterValue, filterMode, selectedIds, includeHidden, limit};
        boolean disposeChanged = composer.changed(state);
        Object dispose = composer.rememberedValue();
        if (disposeChanged || dispose == empty) {
            dispose = new DisposeTask(state, 3);
            composer.updateRememberedValue(dispose);
        }
        Effects.disposableEffectKeys(effectKeys, (ComposableFunction) dispose, composer);
        return state;
    }

    // Restores focus to the child whose key was saved for this node, or asks it to take focus.
    public static final boolean restoreFocus(FocusNode focusNode) {
        // When no key is stored on the node, it asks the registry for a value stored under this
        // node's layout key as text, and adopts that value as restoreKey if one exists.
        if (focusNode.restoreKey == null) {
            FocusManager3 registry = (FocusManager3) NodeTraversal.currentValueOf(focusNode, FocusKey.LOCAL);
            if (registry != null) {
                Object restored = registry.getValue("" + CoroutineUtils.requireLayoutNode(focusNode).key);
                if (restored != null) {
                    focusNode.restoreKey = (Integer) restored;
                }
            }
        }
        // The rest is a depth-first walk over child nodes with an explicit stack. Nodes whose
        // aggregate kind set lacks the 0x400 bit are not examined; only their children are pushed.
        // The walk returns on the first attached FocusNode whose layout key equals restoreKey, and
        // returns false when the stack empties.
        if (focusNode.restoreKey != null) {
            if (!focusNode.node.isAttached) {
                Logger2.warn("visitChildren called on an unattached node");
            }
            MutableNodeList stack = new MutableNodeList(new UiNode[16]);
            UiNode root = focusNode.node;
            UiNode firstChild = root.child;
            if (firstChild == null) {
                CoroutineUtils.pushChildren(stack, root);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return false;
                }
                size--;
                UiNode current = (UiNode) stack.removeAt(size);
                if ((current.aggregateKindSet & 0x400) == 0) {
                    CoroutineUtils.pushChildren(stack, current);
                    continue;
                }
                // Within a chain, the first node carrying the 0x400 kind bit starts the inner
                // scan; then break returns to popping the stack.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        MutableNodeList branches = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.isAttached) {
                                    int key = CoroutineUtils.requireLayoutNode(candidate).key;
                                    Integer restoreKey = focusNode.restoreKey;
                                    if (restoreKey != null && key == restoreKey.intValue()) {
                                        // Restoring is tried inside the match first, so nested
                                        // saved keys are followed down. Only if that fails is the
                                        // match itself asked to take focus, and only when its
                                        // properties allow focus.
                                        return restoreFocus(candidate) || candidate.focusProperties().canFocus && candidate.requestFocus(7);
                                    }
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof AggregateNode) {
                                // For an aggregate node, a single delegate with the bit is
                                // followed inline. Two or more are moved into branches, including
                                // the first one found, and are visited through nextNode.
                                UiNode delegate = ((AggregateNode) current).childNodes;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new MutableNodeList(new UiNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = CoroutineUtils.nextNode(branches);
                        }
                        break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a*b, or the signed limit when the true product does not fit in a long.
     */
    public static long saturatedMultiply(long a, long b) {
        // Sums the leading zeros of each operand and its complement. A total above 65 guarantees
        // the product fits. For example, a=3 and b=4 give 62+0+61+0 = 123, so 12 is returned
        // directly.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > 65) {
            return a * b;
        }
        // MAX_VALUE when the signs agree, MIN_VALUE otherwise
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // A total below 64 is treated as certain overflow, as is MIN_VALUE multiplied by a
        // negative a. Otherwise the product is computed and checked by dividing back: if product /
        // a does not equal b, the limit is returned.
        if (!(leadingZeros < 64 | b == Long.MIN_VALUE & a < 0L)) {
            long product = a * b;
            if (a == 0L || product / a == b) {
                return product;
            }
        }
        return limit;
    }

    // Saves the key of the focused child so that focus can be restored later.
    public static final boolean requestFocusRestore(FocusNode focusNode) {
        if (focusNode.focusState().hasFocus()) {
            if (!focusNode.node.isAttached) {
                Logger2.warn("visitChildren called on an unattached node");
            }
            MutableNodeList stack = new MutableNodeList(new UiNode[16]);
            UiNode root = focusNode.node;
            UiNode firstChild = root.child;
            if (firstChild == null) {
                CoroutineUtils.pushChildren(stack, root);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return false;
                }
                size--;
                UiNode current = (UiNode) stack.removeAt(size);
                if ((current.aggregateKindSet & 0x400) == 0) {
                    CoroutineUtils.pushChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        MutableNodeList branches = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.focusState().hasFocus()) {
                                    int key = CoroutineUtils.requireLayoutNode(candidate).key;
                                    focusNode.restoreKey = key;
                                    FocusManager3 registry = (FocusManager3) NodeTraversal.currentValueOf(focusNode, FocusKey.LOCAL);
                                    FocusCallback previous = focusNode.pendingCallback;
                                    if (previous != null) {
                                        ((CancelableTask) previous).cancel();
                                    }
                                    focusNode.pendingCallback = registry != null
                                            ? registry.lookup(Objects2.concat(CoroutineUtils.requireLayoutNode(focusNode).key, ""), new IndexedSupplier(key, 0))
                                            : null;
                                    return true;
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof AggregateNode) {
                                UiNode delegate = ((AggregateNode) current).childNodes;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new MutableNodeList(new UiNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = CoroutineUtils.nextNode(branches);
                        }
                        break;
                    }
                }
            }
        }
        return false;
    }

    // Subtracts the amount from both packed float halves, clamping each at zero.
    public static final long subtractClamped(float amount, long packed) {
        // The high 32 bits and low 32 bits are each read as a float, reduced, and floored at zero.
        // For example, halves 5.0 and 2.0 minus 3.0 give 2.0 and 0.0.
        float first = Math.max(0.0F, Float.intBitsToFloat((int) (packed >> 32)) - amount);
        float second = Math.max(0.0F, Float.intBitsToFloat((int) (packed & 0xffffffffL)) - amount);
        // Masking the low half with 0xffffffffL stops a negative int's sign extension from
        // overwriting the high half.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Reads a 6-bit byte count (0 to 63), rejects values outside 2 to 42 with a ParseException,
     * then skips that many bytes. For example, 5 skips 40 bits.
     */
    public static void skipLanguageTag(BitReader reader) throws ParseException {
        int languageTagBytesNumber = reader.readBits(6);
        if (languageTagBytesNumber < 2 || languageTagBytesNumber > 42) {
            throw ParseException.createForMalformedHeader(
                    String.format(
                            "Invalid language tag bytes number: %d. Must be between 2 and 42.", languageTagBytesNumber
                    )
            );
        }
        reader.skipBits(languageTagBytesNumber * 8);
    }

    /**
     * Builds ExtractedText that always covers the whole text: startOffset is 0, and
     * partialStartOffset is -1, which ExtractedText treats as a full replacement rather than a
     * partial change. Selection start and end are unpacked from the packed long range.
     */
    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText extracted = new ExtractedText();
        String content = value.text.text;
        extracted.text = content;
        extracted.startOffset = 0;
        extracted.partialEndOffset = content.length();
        extracted.partialStartOffset = -1;
        long selection = value.selection;
        extracted.selectionStart = TextRanges.start(selection);
        extracted.selectionEnd = TextRanges.end(selection);
        // Sets flags to 1, ExtractedText's single-line flag, only when the text contains no
        // newline character.
        extracted.flags = !StringUtils.containsChar(value.text.text, '\n') ? 1 : 0;
        return extracted;
    }

    /**
     * Formats the int as unsigned hex without leading zeros, taking digits from HEX_DIGITS.
     */
    public static final String toHexString(int value) {
        // Zero is handled up front; otherwise stripping every leading zero would leave an empty
        // string.
        if (value == 0) {
            return "0";
        }
        char[] digits = CollectionFactory.HEX_DIGITS;

        char[] hexString = new char[8];
        // Each nibble is masked with 0xf after an arithmetic shift, so negative values give all
        // eight digits; -1 yields eight copies of the table's digit for 15.
        hexString[0] = digits[(value >> 28) & 0xf];
        hexString[1] = digits[(value >> 24) & 0xf];
        hexString[2] = digits[(value >> 20) & 0xf];
        hexString[3] = digits[(value >> 16) & 0xf];
        hexString[4] = digits[(value >> 12) & 0xf];
        hexString[5] = digits[(value >> 8) & 0xf];
        hexString[6] = digits[(value >> 4) & 0xf];
        hexString[7] = digits[value & 0xf];

        int startIndex = 0;
        // Skips leading zero digits. For 255 the digits are 0,0,0,0,0,0,f,f, so startIndex becomes
        // 6 and two characters remain.
        while (startIndex < 8 && hexString[startIndex] == '0') {
            startIndex++;
        }
        if (startIndex >= 0) {
            if (startIndex <= 8) {
                return new String(hexString, startIndex, 8 - startIndex);
            }
            Errors.illegalArgument(Texts.join("startIndex: ", startIndex, " > endIndex: 8"));
            return null;
        }
        Errors.indexOutOfBounds(Texts.join("startIndex: ", startIndex, ", endIndex: 8, size: 8"));
        return null;
    }

    /**
     * Creates a future that holds the input and the function, and registers that future as a
     * listener on input. Both input and executor must be non-null.
     */
    public static TransformFuture transform(ListenableValue input, ValueCallback function, Executor executor) {
        TransformFuture future = new TransformFuture();
        Objects.requireNonNull(input);
        future.input = input;
        future.function = function;
        Objects.requireNonNull(executor);
        // SameThreadExecutor.INSTANCE is passed through unchanged; any other executor is wrapped
        // in RejectionPropagatingExecutor, which also receives the future.
        input.addListener(future, executor != SameThreadExecutor.INSTANCE ? new RejectionPropagatingExecutor(executor, future, 0) : executor);
        return future;
    }

    /**
     * Runs block in a temporarily updated coroutine context. The previous value saved by
     * updateContext is restored in finally, so it comes back even when the block throws.
     */
    public static final Object withContextSuspend(CoroutineContext context, Object receiver, Object countOrElement,
            BiCallback block, Continuation continuation) {
        Object oldValue = CookieParser.updateContext(context, countOrElement);
        Object result;
        try {
            CoroutineWrapper coroutineWrapper = new CoroutineWrapper(continuation, context);
            // A block that is not a plain function is started undispatched through
            // startUndispatched. A plain function is checked as two-argument and invoked directly
            // with the receiver and a wrapped continuation.
            if (!LambdaChecks.isPlainFunction(block)) {
                result = NodeTraversal.startUndispatched(block, receiver, coroutineWrapper);
            } else {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutineWrapper);
            }
        } finally {
            CookieParser.restoreContext(context, oldValue);
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Objects.requireNonNull(continuation);
        }
        return result;
    }

    /**
     * Composable that shows content in a dialog window held by a ComposeViewHolder. The holder is
     * created once and then kept in sync through a side effect. The final argument carries the
     * caller's change bits, and missing bits are filled in per parameter.
     */
    public static final void dialog(Action onDismiss, ToggleConfig properties, ComposableLambda2 content,
            Composer composer, int changed) {
        composer.startRestartGroup(826668973);
        int dirty;
        // For each parameter the caller left undetermined, the composer is asked whether it
        // changed: 4, 32 or 256 mean changed, and 2, 16 or 128 mean unchanged, in that parameter's
        // bit group.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(properties) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty;
        // The body runs only if something changed or skipping is not allowed; otherwise
        // skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            DensityInfo density = (DensityInfo) composer.consume(Locals.LOCAL_DENSITY);
            LayoutDirection direction = (LayoutDirection) composer.consume(Locals.LOCAL_DIRECTION);
            ParentContext parent = CookieParser.rememberParent(composer);
            // rememberUpdated keeps the newest content lambda in a state that the dialog reads, so
            // changing content does not rebuild the holder.
            MutableValue currentContent = StateHelpers.rememberUpdated(content, composer);
            Object[] noKeys = new Object[0];
            Object factory = composer.rememberedValue();
            SlotMarker empty = Remembered.EMPTY;
            if (factory == empty) {
                factory = new DefaultFactory(5);
                composer.updateRememberedValue(factory);
            }
            Action idFactory = (Action) factory;
            // The dialog id is created by the remembered factory and saved with Savers.AUTO, so it
            // survives recreation of the hosting component.
            UUID dialogId = (UUID) StateHelpers.rememberSaveableState(Arrays.copyOf(noKeys, 0), Savers.AUTO, idFactory, composer, 3456);
            int propertyFlags = properties.flags;
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            boolean holderChanged = composer.changedInt(propertyFlags) | viewChanged | composer.changed(null);
            Object holder = composer.rememberedValue();
            // A new holder, with its DialogLayout attached to the parent composition and wrapped
            // content, is built only when the view, density or properties flags change. The
            // remembered disposer below then disposes the old holder.
            if (holderChanged || holder == empty) {
                ComposeViewHolder created = new ComposeViewHolder(onDismiss, properties, view, direction, density, dialogId);
                ContentWrapper wrapper = new ContentWrapper(currentContent, 0);
                ComposableLambda2 wrapped = new ComposableLambda2(-1338939603, true, wrapper);
                DialogLayout layout = created.dialogLayout;
                layout.setParentCompositionContext(parent);
                layout.content.setValue(wrapped);
                layout.contentSet = true;
                layout.attach();
                composer.updateRememberedValue(created);
                holder = created;
            }
            ComposeViewHolder dialogHolder = (ComposeViewHolder) holder;
            boolean instanceChanged = composer.changedInstance(dialogHolder);
            Object disposer = composer.rememberedValue();
            if (instanceChanged || disposer == empty) {
                disposer = new DisposeAction(dialogHolder, 0);
                composer.updateRememberedValue(disposer);
            }
            Effects.disposableEffect(dialogHolder, (ComposableFunction) disposer, composer);
            // Per-composition settings (onDismiss, properties and layout direction) are pushed to
            // the holder by a side effect instead of rebuilding it; the update action is recreated
            // only when one of them changes.
            boolean updateChanged = composer.changedInstance(dialogHolder) | (flags & 0xe) == 4 | (flags & 0x70) == 32
                    | composer.changedInt(direction.ordinal());
            Object updater = composer.rememberedValue();
            if (updateChanged || updater == empty) {
                UpdateAction update = new UpdateAction(dialogHolder, onDismiss, properties, direction, 0);
                composer.updateRememberedValue(update);
                updater = update;
            }
            Effects.sideEffect((Action) updater, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // When recomposition is requested, RestartDialog calls this function again with the same
        // arguments and change bits.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartDialog(onDismiss, properties, content, changed, 0);
        }
    }

    /**
     * Composable that emits one layout node with the default measure policy, the current
     * composition locals, a key hash and the materialized modifier, then composes content inside
     * that node.
     */
    public static final void layout(GeneratedClass modifier, BiCallback content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object policy = composer.rememberedValue();
            if (policy == Remembered.EMPTY) {
                policy = MeasureRules.DEFAULT;
                composer.updateRememberedValue(policy);
            }
            MeasureRule measureRule = (MeasureRule) policy;
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XOR of its halves. For example,
            // 0x0000000100000002 becomes 3.
            int hash = (int) (keyHash >>> 32 ^ keyHash);
            PersistentMap locals = composer.currentLocalMap();
            GeneratedClass materialized = Modifiers.materialize(composer, modifier);
            // After the shifts and masks, contentFlags >> 6 & 0xe equals dirty >> 3 & 0xe, so
            // content receives the content parameter's change bits moved down to the low group. A
            // dirty value of 32 for content gives 4.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            // A new node is created while inserting; on recomposition the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(NodeType.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measureRule);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            content.invoke(composer, contentFlags >> 6 & 0xe);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLayout(modifier, content, changed, 1);
        }
    }

    /**
     * Composable that keeps a ConsumerState per key and token, links it to the nearest enclosing
     * ConsumerState from ConsumerLocals.LOCAL, and provides it to content as the new local value.
     */
    public static final void provideConsumer(Object key, int index, ConsumerToken token, ComposableLambda2 content,
            Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(token) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean stateChanged = composer.changed(key) | composer.changed(token);
            Object remembered = composer.rememberedValue();
            SlotMarker empty = Remembered.EMPTY;
            // A new state is created only when key or token changes; index is written on every
            // composition, so the latest index always wins.
            if (stateChanged || remembered == empty) {
                remembered = new ConsumerState(key, token);
                composer.updateRememberedValue(remembered);
            }
            ConsumerState state = (ConsumerState) remembered;
            state.index = index;
            StateCell parentCell = state.parentState;
            LocalKey local = ConsumerLocals.LOCAL;
            ConsumerState parent = (ConsumerState) composer.consume(local);
            ScopeToken scope = ContextTracker.current();
            ComposableFunction observer;
            if (scope != null) {
                observer = scope.readObserver();
            } else {
                observer = null;
            }
            // The parent update runs between ContextTracker.enter and exit, and exit runs in
            // finally so the previous scope is restored even if release or acquire throws.
            ScopeToken previous = ContextTracker.enter(scope);
            try {
                if (parent != (ConsumerState) parentCell.getValue()) {
                    parentCell.setValue(parent);
                    // The parent handle is exchanged only while the state is pinned: the old
                    // parent is released before the new one is acquired. When the count is zero,
                    // only the parent cell is updated.
                    if (state.pinCount > 0) {
                        ConsumerState handle = state.parentHandle;
                        if (handle != null) {
                            handle.release();
                        }
                        if (parent != null) {
                            parent.acquire();
                        } else {
                            parent = null;
                        }
                        state.parentHandle = parent;
                    }
                }
            } finally {
                ContextTracker.exit(scope, previous, observer);
            }
            boolean holderChanged = composer.changed(state);
            Object release = composer.rememberedValue();
            if (holderChanged || release == empty) {
                release = new ReleaseAction(28, state);
                composer.updateRememberedValue(release);
            }
            Effects.disposableEffect(state, (ComposableFunction) release, composer);
            // Providing state as the local makes it the parent seen by any nested provideConsumer
            // inside content.
            Effects.provideLocal(local.provides(state), content, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new RestartProvider(key, index, token, content, changed);
        }
    }

    /**
     * Compares length bytes starting at the two offsets. A length of 0 returns true; ranges past
     * either array's end throw ArrayIndexOutOfBoundsException from the array access.
     */
    public static boolean regionEquals(
            int offset,
            int otherOffset,
            int length,
            byte[] first,
            byte[] second
    ) {
        for (int k = 0; k < length; k++) {
            if (first[k + offset] != second[k + otherOffset]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Wraps the color in a solid brush and appends a StatusCircleNode that combines the width,
     * brush and shape.
     */
    public static GeneratedClass drawBackground(
            GeneratedClass modifier,
            float width,
            long color,
            Shape shape
    ) {
        ColorBrush brush = new ColorBrush(color);
        return modifier.then(
                new StatusCircleNode(
                        width,
                        brush,
                        shape
                )
        );
    }

    /**
     * Appends a NodeElement built from entry.
     */
    public static GeneratedClass withNodeElement(
            GeneratedClass modifier,
            SourceEntry entry
    ) {
        return modifier.then(
                new NodeElement(
                        entry
                )
        );
    }

    /**
     * Throws a ParseException built by createForIOException with the message when the condition is
     * false.
     */
    public static void requireCondition(String message, boolean condition) throws ParseException {
        if (!condition) {
            throw ParseException.createForIOException(message, null);
        }
    }

    /**
     * Checks the first numValues entries and reports only the first null through NullChecks.fail,
     * then stops. values must hold at least numValues entries.
     */
    public static void checkNonNullArgs(int numValues, Object[] values) {
        int position = 0;
        while (position < numValues) {
            if (values[position] == null) {
                NullChecks.fail(Objects2.concat(position, "at index "));
                return;
            }
            position++;
        }
    }

    public static void checkBounds(long size, long offset, long byteCount) {
        // ORing offset and byteCount catches either one being negative with a single test.
        // Comparing size - offset with byteCount avoids the overflow that offset + byteCount could
        // cause. For example, size 10, offset 8 and byteCount 3 give 2 < 3, which throws.
        if (((offset | byteCount) < 0) || (offset > size) || ((size - offset) < byteCount)) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Overflow is possible only when a and b share a sign and the sum's sign differs from them.
     * For example, MAX_VALUE + 1 wraps to MIN_VALUE: a ^ b is non-negative, and a ^ sum is
     * negative, so it throws.
     */
    public static long checkedAdd(long a, long b) {
        long sumValue = a + b;

        boolean differentSigns = ((a ^ b) < 0);
        boolean sameSignAsSum = ((a ^ sumValue) >= 0);
        boolean safe = differentSigns | sameSignAsSum;

        if (safe) {
            return sumValue;
        } else {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
    }

    /**
     * The same reference, including two nulls, compares equal; null sorts before any non-null
     * value.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        //noinspection unchecked
        return a.compareTo(b);
    }

    /**
     * Compares two version strings that match the compiled pattern and returns null when either
     * does not match. Blank inputs are replaced with "0.0.0" before matching. Groups 1 to 3 are
     * compared numerically and group 4 is compared as a suffix.
     */
    public static final Integer compareVersions(String version, String other) {
        Pattern pattern = Pattern.compile("");
        if (StringUtils.isBlank(version)) {
            version = "0.0.0";
        }
        Matcher matcher = pattern.matcher(version);
        RegexMatch match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new RegexMatch(matcher, version);
        }
        if (match != null) {
            if (StringUtils.isBlank(other)) {
                other = "0.0.0";
            }
            Matcher otherMatcher = pattern.matcher(other);
            RegexMatch otherMatch;
            if (!otherMatcher.matches()) {
                otherMatch = null;
            } else {
                otherMatch = new RegexMatch(otherMatcher, other);
            }
            if (otherMatch != null) {
                // Each of the first three groups is parsed as a BigInteger, with a blank group
                // read as 0, so long numbers cannot overflow. The first unequal pair decides the
                // result.
                for (int i = 1; i < 4; i++) {
                    CharSequence part = (CharSequence) ((GroupList) match.groupValues()).get(i);
                    boolean blank = StringUtils.isBlank(part);
                    CharSequence otherPart = "0";
                    if (blank) {
                        part = "0";
                    }
                    String partText = (String) part;
                    BigInteger number = new BigInteger(partText);
                    CharSequence otherGroup = (CharSequence) ((GroupList) otherMatch.groupValues()).get(i);
                    if (!StringUtils.isBlank(otherGroup)) {
                        otherPart = otherGroup;
                    }
                    String otherText = (String) otherPart;
                    int result = number.compareTo(new BigInteger(otherText));
                    if (result != 0) {
                        return result;
                    }
                }
                String suffix = (String) ((GroupList) match.groupValues()).get(4);
                String otherSuffix = (String) ((GroupList) otherMatch.groupValues()).get(4);
                boolean equal = Compare.equal(suffix, otherSuffix);
                int index = 0;
                if (equal) {
                    return 0;
                }
                // An empty suffix compares greater than any non-empty suffix, and equal suffixes
                // return 0.
                if (suffix.length() == 0) {
                    return 1;
                }
                if (otherSuffix.length() == 0) {
                    return -1;
                }
                List parts = StringUtils.split(suffix, new char[]{}, 6);
                List otherParts = StringUtils.split(otherSuffix, new char[]{}, 6);
                int min = Math.min(parts.size(), otherParts.size());
                // Suffix parts are compared pairwise. Two numeric parts compare by value, so "10"
                // is above "9", which plain string order would reverse. A numeric part ranks below
                // a non-numeric one, and two non-numeric parts compare as strings.
                for (; index < min; index++) {
                    String part = (String) parts.get(index);
                    String otherPart = (String) otherParts.get(index);
                    BigInteger number = Numbers.parseBigIntegerOrNull(part);
                    BigInteger otherNumber = Numbers.parseBigIntegerOrNull(otherPart);
                    int result;
                    if (number != null && otherNumber != null) {
                        result = number.compareTo(otherNumber);
                    } else if (number != null) {
                        result = -1;
                    } else if (otherNumber != null) {
                        result = 1;
                    } else {
                        result = part.compareTo(otherPart);
                    }
                    if (result != 0) {
                        return result;
                    }
                }
                // When all shared parts are equal, the suffix with more parts compares greater.
                return Compare.compareInts(parts.size(), otherParts.size());
            }
        }
        return null;
    }

    /**
     * Handling happens only below API 28; at 28 and above the method returns false at once.
     * Per-view dispatch state is kept as a view tag, and the last event is held through a weak
     * reference so the same event is not processed twice.
     */
    public static boolean handleKeyEvent(View view, KeyEvent keyEvent) {
        int compatState = KeyCompat.state;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList listenerViews = KeyDispatchTag.listenerViews;
            KeyDispatchTag dispatcher = (KeyDispatchTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference pressedRef = null;
            if (dispatcher == null) {
                dispatcher = new KeyDispatchTag();
                dispatcher.capturedViews = null;
                dispatcher.pendingViews = null;
                dispatcher.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, dispatcher);
            }

            Reference lastEvent = dispatcher.lastEvent;
            // Repeated delivery of the same KeyEvent instance is ignored here and ends in false.
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                dispatcher.lastEvent = new WeakReference<>(keyEvent);
                if (dispatcher.pendingViews == null) {
                    dispatcher.pendingViews = new SparseArray<>();
                }
                SparseArray pressedKeys = dispatcher.pendingViews;
                // Action 1 is KeyEvent.ACTION_UP; on a key-up the entry recorded for that key code
                // is read and removed, so each press is matched at most once.
                if (keyEvent.getAction() == 1) {
                    int index = pressedKeys.indexOfKey(keyEvent.getKeyCode());
                    if (index >= 0) {
                        pressedRef = (WeakReference) pressedKeys.valueAt(index);
                        pressedKeys.removeAt(index);
                    }
                }
                if (pressedRef == null) {
                    pressedRef = (WeakReference) pressedKeys.get(keyEvent.getKeyCode());
                }
                if (pressedRef != null) {
                    View target = (View) pressedRef.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                Objects.requireNonNull(listeners.get(last));
                                Stubs.missingImplementation();
                                return false;
                            }
                        }
                    }
                    // true is returned when an entry for the key exists but its view is gone,
                    // detached, or has no listeners.
                    return true;
                }
            }
        }
        return false;
    }

    public static long divideRounded(
            long dividend,
            long divisor,
            RoundingMode mode
    ) {
        Objects.requireNonNull(mode);

        // Java's / truncates toward zero, so div is already the DOWN result, and a nonzero
        // remainder needs only an adjustment of one. A zero divisor throws ArithmeticException
        // here.
        long div = dividend / divisor;
        long rem = dividend - divisor * div; // equal to dividend % divisor
        if (rem == 0L) {
            return div;
        }

        // signum is 1 if (a<0) == (b<0), and -1 otherwise
        int signum = 1 | (int) ((dividend ^ divisor) >> (Long.SIZE - 1));

        // Worked example for -7 / 2: div is -3, rem is -1 and signum is -1. FLOOR and UP give -4,
        // while CEILING and DOWN give -3.
        switch (mode) {

            case DOWN:
                return div;

            case UP:
                return div + signum;

            case FLOOR:
                return div + ((signum < 0) ? signum : 0);

            case CEILING:
                return div + ((signum > 0) ? signum : 0);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRem = Math.abs(rem);
                // cmpRem compares the remainder with the distance left to the next multiple:
                // negative means below half, zero means exactly half, and positive means above.
                // For -7 / 2, cmpRem is 1 - 1 = 0, so HALF_UP gives -4, HALF_DOWN gives -3, and
                // HALF_EVEN gives -4 because -3 is odd.
                long cmpRem = absRem - (Math.abs(divisor) - absRem);
                if (cmpRem == 0L) { // exactly on the half mark
                    return mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div & 1L) != 0L)
                            ? div + signum : div;
                } else if (cmpRem > 0L) {
                    return div + signum;
                }
                return div;

            case UNNECESSARY:
                AacUiUtil.checkRoundingNecessary(rem == 0L);
                return div;

            default:
                // never happens
                throw new AssertionError();
        }
    }

    // Returns the index of the first 00 00 01 start code in [from, to), or to if there is none.
    public static int findStartCode(ByteBuffer buffer, int from, int to) {
        // zeros counts consecutive zero bytes just before the current one; any nonzero byte resets
        // it.
        int zeros = 0;
        for (; from < to; from++) {
            int value = buffer.get(from) & 0xff;
            if (zeros >= 2 && value == 1) {
                // Points at the first of the two zeros before the 01. For bytes 5,00,00,01
                // starting at index 0 this returns 1. A run of three zeros before 01 returns the
                // index of the second zero.
                return from - 2;
            }
            if (value == 0) {
                zeros++;
            } else {
                zeros = 0;
            }
        }
        return to;
    }

    // Walks the segment chain until it reaches the segment with the given id, creating missing ones.
    public static final Object findSegment(SegmentList segmentList, long id, BiCallback createNext) {
        // Moves forward while the current segment's id is below the target or it is exhausted, so
        // an exhausted segment is passed over even when its id matches.
        while (segmentList.id < id || segmentList.isExhausted()) {
            AtomicReferenceFieldUpdater updater = SegmentRef.UPDATER;
            Object value = updater.get(segmentList);
            ClosedMarker closed = CLOSED_STATE;

            if (value == closed) {
                return closed;
            }

            SegmentList next = (SegmentList) (SegmentRef) value;

            // When the chain ends, a new segment with the next id is created and linked by
            // compare-and-set. If another thread links one first, the new segment is dropped and
            // the outer loop reads the winner on its next pass.
            if (next == null) {
                SegmentList created = (SegmentList) createNext.invoke(segmentList.id + 1L, segmentList);
                boolean linked = false;
                do {
                    if (updater.compareAndSet(segmentList, null, created)) {
                        // After linking, an exhausted current segment is marked empty.
                        if (segmentList.isExhausted()) {
                            segmentList.markEmpty();
                        }
                        linked = true;
                        break;
                    }
                } while (updater.get(segmentList) == null);
                if (!linked) {
                    continue;
                }
                next = created;
            }
            segmentList = next;
        }
        return segmentList;
    }

    /**
     * Appends a slot element that uses the shared StateSlot.DEFAULT.
     */
    public static GeneratedClass withDefaultSlot(GeneratedClass modifier) {
        StateSlot slot = StateSlot.DEFAULT;
        return modifier.then(new SlotElement(slot));
    }

    /**
     * Binary GCD that uses shifts and subtraction instead of division. Both arguments pass through
     * requireNonNegative first, and a zero argument returns the other one.
     */
    public static long gcd(long a, long b) {
        AacUiUtil.requireNonNegative(a, "");
        AacUiUtil.requireNonNegative(b, "");

        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }

        // The common power of two is put back at the end from the smaller trailing-zero count. For
        // example, gcd(12, 18): 12 becomes 3 with two twos removed and 18 becomes 9 with one. The
        // loop gives 3, and 3 << 1 returns 6.
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos; // divide out all 2s
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos; // divide out all 2s

        while (a != b) { // both a, b are odd
            long delta = a - b;

            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)

            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)

            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out all 2s
        }
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * Fills dst with a seven-byte header: two fixed bytes, then 0xFF 0xFF, which is the escape
     * value parseAudioFormat answers by reading a 24-bit size, then dataSize as 24-bit big-endian.
     */
    public static void writeFixedHeader(int dataSize, ByteChunk dst) {
        dst.reset(7);

        dst.data[0] = -84;
        dst.data[1] = 64;

        dst.data[2] = -1;
        dst.data[3] = -1;

        // Only the low 24 bits of dataSize are written. For example, 70000 becomes the bytes 0x01,
        // 0x11, 0x70.
        dst.data[4] = (byte) ((dataSize >> 16) & 255);
        dst.data[5] = (byte) ((dataSize >> 8) & 255);
        dst.data[6] = (byte) (dataSize & 255);
    }

    // Measures text bounds, applying metric-affecting spans run by run.
    public static final Rect getTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Starting the search at start - 1 reports end only when no metric-affecting span
            // starts or ends inside the range; in that case a single plain measurement is enough.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextSpanTransition;
                // Measures each run between span transitions with a fresh copy of paint and adds
                // the run widths, while top and bottom become the extremes over all runs. left
                // stays 0.
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // runPaint is reset from paint on every run, so a span's effect never carries
                    // into the next run.
                    runPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans are skipped and do not change the measuring paint.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    // The CharSequence overload of getTextBounds exists only from API 29; older
                    // levels measure a String copy.
                    if (Build.VERSION.SDK_INT >= 29) {
                        runPaint.getTextBounds(text, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(text.toString(), start, nextSpanTransition, runBounds);
                    }
                    int right = bounds.right;
                    bounds.right = runBounds.width() + right;
                    bounds.top = Math.min(bounds.top, runBounds.top);
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
                }
                return bounds;
            }
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds);
            return bounds;
        }
        paint.getTextBounds(text.toString(), start, end, bounds);
        return bounds;
    }

    /**
     * Returns the result of a future that must already be done; otherwise it reports an illegal
     * state through Errors.illegalState. Interrupts during get() are swallowed and the get is
     * retried, and the interrupt flag is set again before returning or rethrowing.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        boolean interrupted = false;
        if (done) {
            while (true) {
                Object value;
                try {
                    value = future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            }
        }
        Errors.illegalState(ContextTracker.lenientFormat("Future was expected to be done: %s", future));
        return null;
    }

    /**
     * API 28 and above use the context's main executor; older levels post to a Handler bound to
     * the main looper.
     */
    public static Executor getMainExecutor(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ExecutorCompat.mainExecutor(context);
        }
        Handler handler = new Handler(context.getMainLooper());
        return new HandlerExecutor(0, handler);
    }

    /**
     * Maps a code to a fixed bitrate; any code not listed, including 13 and 19, returns
     * -2147483647. The inner switch is reached only for codes outside 5 to 12. Codes 6 and 18 both
     * give 768000, and 8 and 30 both give 2250000.
     */
    public static int getBitrateForCode(int code) {
        int bitrate = -2147483647;
        switch (code) {
            case 5:
                bitrate = 80000;
                break;
            case 6:
                bitrate = 768000;
                break;
            case 7:
                bitrate = 192000;
                break;
            case 8:
                bitrate = 2250000;
                break;
            case 9:
                bitrate = 40000;
                break;
            case 10:
                bitrate = 100000;
                break;
            case 11:
                bitrate = 16000;
                break;
            case 12:
                bitrate = 7000;
                break;
            default:
                switch (code) {
                    case 14:
                        bitrate = 3062500;
                        break;
                    case 15:
                        bitrate = 8000;
                        break;
                    case 16:
                        bitrate = 256000;
                        break;
                    case 17:
                        bitrate = 336000;
                        break;
                    case 18:
                        bitrate = 768000;
                        break;
                    case 20:
                        bitrate = 63750;
                        break;
                    case 30:
                        bitrate = 2250000;
                        break;
                    default:
                        break;
                }
        }

        return bitrate;
    }

    /**
     * Returns a new pending result that is already completed with the given exception.
     */
    public static ListenableFuture immediateFailed(RuntimeException exception) {
        PendingResult result = new PendingResult();
        result.setException(exception);
        return result;
    }

    /**
     * A null value maps to the shared ImmediateResult.NULL instance; any other value gets a new
     * wrapper.
     */
    public static ImmediateResult immediate(Object value) {
        if (value == null) {
            return ImmediateResult.NULL;
        }
        return new ImmediateResult(value);
    }

    /**
     * Appends a LayoutPolicyNode built from the two argument sets, the axis and the enabled flag.
     */
    public static final GeneratedClass withLayoutPolicy(
            GeneratedClass modifier,
            LayoutPolicyArgs policyArgs,
            NodeElementArgs elementArgs,
            Axis axis,
            boolean enabled
    ) {
        return modifier.then(
                new LayoutPolicyNode(policyArgs, elementArgs, axis, enabled)
        );
    }
}
