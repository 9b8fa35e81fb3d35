/*
 * The sections' rows of the settings panels (SettingsPanelsKt's HeaderRow contents): switches and
 * choice fields over the settings MainActivity keeps, each written through the panel's
 * updatePreference writer (SettingWriter kinds; kind 8 for switches with no kind of their own).
 * Every row shares the panel's focus state (ComposeUtils2.syncFocus). Each class is a column's
 * content: (scope, composer, changed).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/** Writes the inverse of flag under key (SettingWriter kind 8). */
final class SwitchWrite implements Action {
    final SuspendFunction writer;
    final String key;
    final boolean flag;

    SwitchWrite(Object writer, String key, boolean flag) {
        this.writer = (SuspendFunction) writer;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        return new SettingWriter(8, writer).invoke(new ToggleSetting(key, flag));
    }
}

/** The player screen section (播放界面): the reduce-motion switch. */
final class PlayerLayoutContent implements ComposableBodyFunction {
    final boolean reduceMotion;
    final Callback2 writer;
    final Modifier modifier;
    final MutableState focusState;

    PlayerLayoutContent(boolean reduceMotion, Callback2 writer, Modifier modifier, MutableState focusState) {
        this.reduceMotion = reduceMotion;
        this.writer = writer;
        this.modifier = modifier;
        this.focusState = focusState;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        MarkdownUi.ToggleRow("减弱动效", reduceMotion, new SwitchWrite(writer, "reduceMotion", reduceMotion),
                ComposeUtils2.syncFocus(modifier, focusState, composer, 0), composer, 0);
        return Unit.INSTANCE;
    }
}

/**
 * The screen protection section (护屏与画框): the idle saver's switch, its wait and its picture
 * (shown while the saver is on), and the OLED pixel shift switch; the first row takes requester.
 * Pressing the switch sets refocusState: when it turns the saver off, its rows go and
 * BrightnessFadeCoroutine (SettingsPanelsKt's effect keyed on the switch) hands the focus back to it.
 */
final class ProtectionContent implements ComposableBodyFunction {
    final boolean pixelShift;
    final Callback2 writer;
    final Modifier modifier;
    final MutableState focusState;
    final boolean idleEnabled;
    final Callback3 requester;
    final MutableState refocusState;
    final List durations;
    final int idleMinutes;
    final List frames;
    final String idleAction;

    ProtectionContent(boolean pixelShift, Callback2 writer, Modifier modifier, MutableState focusState, boolean idleEnabled,
            Callback3 requester, MutableState refocusState, List durations, int idleMinutes, List frames, String idleAction) {
        this.pixelShift = pixelShift;
        this.writer = writer;
        this.modifier = modifier;
        this.focusState = focusState;
        this.idleEnabled = idleEnabled;
        this.requester = requester;
        this.refocusState = refocusState;
        this.durations = durations;
        this.idleMinutes = idleMinutes;
        this.frames = frames;
        this.idleAction = idleAction;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        SuspendFunction write = (SuspendFunction) writer;
        Modifier row = ComposeUtils2.syncFocus(modifier, focusState, composer, 0);
        MarkdownUi.ToggleRow("闲置时开启护屏", idleEnabled, () -> {
                    refocusState.setValue(true);
                    return new SettingWriter(5, write).invoke(!idleEnabled);
                },
                FocusChecks.themed(row, requester), composer, 0);
        if (idleEnabled) {
            composer.startReplaceGroup(1);
            SettingsPanelsKt.ChoiceField("闲置时长", durations, idleMinutes, new SettingWriter(6, write), row, null, null, null,
                    false, composer, 0, 480);
            SettingsPanelsKt.ChoiceField("护屏画面", frames, idleAction, new SettingWriter(7, write), row, null, null, null,
                    false, composer, 0, 480);
        } else {
            composer.startReplaceGroup(2);
        }
        composer.endReplaceGroup();
        MarkdownUi.ToggleRow("OLED 像素位移", pixelShift, () -> new SettingWriter(4, write).invoke(!pixelShift), row,
                composer, 0);
        return Unit.INSTANCE;
    }
}

/** The lyrics section (歌词): mini lyrics, the translation line and the hidden heading. */
final class LyricsContent implements ComposableBodyFunction {
    final boolean miniLyrics;
    final Callback2 writer;
    final Modifier modifier;
    final MutableState focusState;
    final String fontLevel;
    final boolean subLyrics;
    final boolean hideHeading;

    LyricsContent(boolean miniLyrics, Callback2 writer, Modifier modifier, MutableState focusState, String fontLevel,
            boolean subLyrics, boolean hideHeading) {
        this.miniLyrics = miniLyrics;
        this.writer = writer;
        this.modifier = modifier;
        this.focusState = focusState;
        this.fontLevel = fontLevel;
        this.subLyrics = subLyrics;
        this.hideHeading = hideHeading;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        SuspendFunction write = (SuspendFunction) writer;
        Modifier row = ComposeUtils2.syncFocus(modifier, focusState, composer, 0);
        MarkdownUi.ToggleRow("迷你歌词", miniLyrics, () -> new SettingWriter(9, write).invoke(!miniLyrics), row, composer, 0);
        MarkdownUi.ToggleRow("显示翻译", subLyrics, () -> new SettingWriter(11, write).invoke(!subLyrics), row, composer, 0);
        MarkdownUi.ToggleRow("隐藏歌词标题", hideHeading, () -> new SettingWriter(10, write).invoke(!hideHeading), row,
                composer, 0);
        return Unit.INSTANCE;
    }
}

/** The automatic lyric lookup section (自动查找歌词): one switch a provider. */
final class AutoLyricsContent implements ComposableBodyFunction {
    final boolean lrclib;
    final boolean kugou;
    final boolean netease;
    final Modifier modifier;
    final MutableState focusState;
    final Callback2 writer;

    AutoLyricsContent(boolean lrclib, boolean kugou, boolean netease, Modifier modifier, MutableState focusState,
            Callback2 writer) {
        this.lrclib = lrclib;
        this.kugou = kugou;
        this.netease = netease;
        this.modifier = modifier;
        this.focusState = focusState;
        this.writer = writer;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        Modifier row = ComposeUtils2.syncFocus(modifier, focusState, composer, 0);
        MarkdownUi.ToggleRow("LRCLIB", lrclib, new SwitchWrite(writer, "lyricLrclib", lrclib), row, composer, 0);
        MarkdownUi.ToggleRow("酷狗", kugou, new SwitchWrite(writer, "lyricKugou", kugou), row, composer, 0);
        MarkdownUi.ToggleRow("网易云", netease, new SwitchWrite(writer, "lyricNetease", netease), row, composer, 0);
        return Unit.INSTANCE;
    }
}

/** The play and search section (播放与搜索): the play mode (kept by its key as "mode"). */
final class PlaybackSearchContent implements ComposableBodyFunction {
    final List modes;
    final EntryRecord mode;
    final Callback2 writer;
    final Modifier modifier;
    final MutableState focusState;
    final int automaticWorkers;
    final int workerLimit;

    PlaybackSearchContent(List modes, EntryRecord mode, Callback2 writer, Modifier modifier, MutableState focusState,
            int automaticWorkers, int workerLimit) {
        this.modes = modes;
        this.mode = mode;
        this.writer = writer;
        this.modifier = modifier;
        this.focusState = focusState;
        this.automaticWorkers = automaticWorkers;
        this.workerLimit = workerLimit;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        Modifier row = ComposeUtils2.syncFocus(modifier, focusState, composer, 0);
        SettingsPanelsKt.ChoiceField("播放模式", modes, mode,
                value -> writer.invoke("mode", ((EntryRecord) value).key), row, null, null, null, false, composer, 0, 480);
        return Unit.INSTANCE;
    }
}

/** The cache section (缓存): the cache's size, and clearing it. */
final class CacheSettingsContent implements ComposableBodyFunction {
    final Modifier modifier;
    final MutableState focusState;
    final u11 clear;
    final Long size;
    final PrismColors colors;
    final boolean clearing;

    CacheSettingsContent(Modifier modifier, MutableState focusState, u11 clear, Long size, PrismColors colors,
            boolean clearing) {
        this.modifier = modifier;
        this.focusState = focusState;
        this.clear = clear;
        this.size = size;
        this.colors = colors;
        this.clearing = clearing;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        MarkdownUi.ActionCard(clearing ? "正在清除…" : "清除缓存", size != null ? MarkdownUi.formatBytes(size) : null,
                ComposeUtils2.syncFocus(modifier, focusState, composer, 0), clear,
                LambdaMemo.remember(756198776, new BackupLambda(clear, 1), composer), composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/** The choice card's action (kind 0): with options to choose from, it opens or closes the card's menu. */
final class ListStateLambda implements u11 {
    final List options;
    final MutableState expanded;
    final int kind;

    ListStateLambda(List options, MutableState expanded, int kind) {
        this.options = options;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object a() {
        if (!options.isEmpty()) {
            expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
        }
        return Unit.INSTANCE;
    }
}

/** The home shelves the recommend page lists: the home's own sections (HomeSectionsKt), (key, label) pairs. */
final class HomeSections {
    private HomeSections() {
    }

    static final List defaults = HomeSectionsKt.sections;
}

/**
 * The version section (版本) of the about page: the app's version and the device summary, the
 * update check (its last message; the action checks or opens the update), and the new-version
 * reminder switch (setRemind).
 */
final class DiagnosticsVersionContent implements ComposableBodyFunction {
    final String appVersion;
    final AppUpdateState state;
    final Callback3 requester;
    final Modifier modifier;
    final MutableState focusState;
    final u11 check;
    final ValueCallback setRemind;
    final Modifier rowModifier;
    final String summary;
    final PrismColors colors;

    DiagnosticsVersionContent(String appVersion, AppUpdateState state, Callback3 requester, Modifier modifier,
            MutableState focusState, u11 check, ValueCallback setRemind, Modifier rowModifier, String summary,
            PrismColors colors) {
        this.appVersion = appVersion;
        this.state = state;
        this.requester = requester;
        this.modifier = modifier;
        this.focusState = focusState;
        this.check = check;
        this.setRemind = setRemind;
        this.rowModifier = rowModifier;
        this.summary = summary;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        TextComposable.text("版本 " + appVersion, null, colors.foreground, TextUnits.sp(14), null, null, 0L, null, 0L, 0,
                false, 1, 0, null, null, composer, 3072, 0, 131058);
        TextComposable.text(summary, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 2, 0,
                null, null, composer, 3072, 0, 131058);
        MarkdownUi.ActionCard("检查更新", state.message, ComposeUtils2.syncFocus(FocusChecks.themed(modifier, requester),
                focusState, composer, 0), check, LambdaMemo.remember(801970880, new BackupLambda(check, 1), composer), composer, 0, 0);
        MarkdownUi.ToggleRow("新版本提醒", state.remind, () -> setRemind.invoke(!state.remind),
                ComposeUtils2.syncFocus(rowModifier, focusState, composer, 0), composer, 0);
        return Unit.INSTANCE;
    }
}

/**
 * Kind 1: the plugin page's effect on its add-source form (SettingsPanelsKt.PluginList): when the
 * page leaves the composition, the form's dialog and sheet close.
 */
final class PluginManagerLambda implements ValueCallback {
    final SubscriptionController controller;
    final int kind;

    PluginManagerLambda(SubscriptionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        return (Runnable) () -> {
            controller.showDialog(false);
            controller.showSheet(false);
        };
    }
}

/**
 * Layout callbacks of the settings panel beside the tabs (SettingsPanelsKt.StatusCard, through
 * kt.B): kind 1 on the panel, kind 0 on its focus chain. They take the layout coordinates of what
 * they sit on; the UI stand-in lays nothing out, so nothing calls them, and they keep their captures.
 */
final class MapKeyLambda implements ValueCallback {
    final java.util.Map requesters;
    final String selected;
    final int kind;

    MapKeyLambda(java.util.Map requesters, String selected, int kind) {
        this.requesters = requesters;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        return Unit.INSTANCE;
    }
}

final class FocusMapLambda implements ValueCallback {
    final java.util.Map requesters;
    final String selected;
    final Callback3 requester;
    final int kind;

    FocusMapLambda(java.util.Map requesters, String selected, Callback3 requester, int kind) {
        this.requesters = requesters;
        this.selected = selected;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        return Unit.INSTANCE;
    }
}

/**
 * Kind 1: the semantics of the settings panel's scrolled column (through pt4.s0): its scroll
 * position (state) and the scope its scrolls run in; the stand-in's semantics hold no scroll range,
 * so it sets nothing.
 */
final class ScrollStateLambda implements ValueCallback {
    final ItemState state;
    final kotlinx.coroutines.CoroutineScope scope;
    final int kind;

    ScrollStateLambda(ItemState state, kotlinx.coroutines.CoroutineScope scope, int kind) {
        this.state = state;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object semantics) {
        return Unit.INSTANCE;
    }
}
