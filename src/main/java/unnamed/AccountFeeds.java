/*
 * An immutable bundle of ten feed and playback callbacks, with value-style equals, hashCode and
 * toString built from all ten fields.
 */
package unnamed;

public final class AccountFeeds {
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
