/*
 * Gathers unrelated helpers and interface callbacks in one class whose instances differ only by
 * the kind code given to the constructor. The methods resolveTypeface, getLimit, shouldApply,
 * onComplete and onEvent switch on that code, and the rest behave the same for every instance. The
 * static helpers stand alone and share no state, except removeEntry, which updates the shared
 * StateHolder2.holder. They build typefaces from a family, weight and style, normalise music
 * source strings first by alias and then by URL host, search a newline-separated suffix table,
 * escape XML, and encode protocol names. The callbacks answer media session requests, codec
 * queries, profile-installer results and DNS lookups, and most of them return fixed results.
 */
package unnamed;

import okio.Buffer;
import okio.Path;

import okhttp3.Protocol;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Result.Failure;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.EOFException;
import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public class MediaUtils implements LongSampleCursor, ProfileInstallerHook, SessionCallback2, TimeSource, Cursor2, CodecList, DnsResolver, SessionCallback {

    /**
     * Picks the branch taken by the switching methods. 11 raises getLimit to 16 and makes
     * shouldApply always true. 18 sends resolveTypeface to the weight-and-italic fallback. 23
     * silences onComplete and onEvent. Any other value takes the default branches.
     */
    public final int kind;

    public MediaUtils(int i) {
        this.kind = i;
    }

    public static Typeface createTypeface(String str, TextWeight colorRef, int i) {
        // Only the all-default request short-circuits to Typeface.DEFAULT: style code 0, a
        // colorRef equal to NORMAL, and no family. Any other combination computes a platform style
        // from colorRef and i.
        if (i != 0 || !Objects2.areEqual(colorRef, TextWeight.NORMAL) || (str != null && str.length() != 0)) {
            int style = Objects2.toStyle(colorRef, i);
            // A null or empty family gives the default family in that style, so
            // createTypeface(null, c, i) serves as the baseline that resolveTypeface compares
            // against.
            return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(style) : Typeface.create(str, style);
        }
        Typeface DEFAULT = Typeface.DEFAULT;
        return DEFAULT;
    }

    public static EntryRecord findEntryByName(String str) {
        Object obj;
        EntryList entryList = EntryRecord.entries;
        // Dereferences the list so that a null list fails here with NullPointerException before
        // any iteration.
        entryList.getClass();
        IndexedIterator it = new IndexedIterator(entryList);
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // Calls equals on the entry's name, so a null str never matches. The first match
                // wins, and any later entries with the same name are never returned.
                if (((EntryRecord) obj).name.equals(str)) {
                    break;
                }
            } else {
                // Running out of entries gives null rather than an exception.
                obj = null;
                break;
            }
        }
        return (EntryRecord) obj;
    }

    public static Path pathFromString(String str) {
        // A null string fails here with NullPointerException. Otherwise the text becomes a path,
        // not normalized.
        str.getClass();
        return Path.get(str, false);
    }

    public static Path pathFromFile(File file) {
        String str = Path.DIRECTORY_SEPARATOR;
        // Uses the File's string form, so a relative file stays relative and is not made absolute
        // first.
        String fileName = file.toString();
        fileName.getClass();
        return pathFromString(fileName);
    }


    private final void placeholderNoArg() {
    }

    private final void placeholderWithArgs(int i, Object obj) {
    }

    /**
     * 在以换行分隔、已排序的后缀表中二分查找与 labels（从 labelIndex 起，以点连接）完全相同的条目。
     */
    public static final String searchSuffixTable(byte[] suffixes, byte[][] labels, int labelIndex) {
        byte[] wildcard = ByteTables.WILDCARD_LABEL;
        int high = suffixes.length;
        int low = 0;
        // The binary search runs over byte offsets, not entry indices. low and high bracket a byte
        // range, and each probe snaps back to the start of the entry that contains mid.
        while (low < high) {
            int mid = (low + high) / 2;
            // Walks back to the preceding newline (byte 10). If mid reaches -1, the probe is the
            // first entry, which starts at offset 0.
            while (mid > -1 && suffixes[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward to the newline that ends the entry, so every entry, the last one
            // included, must be followed by byte 10.
            while (true) {
                end = start + offset;
                if (suffixes[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int dotPending = 0;
            int byteIndex = 0;
            int compared = 0;
            int diff;
            // Compares the labels joined by dots with the entry, byte by byte as unsigned values.
            // It emits byte 46 between labels instead of building a joined copy.
            while (true) {
                int labelByte;
                if (dotPending != 0) {
                    labelByte = 46;
                    dotPending = 0;
                } else {
                    byte labelValue = labels[currentLabel][byteIndex];
                    byte[] labelTable = ByteTables.table;
                    labelByte = labelValue & 0xff;
                }
                byte entryValue = suffixes[start + compared];
                byte[] entryTable = ByteTables.table;
                diff = labelByte - (entryValue & 0xff);
                if (diff != 0) {
                    break;
                }
                compared++;
                byteIndex++;
                // The loop stops when the entry runs out, when a byte differs, or when the last
                // label runs out. The length comparison after the loop decides which side is
                // longer.
                if (compared == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != byteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 because the increment that follows the dot comparison brings it back
                // to 0, the first byte of the next label.
                byteIndex = -1;
                dotPending = 1;
            }
            // A negative diff means the labels sort before this entry, so the search keeps the
            // lower half through high = mid. A positive diff moves low past the entry's newline.
            if (diff >= 0) {
                if (diff > 0) {
                    low = end + 1;
                    continue;
                }
                // All compared bytes were equal, so whichever side has bytes left sorts later. For
                // example, labels {b, c} against entry "b.c" compare b, '.', c, and both
                // remainders are 0, so "b.c" is returned. Against entry "b", the entry ends first
                // with labelRemaining 1, so low moves past it.
                int entryRemaining = entryLength - compared;
                int labelRemaining = labels[currentLabel].length - byteIndex;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelRemaining += labels[currentLabel].length;
                }
                if (labelRemaining >= entryRemaining) {
                    if (labelRemaining <= entryRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        charset.getClass();
                        // Decodes only the matched entry's bytes as UTF-8. A null return from the
                        // method means no entry matched exactly.
                        return new String(suffixes, start, entryLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }


    /**
     * Removes a key from a linked chain kept in the map held by StateHolder2.holder. Each key maps
     * to a ValuePair of its previous and next keys, with MediaHelper.MODE_SINGLE marking a missing
     * neighbour. The state also keeps the two end keys in leftSlot and rightSlot.
     */
    public static final void removeEntry(MediaUtils mediaUtils) {
        MutableStateFlow atomicRef = StateHolder2.holder;
        MutableStateFlow currentRef;
        HolderState holderState;
        HolderState updatedState;
        // Each pass rereads the holder and rebuilds the new state from it. If compareAndSet loses
        // to a concurrent change, the attempt is discarded and the loop runs again on fresh state.
        do {
            currentRef = StateHolder2.holder;
            holderState = (HolderState) currentRef.getValue();
            PersistentMap2 persistentMap = holderState.map;
            ValuePair valuePair = (ValuePair) persistentMap.get(mediaUtils);
            // An absent key leaves the state as it was, and the identity check below then returns
            // without writing.
            if (valuePair == null) {
                updatedState = holderState;
            } else {
                Object first = valuePair.first;
                Object second = valuePair.second;
                TrieNode trieNode = persistentMap.root;
                int hash = mediaUtils != null ? mediaUtils.hashCode() : 0;
                TrieNode updatedNode = trieNode.removeKey(hash, mediaUtils, 0);
                // If removeKey returns the same root, nothing was removed and the size stays. A
                // null root means the last key is gone, and the shared EMPTY map takes its place.
                if (trieNode != updatedNode) {
                    persistentMap = updatedNode == null ? PersistentMap2.EMPTY : new PersistentMap2(updatedNode, persistentMap.size - 1);
                }
                MediaHelper mediaHelper = MediaHelper.MODE_SINGLE;
                // The previous neighbour's next link now points to the removed key's next.
                // getClass makes a neighbour that is missing from the map fail with
                // NullPointerException.
                if (first != mediaHelper) {
                    ValuePair firstPair = (ValuePair) persistentMap.get(first);
                    firstPair.getClass();
                    persistentMap = persistentMap.put(first, new ValuePair(firstPair.first, second));
                }
                // Likewise, the next neighbour's previous link now points back to the removed
                // key's previous.
                if (second != mediaHelper) {
                    ValuePair secondPair = (ValuePair) persistentMap.get(second);
                    secondPair.getClass();
                    persistentMap = persistentMap.put(second, new ValuePair(first, secondPair.second));
                }
                // An end slot changes only when the removed key sat at that end. For example,
                // removing A from A, B, C makes B the left slot and gives B the pair (MODE_SINGLE,
                // C), while the right slot stays C.
                updatedState = new HolderState(first != mediaHelper ? holderState.leftSlot : second, second != mediaHelper ? holderState.rightSlot : first, persistentMap);
            }
            // Only the no-op path reuses holderState itself, so this identity test skips the
            // compare-and-set when nothing changed.
            if (holderState == updatedState) {
                return;
            }
        } while (!currentRef.compareAndSet(holderState, updatedState));
    }

    public static Typeface createTypefaceFallback(String str, TextWeight colorRef, int i) {
        // Only when the style code is 0 and there is no family do NORMAL and BOLD map to the
        // prebuilt DEFAULT and DEFAULT_BOLD. Everything else is built from a base typeface, using
        // colorRef.weight as the numeric weight and italic only when i is 1.
        if (i == 0 && Objects2.areEqual(colorRef, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            Typeface DEFAULT = Typeface.DEFAULT;
            return DEFAULT;
        } else if (i == 0 && Objects2.areEqual(colorRef, TextWeight.BOLD) && (str == null || str.length() == 0)) {
            Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
            return DEFAULT_BOLD;
        } else {
            if (str == null) {
                return Typeface.create(Typeface.DEFAULT, colorRef.weight, i == 1);
            }
            // A named family is created in style 0 first and then given the weight, so the weight
            // comes from colorRef and not from a bold style flag.
            return Typeface.create(Typeface.create(str, 0), colorRef.weight, i == 1);
        }
    }

    @Override
    public ChunkSource track(int i, int i2) {
        // Returns a new ChunkSourceImpl on every call and ignores both arguments.
        return new ChunkSourceImpl();
    }

    @Override
    public ListenableFuture onPlayerCommand(ClientRequest clientInfo, Command command) {
        // The result depends only on the command; the client is ignored.
        return LayoutUtils.createBoxMeasurePolicy(command);
    }

    @Override
    public ListenableFuture validateMediaItems(ClientRequest clientInfo, Command command, List mediaItems) {
        // All or nothing: one item with a null source fails the whole request with
        // UnsupportedOperationException. Otherwise, an empty list included, the items come back as
        // an already completed result.
        Iterator it = mediaItems.iterator();
        while (it.hasNext()) {
            if (((ItemInfo) it.next()).source == null) {
                return Futures.immediateFailedFuture(new UnsupportedOperationException());
            }
        }
        return Futures.immediateFuture(mediaItems);
    }

    @Override
    public void seekMap(ExtractorSeekMap event) {
    }

    public Typeface resolveTypeface(BaseFontFamily fontSpec, TextWeight colorRef, int i) {
        switch (this.kind) {
            case 18:
                // With kind 18, resolution goes straight to the numeric-weight fallback and never
                // tries a suffixed family name.
                return createTypefaceFallback(fontSpec.family, colorRef, i);
            default:
                String str = fontSpec.family;
                // Integer division turns the weight into a class. 0–1 appends "-thin", 2–3
                // "-light", 5 "-medium" and 8–10 "-black". For example, 300 gives 3 and "-light",
                // and 900 gives "-black".
                int weightClass = colorRef.weight / 100;
                if (weightClass < 0 || weightClass >= 2) {
                    if (2 <= weightClass && weightClass < 4) {
                        str = str.concat("-light");
                    } else if (weightClass != 4) {
                        if (weightClass == 5) {
                            str = str.concat("-medium");
                        } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                            str = str.concat("-black");
                        }
                    }
                } else {
                    str = str.concat("-thin");
                }
                Typeface typeface = null;
                if (str.length() != 0) {
                    Typeface candidate = createTypeface(str, colorRef, i);
                    // The suffixed candidate is kept only if it differs from both default
                    // baselines for that style. A match with either baseline is treated as an
                    // unknown family name.
                    if (!Objects2.areEqual(candidate, Typeface.create(Typeface.DEFAULT, Objects2.toStyle(colorRef, i)))
                            && !Objects2.areEqual(candidate, createTypeface(null, colorRef, i))) {
                        typeface = candidate;
                    }
                }
                // If the candidate was rejected or the name was empty, the typeface is built from
                // the plain family with the same style.
                return typeface == null ? createTypeface(fontSpec.family, colorRef, i) : typeface;
        }
    }

    public int getLimit() {
        // Kind 11 allows 16; every other kind allows 8.
        switch (this.kind) {
            case 11:
                return 16;
            default:
                return 8;
        }
    }

    public void getScreenBounds(View view, Rect rect) {
        // Uses the full display size from the view's resources with origin 0,0, whatever the
        // view's position on screen.
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public void onSurfaceSized(Surface2 surface, int vWidth, int vHeight) {
    }

    public boolean shouldApply(ModifierNode rotaryScrollableNode) {
        // Kind 11 always applies. Other kinds apply only when the node's layout state reports
        // right-to-left, and a false result from Objects2.isTrue counts as not applying.
        switch (this.kind) {
            case 11:
                return true;
            default:
                return Objects2.isTrue(Compression.isRtlLayout(CoroutineLauncher.nodeState(rotaryScrollableNode), false));
        }
    }

    @Override
    public long position() {
        // This cursor holds no element. next() always returns false, so a caller that advances
        // first never reaches position() or length().
        throw new NoSuchElementException();
    }

    @Override
    public void onComplete() {
        // Kind 23 drops the completion notice; other kinds log it at debug level.
        switch (this.kind) {
            case 23:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public long length() {
        throw new NoSuchElementException();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        // Delegates to the static MediaCodecList lookup, so i must lie below getCodecCount().
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public boolean isFormatSupported(String str, MediaCodecInfo.CodecCapabilities capabilities) {
        // Always false, so no format is ever reported as supported through this path.
        return false;
    }

    @Override
    public CommandSets getConnectionResult(ClientRequest clientInfo, Command command) {
        // Builds the result once per client and caches it in clientInfo.cache, so later calls for
        // that client return the same object. The bundle sets CALLBACK_NOT_IMPLEMENTED, both
        // command sets are the shared empty ones, and the first argument is true.
        if (clientInfo.cache == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("androidx.media3.session.CALLBACK_NOT_IMPLEMENTED", true);
            SessionCommands emptySessionCommands = SessionCommands.EMPTY;
            CommandSet emptyCommandSet = CommandSet.EMPTY;
            SessionCommands sessionCommands = SessionCommands.EMPTY;
            sessionCommands.getClass();
            CommandSet commandSet = CommandSet.EMPTY;
            commandSet.getClass();
            clientInfo.cache = new CommandSets(true, sessionCommands, commandSet, null, null, bundle);
        }
        return clientInfo.cache;
    }

    @Override
    public void endTracks() {
    }

    @Override
    public int getCodecCount() {
        // Reads the live count from the static MediaCodecList, which bounds the index passed to
        // getCodecInfoAt.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void onEvent(int i, Object obj) {
        switch (this.kind) {
            case 23:
                return;
            default:
                // Codes 1 to 8, 10 and 11 map to result names, for example 1 gives
                // "RESULT_INSTALL_SUCCESS". Code 9 and any other code give an empty message.
                String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 10 ? i != 11 ? "" : "RESULT_DELETE_SKIP_FILE_SUCCESS" : "RESULT_INSTALL_SKIP_FILE_SUCCESS" : "RESULT_PARSE_EXCEPTION" : "RESULT_IO_EXCEPTION" : "RESULT_BASELINE_PROFILE_NOT_FOUND" : "RESULT_DESIRED_FORMAT_UNSUPPORTED" : "RESULT_NOT_WRITABLE" : "RESULT_UNSUPPORTED_ART_VERSION" : "RESULT_ALREADY_INSTALLED" : "RESULT_INSTALL_SUCCESS";
                // Codes 6, 7 and 8 log at error level with obj cast to Throwable, so for those
                // codes obj must be a Throwable or null. All other codes log at debug level.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) obj);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    @Override
    public List lookupHost(String str) {
        return SystemDnsResolver.INSTANCE.lookupHost(str);
    }

    @Override
    public ListenableFuture onResumeRequested(ClientRequest clientInfo, Command command) {
        // Always fails with UnsupportedOperationException, whatever the client or command.
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    @Override
    public boolean supportsSecurePlayback(String str, String str2, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the exact pair of feature "secure-playback" and MIME type "video/avc". The
        // capabilities are ignored.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public int toTransformed(int i) {
        return i;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int mapIndex(int i) {
        return i;
    }

    @Override
    public void onDisconnected(ClientRequest clientInfo, Command command) {
    }

    @Override
    public ListenableFuture onCustomCommand(ClientRequest clientInfo, Command command, String customCommand, Object token) {
        // Returns the same -6 result as onSetVolume and onConnect and ignores its arguments.
        return LayoutUtils.createIntHolder(-6);
    }

    @Override
    public ListenableFuture onSetVolume(ClientRequest clientInfo, Command command, Object volume) {
        return LayoutUtils.createIntHolder(-6);
    }

    @Override
    public ListenableFuture onConnect(ClientRequest clientInfo, Command command, PlaybackEvent playbackEvent, Bundle bundle) {
        return LayoutUtils.createIntHolder(-6);
    }

    @Override
    public ListenableFuture onSetMediaItemsDelayed(ClientRequest clientInfo, Command command, List mediaItems, int startIndex, long startPositionMs) {
        // Validation runs first. FutureTransforms.transform then applies a RetryFunction carrying
        // startPositionMs and startIndex to the validation result.
        return FutureTransforms.transform(validateMediaItems(clientInfo, command, mediaItems), new RetryFunction(startPositionMs, startIndex));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(e)", which keeps
        // the compiler's flow analysis satisfied.
        throw (T) thrown;
    }
}
