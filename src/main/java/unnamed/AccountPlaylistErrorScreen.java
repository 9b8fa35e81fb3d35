/*
 * Draws an error card for an account whose playlist could not be loaded. The card holds a header
 * row with an info icon and a title built around account.displayName(), then the text of the
 * message state, then a row with a retry chip and a settings chip. invoke reads the captured
 * fields and opens three nested nodes: the card column, the header row and the button row. It
 * closes them in reverse order. Each click handler is read back through composer.P() and rebuilt
 * only when one of its inputs reports a change or the read returns the EmptyMarker.marker marker.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;

public final class AccountPlaylistErrorScreen implements Action2 {
  /**
   * Its id is checked on every pass, and a change forces a new accountHandle, which the settings
   * chip modifier and two click handlers share.
   */
  public final PluginInfo account;

  public final PrismColors colors;

  /**
   * Read as a String for the body text and also passed into ActionHandlers, so a change to it
   * rebuilds the retry action.
   */
  public final MutableState message;

  /**
   * Together with isRetrying, decides whether onRetryFallback is attached to the retry chip; it is
   * attached only when both are false.
   */
  public final boolean hasSettings;

  public final Callback3 onRetry;

  public final boolean isRetrying;

  public final Callback3 onSettings;

  public final Callback3 onDismiss;

  /**
   * Holds a Boolean; true switches the retry chip label to its in-progress text.
   */
  public final MutableState isLoading;

  public final MutableState isBusy;

  public final boolean showsRetry;

  public final MutableState retryState;

  public final AnimatableValue onRefresh;

  public final MutableState onLogout;

  public final MutableState onLoginClick;

  public final MutableState onCancelClick;

  public final MutableState onAddClick;

  public final CoroutineScope sourceList;

  public final PluginManager sourceItems;

  public final List sources;

  public final Callback3 onRetryAll;

  /**
   * Read directly from the field and attached to the retry chip only when isRetrying and
   * hasSettings are both false.
   */
  public final Callback3 onRetryFallback;

  /**
   * Shared by the retry chip's ActionHandlerPair and the settings chip's ResultAction, so a change
   * rebuilds both.
   */
  public final Action3 fallbackState;

  /**
   * Captured by both RefreshAction and SwitchLambda2, so a change rebuilds the click handlers of
   * both chips.
   */
  public final MutableState onPlayClick;

  public final ComposableFunction onRetryItem;

  public final ComposableFunction onOpenSettings;

  /**
   * Stores all twenty-six arguments as given, with no checks, and invoke reads them again on every
   * pass.
   */
  public AccountPlaylistErrorScreen(
    
    PluginInfo account, 
final PrismColors colors,
 MutableState message, 
final boolean hasSettings,
 Callback3 onRetry, 
final boolean isRetrying,
final Callback3 onSettings,
final Callback3 onDismiss,
final MutableState isLoading,
 MutableState isBusy, 
final boolean showsRetry,
final MutableState retryState,
final AnimatableValue onRefresh,
final MutableState onLogout,
final MutableState onLoginClick,
final MutableState onCancelClick,
final MutableState onAddClick,
final CoroutineScope sourceList,
final PluginManager sourceItems,
final List sources,
final Callback3 onRetryAll,
final Callback3 onRetryFallback,
final Action3 fallbackState,
final MutableState onPlayClick,
final ComposableFunction onRetryItem,
final ComposableFunction onOpenSettings) {
    super();
    this.account = account;
    this.colors = colors;
    this.message = message;
    this.hasSettings = hasSettings;
    this.onRetry = onRetry;
    this.isRetrying = isRetrying;
    this.onSettings = onSettings;
    this.onDismiss = onDismiss;
    this.isLoading = isLoading;
    this.isBusy = isBusy;
    this.showsRetry = showsRetry;
    this.retryState = retryState;
    this.onRefresh = onRefresh;
    this.onLogout = onLogout;
    this.onLoginClick = onLoginClick;
    this.onCancelClick = onCancelClick;
    this.onAddClick = onAddClick;
    this.sourceList = sourceList;
    this.sourceItems = sourceItems;
    this.sources = sources;
    this.onRetryAll = onRetryAll;
    this.onRetryFallback = onRetryFallback;
    this.fallbackState = fallbackState;
    this.onPlayClick = onPlayClick;
    this.onRetryItem = onRetryItem;
    this.onOpenSettings = onOpenSettings;
  }

  @Override
  public Object invoke(Object receiver, Object composerArg, Object changed) {
    // The arguments arrive untyped; these casts fix the receiver, the composer and the change
    // bitmask, and a wrong type fails here with ClassCastException.
    ComposeScope scope = (ComposeScope) receiver;
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) changed).intValue();
    // Called only for its null check: a null receiver throws NullPointerException before anything
    // is emitted.
    scope.getClass();
    // The second argument is false only when bit 4 of changed is set and bit 0 is clear: 0x10 &
    // 0x11 is 16, which gives false, while 0x11 gives true. When composer.S returns false the body
    // is skipped and composer.V() runs instead.
    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
      PluginInfo account = this.account;
      boolean accountChanged = composer.f(account.id);
      Object remembered = composer.P();
      EmptyMarker empty = EmptyMarker.marker;
      // Recreated whenever the account changes, without being stored back
      if (accountChanged || (remembered == empty)) {
        remembered = CoroutineHelper.v(composer);
      }
      // This handle keys the pair and switch handlers below, so replacing it on an account change
      // rebuilds those handlers as well.
      Action3 accountHandle = (Action3) remembered;
      Modifier clipped = br2.B(BoxLayout.d(Modifier.INSTANCE, 1.0F), DpFactory.fromPercent(16.0F));
      PrismColors palette = this.colors;
      // Layers two palette tints over the clipped modifier, textPrimary at 0.04 alpha and outline
      // at 0.55 alpha, and reuses the 16-unit corner value so both shapes match; 22 and 18 then go
      // through Objects2.paddingSymmetric.
      Modifier cardModifier = Objects2.paddingSymmetric(
        ComposeUtils2.cachedBoolean(nn.k(clipped, Color2.copyWithAlpha(0.04F, palette.foreground), InPlaceFilter.defaultBrush), 1.0F, Color2.copyWithAlpha(0.55F, palette.line), DpFactory.fromPercent(16.0F)),
        22.0F,
        18.0F);
      // Card column holding the message and the action buttons
      MeasurePolicy columnPolicy = uz.a(
        new SpacedAlignedArrangement(10.0F, Alignment.START),
        MediaHelper.A,
        composer,
        6);
      long groupKey = composer.T;
      // Folds the 64-bit key into an int by xoring its two halves: 0x0000000100000002 becomes 1 ^
      // 2 = 3. The header and button rows repeat the same fold.
      int groupKeyHash = (int) (groupKey ^ (groupKey >>> 32));
      PersistentMap locals = composer.l();
      Modifier columnModifier = rj3.C(composer, cardModifier);
      NodeFactory internals = ComposeInternals.c;
      internals.getClass();
      composer.f0();
      // composer.S picks which of two calls opens the node; the setters that follow run after
      // either branch.
      if (composer.S) {
        composer.k(ComposeNode.g0);
      } else {
        composer.o0();
      }
      Object setPolicy = UiNode.SET;
      // Policy, locals, key hash and modifier are applied in this order. The two inner nodes keep
      // that order by reusing setPolicy, setLocals, setKeyHash and setModifier.
      ComposeUtils.j(setPolicy, composer, columnPolicy);
      Object setLocals = UiNode.SET;
      ComposeUtils.j(setLocals, composer, locals);
      Integer integer = groupKeyHash;
      Object setKeyHash = UiNode.SET;
      ComposeUtils.j(setKeyHash, composer, integer);
      ComposeUtils.i(composer);
      Object setModifier = UiNode.SET;
      ComposeUtils.j(setModifier, composer, columnModifier);
      // Header row: icon and title
      ComposeState rowPolicy = kq3.a(
        new SpacedAlignedArrangement(10.0F, Alignment.START),
        MediaHelper.y,
        composer,
        54);
      long rowKey = composer.T;
      int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
      PersistentMap rowLocals = composer.l();
      Modifier rowModifier = rj3.C(composer, Modifier.INSTANCE);
      composer.f0();
      if (composer.S) {
        composer.k(ComposeNode.g0);
      } else {
        composer.o0();
      }
      ComposeUtils.j(setPolicy, composer, rowPolicy);
      ComposeUtils.j(setLocals, composer, rowLocals);
      CoroutineHelper.D(rowKeyHash, composer, setKeyHash, composer);
      ComposeUtils.j(setModifier, composer, rowModifier);
      // The icon and the title share the header row. The title is three parts joined by
      // CoroutineHelper.A, with the account's display name in the middle.
      ExpiryBase.IconLabel(
        "info",
        BoxLayout.j(Modifier.INSTANCE, 19.0F),
        palette.accent,
        composer,
        54);
      TextComposable.text(
        CoroutineHelper.A("\u65E0\u6CD5\u52A0\u8F7D\u300C", account.displayName(), "\u300D\u7684\u8D26\u53F7\u6B4C\u5355"),
        null,
        palette.foreground,
        TextUnits.sp(15),
        j01.r,
        null,
        0,
        null,
        0,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        199680,
        0,
        131026);
      // Closes the header row, so the message text below becomes its sibling inside the card
      // column rather than a third item of the row.
      composer.p(true);
      MutableState messageState = this.message;
      // Uses textSecondary at size 13, one step below the 15 of the title.
      TextComposable.text(
        (String) messageState.getValue(),
        null,
        palette.muted,
        TextUnits.sp(13),
        null,
        null,
        0,
        null,
        TextUnits.sp(20),
        2,
        false,
        4,
        0,
        null,
        null,
        composer,
        3072,
        3126,
        119794);
      // Button row
      Modifier buttonsPadding = Objects2.paddingValues(Modifier.INSTANCE, 0, 4, 0, 0, 13);
      ComposeState buttonsPolicy = kq3.a(
        new SpacedAlignedArrangement(12.0F, Alignment.START),
        MediaHelper.x,
        composer,
        6);
      long buttonsKey = composer.T;
      int buttonsKeyHash = (int) (buttonsKey ^ (buttonsKey >>> 32));
      PersistentMap buttonsLocals = composer.l();
      Modifier buttonsModifier = rj3.C(composer, buttonsPadding);
      composer.f0();
      if (composer.S) {
        composer.k(ComposeNode.g0);
      } else {
        composer.o0();
      }
      ComposeUtils.j(setPolicy, composer, buttonsPolicy);
      ComposeUtils.j(setLocals, composer, buttonsLocals);
      CoroutineHelper.D(buttonsKeyHash, composer, setKeyHash, composer);
      ComposeUtils.j(setModifier, composer, buttonsModifier);
      boolean hasSettings = this.hasSettings;
      // Every input captured by RetryClick is checked and the results are or-ed. The
      // non-short-circuit | makes every check call run on each pass, even once an earlier one has
      // already reported a change.
      boolean hasSettingsChanged = composer.g(hasSettings);
      Callback3 onRetry = this.onRetry;
      boolean retryChanged = hasSettingsChanged | composer.f(onRetry);
      boolean isRetrying = this.isRetrying;
      boolean retryingChanged = retryChanged | composer.g(isRetrying);
      Callback3 onSettings = this.onSettings;
      boolean settingsChanged = retryingChanged | composer.f(onSettings);
      Callback3 onDismiss = this.onDismiss;
      boolean dismissChanged = settingsChanged | composer.f(onDismiss);
      Object clickHandler = composer.P();
      if (dismissChanged || (clickHandler == empty)) {
        clickHandler = new RetryClick(hasSettings, onRetry, isRetrying, onSettings, onDismiss);
        composer.l0(clickHandler);
      }
      // clickModifier is appended to both chips, so the RetryClick handler serves the retry and
      // settings chips alike.
      Modifier clickModifier = ExpiryBase.applyClickHandler(Modifier.INSTANCE, (ComposableFunction) clickHandler);
      MutableState isLoading = this.isLoading;
      String retryLabel = ((Boolean) isLoading.getValue()).booleanValue() ? "\u91CD\u8BD5\u4E2D\u2026" : "\u91CD\u8BD5";
      // Fourteen inputs key ActionHandlers: sourceList, sourceItems, account and the sources list
      // go through composer.h, and the rest go through composer.f or composer.g.
      boolean retryInputsChanged = composer.f(isLoading);
      MutableState isBusy = this.isBusy;
      retryInputsChanged |= composer.f(isBusy);
      boolean showsRetry = this.showsRetry;
      retryInputsChanged |= composer.g(showsRetry);
      MutableState retryState = this.retryState;
      retryInputsChanged |= composer.f(retryState);
      AnimatableValue onRefresh = this.onRefresh;
      retryInputsChanged |= composer.f(onRefresh);
      MutableState onLogout = this.onLogout;
      retryInputsChanged |= composer.f(onLogout);
      MutableState onLoginClick = this.onLoginClick;
      retryInputsChanged |= composer.f(onLoginClick);
      MutableState onCancelClick = this.onCancelClick;
      retryInputsChanged |= composer.f(onCancelClick);
      retryInputsChanged |= composer.f(messageState);
      MutableState onAddClick = this.onAddClick;
      retryInputsChanged |= composer.f(onAddClick);
      CoroutineScope sourceList = this.sourceList;
      retryInputsChanged |= composer.h(sourceList);
      PluginManager sourceItems = this.sourceItems;
      retryInputsChanged |= composer.h(sourceItems);
      retryInputsChanged |= composer.h(account);
      List list = sources;
      retryInputsChanged |= composer.h(list);
      Object retryAction = composer.P();
      if (retryInputsChanged || (retryAction == empty)) {
        Action handlers = new ActionHandlers(
          isLoading,
          isBusy,
          showsRetry,
          sourceList,
          retryState,
          onRefresh,
          onLogout,
          onLoginClick,
          onCancelClick,
          messageState,
          onAddClick,
          sourceItems,
          account,
          list,
          0);
        // Unlike accountHandle, the rebuilt handler is passed to composer.l0, so a later pass with
        // no changed input reads this same object back.
        composer.l0(handlers);
        retryAction = handlers;
      }
      Action onRetryAction = (Action) retryAction;
      Modifier baseModifier = Checks.disableInteraction(Modifier.INSTANCE);
      Callback3 onRetryAll = this.onRetryAll;
      // The chain is the disabled base, then onRetryAll, then the optional fallback, then
      // clickModifier. With isRetrying=false and hasSettings=false the ternary yields true and
      // onRetryFallback is added; with isRetrying=true it yields false and only Modifier.INSTANCE is inserted.
      Modifier retryModifier = Checks.withAction(baseModifier, onRetryAll).h(
        ((isRetrying ? false : !hasSettings) ? Checks.withAction(Modifier.INSTANCE, onRetryFallback) : Modifier.INSTANCE)).h(clickModifier);
      // Keyed on accountHandle and fallbackState; because accountHandle is replaced whenever the
      // account id changes, this pair is rebuilt then too.
      boolean pairChanged = composer.f(accountHandle);
      Action3 fallbackState = this.fallbackState;
      pairChanged |= composer.f(fallbackState);
      Object pairHandler = composer.P();
      if (pairChanged || (pairHandler == empty)) {
        pairHandler = new ActionHandlerPair(accountHandle, fallbackState, 0);
        composer.l0(pairHandler);
      }
      Modifier retryClickModifier = ExpiryBase.applyClickHandler(retryModifier, (ComposableFunction) pairHandler);
      MutableState onPlayClick = this.onPlayClick;
      boolean refreshChanged = composer.f(onPlayClick);
      ComposableFunction onRetryItem = this.onRetryItem;
      refreshChanged |= composer.f(onRetryItem);
      refreshChanged |= composer.f(onRetryAll);
      Object refreshHandler = composer.P();
      // Keyed on onPlayClick, onRetryItem and onRetryAll; the resulting RefreshAction is wrapped
      // around the retry chip's modifier through ConfigSaver.clickable.
      if (refreshChanged || (refreshHandler == empty)) {
        refreshHandler = new SwitchLambda2(onRetryItem, onRetryAll, onPlayClick, 1);
        composer.l0(refreshHandler);
      }
      // The retry chip passes true in the fourth argument where the settings chip passes false,
      // and carries the tag "refresh".
      ComposeLocals.ActionChip(
        retryLabel,
        onRetryAction,
        ConfigSaver.clickable(retryClickModifier, (ComposableFunction) refreshHandler),
        true,
        false,
        null,
        "refresh",
        null,
        null,
        0.0F,
        false,
        false,
        composer,
        12585984,
        0,
        8048);
      ComposableFunction onOpenSettings = this.onOpenSettings;
      boolean settingsActionChanged = composer.f(onOpenSettings);
      settingsActionChanged |= composer.h(account);
      Object settingsAction = composer.P();
      // Rebuilt when onOpenSettings or account changes; the account is captured so the settings
      // action acts on the account shown in the title.
      if (settingsActionChanged || (settingsAction == empty)) {
        settingsAction = new OpenSettingsAction(onOpenSettings, 18, account);
        composer.l0(settingsAction);
      }
      Action onSettingsAction = (Action) settingsAction;
      // The settings chip starts from the same disabled base as the retry chip, adds accountHandle
      // through Layout2.A, then appends the shared clickModifier.
      Modifier settingsModifier = Layout2.A(Checks.disableInteraction(Modifier.INSTANCE), accountHandle).h(clickModifier);
      boolean resultChanged = composer.f(onRetryAll);
      // Reads the same field as fallbackState above, so ResultAction and ActionHandlerPair always
      // receive the same object.
      Action3 fallback = this.fallbackState;
      resultChanged |= composer.f(fallback);
      Object resultHandler = composer.P();
      if (resultChanged || (resultHandler == empty)) {
        resultHandler = new ResultAction(onRetryAll, fallback, 2);
        composer.l0(resultHandler);
      }
      Modifier settingsClickModifier = ExpiryBase.applyClickHandler(settingsModifier, (ComposableFunction) resultHandler);
      boolean playChanged = composer.f(onPlayClick);
      boolean switchChanged = playChanged | composer.f(onRetryItem);
      switchChanged |= composer.f(accountHandle);
      Object switchHandler = composer.P();
      // Rebuilt when onPlayClick, onRetryItem or accountHandle changes, which mirrors
      // RefreshAction with accountHandle in place of onRetryAll.
      if (switchChanged || (switchHandler == empty)) {
        switchHandler = new SwitchLambda2(onRetryItem, accountHandle, onPlayClick, 9);
        composer.l0(switchHandler);
      }
      // The settings chip uses a fixed label, with no loading variant, and carries the tag
      // "settings".
      ComposeLocals.ActionChip(
        "\u53BB\u767B\u5F55 / \u68C0\u67E5\u914D\u7F6E",
        onSettingsAction,
        ConfigSaver.clickable(settingsClickModifier, (ComposableFunction) switchHandler),
        false,
        false,
        null,
        "settings",
        null,
        null,
        0.0F,
        false,
        false,
        composer,
        12582918,
        0,
        8056);
      // These two calls close the button row and then the card column. Together with the earlier
      // close they pair with the three composer.f0 openings, so the opens and closes must stay
      // balanced.
      composer.p(true);
      composer.p(true);
    } else {
      // Runs when the guard fails, so nothing in the card is emitted on this pass.
      composer.V();
    }
    // Both branches return Unit.INSTANCE, so the caller gets the same result whether the body ran or was
    // skipped.
    return Unit.INSTANCE;
  }
}
