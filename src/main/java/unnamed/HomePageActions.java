/*
 * Groups fourteen home-screen action objects so they can be passed and compared as one value.
 * Fields are set once in the constructor. equals compares skipUpdate by its own equals and every
 * other field by reference identity; hashCode folds each field's hash with the factor 31, and
 * toString lists each field by name.
 */
package unnamed;

public final class HomePageActions {

    public final ShowUpdateAction showUpdate;

    public final SkipUpdateAction skipUpdate;

    public final OpenSourcesAction openSources;

    public final ShowGuideAction showGuide;

    /**
     * Filled from the constructor's composeAction parameter.
     */
    public final ComposeAction continuePlayback;

    /**
     * Filled from mainActivityAction2; openRadioMenu and manageShelves share its type, so only
     * argument order decides which field gets which action.
     */
    public final MainActivityAction2 startRadio;

    public final MainActivityAction2 openRadioMenu;

    /**
     * Filled from the dispatchTask parameter.
     */
    public final Action openChart;

    public final DiscoverAction discover;

    public final MainActivityAction2 manageShelves;

    /**
     * Filled from sourceAction.
     */
    public final SourceAction openPlaylists;

    /**
     * Filled from clearHistoryAction, the first of two arguments of that type; playSong takes the
     * second, so swapping them at a call site still compiles.
     */
    public final ClearHistoryAction playShelf;

    public final ClearHistoryAction playSong;

    public final OpenTrackMenuAction openTrackMenu;

    /**
     * No argument is checked for null; a null field later makes hashCode throw
     * NullPointerException, and a null skipUpdate does the same in equals.
     */
    public HomePageActions(ShowUpdateAction showUpdate, SkipUpdateAction skipUpdate, OpenSourcesAction openSources,
                           ShowGuideAction showGuide, ComposeAction composeAction,
                           MainActivityAction2 mainActivityAction2, MainActivityAction2 radioMenuAction,
                           Action dispatchTask, DiscoverAction discover, MainActivityAction2 manageShelves,
                           SourceAction sourceAction, ClearHistoryAction clearHistoryAction,
                           ClearHistoryAction clearHistoryAction2, OpenTrackMenuAction openTrackMenu) {
        this.showUpdate = showUpdate;
        this.skipUpdate = skipUpdate;
        this.openSources = openSources;
        this.showGuide = showGuide;
        this.continuePlayback = composeAction;
        this.startRadio = mainActivityAction2;
        this.openRadioMenu = radioMenuAction;
        this.openChart = dispatchTask;
        this.discover = discover;
        this.manageShelves = manageShelves;
        this.openPlaylists = sourceAction;
        this.playShelf = clearHistoryAction;
        this.playSong = clearHistoryAction2;
        this.openTrackMenu = openTrackMenu;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePageActions)) {
            return false;
        }
        HomePageActions homePageActions = (HomePageActions) other;
        // Identity comparison: two holders built from distinct but equal action objects are not
        // equal, except in the skipUpdate field.
        if (this.showUpdate != homePageActions.showUpdate) {
            return false;
        }
        // skipUpdate alone uses equals, so its own definition of equality decides this field.
        if (!this.skipUpdate.equals(homePageActions.skipUpdate)) {
            return false;
        }
        if (this.openSources != homePageActions.openSources) {
            return false;
        }
        if (this.showGuide != homePageActions.showGuide) {
            return false;
        }
        if (this.continuePlayback != homePageActions.continuePlayback) {
            return false;
        }
        if (this.startRadio != homePageActions.startRadio) {
            return false;
        }
        if (this.openRadioMenu != homePageActions.openRadioMenu) {
            return false;
        }
        if (this.openChart != homePageActions.openChart) {
            return false;
        }
        if (this.discover != homePageActions.discover) {
            return false;
        }
        if (this.manageShelves != homePageActions.manageShelves) {
            return false;
        }
        if (this.openPlaylists != homePageActions.openPlaylists) {
            return false;
        }
        if (this.playShelf != homePageActions.playShelf) {
            return false;
        }
        if (this.playSong != homePageActions.playSong) {
            return false;
        }
        // The last field is compared by identity too, and that result is returned directly.
        return this.openTrackMenu == homePageActions.openTrackMenu;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31, with int
        // overflow wrapping, e.g. hashes 1 and 2 for the first two fields give 31 and then (2 +
        // 31) * 31 = 1023; the last field is added without a final multiply.
        int hash = this.showUpdate.hashCode() * 31;
        int hash1 = (this.skipUpdate.hashCode() + hash) * 31;
        int hash2 = (this.openSources.hashCode() + hash1) * 31;
        int hash3 = (this.showGuide.hashCode() + hash2) * 31;
        int hash4 = (this.continuePlayback.hashCode() + hash3) * 31;
        int hash5 = (this.startRadio.hashCode() + hash4) * 31;
        int hash6 = (this.openRadioMenu.hashCode() + hash5) * 31;
        int hash7 = (this.openChart.hashCode() + hash6) * 31;
        int hash8 = (this.discover.hashCode() + hash7) * 31;
        int hash9 = (this.manageShelves.hashCode() + hash8) * 31;
        int hash10 = (this.openPlaylists.hashCode() + hash9) * 31;
        int hash11 = (this.playShelf.hashCode() + hash10) * 31;
        int hash12 = (this.playSong.hashCode() + hash11) * 31;
        return hash12 + this.openTrackMenu.hashCode();
    }

    @Override
    public final String toString() {
        // Uses each field's own toString, in the form HomePageActions(name=value, ...).
        return "HomePageActions(showUpdate=" + this.showUpdate +
                ", skipUpdate=" + this.skipUpdate +
                ", openSources=" + this.openSources +
                ", showGuide=" + this.showGuide +
                ", continuePlayback=" + this.continuePlayback +
                ", startRadio=" + this.startRadio +
                ", openRadioMenu=" + this.openRadioMenu +
                ", openChart=" + this.openChart +
                ", discover=" + this.discover +
                ", manageShelves=" + this.manageShelves +
                ", openPlaylists=" + this.openPlaylists +
                ", playShelf=" + this.playShelf +
                ", playSong=" + this.playSong +
                ", openTrackMenu=" + this.openTrackMenu + ")";
    }
}
