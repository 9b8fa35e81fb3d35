/*
 * Looks up lyrics for a Song from three online sources and rates every hit with one shared
 * matcher. searchNetease, searchKugou and searchLrclib each query a search endpoint, pull title,
 * artist, album and duration out of each result, and pass them to scoreMatch, which returns null
 * to reject a hit or an Integer score. The highest-scoring hit wins, and only then are its lyrics
 * fetched or taken. normalize and splitArtists make these comparisons ignore case, punctuation and
 * artist order. Results come back as SourceScore objects, which putCache can store in a shared
 * map.
 */
package unnamed;

import android.util.Base64;

import kotlin.math.MathKt;
import kotlin.text.Charsets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LyricsSearch {
    /**
     * Shared by every caller. putCache locks on this same object, so any other access should
     * synchronize on it too.
     */
    public static final SubtitleLabelType cache = new SubtitleLabelType(64, 0.75f, true, 1);

    /**
     * The map key is the caller's key, a pipe and the song key, so key "netease" with song key
     * "k1" is stored as "netease|k1".
     */
    public static final void putCache(String key, Song song, SourceScore result) {
        HashMap map = LyricsSearch.cache;
        synchronized (LyricsSearch.cache) {
            map.put(key + "|" + song.getKey(), result);
        }
    }

    /**
     * Maps a source id to its display label. Any id that isn't listed gets the default label.
     */
    public static String sourceLabel(String value) {
        switch (value) {
            case "netease":
                return "网易云音乐";
            case "kugou":
                return "酷狗音乐";
            case "lrclib":
                return "LRCLIB";
            case "plugin":
                return "音源";
            default:
                return "自动";
        }
    }

    /**
     * Returns null to reject a candidate, otherwise a score. The title must normalize to the same
     * non-blank text, the artists must form the same non-empty set, and the album is compared only
     * when both sides have one. Worked example: albums match, the gap is 0.4 s and lyrics are
     * synced, giving 30 − 4 + 35 + 8 = 69.
     */
    public static Integer scoreMatch(String trackName, String artistName, String albumName, double duration, Song song, boolean hasSynced) {
        boolean hasDurations;
        String wantTitle = LyricsSearch.normalize(song.getTitle());
        // A blank wanted title rejects every candidate, because the whole match rests on the
        // title.
        if (!StringUtils.isBlank(wantTitle) && LyricsSearch.normalize(trackName).equals(wantTitle)) {
            Set wantArtists = LyricsSearch.splitArtists(song.getArtist());
            if (wantArtists.isEmpty()) {
                return null;
            }
            // Artists are compared as sets, so order and repeats don't matter, but an extra or
            // missing artist rejects the hit.
            if (!LyricsSearch.splitArtists(artistName).equals(wantArtists)) {
                return null;
            }
            String wantAlbum = LyricsSearch.normalize(song.getAlbum());
            String gotAlbum = LyricsSearch.normalize(albumName);
            int scoreSum = 0;
            // bEach is true only when both albums are present. A missing album on either side
            // skips the album check instead of failing it.
            boolean bEach = (StringUtils.isBlank(wantAlbum) || StringUtils.isBlank(gotAlbum)) ? false : true;
            if (bEach && !wantAlbum.equals(gotAlbum)) {
                return null;
            }
            // A zero or negative duration on either side is treated as unknown, so the duration
            // check is skipped rather than failed.
            if (song.getDurationSeconds() > 0.0d && duration > 0.0d) {
                hasDurations = true;
            } else {
                hasDurations = false;
            }
            if (hasDurations) {
                double aEach = song.getDurationSeconds() - duration;
                // Non-finite differences and gaps over three seconds are rejected
                if (!(Math.abs(aEach) <= Double.MAX_VALUE) || Math.abs(aEach) > 3.0d) {
                    return null;
                }
                // Closeness points: the gap in tenths of a second is taken from 30. A 1.5 s gap
                // gives 30 − 15 = 15, and an exact match gives 30.
                scoreSum = 0 + (30 - MathKt.roundToInt(Math.abs(aEach) * 10.0d));
            }
            // A match needs at least the album or the duration to confirm it
            if (!hasDurations && !bEach) {
                return null;
            }
            if (bEach) {
                // A confirmed album outweighs even a perfect duration match: 35 points against at
                // most 30.
                scoreSum += 35;
            }
            if (hasSynced) {
                // Callers pass true when the lyrics they offer are time-synced, which adds a small
                // bonus that can break near-ties.
                scoreSum += 8;
            }
            return Integer.valueOf(scoreSum);
        }
        return null;
    }

    /**
     * Searches the music.163.com API by title and artist and keeps the best-scoring song. It then
     * fetches that song's lyrics, preferring word-timed yrc text over line-timed lrc text, and
     * attaches any translation. Returns null when a request yields nothing, no song passes
     * scoreMatch, or the final lyrics are blank.
     */
    public static final SourceScore searchNetease(Song song) throws IOException, JSONException {
        // Only the non-blank parts of title and artist go into the keyword, joined by a single
        // space.
        Iterable parts = ArrayUtils.asList(new String[]{song.getTitle(), song.getArtist()});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringUtils.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String keyword = CollectionUtils.joinToString(nonBlankParts, " ", null, null, null, 62);
        JSONObject data = WebRequests.fetchJson(WebRequests.buildUrl("https://music.163.com/api/search/get", new InputMethodState("s", keyword), new InputMethodState("type", "1"), new InputMethodState("limit", "10"), new InputMethodState("offset", "0")), 4);
        JSONObject result = data == null ? null : data.optJSONObject("result");
        if (result == null) {
            return null;
        }
        JSONArray songs = result.optJSONArray("songs");
        if (songs == null) {
            return null;
        }
        IntRange2 songIndices = ListUtils.until(0, songs.length());
        ArrayList candidates = new ArrayList<>();
        IntRangeIterator songIterator = (IntRangeIterator) songIndices.iterator();
        while (songIterator.hasNext()) {
            JSONObject item = songs.optJSONObject(songIterator.nextInt());
            InputMethodState candidate = null;
            long id;
            // Items without a positive id are skipped, because the id is what the lyric request
            // needs later.
            if (item != null && (id = item.optLong("id")) > 0L) {
                String name = item.optString("name");
                // Titles containing either of the two marker words are dropped before scoring,
                // whatever their other fields say.
                if (!StringUtils.contains(name, "伴奏", false) && !StringUtils.contains(name, "纯音乐", false)) {
                    JSONArray artists = item.optJSONArray("artists");
                    String artistNames;
                    if (artists != null) {
                        IntRange2 artistIndices = ListUtils.until(0, artists.length());
                        ArrayList names = new ArrayList<>();
                        IntRangeIterator artistIterator = (IntRangeIterator) artistIndices.iterator();
                        while (artistIterator.hasNext()) {
                            JSONObject artist = artists.optJSONObject(artistIterator.nextInt());
                            String artistName = artist == null ? null : artist.optString("name");
                            if (artistName != null) {
                                names.add(artistName);
                            }
                        }
                        // The artists are joined into one string for scoreMatch, which compares it
                        // as a normalized set of artists.
                        artistNames = CollectionUtils.joinToString(names, " / ", null, null, null, 62);
                    } else {
                        artistNames = null;
                    }
                    String artistText = (artistNames == null) ? "" : artistNames;
                    JSONObject album = item.optJSONObject("album");
                    String albumTitle = (album == null) ? null : album.optString("name");
                    String albumName = (albumTitle == null) ? "" : albumTitle;
                    // The duration is divided by 1000, so 215000 becomes 215.0 seconds. A missing
                    // duration gives 0, which turns the duration check off.
                    Integer score = LyricsSearch.scoreMatch(name, artistText, albumName, item.optDouble("duration", 0.0) / 1000.0, song, true);
                    if (score != null) {
                        Long songId = id;
                        candidate = new InputMethodState(songId, score);
                    }
                }
            }
            if (candidate != null) {
                candidates.add(candidate);
            }
        }
        // Keeps the first candidate with the highest score. Later candidates with an equal score
        // don't replace it, because the comparison is strict.
        Iterator candidateIterator = candidates.iterator();
        Object best;
        if (!candidateIterator.hasNext()) {
            best = null;
        } else {
            best = candidateIterator.next();
            if (candidateIterator.hasNext()) {
                int bestScore = ((Number) ((InputMethodState) best).second).intValue();
                do {
                    Object next = candidateIterator.next();
                    int nextScore = ((Number) ((InputMethodState) next).second).intValue();
                    if (bestScore < nextScore) {
                        best = next;
                        bestScore = nextScore;
                    }
                } while (candidateIterator.hasNext());
            }
        }
        InputMethodState selected = (InputMethodState) best;
        if (selected == null) {
            return null;
        }
        // A second request, this time for the chosen id's lyrics. The yrc, lrc and tlyric objects
        // read below come from this response.
        JSONObject ttml = WebRequests.fetchJson(WebRequests.buildUrl("https://music.163.com/api/song/lyric", new InputMethodState("id", String.valueOf(((Number) selected.first).longValue())), new InputMethodState("lv", "1"), new InputMethodState("kv", "1"), new InputMethodState("tv", "-1"), new InputMethodState("yv", "1")), 4);
        if (ttml == null) {
            return null;
        }
        JSONObject yrcObject = ttml.optJSONObject("yrc");
        String lyrics = yrcObject == null ? null : yrcObject.optString("lyric");
        if (lyrics == null) {
            lyrics = "";
        }
        // The yrc text is parsed only to test whether it has word timing. The raw string, not this
        // list, is what gets returned.
        List parsedYrc = LyricParser.mergeTranslations(LyricParser.groupLinesByTime(LyricParser.parseTtml(lyrics)), "", "", true, true);
        // The word-timed lyrics are only used when at least one line carries words
        boolean hasWords = false;
        for (Object line : parsedYrc) {
            Collection words = ((LyricLine) line).words;
            if (words != null && !words.isEmpty()) {
                hasWords = true;
                break;
            }
        }
        if (!hasWords) {
            lyrics = null;
        }
        // Falls back to the line-level lrc lyric when yrc is absent or carries no word timing.
        if (lyrics == null) {
            JSONObject lrc = ttml.optJSONObject("lrc");
            lyrics = (lrc == null) ? null : lrc.optString("lyric");
            if (lyrics == null) {
                lyrics = "";
            }
        }
        if (StringUtils.isBlank(lyrics)) {
            return null;
        }
        JSONObject tlyric = ttml.optJSONObject("tlyric");
        String translation = (tlyric == null) ? null : tlyric.optString("lyric");
        // The translation is never null in the result: an absent tlyric gives an empty string.
        return new SourceScore(lyrics, translation == null ? "" : translation, LyricsSearch.sourceLabel("netease"), ((Number) selected.second).intValue(), "netease", null, null, 96);
    }

    /**
     * Works in three requests. A song search picks the best-scoring file hash, a lyric search for
     * that hash gives an id and an access key, and a download returns Base64 text that is decoded
     * as UTF-8. If any step comes back missing or blank, the method returns null.
     */
    public static final SourceScore searchKugou(Song song) throws IOException, JSONException {
        Iterable parts = ArrayUtils.asList(new String[]{song.getTitle(), song.getArtist()});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringUtils.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String keyword = CollectionUtils.joinToString(nonBlankParts, " ", null, null, null, 62);
        JSONObject search = WebRequests.fetchJson(WebRequests.buildUrl("https://songsearch.kugou.com/song_search_v2", new InputMethodState("keyword", keyword), new InputMethodState("page", "1"), new InputMethodState("pagesize", "10")), 6);
        if (search != null) {
            JSONObject data = search.optJSONObject("data");
            if (data != null) {
                JSONArray lists = data.optJSONArray("lists");
                if (lists != null) {
                    IntRange2 indices = ListUtils.until(0, lists.length());
                    ArrayList candidates = new ArrayList<>();
                    IntRangeIterator indexIterator = (IntRangeIterator) indices.iterator();
                    while (indexIterator.hasNext()) {
                        JSONObject item = lists.optJSONObject(indexIterator.nextInt());
                        InputMethodState candidate = null;
                        if (item != null) {
                            String fileHash = item.optString("FileHash");
                            if (!StringUtils.isBlank(fileHash)) {
                                String songName = item.optString("SongName");
                                if (!StringUtils.contains(songName, "伴奏", false) && !StringUtils.contains(songName, "纯音乐", false)) {
                                    String singer = item.optString("SingerName");
                                    String album = item.optString("AlbumName");
                                    // The duration is passed on as received, without the division
                                    // by 1000 that searchNetease applies.
                                    Integer score = LyricsSearch.scoreMatch(songName, singer, album, item.optDouble("Duration", 0.0), song, true);
                                    if (score != null) {
                                        // The file hash, not a numeric id, identifies the
                                        // candidate for the lyric lookup.
                                        candidate = new InputMethodState(fileHash, score);
                                    }
                                }
                            }
                        }
                        if (candidate != null) {
                            candidates.add(candidate);
                        }
                    }
                    // The same strict best-score pick as in searchNetease, so the earliest of
                    // several equal scores wins.
                    Iterator candidateIterator = candidates.iterator();
                    Object best;
                    if (!candidateIterator.hasNext()) {
                        best = null;
                    } else {
                        best = candidateIterator.next();
                        if (candidateIterator.hasNext()) {
                            int bestScore = ((Number) ((InputMethodState) best).second).intValue();
                            do {
                                Object next = candidateIterator.next();
                                int nextScore = ((Number) ((InputMethodState) next).second).intValue();
                                if (bestScore < nextScore) {
                                    best = next;
                                    bestScore = nextScore;
                                }
                            } while (candidateIterator.hasNext());
                        }
                    }
                    InputMethodState selected = (InputMethodState) best;
                    if (selected == null) {
                        return null;
                    }
                    JSONObject krcs = WebRequests.fetchJson(WebRequests.buildUrl("https://krcs.kugou.com/search", new InputMethodState("ver", "1"), new InputMethodState("man", "yes"), new InputMethodState("client", "mobi"), new InputMethodState("hash", selected.first)), 6);
                    if (krcs != null) {
                        JSONArray candidatesArray = krcs.optJSONArray("candidates");
                        if (candidatesArray != null) {
                            // Only the first lyric candidate is tried. If it has no id, the method
                            // returns null without looking at the others.
                            JSONObject first = candidatesArray.optJSONObject(0);
                            if (first != null) {
                                String lyricId = first.optString("id");
                                String accessKey = first.optString("accesskey");
                                if (!StringUtils.isBlank(lyricId)) {
                                    // An id without an access key can't be downloaded, so it is
                                    // treated as no result.
                                    if (StringUtils.isBlank(accessKey)) {
                                        return null;
                                    }
                                    JSONObject download = WebRequests.fetchJson(WebRequests.buildUrl("https://lyrics.kugou.com/download", new InputMethodState("ver", "1"), new InputMethodState("client", "pc"), new InputMethodState("id", lyricId), new InputMethodState("accesskey", accessKey), new InputMethodState("fmt", "lrc"), new InputMethodState("charset", "utf8")), 6);
                                    String content = (download != null) ? download.optString("content") : null;
                                    if (content == null) {
                                        content = "";
                                    }
                                    if (StringUtils.isBlank(content)) {
                                        return null;
                                    }
                                    // The lyric content arrives Base64 encoded
                                    byte[] bytes = Base64.decode(content, 0);
                                    // The decoded bytes are read as UTF-8. Base64.decode throws
                                    // IllegalArgumentException on malformed input, and nothing
                                    // here catches it.
                                    String str = new String(bytes, Charsets.UTF_8);
                                    if (StringUtils.isBlank(str)) {
                                        return null;
                                    }
                                    // This source supplies no translation, so that argument is
                                    // null.
                                    return new SourceScore(str, null, LyricsSearch.sourceLabel("kugou"), ((Number) selected.second).intValue(), "kugou", null, null, 98);
                                }
                            }
                            return null;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Turns one LRCLIB record into a scored match, or null when the record is instrumental, has no
     * lyrics or fails scoreMatch. Synced lyrics are preferred over plain ones, and only synced
     * lyrics earn the bonus, so a plain-text record scores 8 points less than the same record with
     * timing.
     */
    public static LrclibMatch parseLrclibEntry(Song song, JSONObject entry) {
        if (entry.optBoolean("instrumental")) {
            return null;
        }
        String synced = entry.optString("syncedLyrics");
        final String lyrics = StringUtils.isBlank(synced) ? entry.optString("plainLyrics") : synced;
        if (StringUtils.isBlank(lyrics)) {
            return null;
        }
        String trackName = entry.optString("trackName");
        // Some records carry the title under name instead of trackName.
        if (StringUtils.isBlank(trackName)) {
            trackName = entry.optString("name");
        }
        final String artist = entry.optString("artistName");
        final String album = entry.optString("albumName");
        final Integer score = LyricsSearch.scoreMatch(trackName, artist, album, entry.optDouble("duration", 0.0), song, !StringUtils.isBlank(synced));
        if (score == null) {
            return null;
        }
        // The raw entry is kept alongside the scored result.
        return new LrclibMatch(new SourceScore(lyrics, null, LyricsSearch.sourceLabel("lrclib"), score.intValue(), "lrclib", null, null, 98), entry);
    }

    /**
     * Tries LRCLIB's exact lookup first and then its free search, returning the best-scoring
     * match, or null when neither yields one.
     */
    public static final SourceScore searchLrclib(Song song) throws IOException, JSONException {
        // The exact lookup needs an album and a positive duration. Without them it is skipped and
        // the search runs at once.
        if (!StringUtils.isBlank(song.getAlbum()) && song.getDurationSeconds() > 0.0d) {
            // The duration is sent in whole seconds through Logger.roundToInt.
            final JSONObject jsonObject = WebRequests.fetchJson(WebRequests.buildUrl("https://lrclib.net/api/get", new InputMethodState("track_name", song.getTitle()), new InputMethodState("artist_name", song.getArtist()), new InputMethodState("album_name", song.getAlbum()), new InputMethodState("duration", String.valueOf(MathKt.roundToInt(song.getDurationSeconds())))), 2);
            LrclibMatch exact = null;
            if (jsonObject != null) {
                exact = LyricsSearch.parseLrclibEntry(song, jsonObject);
            }
            // Even an exact hit must pass scoreMatch. If it is rejected, the broader search below
            // runs.
            if (exact != null) {
                return exact.getPayload();
            }
        }
        final String fetchBody = WebRequests.fetchBody(WebRequests.buildUrl("https://lrclib.net/api/search", new InputMethodState("track_name", song.getTitle()), new InputMethodState("artist_name", song.getArtist())), null, true);
        JSONArray array = null;
        if (fetchBody != null) {
            // The body must be a JSON array. Anything else makes the constructor throw
            // JSONException, which propagates to the caller.
            array = new JSONArray(fetchBody);
        }
        if (array == null) {
            return null;
        }
        IntRange2 indices = ListUtils.until(0, array.length());
        ArrayList matches = new ArrayList<>();
        IntRangeIterator indexIterator = (IntRangeIterator) indices.iterator();
        while (indexIterator.hasNext()) {
            final JSONObject jsonObject2 = array.optJSONObject(indexIterator.nextInt());
            LrclibMatch match = null;
            if (jsonObject2 != null) {
                match = LyricsSearch.parseLrclibEntry(song, jsonObject2);
            }
            if (match != null) {
                matches.add(match);
            }
        }
        // Strict comparison again, so among equal scores the earliest match in the response is
        // kept.
        final Iterator iterator = matches.iterator();
        Object bestMatch;
        if (!iterator.hasNext()) {
            bestMatch = null;
        } else {
            bestMatch = iterator.next();
            if (iterator.hasNext()) {
                int intValue = ((LrclibMatch) bestMatch).payload.score;
                do {
                    Object next = iterator.next();
                    final int score2 = ((LrclibMatch) next).payload.score;
                    if (intValue < score2) {
                        bestMatch = next;
                        intValue = score2;
                    }
                } while (iterator.hasNext());
            }
        }
        LrclibMatch best = (LrclibMatch) bestMatch;
        if (best != null) {
            return best.getPayload();
        }
        return null;
    }

    /**
     * Splits an artist string on six delimiter characters, normalizes each piece and drops the
     * blank ones. The resulting set ignores order, case, punctuation and repeats, so the same two
     * artists listed in opposite order and in different case give equal sets.
     */
    public static Set<String> splitArtists(String value) {
        final Iterable parts = StringUtils.split(value, new char[] { 47, 12289, 44, 65292, 38, '\uff1b' }, 6);
        final ArrayList normalized = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            normalized.add(LyricsSearch.normalize(part));
        }
        final ArrayList nonBlank = new ArrayList<>();
        int size = normalized.size();
        int i = 0;
        while (i < size) {
            Object item = normalized.get(i);
            i++;
            if (!StringUtils.isBlank((String) item)) {
                nonBlank.add(item);
            }
        }
        return CollectionUtils.toSet(nonBlank);
    }

    /**
     * Lowercases with Locale.ROOT so the result doesn't change with the device language, then
     * strips every character that isn't a Unicode letter or digit. For example, "Don't Stop
     * (Live)" becomes "dontstoplive". value must not be null, because toLowerCase dereferences it.
     */
    public static String normalize(String value) {
        final String src = value.toLowerCase(Locale.ROOT);
        final Pattern compile = Pattern.compile("[^\\p{L}\\p{N}]");
        return compile.matcher(src).replaceAll("");
    }
}
