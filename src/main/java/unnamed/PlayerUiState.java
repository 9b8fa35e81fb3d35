/*
 * Groups the observable UI state of a player screen around a route and host. Each field is a
 * StateHolder from AnimateKt.stateOf, and the methods are thin typed readers and writers over
 * those holders.
 */
package unnamed;

public final class PlayerUiState {
    public final Callback3 route;
    public final ColorScheme3 host;
    public final StateHolder expanded;
    public final StateHolder hidden;
    public final StateHolder pendingTarget;
    public final StateHolder transition;
    public final StateHolder anchor;
    public final StateHolder scrim;
    public final StateHolder anchorHandle;
    public final StateHolder dragOffset;
    public final StateHolder sheetHeight;
    public final StateHolder panel;
    public final StateHolder sheet;
    public final StateHolder drawer;
    public final StateHolder selectedRoute;
    public final StateHolder<Boolean> focused;
    public final StateHolder searching;
    public final StateHolder active;
    public final StateHolder<String> query;
    public final StateHolder loaded;

    /**
     * What plays a song picked on the sheet (DispatchTask kind 6) and what closes the sheet (kind 7);
     * the screen that shows the sheet sets them.
     */
    public SongPlayer controller;
    public Action closeAction;

    public PlayerUiState(Callback3 route, ColorScheme3 host) {
        this.route = route;
        this.host = host;
        // Flags start false, query starts as an empty string, and every other holder starts null
        // until a setter or direct setValue fills it.
        Boolean bool = Boolean.FALSE;
        this.expanded = new StateHolder(bool);
        this.hidden = new StateHolder(bool);
        this.pendingTarget = new StateHolder(null);
        this.transition = new StateHolder(null);
        this.anchor = new StateHolder(null);
        this.scrim = new StateHolder(null);
        this.anchorHandle = new StateHolder(null);
        this.dragOffset = new StateHolder(null);
        this.sheetHeight = new StateHolder(null);
        this.panel = new StateHolder(null);
        this.sheet = new StateHolder(null);
        this.drawer = new StateHolder(null);
        this.selectedRoute = new StateHolder(null);
        this.focused = new StateHolder(bool);
        this.searching = new StateHolder(bool);
        this.active = new StateHolder(bool);
        this.query = new StateHolder("");
        this.loaded = new StateHolder(bool);
    }

    /**
     * The value is cast to Boolean and unboxed, so active must never be set to null or this
     * throws.
     */
    public final boolean isActive() {
        return (Boolean) active.getValue();
    }

    /**
     * Like isActive, this unboxes the stored Boolean, so expanded must hold a non-null value.
     */
    public final boolean isExpanded() {
        return (Boolean) expanded.getValue();
    }

    public final boolean isHidden() {
        return (Boolean) hidden.getValue();
    }

    public final void setSearching(boolean z) {
        searching.setValue(z);
    }

    public final void setFocused(boolean z) {
        focused.setValue(z);
    }

    /**
     * Only the selected route changes here; the constructor's route field stays fixed for the
     * object's lifetime.
     */
    public final void setSelectedRoute(Callback3 value) {
        selectedRoute.setValue(value);
    }

    public final void setPendingTarget(Object value) {
        pendingTarget.setValue(value);
    }

    public final void setAnchorHandle(Action value) {
        anchorHandle.setValue(value);
    }

    public final void setSheet(FavoriteItem value) {
        sheet.setValue(value);
    }

    public final void setPanel(Object value) {
        panel.setValue(value);
    }

    /**
     * Where the focus goes back to on the root screen (ConfigSaver.drawScreen): the primary
     * content's, the sidebar's and the drawer's place (screen and requester), the home view's
     * requester; and what shows over the screens (a dialog, a prompt, a sheet, a notice).
     */
    public final StateHolder<ScreenFocusTarget> primaryFocusTarget = new StateHolder<>(null);

    public final StateHolder<ScreenFocusTarget> sidebarFocusTarget = new StateHolder<>(null);

    public final StateHolder<ScreenFocusTarget> drawerFocusTarget = new StateHolder<>(null);

    public final Callback3 homeTarget = new Callback3();

    public final StateHolder<Boolean> homeVisible = new StateHolder<>(Boolean.FALSE);

    public final StateHolder<Boolean> dialogVisible = new StateHolder<>(Boolean.FALSE);

    public final StateHolder<Object> pendingPrompt = new StateHolder<>(null);

    public final StateHolder<Object> pendingNotice = new StateHolder<>(null);

    /** The sheet shown over the player (setSheet's). */
    public final StateHolder getPendingSheet() {
        return sheet;
    }

    public final boolean isSheetOpen() {
        return sheet.getValue() != null;
    }

    public final boolean isPrimaryVisible() {
        return primaryFocusTarget.getValue() != null;
    }

    /** The song whose action sheet shows over the screen (a long press or MENU on its row), or null. */
    public final StateHolder<TrackMenuTarget> selectedTarget = new StateHolder<>(null);

    /** Whether the home view over the home screen shows (it takes homeTarget's focus). */
    public final boolean isHomeVisible() {
        return homeVisible.getValue();
    }

    /** Whether a move of the player panel is under way (its transition), when no focus is given back. */
    public final boolean isBusy() {
        return transition.getValue() != null;
    }
}
