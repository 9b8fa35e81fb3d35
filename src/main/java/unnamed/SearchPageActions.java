/*
 * Immutable bundle of the fourteen callbacks a search page reacts with, passed around as one
 * value. The callbacks cover submitting, switching type and source, history, playback, menus and
 * opening entities. Equality is by reference for every callback except play, which is compared
 * with equals. hashCode folds all fourteen hashes with the multiplier 31, and toString prints
 * every field by name.
 */
package unnamed;

public final class SearchPageActions {
    public final MainActivityAction2 addSource;
    public final PlayAction play;
    public final MainActivityContent submit;
    public final MainActivityAction2 useMusicType;
    public final MainActivityContent changeType;
    public final SourceAction selectSource;
    public final SourceAction toggleSource;
    public final MainActivityAction2 cancelResultsFocus;
    public final MainActivityContent fillOnPhone;
    public final ClearHistoryAction clearHistory;
    public final MainActivityContent openRecentArtist;
    public final TrackMenuAction showTrackMenu;
    public final Callback2 openEntity;
    public final Action2 showEntityMenu;
    /** The page's wait for its results to take the focus (SearchFocusWait), stopped by its polling loop. */
    public final SearchFocusWait pollingTimer = new SearchFocusWait();

    /**
     * Parameter order differs from the field declaration order: the first argument becomes submit,
     * the tenth addSource and the eleventh play, so callers must follow the parameter list, not
     * the fields.
     */
    public SearchPageActions(MainActivityContent mainActivityContent, MainActivityAction2 mainActivityAction2, MainActivityContent mainActivityContent2, SourceAction sourceAction, SourceAction sourceAction2, MainActivityAction2 mainActivityAction22, MainActivityContent mainActivityContent3, ClearHistoryAction clearHistoryAction, MainActivityContent mainActivityContent4, MainActivityAction2 mainActivityAction23, PlayAction playAction, TrackMenuAction trackMenuAction, Callback2 callback2, Action2 composeSlotRenderer) {
        this.submit = mainActivityContent;
        this.useMusicType = mainActivityAction2;
        this.changeType = mainActivityContent2;
        this.selectSource = sourceAction;
        this.toggleSource = sourceAction2;
        this.cancelResultsFocus = mainActivityAction22;
        this.fillOnPhone = mainActivityContent3;
        this.clearHistory = clearHistoryAction;
        this.openRecentArtist = mainActivityContent4;
        this.addSource = mainActivityAction23;
        this.play = playAction;
        this.showTrackMenu = trackMenuAction;
        this.openEntity = callback2;
        this.showEntityMenu = composeSlotRenderer;
    }

    /**
     * Exposes play and showTrackMenu through the wider ValueCallback type; no other callback has
     * an accessor besides its public field.
     */
    public final ValueCallback getPlay() {
        return this.play;
    }

    public final ValueCallback getShowTrackMenu() {
        return this.showTrackMenu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPageActions)) {
            return false;
        }
        SearchPageActions other = (SearchPageActions) obj;
        // Reference comparison means two bundles built from distinct callback objects are unequal
        // even if those objects would compare equal, except for play at the check below.
        if (this.submit != other.submit) {
            return false;
        }
        if (this.useMusicType != other.useMusicType) {
            return false;
        }
        if (this.changeType != other.changeType) {
            return false;
        }
        if (this.selectSource != other.selectSource) {
            return false;
        }
        if (this.toggleSource != other.toggleSource) {
            return false;
        }
        if (this.cancelResultsFocus != other.cancelResultsFocus) {
            return false;
        }
        if (this.fillOnPhone != other.fillOnPhone) {
            return false;
        }
        if (this.clearHistory != other.clearHistory) {
            return false;
        }
        if (this.openRecentArtist != other.openRecentArtist) {
            return false;
        }
        if (this.addSource != other.addSource) {
            return false;
        }
        if (!this.play.equals(other.play)) {
            return false;
        }
        if (this.showTrackMenu != other.showTrackMenu) {
            return false;
        }
        if (this.openEntity != other.openEntity) {
            return false;
        }
        return this.showEntityMenu == other.showEntityMenu;
    }

    @Override
    public final int hashCode() {
        // A Horner chain in constructor order: it starts from submit*31 + useMusicType, multiplies
        // by 31 and adds the next field at each step, and the final showEntityMenu is added
        // without multiplying. With only three fields all hashing to 1, this gives (1*31+1)*31+1 =
        // 993. Overflow wraps silently, and any null field throws NullPointerException.
        return this.showEntityMenu.hashCode() + ((this.openEntity.hashCode() + ((this.showTrackMenu.hashCode() + ((this.play.hashCode() + ((this.addSource.hashCode() + ((this.openRecentArtist.hashCode() + ((this.clearHistory.hashCode() + ((this.fillOnPhone.hashCode() + ((this.cancelResultsFocus.hashCode() + ((this.toggleSource.hashCode() + ((this.selectSource.hashCode() + ((this.changeType.hashCode() + ((this.useMusicType.hashCode() + (this.submit.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, each using its own toString.
        return "SearchPageActions(submit=" + this.submit + ", useMusicType=" + this.useMusicType + ", changeType=" + this.changeType + ", selectSource=" + this.selectSource + ", toggleSource=" + this.toggleSource + ", cancelResultsFocus=" + this.cancelResultsFocus + ", fillOnPhone=" + this.fillOnPhone + ", clearHistory=" + this.clearHistory + ", openRecentArtist=" + this.openRecentArtist + ", addSource=" + this.addSource + ", play=" + this.play + ", showTrackMenu=" + this.showTrackMenu + ", openEntity=" + this.openEntity + ", showEntityMenu=" + this.showEntityMenu + ")";
    }
}
