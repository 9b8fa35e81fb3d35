/*
 * Answers which features a plugin offers by reading boolean keys from its JSON metadata, and turns
 * those answers into a fixed-order list of Chinese feature labels. Some features need two keys:
 * top lists need topLists and topDetail, while recommend sheets and user playlists each also need
 * sheetInfo.
 */
package unnamed;

import org.json.JSONObject;

public final class PluginCapabilities {
    public final JSONObject metadata;

    public PluginCapabilities(JSONObject metadata) {
        // getClass rejects a null metadata object with NullPointerException.
        metadata.getClass();
        this.metadata = metadata;
        this.json = metadata;
    }

    /** The description under the name DispatchTask kind 18 reads it by. */
    public final JSONObject json;

    /** The description itself, as the screens read its flags (mvSource, accountInfo ...). */
    public final JSONObject getJson() {
        return this.metadata;
    }

    /** The feature labels under the name the plugin's capability chips (ComposeSlotRenderer kind 3) read them by. */
    public final ItemList entries() {
        return getFeatureLabels();
    }

    public final boolean supportsTopLists() {
        JSONObject json = this.metadata;
        // optBoolean yields false for a missing key, so a plugin that declares topLists without
        // topDetail reports no top-list support.
        return json.optBoolean("topLists") && json.optBoolean("topDetail");
    }

    public final boolean supportsDailyRecommend() {
        return this.metadata.optBoolean("dailyRecommend");
    }

    /**
     * Labels are added in a fixed order, and only for supported features. The compound checks are
     * reused here, so {"recommendSheets":true} without sheetInfo adds no recommend-sheets label.
     */
    public final ItemList getFeatureLabels() {
        ItemList labels = CollectionFactory.newListBuilder();
        JSONObject json = this.metadata;
        if (json.optBoolean("search")) {
            labels.add("搜索");
        }
        if (supportsRecommendSheets()) {
            labels.add("推荐歌单");
        }
        if (supportsTopLists()) {
            labels.add("榜单");
        }
        if (json.optBoolean("artistWorks")) {
            labels.add("歌手详情");
        }
        if (json.optBoolean("albumInfo")) {
            labels.add("专辑详情");
        }
        if (json.optBoolean("sheetInfo")) {
            labels.add("歌单详情");
        }
        if (json.optBoolean("lyric")) {
            labels.add("歌词");
        }
        if (json.optBoolean("mvSource")) {
            labels.add("MV");
        }
        if (json.optBoolean("importSheet")) {
            labels.add("歌单导入");
        }
        if (json.optBoolean("importItem")) {
            labels.add("单曲导入");
        }
        if (json.optBoolean("loginQr")) {
            labels.add("扫码登录");
        }
        if (json.optBoolean("hotSearch")) {
            labels.add("热搜");
        }
        if (supportsUserPlaylists()) {
            labels.add("账号歌单");
        }
        if (supportsDailyRecommend()) {
            labels.add("每日推荐");
        }
        if (supportsPersonalRadar()) {
            labels.add("私人雷达");
        }
        return CollectionFactory.build(labels);
    }

    /**
     * The features as one line, and the second line beside it (none). Only DispatchingFunction
     * kinds 17 to 20 read them, and no caller builds those kinds.
     */
    public final String primaryText() {
        StringBuilder line = new StringBuilder();
        for (Object label : getFeatureLabels()) {
            line.append(line.length() == 0 ? "" : " · ").append(label);
        }
        return line.toString();
    }

    public final String secondaryText() {
        return "";
    }

    public final boolean supportsPersonalRadar() {
        return this.metadata.optBoolean("personalRadar");
    }

    /** Whether the plugin still offers its personal radar (PlaybackQueueRefresh checks it before each page). */
    public final boolean isEnabled() {
        return supportsPersonalRadar();
    }

    public final boolean supportsRecommendSheets() {
        JSONObject json = this.metadata;
        return json.optBoolean("recommendSheets") && json.optBoolean("sheetInfo");
    }

    /**
     * Equality and hashCode both come from metadata alone, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PluginCapabilities) && Objects2.areEqual(this.metadata, ((PluginCapabilities) obj).metadata);
    }

    public final boolean supportsUserPlaylists() {
        JSONObject json = this.metadata;
        return json.optBoolean("userPlaylists") && json.optBoolean("sheetInfo");
    }

    /**
     * A plain single-key lookup, without the paired-key rules of the dedicated checks.
     */
    public final boolean hasFeature(String key) {
        return this.metadata.optBoolean(key);
    }

    /** Whether the cloud list shows a header above the plugin's playlists (its daily-recommend card). */
    public final boolean hasHeader() {
        return supportsDailyRecommend();
    }

    /** Whether the cloud list shows a toolbar above them (its personal-radar entry). */
    public final boolean hasToolbar() {
        return supportsPersonalRadar();
    }

    @Override
    public final int hashCode() {
        return this.metadata.hashCode();
    }

    @Override
    public final String toString() {
        return "PluginCapabilities(metadata=" + this.metadata + ")";
    }
}
