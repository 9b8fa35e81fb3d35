/*
 * Both entry points call ConfigSaver.checkHomeAndNotify with the same arguments. They
 * differ only in their extra guards and in the final boolean they pass.
 */
package unnamed

import tv.prism.MainActivity
import unnamed.Helper as HomeHelper

// 仅在首页且没有其他界面占用时检查首页
suspend fun autoRefreshOnVisible(
    isVisible: Boolean,
    activity: MainActivity,
    screenState: LibraryState,
    playerState: PlayerUiState,
    helper: HomeHelper,
    config: Config,
    isOffline: Boolean,
    enabled: Boolean,
    flag: StateHolder<Boolean>
) {
    if (isVisible) {
        // Beyond the shared checks, the visible path also waits while screenState is editing or
        // flag is already true, and passes false as the last argument.
        if (ObjectUtils.areEqual(activity.screenRoute, "home") && (!screenState.isEditing() && !activity.isPlayerOpen() && !playerState.isExpanded() && !activity.isOverlayActive() && !activity.audioSession.isActive() && !isOffline && !playerState.isSheetOpen() && !flag.value)) {
            ConfigSaver.checkHomeAndNotify(isVisible, helper, config, screenState, activity, playerState, enabled, flag, false)
            return
        }

        return
    }
}

// 仅在首页且没有其他界面占用时检查首页
suspend fun autoRefreshOnResume(
    isVisible: Boolean,
    activity: MainActivity,
    screenState: LibraryState,
    playerState: PlayerUiState,
    helper: HomeHelper,
    config: Config,
    isOffline: Boolean,
    enabled: Boolean,
    flag: StateHolder<Boolean>
) {
    // Resume skips the editing and flag checks, so it can run while flag is set, and passes true
    // as the last argument.
    if (ObjectUtils.areEqual(activity.screenRoute, "home") && isVisible && (!activity.isPlayerOpen() && !playerState.isExpanded() && !activity.isOverlayActive() && !activity.audioSession.isActive() && !isOffline && !playerState.isSheetOpen())) {
        ConfigSaver.checkHomeAndNotify(isVisible, helper, config, screenState, activity, playerState, enabled, flag, true)
    }
}
