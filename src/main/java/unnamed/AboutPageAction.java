/*
 * The about page's update check (PageContent's 关于 branch, the 检查更新 card): asks the activity's
 * UpdateManager for the latest release now; its state shows the outcome on the card.
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class AboutPageAction implements u11 {
    public final PlayerUiState playerUiState;
    public final LibraryState screenState;
    public final MainActivity activity;

    public AboutPageAction(PlayerUiState playerUiState, LibraryState screenState, MainActivity activity) {
        this.playerUiState = playerUiState;
        this.screenState = screenState;
        this.activity = activity;
    }

    @Override
    public Object a() {
        activity.getAppUpdates().checkForUpdates(true);
        return Unit.INSTANCE;
    }
}
