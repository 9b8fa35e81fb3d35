/*
 * The pieces of a playlist page's action bar (PlaylistActionBar, "歌单操作栏"): the page's
 * selection (PlaylistController), its buttons' focus targets, the actions its buttons run, and the
 * buttons' click and key handlers. The key handlers move the focus off the bar: UP from the button
 * the tab bar enters by goes back to the page's tab, LEFT and RIGHT to the neighbouring button.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/** The bar's three arguments: compact, the composer, the change bits. */
interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

/** The page's selection: the keys picked (a song's key, a playlist's id); invoke reloads the page (a page with nothing to reload has no reload). */
final class PlaylistController implements Action {
    final MutableState<Set<Object>> picks;
    final Action reload;

    PlaylistController(MutableState<Set<Object>> picks, Action reload) {
        this.picks = picks;
        this.reload = reload;
    }

    static Object keyOf(Object item) {
        if (item instanceof Song) {
            return ((Song) item).getKey();
        }
        return item instanceof Playlist ? ((Playlist) item).id : item;
    }

    void selectAll(List items) {
        Set<Object> keys = new LinkedHashSet<>();
        for (Object item : items) {
            keys.add(keyOf(item));
        }
        picks.setValue(keys);
    }

    void clearSelection() {
        picks.setValue(new LinkedHashSet<>());
    }

    @Override
    public Object invoke() {
        return reload == null ? Unit.INSTANCE : reload.invoke();
    }
}

/** The buttons' focus targets, and the page's tab's requester by the tab's name. */
final class PlaylistFocusTargets {
    final FocusTarget selectionTarget = new FocusTarget();
    final FocusTarget manageTarget = new FocusTarget();
    final FocusTarget playAllTarget = new FocusTarget();
    final FocusTarget importTarget = new FocusTarget();
    final ValueCallback tabFocus;

    PlaylistFocusTargets(ValueCallback tabFocus) {
        this.tabFocus = tabFocus;
    }

    boolean toTab(String tabName) {
        return Callback3.requestFocus((Callback3) tabFocus.invoke(tabName));
    }
}

/** What the bar's buttons run. */
final class PlaylistActions {
    final ValueCallback playAll;
    final Action manage;
    final Action applySelection;
    final Action exitManage;
    final Action importPlaylist;
    final ActionCallback qrLoginAction;
    final ValueCallback accountSettings;

    PlaylistActions(ValueCallback playAll, Action manage, Action applySelection, Action exitManage, Action importPlaylist,
            ActionCallback qrLoginAction, ValueCallback accountSettings) {
        this.playAll = playAll;
        this.manage = manage;
        this.applySelection = applySelection;
        this.exitManage = exitManage;
        this.importPlaylist = importPlaylist;
        this.qrLoginAction = qrLoginAction;
        this.accountSettings = accountSettings;
    }
}

/** The account settings button's focus requester, which RIGHT from the refresh button goes to. */
final class Navigator extends FocusTarget {
}

/** The search in the page: whether its field shows. */
final class SearchField {
    final MutableState<Boolean> open;

    SearchField(MutableState<Boolean> open) {
        this.open = open;
    }
}

/** 账号设置 (kind 19): the account's settings for its login state. */
final class AccountLambda implements Callback {
    private final AuthState state;
    private final PlaylistActions actions;

    AccountLambda(AuthState state, int kind, PlaylistActions actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        return actions.accountSettings.invoke(state);
    }
}

/** 管理 (kind 1), the selection's action (2), 退出管理 (3). */
final class FunctionLambda implements Callback {
    private final PlaylistActions actions;
    private final int kind;

    FunctionLambda(PlaylistActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (kind == 1 ? actions.manage : kind == 2 ? actions.applySelection : actions.exitManage).invoke();
    }
}

/** 播放全部: the page's items played. */
final class PlayAllLambda implements Callback {
    private final PlaylistActions actions;
    private final List items;

    PlayAllLambda(PlaylistActions actions, List items, int kind) {
        this.actions = actions;
        this.items = items;
    }

    @Override
    public Object invoke() {
        return actions.playAll.invoke(items);
    }
}

/** 导入歌单. */
final class ImportLambda implements Callback {
    private final PlaylistActions actions;

    ImportLambda(PlaylistActions actions, PlaylistFocusTargets targets, int kind) {
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        return actions.importPlaylist.invoke();
    }
}

/** 全选 picks every item; 取消全选 (allSelected) drops them. */
final class SelectAllLambda implements Callback {
    private final PlaylistController controller;
    private final boolean allSelected;
    private final List items;

    SelectAllLambda(PlaylistController controller, boolean allSelected, List items, int kind) {
        this.controller = controller;
        this.allSelected = allSelected;
        this.items = items;
    }

    @Override
    public Object invoke() {
        if (allSelected) {
            controller.clearSelection();
        } else {
            controller.selectAll(items);
        }
        return Unit.INSTANCE;
    }
}

/** 查找 opens the search field; 收起查找 closes it, its text and its search cleared, the focus on the button. */
final class SearchLambda implements Callback {
    private final boolean open;
    private final SearchField field;
    private final FocusTarget button;
    private final StateHolder text;
    private final StateHolder submitted;

    SearchLambda(boolean open, SearchState state, SearchField field, FocusTarget button, StateHolder text, StateHolder submitted, int kind) {
        this.open = open;
        this.field = field;
        this.button = button;
        this.text = text;
        this.submitted = submitted;
    }

    @Override
    public Object invoke() {
        field.open.setValue(!open);
        if (open) {
            text.setValue("");
            submitted.setValue("");
            button.requestFocus();
        }
        return Unit.INSTANCE;
    }
}

/** A key handler that moves the focus: the key's target, or none. */
abstract class BarKeys implements KeyHandler {
    abstract boolean move(int keyCode);

    @Override
    public Object invoke(Object event) {
        android.view.KeyEvent key = ((KeyEventHolder) event).nativeKeyEvent;
        return key.getAction() == android.view.KeyEvent.ACTION_DOWN && move(key.getKeyCode());
    }

    static final int UP = android.view.KeyEvent.KEYCODE_DPAD_UP;
    static final int LEFT = android.view.KeyEvent.KEYCODE_DPAD_LEFT;
    static final int RIGHT = android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
}

/** The button the tab bar enters by (kind 0 管理, 1 播放全部): UP goes back to the tab. */
final class ClearLambda extends BarKeys {
    private final PlaylistFocusTargets targets;
    private final String tabName;

    ClearLambda(PlaylistFocusTargets targets, String tabName, int kind) {
        this.targets = targets;
        this.tabName = tabName;
    }

    @Override
    boolean move(int keyCode) {
        return keyCode == UP && targets.toTab(tabName);
    }
}

/** LEFT goes to the button before (kind 3 账号设置 to 刷新, kind 2 管理 to 登录同步云端). */
final class NavLambda extends BarKeys {
    private final FocusTarget before;

    NavLambda(FocusTarget before, int kind) {
        this.before = before;
    }

    @Override
    boolean move(int keyCode) {
        return keyCode == LEFT && before.requestFocus();
    }
}

/** 查找 (kind 6): UP goes back to the tab when the tab bar enters by it. */
final class SearchKeyLambda extends BarKeys {
    private final FocusTarget selectedTab;
    private final FocusTarget button;
    private final PlaylistFocusTargets targets;
    private final String tabName;

    SearchKeyLambda(FocusTarget qrLogin, FocusTarget selectedTab, FocusTarget button, PlaylistFocusTargets targets, String tabName, int kind) {
        this.selectedTab = selectedTab;
        this.button = button;
        this.targets = targets;
        this.tabName = tabName;
    }

    @Override
    boolean move(int keyCode) {
        return keyCode == UP && selectedTab == button && targets.toTab(tabName);
    }
}

/** 导入歌单: UP back to the tab when the tab bar enters by it; RIGHT to 登录同步云端 when it shows. */
final class ImportLocal extends BarKeys {
    private final FocusTarget selectedTab;
    private final PlaylistFocusTargets targets;
    private final String tabName;
    private final boolean canImport;
    private final FocusTarget qrLogin;

    ImportLocal(FocusTarget selectedTab, PlaylistFocusTargets targets, String tabName, boolean canImport, FocusTarget qrLogin) {
        this.selectedTab = selectedTab;
        this.targets = targets;
        this.tabName = tabName;
        this.canImport = canImport;
        this.qrLogin = qrLogin;
    }

    @Override
    boolean move(int keyCode) {
        if (keyCode == UP) {
            return selectedTab == targets.importTarget && targets.toTab(tabName);
        }
        return keyCode == RIGHT && canImport && qrLogin.requestFocus();
    }
}

/** 登录同步云端 (kind 1): LEFT to 导入歌单, RIGHT to 管理. */
final class QrLoginLambda extends BarKeys {
    private final PlaylistFocusTargets targets;

    QrLoginLambda(PlaylistFocusTargets targets, boolean showQrLogin, int kind) {
        this.targets = targets;
    }

    @Override
    boolean move(int keyCode) {
        return keyCode == LEFT ? targets.importTarget.requestFocus() : keyCode == RIGHT && targets.manageTarget.requestFocus();
    }
}

/** The bar's buttons: a button a label; OK runs its action (the flags and the icon only paint it). */
final class ToolbarButtons {
    private ToolbarButtons() {
    }

    static void actionButton(String label, Object onClick, Modifier modifier, boolean primary, boolean accent, Object badge, String icon,
            Object tint, Object shape, float width, boolean compact, boolean outlined, Composer composer, int changed, int changed2, int defaults) {
        AuraUi.button(label, onClick, modifier);
    }
}
