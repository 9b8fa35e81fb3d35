/*
 * Renders one section of a lazily composed list as a Compose layout row whose children are item
 * rows, in one of two forms chosen by switchIndex: favorite items (FavoriteItem) or playlists
 * (Playlist). invoke receives the item key, the section index, the Composer and a change
 * bitmask. It reads sections.get(index), emits a layout node, then for each entry builds a
 * modifier chain and remembered callbacks and hands them to AacUiUtil.DrawPlayerControls. All
 * callbacks, sets and lists are captured once at construction and shared by every row and
 * recomposition. Remembered values are re-created only when the composer reports that an input
 * they capture has changed.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ContentSectionRenderer implements ItemContent {

    /**
     * Outer list indexed by the section index passed to invoke; each element is cast to a List of
     * row entries, so an index past its end throws.
     */
    public final ArrayList sections;
    public final Modifier modifier;
    public final ValueCallback resolver;
    /**
     * Holds a FavoriteItem in variant 0, where it is compared by reference to each row, and a
     * SuspendFunction in variant 1, where it is passed to ItemClickHandler.
     */
    public final Object selectedItem;
    public final Callback3 onSelect;
    public final List items;
    public final int position;
    public final Callback3 onPlay;
    public final boolean showSelection;
    public final Callback3 onLongClick;
    public final Callback3 onDownload;
    public final ValueCallback onAction;
    public final SuspendFunction repository;
    /**
     * Keys or ids looked up only while showSelection is true, to fill the row's Boolean liked
     * flag.
     */
    public final Set likedIds;
    public final ValueCallback onFavorite;
    public final ArrayList collection;
    public final SuspendFunction downloadRepo;
    public final String title;
    public final int count;
    public final CoroutineScope navigator;
    public final Callback3 subject;
    public final ListScrollState contextHolder;
    /**
     * 0 selects the favorite-item rendering and 1 the playlist rendering in invoke; each
     * constructor fixes its own value.
     */
    public final int switchIndex;

    /**
     * Builds the playlist variant; its third SuspendFunction lands in selectedItem and is later
     * cast back for ItemClickHandler.
     */
    public ContentSectionRenderer(ArrayList arrayList, Modifier modifier, ValueCallback valueCallback, SuspendFunction suspendFunction, List list, Callback3 actionHandler, int i, Callback3 actionHandler2, boolean z, Callback3 actionHandler3, Callback3 actionHandler4, ValueCallback valueCallback2, Set set, SuspendFunction suspendFunction2, ValueCallback valueCallback3, ArrayList arrayList2, SuspendFunction suspendFunction3, String str, int i2, CoroutineScope coroutineScope2, Callback3 callback3, ListScrollState colorScheme2) {
        this.switchIndex = 1;
        this.sections = arrayList;
        this.modifier = modifier;
        this.resolver = valueCallback;
        this.repository = suspendFunction;
        this.items = list;
        this.onSelect = actionHandler;
        this.position = i;
        this.onPlay = actionHandler2;
        this.showSelection = z;
        this.onLongClick = actionHandler3;
        this.onDownload = actionHandler4;
        this.onAction = valueCallback2;
        this.likedIds = set;
        this.downloadRepo = suspendFunction2;
        this.onFavorite = valueCallback3;
        this.collection = arrayList2;
        this.selectedItem = suspendFunction3;
        this.title = str;
        this.count = i2;
        this.navigator = coroutineScope2;
        this.subject = callback3;
        this.contextHolder = colorScheme2;
    }

    /**
     * Builds the favorite-item variant; the FavoriteItem it takes becomes selectedItem, so the row
     * holding that same instance gets the onSelect action.
     */
    public ContentSectionRenderer(int i, int i2, CoroutineScope coroutineScope2, Callback3 actionHandler, Callback3 actionHandler2, Callback3 actionHandler3, Callback3 actionHandler4, Callback3 callback3, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, SuspendFunction suspendFunction, SuspendFunction suspendFunction2, ListScrollState colorScheme2, Modifier modifier, FavoriteItem favoriteItem, String str, ArrayList arrayList, ArrayList arrayList2, List list, Set set, boolean z) {
        this.switchIndex = 0;
        this.sections = arrayList;
        this.modifier = modifier;
        this.resolver = valueCallback;
        this.selectedItem = favoriteItem;
        this.onSelect = actionHandler;
        this.items = list;
        this.position = i;
        this.onPlay = actionHandler2;
        this.showSelection = z;
        this.onLongClick = actionHandler3;
        this.onDownload = actionHandler4;
        this.onAction = valueCallback2;
        this.repository = suspendFunction;
        this.likedIds = set;
        this.onFavorite = valueCallback3;
        this.collection = arrayList2;
        this.downloadRepo = suspendFunction2;
        this.title = str;
        this.count = i2;
        this.navigator = coroutineScope2;
        this.subject = callback3;
        this.contextHolder = colorScheme2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switchIndex) {
            case 0:
                ItemScope itemKey = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Low bits of the mask carry change state per argument: for the key, 4 means
                // changed and 2 unchanged; for the index, 32 and 16. The composer is asked only
                // when neither bit of that pair is set yet. Example: mask 0, key unchanged, index
                // changed gives 0|2|32 = 34.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(itemKey) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changedInt(intValue) ? 32 : 16;
                }
                // The body may be skipped only when mask & 147 equals 146, that is both arguments
                // flagged unchanged (2 and 16), bit 128 set and bit 1 clear; 34 from the example
                // gives 2, so the row runs.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                        List list = (List) this.sections.get(intValue);
                        composer.startGroup(1656878131);
                        ArrangementSpec arrangementSpec = CacheHolder.rememberCache(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignments.SCALE_FIT_START, composer, 6);
                        long j = composer.compositionKey;
                        // Folds the 64-bit composition key into an int by XOR of its high and low
                        // halves, the same way Long.hashCode does.
                        int i1 = (int) (j ^ (j >>> 32));
                        PersistentMap compositionLocals = composer.getCompositionLocals();
                        Modifier composeModifier = Closeables.materialize(composer, this.modifier);
                        ComposerDefaults.defaultInstance.getClass();
                        composer.startDefaults();
                        // A node is created only while inserting; on recomposition the existing
                        // one is kept and the calls below refresh its state, locals, key and
                        // modifier.
                        if (composer.inserting) {
                            composer.createNode(ComposeNodes.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerNodeUtils.setNodeValue(MediaHelper.SET_STATE, composer, arrangementSpec);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, compositionLocals);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, Integer.valueOf(i1));
                        ComposerNodeUtils.endNode(composer);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer, composeModifier);
                        composer.startGroup(857930381);
                        int i = 0;
                        for (Object obj5 : list) {
                            int i2 = i + 1;
                            // The counter only goes negative after wrapping past
                            // Integer.MAX_VALUE; throw null ensures the loop never continues with
                            // a negative item index.
                            if (i < 0) {
                                CollectionFactory.throwIndexOverflow();
                                throw null;
                            }
                            FavoriteItem favoriteItem = (FavoriteItem) obj5;
                            // Each item gets its own Callback3, looked up by its key with the
                            // subject: prefix; the same value is passed to the focus modifier,
                            // ItemBinder and ConfirmHandler.
                            Callback3 callback3 = (Callback3) this.resolver.invoke("subject:".concat(favoriteItem.key()));
                            String title = favoriteItem.title();
                            String subtitle = favoriteItem.sourceName;
                            // getClass on a null subtitle throws NullPointerException here, before
                            // this row is drawn.
                            subtitle.getClass();
                            String detail = favoriteItem.getDetail();
                            String str = favoriteItem.description();
                            // A blank extra value is replaced by a fixed label, so the combined
                            // detail line never ends with an empty part.
                            if (StringUtils.isBlank(str)) {
                                str = "\u5df2\u6536\u85cf";
                            }
                            // Example: detail 3:20 with a blank extra gives 3:20, the separator,
                            // then the fallback label.
                            String str2 = detail + " · " + str;
                            // Only items whose kind equals artist get true for the flag passed as
                            // DrawPlayerControls' sixth argument.
                            boolean z = Objects2.areEqual(favoriteItem.type, "artist");
                            Modifier modifierFactory = Modifier.INSTANCE;
                            Modifier disableInteraction = ComposeUtils2.withoutFocusFlag(FocusChecks.withFocus(modifierFactory, callback3));
                            ArrayList list2 = this.collection;
                            SuspendFunction suspendFunction = this.downloadRepo;
                            String str3 = this.title;
                            int i4 = this.count;
                            CoroutineScope coroutineScope2 = this.navigator;
                            Callback3 callback32 = this.subject;
                            ListScrollState colorScheme2 = this.contextHolder;
                            // The click handler captures the section index and this item's index
                            // i, together with the shared collection, downloadRepo, title, count,
                            // navigator, subject and color scheme.
                            Modifier bound = disableInteraction.then(ComposeUtils.bindHandler(modifierFactory, new ItemClickHandler(intValue, list2, suspendFunction, str3, i4, coroutineScope2, callback32, i, colorScheme2)));
                            // Reference comparison: an equal but distinct FavoriteItem does not
                            // receive onSelect.
                            if (favoriteItem == (FavoriteItem) this.selectedItem) {
                                modifierFactory = ComposeUtils2.withAction(modifierFactory, this.onSelect);
                            }
                            Modifier then = bound.then(modifierFactory);
                            List list3 = this.items;
                            // Bitwise OR rather than short-circuit OR, so every changed query runs
                            // and consumes its slot in the same order on each pass.
                            boolean changedInstance = composer.changedInstance(list3) | composer.changedInt(this.position) | composer.changedInstance(favoriteItem) | composer.changed(this.onPlay) | composer.changedBoolean(this.showSelection) | composer.changed(this.onLongClick) | composer.changed(this.onDownload);
                            // Remembered values are read positionally from the slot table, so
                            // these remember blocks must keep their order and count between
                            // passes; EmptyMarker.marker marks a slot not filled yet.
                            Object rememberedValue = composer.rememberedValue();
                            if (changedInstance || rememberedValue == EmptyMarker.marker) {
                                rememberedValue = new SemanticsAppendAction(list3, this.position, favoriteItem, this.onPlay, this.showSelection, this.onLongClick, this.onDownload, 0);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Modifier applyClickHandler = MusicSourceUi.applyClickHandler(then, (ValueCallback) rememberedValue);
                            boolean changed = composer.changed(this.onAction) | composer.changed(callback3);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed || rememberedValue2 == EmptyMarker.marker) {
                                rememberedValue2 = new ItemBinder(this.onAction, callback3, 0);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            Modifier bindAction = ConfigSaver.clickable(applyClickHandler, (ValueCallback) rememberedValue2);
                            Action action;
                            // Both branches open a group with its own key so slots from one branch
                            // are never reused by the other when showSelection flips; the
                            // selection branch builds no action.
                            if (this.showSelection) {
                                composer.startGroup(-834401506);
                                composer.endGroup(false);
                                action = null;
                            } else {
                                composer.startGroup(-834348154);
                                SuspendFunction suspendFunction3 = this.repository;
                                boolean changed2 = composer.changed(suspendFunction3) | composer.changedInstance(favoriteItem) | composer.changed(callback3);
                                Object rememberedValue3 = composer.rememberedValue();
                                if (changed2 || rememberedValue3 == EmptyMarker.marker) {
                                    rememberedValue3 = new ConfirmHandler(suspendFunction3, favoriteItem, callback3, 0);
                                    composer.updateRememberedValue(rememberedValue3);
                                }
                                action = (Action) rememberedValue3;
                                composer.endGroup(false);
                            }
                            // In selection mode the flag reports whether the item's key is in
                            // likedIds; otherwise it is null.
                            Boolean valueOf = this.showSelection ? Boolean.valueOf(this.likedIds.contains(favoriteItem.key())) : null;
                            boolean changed3 = composer.changed(this.onFavorite) | composer.changedInstance(favoriteItem);
                            Object rememberedValue4 = composer.rememberedValue();
                            if (changed3 || rememberedValue4 == EmptyMarker.marker) {
                                rememberedValue4 = new FavoriteToggle(this.onFavorite, favoriteItem, 0);
                                composer.updateRememberedValue(rememberedValue4);
                            }
                            // Passes title, subtitle and the combined detail line, then the
                            // modifier chain, liked flag, artist flag and the optional confirm
                            // action, with the FavoriteToggle last before the composer; the three
                            // middle slots get null.
                            AacUiUtil.DrawPlayerControls(title, subtitle, str2, bindAction, valueOf, z, action, null, null, null, (Action) rememberedValue4, composer, 0, 896);
                            i = i2;
                        }
                        // Closes the groups and node opened above so the group structure stays
                        // balanced with the skip path.
                        ComposerSupport.finishGroup(composer, false, true, false);
                } else {
                    // Nothing changed: the whole row body is skipped and its earlier output kept.
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            // Playlist variant: same mask handling and layout node as above, but with Playlist
            // entries and its own group keys.
            default:
                ItemScope itemKey2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(itemKey2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changedInt(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                        List list4 = (List) this.sections.get(intValue3);
                        composer2.startGroup(-1698513963);
                        ArrangementSpec arrangementSpec2 = CacheHolder.rememberCache(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignments.SCALE_FIT_START, composer2, 6);
                        long j2 = composer2.compositionKey;
                        int i5 = (int) (j2 ^ (j2 >>> 32));
                        PersistentMap compositionLocals2 = composer2.getCompositionLocals();
                        Modifier composeModifier2 = Closeables.materialize(composer2, this.modifier);
                        ComposerDefaults.defaultInstance.getClass();
                        composer2.startDefaults();
                        if (composer2.inserting) {
                            composer2.createNode(ComposeNodes.NODE_FACTORY);
                        } else {
                            composer2.useNode();
                        }
                        ComposerNodeUtils.setNodeValue(MediaHelper.SET_STATE, composer2, arrangementSpec2);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer2, compositionLocals2);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer2, Integer.valueOf(i5));
                        ComposerNodeUtils.endNode(composer2);
                        ComposerNodeUtils.setNodeValue(UiNode.SET, composer2, composeModifier2);
                        composer2.startGroup(-1276805205);
                        int i6 = 0;
                        for (Object obj6 : list4) {
                            int i7 = i6 + 1;
                            if (i6 < 0) {
                                CollectionFactory.throwIndexOverflow();
                                throw null;
                            }
                            // A one-element id array carries the entry's plugin id to
                            // resolveMusicSource, whose name ends the detail line.
                            String[] pluginIds = new String[1];
                            Playlist browseFilter = (Playlist) obj6;
                            pluginIds[0] = browseFilter.platform;
                            List list5 = browseFilter.songs;
                            String id = browseFilter.id;
                            MusicSource musicSource = MusicSource.resolveMusicSource(pluginIds);
                            // Per-playlist Callback3 looked up by the playlist: prefix and the
                            // entry id.
                            Callback3 callback33 = (Callback3) this.resolver.invoke("playlist:".concat(id));
                            // repository runs with the entry and its callback every time this row
                            // body executes, not only on first composition.
                            this.repository.invoke(browseFilter, callback33);
                            String str4 = browseFilter.name;
                            // Scans tracks for the first Song whose artwork starts with http; the
                            // loop ends with next set to that song, or to null when none matches.
                            Iterator it = list5.iterator();
                            Object next;
                            while (true) {
                                if (it.hasNext()) {
                                    next = it.next();
                                    String artwork = ((Song) next).getArtwork();
                                    // A track with null artwork throws NullPointerException
                                    // instead of being skipped.
                                    artwork.getClass();
                                    if (StringChecks.startsWith(artwork, "http", false)) {
                                        break;
                                    }
                                } else {
                                    next = null;
                                    break;
                                }
                            }
                            Song song = (Song) next;
                            String artwork2 = song != null ? song.getArtwork() : null;
                            // No matching song gives an empty string; this value goes where the
                            // favorite variant passes its subtitle.
                            if (artwork2 == null) {
                                artwork2 = "";
                            }
                            // Example: 12 tracks from a source named Local yields 12, the count
                            // suffix, then Local.
                            String str5 = list5.size() + " 首 · " + musicSource.displayName;
                            Modifier modifierFactory2 = Modifier.INSTANCE;
                            Modifier disableInteraction2 = ComposeUtils2.withoutFocusFlag(FocusChecks.withFocus(modifierFactory2, callback33));
                            // In this variant selectedItem holds the SuspendFunction given to the
                            // constructor, so this cast matches.
                            SuspendFunction suspendFunction5 = (SuspendFunction) this.selectedItem;
                            ArrayList list6 = this.collection;
                            String str6 = this.title;
                            int i9 = this.count;
                            CoroutineScope coroutineScope22 = this.navigator;
                            Callback3 callback34 = this.subject;
                            ListScrollState colorScheme22 = this.contextHolder;
                            Modifier bound2 = disableInteraction2.then(ComposeUtils.bindHandler(modifierFactory2, new ItemClickHandler(intValue3, list6, suspendFunction5, str6, i9, coroutineScope22, callback34, i6, colorScheme22)));
                            List list7 = this.items;
                            // Only the entry equal to the last element of items gets onSelect,
                            // compared with equals rather than by reference.
                            if (browseFilter.equals(CollectionUtils.last(list7))) {
                                modifierFactory2 = ComposeUtils2.withAction(modifierFactory2, this.onSelect);
                            }
                            Modifier then2 = bound2.then(modifierFactory2);
                            boolean changedInstance2 = composer2.changedInstance(list7) | composer2.changedInt(this.position) | composer2.changedInstance(browseFilter) | composer2.changed(this.onPlay) | composer2.changedBoolean(this.showSelection) | composer2.changed(this.onLongClick) | composer2.changed(this.onDownload);
                            Object rememberedValue5 = composer2.rememberedValue();
                            if (changedInstance2 || rememberedValue5 == EmptyMarker.marker) {
                                rememberedValue5 = new SemanticsAppendAction(list7, this.position, browseFilter, this.onPlay, this.showSelection, this.onLongClick, this.onDownload, 1);
                                composer2.updateRememberedValue(rememberedValue5);
                            }
                            Modifier applyClickHandler2 = MusicSourceUi.applyClickHandler(then2, (ValueCallback) rememberedValue5);
                            boolean changed4 = composer2.changed(this.onAction) | composer2.changed(callback33);
                            Object rememberedValue6 = composer2.rememberedValue();
                            if (changed4 || rememberedValue6 == EmptyMarker.marker) {
                                rememberedValue6 = new ItemBinder(this.onAction, callback33, 1);
                                composer2.updateRememberedValue(rememberedValue6);
                            }
                            Modifier bindAction2 = ConfigSaver.clickable(applyClickHandler2, (ValueCallback) rememberedValue6);
                            // The liked lookup uses the entry id rather than a key.
                            Boolean valueOf2 = this.showSelection ? Boolean.valueOf(this.likedIds.contains(id)) : null;
                            Action action2;
                            if (this.showSelection) {
                                composer2.startGroup(-1394838825);
                                composer2.endGroup(false);
                                action2 = null;
                            } else {
                                composer2.startGroup(-1394785535);
                                SuspendFunction suspendFunction7 = this.downloadRepo;
                                boolean changed5 = composer2.changed(suspendFunction7) | composer2.changedInstance(browseFilter) | composer2.changed(callback33);
                                Object rememberedValue7 = composer2.rememberedValue();
                                if (changed5 || rememberedValue7 == EmptyMarker.marker) {
                                    // Outside selection mode the action is a PlaylistHandler over
                                    // downloadRepo, the entry and its callback.
                                    rememberedValue7 = new PlaylistHandler(suspendFunction7, browseFilter, callback33, 4);
                                    composer2.updateRememberedValue(rememberedValue7);
                                }
                                action2 = (Action) rememberedValue7;
                                composer2.endGroup(false);
                            }
                            boolean changed6 = composer2.changed(this.onFavorite) | composer2.changedInstance(browseFilter);
                            Object rememberedValue8 = composer2.rememberedValue();
                            if (changed6 || rememberedValue8 == EmptyMarker.marker) {
                                rememberedValue8 = new FavoriteActionHandler(this.onFavorite, 5, browseFilter);
                                composer2.updateRememberedValue(rememberedValue8);
                            }
                            // Playlists always pass false for the flag that favorites derive from
                            // kind equal to artist.
                            AacUiUtil.DrawPlayerControls(str4, artwork2, str5, bindAction2, valueOf2, false, action2, null, null, null, (Action) rememberedValue8, composer2, 0, 928);
                            i6 = i7;
                        }
                        ComposerSupport.finishGroup(composer2, false, true, false);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
