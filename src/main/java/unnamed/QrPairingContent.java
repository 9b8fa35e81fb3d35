/*
 * Renders one of two Compose screen bodies, picked by the variant the constructor sets: a QR
 * pairing panel (variant 0) and a list screen with key, focus and pointer handling (any other
 * variant). Both constructors pack their arguments into shared Object fields, and invoke casts
 * them back according to the variant, so a field's runtime type depends on which constructor ran.
 * invoke follows the composer's remembered-slot pattern: each cached value or effect object is
 * rebuilt only when one of its tracked inputs changes, and the slots are read in the same order on
 * every composition. The prepared states, colors and effects are then handed to QrPairingBody or
 * ListContentBody, which draw the visible content.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class QrPairingContent implements Function2 {
    /**
     * 0 selects the QR pairing branch of invoke and any other value selects the list branch; it
     * also fixes how each Object field below is cast back.
     */
    public final int variant;
    /**
     * Holds PluginInfo in variant 0 and the Function2 handler in variant 1; each paired name on
     * the following Object fields gives the variant-0 meaning first and the variant-1 meaning
     * second.
     */
    public final Object configOrHandler;
    public final Object configMapOrItems;
    public final List primaryList;
    public final List secondaryList;
    public final Object scopeOrIndex;
    public final Object channelOrAnimation;
    public final boolean primaryFlag;
    public final Object scopeOrAction;
    public final ComposableFunction callback;
    public final Action3 action;
    public final MutableState firstState;
    public final AnimatableValue animatable;
    public final Object actionOrAnimatable;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final PrismColors palette;
    public final boolean secondaryFlag;
    public final Object controllerOrTrack;
    public final Object accountOrText;
    public final Object contextOrText;
    public final Object schemeOrNavigation;
    public final MutableState fourthState;

    /**
     * Builds the list-screen variant (1). The Integer index, AnimationState, Action4, second
     * AnimatableValue, Song, both strings and NavigationState go into the shared Object fields,
     * in the slots where the default branch of invoke casts them back.
     */
    public QrPairingContent(Function2 handler, ArrayList items, List primaryList, List secondaryList, Integer index, AnimationState animationState, boolean primaryFlag, Action4 action4, ComposableFunction callback, Action3 action, MutableState firstState, AnimatableValue animatable, AnimatableValue secondAnimatable, MutableState secondState, MutableState thirdState, PrismColors palette, boolean secondaryFlag, Song track, String firstText, String secondText, ItemState navigationState, MutableState fourthState) {
        this.variant = 1;
        this.configOrHandler = handler;
        this.configMapOrItems = items;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.scopeOrIndex = index;
        this.channelOrAnimation = animationState;
        this.primaryFlag = primaryFlag;
        this.scopeOrAction = action4;
        this.callback = callback;
        this.action = action;
        this.firstState = firstState;
        this.animatable = animatable;
        this.actionOrAnimatable = secondAnimatable;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.palette = palette;
        this.secondaryFlag = secondaryFlag;
        this.controllerOrTrack = track;
        this.accountOrText = firstText;
        this.contextOrText = secondText;
        this.schemeOrNavigation = navigationState;
        this.fourthState = fourthState;
    }

    /**
     * Builds the QR pairing variant (0). PluginInfo, CacheMap, both scopes, the channel, the
     * second Action3, controller, account, Context and PerformanceMode fill the shared Object fields
     * that case 0 of invoke casts back.
     */
    public QrPairingContent(PrismColors palette, List primaryList, PluginInfo configData, CacheMap configMap, CoroutineScope coroutineScope2, Channel channel, CoroutineScope coroutineScope4, Action3 action, List secondaryList, MutableState firstState, MutableState secondState, MutableState thirdState, Action3 secondAction, boolean primaryFlag, UiController uiController, AccountContext accountContext, boolean secondaryFlag, AnimatableValue animatable, MutableState fourthState, Context context, PerformanceMode colorScheme, ComposableFunction callback) {
        this.variant = 0;
        this.palette = palette;
        this.primaryList = primaryList;
        this.configOrHandler = configData;
        this.configMapOrItems = configMap;
        this.scopeOrIndex = coroutineScope2;
        this.channelOrAnimation = channel;
        this.scopeOrAction = coroutineScope4;
        this.action = action;
        this.secondaryList = secondaryList;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.actionOrAnimatable = secondAction;
        this.primaryFlag = primaryFlag;
        this.controllerOrTrack = uiController;
        this.accountOrText = accountContext;
        this.secondaryFlag = secondaryFlag;
        this.animatable = animatable;
        this.fourthState = fourthState;
        this.contextOrText = context;
        this.schemeOrNavigation = colorScheme;
        this.callback = callback;
    }

    /**
     * Composable entry point: composerArg is the Composer and changedArg the change bitmask. Both
     * branches return Unit after either emitting their content or skipping the whole group.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        EmptyMarker empty = EmptyMarker.marker;
        Unit unit = Unit.INSTANCE;
        Object schemeOrNavigation = this.schemeOrNavigation;
        Object contextOrText = this.contextOrText;
        Object accountOrText = this.accountOrText;
        Object controllerOrTrack = this.controllerOrTrack;
        Object actionOrAnimatable = this.actionOrAnimatable;
        Object scopeOrAction = this.scopeOrAction;
        Object channelOrAnimation = this.channelOrAnimation;
        Object scopeOrIndex = this.scopeOrIndex;
        Object configMapOrItems = this.configMapOrItems;
        Object configOrHandler = this.configOrHandler;
        // Only the constructor that set this variant also filled the Object fields with the types
        // its branch casts to.
        switch (variant) {
            case 0: {
                PrismColors palette = this.palette;
                // Starts as the accent color. It feeds the theme test below and becomes the status
                // dot color, which the status checks further down may replace.
                long dotColor = palette.accent;
                PluginInfo config = (PluginInfo) configOrHandler;
                CacheMap configMap = (CacheMap) configMapOrItems;
                CoroutineScope scope = (CoroutineScope) scopeOrIndex;
                Channel channel = (Channel) channelOrAnimation;
                CoroutineScope coroutineScope = (CoroutineScope) scopeOrAction;
                Action3 secondAction = (Action3) actionOrAnimatable;
                UiController controller = (UiController) controllerOrTrack;
                AccountContext account = (AccountContext) accountOrText;
                Context context = (Context) contextOrText;
                PerformanceMode scheme = (PerformanceMode) schemeOrNavigation;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs only when shouldExecute accepts bit 0 of changed and the
                // low-two-bits test; otherwise the else branch skips the group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ThemeLocals.prepare(null, 0, false, composer, 0, 7);
                    ScreenStyle style = ThemeLocals.rememberScreenStyle(composer);
                    Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    boolean animationsEnabled = (Boolean) composer.consume(ThemeLocals.LOCAL_ANIMATIONS_ENABLED);
                    // Edge length of the QR bitmap: 176 converted to whole pixels with the current
                    // density. It is also a key for the cached bitmap.
                    int qrSizePx = ((Density) composer.consume(CompositionLocals.LOCAL_DENSITY)).roundToPx(176.0F);
                    boolean paletteChanged = composer.changed(palette);
                    Object themeValue = composer.rememberedValue();
                    // The theme name is cached per palette. A background luminance above 0.5 gives
                    // porcelain; otherwise an accent equal to the muted color gives mono;
                    // everything else gives gold. The name also keys the session effect, so a
                    // palette change that flips it restarts pairing.
                    if (paletteChanged || themeValue == empty) {
                        if (ColorMath.luminance(palette.background) > 0.5F) {
                            themeValue = "porcelain";
                        } else if (Color2.equalsImpl(dotColor, palette.muted)) {
                            themeValue = "mono";
                        } else {
                            themeValue = "gold";
                        }
                        composer.updateRememberedValue(themeValue);
                    }
                    String theme = (String) themeValue;
                    List entries = this.primaryList;
                    boolean entriesChanged = composer.changed(entries);
                    Object titledValue = composer.rememberedValue();
                    // Rebuilt only when the entries list changes. Each ValuePair of (JSONObject,
                    // key) becomes a pair of (key, title).
                    if (entriesChanged || titledValue == empty) {
                        // Capacity is the entry count when entries is a collection, and 10
                        // otherwise.
                        ArrayList titled = new ArrayList<>(CollectionsJVM.collectionSizeOrDefault(entries, 10));
                        titledValue = titled;
                        for (ValuePair pair : (List<ValuePair>) entries) {
                            JSONObject json = (JSONObject) pair.first;
                            String key = (String) pair.second;
                            // Prefer the title, then the name, then the key itself
                            String title = json.optString("title");
                            if (StringUtils.isBlank(title)) {
                                title = json.optString("name");
                                if (StringUtils.isBlank(title)) {
                                    title = key;
                                }
                            }
                            // Example: {"name":"Wi-Fi"} with key "k1" has no title, so the pair
                            // added is ("k1","Wi-Fi"). When neither field is present, the pair is
                            // ("k1","k1").
                            titled.add(new ValuePair(key, title));
                        }
                        composer.updateRememberedValue(titledValue);
                    }
                    List titledEntries = (List) titledValue;
                    String configId = config.id;
                    // The QR text, error text and the scanned and confirmed flags each get a fresh
                    // state whenever config.id changes. Switching configurations therefore drops
                    // the old QR, clears the error and resets both flags to false. Each of the
                    // four remembered states makes its own changed(configId) check before reading
                    // its slot.
                    boolean qrKeyChanged = composer.changed(configId);
                    Object qrValue = composer.rememberedValue();
                    if (qrKeyChanged || qrValue == empty) {
                        qrValue = StateFactory.newState(null);
                        composer.updateRememberedValue(qrValue);
                    }
                    MutableState qrState = (MutableState) qrValue;
                    boolean errorKeyChanged = composer.changed(configId);
                    Object errorValue = composer.rememberedValue();
                    if (errorKeyChanged || errorValue == empty) {
                        errorValue = StateFactory.newState("");
                        composer.updateRememberedValue(errorValue);
                    }
                    MutableState errorState = (MutableState) errorValue;
                    boolean scannedKeyChanged = composer.changed(configId);
                    Object scannedValue = composer.rememberedValue();
                    if (scannedKeyChanged || scannedValue == empty) {
                        scannedValue = StateFactory.newState(Boolean.FALSE);
                        composer.updateRememberedValue(scannedValue);
                    }
                    MutableState scannedState = (MutableState) scannedValue;
                    boolean confirmedKeyChanged = composer.changed(configId);
                    Object confirmedValue = composer.rememberedValue();
                    if (confirmedKeyChanged || confirmedValue == empty) {
                        confirmedValue = StateFactory.newState(Boolean.FALSE);
                        composer.updateRememberedValue(confirmedValue);
                    }
                    MutableState confirmedState = (MutableState) confirmedValue;
                    // The session effect object is recreated when any state, the context, the
                    // titled entries, the config, the theme, a scope, the channel, the action or
                    // the QR state changes. Using | rather than || makes every changed() call run
                    // on every composition.
                    boolean effectInputsChanged = composer.changed(scannedState) | composer.changed(confirmedState) | composer.changed(errorState)
                            | composer.changedInstance(localContext) | composer.changedInstance(titledEntries) | composer.changed(configMap)
                            | composer.changedInstance(config) | composer.changed(theme) | composer.changed(scope)
                            | composer.changedInstance(channel) | composer.changedInstance(coroutineScope);
                    Action3 action = this.action;
                    boolean sessionChanged = effectInputsChanged | composer.changed(action) | composer.changed(qrState);
                    Object sessionEffect = composer.rememberedValue();
                    if (sessionChanged || sessionEffect == empty) {
                        sessionEffect = new QrSessionEffect(scannedState, confirmedState, errorState, localContext, titledEntries, configMap, config, theme, scope, channel, coroutineScope, action, qrState);
                        composer.updateRememberedValue(sessionEffect);
                    }
                    // Keyed on config.id and theme. The effect receives the QR, error, scanned and
                    // confirmed states, so whatever it writes into them drives the status computed
                    // next.
                    Effects.disposableEffect(configId, theme, (ComposableFunction) sessionEffect, composer);
                    LoginStatus uiState;
                    // Failed needs both a missing QR and a non-blank error; a missing QR with a
                    // blank error counts as Loading. Once a QR exists, confirmed outranks scanned,
                    // so with both flags true the status is Confirmed, and with neither it is
                    // Waiting.
                    if (((String) qrState.getValue()) == null && !StringUtils.isBlank((String) errorState.getValue())) {
                        uiState = LoginStatus.Failed;
                    } else if (((String) qrState.getValue()) == null) {
                        uiState = LoginStatus.Loading;
                    } else if ((Boolean) confirmedState.getValue()) {
                        uiState = LoginStatus.Confirmed;
                    } else if ((Boolean) scannedState.getValue()) {
                        uiState = LoginStatus.Scanned;
                    } else {
                        uiState = LoginStatus.Waiting;
                    }
                    // The hint text depends on the status ordinal. Ordinals 2 and 5 get fixed
                    // messages, ordinal 7 shows the stored error text or a fixed fallback when
                    // that text is blank, and every other ordinal gets the default prompt.
                    int ordinal = uiState.ordinal();
                    String hint;
                    if (ordinal == 2) {
                        hint = "手机已打开 · 等待发送…";
                    } else if (ordinal == 5) {
                        hint = "已回填配置 · 请保存";
                    } else if (ordinal != 7) {
                        hint = "手机扫码快捷粘贴填写";
                    } else {
                        hint = (String) errorState.getValue();
                        if (StringUtils.isBlank(hint)) {
                            hint = "暂无法生成二维码";
                        }
                    }
                    // Dot color by ordinal: 2 keeps the accent, 5 gets a fixed ARGB constant, 7
                    // gets the palette's contrast color, and all others get the foreground at 70%
                    // alpha.
                    int ordinal2 = uiState.ordinal();
                    if (ordinal2 != 2) {
                        if (ordinal2 != 5) {
                            if (ordinal2 != 7) {
                                dotColor = Color2.copyWithAlpha(0.7F, palette.foreground);
                            } else {
                                dotColor = palette.contrastColor;
                            }
                        } else {
                            dotColor = ColorMath.color(4285387910L);
                        }
                    }
                    // A color change is tweened over 240 ms, or applied at once with duration 0
                    // when animations are off.
                    AnimatedColor animatedDot = ColorAnimations.animateColor(dotColor, AnimationSpecs.tween(animationsEnabled ? 240 : 0, 6, null), "manual qr dot", composer);
                    // The bitmap is re-encoded only when the QR string or the pixel size changes;
                    // a null QR string stores a null bitmap.
                    boolean bitmapChanged = composer.changed((String) qrState.getValue()) | composer.changedInt(qrSizePx);
                    Object bitmapValue = composer.rememberedValue();
                    if (bitmapChanged || bitmapValue == empty) {
                        String value = (String) qrState.getValue();
                        Bitmap bitmap;
                        if (value != null) {
                            Object result;
                            // Any Throwable from encoding is wrapped in ResultFailure and then
                            // mapped to a null bitmap. An encoding failure therefore shows no
                            // image instead of aborting composition.
                            try {
                                result = QrCodes.encode(qrSizePx, value, true);
                            } catch (Throwable throwable) {
                                result = new ResultFailure(throwable);
                            }
                            bitmap = (Bitmap) (result instanceof ResultFailure ? null : result);
                        } else {
                            bitmap = null;
                        }
                        composer.updateRememberedValue(bitmap);
                        bitmapValue = bitmap;
                    }
                    Bitmap bitmap = (Bitmap) bitmapValue;
                    // Window focus is read here, and focus and config.id are passed as the keys of
                    // the launched focus effect. The effect object itself is rebuilt when focus,
                    // the local channel, the scope or secondaryList changes.
                    boolean windowFocused = ((WindowInfoState) composer.consume(CompositionLocals.LOCAL_WINDOW_INFO)).isWindowFocused();
                    Channel localChannel = (Channel) composer.consume(CompositionLocals.LOCAL_CHANNEL);
                    Boolean focusedKey = windowFocused;
                    boolean focusInputsChanged = composer.changedBoolean(windowFocused) | composer.changedInstance(localChannel) | composer.changed(scope);
                    List secondaryList = this.secondaryList;
                    boolean focusChanged = focusInputsChanged | composer.changedInstance(secondaryList);
                    Object focusEffect = composer.rememberedValue();
                    if (focusChanged || focusEffect == empty) {
                        focusEffect = new WindowFocusEffect(windowFocused, localChannel, scope, secondaryList, null);
                        composer.updateRememberedValue(focusEffect);
                    }
                    Effects.launchedEffect(configId, focusedKey, (Function2) focusEffect, composer);
                    // Full-size box whose content is QrPairingBody. The body gets the raw entries
                    // list, while only the session effect receives the titled pairs.
                    ObjectUtils.container(BoxLayout.fillMaxSize(1.0F), Alignment.START,
                            ComposableLambdas.remember(-1522570761,
                                    new QrPairingBody(entries, uiState, bitmap, palette, errorState, animatedDot, hint, configMap, config, this.firstState, this.secondState, this.thirdState, secondAction, secondaryList, action, this.primaryFlag,
                                            controller, account, this.secondaryFlag, this.animatable, this.fourthState, context, scheme, this.callback, style), composer), composer, 3126, 4);
                } else {
                    // Skipping leaves the previously emitted UI and the remembered slots as they
                    // were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every variant other than 0 lands here.
            default: {
                Function2 handler = (Function2) configOrHandler;
                ArrayList items = (ArrayList) configMapOrItems;
                Integer index = (Integer) scopeOrIndex;
                AnimationState animationState = (AnimationState) channelOrAnimation;
                Action4 action4 = (Action4) scopeOrAction;
                AnimatableValue secondAnimatable = (AnimatableValue) actionOrAnimatable;
                Song track = (Song) controllerOrTrack;
                String firstText = (String) accountOrText;
                String secondText = (String) contextOrText;
                ItemState navigationState = (ItemState) schemeOrNavigation;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ThemeLocals.prepare(null, 0, false, composer, 0, 7);
                    // Layout mode, scope, window focus and channel come from composition locals,
                    // not from the constructor.
                    LayoutMode layoutMode = (LayoutMode) composer.consume(ThemeLocals.LOCAL_LAYOUT_MODE);
                    CoroutineScope scope = (CoroutineScope) composer.consume(ScopeLocals.LOCAL_SCOPE);
                    boolean windowFocused = ((WindowInfoState) composer.consume(CompositionLocals.LOCAL_WINDOW_INFO)).isWindowFocused();
                    Channel channel = (Channel) composer.consume(CompositionLocals.LOCAL_CHANNEL);
                    // Run key for the selection effect. It changes only when a handler appears or
                    // disappears, not when one handler replaces another.
                    Boolean hasHandler = handler != null;
                    boolean selectionInputsChanged = composer.changed(handler) | composer.changed(scope) | composer.changedInstance(channel) | composer.changedInstance(items);
                    List primaryList = this.primaryList;
                    boolean selectionChanged = selectionInputsChanged | composer.changedInstance(primaryList);
                    Object selectionEffect = composer.rememberedValue();
                    Action3 action = this.action;
                    AnimatableValue animatable = this.animatable;
                    // The selection effect object is rebuilt when the handler, scope, channel,
                    // items or primaryList change, but its run key stays the presence of a
                    // handler.
                    if (selectionChanged || selectionEffect == empty) {
                        selectionEffect = new SelectionEffect(handler, scope, channel, action, this.firstState, animatable, items, primaryList, null);
                        composer.updateRememberedValue(selectionEffect);
                    }
                    Effects.runEffect((Function2) selectionEffect, composer, hasHandler);
                    List secondaryList = this.secondaryList;
                    boolean syncChanged = composer.changedInstance(secondaryList) | composer.changed(handler) | composer.changedInstance(items) | composer.changed(scope)
                            | composer.changedInstance(channel) | composer.changed(index) | composer.changedInstance(primaryList);
                    Object listSyncEffect = composer.rememberedValue();
                    MutableState secondState = this.secondState;
                    if (syncChanged || listSyncEffect == empty) {
                        listSyncEffect = new ListSyncEffect(secondaryList, handler, items, scope, channel, index, action, secondAnimatable, secondState, animatable, primaryList, null);
                        composer.updateRememberedValue(listSyncEffect);
                    }
                    // The list sync effect is keyed on items and primaryList.
                    Effects.launchedEffect(items, primaryList, (Function2) listSyncEffect, composer);
                    Boolean focusedKey = windowFocused;
                    boolean focusChanged = composer.changedBoolean(windowFocused) | composer.changed(handler) | composer.changedInstance(channel) | composer.changed(scope)
                            | composer.changedInstance(items) | composer.changedInstance(primaryList) | composer.changed(index);
                    Object focusSyncEffect = composer.rememberedValue();
                    if (focusChanged || focusSyncEffect == empty) {
                        focusSyncEffect = new ListFocusEffect(windowFocused, handler, channel, scope, items, primaryList, secondState, animatable, index, action, null);
                        composer.updateRememberedValue(focusSyncEffect);
                    }
                    // Focus sync is keyed on window focus, and its object carries the current
                    // index, states and action for that run.
                    Effects.runEffect((Function2) focusSyncEffect, composer, focusedKey);
                    boolean layoutInputsChanged = composer.changed(scope) | composer.changedInstance(channel) | composer.changedInstance(items) | composer.changed(index)
                            | composer.changedInstance(primaryList) | composer.changedInstance(animationState);
                    boolean primaryFlag = this.primaryFlag;
                    // Layout mode is compared by its ordinal, so moving to another mode counts as
                    // a change.
                    boolean layoutChanged = layoutInputsChanged | composer.changedBoolean(primaryFlag) | composer.changedInt(layoutMode.ordinal());
                    Object layoutEffect = composer.rememberedValue();
                    if (layoutChanged || layoutEffect == empty) {
                        layoutEffect = new LayoutSyncEffect(scope, channel, items, animationState, primaryFlag, layoutMode, secondState, animatable, index, action, primaryList, null);
                        composer.updateRememberedValue(layoutEffect);
                    }
                    // Keyed on Unit, whose value never changes, so the key alone never requests a
                    // rerun.
                    Effects.runEffect((Function2) layoutEffect, composer, unit);
                    Modifier fillModifier = BoxLayout.fillMaxSize(1.0F);
                    boolean keyInputsChanged = composer.changed(handler) | composer.changed(action4);
                    ComposableFunction callback = this.callback;
                    boolean keyChanged = keyInputsChanged | composer.changed(callback);
                    Object keyHandler = composer.rememberedValue();
                    if (keyChanged || keyHandler == empty) {
                        keyHandler = new ListKeyHandler(handler, action4, callback, 4);
                        composer.updateRememberedValue(keyHandler);
                    }
                    // Key handling is attached to the full-size modifier, which the inline box
                    // below uses as its own modifier.
                    Modifier keyModifier = Effects.withHandler(fillModifier, (ComposableFunction) keyHandler);
                    // Inline box layout node
                    LayoutPolicy policy = Boxes.rememberBoxPolicy(Alignment.START, false);
                    // Folds the 64-bit compound key into an int by XOR of its high and low halves;
                    // for example 0x0000000100000002 gives 1 ^ 2 = 3.
                    long keyHash = composer.compoundKeyHash;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    PersistentMap locals = composer.currentLocalMap();
                    Modifier materialized = Closeables.materialize(composer, keyModifier);
                    UiNodeFactory.COMPANION.getClass();
                    // A node is created on first insertion and reused otherwise. The setters then
                    // push the measure policy, locals, key hash and modifier onto it, and the
                    // end(true) call at the end of this branch closes it, so the children below
                    // become its children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer hashValue = hash;
                    Updaters.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    Updaters.updateKeyHash(composer);
                    Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Empty box matched to the parent's size. It carries the pointer input handler
                    // bound to thirdState and is emitted first inside the node.
                    Modifier parentSize = BoxScopeDefaults.INSTANCE.matchParentSize();
                    MutableState thirdState = this.thirdState;
                    boolean pointerChanged = composer.changed(thirdState);
                    Object pointerHandler = composer.rememberedValue();
                    if (pointerChanged || pointerHandler == empty) {
                        pointerHandler = new PointerHandler(thirdState, 1);
                        composer.updateRememberedValue(pointerHandler);
                    }
                    Boxes.emptyBox(PointerInputs.pointerInput(parentSize, unit, (PointerInputEventHandler) pointerHandler), composer, 0);
                    // Content box: decorate receives whether a handler exists, and ListContentBody
                    // receives the remaining fields plus the layout mode read from locals.
                    ObjectUtils.container(ThemeLocals.decorate(0, 1, composer, BoxLayout.fillMaxSize(1.0F), handler != null), Alignment.START,
                            ComposableLambdas.remember(-25335801,
                                    new ListContentBody(handler, animationState, this.palette, layoutMode, this.secondaryFlag, track, action, items, primaryList, callback, firstText, secondText, animatable, navigationState, secondaryList, this.fourthState), composer),
                            composer, 3120, 4);
                    // Closes the node opened by startReusableNode above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
