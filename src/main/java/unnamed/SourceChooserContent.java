/*
 * Draws the body of one of two column dialogs, chosen by kind. Kind 0 explains a clash with an
 * already installed source of the same name and lists the replaceable sources through
 * ExistingSourceList. It then shows a button row for cancel, side-by-side install and, when an
 * existing plugin is known, overwrite update. Kind 1 draws a preferred-quality choice field and a
 * toggle for switching sources when playback fails, both highlighted through one shared focus
 * state. Each constructor stores its arguments in the shared fields, so existing, dialogConfig,
 * sourceRepo, activity, theme and modifier hold different types per kind.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import tv.prism.MainActivity;

public final class SourceChooserContent implements ComposableBodyFunction {
    public final int kind;
    public final List songs;
    public final boolean subscribed;
    public final Object existing;
    public final Object dialogConfig;
    public final Object sourceRepo;
    public final Object activity;
    public final Object theme;
    public final String playlistName;
    public final Object modifier;

    @Override // unnamed.ComposableBodyFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier emptyModifier = Modifier.INSTANCE;
        EmptyMarker empty = EmptyMarker.marker;
        Object modifierRef = this.modifier;
        Object themeRef = this.theme;
        Object activityRef = this.activity;
        Object sourceRepoRef = this.sourceRepo;
        Object dialogConfigRef = this.dialogConfig;
        Object existingRef = this.existing;
        switch (i) {
            case 0:
                ArrayList songs = (ArrayList) this.songs;
                PluginInfo existingPlugin = (PluginInfo) existingRef;
                PrismColors colors = (PrismColors) dialogConfigRef;
                MutableSource sourceRepository = (MutableSource) sourceRepoRef;
                MainActivity mainActivity = (MainActivity) activityRef;
                Callback3 callback3 = (Callback3) themeRef;
                Action dismissAction = (Action) modifierRef;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                columnScope.getClass();
                // When shouldSkip returns false, the previous content is kept via skipToGroupEnd
                // instead of being redrawn.
                if (composer.shouldSkip(flags & 1, (flags & 17) != 16)) {
                    // The subscription message applies only when no songs are listed and
                    // subscribed is set. Precedence is subscription, then empty list, then known
                    // existing plugin; otherwise the default prompt asks the user to pick a source
                    // to overwrite.
                    boolean subscribed = songs.isEmpty() && this.subscribed;
                    String str = "可选择要覆盖的已有音源（保留其登录状态与配置），或在底部选择「并存安装」新增一份独立音源：";
                    if (subscribed) {
                        str = "电视上已在订阅分组中安装了同名音源（订阅音源随原订阅更新，不支持直接覆盖）。如需同时使用当前导入的版本，可选择「并存安装」，两份音源的配置互不影响。";
                    } else if (songs.isEmpty()) {
                        str = "当前已安装的同名音源无法直接覆盖。如需同时使用当前导入的版本，可选择「并存安装」，两份音源的配置互不影响。";
                    } else if (existingPlugin != null) {
                        str = "选择「覆盖更新」可升级音源并保留原有的登录状态与配置；选择「并存安装」则会额外新增一份独立音源。";
                    }
                    TextComposable.text(str, null, colors.muted, TextUnits.sp(13), null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // Provides an offset local and a true flag to the ExistingSourceList lambda,
                    // which receives the songs, repository and callback needed to list
                    // overwritable sources.
                    LocalProviders.provide(new ProvidedValue[]{LocalHolder.LOCAL.provides(ComposeUtils2.rememberEdgeDistances(0.0F, composer, 6)), ComposeUtils2.sharedLocal.provides(Boolean.TRUE)},
                            ComposableLambdas.rememberLambda(-814522423, new ExistingSourceList(sourceRepository, mainActivity, existingPlugin, colors, songs, callback3, this.playlistName), composer),
                            composer, 56);
                    Modifier rowModifier = Objects2.padding(BoxLayout.weight(emptyModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    IconSpecKey alignment = Alignments.SCALE_CROP_END;
                    MeasurePolicy measurePolicy = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0F, new IconSpec(0, alignment)), Alignments.SCALE_FIT_CENTER, composer, 54);
                    // Folds the 64-bit composer key into an int by XORing its high and low halves;
                    // for example, a key of 0x0000000500000003 gives 5 ^ 3 = 6.
                    long start = composer.key;
                    int compositeKey = (int) (start ^ start >>> 32);
                    PersistentMap withLocals = composer.currentLocals();
                    Modifier withPadding = Closeables.materialize(composer, rowModifier);
                    ComposerDefaults.defaults.getClass();
                    // The row node is emitted by hand: created when inserting and reused
                    // otherwise, then given its measure policy, locals, composite key and modifier
                    // in that order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(UiNode.SET, composer, measurePolicy);
                    ComposerNodeUtils.set(UiNode.SET, composer, withLocals);
                    Integer keyValue = compositeKey;
                    ComposerNodeUtils.set(UiNode.SET, composer, keyValue);
                    ComposerNodeUtils.finish(composer);
                    ComposerNodeUtils.set(UiNode.SET, composer, withPadding);
                    // Cancel stays shown but disabled while the activity is busy.
                    AuraUi.button("取消", dismissAction, BoxLayout.inset(emptyModifier, 96.0F, 0.0F, 2), false, !mainActivity.isBusy(), null, null, null, null, 0.0F, false, false, composer, 390, 0, 8152);
                    String str3 = "并存安装";
                    // The busy label appears on the side-by-side button only when there is no
                    // existing plugin; with one, the overwrite button shows its own busy text
                    // instead.
                    if (mainActivity.isBusy() && existingPlugin == null) {
                        str3 = "处理中…";
                    }
                    // The remembered action is rebuilt only when the activity or repository
                    // instance has changed or the slot is still empty, so recompositions reuse one
                    // ActivityCommandAction.
                    boolean changed = composer.changedInstance(mainActivity) | composer.changedInstance(sourceRepository);
                    Object installAction = composer.nextSlot();
                    if (changed || installAction == empty) {
                        installAction = new ActivityCommandAction(mainActivity, sourceRepository, 1);
                        composer.updateValue(installAction);
                    }
                    // The themed focus modifier goes on this button only when the song list is
                    // empty; with a non-empty list, only the overwrite button, if shown, carries
                    // it.
                    Modifier then = BoxLayout.inset(emptyModifier, 116.0F, 0.0F, 2).then(songs.isEmpty() ? FocusChecks.themed(emptyModifier, callback3) : emptyModifier);
                    AuraUi.button(str3, (Action) installAction, then, songs.isEmpty(), !mainActivity.isBusy(), null, null, null, null, 0.0F, false, false, composer, 0, 0, 8144);
                    // The two branches open groups with different keys, so the composer can tell
                    // whether the overwrite button was present; endGroup(false) then closes
                    // whichever group was opened.
                    if (existingPlugin != null) {
                        composer.startGroup(-444277990);
                        String str4 = mainActivity.isBusy() ? "更新中…" : "覆盖更新";
                        boolean changed2 = composer.changedInstance(mainActivity) | composer.changedInstance(sourceRepository) | composer.changedInstance(existingPlugin);
                        Object updateAction = composer.nextSlot();
                        if (changed2 || updateAction == empty) {
                            updateAction = new PluginUpdateAction(mainActivity, sourceRepository, existingPlugin, 0);
                            composer.updateValue(updateAction);
                        }
                        AuraUi.button(str4, (Action) updateAction, FocusChecks.themed(BoxLayout.inset(emptyModifier, 120.0F, 0.0F, 2), callback3), true, !mainActivity.isBusy(), null, null, null, null, 0.0F, false, false, composer, 3072, 0, 8144);
                    } else {
                        composer.startGroup(-474855491);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                SuspendFunction onQualityChange = (SuspendFunction) existingRef;
                Callback3 handler = (Callback3) dialogConfigRef;
                Modifier fieldModifier = (Modifier) sourceRepoRef;
                MutableState focusState = (MutableState) activityRef;
                ValueCallback onToggle = (ValueCallback) themeRef;
                Modifier toggleModifier = (Modifier) modifierRef;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer2.shouldSkip(flags2 & 1, (flags2 & 17) != 16)) {
                    // Like the install action above, the quality callback is remembered and
                    // rebuilt only when onQualityChange changes.
                    boolean changed3 = composer2.changed(onQualityChange);
                    Object qualityAction = composer2.nextSlot();
                    if (changed3 || qualityAction == empty) {
                        qualityAction = new ItemClickAction(0, onQualityChange);
                        composer2.updateValue(qualityAction);
                    }
                    ValueCallback onQualitySelect = (ValueCallback) qualityAction;
                    // handler and fieldModifier are applied before hoverHighlight, and both rows
                    // read the same focusState.
                    Modifier qualityModifier = ComposeUtils2.syncFocus(ComposeUtils2.withAction(emptyModifier, handler).then(fieldModifier), focusState, composer2, 0);
                    SettingsPanelsKt.ChoiceField("首选音质", this.songs, this.playlistName, onQualitySelect, qualityModifier, null, null, null, false, composer2, 54, 480);
                    MarkdownUi.Divider(0, composer2);
                    boolean changed4 = composer2.changed(onToggle);
                    Object toggleAction = composer2.nextSlot();
                    if (changed4 || toggleAction == empty) {
                        toggleAction = new WrappedInvoker(6, onToggle);
                        composer2.updateValue(toggleAction);
                    }
                    ValueCallback onFallbackToggle = (ValueCallback) toggleAction;
                    Modifier fallbackModifier = ComposeUtils2.syncFocus(toggleModifier, focusState, composer2, 0);
                    // In this kind, subscribed is passed as the section block's boolean, and the
                    // label and subtitle are fixed strings.
                    MarkdownUi.SectionBlock("播放失败自动换源", this.subscribed, onFallbackToggle, fallbackModifier, "改用其他音源的同一首歌", composer2, 24582, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Kind 0 constructor: colors go into dialogConfig, callback3 into theme and the dismiss action
     * into modifier.
     */
    public SourceChooserContent(ArrayList songs, boolean subscribed, PluginInfo existingPlugin, PrismColors colors, MutableSource sourceRepository, MainActivity mainActivity, Callback3 callback3, String playlistName, Action action) {
        this.kind = 0;
        this.songs = songs;
        this.subscribed = subscribed;
        this.existing = existingPlugin;
        this.dialogConfig = colors;
        this.sourceRepo = sourceRepository;
        this.activity = mainActivity;
        this.theme = callback3;
        this.playlistName = playlistName;
        this.modifier = action;
    }

    /**
     * Kind 1 constructor: the suspend function lands in existing, the handler in dialogConfig and
     * the toggle callback in theme.
     */
    public SourceChooserContent(List songs, String playlistName, SuspendFunction suspendFunction, Callback3 actionHandler, Modifier modifier, MutableState mutableState, boolean subscribed, ValueCallback valueCallback, Modifier toggleModifier) {
        this.kind = 1;
        this.songs = songs;
        this.playlistName = playlistName;
        this.existing = suspendFunction;
        this.dialogConfig = actionHandler;
        this.sourceRepo = modifier;
        this.activity = mutableState;
        this.subscribed = subscribed;
        this.theme = valueCallback;
        this.modifier = toggleModifier;
    }
}
