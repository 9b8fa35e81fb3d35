/*
 * Emits a scrolling settings column of login and source rows in one composition pass, using only
 * the values captured by the constructor. In compact mode a spinner box comes first. Optional
 * QR-login and manual-entry rows follow, then a header and one row per account-list item. A
 * horizontal row at the end holds an info item, the platform selector with its dropdown, and the
 * reset item. Every click handler and layer lambda is cached through composer.rememberedValue and
 * rebuilt only when a changed check on its captured values reports a difference. Each
 * startGroup/startNode has a matching end in the same order, so branches that emit nothing still
 * open and close an empty group.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * A two-argument lambda whose only behaviour is invoke; it is called with the composer and an int
 * of change flags.
 */
public final class LoginSettingsScreen
implements Lambda2 {
    /**
     * When true, the spinner box is emitted at the top, and clickIndication focus is never
     * attached to any row.
     */
    public final boolean isCompact;
    /**
     * Besides adding the QR row, this flag decides with showKeyboardInput which row becomes the
     * first and gets the focus modifier.
     */
    public final boolean showQrLogin;
    /**
     * Adds the manual-entry row; when it and showQrLogin are both false, an empty group is emitted
     * in their place.
     */
    public final boolean showKeyboardInput;
    public final SpinnerStyle spinnerStyle;
    public final ComposableFunction onItemClick;
    public final Callback3 lastItemModifier;
    public final AccountContext resultHandler;
    public final Callback3 accountModifier;
    public final MutableStateValue interactionSource;
    /**
     * Read each composition: while true the source picker is emitted. It is also captured by the
     * platform, info, dismiss and select callbacks.
     */
    public final MutableStateValue refreshingState;
    public final Callback3 dividerModifier;
    public final AnimatableValue navigator;
    /**
     * Supplies platformKey, enabled and values; platformKey selects the current source, enabled
     * selects each account row's subtitle, and values is used for the filled count.
     */
    public final PluginInfo settings;
    public final Context context;
    /**
     * Each item becomes one row after a header; when the list is empty, neither header nor rows
     * are emitted.
     */
    public final ItemList accountList;
    public final MutableStateValue expandedState;
    public final MutableStateValue loggedInState;
    public final Callback3 trashButtonModifier;
    public final Callback3 defaultSourceModifier;
    /**
     * Looked up with each account item and with its two neighbours to pick the Callback3 modifiers
     * for that row.
     */
    public final Map sourceIcons;
    public final Callback3 resetButtonModifier;
    public final MutableStateValue qrLoginState;
    public final MutableStateValue resetEnabledState;
    public final MutableStateValue resetLoadingState;
    public final Callback3 keyboardModifier;
    public final MutableStateValue playlistExpanded;
    public final PrismColors colors;
    public final UiController lifecycleTracker;
    public final Callback3 contentModifier;
    public final Callback3 accountPressModifier;
    public final Callback3 infoCardModifier;
    public final Callback3 infoModifier;
    public final Callback3 scanModifier;
    public final FocusHandle clickIndication;
    public final Callback3 qrModifier;
    public final ComposableFunction onItemLongClick;
    /**
     * Each element is read as a SourceAction whose second value is a key into settings.values; the
     * list size and the count of non-blank values form the manual-entry subtitle.
     */
    public final List keyboardItems;
    public final Callback3 musicModifier;
    public final MutableStateValue qrExpiredState;
    public final CacheMap sourceStates;
    public final PrismColors timeSource;

    /**
     * Only stores arguments; the parameter order differs from the field order, so match new
     * parameters by name, not position.
     */
    public LoginSettingsScreen(boolean isCompact, SpinnerStyle spinnerStyle, boolean showQrLogin, boolean showKeyboardInput, MutableStateValue qrLoginState, MutableStateValue qrExpiredState, Callback3 qrModifier, FocusHandle clickIndication, Callback3 accountModifier, Callback3 accountPressModifier, Callback3 scanModifier, MutableStateValue interactionSource, List keyboardItems, Callback3 keyboardModifier, Callback3 musicModifier, CacheMap sourceStates, PluginInfo settings, MutableStateValue expandedState, ItemList accountList, PrismColors colors, MutableStateValue loggedInState, PrismColors timeSource, AccountContext resultHandler, AnimatableValue navigator, UiController lifecycleTracker, Context context, Callback3 contentModifier, Map sourceIcons, Callback3 defaultSourceModifier, Callback3 lastItemModifier, ComposableFunction onItemClick, ComposableFunction onItemLongClick, MutableStateValue playlistExpanded, MutableStateValue refreshingState, Callback3 dividerModifier, Callback3 infoModifier, Callback3 infoCardModifier, Callback3 trashButtonModifier, MutableStateValue resetLoadingState, MutableStateValue resetEnabledState, Callback3 resetButtonModifier) {
        this.isCompact = isCompact;
        this.spinnerStyle = spinnerStyle;
        this.showQrLogin = showQrLogin;
        this.showKeyboardInput = showKeyboardInput;
        this.qrLoginState = qrLoginState;
        this.qrExpiredState = qrExpiredState;
        this.qrModifier = qrModifier;
        this.clickIndication = clickIndication;
        this.accountModifier = accountModifier;
        this.accountPressModifier = accountPressModifier;
        this.scanModifier = scanModifier;
        this.interactionSource = interactionSource;
        this.keyboardItems = keyboardItems;
        this.keyboardModifier = keyboardModifier;
        this.musicModifier = musicModifier;
        this.sourceStates = sourceStates;
        this.settings = settings;
        this.expandedState = expandedState;
        this.accountList = accountList;
        this.colors = colors;
        this.loggedInState = loggedInState;
        this.timeSource = timeSource;
        this.resultHandler = resultHandler;
        this.navigator = navigator;
        this.lifecycleTracker = lifecycleTracker;
        this.context = context;
        this.contentModifier = contentModifier;
        this.sourceIcons = sourceIcons;
        this.defaultSourceModifier = defaultSourceModifier;
        this.lastItemModifier = lastItemModifier;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.playlistExpanded = playlistExpanded;
        this.refreshingState = refreshingState;
        this.dividerModifier = dividerModifier;
        this.infoModifier = infoModifier;
        this.infoCardModifier = infoCardModifier;
        this.trashButtonModifier = trashButtonModifier;
        this.resetLoadingState = resetLoadingState;
        this.resetEnabledState = resetEnabledState;
        this.resetButtonModifier = resetButtonModifier;
    }

    /**
     * object is the Composer and object2 the flag int; after emitting or skipping,
     * Unit.INSTANCE is returned.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // The four node setters are read once because every node below (column, row, text column,
        // info row, box) applies the same four.
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        // platformKey and enabled are read once here and used by the account rows and the platform
        // selector further down.
        PluginInfo settings = this.settings;
        String platformKey = settings.platformKey;
        boolean enabled = settings.enabled;
        Composer composer = (Composer) object;
        int flags = (Integer) object2;
        ColumnAlignment start = ComposeNodeKeys.START;
        // Passes the lowest flag bit and whether the two low bits differ from 2; when
        // shouldExecute returns false the whole body is replaced by skipToGroupEnd.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The outer column fills the width, scrolls vertically with a scroll state remembered
            // in the composer, and gets symmetric padding of 6 and 12.
            Modifier scrollModifier = Objects2.padSymmetric(Modifier2Utils.verticalScroll(BoxLayout.fillWidth(new WeightModifier(1.0F, true), 1.0F), Modifier2Utils.rememberScrollState(composer), true), 6.0F, 12.0F);
            // Children of the outer column are spaced by 10 and aligned to start.
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), start, composer, 6);
            long columnKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its high and low halves; for
            // example 0x0000000100000002 gives 1 ^ 2 = 3.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            PersistentMap columnLocals = composer.currentLocals();
            Modifier columnModifier = Closeables.materialize(composer, scrollModifier);
            // The same node sequence is used for every layout below: start the node, create it
            // when inserting or reuse the existing one, then set measure policy, locals, key hash
            // and modifier. This column stays open until the final end(true) of the body.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ComposeNodeKeys2.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeUtils.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeUtils.set(setLocals, composer, columnLocals);
            ComposerSupport.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeUtils.set(setModifier, composer, columnModifier);
            boolean isCompact = this.isCompact;
            FocusHandle clickIndication = this.clickIndication;
            Callback3 accountModifier = this.accountModifier;
            Callback3 accountPressModifier = this.accountPressModifier;
            MutableStateValue interactionSource = this.interactionSource;
            // Both branches open a group with different keys so the end(false) after them is
            // balanced whether or not the spinner is emitted.
            if (isCompact) {
                composer.startGroup(-1316114533);
                MutableStateValue loggedInState = this.loggedInState;
                boolean loggedIn = (Boolean) loggedInState.getValue();
                PrismColors timeSource = this.timeSource;
                long accent = timeSource.accent;
                // The content block captures the login, navigation and modifier state needed
                // inside the spinner box and is keyed by its own group key.
                ComposableBlock content = ScreenEffectHelper.composableBlock(-206602343, new CompactLoginContent(loggedInState, isCompact, this.resultHandler, settings, this.navigator, this.lifecycleTracker, this.context, timeSource, accountModifier, clickIndication, accountPressModifier, this.contentModifier, interactionSource), composer);
                // The spinner box is driven by the current logged-in value and tinted with
                // timeSource's accent colour.
                Modifier2Utils.spinnerBox(this.spinnerStyle, loggedIn, accent, content, null, composer, 3072);
            } else {
                composer.startGroup(-1335549952);
            }
            composer.end(false);
            boolean showQrLogin = this.showQrLogin;
            boolean showKeyboardInput = this.showKeyboardInput;
            PrismColors colors = this.colors;
            BaseModifier base = BaseModifier.INSTANCE;
            EmptyMarker empty = EmptyMarker.marker;
            // -1335549952 is the key used for every empty branch group in this method.
            if (!showQrLogin && !showKeyboardInput) {
                composer.startGroup(-1335549952);
                composer.end(false);
            } else {
                composer.startGroup(-1315060161);
                MutableStateValue qrLoginState = this.qrLoginState;
                Callback3 qrModifier = this.qrModifier;
                if (showQrLogin) {
                    composer.startGroup(-1566438871);
                    // The QR click handler is rebuilt only when qrLoginState or qrExpiredState
                    // changes, or when the slot still holds the empty sentinel on first
                    // composition.
                    boolean qrChanged = composer.changed(qrLoginState);
                    MutableStateValue qrExpiredState = this.qrExpiredState;
                    boolean qrInvalid = qrChanged | composer.changed(qrExpiredState);
                    // rememberedValue is read in a fixed order within this group, so adding or
                    // removing a remembered value here shifts which slot later reads receive.
                    Object qrClick = composer.rememberedValue();
                    if (qrInvalid || qrClick == empty) {
                        qrClick = new ActionHandler(qrExpiredState, qrLoginState, 9);
                        composer.updateRememberedValue(qrClick);
                    }
                    Action qrAction = (Action) qrClick;
                    // The QR row is always the first row when shown, so it gets clickIndication
                    // focus in every case except compact mode.
                    Modifier qrItem = Elements.focusRequester(BoxLayout.fillWidth(base, 1.0F), qrModifier).then(!isCompact ? ComposeUtils2.focusSlot(base, clickIndication) : base);
                    // The layer lambda captures isCompact and three modifiers, so a change to any
                    // of them invalidates the cached SessionHandler.
                    boolean qrLayerChanged = composer.changedBoolean(isCompact) | composer.changed(accountModifier) | composer.changed(accountPressModifier);
                    Callback3 scanModifier = this.scanModifier;
                    boolean qrLayerInvalid = qrLayerChanged | composer.changed(scanModifier);
                    Object qrLayer = composer.rememberedValue();
                    if (qrLayerInvalid || qrLayer == empty) {
                        qrLayer = new SessionHandler(isCompact, accountModifier, accountPressModifier, scanModifier);
                        composer.updateRememberedValue(qrLayer);
                    }
                    // Title, subtitle and icon key "qr" go to a settings item whose modifier is
                    // the layered QR modifier with press state from interactionSource.
                    SettingsItems.item("\u626B\u7801\u767B\u5F55", "\u4F7F\u7528\u5BF9\u5E94\u5E73\u53F0 App \u626B\u7801\uff0C\u6210\u529F\u540E\u81EA\u52A8\u4FDD\u5B58", "qr", qrAction, ComposeUtils2.withPressState(Action4.layer(qrItem, (ComposableFunction) qrLayer), interactionSource, composer, 0), composer, 438);
                } else {
                    composer.startGroup(-1335549952);
                }
                composer.end(false);
                if (showKeyboardInput) {
                    composer.startGroup(-1314103439);
                    List keyboardItems = this.keyboardItems;
                    // Counts the fields whose value in the settings is not blank.
                    int filled;
                    if (keyboardItems.isEmpty()) {
                        filled = 0;
                    } else {
                        Iterator iterator = keyboardItems.iterator();
                        filled = 0;
                        while (iterator.hasNext()) {
                            ObjectPair field = (ObjectPair) iterator.next();
                            // A missing or blank value for the field's key is not counted.
                            String value = settings.values.optString((String) field.second);
                            // The pre-increment doubles as an overflow check: if the count wrapped
                            // past Integer.MAX_VALUE it would turn negative and throwCountOverflow
                            // is called.
                            if (!StringChecks.isBlank(value) && ++filled < 0) {
                                CollectionFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The manual row is at least 56 tall and clipped; it takes focus only when it
                    // is the first row, that is when neither compact mode nor the QR row applies.
                    Modifier keyboardItem = Elements.focusRequester(ComposeUtils2.clipped(BoxLayout.minHeight(BoxLayout.fillWidth(base, 1.0F), 56.0F, 0.0F, 2)), this.keyboardModifier).then(!isCompact && !showQrLogin ? ComposeUtils2.focusSlot(base, clickIndication) : base);
                    // ContentHolder also receives showQrLogin and qrModifier, so those are part of
                    // this cache key along with the compact flag and the modifiers.
                    boolean keyboardLayerChanged = composer.changedBoolean(showQrLogin) | composer.changed(qrModifier) | composer.changedBoolean(isCompact) | composer.changed(accountModifier) | composer.changed(accountPressModifier);
                    Callback3 musicModifier = this.musicModifier;
                    boolean keyboardLayerInvalid = keyboardLayerChanged | composer.changed(musicModifier);
                    Object keyboardLayer = composer.rememberedValue();
                    if (keyboardLayerInvalid || keyboardLayer == empty) {
                        keyboardLayer = new ManualRowFocus(showQrLogin, qrModifier, isCompact, accountModifier, accountPressModifier, musicModifier);
                        composer.updateRememberedValue(keyboardLayer);
                    }
                    // Press state from interactionSource is applied first, then the indication.
                    Modifier indicated = ComposeUtils2.focusRowWash(ComposeUtils2.withPressState(Action4.layer(keyboardItem, (ComposableFunction) keyboardLayer), interactionSource, composer, 0), composer, 0, 3);
                    CacheMap sourceStates = this.sourceStates;
                    // The click action is rebuilt when the source map, the settings instance,
                    // expandedState or qrLoginState changes.
                    boolean keyboardClickChanged = composer.changed(sourceStates) | composer.changedInstance(settings);
                    MutableStateValue expandedState = this.expandedState;
                    boolean keyboardClickInvalid = keyboardClickChanged | composer.changed(expandedState) | composer.changed(qrLoginState);
                    Object keyboardClick = composer.rememberedValue();
                    if (keyboardClickInvalid || keyboardClick == empty) {
                        keyboardClick = new OverviewRowAction(sourceStates, settings, expandedState, qrLoginState, 7);
                        composer.updateRememberedValue(keyboardClick);
                    }
                    // The click target includes the layered modifier; padding of 12, 8, 10, 8 is
                    // then added to the sides.
                    Modifier rowModifier = Objects2.padSides(ComposeUtils2.pressable(indicated, (Action) keyboardClick, null, null, false, composer, 0, 14), 12.0F, 8.0F, 10.0F, 8.0F);
                    RowAlignment centerVertically = ComposeNodeKeys.CENTER_VERTICALLY;
                    // Horizontal layout of icon, spacer, text column and chevron, centred
                    // vertically.
                    MeasurePolicy rowPolicy = CacheHolder.rowPolicy(ComposeUtils.START, centerVertically, composer, 48);
                    long rowKey = composer.compoundKeyHash;
                    int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
                    PersistentMap rowLocals = composer.currentLocals();
                    Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUtils.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeNodeUtils.set(setLocals, composer, rowLocals);
                    ComposerSupport.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    ComposeNodeUtils.set(setModifier, composer, rowMaterialized);
                    MusicSourceUi.IconLabel("keyboard", BoxLayout.size(base, 18.0F), colors.muted, composer, 54);
                    UiHelpers.spacer(composer, BoxLayout.width(base, 12.0F));
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    // A nested column stacks the title over the subtitle with 2 of spacing.
                    MeasurePolicy textPolicy = ColumnLayouts.columnPolicy(new SpacedAlignedArrangement(2.0F, Alignment.START), start, composer, 6);
                    long textKey = composer.compoundKeyHash;
                    int textKeyHash = (int) (textKey ^ textKey >>> 32);
                    PersistentMap textLocals = composer.currentLocals();
                    Modifier textMaterialized = Closeables.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUtils.set(setMeasurePolicy, composer, textPolicy);
                    ComposeNodeUtils.set(setLocals, composer, textLocals);
                    ComposerSupport.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer);
                    ComposeNodeUtils.set(setModifier, composer, textMaterialized);
                    long titleColor = colors.accent;
                    long titleSize = TextUnits.sp(15);
                    long titleLineHeight = TextUnits.sp(20);
                    TextComposable.text("\u624B\u52A8\u586B\u5199", null, titleColor, titleSize, TextWeight.EMPHASIS, null, 0L, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 199686, 6, 130002);
                    // The subtitle shows the item count, then the filled count: three fields with
                    // two non-blank values give 3 then 2.
                    TextComposable.text(keyboardItems.size() + " \u9879 \u00B7 \u5DF2\u586B " + filled, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // This end(true) closes the text column node; the next one closes the row
                    // node.
                    composer.end(true);
                    MusicSourceUi.IconLabel("chevR", BoxLayout.size(base, 14.0F), colors.accent, composer, 54);
                    composer.end(true);
                } else {
                    composer.startGroup(-1335549952);
                }
                // Closes the keyboard branch group, then the group wrapping both optional rows.
                composer.end(false);
                composer.end(false);
            }
            ItemList accountList = this.accountList;
            boolean listEmpty = accountList.isEmpty();
            Callback3 lastItemModifier = this.lastItemModifier;
            if (!listEmpty) {
                composer.startGroup(-1311342269);
                long headerColor = colors.muted;
                long headerSize = TextUnits.sp(11);
                long headerSpacing = TextUnits.sp(1);
                TextWeight headerWeight = TextWeight.EMPHASIS;
                TextComposable.text("\u8D26\u53F7\u5185\u5BB9", Objects2.padSidesDefault(base, 4.0F, 4.0F, 0.0F, 0.0F, 12), headerColor, headerSize, headerWeight, null, headerSpacing, null, 0L, 0, false, 0, 0, null, null, composer, 12782646, 0, 130896);
                // The index is tracked by hand next to the list iterator because neighbours are
                // looked up by position.
                ListIterator accountIterator = accountList.listIterator(0);
                int index = 0;
                while (accountIterator.hasNext()) {
                    Object next = accountIterator.next();
                    int nextIndex = index + 1;
                    // An index that wrapped negative means more than Integer.MAX_VALUE items, and
                    // throwIndexOverflow is called.
                    if (index < 0) {
                        CollectionFactory.throwIndexOverflow();
                        throw null;
                    }
                    PlaylistType item = (PlaylistType) next;
                    Map sourceIcons = this.sourceIcons;
                    Callback3 itemModifier = (Callback3) MapUtilsKt.getValue(item, sourceIcons);
                    // Neighbouring items decide how this item is drawn; the ends fall back to defaults.
                    PlaylistType previous = (PlaylistType) ListUtils2.getOrNull(index - 1, accountList);
                    Callback3 previousModifier;
                    // With no previous item, or no entry for it in sourceIcons,
                    // defaultSourceModifier is used. In a three-item list, item 0 always gets the
                    // default here.
                    if (previous == null || (previousModifier = (Callback3) MapUtilsKt.getValue(previous, sourceIcons)) == null) {
                        previousModifier = this.defaultSourceModifier;
                    }
                    PlaylistType following = (PlaylistType) ListUtils2.getOrNull(nextIndex, accountList);
                    Callback3 followingModifier;
                    // The last item, or a neighbour with no entry, gets lastItemModifier; in a
                    // three-item list that is item 2.
                    if (following == null || (followingModifier = (Callback3) MapUtilsKt.getValue(following, sourceIcons)) == null) {
                        followingModifier = lastItemModifier;
                    }
                    // Ordinal 0 maps to icon "list", 1 to "aurora", 2 to "radio". Any other
                    // ordinal reaches Logger.fail, and null is returned.
                    int ordinal = item.ordinal();
                    // This subtitle is kept only when settings.enabled is false; when enabled each
                    // ordinal replaces it with its own string.
                    String description = "\u8BE5\u97F3\u6E90\u5DF2\u505C\u7528\uff0C\u542F\u7528\u540E\u53EF\u67E5\u770B";
                    ObjectPair entry;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Logger.fail();
                                return null;
                            }
                            if (enabled) {
                                description = "\u67E5\u770B\u5F53\u524D\u8D26\u53F7\u7684\u4E2A\u6027\u5316\u63A8\u8350\u6B4C\u66F2";
                            }
                            entry = new ObjectPair(description, "radio");
                        } else {
                            if (enabled) {
                                description = "\u67E5\u770B\u5F53\u524D\u8D26\u53F7\u7684\u4ECA\u65E5\u63A8\u8350\u6B4C\u66F2";
                            }
                            entry = new ObjectPair(description, "aurora");
                        }
                    } else {
                        if (enabled) {
                            description = "\u6D4F\u89C8\u5F53\u524D\u8D26\u53F7\u4E0B\u7684\u6B4C\u5355\u5E76\u6253\u5F00\u66F2\u76EE\u5217\u8868";
                        }
                        entry = new ObjectPair(description, "list");
                    }
                    String subtitle = (String) entry.first;
                    String icon = (String) entry.second;
                    String title = item.label;
                    ComposableFunction onItemClick = this.onItemClick;
                    ComposableFunction onItemLongClick = this.onItemLongClick;
                    // The cached Action3 is rebuilt when the settings instance, either item
                    // callback, or the item's ordinal changes.
                    boolean itemClickChanged = composer.changedInstance(settings) | composer.changed(onItemClick) | composer.changed(onItemLongClick) | composer.changedInt(item.ordinal());
                    Object itemClick = composer.rememberedValue();
                    if (itemClickChanged || itemClick == empty) {
                        itemClick = new OverviewRowAction(settings, onItemClick, onItemLongClick, item, 8);
                        composer.updateRememberedValue(itemClick);
                    }
                    Action itemAction = (Action) itemClick;
                    Modifier itemBase = Elements.focusRequester(BoxLayout.fillWidth(base, 1.0F), itemModifier);
                    Modifier focusModifier;
                    // Focus goes to the first account row only when no QR or manual row precedes
                    // it and the screen is not compact.
                    if (!isCompact && !showQrLogin && !showKeyboardInput && index == 0) {
                        focusModifier = ComposeUtils2.focusSlot(base, clickIndication);
                    } else {
                        focusModifier = base;
                    }
                    Modifier itemFull = itemBase.then(focusModifier);
                    // The neighbour layer depends only on the two neighbour modifiers, so the
                    // item's own modifier change does not rebuild it.
                    boolean neighborsChanged = composer.changed(previousModifier) | composer.changed(followingModifier);
                    Object neighborLayer = composer.rememberedValue();
                    if (neighborsChanged || neighborLayer == empty) {
                        neighborLayer = new NeighborFocus(previousModifier, followingModifier, 5);
                        composer.updateRememberedValue(neighborLayer);
                    }
                    SettingsItems.item(title, subtitle, icon, itemAction, ComposeUtils2.withPressState(Action4.layer(itemFull, (ComposableFunction) neighborLayer), interactionSource, composer, 0), composer, 0);
                    index = nextIndex;
                }
            } else {
                composer.startGroup(-1335549952);
            }
            composer.end(false);
            // This top-aligned row, spaced by 10, holds the info item, the box with the platform
            // selector, and the reset item; it is closed by the next-to-last end(true).
            MeasurePolicy infoPolicy = CacheHolder.rowPolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignment.START, composer, 6);
            long infoKey = composer.compoundKeyHash;
            int infoKeyHash = (int) (infoKey ^ infoKey >>> 32);
            PersistentMap infoLocals = composer.currentLocals();
            Modifier infoMaterialized = Closeables.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeUtils.set(setMeasurePolicy, composer, infoPolicy);
            ComposeNodeUtils.set(setLocals, composer, infoLocals);
            ComposerSupport.setCompositeKeyHash(infoKeyHash, composer, setKeyHash, composer);
            ComposeNodeUtils.set(setModifier, composer, infoMaterialized);
            MutableStateValue playlistExpanded = this.playlistExpanded;
            boolean infoClickChanged = composer.changed(playlistExpanded);
            MutableStateValue refreshingState = this.refreshingState;
            boolean infoClickInvalid = infoClickChanged | composer.changed(refreshingState);
            Object infoClick = composer.rememberedValue();
            // The info action captures playlistExpanded and refreshingState, in that order, with
            // tag 6.
            if (infoClickInvalid || infoClick == empty) {
                infoClick = new ActionHandler(playlistExpanded, refreshingState, 6);
                composer.updateRememberedValue(infoClick);
            }
            Action infoAction = (Action) infoClick;
            // The info item gets focus only when not compact, dividerModifier is null, and neither
            // optional row is shown.
            Modifier infoItem = Elements.focusRequester(ComposeUtils2.clipped(base), lastItemModifier).then(!isCompact && this.dividerModifier == null && !showQrLogin && !showKeyboardInput ? ComposeUtils2.focusSlot(base, clickIndication) : base);
            Callback3 infoModifier = this.infoModifier;
            boolean infoLayerChanged = composer.changed(infoModifier);
            Callback3 infoCardModifier = this.infoCardModifier;
            boolean infoLayerChanged2 = infoLayerChanged | composer.changed(infoCardModifier);
            Callback3 trashButtonModifier = this.trashButtonModifier;
            boolean infoLayerInvalid = infoLayerChanged2 | composer.changed(trashButtonModifier);
            Object infoLayer = composer.rememberedValue();
            if (infoLayerInvalid || infoLayer == empty) {
                // The info layer is built from the info, info-card and trash-button modifiers and
                // is rebuilt when any of them changes.
                infoLayer = new Callback4(infoModifier, infoCardModifier, trashButtonModifier, 2);
                composer.updateRememberedValue(infoLayer);
            }
            BoxLayout2.row("\u97F3\u6E90\u4FE1\u606F", infoAction, ComposeUtils2.withPressState(Action4.layer(infoItem, (ComposableFunction) infoLayer), interactionSource, composer, 0), false, false, null, "info", null, null, 0.0F, false, false, composer, 12582918, 0, 8056);
            // The menu offset state has no cache key, so it is created once with MenuOffset.ZERO
            // and kept for the life of this composition.
            Object menuOffset = composer.rememberedValue();
            if (menuOffset == empty) {
                menuOffset = AuraUi2.mutableStateOf(MenuOffset.ZERO);
                composer.updateRememberedValue(menuOffset);
            }
            MutableStateValue menuOffsetState = (MutableStateValue) menuOffset;
            Object boundsCallback = composer.rememberedValue();
            // The bounds callback is also created once and holds menuOffsetState; onBounds
            // attaches it to the box that anchors the dropdown.
            if (boundsCallback == empty) {
                boundsCallback = new Callback5(menuOffsetState, 29);
                composer.updateRememberedValue(boundsCallback);
            }
            Modifier anchor = Action4.onBounds(base, (ComposableFunction) boundsCallback);
            BoxPolicy boxPolicy = ImageSupport.boxPolicy(Alignment.START, false);
            long boxKey = composer.compoundKeyHash;
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            PersistentMap boxLocals = composer.currentLocals();
            Modifier boxMaterialized = Closeables.materialize(composer, anchor);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeUtils.set(setMeasurePolicy, composer, boxPolicy);
            ComposeNodeUtils.set(setLocals, composer, boxLocals);
            ComposerSupport.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposeNodeUtils.set(setModifier, composer, boxMaterialized);
            // Choices: null (automatic detection) followed by every source except local, custom and other.
            Object sources = composer.rememberedValue();
            // Built once: listOf(null) is concatenated with the filtered entries. For entries A,
            // LOCAL, B, CUSTOM, OTHER the result would be null, A, B.
            if (sources == empty) {
                List initial = CollectionFactory.listOf(null);
                List entries = MusicSource.ENTRIES;
                ArrayList filtered = new ArrayList<>();
                for (Object candidate : entries) {
                    MusicSource source = (MusicSource) candidate;
                    if (!ArraySupport.asList(new MusicSource[]{MusicSource.LOCAL, MusicSource.CUSTOM, MusicSource.OTHER}).contains(source)) {
                        filtered.add(candidate);
                    }
                }
                sources = ListUtils2.plus(initial, filtered);
                composer.updateRememberedValue(sources);
            }
            List sourceList = (List) sources;
            // A platformKey with no mapped source gives null, and the label falls back to the
            // second string in place of a displayName.
            MusicSource current = (MusicSource) PluginSourceMap.entries.get(platformKey);
            String platformLabel = "\u5E73\u53F0 \u00B7 ".concat(current != null ? current.displayName : "\u81EA\u52A8\u8BC6\u522B");
            boolean platformClickChanged = composer.changed(refreshingState) | composer.changed(playlistExpanded);
            Object platformClick = composer.rememberedValue();
            if (platformClickChanged || platformClick == empty) {
                // The same two states as the info action, but passed in the reverse order with tag
                // 7.
                platformClick = new ActionHandler(refreshingState, playlistExpanded, 7);
                composer.updateRememberedValue(platformClick);
            }
            Action platformAction = (Action) platformClick;
            // The platform item is decorated with trashButtonModifier; its layer uses the info,
            // info-card, last-item and reset-button modifiers.
            Modifier platformItem = Elements.focusRequester(ComposeUtils2.clipped(base), trashButtonModifier);
            boolean platformLayerChanged = composer.changed(infoModifier) | composer.changed(infoCardModifier) | composer.changed(lastItemModifier);
            Callback3 resetButtonModifier = this.resetButtonModifier;
            boolean platformLayerInvalid = platformLayerChanged | composer.changed(resetButtonModifier);
            Object platformLayer = composer.rememberedValue();
            if (platformLayerInvalid || platformLayer == empty) {
                platformLayer = new QuadCallback(infoModifier, infoCardModifier, lastItemModifier, resetButtonModifier, 12);
                composer.updateRememberedValue(platformLayer);
            }
            Modifier platformModifier = ComposeUtils2.withPressState(Action4.layer(platformItem, (ComposableFunction) platformLayer), interactionSource, composer, 0);
            // The trailing block receives the current source, which may be null, together with the
            // palette.
            ComposableBlock trailing = ScreenEffectHelper.composableBlock(1804491760, new Callback6(current, 17, colors), composer);
            BoxLayout2.row(platformLabel, platformAction, platformModifier, false, false, null, null, trailing, "chev", 0.0F, false, false, composer, 905969664, 0, 7416);
            // The dropdown is emitted only while refreshingState is true; otherwise an empty group
            // with its own key keeps the group structure balanced.
            if ((Boolean) refreshingState.getValue()) {
                composer.startGroup(1958405028);
                // A null current source matches the leading null, so automatic detection selects
                // index 0. A source removed by the filter gives -1.
                int selectedIndex = sourceList.indexOf((MusicSource) PluginSourceMap.entries.get(platformKey));
                Object labelMapper = composer.rememberedValue();
                if (labelMapper == empty) {
                    // The label mapper has no inputs, so it is remembered once without a change
                    // check.
                    labelMapper = new CollectionFilter(20);
                    composer.updateRememberedValue(labelMapper);
                }
                boolean dismissChanged = composer.changed(refreshingState);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new Callback7(refreshingState, 19);
                    composer.updateRememberedValue(dismiss);
                }
                // Selection writes through the settings instance and refreshingState, so either
                // changing rebuilds the select callback.
                boolean selectChanged = composer.changedInstance(settings) | composer.changed(refreshingState);
                Object select = composer.rememberedValue();
                if (selectChanged || select == empty) {
                    select = new DispatchLambda(settings, 6, refreshingState);
                    composer.updateRememberedValue(select);
                }
                // The dropdown is positioned with the current value of menuOffsetState.
                SourcePicker.show(sourceList, selectedIndex, (ComposableFunction) labelMapper, (Action) dismiss, (ComposableFunction) select, null, null, ScreenEffectHelper.composableBlock(-1836660830, new Callback8(colors, 2), composer), (MenuOffset) menuOffsetState.getValue(), false, composer, 12583296, 608);
            } else {
                composer.startGroup(551495030);
            }
            composer.end(false);
            // Closes the box node that anchors the dropdown; the reset item is then emitted as the
            // third child of the info row.
            composer.end(true);
            MutableStateValue resetLoadingState = this.resetLoadingState;
            // The label switches between two strings on resetLoadingState.
            String resetLabel = ((Boolean) resetLoadingState.getValue()).booleanValue() ? "\u91CD\u7F6E\u4E2D\u2026" : "\u91CD\u7F6E\u914D\u7F6E";
            boolean resetClickChanged = composer.changed(resetLoadingState);
            MutableStateValue resetEnabledState = this.resetEnabledState;
            boolean resetClickInvalid = resetClickChanged | composer.changed(resetEnabledState);
            Object resetClick = composer.rememberedValue();
            if (resetClickInvalid || resetClick == empty) {
                // The reset action captures the loading and enabled states with tag 8.
                resetClick = new ActionHandler(resetLoadingState, resetEnabledState, 8);
                composer.updateRememberedValue(resetClick);
            }
            Action resetAction = (Action) resetClick;
            Modifier resetItem = Elements.focusRequester(ComposeUtils2.clipped(base), resetButtonModifier);
            // The reset layer takes the trash-button, info and info-card modifiers in that order.
            boolean resetLayerChanged = composer.changed(trashButtonModifier) | composer.changed(infoModifier) | composer.changed(infoCardModifier);
            Object resetLayer = composer.rememberedValue();
            if (resetLayerChanged || resetLayer == empty) {
                resetLayer = new Callback4(trashButtonModifier, infoModifier, infoCardModifier, 3);
                composer.updateRememberedValue(resetLayer);
            }
            BoxLayout2.row(resetLabel, resetAction, ComposeUtils2.withPressState(Action4.layer(resetItem, (ComposableFunction) resetLayer), interactionSource, composer, 0), false, false, null, "trash", null, null, 0.0F, false, false, composer, 12582912, 0, 8056);
            // Closes the info row node, then the outer column node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
