/*
 * Packs six unrelated deferred actions into one Action type. run switches on mode and casts the
 * five generic slots to what that mode needs, so a slot's meaning changes with the mode. The
 * general constructor takes slots in a fixed order, while the two typed constructors fill them in
 * the layouts that cases 3 and 1 read. A slot of the wrong type fails only when run casts it.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class LambdaWrapper implements Action, u11 {
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object argument;
    public final Object activityRef;
    public final Object scope;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object scope = this.scope;
        Object activityRef = this.activityRef;
        Object argument = this.argument;
        Object source = this.source;
        Object target = this.target;
        // Every mode outside 0 to 5 falls to the default queue-refresh launch.
        switch (this.mode) {
            case 0:
                ((Surface2) target).present((Action) source, (SurfaceRequest) argument, (String) activityRef, (LayoutDirection) scope);
                return unit;
            case 1:
                Action action = (Action) source;
                Action action2 = (Action) target;
                FavoriteItem item = (FavoriteItem) argument;
                MainActivity mainActivity = (MainActivity) activityRef;
                PluginInfo plugin = (PluginInfo) scope;
                // The source action runs first for its string, then the target action. The string
                // is used only on the non-chart path, as an argument to openPage.
                String str = (String) action.invoke();
                action2.invoke();
                if (Objects2.areEqual(item.type, "chart")) {
                    mainActivity.screenRouteState.setValue("discover");
                    mainActivity.getPlaybackStateHolder().openChart(plugin, item.key());
                } else {
                    MainActivity.openPage(mainActivity, plugin, item.key(), item.type, str, 16);
                }
                return unit;
            case 2: {
                MutableState nameState = (MutableState) source;
                String value = (String) nameState.getValue();
                ((MainActivity) target).blockAudioSession.requestInput(CollectionFactory.singletonListOf(new InputMethodState("name", "歌单名称")), (Map) Collections.singletonMap("name", StringUtils.isBlank(value) ? xu4.l((List) argument) : value), "新建歌单", "提交后回到电视确认歌单名称。", new ScopedCallback((CoroutineScope) activityRef, (Callback3) scope, 2), new StateAction(nameState, 25));
                return unit;
            }
            case 3: {
                MutableState nameState = (MutableState) source;
                String value = (String) nameState.getValue();
                ((MainActivity) target).blockAudioSession.requestInput(CollectionFactory.singletonListOf(new InputMethodState("name", "歌单名称")), (Map) Collections.singletonMap("name", StringUtils.isBlank(value) ? (String) activityRef : value), "重命名歌单", "提交后回到电视确认歌单名称。", new ScopedCallback((CoroutineScope) argument, (Callback3) scope, 1), new StateAction(nameState, 22));
                return unit;
            }
            case 4:
                MainActivity mainActivity2 = (MainActivity) target;
                PluginInfo plugin2 = (PluginInfo) source;
                MutableState firstFlag = (MutableState) argument;
                MutableState secondFlag = (MutableState) activityRef;
                MutableState updating = (MutableState) scope;
                Boolean bool = Boolean.FALSE;
                // Both flags are cleared whether or not an update starts.
                firstFlag.setValue(bool);
                secondFlag.setValue(bool);
                // updating is set true before the task launches, so another run while it is still
                // true starts nothing.
                if (!mainActivity2.isBusy() && !((Boolean) updating.getValue()).booleanValue()) {
                    updating.setValue(Boolean.TRUE);
                    mainActivity2.setSearchActive(true);
                    String message = CommonUtils.concat("正在更新 ", plugin2.getDisplayName(), "…");
                    mainActivity2.statusMessage.setValue(message);
                    CoroutineLauncher.start(AacUiUtil.getOrCreateScope(mainActivity2), null, null, new MusicTask(mainActivity2, plugin2, updating, null, 17), 3);
                }
                return unit;
            case 5:
                MainActivity mainActivity3 = (MainActivity) target;
                mainActivity3.animator.clear();
                mainActivity3.animator.addAll((List) source);
                mainActivity3.setCurrentPayload(null);
                Selection selection = (Selection) argument;
                // applySelection runs only for a non-null selection; a null leaves the selection
                // untouched by this code.
                if (selection != null) {
                    mainActivity3.applySelection(selection);
                }
                mainActivity3.setLoadingTitle((String) activityRef);
                mainActivity3.setCurrentMode((String) scope);
                mainActivity3.setBusy(true);
                return unit;
            default:
                CoroutineLauncher.start((CoroutineScope) target, null, null, new SearchFocusJob((Callback3) source, (AudioItem) argument, (Config) activityRef, (Helper) scope, null), 3);
                return unit;
        }
    }

    /** The toolkit's name for invoke (its chips and sheet actions take a u11). */
    @Override
    public Object a() {
        return invoke();
    }

    /** Mode 17, RememberedStateHolder's typeChecker (target the holder): see b. */
    public LambdaWrapper(int mode, Object target) {
        this(target, null, null, null, null, mode);
    }

    /** Mode 17: whether a value can be saved, as the holder's parent registry says (yes without one). */
    public Object b(Object value) {
        FocusManager3 parent = ((RememberedStateHolder) target).registry;
        return parent == null || parent.containsValue(value);
    }

    public LambdaWrapper(Object target, Object source, Object argument, Object activityRef, Object scope, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.argument = argument;
        this.activityRef = activityRef;
        this.scope = scope;
    }

    /**
     * Mode 3 layout: the name goes to activityRef and the scope to argument, the reverse of where
     * case 2 reads its scope and list.
     */
    public LambdaWrapper(MainActivity mainActivity, MutableState nameState, String name, CoroutineScope coroutineScope, Callback3 callback) {
        this.mode = 3;
        this.target = mainActivity;
        this.source = nameState;
        this.activityRef = name;
        this.argument = coroutineScope;
        this.scope = callback;
    }

    /**
     * The first action is stored in source and is the one whose result is read; the second goes to
     * target.
     */
    public LambdaWrapper(Action action, Action action2, FavoriteItem item, MainActivity mainActivity, PluginInfo plugin) {
        this.mode = 1;
        this.source = action;
        this.target = action2;
        this.argument = item;
        this.activityRef = mainActivity;
        this.scope = plugin;
    }
}
