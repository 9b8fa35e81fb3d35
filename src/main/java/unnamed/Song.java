/*
 * Wraps one song as a plugin id, a JSON object of song fields and a source name, reading display
 * values from the JSON on demand with fixed fallbacks for blank fields. The platform and the
 * identity key are computed on first use and cached in transient fields that are never recomputed,
 * so later changes to data do not affect them. getSourceName relies on getPlatform, and equality
 * covers only the four constructor fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.json.JSONObject;

public final class Song {
    public final String pluginId;
    public final JSONObject data;
    public final String sourceName;
    public final String legacyDisambiguator;

    public transient String cachedId;
    public transient String cachedKey;
    public transient MusicSource cachedPlatform;
    public transient MusicSource fallbackPlatform;

    public Song(String pluginId, JSONObject data, String sourceName, String legacyDisambiguator) {
        // getClass() throws NullPointerException for a null plugin id, data or source name;
        // legacyDisambiguator is not checked.
        pluginId.getClass();
        data.getClass();
        sourceName.getClass();
        this.pluginId = pluginId;
        this.data = data;
        this.sourceName = sourceName;
        this.legacyDisambiguator = legacyDisambiguator;
    }

    public final String getAlbum() {
        return this.data.optString("album");
    }

    public final String getArtist() {
        String strOptString = this.data.optString("artist");
        // A blank or missing artist falls back to a fixed placeholder string; title and source
        // name follow the same pattern.
        return StringUtils.isBlank(strOptString) ? "未知歌手" : strOptString;
    }

    public final String getArtwork() {
        String strOptString = this.data.optString("artwork");
        // A blank artwork falls back to coverImg, which may itself be empty.
        return StringUtils.isBlank(strOptString) ? this.data.optString("coverImg") : strOptString;
    }

    /** What the song's artwork is known by (its cover address): the home hero card keys its palette on it. */
    public final Object artworkKey() {
        return getArtwork();
    }

    public final String getDurationText() {
        // Minutes and seconds come from the whole seconds: 245.7 gives 4 and 5, shown as 4:05.
        // Zero, negative or missing durations show a dash.
        if (getDurationSeconds() > 0.0d) {
            return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) getDurationSeconds() / 60), Integer.valueOf((int) getDurationSeconds() % 60)}, 2));
        }
        return "—";
    }

    /** The source's name and the duration text, as the phone's search list reads them (ServiceHolder.putSearchState). */
    public final String getSource() {
        return getSourceName();
    }

    public final String getDuration() {
        return getDurationText();
    }

    public final double getDurationSeconds() {
        double dOptDouble = this.data.optDouble("duration", 0.0d);
        // Values above 36000 are taken as milliseconds and divided by 1000, so 245000 becomes
        // 245.0, while 245 stays 245.0 seconds. A missing or non-numeric duration reads as 0.
        return dOptDouble > 36000.0d ? dOptDouble / 1000.0d : dOptDouble;
    }

    // True when one of the MV keys holds a value that is neither blank nor "0".
    public final boolean hasMvId() {
        String[] keys = {"mvId", "mv"};
        // Keys are tried in the order mvId, then mv, each mapped to its value in data.
        // Running out of keys leaves found null, which becomes an empty string and yields false.
        Sequence sequence = SequencesKt.map(ArraysKt.asSequence(keys), key -> this.data.optString(key));
        Iterator iterator = sequence.iterator();
        Object found;
        String value;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            value = (String) found;
        } while (StringUtils.isBlank(value) || value.equals("0"));
        String mvId = (String) found;
        return !StringUtils.isBlank(mvId == null ? "" : mvId);
    }

    /**
     * Resolves the platform by passing source, platform, _rawData.source and url, in that order,
     * to MusicSource.resolveMusicSource, and caches the result. An OTHER result is cached too, so that
     * resolution runs once. After that, every call checks PluginSourceMap.entries for the plugin
     * id, then falls back to resolving sourceName, which is cached separately in fallbackPlatform.
     */
    public final MusicSource getPlatform() {
        MusicSource musicSource = this.cachedPlatform;
        if (musicSource == null) {
            JSONObject jSONObject = this.data;
            String strOptString = jSONObject.optString("source");
            strOptString.getClass();
            String strOptString2 = jSONObject.optString("platform");
            strOptString2.getClass();
            String strOptString3 = "";
            JSONObject rawData = jSONObject.optJSONObject("_rawData");
            // A missing _rawData object leaves this candidate as an empty string.
            String strOptString4 = rawData != null ? rawData.optString("source") : null;
            if (strOptString4 != null) {
                strOptString3 = strOptString4;
            }
            String strOptString5 = jSONObject.optString("url");
            strOptString5.getClass();
            musicSource = MusicSource.resolveMusicSource(strOptString, strOptString2, strOptString3, strOptString5);
            this.cachedPlatform = musicSource;
        }
        if (musicSource != MusicSource.OTHER) {
            return musicSource;
        }
        CacheMap cacheMap = PluginSourceMap.entries;
        String str = this.pluginId;
        str.getClass();
        MusicSource musicSource2 = (MusicSource) PluginSourceMap.entries.get(str);
        if (musicSource2 == null && (musicSource2 = this.fallbackPlatform) == null) {
            musicSource2 = MusicSource.resolveMusicSource(this.sourceName);
            this.fallbackPlatform = musicSource2;
        }
        return musicSource2;
    }

    public final String getSourceName() {
        // A known platform supplies its label. Otherwise the order is sourceName, then platform,
        // then source, then a fixed placeholder.
        if (getPlatform() != MusicSource.OTHER) {
            return getPlatform().displayName;
        }
        String name = this.sourceName;
        if (StringUtils.isBlank(name)) {
            JSONObject jSONObject = this.data;
            name = jSONObject.optString("platform");
            if (StringUtils.isBlank(name)) {
                String strOptString2 = jSONObject.optString("source");
                return StringUtils.isBlank(strOptString2) ? "未知音源" : strOptString2;
            }
        }
        return name;
    }

    /**
     * The key is pluginId, a colon and JsonFiles.optIdOrDefault of the JSON and its text, kept in
     * cachedId. It is then passed through appendLegacySuffix and kept in cachedKey; both are built
     * once per instance.
     */
    public final String getKey() {
        String strConcatThree = this.cachedKey;
        if (strConcatThree == null) {
            String str = this.cachedId;
            if (str == null) {
                JSONObject jSONObject = this.data;
                String string = jSONObject.toString();
                string.getClass();
                strConcatThree = this.pluginId + ":" + JsonFiles.optIdOrDefault(jSONObject, string);
                this.cachedId = strConcatThree;
            } else {
                strConcatThree = str;
            }
            strConcatThree = JsonFiles.appendLegacySuffix(strConcatThree, this.legacyDisambiguator);
            this.cachedKey = strConcatThree;
        }
        return strConcatThree;
    }

    /** The song's id: the plugin id and the id in its JSON (cachedId), built with the key. */
    public final String getId() {
        if (this.cachedId == null) {
            getKey();
        }
        return this.cachedId;
    }

    public final String getTitle() {
        String strOptString = this.data.optString("title");
        return StringUtils.isBlank(strOptString) ? "未知歌曲" : strOptString;
    }

    // The same reads under the names the player screens call them by.

    public final String id() {
        return getId();
    }

    public final String title() {
        return getTitle();
    }

    public final String artist() {
        return getArtist();
    }

    public final String album() {
        return getAlbum();
    }

    public final String key() {
        return getKey();
    }

    public final String sourceName() {
        return getSourceName();
    }

    /** The song's description, as its source gives it (null when it gives none). */
    public final String getDescription() {
        String description = this.data.optString("description");
        return description.isEmpty() ? null : description;
    }

    public final String getCoverUrl() {
        return getArtwork();
    }

    public final String coverUri() {
        return getArtwork();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Song)) {
            return false;
        }
        Song song = (Song) obj;
        // The cached fields are left out, so two songs built from equal inputs are equal whatever
        // each has computed.
        return Objects2.areEqual(this.pluginId, song.pluginId) && Objects2.areEqual(this.data, song.data) && Objects2.areEqual(this.sourceName, song.sourceName) && Objects2.areEqual(this.legacyDisambiguator, song.legacyDisambiguator);
    }

    @Override
    public final int hashCode() {
        int i = this.pluginId.hashCode() * 31;
        // Combines the same four fields as equals, in the same order, with multiplier 31.
        int k = FontFamilyProvider.mixHash((this.data.hashCode() + i) * 31, this.sourceName, 31);
        return (this.legacyDisambiguator == null ? 0 : this.legacyDisambiguator.hashCode()) + k;
    }

    @Override
    public final String toString() {
        return "Song(pluginId=" + this.pluginId + ", data=" + this.data + ", sourceName=" + this.sourceName + ", legacyDisambiguator=" + this.legacyDisambiguator + ")";
    }
}
