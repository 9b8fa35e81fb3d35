/*
 * Immutable record of one music-source plugin: id, script url, source, JSON metadata and
 * variables, enabled flag and origin. Most behaviour reads metadata. getDisplayName picks a name
 * through resolveType, resolveUrl resolves srcUrl against url, getSearchUrls orders the non-blank
 * urls, and supportsSearchType checks the supportedSearchType array. copy$default, toString,
 * equals and hashCode follow data-class conventions, with a bit mask choosing which fields a copy
 * keeps.
 */
package unnamed;

import kotlin.Result.Failure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PluginInfo {
    public final String source;
    public final String url;
    public final String id;
    public final JSONObject metadata;
    public final boolean enabled;
    public final String origin;
    public final JSONObject variables;
    /** The key of the platform chosen for the plugin (PluginSourceMap's): its id. */
    public final String platformKey;
    /** The plugin's config values, as the config page's overview reads them: its variables. */
    public final JSONObject values;

    public PluginInfo(String id, String url, String source, JSONObject metadata, JSONObject variables, boolean enabled, String origin) {
        this.id = id;
        this.url = url;
        this.source = source;
        this.metadata = metadata;
        this.variables = variables;
        this.enabled = enabled;
        this.origin = origin;
        this.platformKey = id;
        this.values = variables;
    }

    /** The plugin's script (the info card counts its size). */
    public final String getSourceCode() {
        return this.source;
    }

    // showName.
    /** The name the account error card's title shows (getDisplayName). */
    public final String displayName() {
        return getDisplayName();
    }

    public final String getDisplayName() {
        // Known types use their fixed display name; OTHER and AGGREGATE build one from text below.
        MusicSource type = resolveType();
        if (type != MusicSource.OTHER && type != MusicSource.AGGREGATE) {
            return type.displayName;
        }
        String symbolicName;
        // Only AGGREGATE tries the metadata name. OTHER, or AGGREGATE with a blank name, falls
        // back to the platform.
        if (type != MusicSource.AGGREGATE || StringUtils.isBlank(symbolicName = this.metadata.optString("name"))) {
            symbolicName = getPlatform();
        }
        symbolicName.getClass();
        // Example: " kw__music-api " becomes " kw  music api " after both replacements; collapsing
        // whitespace and trimming then gives "kw music api".
        String replaceCharsNoRegex3 = symbolicName.replace('_', ' ');
        replaceCharsNoRegex3.getClass();
        String displayName = replaceCharsNoRegex3.replace('-', ' ');
        displayName.getClass();
        Pattern compile = Pattern.compile("\\s+");
        compile.getClass();
        displayName = StringUtils.trim(compile.matcher(displayName).replaceAll(" ")).toString();
        // A name that is blank after cleaning gets a fixed fallback label.
        if (StringUtils.isBlank(displayName)) {
            return "未命名音源";
        }
        return displayName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPlatform() {
        // optString returns the fixed fallback when the platform key is missing.
        return this.metadata.optString("platform", "未知插件");
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /** The plugin's capabilities as its manifest (AacUiUtil's manifest()). */
    public final PluginCapabilities getManifest() {
        return toDescriptor();
    }

    public final JSONObject getMetadata() {
        return this.metadata;
    }

    public final JSONObject getVariables() {
        return this.variables;
    }

    public final PluginCapabilities toDescriptor() {
        return new PluginCapabilities(this.metadata);
    }

    /** The plugin's configuration as the screens read it: its description's declared features. */
    public final PluginCapabilities getConfig() {
        return new PluginCapabilities(this.metadata);
    }

    /** The icon its description names (the account page's header shows it). */
    public final String icon() {
        return this.metadata.optString("icon");
    }

    public final String id() {
        return this.id;
    }

    /** The features this plugin's description declares (ContentRouter's name). */
    public final PluginCapabilities features() {
        return getCapabilities();
    }

    /** The features this plugin's description declares. */
    public final PluginCapabilities getCapabilities() {
        return new PluginCapabilities(this.metadata);
    }

    /** True when the plugin's description names its platform. */
    public final boolean hasPlatform() {
        return !StringUtils.isBlank(this.metadata.optString("platform"));
    }

    public final MusicSource resolveType() {
        // A type registered for this id wins; otherwise SourceResolver derives one from platform,
        // name and url.
        MusicSource kvMusicSource = PluginSourceMap.entries.get(this.id);
        if (kvMusicSource == null) {
            return MusicSource.resolveMusicSource(getPlatform(), this.metadata.optString("name"), this.url);
        }
        return kvMusicSource;
    }

    public final String resolveUrl() {
        // optString yields an empty string when srcUrl is absent, which counts as blank and falls
        // back to url.
        String optString = this.metadata.optString("srcUrl");
        if (StringUtils.isBlank(optString)) {
            optString = this.url;
        }
        Object obj = "";
        try {
            // With no base url, srcUrl must parse as an absolute URL on its own; otherwise a
            // relative srcUrl is taken relative to url.
            if (StringUtils.isBlank(this.url)) {
                optString.getClass();
                UrlBuilder builder = new UrlBuilder();
                builder.parse(null, optString);
                obj = builder.build().url;
            } else {
                UrlBuilder builder = new UrlBuilder();
                builder.parse(null, this.url);
                HttpUrlHolder base = builder.build();
                optString.getClass();
                HttpUrlHolder resolve = base.resolve(optString);
                String resolved;
                // If resolution yields nothing, obj stays the empty string.
                if (resolve != null) {
                    resolved = resolve.url;
                } else {
                    resolved = null;
                }
                if (resolved != null) {
                    obj = resolved;
                }
            }
        } catch (Throwable t) {
            // Parse errors are captured as a Failure, which the method turns into an empty string.
            obj = new Failure(t);
        }
        if (!(obj instanceof Failure)) {
            return (String) obj;
        }
        return "";
    }

    public final boolean hasSeparateOrigin() {
        // True only when origin is non-blank and differs from url.
        return (StringUtils.isBlank(this.origin) || Objects2.areEqual(this.origin, this.url)) ? false : true;
    }

    public final List<String> getSearchUrls() {
        Iterable candidates;
        // With a separate origin the raw url comes first, otherwise the resolved one. Blank
        // entries are dropped, so an empty resolveUrl result leaves just url.
        if (hasSeparateOrigin()) {
            candidates = kotlin.collections.ArraysKt.toList(new String[]{this.url, resolveUrl()});
        } else {
            candidates = kotlin.collections.ArraysKt.toList(new String[]{resolveUrl(), this.url});
        }
        Collection arrayList = new ArrayList();
        for (Object next : candidates) {
            if (!StringUtils.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        return (List<String>) CollectionUtils.toReadOnly((List) arrayList);
    }

    public final boolean supportsSearchType(String str) {
        str.getClass();
        JSONArray optJSONArray = this.metadata.optJSONArray("supportedSearchType");
        // Without a supportedSearchType array, every search type is supported.
        if (optJSONArray == null) {
            return true;
        }
        int i;
        // sheet and playlist are aliases: asking for either one matches an entry of either.
        if (str.equals("sheet") || str.equals("playlist")) {
            i = 1;
        } else {
            i = 0;
        }
        Iterable range = ListUtils.range(0, optJSONArray.length());
        // An empty array supports nothing.
        if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
            return false;
        }
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            String optString = optJSONArray.optString(((IntRangeIterator) iterator).nextInt());
            if (i != 0) {
                if (Objects2.areEqual(optString, "sheet") || Objects2.areEqual(optString, "playlist")) {
                    return true;
                }
            } else if (Objects2.areEqual(optString, str)) {
                return true;
            }
        }
        return false;
    }

    public final Song toSearchItem(JSONObject jSONObject) {
        jSONObject.getClass();
        // The display name is recomputed on every call, and the last argument is always empty.
        return new Song(this.id, jSONObject, getDisplayName(), "");
    }

    public static PluginInfo copy$default(PluginInfo pluginInfo, String id, String url, JSONObject metadata, JSONObject variables, boolean enabled, String origin, int i) {
        // Bit 1 keeps id, 2 url, 8 metadata, 16 variables, 32 enabled and 64 origin; source is
        // always copied, so bit 4 has no effect. Example: i = 33 keeps id and enabled and takes
        // the other four fields from the arguments.
        return new PluginInfo((i & 1) != 0 ? pluginInfo.id : id, (i & 2) != 0 ? pluginInfo.url : url, pluginInfo.source, (i & 8) != 0 ? pluginInfo.metadata : metadata, (i & 16) != 0 ? pluginInfo.variables : variables, (i & 32) != 0 ? pluginInfo.enabled : enabled, (i & 64) != 0 ? pluginInfo.origin : origin);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Plugin(id=").append(this.id).append(", url=").append(this.url).append(", source=");
        sb.append(this.source);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", variables=");
        sb.append(this.variables);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", origin=");
        return sb.append(this.origin).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Fields are combined with factor 31, and the boolean contributes 1231 or 1237 as
        // Boolean.hashCode does.
        return ((((((this.metadata.hashCode() + FontFamilyProvider.mixHash(FontFamilyProvider.mixHash(this.id.hashCode() * 31, this.url, 31), this.source, 31)) * 31) + this.variables.hashCode()) * 31) + (this.enabled ? 1231 : 1237)) * 31) + this.origin.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PluginInfo) {
                PluginInfo pluginInfo = (PluginInfo) obj;
                // id and variables are compared with equals directly; the other fields are
                // compared null-safely.
                return this.id.equals(pluginInfo.id) && Objects2.areEqual(this.url, pluginInfo.url) && Objects2.areEqual(this.source, pluginInfo.source) && Objects2.areEqual(this.metadata, pluginInfo.metadata) && this.variables.equals(pluginInfo.variables) && this.enabled == pluginInfo.enabled && Objects2.areEqual(this.origin, pluginInfo.origin);
            }
            return false;
        } else {
            return true;
        }
    }
}
