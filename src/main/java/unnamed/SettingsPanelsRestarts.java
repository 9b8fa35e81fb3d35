/*
 * The restart blocks the settings panels (SettingsPanelsKt) leave in their restart scope: each runs
 * its composable again with the same arguments and the caller's flags marked as forced,
 * (composer, changed) -> Unit.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restart block for SettingsPanelsKt.DiagnosticsPage. The constructor captures every argument the
 * composable received, plus its flags word i, and invoke replays that call against whatever
 * composer it is handed. The fields are final, so each restart reuses the values of the
 * composition that built the block; newer values cannot reach the composable through this object.
 */
final class DiagnosticsPageUpdate implements Function2<Object, Object, Object> {
    final AppUpdateState appUpdateState;
    final Long l;
    final boolean z;
    final Callback3 actionHandler;
    final Modifier modifier;
    final Modifier modifier2;
    final MutableState mutableState;
    final u11 action;
    final ValueCallback valueCallback;
    final u11 action2;
    final u11 action3;
    /**
     * Flags word as the composable received it. Invoke sets bit 0 on it before handing it to
     * Composer.updateChangedFlags.
     */
    final int i;

    /**
     * Parameter order mirrors DiagnosticsPage's parameter list and is copied field by field in
     * that order. Swapping the two Modifier parameters or the three u11 parameters would still
     * compile, so keep both lists aligned whenever the composable's signature changes.
     */
    DiagnosticsPageUpdate(AppUpdateState appUpdateState, Long l, boolean z, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, u11 action, ValueCallback valueCallback, u11 action2, u11 action3, int i) {
        this.appUpdateState = appUpdateState;
        this.l = l;
        this.z = z;
        this.actionHandler = actionHandler;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.mutableState = mutableState;
        this.action = action;
        this.valueCallback = valueCallback;
        this.action2 = action2;
        this.action3 = action3;
        this.i = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // i | 1 forces bit 0 whatever the caller passed: flags 6 become 7, and 7 stays 7. The cast
        // throws ClassCastException if the first argument is not a Composer.
        SettingsPanelsKt.DiagnosticsPage(appUpdateState, l, z, actionHandler, modifier, modifier2, mutableState, action, valueCallback, action2, action3, (Composer) composer, Composer.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

/**
 * Same replay for AppearanceSettings, which takes two trailing ints: i2 is the changed-flags word
 * and i3 is passed on untouched. Here i is an ordinary argument of the composable (its fifth), not
 * flags.
 */
final class AppearanceSettingsUpdate implements Function2<Object, Object, Object> {
    final String str;
    final boolean z;
    final boolean z2;
    final boolean z3;
    final int i;
    final String str2;
    final Callback3 actionHandler;
    final Callback3 focusRequester;
    final Callback3 focusRequester2;
    final Modifier modifier;
    final Modifier modifier2;
    final MutableState mutableState;
    final Callback2 suspendFunction;
    /**
     * Only this word is OR-ed with 1; mixing it up with i3 would mark the wrong bits.
     */
    final int i2;
    final int i3;

    AppearanceSettingsUpdate(String str, boolean z, boolean z2, boolean z3, int i, String str2, Callback3 actionHandler, Callback3 focusRequester, Callback3 focusRequester2, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, int i2, int i3) {
        this.str = str;
        this.z = z;
        this.z2 = z2;
        this.z3 = z3;
        this.i = i;
        this.str2 = str2;
        this.actionHandler = actionHandler;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.mutableState = mutableState;
        this.suspendFunction = suspendFunction;
        this.i2 = i2;
        this.i3 = i3;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // i2 | 1 goes through updateChangedFlags while i3 is forwarded unchanged, matching the
        // order of AppearanceSettings' last two parameters.
        SettingsPanelsKt.AppearanceSettings(str, z, z2, z3, i, str2, actionHandler, focusRequester, focusRequester2, modifier, modifier2, mutableState, suspendFunction, (Composer) composer, Composer.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }
}

/**
 * Restart block for ContentSourceSettings, with a single trailing flags word i as in
 * DiagnosticsPage's block. No copy of the List or the Set is taken here, so the replay passes the
 * same objects the first call received.
 */
final class ContentSourceSettingsUpdate implements Function2<Object, Object, Object> {
    final List list;
    final String str;
    final String str2;
    final Set set;
    final Callback3 actionHandler;
    final Modifier modifier;
    final Modifier modifier2;
    final MutableState mutableState;
    final Callback2 suspendFunction;
    final ValueCallback valueCallback;
    final u11 action;
    final int i;

    ContentSourceSettingsUpdate(List list, String str, String str2, Set set, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, ValueCallback valueCallback, u11 action, int i) {
        this.list = list;
        this.str = str;
        this.str2 = str2;
        this.set = set;
        this.actionHandler = actionHandler;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.mutableState = mutableState;
        this.suspendFunction = suspendFunction;
        this.valueCallback = valueCallback;
        this.action = action;
        this.i = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SettingsPanelsKt.ContentSourceSettings(list, str, str2, set, actionHandler, modifier, modifier2, mutableState, suspendFunction, valueCallback, action, (Composer) composer, Composer.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

/**
 * PlaybackSettings' block. Here i and i2 are ordinary int arguments of the composable, i3 is the
 * flags word that gets bit 0 set, and i4 passes through unchanged.
 */
final class PlaybackSettingsUpdate implements Function2<Object, Object, Object> {
    final String str;
    final boolean z;
    final EntryRecord entryRecord;
    final int i;
    final int i2;
    final boolean z2;
    final String str2;
    final boolean z3;
    final boolean z4;
    final boolean z5;
    final boolean z6;
    final boolean z7;
    final Callback3 actionHandler;
    final Modifier modifier;
    final Modifier modifier2;
    final MutableState mutableState;
    final Callback2 suspendFunction;
    final ValueCallback valueCallback;
    final int i3;
    final int i4;

    /**
     * Twenty parameters, including seven booleans and two Strings, in the composable's order. A
     * swap of same-typed neighbours compiles silently and mis-wires the settings.
     */
    PlaybackSettingsUpdate(String str, boolean z, EntryRecord entryRecord, int i, int i2, boolean z2, String str2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, ValueCallback valueCallback, int i3, int i4) {
        this.str = str;
        this.z = z;
        this.entryRecord = entryRecord;
        this.i = i;
        this.i2 = i2;
        this.z2 = z2;
        this.str2 = str2;
        this.z3 = z3;
        this.z4 = z4;
        this.z5 = z5;
        this.z6 = z6;
        this.z7 = z7;
        this.actionHandler = actionHandler;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.mutableState = mutableState;
        this.suspendFunction = suspendFunction;
        this.valueCallback = valueCallback;
        this.i3 = i3;
        this.i4 = i4;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The eighteen captured arguments precede the composer, and only i3 is altered: i3 = 0
        // reaches updateChangedFlags as 1.
        SettingsPanelsKt.PlaybackSettings(str, z, entryRecord, i, i2, z2, str2, z3, z4, z5, z6, z7, actionHandler, modifier, modifier2, mutableState, suspendFunction, valueCallback, (Composer) composer, Composer.updateChangedFlags(i3 | 1), i4);
        return Unit.INSTANCE;
    }
}

/**
 * ChoiceField's block: z is the composable's last ordinary argument, i its flags word, and i2 is
 * forwarded untouched. obj is typed Object and replayed as-is.
 */
final class ChoiceFieldUpdate implements Function2<Object, Object, Object> {
    final String str;
    final List list;
    final Object obj;
    final ValueCallback valueCallback;
    final Modifier modifier;
    final String str2;
    final Action2 itemContent;
    final Callback3 focusRequester;
    final boolean z;
    final int i;
    final int i2;

    ChoiceFieldUpdate(String str, List list, Object obj, ValueCallback valueCallback, Modifier modifier, String str2, Action2 itemContent, Callback3 focusRequester, boolean z, int i, int i2) {
        this.str = str;
        this.list = list;
        this.obj = obj;
        this.valueCallback = valueCallback;
        this.modifier = modifier;
        this.str2 = str2;
        this.itemContent = itemContent;
        this.focusRequester = focusRequester;
        this.z = z;
        this.i = i;
        this.i2 = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SettingsPanelsKt.ChoiceField(str, list, obj, valueCallback, modifier, str2, itemContent, focusRequester, z, (Composer) composer, Composer.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

/**
 * StatusCard's block with one flags word, i. content is replayed as the same ComposableLambda2
 * instance, and both Maps are the ones the caller passed.
 */
final class StatusCardUpdate implements Function2<Object, Object, Object> {
    final String str;
    final List list;
    final ItemState itemState;
    final Callback3 focusRequester;
    final Map map;
    final Map map2;
    final ValueCallback valueCallback;
    final ComposableLambda2 content;
    final int i;

    StatusCardUpdate(String str, List list, ItemState itemState, Callback3 focusRequester, Map map, Map map2, ValueCallback valueCallback, ComposableLambda2 content, int i) {
        this.str = str;
        this.list = list;
        this.itemState = itemState;
        this.focusRequester = focusRequester;
        this.map = map;
        this.map2 = map2;
        this.valueCallback = valueCallback;
        this.content = content;
        this.i = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is never stored; each invoke uses the one it is handed, so a restart can
        // run under a different composer than the first call did.
        SettingsPanelsKt.StatusCard(str, list, itemState, focusRequester, map, map2, valueCallback, content, (Composer) composer, Composer.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

/**
 * PluginList's block, with nineteen fields: i is its flags word and i2 passes through unchanged.
 * The CoroutineScope held in settingsStore is only handed on to PluginList; invoke starts nothing
 * with it.
 */
final class PluginListUpdate implements Function2<Object, Object, Object> {
    final SubscriptionController pluginManager;
    final PluginManager pluginHost;
    final SourceGroupData sourceGroupData;
    final MutableState mutableState;
    final MutableState mutableState2;
    final CoroutineScope settingsStore;
    final Callback3 focusRequester;
    final Callback3 actionHandler;
    final Callback3 focusRequester2;
    final Modifier modifier;
    final Modifier modifier2;
    final MutableState mutableState3;
    final ValueCallback valueCallback;
    final ValueCallback valueCallback2;
    final ValueCallback valueCallback3;
    final String str;
    final ComposableLambda2 content;
    final int i;
    final int i2;

    /**
     * Three MutableState, three Callback3 and three ValueCallback parameters sit among these. Keep
     * their order identical to PluginList's, because the types cannot catch a swap.
     */
    PluginListUpdate(SubscriptionController pluginManager, PluginManager pluginHost, SourceGroupData sourceGroupData, MutableState mutableState, MutableState mutableState2, CoroutineScope settingsStore, Callback3 focusRequester, Callback3 actionHandler, Callback3 focusRequester2, Modifier modifier, Modifier modifier2, MutableState mutableState3, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, String str, ComposableLambda2 content, int i, int i2) {
        this.pluginManager = pluginManager;
        this.pluginHost = pluginHost;
        this.sourceGroupData = sourceGroupData;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.settingsStore = settingsStore;
        this.focusRequester = focusRequester;
        this.actionHandler = actionHandler;
        this.focusRequester2 = focusRequester2;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.mutableState3 = mutableState3;
        this.valueCallback = valueCallback;
        this.valueCallback2 = valueCallback2;
        this.valueCallback3 = valueCallback3;
        this.str = str;
        this.content = content;
        this.i = i;
        this.i2 = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Seventeen captured arguments come first, then the composer, the flags i | 1, and i2 as
        // given.
        SettingsPanelsKt.PluginList(pluginManager, pluginHost, sourceGroupData, mutableState, mutableState2, settingsStore, focusRequester, actionHandler, focusRequester2, modifier, modifier2, mutableState3, valueCallback, valueCallback2, valueCallback3, str, content, (Composer) composer, Composer.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
