/*
 * Turns lyric text into timed LyricLine lines that carry LyricWord timings. It reads three
 * inputs: LRC-style lines with bracketed line stamps and optional angle-bracket word stamps, lines
 * that open with a bracketed start,duration header followed by parenthesised syllable tags, and
 * TTML documents. parseTtml is the entry point: text that passes the j84.H check against "<" goes
 * through a pull-parser walk that builds paragraphs and annotations, and any other text is cut
 * into lines, each handed to parseLyricLines and then grouped by timestamp. mergeTranslations
 * parses two more TTML strings with parseTtml, collapses them through groupLinesByTime and
 * attaches the nearest translation and romanisation to each main line. Every member is static and
 * no mutable state is kept between calls.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

// 通用歌词解析器
public abstract class LyricParser {

    /**
     * Group 1 holds one to three minute digits, group 2 one or two second digits, and the optional
     * group 3 one to three fraction digits after either '.' or ':', so "[01:02.34]", "[1:2]" and
     * "[01:02:345]" all match; parseTimestamp reads these three groups by index.
     */
    public static final RegexPattern lrcTimePattern = new RegexPattern("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    /**
     * Group 1 is a signed integer such as "+500" or "-200"; parseTtml adds it to every line and
     * word time on its non-XML path.
     */
    public static final RegexPattern offsetPattern = new RegexPattern("\\[offset:([+-]?\\d+)]", 0);
    /**
     * Same group layout as lrcTimePattern but in angle brackets, marking where each word starts
     * inside one line; parseTimestamp reads it the same way.
     */
    public static final RegexPattern wordTimePattern = new RegexPattern("<(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?>");
    /**
     * Anchored to the start of the line, so only a leading "[start,duration]" header counts; group
     * 1 is the line start and group 2 its duration, both read with j84.K in parseLyricLines.
     */
    public static final RegexPattern qrcLinePattern = new RegexPattern("^\\[(\\d+),(\\d+)]");
    /**
     * Syllable tag with three numbers, of which only the first two, word offset and word duration,
     * are captured; parseLyricLines tries this form before the two-number one.
     */
    public static final RegexPattern syllableTriplePattern = new RegexPattern("\\((\\d+),(\\d+),\\d+\\)");
    /**
     * Two-number syllable tag "(offset,duration)", used only when no three-number tag is found in
     * the line.
     */
    public static final RegexPattern syllablePattern = new RegexPattern("\\((\\d+),(\\d+)\\)");
    // 制作人员信息行的前缀关键词
    public static final List creditKeywords = CollectionFactory.listOf(new String[]{"\u4f5c\u8bcd", "\u4f5c\u66f2", "\u7f16\u66f2",
            "\u5236\u4f5c\u4eba", "\u914d\u5531\u5236\u4f5c\u4eba", "\u914d\u5531", "\u4eba\u58f0", "\u76d1\u5531",
            "\u5f55\u97f3\u5e08", "\u6df7\u97f3\u5e08", "\u6bcd\u5e26\u5e08", "\u8bcd", "\u66f2", "\u539f\u5531",
            "\u6f14\u5531", "\u6df7\u97f3", "\u6bcd\u5e26", "\u76d1\u5236", "\u51fa\u54c1", "\u5f55\u97f3",
            "\u548c\u58f0", "\u5409\u4ed6", "\u8d1d\u65af", "\u9f13", "\u952e\u76d8", "\u5f26\u4e50", "\u53d1\u884c",
            "\u7edf\u7b79", "\u7b56\u5212", "\u5ba3\u4f20", "\u63a8\u5e7f", "\u8bbe\u8ba1"});

    /**
     * For every line in lines, picks the parsed translation line and romanisation line whose time
     * is nearest, accepts each only within 150 time units, and returns copies that carry the
     * chosen texts plus the deduplicated extra lines of all three sources. A translation line is
     * not used up by a match, so the same one may be attached to several main lines.
     */
    public static List mergeTranslations(List lines, String translationTtmlStr, String romanTtmlStr,
            boolean includeTranslation, boolean includeRoman) {
        // emptyList stands in for a side that is switched off or whose TTML string meets the c84.U
        // check, so the code below only has to test isEmpty.
        List emptyList = EmptyList.INSTANCE;
        List translations;
        if (includeTranslation && !StringUtils.isBlank(translationTtmlStr)) {
            // Same-time lines from the translation document are collapsed first, so each timestamp
            // offers one candidate, with the rest of its texts held as extra lines.
            translations = groupLinesByTime(parseTtml(translationTtmlStr));
        } else {
            translations = emptyList;
        }
        List romanTranslations;
        if (includeRoman && !StringUtils.isBlank(romanTtmlStr)) {
            romanTranslations = groupLinesByTime(parseTtml(romanTtmlStr));
        } else {
            romanTranslations = emptyList;
        }
        // With nothing to merge, the input list object itself is returned rather than a copy.
        if (translations.isEmpty() && romanTranslations.isEmpty()) {
            return lines;
        }
        // The output keeps one line per input line, in input order, with the extras rebuilt for
        // each.
        ArrayList merged = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines, 10));
        for (LyricLine line : (List<LyricLine>) lines) {
            // 时间最接近且相差不超过 150 的翻译行
            LyricLine tLine;
            // Linear search for the smallest absolute time difference; the strict comparison keeps
            // the earliest element on ties. Example: a line at 10000 with translations at 9900 and
            // 10200 gives differences 100 and 200, so 9900 wins.
            if (!translations.isEmpty()) {
                Iterator it2 = translations.iterator();
                Object minElem;
                if (!it2.hasNext()) {
                    minElem = null;
                } else {
                    minElem = it2.next();
                    if (it2.hasNext()) {
                        long minValue = Math.abs(((LyricLine) minElem).time - line.time);
                        do {
                            Object e = it2.next();
                            long v = Math.abs(((LyricLine) e).time - line.time);
                            if (minValue > v) {
                                minValue = v;
                                minElem = e;
                            }
                        } while (it2.hasNext());
                    }
                }
                tLine = (LyricLine) minElem;
                // The nearest candidate is still dropped when it lies more than 150 away: a lone
                // translation at 10200 (difference 200) yields null, while 9900 (difference 100)
                // is kept.
                if (tLine == null || Math.abs(tLine.time - line.time) > 150L) {
                    tLine = null;
                }
            } else {
                tLine = null;
            }
            LyricLine rLine;
            // Same nearest-within-150 search as above, run against the romanisation lines.
            if (!romanTranslations.isEmpty()) {
                Iterator it3 = romanTranslations.iterator();
                Object minElem2;
                if (!it3.hasNext()) {
                    minElem2 = null;
                } else {
                    minElem2 = it3.next();
                    if (it3.hasNext()) {
                        long minValue2 = Math.abs(((LyricLine) minElem2).time - line.time);
                        do {
                            Object e2 = it3.next();
                            long v2 = Math.abs(((LyricLine) e2).time - line.time);
                            if (minValue2 > v2) {
                                minElem2 = e2;
                                minValue2 = v2;
                            }
                        } while (it3.hasNext());
                    }
                }
                rLine = (LyricLine) minElem2;
                if (rLine == null || Math.abs(rLine.time - line.time) > 150L) {
                    rLine = null;
                }
            } else {
                rLine = null;
            }
            String translation;
            // No match, or a match whose text is null, keeps the line's existing translation; the
            // roman text below falls back the same way.
            if (tLine == null || (translation = tLine.text) == null) {
                translation = line.translation;
            }
            String newRoman;
            if (rLine == null || (newRoman = rLine.text) == null) {
                newRoman = line.roman;
            }
            List lineK = line.getExtraLines();
            List tLineK = tLine != null ? tLine.getExtraLines() : null;
            if (tLineK == null) {
                tLineK = emptyList;
            }
            // Extras are gathered in a fixed order, the line's own first, then the translation's,
            // then the romanisation's, and they keep that order after filtering.
            ArrayList mergedK = CollectionUtils.plus(lineK, tLineK);
            List tRoman = rLine != null ? rLine.getExtraLines() : null;
            if (tRoman == null) {
                tRoman = emptyList;
            }
            ArrayList allExtras = CollectionUtils.plus(mergedK, tRoman);
            ArrayList extras = new ArrayList<>();
            int size = allExtras.size();
            int i = 0;
            while (i < size) {
                Object element = allExtras.get(i);
                i++;
                String tk = (String) element;
                // Drops extras that meet the c84.U check or that repeat the line text, the chosen
                // translation or the chosen roman text, so no string is shown twice.
                if (!StringUtils.isBlank(tk) && !tk.equals(line.text) && !tk.equals(translation) && !tk.equals(newRoman)) {
                    extras.add(element);
                }
            }
            // The copy receives the chosen translation, the filtered extras passed through xy.R0
            // and the chosen roman text; the null between them and the final 171 are passed as
            // they stand.
            merged.add(LyricLine.copy(line, translation, CollectionUtils.distinct(extras), null, newRoman, 171));
        }
        return merged;
    }

    /**
     * Removes credit lines, orders the remaining lines through xy.l1 with a LineTimeComparator,
     * and folds lines that share an exact time into one line per timestamp. Each result line keeps
     * the text of one representative line, takes the latest end time in its group and holds every
     * other distinct text of the group as extra lines.
     */
    public static ArrayList groupLinesByTime(List rawLines) {
        ArrayList lines = new ArrayList<>();
        Iterator iterator = rawLines.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            LyricLine line = (LyricLine) element;
            // Lines whose text meets the c84.U check are dropped entirely and never reach the
            // grouping.
            if (!StringUtils.isBlank(line.text)) {
                String str = line.text;
                int length = str.length();
                int endIndex = 0;
                // Finds the index of the first ASCII or full-width colon; endIndex becomes -1 when
                // the text has neither.
                while (true) {
                    if (endIndex >= length) {
                        endIndex = -1;
                        break;
                    }
                    char c = str.charAt(endIndex);
                    if (c == ':' || c == '\uff1a') {
                        break;
                    }
                    endIndex++;
                }
                keepLine: {
                    // Only a colon at index 1 to 20 starts a credit check; a colon at index 0, a
                    // colon further in, or no colon keeps the line unchanged.
                    if (endIndex > 0 && endIndex <= 20) {
                        // The part before the colon is handed to c84.h0 with slash, full-width
                        // slash and enumeration comma as separators and a limit of 6, so one label
                        // can name several roles.
                        List prefixParts = StringUtils.split(str.substring(0, endIndex), new char[]{'/', '\uff0f', '\u3001'}, 6);
                        // An empty part list leads straight to continue, so the line is not added.
                        if (prefixParts.isEmpty()) {
                            continue;
                        }
                        Iterator partIterator = prefixParts.iterator();
                        // Each part goes through c84.r0 and is tested with j84.B against every
                        // keyword; a part that matches no keyword breaks to keepLine and keeps the
                        // line. Example: "A/B: name" is dropped only when both A and B match a
                        // keyword.
                        nextPart: while (partIterator.hasNext()) {
                            String part = StringUtils.trim((String) partIterator.next()).toString();
                            List keywords = creditKeywords;
                            if (keywords != null && keywords.isEmpty()) {
                                break keepLine;
                            }
                            Iterator keywordIterator = keywords.iterator();
                            while (keywordIterator.hasNext()) {
                                if (StringChecks.endsWith(part, (String) keywordIterator.next(), false)) {
                                    continue nextPart;
                                }
                            }
                            break keepLine;
                        }
                        // 冒号前全部是制作人员关键词，跳过该行
                        continue;
                    }
                }
                // Reached by lines without a qualifying colon prefix and by lines with at least
                // one non-keyword part.
                lines.add(element);
            }
        }
        Iterable sortedLines = CollectionUtils.sortedWith(new LineTimeComparator(11), lines);
        // The LinkedHashMap keeps groups in the order their time first appears in the sorted
        // sequence, so the result follows the comparator's order.
        LinkedHashMap timeGroup = new LinkedHashMap<>();
        for (Object element : sortedLines) {
            Long time = ((LyricLine) element).time;
            Object group = timeGroup.get(time);
            if (group == null) {
                group = new ArrayList<>();
                timeGroup.put(time, group);
            }
            ((List) group).add(element);
        }
        Iterable groups = (Iterable) timeGroup.values();
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(groups, 10));
        // The representative is the first line in the group with a non-empty words collection;
        // when no line has word timing, xy.V0 picks one from the group.
        for (List group : (Iterable<List>) groups) {
            LyricLine tLine = null;
            Iterator it3 = group.iterator();
            while (it3.hasNext()) {
                LyricLine candidate = (LyricLine) it3.next();
                Collection words = candidate.words;
                if (words != null && !words.isEmpty()) {
                    tLine = candidate;
                    break;
                }
            }
            if (tLine == null) {
                tLine = (LyricLine) CollectionUtils.first(group);
            }
            // Collects the non-null getEndTime values and keeps the largest; with no end times the
            // group end stays null. Example: ends 5000, null and 7000 give 7000.
            ArrayList endTimes = new ArrayList<>();
            Iterator it5 = group.iterator();
            while (it5.hasNext()) {
                Long endTime = ((LyricLine) it5.next()).getEndTime();
                if (endTime != null) {
                    endTimes.add(endTime);
                }
            }
            Comparable maxEndTime = null;
            Iterator it6 = endTimes.iterator();
            if (it6.hasNext()) {
                maxEndTime = (Comparable) it6.next();
                while (it6.hasNext()) {
                    Comparable e = (Comparable) it6.next();
                    if (maxEndTime.compareTo(e) < 0) {
                        maxEndTime = e;
                    }
                }
            }
            Long groupEndTime = (Long) maxEndTime;
            // Gathers the text and getExtraLines of every line in the group, the representative
            // included.
            ArrayList allTexts = new ArrayList<>();
            for (LyricLine it7 : (List<LyricLine>) group) {
                allTexts.addAll(CollectionUtils.plus(CollectionFactory.singletonListOf(it7.text), it7.getExtraLines()));
            }
            ArrayList extras = new ArrayList<>();
            int size = allTexts.size();
            int i = 0;
            while (i < size) {
                Object element = allTexts.get(i);
                i++;
                String str2 = (String) element;
                // Texts for which mi1.y holds against the representative's text, translation or
                // roman value are removed, leaving only texts the representative does not already
                // show.
                if (!Objects2.areEqual(str2, tLine.text) && !Objects2.areEqual(str2, tLine.translation) && !Objects2.areEqual(str2, tLine.roman)) {
                    extras.add(element);
                }
            }
            // The copy gets the group end time and the filtered extras, with null for translation
            // and roman text and 207 as given.
            result.add(LyricLine.copy(tLine, null, CollectionUtils.distinct(extras), groupEndTime, null, 207));
        }
        return result;
    }

    /**
     * Integers are widened and Longs are returned as they are; other Number types are converted
     * through their double value.
     */
    public static Long toLongValue(Object obj) {
        if (obj instanceof Integer) {
            return (long) ((Number) obj).intValue();
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            double doubleValue = ((Number) obj).doubleValue();
            Double d = doubleValue;
            // NaN and both infinities fail this comparison, so they give null instead of reaching
            // o02.O; an object that is not a Number also yields null.
            if (!(Math.abs(doubleValue) <= Double.MAX_VALUE)) {
                d = null;
            }
            if (d != null) {
                return Math.round(d);
            }
        }
        return null;
    }

    /**
     * Parses one text line into zero or more LyricLine lines and adds offset to every time,
     * clamping results below zero to zero. Three forms are tried in turn: lines containing word
     * stamps, lines without the leading start,duration header (plain stamped lines), and header
     * lines with syllable tags. Paths that cannot build a line fall through to emptyList.
     */
    public static List parseLyricLines(long offset, String str) {
        // A byte order mark is removed with j84.F before the c84.t0 step, so a line that begins
        // with one can still match the anchored header pattern.
        String cleaned = StringsKt.trimStart((CharSequence) StringChecks.replace(str, "\ufeff", "")).toString();
        List emptyList = EmptyList.INSTANCE;
        // Empty lines and lines that meet the j84.H test with "{" go straight to emptyList.
        if (cleaned.length() != 0 && !StringChecks.startsWith(cleaned, "{", false)) {
            // Word-stamp branch: it needs at least one line stamp, because word times are first
            // taken relative to one line stamp and then moved onto each stamp.
            if (wordTimePattern.containsMatchIn(cleaned)) {
                List lineMatches = lrcTimePattern.findAll(cleaned);
                if (!lineMatches.isEmpty()) {
                    // startTime is read from the match that xy.V0 picks; a negative value from
                    // parseTimestamp marks a malformed stamp and skips the branch.
                    long startTime = parseTimestamp((MatchResultImpl) CollectionUtils.first(lineMatches));
                    if (startTime >= 0L) {
                        Matcher m = wordTimePattern.nativePattern.matcher(cleaned);
                        List split;
                        if (!m.find()) {
                            split = CollectionFactory.singletonListOf(cleaned.toString());
                        } else {
                            // Cuts the line at every word stamp, so n stamps give n+1 parts; part
                            // 0 is the text before the first word stamp and still carries the line
                            // stamps.
                            ArrayList parts = new ArrayList<>(10);
                            int currentIndex = 0;
                            do {
                                parts.add(cleaned.subSequence(currentIndex, m.start()).toString());
                                currentIndex = m.end();
                            } while (m.find());
                            parts.add(cleaned.subSequence(currentIndex, cleaned.length()).toString());
                            split = parts;
                        }
                        List matchResults = wordTimePattern.findAll(cleaned);
                        // The parts and the separately collected stamp matches must line up
                        // exactly, n+1 against n; any other count leaves the branch and ends in
                        // emptyList.
                        if (split.size() == matchResults.size() + 1) {
                            ArrayList wordOffsets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(matchResults, 10));
                            Iterator iterator = matchResults.iterator();
                            while (iterator.hasNext()) {
                                wordOffsets.add(Long.valueOf(parseTimestamp((MatchResultImpl) iterator.next())));
                            }
                            int count = wordOffsets.size();
                            for (int j = 0; j < count; j++) {
                                // A single malformed word stamp (negative from parseTimestamp)
                                // rejects the whole line.
                                if (((Number) wordOffsets.get(j)).longValue() < 0L) {
                                    return emptyList;
                                }
                            }
                            // Line stamps are removed from the leading part, which becomes a first
                            // word running from the line start to the first word stamp. Example:
                            // "[00:10.00]Hi <00:10.50>there" gives "Hi " from 10000 to 10500 and
                            // "there" starting at 10500.
                            String lineText = lrcTimePattern.replace((CharSequence) split.get(0), "");
                            Long firstWordStart = (Long) CollectionUtils.first(wordOffsets);
                            ArrayList uiWords = CollectionFactory.arrayListOf(new LyricWord[]{new LyricWord(startTime, firstWordStart, lineText)});
                            int size = matchResults.size();
                            int index = 0;
                            while (index < size) {
                                long wStart = ((Number) wordOffsets.get(index)).longValue();
                                index++;
                                String wordText = (String) split.get(index);
                                // Word i starts at stamp i and carries the text after that stamp;
                                // its end comes from xy.Y0 at the following index of wordOffsets.
                                Long wEnd = (Long) CollectionUtils.getOrNull(index, wordOffsets);
                                uiWords.add(new LyricWord(wStart, wEnd, wordText));
                            }
                            // trimSpans drops leading and trailing words that meet the c84.U
                            // check; if nothing remains, the whole line is rejected.
                            List trimmedWords = trimSpans(uiWords);
                            if (!trimmedWords.isEmpty()) {
                                // The displayed text is the trimmed words joined through xy.b1
                                // with a ChannelBuffer(13); it is built once and shared by every
                                // stamped copy.
                                String joinedText = CollectionUtils.joinToString(trimmedWords, "", null, null, new ChannelBuffer(13), 30);
                                ArrayList result = new ArrayList<>();
                                // Each line stamp gets its own LyricLine, so a line stamped
                                // twice yields two lines with the same words.
                                Iterator matchIterator = lineMatches.iterator();
                                while (matchIterator.hasNext()) {
                                    long lineStart = parseTimestamp((MatchResultImpl) matchIterator.next());
                                    LyricLine line;
                                    if (lineStart < 0L) {
                                        line = null;
                                    } else {
                                        // 同一组逐字时间平移到每个行时间戳上
                                        long shift = lineStart - startTime + offset;
                                        ArrayList mappedWords = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trimmedWords, 10));
                                        for (LyricWord word : (Iterable<LyricWord>) trimmedWords) {
                                            // Example of the shift: startTime 10000, a second
                                            // stamp at 40000 and offset 0 give a shift of 30000,
                                            // so a word at 10500 lands at 40500; starts and ends
                                            // that turn negative are clamped to 0.
                                            long wStart2 = word.start + shift;
                                            if (wStart2 < 0L) {
                                                wStart2 = 0L;
                                            }
                                            Long wordEnd = word.end;
                                            Long shiftedEnd;
                                            if (wordEnd != null) {
                                                long end = wordEnd + shift;
                                                if (end < 0L) {
                                                    end = 0L;
                                                }
                                                shiftedEnd = end;
                                            } else {
                                                shiftedEnd = null;
                                            }
                                            mappedWords.add(LyricWord.copy(word, wStart2, null, shiftedEnd, 2));
                                        }
                                        // The line time only gets the offset, clamped at 0,
                                        // because lineStart is already an absolute stamp.
                                        long lineTime = lineStart + offset;
                                        if (lineTime < 0L) {
                                            lineTime = 0L;
                                        }
                                        line = new LyricLine(lineTime, joinedText, null, mappedWords, null, null, null, null, 244);
                                    }
                                    if (line != null) {
                                        result.add(line);
                                    }
                                }
                                return result;
                            }
                        }
                    }
                }
            } else if (!qrcLinePattern.containsMatchIn(cleaned)) {
                // Plain stamped line: every line stamp yields one line, all sharing the same text,
                // which is the input with every stamp removed and passed through c84.r0. Example:
                // "[00:12.00][01:30.00]Hello" gives lines at 12000 and 90000.
                Iterable matchResults2 = lrcTimePattern.findAll(cleaned);
                String str3 = StringUtils.trim(lrcTimePattern.replace(cleaned, "")).toString();
                ArrayList result = new ArrayList<>();
                for (MatchResultImpl match3 : (Iterable<MatchResultImpl>) matchResults2) {
                    long timestamp = parseTimestamp(match3);
                    // Stamps that parseTimestamp rejects are skipped one by one; text meeting the
                    // c84.U check is still emitted here, and parseTtml uses such lines to set end
                    // times.
                    if (timestamp >= 0L) {
                        long t = timestamp + offset;
                        if (t < 0L) {
                            t = 0L;
                        }
                        result.add(new LyricLine(t, str3, null, null, null, null, null, null, 252));
                    }
                }
                return result;
            } else {
                // Header line: group 1 is the line start, and qrcContent is everything after the
                // matched header.
                MatchResultImpl qrcMatch = qrcLinePattern.find(cleaned);
                if (qrcMatch != null) {
                    Long qrcStart = StringChecks.toLongOrNull((String) ((List) qrcMatch.groupValues()).get(1));
                    if (qrcStart != null) {
                        long absoluteQrcStartTime = qrcStart;
                        String str4 = qrcMatch.matchResult.group();
                        String qrcContent = cleaned.substring(str4.length());
                        List syllableTripleMatches = syllableTriplePattern.findAll(qrcContent);
                        List syllableDoubleMatches = syllablePattern.findAll(qrcContent);
                        List rawWords;
                        // Three-number tags win when present; the two-number form is used only
                        // when none is found, and a line with neither becomes plain text below.
                        if (!syllableTripleMatches.isEmpty()) {
                            ArrayList words = new ArrayList<>();
                            rawWords = words;
                            int size = syllableTripleMatches.size();
                            for (int index2 = 0; index2 < size; index2++) {
                                MatchResultImpl match4 = (MatchResultImpl) syllableTripleMatches.get(index2);
                                Long wordOffset = StringChecks.toLongOrNull((String) ((List) match4.groupValues()).get(1));
                                if (wordOffset != null) {
                                    Long wordDuration = StringChecks.toLongOrNull((String) ((List) match4.groupValues()).get(2));
                                    if (wordDuration != null) {
                                        // In the three-number form a word's text is sliced from
                                        // one past match4.getRange().last up to b().n of the next match, or
                                        // to the end of the content for the last one; the first
                                        // word also gets the content up to its own b().n.
                                        int startIndex = match4.getRange().last + 1;
                                        int nextIndex = index2 + 1;
                                        int endIndex = nextIndex < syllableTripleMatches.size()
                                                ? ((MatchResultImpl) syllableTripleMatches.get(nextIndex)).getRange().first
                                                : qrcContent.length();
                                        String prefix;
                                        if (index2 == 0) {
                                            prefix = qrcContent.substring(0, match4.getRange().first);
                                        } else {
                                            prefix = "";
                                        }
                                        // Words with an empty slice, or whose numbers fail j84.K,
                                        // are skipped; a kept word spans from its offset to offset
                                        // plus duration.
                                        String wordTextWithPrefix = prefix.concat(qrcContent.substring(startIndex, endIndex));
                                        if (wordTextWithPrefix.length() != 0) {
                                            words.add(new LyricWord(wordOffset, Long.valueOf(wordOffset + wordDuration),
                                                    wordTextWithPrefix));
                                        }
                                    }
                                }
                            }
                        } else if (!syllableDoubleMatches.isEmpty()) {
                            ArrayList words = new ArrayList<>();
                            rawWords = words;
                            int size2 = syllableDoubleMatches.size();
                            for (int index3 = 0; index3 < size2; index3++) {
                                MatchResultImpl match5 = (MatchResultImpl) syllableDoubleMatches.get(index3);
                                Long wordOffset2 = StringChecks.toLongOrNull((String) ((List) match5.groupValues()).get(1));
                                if (wordOffset2 != null) {
                                    Long wordDuration2 = StringChecks.toLongOrNull((String) ((List) match5.groupValues()).get(2));
                                    if (wordDuration2 != null) {
                                        // In the two-number form the slice runs from one past the
                                        // previous match's b().o, or from 0 for the first match,
                                        // up to this match's b().n.
                                        int startIndex2 = index3 == 0 ? 0
                                                : ((MatchResultImpl) syllableDoubleMatches.get(index3 - 1)).getRange().last + 1;
                                        String wordText = qrcContent.substring(startIndex2, match5.getRange().first);
                                        if (wordText.length() != 0) {
                                            words.add(new LyricWord(wordOffset2, Long.valueOf(wordOffset2 + wordDuration2),
                                                    wordText));
                                        }
                                    }
                                }
                            }
                            // 最后一个时间标记之后的文本并入最后一个词
                            String tailText = qrcContent.substring(((MatchResultImpl) CollectionUtils.last(syllableDoubleMatches)).getRange().last + 1);
                            // The tail is appended only when a word exists to receive it;
                            // otherwise it is not kept.
                            if (tailText.length() > 0 && !words.isEmpty()) {
                                LyricWord last = (LyricWord) CollectionUtils.last(rawWords);
                                words.set(words.size() - 1, LyricWord.copy(last, 0L, last.text + tailText, null, 5));
                            }
                        } else {
                            rawWords = emptyList;
                        }
                        // Word texts are trimmed before the line text is derived, so the joined
                        // text and the words agree.
                        List trimmedSpans = trimSpans(rawWords);
                        // With no syllable tags at all, the whole content after the header becomes
                        // the text; otherwise the text is the trimmed words joined through xy.b1.
                        String lineText2 = syllableTripleMatches.isEmpty() && syllableDoubleMatches.isEmpty()
                                ? StringUtils.trim(qrcContent).toString()
                                : CollectionUtils.joinToString(trimmedSpans, "", null, null, new ChannelBuffer(14), 30);
                        // An empty text yields no line, and the method falls through to emptyList.
                        if (lineText2.length() != 0) {
                            ArrayList mappedWords;
                            if (!trimmedSpans.isEmpty()) {
                                mappedWords = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trimmedSpans, 10));
                                for (LyricWord word2 : (Iterable<LyricWord>) trimmedSpans) {
                                    // Word offsets are used as absolute times here: only offset is
                                    // added, never the header start, and results below zero are
                                    // clamped to 0.
                                    long wStart3 = word2.start + offset;
                                    if (wStart3 < 0L) {
                                        wStart3 = 0L;
                                    }
                                    Long wordEnd = word2.end;
                                    Long shiftedEnd;
                                    if (wordEnd != null) {
                                        long end = wordEnd + offset;
                                        if (end < 0L) {
                                            end = 0L;
                                        }
                                        shiftedEnd = end;
                                    } else {
                                        shiftedEnd = null;
                                    }
                                    mappedWords.add(new LyricWord(wStart3, shiftedEnd, word2.text));
                                }
                            } else {
                                mappedWords = null;
                            }
                            // The header duration sets an end only when it is positive and adding
                            // it to the start cannot pass Long.MAX_VALUE.
                            Long lineDuration = StringChecks.toLongOrNull((String) ((List) qrcMatch.groupValues()).get(2));
                            Long absoluteLineEndTime;
                            if (lineDuration != null) {
                                long duration = lineDuration;
                                if (duration <= 0L || absoluteQrcStartTime > Long.MAX_VALUE - duration) {
                                    lineDuration = null;
                                }
                                if (lineDuration != null) {
                                    // Adding offset can overflow only when lineEnd and offset have
                                    // the same sign and the sum's sign differs; the XOR test
                                    // checks exactly that, and a wrapped sum leaves the end null.
                                    // Example: lineEnd 5000 and offset -8000 give -3000, which is
                                    // clamped to 0.
                                    long lineEnd = lineDuration + absoluteQrcStartTime;
                                    long shiftedLineEnd = lineEnd + offset;
                                    // 加上偏移后未溢出
                                    boolean noOverflow = (lineEnd ^ offset) < 0L || (lineEnd ^ shiftedLineEnd) >= 0L;
                                    if (noOverflow) {
                                        absoluteLineEndTime = shiftedLineEnd < 0L ? 0L : shiftedLineEnd;
                                    } else {
                                        absoluteLineEndTime = null;
                                    }
                                } else {
                                    absoluteLineEndTime = null;
                                }
                            } else {
                                absoluteLineEndTime = null;
                            }
                            // The line start gets the offset and is clamped at 0.
                            long lineTime = absoluteQrcStartTime + offset;
                            if (lineTime < 0L) {
                                lineTime = 0L;
                            }
                            // The header end is kept only for lines without word timings; a line
                            // with words takes its timing from the words.
                            Long lineEndTime = mappedWords == null ? absoluteLineEndTime : null;
                            return CollectionFactory.singletonListOf(new LyricLine(lineTime, lineText2, null, mappedWords, null, lineEndTime, null, null, 212));
                        }
                    }
                }
            }
        }
        return emptyList;
    }

    /**
     * Accepts TTML or line-based lyric text and returns LyricLine lines. The XML path walks
     * pull-parser events while keeping a stack of ParseContext frames, one per open element, which
     * carry inherited begin and end times, body membership, the active word-span times, the
     * whitespace mode and the annotation span being filled. Paragraph words come from text events;
     * translation, romanisation, ruby and background texts come from annotation spans inside the
     * paragraph or outside the body keyed by id, and both are combined after the walk. Any
     * exception on that path returns emptyList.
     */
    public static List parseTtml(String rawTtmlString) {
        // The byte order mark, space, tab, CR and LF are passed to c84.u0 along with the input,
        // and the XML decision below is made on its result.
        String ttmlString = StringUtils.trimStart(rawTtmlString, '\ufeff', ' ', '\t', '\r', '\n');
        if (StringChecks.startsWith(ttmlString, "<", false)) {
            List emptyList = EmptyList.INSTANCE;
            try {
                // Inputs over 1,000,000 characters are refused before parsing; like every limit
                // below, the exception is caught at the end and the method returns emptyList.
                if (ttmlString.length() > 1000000) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                XmlPullParser xmlPullParser = Xml.newPullParser();
                // Doctype processing is switched off, and a DOCDECL event that still appears
                // raises an exception, so documents with a DTD yield emptyList.
                xmlPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
                xmlPullParser.setInput(new StringReader(ttmlString));
                ArrayList contextStack = new ArrayList<>();
                ArrayList paragraphs = new ArrayList<>();
                LinkedHashMap globalAnnotations = new LinkedHashMap<>();
                int eventCount = 0;
                // 根节点声明了这些命名空间时，时间不再相对于父元素
                boolean absoluteTimes = false;
                LyricParagraph currentParagraph = null;
                while (xmlPullParser.nextToken() != XmlPullParser.END_DOCUMENT) {
                    // More than 200,000 tokens aborts the parse.
                    if (++eventCount > 200000) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    int eventType = xmlPullParser.getEventType();
                    if (eventType == XmlPullParser.DOCDECL) {
                        throw new IllegalStateException("DTD is not supported");
                    }
                    switch (eventType) {
                        case XmlPullParser.START_TAG: {
                            // Elements nested deeper than 64 abort the parse.
                            if (xmlPullParser.getDepth() > 64) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            String str2 = xmlPullParser.getName();
                            ParseContext parentContext = (ParseContext) CollectionUtils.lastOrNull(contextStack);
                            if (parentContext == null) {
                                // The first element must be tt, either without a namespace or in
                                // one of the two TTML namespaces listed; anything else aborts.
                                if (!Objects2.areEqual(str2, "tt") || !CollectionFactory.listOf(new String[]{"", "http://www.w3.org/ns/ttml",
                                        "http://www.w3.org/2006/10/ttaf1"}).contains(xmlPullParser.getNamespace())) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                absoluteTimes = false;
                                // Scans the namespaces declared up to the root depth; a match on
                                // apple.com/ through c84.L, or either listed URI, switches
                                // absoluteTimes on for the whole document.
                                IntRange2 namespaceIndices = ListUtils.until(0, xmlPullParser.getNamespaceCount(xmlPullParser.getDepth()));
                                IntRangeIterator namespaceIterator = (IntRangeIterator) namespaceIndices.iterator();
                                while (namespaceIterator.hasNext()) {
                                    String namespaceUri = xmlPullParser.getNamespaceUri(namespaceIterator.nextInt());
                                    if (StringUtils.contains(namespaceUri, "apple.com/", false)
                                            || namespaceUri.equals("http://www.example.com/ns/amll")
                                            || namespaceUri.equals("http://lrc.red/lyric-ttml-internal")) {
                                        absoluteTimes = true;
                                        break;
                                    }
                                }
                            }
                            long inheritedStartTime;
                            // In relative mode a child's begin and end are offsets from its
                            // parent's begin; in absolute mode, and at the root, they count from
                            // 0. Example: a parent begin of 10000 and a child begin that
                            // parseDurationMillis reads as 1500 give 11500 in relative mode and
                            // 1500 in absolute mode.
                            if (absoluteTimes || parentContext == null) {
                                inheritedStartTime = 0L;
                            } else {
                                inheritedStartTime = parentContext.begin;
                            }
                            // Without a begin attribute the element takes its parent's start, or 0
                            // at the root.
                            String beginStr = xmlPullParser.getAttributeValue(null, "begin");
                            long elementStartTime;
                            if (beginStr != null) {
                                elementStartTime = DurationParser.checkedAdd(inheritedStartTime,
                                        DurationParser.parseDurationMillis(beginStr));
                            } else if (parentContext != null) {
                                elementStartTime = parentContext.begin;
                            } else {
                                elementStartTime = 0L;
                            }
                            String endStr = xmlPullParser.getAttributeValue(null, "end");
                            Long currentEndTime;
                            // end is measured like begin, from inheritedStartTime, while dur is
                            // added to this element's own start; end takes precedence when both
                            // are present.
                            if (endStr != null) {
                                currentEndTime = DurationParser.checkedAdd(inheritedStartTime,
                                        DurationParser.parseDurationMillis(endStr));
                            } else {
                                String durStr = xmlPullParser.getAttributeValue(null, "dur");
                                if (durStr != null) {
                                    currentEndTime = DurationParser.checkedAdd(elementStartTime,
                                            DurationParser.parseDurationMillis(durStr));
                                } else {
                                    currentEndTime = null;
                                }
                            }
                            // The element's end and the parent's end are combined through xy.f1;
                            // an end earlier than the start aborts the parse.
                            Long effectiveEndTime = (Long) minOrNull(CollectionFactory.nonNullListOf(new Long[]{currentEndTime,
                                    parentContext != null ? parentContext.end : null}));
                            if (effectiveEndTime != null && effectiveEndTime < elementStartTime) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // Body membership is inherited, so body itself and every element
                            // inside it count as in the body.
                            boolean isInBody = (parentContext != null && parentContext.inBody) || Objects2.areEqual(str2, "body");
                            if (isInBody && Objects2.areEqual(str2, "p")) {
                                // A p nested in another p, or more than 5000 paragraphs, aborts
                                // the parse.
                                if (currentParagraph != null || paragraphs.size() >= 5000) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                IntRangeIterator attributeIterator = (IntRangeIterator) ListUtils.until(0, xmlPullParser.getAttributeCount()).iterator();
                                Integer keyIndex = null;
                                while (attributeIterator.hasNext()) {
                                    Integer attributeIndex = (Integer) attributeIterator.next();
                                    // The first attribute whose local name is key, in any
                                    // namespace, gives the paragraph key; without one, xml:id is
                                    // used, and this key later finds annotations declared outside
                                    // the body.
                                    if (Objects2.areEqual(xmlPullParser.getAttributeName(attributeIndex.intValue()), "key")) {
                                        keyIndex = attributeIndex;
                                        break;
                                    }
                                }
                                String ttmlKey;
                                if (keyIndex == null || (ttmlKey = xmlPullParser.getAttributeValue(keyIndex.intValue())) == null) {
                                    ttmlKey = xmlPullParser.getAttributeValue("http://www.w3.org/XML/1998/namespace", "id");
                                }
                                currentParagraph = new LyricParagraph(elementStartTime, effectiveEndTime, ttmlKey);
                            }
                            // ttm:role, tts:ruby and for decide whether this element opens an
                            // annotation span.
                            String agentName = xmlPullParser.getAttributeValue("http://www.w3.org/ns/ttml#metadata", "role");
                            String rubyValue = xmlPullParser.getAttributeValue("http://www.w3.org/ns/ttml#styling", "ruby");
                            String targetId = xmlPullParser.getAttributeValue(null, "for");
                            String annotationRole = null;
                            int stackSize = contextStack.size();
                            // An open translation ancestor takes priority over a transliteration
                            // ancestor; only the elements already on the stack are checked, not
                            // the current one.
                            for (int j = 0; j < stackSize; j++) {
                                if (((ParseContext) contextStack.get(j)).name.equals("translation")) {
                                    annotationRole = "x-translation";
                                    break;
                                }
                            }
                            if (annotationRole == null) {
                                for (int j = 0; j < stackSize; j++) {
                                    if (((ParseContext) contextStack.get(j)).name.equals("transliteration")) {
                                        annotationRole = "x-roman";
                                        break;
                                    }
                                }
                            }
                            TextSpan parentSpan = parentContext != null ? parentContext.span : null;
                            TextSpan spanInfoToUse;
                            // Priority order: first a text element outside the body with a for
                            // target inside a translation or transliteration container, then an
                            // in-body x-translation, x-roman or x-bg role, then a ruby text or
                            // textContainer not already inside a ruby span; otherwise the parent's
                            // span is inherited.
                            if (!isInBody && Objects2.areEqual(str2, "text") && targetId != null && annotationRole != null) {
                                spanInfoToUse = new TextSpan(annotationRole, targetId);
                            } else if (isInBody && CollectionFactory.listOf(new String[]{"x-translation", "x-roman", "x-bg"})
                                    .contains(agentName)) {
                                spanInfoToUse = new TextSpan(agentName, null);
                            } else if (isInBody && CollectionFactory.listOf(new String[]{"text", "textContainer"}).contains(rubyValue)
                                    && !Objects2.areEqual(parentSpan != null ? (String) parentSpan.role : null, "ruby")) {
                                spanInfoToUse = new TextSpan("ruby", null);
                            } else {
                                spanInfoToUse = parentSpan;
                            }
                            // A span with its own begin that is not an annotation is a timed word
                            // span: it marks the paragraph as word timed and supplies the start
                            // and end of the words inside it.
                            boolean isTimedSpan = isInBody && Objects2.areEqual(str2, "span")
                                    && xmlPullParser.getAttributeValue(null, "begin") != null && spanInfoToUse == null;
                            if (isTimedSpan && currentParagraph != null) {
                                currentParagraph.hasTimedSpan = true;
                            }
                            Long currentOverallStart;
                            if (isTimedSpan) {
                                currentOverallStart = elementStartTime;
                            } else if (parentContext != null) {
                                currentOverallStart = parentContext.spanStart;
                            } else {
                                currentOverallStart = null;
                            }
                            // Elements that are not timed spans pass their parent's word-span
                            // times down, so text in nested markup keeps the timing of the
                            // enclosing span.
                            Long currentOverallEnd = isTimedSpan ? currentEndTime
                                    : parentContext != null ? parentContext.spanEnd : null;
                            String spaceValue = xmlPullParser.getAttributeValue("http://www.w3.org/XML/1998/namespace", "space");
                            // xml:space="preserve" turns whitespace keeping on, "default" turns it
                            // off, and any other value, or none, inherits from the parent.
                            boolean preserveSpace = Objects2.areEqual(spaceValue, "preserve")
                                    || (!Objects2.areEqual(spaceValue, "default") && parentContext != null && parentContext.preserveSpace);
                            // ownsSpan is set only on the element that opened the span, so the
                            // span's text is emitted once, when that element closes.
                            boolean newStartedSpan = spanInfoToUse != null && spanInfoToUse != parentSpan;
                            contextStack.add(new ParseContext(str2, elementStartTime, effectiveEndTime, isInBody,
                                    currentOverallStart, currentOverallEnd, preserveSpace, spanInfoToUse, newStartedSpan));
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            // The closing element's frame is the one on top of the stack, so
                            // popping it restores the parent's context for following siblings.
                            ParseContext currentContextEnding = (ParseContext) contextStack.remove(contextStack.size() - 1);
                            // Collected span text is passed through c84.r0; an empty result adds
                            // no annotation.
                            if (currentContextEnding.ownsSpan) {
                                TextSpan spanCompleted = currentContextEnding.span;
                                String textValue = StringUtils.trim(((StringBuilder) spanCompleted.text).toString()).toString();
                                if (textValue.length() > 0) {
                                    Annotation2 annotationResult = new Annotation2((String) spanCompleted.role, textValue);
                                    String bgTargetId = (String) spanCompleted.target;
                                    // Spans with a for target are filed by target id; matching
                                    // happens after the walk, so the target paragraph may come
                                    // before or after the annotation. Spans without a target
                                    // attach to the paragraph now open and are dropped when none
                                    // is open.
                                    if (bgTargetId != null) {
                                        Object targetAnnotations = globalAnnotations.get(bgTargetId);
                                        if (targetAnnotations == null) {
                                            targetAnnotations = new ArrayList<>();
                                            globalAnnotations.put(bgTargetId, targetAnnotations);
                                        }
                                        ((List) targetAnnotations).add(annotationResult);
                                    } else if (currentParagraph != null) {
                                        ArrayList annotations = currentParagraph.annotations;
                                        if (annotations != null) {
                                            annotations.add(annotationResult);
                                        }
                                    }
                                }
                            }
                            // Closing a body p moves the paragraph into the list; a paragraph
                            // without words is still kept here and filtered out after the walk.
                            if (currentContextEnding.inBody && currentContextEnding.name.equals("p")) {
                                paragraphs.add(currentParagraph);
                                currentParagraph = null;
                            }
                            break;
                        }
                        case XmlPullParser.TEXT:
                        case XmlPullParser.CDSECT:
                        case XmlPullParser.ENTITY_REF:
                        case XmlPullParser.IGNORABLE_WHITESPACE: {
                            // Text before the root element has no frame and is ignored.
                            ParseContext currentContextForText = (ParseContext) CollectionUtils.lastOrNull(contextStack);
                            if (currentContextForText == null) {
                                break;
                            }
                            Long spanStart = currentContextForText.spanStart;
                            String currentText = xmlPullParser.getText();
                            // A null text from the parser is treated as an unresolved entity and
                            // aborts the parse.
                            if (currentText == null) {
                                throw new IllegalStateException("Unresolved XML entity");
                            }
                            // 不保留空白时，含换行的空白文本只是排版，忽略
                            boolean formattingOnly = false;
                            if (!currentContextForText.preserveSpace && StringUtils.isBlank(currentText)) {
                                for (int j = 0; j < currentText.length(); j++) {
                                    char ch = currentText.charAt(j);
                                    if (ch == '\n' || ch == '\r') {
                                        formattingOnly = true;
                                        break;
                                    }
                                }
                            }
                            if (formattingOnly) {
                                break;
                            }
                            // Text inside an annotation span feeds only that span's buffer, never
                            // the paragraph words.
                            TextSpan span = currentContextForText.span;
                            if (span != null) {
                                ((StringBuilder) span.text).append(currentText);
                                break;
                            }
                            // Text outside any p is ignored; inside one, a word is timed by the
                            // enclosing timed span or else from the paragraph start, with the span
                            // end, or null, as its end.
                            if (currentParagraph != null) {
                                ArrayList uiWords = currentParagraph.words;
                                long actualStartTime;
                                if (spanStart != null) {
                                    actualStartTime = spanStart;
                                } else {
                                    actualStartTime = currentParagraph.start;
                                }
                                Long actualEndTime = currentContextForText.spanEnd;
                                LyricWord newWord = new LyricWord(actualStartTime, actualEndTime, currentText);
                                LyricWord lastWordInParagraph = (LyricWord) CollectionUtils.lastOrNull(uiWords);
                                // 无时间的空白文本或时间相同的文本并入上一个词
                                if (lastWordInParagraph != null
                                        && ((spanStart == null && StringUtils.isBlank(currentText))
                                        || (lastWordInParagraph.start == actualStartTime
                                        && Objects2.areEqual(lastWordInParagraph.end, actualEndTime)))) {
                                    uiWords.set(CollectionFactory.c0(uiWords), LyricWord.copy(lastWordInParagraph, 0L,
                                            lastWordInParagraph.text + currentText, null, 5));
                                } else {
                                    uiWords.add(newWord);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // A document that ends with elements still open aborts the parse.
                if (!contextStack.isEmpty()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ArrayList uiLines = new ArrayList<>();
                int paragraphCount = paragraphs.size();
                int paragraphIndex = 0;
                while (paragraphIndex < paragraphCount) {
                    LyricParagraph para = (LyricParagraph) paragraphs.get(paragraphIndex);
                    paragraphIndex++;
                    Long paraEndTime = para.end;
                    // Paragraphs with no words left after trimSpans produce no line.
                    List fullWordsList = trimSpans(para.words);
                    LyricLine lyricLine;
                    if (fullWordsList.isEmpty()) {
                        lyricLine = null;
                    } else {
                        ArrayList paraAnnotations = para.annotations;
                        // Annotations declared outside the body are found by the paragraph key and
                        // placed after the paragraph's own.
                        List mappedAnnotations = (List) globalAnnotations.get(para.key);
                        if (mappedAnnotations == null) {
                            mappedAnnotations = emptyList;
                        }
                        ArrayList allAnnotations = CollectionUtils.plus(paraAnnotations, mappedAnnotations);
                        // Annotations are split by role into translation, romanisation, ruby and
                        // background lists, each keeping document order.
                        ArrayList translateAnnotations = new ArrayList<>();
                        ArrayList romanAnnotations = new ArrayList<>();
                        ArrayList rubyAnnotations = new ArrayList<>();
                        ArrayList backgroundTexts = new ArrayList<>();
                        int annotationCount = allAnnotations.size();
                        for (int j = 0; j < annotationCount; j++) {
                            Annotation2 annotation = (Annotation2) allAnnotations.get(j);
                            if (Objects2.areEqual(annotation.role, "x-translation")) {
                                translateAnnotations.add(annotation.text);
                            }
                        }
                        for (int j = 0; j < annotationCount; j++) {
                            Annotation2 annotation = (Annotation2) allAnnotations.get(j);
                            if (Objects2.areEqual(annotation.role, "x-roman")) {
                                romanAnnotations.add(annotation.text);
                            }
                        }
                        for (int j = 0; j < annotationCount; j++) {
                            Object annotation = allAnnotations.get(j);
                            if (Objects2.areEqual(((Annotation2) annotation).role, "ruby")) {
                                rubyAnnotations.add(annotation);
                            }
                        }
                        // Ruby texts are joined into one string with TextJoiner(21).
                        String rubyText = CollectionUtils.joinToString(rubyAnnotations, "", null, null, annotation -> ((Annotation2) annotation).text, 30);
                        for (int j = 0; j < annotationCount; j++) {
                            Annotation2 annotation = (Annotation2) allAnnotations.get(j);
                            if (Objects2.areEqual(annotation.role, "x-bg")) {
                                backgroundTexts.add(annotation.text);
                            }
                        }
                        long paraStartTime = para.start;
                        // The line text is all trimmed words joined with TextJoiner(22), whether
                        // or not the paragraph has word timing.
                        String lineText = CollectionUtils.joinToString(fullWordsList, "", null, null, word -> ((LyricWord) word).text, 30);
                        // The translation shown on the line is the one xy.X0 picks from the
                        // translation list.
                        String translationLine = (String) CollectionUtils.firstOrNull(translateAnnotations);
                        ArrayList finalUiWords;
                        // Word timings are exposed only when a timed span was seen; otherwise the
                        // words stay null and the paragraph end becomes the line end.
                        if (para.hasTimedSpan) {
                            finalUiWords = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(fullWordsList, 10));
                            Iterator wordIterator = fullWordsList.iterator();
                            int index = 0;
                            while (wordIterator.hasNext()) {
                                LyricWord word = (LyricWord) wordIterator.next();
                                int nextIndex = index + 1;
                                // 缺少结束时间时取下一个词的开始时间，否则取段落结束时间
                                Long currentWordEndTime = word.end;
                                if (currentWordEndTime == null) {
                                    LyricWord nextWord = (LyricWord) CollectionUtils.getOrNull(nextIndex, fullWordsList);
                                    Long nextWordStartTime = nextWord != null ? Long.valueOf(nextWord.start) : null;
                                    currentWordEndTime = nextWordStartTime == null ? paraEndTime : nextWordStartTime;
                                }
                                finalUiWords.add(LyricWord.copy(word, 0L, null, currentWordEndTime, 3));
                                index = nextIndex;
                            }
                        } else {
                            finalUiWords = null;
                        }
                        // Extra lines come in this order: the translations passed through xy.S0
                        // with 1, the romanisations, the joined ruby text, then the background
                        // texts; entries meeting the c84.U check are dropped.
                        ArrayList romanTextList = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(CollectionsKt.drop(translateAnnotations, 1), romanAnnotations),
                                CollectionFactory.singletonListOf(rubyText)), backgroundTexts);
                        ArrayList nonBlankTexts = new ArrayList<>();
                        int textCount = romanTextList.size();
                        for (int j = 0; j < textCount; j++) {
                            Object text = romanTextList.get(j);
                            if (!StringUtils.isBlank((String) text)) {
                                nonBlankTexts.add(text);
                            }
                        }
                        List allRomanTextExceptFirst = CollectionUtils.distinct(nonBlankTexts);
                        Long lineEndTime = !para.hasTimedSpan ? paraEndTime : null;
                        lyricLine = new LyricLine(paraStartTime, lineText, translationLine, finalUiWords,
                                allRomanTextExceptFirst, lineEndTime, null, null, 192);
                    }
                    if (lyricLine != null) {
                        uiLines.add(lyricLine);
                    }
                }
                return uiLines;
            } catch (Exception exception) {
                return emptyList;
            }
        }
        // Non-XML path: a single offset tag anywhere in the raw text shifts every line; without a
        // parseable tag the offset is 0.
        MatchResultImpl offsetMatch = offsetPattern.find(rawTtmlString);
        String offsetStr;
        Long parsedOffset;
        long offset;
        if (offsetMatch != null && (offsetStr = (String) ((List) offsetMatch.groupValues()).get(1)) != null
                && (parsedOffset = StringChecks.toLongOrNull(offsetStr)) != null) {
            offset = parsedOffset;
        } else {
            offset = 0L;
        }
        ArrayList parsedLines = new ArrayList<>();
        // Lines come from a LineSequence over the raw text, capped at 5000 by gz3.x, and each is
        // parsed on its own with the shared offset.
        for (Iterator lineIterator = SequencesKt.take(StringsKt.lineSequence(rawTtmlString), 5000).iterator(); lineIterator.hasNext();) {
            String rawLine = (String) lineIterator.next();
            parsedLines.addAll(parseLyricLines(offset, rawLine));
        }
        // Lines are grouped by exact time in first-seen order, then reordered through a TreeMap
        // latest first, so that a blank line's time ends the lines just before it.
        LinkedHashMap timeGroup = new LinkedHashMap<>();
        int size = parsedLines.size();
        int i = 0;
        while (i < size) {
            Object element = parsedLines.get(i);
            i++;
            Long time = ((LyricLine) element).time;
            Object group = timeGroup.get(time);
            if (group == null) {
                group = new ArrayList<>();
                timeGroup.put(time, group);
            }
            ((List) group).add(element);
        }
        TreeMap sortedGroups = new TreeMap<>(ComparisonsKt.reverseOrder());
        sortedGroups.putAll(timeGroup);
        Iterable groups = (Iterable) sortedGroups.values();
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(groups, 10));
        // 空行的时间作为下一个处理到的分组中各行的结束时间
        Long blankLineTime = null;
        // Lines meeting the c84.U check are removed from each group; a group made only of such
        // lines still yields an empty list and records its time in groupBlankTime.
        for (List group : (Iterable<List>) groups) {
            ArrayList textLines = new ArrayList<>();
            Iterator iterator = group.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!StringUtils.isBlank(((LyricLine) element).text)) {
                    textLines.add(element);
                }
            }
            Long groupBlankTime = textLines.isEmpty() ? Long.valueOf(((LyricLine) CollectionUtils.first(group)).time) : null;
            ArrayList groupLines = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(textLines, 10));
            int lineCount = textLines.size();
            for (int j = 0; j < lineCount; j++) {
                LyricLine line = (LyricLine) textLines.get(j);
                // Only lines without an end time of their own take blankLineTime; lines that
                // already have an end keep it.
                if (blankLineTime != null && line.getEndTime() == null) {
                    line = LyricLine.copy(line, null, null, blankLineTime, null, 223);
                }
                groupLines.add(line);
            }
            result.add(groupLines);
            blankLineTime = groupBlankTime;
        }
        // The per-group lists, turned back to time order, are joined into the returned list.
        return CollectionsKt.flatten(CollectionsKt.asReversed(result));
    }

    /**
     * Returns a Pair holding the text and the number of array entries that were read.
     */
    public static Pair extractJsonText(int lineCount, Object obj) {
        Integer zero = 0;
        // A string is returned as is, or as null when it meets the c84.U check, with a count of 0.
        if (obj instanceof String) {
            Object text = StringUtils.isBlank((String) obj) ? null : obj;
            return new Pair(text, zero);
        }
        if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            // The count is capped by the array length, by 500 and by lineCount, with a negative
            // lineCount read as 0. Example: lineCount 3 with 10 entries reads 3; lineCount 800
            // with 600 entries reads 500.
            int count = Math.min(array.length(), Math.min(500, lineCount < 0 ? 0 : lineCount));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                // Entries that are not objects, or whose text value is not a string, add nothing
                // but still count toward the reported total.
                JSONObject jSONObject = array.optJSONObject(i);
                if (jSONObject != null) {
                    Object value = jSONObject.opt("text");
                    if (value instanceof String) {
                        builder.append((String) value);
                    }
                }
            }
            String strJsonText = builder.toString();
            // Concatenated text that meets the c84.U check becomes null, while the count is still
            // reported.
            String text = !StringUtils.isBlank(strJsonText) ? strJsonText : null;
            Integer countValue = count;
            return new Pair(text, countValue);
        }
        // Any other type, null included, gives null text and a count of 0.
        return new Pair(null, zero);
    }

    /**
     * Converts the three groups of an lrcTimePattern or wordTimePattern match into milliseconds
     * and returns -1 when minutes or seconds do not parse or seconds reach 60; callers treat any
     * negative result as a bad stamp.
     */
    public static long parseTimestamp(MatchResultImpl matchResult) {
        Long minutes = StringChecks.toLongOrNull((String) ((List) matchResult.groupValues()).get(1));
        if (minutes != null) {
            long minutesValue = minutes;
            Long seconds = StringChecks.toLongOrNull((String) ((List) matchResult.groupValues()).get(2));
            if (seconds != null) {
                long secondsValue = seconds;
                // Seconds of 60 or more make the stamp invalid, while minutes have no check beyond
                // the pattern's three digits, so 999 minutes is accepted.
                if (secondsValue < 60L) {
                    String fractionPart = (String) ((List) matchResult.groupValues()).get(3);
                    // 小数部分补足三位后取前三位作为毫秒
                    CharSequence padded;
                    // A fraction of three digits is kept whole; shorter ones are padded with
                    // zeros, so "5" becomes "500" and "05" becomes "050".
                    if (3 <= fractionPart.length()) {
                        padded = fractionPart.subSequence(0, fractionPart.length());
                    } else {
                        StringBuilder builder = new StringBuilder(3);
                        builder.append((CharSequence) fractionPart);
                        int missing = 3 - fractionPart.length();
                        for (int i = 1; i <= missing; i++) {
                            builder.append('0');
                        }
                        padded = builder;
                    }
                    Long milliseconds = StringChecks.toLongOrNull(StringUtils.take(3, padded.toString()));
                    // Example: "[01:02.5]" gives 2 * 1000 + 1 * 60000 + 500 = 62500 milliseconds.
                    return secondsValue * 1000L + minutesValue * 60000L + (milliseconds != null ? milliseconds.longValue() : 0L);
                }
            }
        }
        return -1L;
    }

    /**
     * Removes leading and trailing words whose text meets the c84.U check, trims the outer edges
     * of the first and last remaining words, and drops any word whose text ends up empty. Words
     * between the first and last text-bearing words are kept as they are, including ones that meet
     * the check, so inner spacing survives.
     */
    public static List trimSpans(List spans) {
        ArrayList trimmedSpans = new ArrayList<>();
        Iterator iterator = spans.iterator();
        boolean foundText = false;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Once the first word that fails the check has been seen, every later word is copied,
            // whatever its text.
            if (foundText) {
                trimmedSpans.add(item);
                continue;
            }
            if (!StringUtils.isBlank(((LyricWord) item).text)) {
                trimmedSpans.add(item);
                foundText = true;
            }
        }
        List emptyList = EmptyList.INSTANCE;
        List result = emptyList;
        if (!trimmedSpans.isEmpty()) {
            ListIterator reverseIterator = trimmedSpans.listIterator(trimmedSpans.size());
            while (reverseIterator.hasPrevious()) {
                if (!StringUtils.isBlank(((LyricWord) reverseIterator.previous()).text)) {
                    // The reverse scan stops at the last word that fails the check; the list is
                    // cut through xy.m1 at that word's index plus one, so trailing words that meet
                    // the check fall away.
                    result = CollectionUtils.take(trimmedSpans, reverseIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        ArrayList mutableResult = new ArrayList<>(result);
        // A list with no text-bearing words returns emptyList.
        if (mutableResult.isEmpty()) {
            return emptyList;
        }
        // The first word's text goes through c84.t0; with a single word, first and last are the
        // same element, and both steps apply to it in turn.
        mutableResult.set(0, LyricWord.copy((LyricWord) CollectionUtils.first(mutableResult), 0L,
                StringsKt.trimStart((CharSequence) ((LyricWord) CollectionUtils.first(mutableResult)).text).toString(), null, 5));
        int lastIndex = mutableResult.size() - 1;
        LyricWord last = (LyricWord) CollectionUtils.last(mutableResult);
        String lastText = last.text;
        // 去掉末尾空白
        int end = lastText.length() - 1;
        // Trailing characters are removed while o02.D holds for them; the leading characters of
        // the last word are left alone.
        while (end >= 0 && CharsKt.isWhitespace(lastText.charAt(end))) {
            end--;
        }
        CharSequence trimmedText = lastText.subSequence(0, end + 1);
        mutableResult.set(lastIndex, LyricWord.copy(last, 0L, trimmedText.toString(), null, 5));
        // Trimming can empty the first or last word, so words with empty text are removed in a
        // final pass.
        ArrayList nonEmpty = new ArrayList<>();
        int size = mutableResult.size();
        for (int i = 0; i < size; i++) {
            Object element = mutableResult.get(i);
            if (((LyricWord) element).text.length() > 0) {
                nonEmpty.add(element);
            }
        }
        return nonEmpty;
    }

    // The smallest of the values, or null when there are none (an element ends no later than its parent).
    private static Long minOrNull(List<Long> values) {
        return values.isEmpty() ? null : java.util.Collections.min(values);
    }
}
