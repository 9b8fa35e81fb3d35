/*
 * Turns an LRCLIB result row into timed lyric lines and returns a copy of the stored payload
 * carrying them. parseLyrics reads the row's "lyricsfile" text and parses it as YAML into lines
 * with optional per-word timing. It checks every part and either keeps the whole result or drops
 * it to null. It then logs the row id with the count of word-timed lines. equals, hashCode and
 * toString use both fields.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Pairs a lyrics payload with the LRCLIB result row it was matched to.
 */
public final class LrclibMatch {
    public final SourceScore payload;
    /**
     * The JSON row that supplies "lyricsfile" and "id".
     */
    public final JSONObject row;

    public LrclibMatch(SourceScore sourceScore, JSONObject jSONObject) {
        this.payload = sourceScore;
        this.row = jSONObject;
    }

    public final SourceScore parseLyrics() {
        JSONObject jSONObject = this.row;
        // Any non-string value, including a missing key, is treated as no lyrics and ends with
        // null lines.
        Object opt = jSONObject.opt("lyricsfile");
        String string;
        if (opt instanceof String) {
            string = (String) opt;
        } else {
            string = null;
        }
        List lines;
        // break parsed keeps the current lines, while break rejected or break malformed end with
        // lines set to null, so any invalid part discards the whole file.
        parsed: {
            rejected: {
                if (string != null) {
                    int length = string.length();
                    // Only texts of 1 to 524288 characters that start with "lines:" are parsed;
                    // anything else yields null lines.
                    if (1 <= length && length < 524289 && StringUtils.startsWith(string, "lines:", false)) {
                        LoaderOptions loaderOptions = new LoaderOptions();
                        // Uses SafeConstructor and limits aliases for collections to 0; a document
                        // that breaks the limit fails to load and is caught below.
                        loaderOptions.setMaxAliasesForCollections(0);
                        Map map;
                        try {
                            Object loaded = new Yaml(new SafeConstructor(loaderOptions)).load(string);
                            // A document whose root is a list or a scalar also gives a null map.
                            if (loaded instanceof Map) {
                                map = (Map) loaded;
                            } else {
                                map = null;
                            }
                        } catch (RuntimeException | LinkageError unused) {
                            map = null;
                        }
                        malformed: {
                            if (map != null) {
                                // The root map's "lines" entry must be a list; otherwise lines end
                                // up null.
                                Object linesValue = map.get("lines");
                                Iterable elements;
                                if (linesValue instanceof List) {
                                    elements = (List) linesValue;
                                } else {
                                    elements = null;
                                }
                                if (elements != null) {
                                    ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(elements, 10));
                                    for (Object element : elements) {
                                        Map lineMap;
                                        if (element instanceof Map) {
                                            lineMap = (Map) element;
                                        } else {
                                            lineMap = null;
                                        }
                                        // A single element that is not a map, or that has no
                                        // string "text", discards the whole file rather than just
                                        // that line.
                                        if (lineMap == null) {
                                            break malformed;
                                        }
                                        Object textValue = lineMap.get("text");
                                        String str;
                                        if (textValue instanceof String) {
                                            str = (String) textValue;
                                        } else {
                                            str = null;
                                        }
                                        if (str == null) {
                                            break malformed;
                                        }
                                        // A line without a readable "start_ms" also rejects the
                                        // whole file, through break rejected.
                                        Long lineStartValue = ComposableLambda.readLong("start_ms", lineMap);
                                        if (lineStartValue != null) {
                                            long lineStart = lineStartValue;
                                            Long lineEnd = ComposableLambda.readLong("end_ms", lineMap);
                                            // An end that is not strictly after the start is
                                            // dropped: start 1000 with end 900 or 1000 leaves
                                            // lineEnd null.
                                            if (lineEnd == null || lineEnd.longValue() <= lineStart) {
                                                lineEnd = null;
                                            }
                                            Object wordsValue = lineMap.get("words");
                                            Iterable wordElements;
                                            if (wordsValue instanceof List) {
                                                wordElements = (List) wordsValue;
                                            } else {
                                                wordElements = null;
                                            }
                                            ArrayList words;
                                            wordsKept: {
                                                wordsRejected: {
                                                    // Without a "words" list the line keeps null words.
                                                    if (wordElements != null) {
                                                        words = new ArrayList<>();
                                                        for (Object next : wordElements) {
                                                            Map wordMap;
                                                            if (next instanceof Map) {
                                                                wordMap = (Map) next;
                                                            } else {
                                                                wordMap = null;
                                                            }
                                                            LyricWord lyricWord;
                                                            // A word with no map, no "start_ms" or no string
                                                            // "text" is skipped silently, unlike a bad line.
                                                            if (wordMap != null) {
                                                                Long wordStartValue = ComposableLambda.readLong("start_ms", wordMap);
                                                                if (wordStartValue != null) {
                                                                    long wordStart = wordStartValue;
                                                                    Object wordTextValue = wordMap.get("text");
                                                                    String wordText;
                                                                    if (wordTextValue instanceof String) {
                                                                        wordText = (String) wordTextValue;
                                                                    } else {
                                                                        wordText = null;
                                                                    }
                                                                    if (wordText != null) {
                                                                        Long wordEnd = ComposableLambda.readLong("end_ms", wordMap);
                                                                        // Word ends follow the same rule as line ends: an
                                                                        // end is kept only when it is strictly after the
                                                                        // word's start.
                                                                        if (wordEnd == null || wordEnd.longValue() <= wordStart) {
                                                                            wordEnd = null;
                                                                        }
                                                                        // A valid word keeps its start, its checked end or
                                                                        // null, and its text.
                                                                        lyricWord = new LyricWord(wordStart, wordEnd, wordText);
                                                                    } else {
                                                                        lyricWord = null;
                                                                    }
                                                                } else {
                                                                    lyricWord = null;
                                                                }
                                                            } else {
                                                                lyricWord = null;
                                                            }
                                                            // Only accepted words are collected, so skipped
                                                            // entries count neither toward the two-word minimum
                                                            // nor toward the ordering checks.
                                                            if (lyricWord != null) {
                                                                words.add(lyricWord);
                                                            }
                                                        }
                                                        // Word timing is kept only if the words lie within the line,
                                                        // start in strictly ascending order and spell out the line text.
                                                        if (words.size() > 1 && ((LyricWord) CollectionUtils.first(words)).start >= lineStart
                                                                && (lineEnd == null || ((LyricWord) CollectionUtils.last(words)).start < lineEnd)) {
                                                            // At least two words are needed, so a one-word line
                                                            // loses its timing; the words are then paired with
                                                            // their successors, so [a, b, c] gives (a, b) and
                                                            // (b, c).
                                                            Iterator iterator = words.iterator();
                                                            Collection pairs;
                                                            if (!iterator.hasNext()) {
                                                                pairs = EmptyList.INSTANCE;
                                                            } else {
                                                                ArrayList pairList = new ArrayList<>();
                                                                Object previous = iterator.next();
                                                                while (iterator.hasNext()) {
                                                                    Object current = iterator.next();
                                                                    pairList.add(new InputMethodState(previous, current));
                                                                    previous = current;
                                                                }
                                                                pairs = pairList;
                                                            }
                                                            if (!pairs.isEmpty()) {
                                                                for (InputMethodState pair : (Collection<InputMethodState>) pairs) {
                                                                    LyricWord first = (LyricWord) pair.first;
                                                                    LyricWord second = (LyricWord) pair.second;
                                                                    // Equal or falling starts, such as 1000 followed by
                                                                    // 1000, reject the word timing and leave words null.
                                                                    if (first.start < second.start) {
                                                                        continue;
                                                                    }
                                                                    break wordsRejected;
                                                                }
                                                            }
                                                            // The words are joined into one string by
                                                            // CollectionUtils.joinToString, and after trimming
                                                            // it must equal the trimmed line text.
                                                            if (Objects2.areEqual(StringUtils.trim(CollectionUtils.joinToString(words, "", null, null,
                                                                    new DispatchingFunction(15), 30)).toString(), StringUtils.trim(str).toString())) {
                                                                break wordsKept;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached from every failed word check; the line
                                                // itself is still kept, only without word timing.
                                                words = null;
                                            }
                                            // The line is added whether or not its word timing
                                            // survived.
                                            arrayList.add(new LyricLine(lineStart, str, null, words, null, lineEnd, null, null, 212));
                                            continue;
                                        }
                                        break rejected;
                                    }
                                    // The sorted copy becomes the result, while the checks below
                                    // read the unsorted list, which holds the same lines.
                                    lines = CollectionUtils.sortedWith(new LineTimeComparator(13), arrayList);
                                    // A "lines" list with no entries gives null lines.
                                    if (arrayList.isEmpty()) {
                                        break rejected;
                                    }
                                    // The lyrics are used only when at least one line carries word timing.
                                    int size = arrayList.size();
                                    // The scan stops at the first line whose words are non-null.
                                    int index = 0;
                                    Object line;
                                    do {
                                        if (index >= size) {
                                            break rejected;
                                        }
                                        line = arrayList.get(index);
                                        index++;
                                    } while (((LyricLine) line).words == null);
                                    break parsed;
                                }
                            }
                        }
                        lines = null;
                        break parsed;
                    }
                }
            }
            lines = null;
        }
        // optLong yields 0 when "id" is missing or not a number, so the log line is still written.
        long jLongValue5 = jSONObject.optLong("id");
        int timedLines;
        // Counts the lines that kept word timing, for the log only; the count check guards against
        // int overflow.
        if (lines != null && !lines.isEmpty()) {
            Iterator iterator = lines.iterator();
            timedLines = 0;
            while (iterator.hasNext()) {
                if (((LyricLine) iterator.next()).words != null && ++timedLines < 0) {
                    CollectionFactory.throwCountOverflow();
                    throw null;
                }
            }
        } else {
            timedLines = 0;
        }
        // Logged at debug level under the "PrismLyrics" tag; timedLines is 0 when lines are null.
        Log.d("PrismLyrics", "LRCLIB id=" + jLongValue5 + " timedLines=" + timedLines);
        // Returns a copy of the payload with the lines attached, which are null when parsing
        // failed.
        return SourceScore.copy(this.payload, 0, lines, 95);
    }

    /** The matched result, with LRCLIB's word-timed lines when the row carries a valid lyrics file. */
    public final SourceScore getPayload() {
        return parseLyrics();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two matches are equal when both their payloads and their rows are equal; the same
        // instance is equal at once.
        if (this != obj) {
            if (obj instanceof LrclibMatch) {
                LrclibMatch lrclibMatch = (LrclibMatch) obj;
                if (this.payload.equals(lrclibMatch.payload) && this.row.equals(lrclibMatch.row)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 × payload hash + row hash, using the same two fields as
        // equals.
        return this.row.hashCode() + (this.payload.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LrclibMatch(payload=" + this.payload + ", row=" + this.row + ")";
    }
}
