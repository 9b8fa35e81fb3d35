/*
 * An immutable bundle of ten feed and playback callbacks, with value-style equals, hashCode and
 * toString built from all ten fields.
 */
package unnamed;

public final class AccountFeeds implements SourceRegistry {
    /**
     * Four fields share the PlaybackActionHandler type and three share SearchAction, so swapping
     * same-typed constructor arguments still compiles.
     */
    public final PlaybackActionHandler resolvePlugin;
    public final PlaybackActionHandler revisionOf;
    public final PlaybackActionHandler sessionRevisionOf;
    public final FeedFetcher fetchFeed;
    public final SheetInfoFetcher fetchSheetPage;
    public final SearchAction openSheetOnTv;
    public final PlaybackActionHandler playSingle;
    public final SearchAction playCollection;
    public final SearchAction enqueueSong;
    public final RadarRequest playPersonalRadar;

    /**
     * Arguments are stored in their declared order, which is also the order that equals, hashCode
     * and toString use.
     */
    public AccountFeeds(PlaybackActionHandler resolvePlugin, PlaybackActionHandler revisionOf, PlaybackActionHandler sessionRevisionOf, FeedFetcher fetchFeed, SheetInfoFetcher fetchSheetPage, SearchAction openSheetOnTv, PlaybackActionHandler playSingle, SearchAction playCollection, SearchAction enqueueSong, RadarRequest playPersonalRadar) {
        this.resolvePlugin = resolvePlugin;
        this.revisionOf = revisionOf;
        this.sessionRevisionOf = sessionRevisionOf;
        this.fetchFeed = fetchFeed;
        this.fetchSheetPage = fetchSheetPage;
        this.openSheetOnTv = openSheetOnTv;
        this.playSingle = playSingle;
        this.playCollection = playCollection;
        this.enqueueSong = enqueueSong;
        this.playPersonalRadar = playPersonalRadar;
    }

    // SourceRegistry (MusicBridge's account feeds and sources): each member runs its field.
    @Override
    public PluginInfo findSource(String id) {
        return (PluginInfo) this.resolvePlugin.invoke(id);
    }

    @Override
    public String sessionKey(PluginInfo source) {
        return String.valueOf(this.sessionRevisionOf.invoke(source));
    }

    @Override
    public String accountKey(PluginInfo source) {
        return String.valueOf(this.revisionOf.invoke(source));
    }

    @Override
    public Object loadFeed(PluginInfo source, AccountFeedKind kind, boolean append, boolean refresh, AccountFeedPage previous, kotlin.coroutines.Continuation continuation) {
        return this.fetchFeed.invoke(source, kind, append, refresh, previous, continuation);
    }

    @Override
    public Object loadSheet(PluginInfo source, org.json.JSONObject sheet, int page, kotlin.coroutines.Continuation continuation) {
        return this.fetchSheetPage.fetch(source, sheet, page, continuation);
    }

    @Override
    public void openSheetOnTv(PluginInfo source, org.json.JSONObject sheet) {
        this.openSheetOnTv.invoke(source, sheet);
    }

    @Override
    public void playTrack(Song track) {
        this.playSingle.invoke(track);
    }

    @Override
    public void playAll(java.util.List<Song> tracks, boolean shuffle) {
        this.playCollection.invoke(tracks, shuffle);
    }

    @Override
    public void playRadar(PluginInfo source, java.util.List<Song> tracks, int start, int page, boolean hasMore, boolean shuffle) {
        this.playPersonalRadar.invoke(source, tracks, start, page, hasMore, shuffle);
    }

    @Override
    public boolean enqueueTrack(Song track, boolean next) {
        return Boolean.TRUE.equals(this.enqueueSong.invoke(track, next));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountFeeds)) {
            return false;
        }
        AccountFeeds accountFeeds = (AccountFeeds) obj;
        // Fields are compared with == rather than equals, so two bundles are equal only when they
        // hold the very same handler objects. Two separately created but identical lambdas make
        // them unequal.
        return this.resolvePlugin == accountFeeds.resolvePlugin && this.revisionOf == accountFeeds.revisionOf && this.sessionRevisionOf == accountFeeds.sessionRevisionOf && this.fetchFeed == accountFeeds.fetchFeed && this.fetchSheetPage == accountFeeds.fetchSheetPage && this.openSheetOnTv == accountFeeds.openSheetOnTv && this.playSingle == accountFeeds.playSingle && this.playCollection == accountFeeds.playCollection && this.enqueueSong == accountFeeds.enqueueSong && this.playPersonalRadar == accountFeeds.playPersonalRadar;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold, from resolvePlugin through to playPersonalRadar. Each
        // field's hashCode is called, so a null field throws a NullPointerException here.
        return this.playPersonalRadar.hashCode() + ((this.enqueueSong.hashCode() + ((this.playCollection.hashCode() + ((this.playSingle.hashCode() + ((this.openSheetOnTv.hashCode() + ((this.fetchSheetPage.hashCode() + ((this.fetchFeed.hashCode() + ((this.sessionRevisionOf.hashCode() + ((this.revisionOf.hashCode() + (this.resolvePlugin.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order, relying on each handler's own toString for the
        // text.
        return "AccountFeeds(resolvePlugin=" + this.resolvePlugin + ", revisionOf=" + this.revisionOf + ", sessionRevisionOf=" + this.sessionRevisionOf + ", fetchFeed=" + this.fetchFeed + ", fetchSheetPage=" + this.fetchSheetPage + ", openSheetOnTv=" + this.openSheetOnTv + ", playSingle=" + this.playSingle + ", playCollection=" + this.playCollection + ", enqueueSong=" + this.enqueueSong + ", playPersonalRadar=" + this.playPersonalRadar + ')';
    }
}
