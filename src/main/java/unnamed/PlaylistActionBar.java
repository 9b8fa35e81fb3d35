/*
 * Renders the playlist screen's action bar as a three-argument callback: invoke takes a compact
 * flag, the composer and change bits, then emits a row of ToolbarButtons.actionButton calls. The
 * constructor captures every input in a final field, so each instance describes one fixed screen
 * state and a new instance is needed when any input differs. Button callbacks and key handlers are
 * small lambda objects kept in the composer's remembered slots. Each is rebuilt only when the
 * inputs it captures report a change. Between buttons, compact mode inserts an 8-unit spacer, and
 * every branch keeps the composer's start and end group calls paired.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 歌单操作栏
 */
public final class PlaylistActionBar implements TriFunction {
   /**
    * When true, the account layout (refresh and account settings) is chosen ahead of every other
    * state, even if a selection is active.
    */
   public final boolean accountMode;
   public final PlaylistController controller;
   /**
    * Used as the focus target of the refresh button and captured by the key handler of the
    * settings button.
    */
   public final FocusTarget onSettingsClick;
   public final Modifier modifier;
   /**
    * Supplies the per-button focus targets (selectionTarget, manageTarget, playAllTarget,
    * importTarget) and is captured by most key handlers, so a new labels instance rebuilds them.
    */
   public final PlaylistFocusTargets labels;
   public final AuthState accountState;
   public final PlaylistActions actions;
   public final Navigator navigator;
   /**
    * Read only when accountMode is false; true switches to the select-all, selection-count and
    * exit layout.
    */
   public final boolean hasSelection;
   public final boolean allSelected;
   public final List items;
   /**
    * Its size is printed into the selection button text, and while it is empty both flags of that
    * button are false.
    */
   public final Set selectedIds;
   public final String title;
   public final String selectedLabel;
   public final boolean isPlaying;
   /**
    * In the regular toolbar this hides play-all and enables the import button and, together with
    * canImport, the QR login button.
    */
   public final boolean isImportable;
   public final List playlistItems;
   /**
    * Compared by reference with the labels targets to decide which buttons get a ClearLambda key
    * handler for tabName.
    */
   public final FocusTarget selectedTab;
   public final String tabName;
   public final boolean canPlay;
   public final boolean showSearch;
   public final boolean isSearchOpen;
   public final String searchHint;
   public final SearchState searchState;
   public final SearchField searchField;
   public final StateHolder onSearchChange;
   public final StateHolder onSearchSubmit;
   public final FocusTarget onSearchClose;
   public final boolean canImport;
   public final boolean importEnabled;
   public final FocusTarget importAction;
   /**
    * Does not hide any button; it is captured by the QR login key handler and passed as the manage
    * button's second flag.
    */
   public final boolean showQrLogin;
   public final FocusTarget onQrLogin;

   /**
    * Only stores its arguments and checks none of them, so a null selectedIds fails later, at
    * isEmpty in the selection layout.
    */
   public PlaylistActionBar(boolean accountMode, PlaylistController controller, FocusTarget onSettingsClick, Modifier modifier, PlaylistFocusTargets labels, AuthState accountState, PlaylistActions actions, Navigator navigator, boolean hasSelection, boolean allSelected, List items, Set selectedIds, String title, String selectedLabel, boolean isPlaying, boolean isImportable, List playlistItems, FocusTarget selectedTab, String tabName, boolean canPlay, boolean showSearch, boolean isSearchOpen, String searchHint, SearchState searchState, SearchField searchField, StateHolder onSearchChange, StateHolder onSearchSubmit, FocusTarget onSearchClose, boolean canImport, boolean importEnabled, FocusTarget importAction, boolean showQrLogin, FocusTarget onQrLogin) {
      this.accountMode = accountMode;
      this.controller = controller;
      this.onSettingsClick = onSettingsClick;
      this.modifier = modifier;
      this.labels = labels;
      this.accountState = accountState;
      this.actions = actions;
      this.navigator = navigator;
      this.hasSelection = hasSelection;
      this.allSelected = allSelected;
      this.items = items;
      this.selectedIds = selectedIds;
      this.title = title;
      this.selectedLabel = selectedLabel;
      this.isPlaying = isPlaying;
      this.isImportable = isImportable;
      this.playlistItems = playlistItems;
      this.selectedTab = selectedTab;
      this.tabName = tabName;
      this.canPlay = canPlay;
      this.showSearch = showSearch;
      this.isSearchOpen = isSearchOpen;
      this.searchHint = searchHint;
      this.searchState = searchState;
      this.searchField = searchField;
      this.onSearchChange = onSearchChange;
      this.onSearchSubmit = onSearchSubmit;
      this.onSearchClose = onSearchClose;
      this.canImport = canImport;
      this.importEnabled = importEnabled;
      this.importAction = importAction;
      this.showQrLogin = showQrLogin;
      this.onQrLogin = onQrLogin;
   }

   /**
    * The arguments are cast in a fixed order (Boolean, Composer, Integer), so callers must pass
    * them that way; the result is always Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object compactValue, Object composerValue, Object changedValue) {
      boolean compact = (Boolean)compactValue;
      Composer composer = (Composer)composerValue;
      int dirty = (Integer)changedValue;
      // When neither bit 2 nor bit 4 is set, the caller has not said whether compact changed. The
      // composer is asked instead, and the answer is recorded as 4 for changed or 2 for unchanged.
      if ((dirty & 6) == 0) {
         dirty |= composer.changedBoolean(compact) ? 4 : 2;
      }

      // The second argument is false only when bits 2 and 16 are set and bit 1 is clear. For
      // example, an incoming 16 with an unchanged compact becomes 18, and 18 & 0x13 is 18, so
      // false is passed. If shouldExecute returns false, nothing is laid out and the group is
      // skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         boolean accountMode = this.accountMode;
         PlaylistController controller = this.controller;
         Modifier modifier = this.modifier;
         PlaylistFocusTargets labels = this.labels;
         PlaylistActions actions = this.actions;
         Modifier baseModifier = Modifier.INSTANCE;
         // An empty remembered slot returns this sentinel, so every remember block below builds
         // its value on the first pass.
         EmptyMarker empty = EmptyMarker.marker;
         // Three layouts: account buttons, selection mode, or the regular toolbar.
         if (accountMode) {
            composer.startGroup(-1575553870);
            boolean controllerChanged = composer.changedInstance(controller);
            // Remembered slots are read in call order within a group. Each rememberedValue and
            // updateRememberedValue pair must therefore run in the same sequence on every pass;
            // reordering them would hand one lambda another lambda's stored value.
            Object refreshValue = composer.rememberedValue();
            if (controllerChanged || refreshValue == empty) {
               refreshValue = new Mapper(21, controller);
               composer.updateRememberedValue(refreshValue);
            }

            Callback refreshAction = (Callback)refreshValue;
            FocusTarget onSettingsClick = this.onSettingsClick;
            // The refresh button requests focus through onSettingsClick and then appends the
            // caller's modifier.
            Modifier refreshModifier = FocusModifiers.focusRequester(baseModifier, onSettingsClick).then(modifier);
            boolean labelsChanged = composer.changedInstance(labels);
            Object refreshKeyValue = composer.rememberedValue();
            Navigator navigator = this.navigator;
            if (labelsChanged || refreshKeyValue == empty) {
               refreshKeyValue = new ActionLambda(labels, 24, navigator);
               composer.updateRememberedValue(refreshKeyValue);
            }

            ToolbarButtons.actionButton("刷新", refreshAction, KeyModifiers.onKey(refreshModifier, (KeyHandler)refreshKeyValue), false, false, null, "refresh", null, null, 0.0F, false, false, composer, 12582918, 0, 8056);
            // The non-compact branch opens a group only so that the shared endGroup below has one
            // to close; the same pattern follows each button.
            if (compact) {
               UiHelpers.addSpacer(composer, -1713374150, baseModifier, 8.0F, composer);
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            AuthState accountState = this.accountState;
            // A bitwise | is used instead of || so that both changed calls always run, whichever
            // input differs.
            boolean settingsChanged = composer.changedInstance(accountState) | composer.changed(actions);
            Object settingsValue = composer.rememberedValue();
            if (settingsChanged || settingsValue == empty) {
               settingsValue = new AccountLambda(accountState, 19, actions);
               composer.updateRememberedValue(settingsValue);
            }

            Callback settingsAction = (Callback)settingsValue;
            Modifier settingsModifier = ModifierExtensions.withNavigator(baseModifier, navigator).then(modifier);
            Object settingsKeyValue = composer.rememberedValue();
            // This key handler is built only when its slot is empty and no input is compared, so
            // it keeps the onSettingsClick seen on the first pass.
            if (settingsKeyValue == empty) {
               settingsKeyValue = new NavLambda(onSettingsClick, 3);
               composer.updateRememberedValue(settingsKeyValue);
            }

            ToolbarButtons.actionButton("账号设置", settingsAction, KeyModifiers.onKey(settingsModifier, (KeyHandler)settingsKeyValue), false, false, null, "settings", null, null, 0.0F, false, false, composer, 12582918, 0, 8056);
            composer.endGroup(false);
         } else if (this.hasSelection) {
            composer.startGroup(-1574363036);
            boolean allSelected = this.allSelected;
            String selectAllText;
            // The label is "取消全选" (deselect all) when everything is selected and "全选" (select all)
            // otherwise; SelectAllLambda receives the same flag.
            if (allSelected) {
               selectAllText = "取消全选";
            } else {
               selectAllText = "全选";
            }

            // The callback is rebuilt when the controller, the allSelected flag or the items list
            // changes, since SelectAllLambda captures all three.
            boolean selectAllChanged = composer.changedInstance(controller) | composer.changedBoolean(allSelected);
            List items = this.items;
            boolean itemsChanged = selectAllChanged | composer.changedInstance(items);
            Object selectAllValue = composer.rememberedValue();
            if (itemsChanged || selectAllValue == empty) {
               selectAllValue = new SelectAllLambda(controller, allSelected, items, 0);
               composer.updateRememberedValue(selectAllValue);
            }

            ToolbarButtons.actionButton(selectAllText, (Callback)selectAllValue, modifier, false, false, null, null, null, null, 0.0F, false, false, composer, 0, 0, 8184);
            if (compact) {
               UiHelpers.addSpacer(composer, -1713340902, baseModifier, 8.0F, composer);
               composer.endGroup(false);
            } else {
               composer.startGroup(-1601804732);
               composer.endGroup(false);
            }

            Set selectedIds = this.selectedIds;
            Collection selection = (Collection)selectedIds;
            boolean noSelection = selection.isEmpty();
            String selectionText = this.title;
            // The count is appended only when something is selected. For example, title "Delete",
            // 3 ids and selectedLabel "songs" give "Delete 3 songs"; with nothing selected, the
            // bare title is shown.
            if (!noSelection) {
               selectionText = selectionText + " " + selectedIds.size() + " " + this.selectedLabel;
            }

            boolean selectionChanged = composer.changed(actions);
            Object selectionValue = composer.rememberedValue();
            if (selectionChanged || selectionValue == empty) {
               selectionValue = new FunctionLambda(actions, 2);
               composer.updateRememberedValue(selectionValue);
            }

            // Both boolean flags of this button come from the same non-empty test on the
            // selection.
            ToolbarButtons.actionButton(selectionText, (Callback)selectionValue, FocusModifiers.focusRequester(baseModifier, labels.selectionTarget).then(modifier), !selection.isEmpty(), !selection.isEmpty(), null, null, null, null, 0.0F, false, false, composer, 0, 0, 8144);
            if (compact) {
               UiHelpers.addSpacer(composer, -1713321318, baseModifier, 8.0F, composer);
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            // This uses its own slot even though it wraps the same actions as the selection
            // callback; the int argument (2 for selection, 3 here, 1 for manage) is what tells the
            // FunctionLambda instances apart.
            boolean exitChanged = composer.changed(actions);
            Object exitValue = composer.rememberedValue();
            if (exitChanged || exitValue == empty) {
               exitValue = new FunctionLambda(actions, 3);
               composer.updateRememberedValue(exitValue);
            }

            ToolbarButtons.actionButton("退出管理", (Callback)exitValue, FocusModifiers.focusRequester(baseModifier, labels.manageTarget).then(modifier), false, false, null, null, null, null, 0.0F, false, false, composer, 6, 0, 8184);
            composer.endGroup(false);
         } else {
            composer.startGroup(-1572906346);
            boolean isPlaying = this.isPlaying;
            boolean isImportable = this.isImportable;
            FocusTarget selectedTab = this.selectedTab;
            String tabName = this.tabName;
            // Play all appears only when nothing is playing and the list is not importable;
            // otherwise an empty group keeps the pairing.
            if (!isPlaying && !isImportable) {
               composer.startGroup(-1572818461);
               boolean playChanged = composer.changed(actions);
               List playlistItems = this.playlistItems;
               boolean playItemsChanged = playChanged | composer.changedInstance(playlistItems);
               Object playValue = composer.rememberedValue();
               if (playItemsChanged || playValue == empty) {
                  playValue = new PlayAllLambda(actions, playlistItems, 0);
                  composer.updateRememberedValue(playValue);
               }

               Callback playAction = (Callback)playValue;
               Modifier playModifier = FocusModifiers.focusRequester(modifier, labels.playAllTarget);
               Modifier playKeyModifier;
               // Only when the selected tab is this exact playAllTarget does the button get a
               // ClearLambda for tabName. Otherwise baseModifier is used and adds no key handling.
               if (selectedTab == labels.playAllTarget) {
                  composer.startGroup(-1713291359);
                  boolean clearChanged = composer.changedInstance(labels) | composer.changed(tabName);
                  Object clearValue = composer.rememberedValue();
                  if (clearChanged || clearValue == empty) {
                     clearValue = new ClearLambda(labels, tabName, 1);
                     composer.updateRememberedValue(clearValue);
                  }

                  playKeyModifier = KeyModifiers.onKey(baseModifier, (KeyHandler)clearValue);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1713284826);
                  composer.endGroup(false);
                  playKeyModifier = baseModifier;
               }

               Modifier playButtonModifier = playModifier.then(playKeyModifier);
               boolean canPlay = this.canPlay;
               // canPlay fills both boolean flags of the play button.
               ToolbarButtons.actionButton("播放全部", playAction, playButtonModifier, canPlay, canPlay, null, "play", null, null, 0.0F, false, false, composer, 12582918, 0, 8016);
               if (compact) {
                  UiHelpers.addSpacer(composer, -1713275974, baseModifier, 8.0F, composer);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1601804732);
                  composer.endGroup(false);
               }
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            if (this.showSearch) {
               composer.startGroup(-1571830801);
               boolean isSearchOpen = this.isSearchOpen;
               String searchText;
               // While search is open, the button reads "收起查找" (collapse search) with the close
               // icon; otherwise it shows searchHint with the search icon.
               if (isSearchOpen) {
                  searchText = "收起查找";
               } else {
                  searchText = this.searchHint;
               }

               boolean openChanged = composer.changedBoolean(isSearchOpen);
               SearchState searchState = this.searchState;
               // Every changed call in the chain runs. SearchLambda is rebuilt when the open
               // state, the search state, the field or either state holder changes.
               boolean stateChanged = openChanged | composer.changed(searchState);
               SearchField searchField = this.searchField;
               boolean fieldChanged = stateChanged | composer.changedInstance(searchField);
               StateHolder onSearchChange = this.onSearchChange;
               boolean changeChanged = fieldChanged | composer.changed(onSearchChange);
               StateHolder onSearchSubmit = this.onSearchSubmit;
               boolean searchChanged = changeChanged | composer.changed(onSearchSubmit);
               Object searchValue = composer.rememberedValue();
               FocusTarget onSearchClose = this.onSearchClose;
               if (searchChanged || searchValue == empty) {
                  searchValue = new SearchLambda(isSearchOpen, searchState, searchField, onSearchClose, onSearchChange, onSearchSubmit, 0);
                  composer.updateRememberedValue(searchValue);
               }

               Callback searchAction = (Callback)searchValue;
               // onSearchClose serves as both the focus target of the search button and a value
               // captured by its click and key lambdas.
               Modifier searchModifier = FocusModifiers.focusRequester(baseModifier, onSearchClose);
               boolean searchKeyChanged = composer.changed(selectedTab) | composer.changedInstance(labels) | composer.changed(tabName);
               Object searchKeyValue = composer.rememberedValue();
               if (searchKeyChanged || searchKeyValue == empty) {
                  searchKeyValue = new SearchKeyLambda(this.onQrLogin, selectedTab, onSearchClose, labels, tabName, 6);
                  composer.updateRememberedValue(searchKeyValue);
               }

               ToolbarButtons.actionButton(searchText, searchAction, KeyModifiers.onKey(searchModifier, (KeyHandler)searchKeyValue).then(modifier), false, false, null, isSearchOpen ? "close" : "search", null, null, 0.0F, false, false, composer, 0, 0, 8056);
               if (compact) {
                  UiHelpers.addSpacer(composer, -1713247462, baseModifier, 8.0F, composer);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1601804732);
                  composer.endGroup(false);
               }
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            boolean canImport = this.canImport;
            FocusTarget importAction = this.importAction;
            if (isImportable) {
               composer.startGroup(-1570931925);
               boolean importChanged = composer.changed(actions) | composer.changedInstance(labels);
               Object importValue = composer.rememberedValue();
               if (importChanged || importValue == empty) {
                  importValue = new ImportLambda(actions, labels, 0);
                  composer.updateRememberedValue(importValue);
               }

               Callback importCallback = (Callback)importValue;
               Modifier importModifier = FocusModifiers.focusRequester(modifier, labels.importTarget);
               // The import key handler is rebuilt when the selected tab, labels, tabName or
               // canImport changes.
               boolean importKeyChanged = composer.changed(selectedTab) | composer.changedInstance(labels) | composer.changed(tabName) | composer.changedBoolean(canImport);
               Object importKeyValue = composer.rememberedValue();
               if (importKeyChanged || importKeyValue == empty) {
                  importKeyValue = new ImportLocal(selectedTab, labels, tabName, canImport, importAction);
                  composer.updateRememberedValue(importKeyValue);
               }

               // The first flag stays false, and importEnabled supplies the second.
               ToolbarButtons.actionButton("导入歌单", importCallback, KeyModifiers.onKey(importModifier, (KeyHandler)importKeyValue), false, this.importEnabled, null, "import", null, null, 0.0F, false, false, composer, 12582918, 0, 8024);
               if (compact) {
                  UiHelpers.addSpacer(composer, -1713212390, baseModifier, 8.0F, composer);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1601804732);
                  composer.endGroup(false);
               }
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            boolean showQrLogin = this.showQrLogin;
            // QR login needs both isImportable and canImport. Its callback is taken directly from
            // actions.qrLoginAction rather than from a remembered lambda, and it requests focus
            // through importAction.
            if (isImportable && canImport) {
               composer.startGroup(-1569830712);
               ActionCallback qrAction = actions.qrLoginAction;
               Modifier qrModifier = FocusModifiers.focusRequester(modifier, importAction);
               boolean qrChanged = composer.changedInstance(labels) | composer.changedBoolean(showQrLogin);
               Object qrKeyValue = composer.rememberedValue();
               if (qrChanged || qrKeyValue == empty) {
                  qrKeyValue = new QrLoginLambda(labels, showQrLogin, 1);
                  composer.updateRememberedValue(qrKeyValue);
               }

               ToolbarButtons.actionButton("登录同步云端", qrAction, KeyModifiers.onKey(qrModifier, (KeyHandler)qrKeyValue), false, false, null, "qr", null, null, 0.0F, false, false, composer, 12582918, 0, 8056);
               if (compact) {
                  UiHelpers.addSpacer(composer, -1713184710, baseModifier, 8.0F, composer);
               } else {
                  composer.startGroup(-1601804732);
               }

               composer.endGroup(false);
            } else {
               composer.startGroup(-1601804732);
            }

            composer.endGroup(false);
            boolean manageChanged = composer.changed(actions);
            Object manageValue = composer.rememberedValue();
            if (manageChanged || manageValue == empty) {
               manageValue = new FunctionLambda(actions, 1);
               composer.updateRememberedValue(manageValue);
            }

            Callback manageAction = (Callback)manageValue;
            Modifier manageModifier = FocusModifiers.focusRequester(baseModifier, labels.manageTarget).then(modifier);
            Modifier manageKeyModifier;
            // The first matching case sets the manage key handler. If the QR login button is shown
            // and importAction.isActive() is true, a once-built NavLambda on importAction is used.
            // Otherwise, if manageTarget is the selected tab, a ClearLambda is used. Otherwise
            // there is none.
            if (isImportable && canImport && importAction.isActive()) {
               composer.startGroup(-1713167406);
               Object focusValue = composer.rememberedValue();
               if (focusValue == empty) {
                  focusValue = new NavLambda(importAction, 2);
                  composer.updateRememberedValue(focusValue);
               }

               manageKeyModifier = KeyModifiers.onKey(baseModifier, (KeyHandler)focusValue);
               composer.endGroup(false);
            } else if (selectedTab == labels.manageTarget) {
               composer.startGroup(-1713161599);
               boolean manageClearChanged = composer.changedInstance(labels) | composer.changed(tabName);
               Object manageClearValue = composer.rememberedValue();
               if (manageClearChanged || manageClearValue == empty) {
                  manageClearValue = new ClearLambda(labels, tabName, 0);
                  composer.updateRememberedValue(manageClearValue);
               }

               manageKeyModifier = KeyModifiers.onKey(baseModifier, (KeyHandler)manageClearValue);
               composer.endGroup(false);
            } else {
               composer.startGroup(-1713154970);
               composer.endGroup(false);
               manageKeyModifier = baseModifier;
            }

            // Manage is the last button, so no spacer follows it even in compact mode.
            ToolbarButtons.actionButton("管理", manageAction, manageModifier.then(manageKeyModifier), false, showQrLogin, null, "checklist", null, null, 0.0F, false, false, composer, 12582918, 0, 8024);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
