/*
 * Renders one row of a lazily built list in one of two modes fixed by the constructor: mode 0
 * turns an album JSONObject into a card, and mode 1 turns a Song into a track row. invoke takes
 * the scope, the item index, the composer and a flags int. It works out which arguments changed,
 * then either skips the group or builds the row. Callbacks live in the composer's remembered slots
 * and are rebuilt only when one of their inputs changed. Both modes share the same fields but
 * store different types in them, so each branch casts them for itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class AlbumListItemContent implements ItemContent {
   /**
    * Set to 0 by the first constructor and 1 by the second; invoke's switch takes case 0 for
    * albums and default for every other value.
    */
   public final int switchId;
   public final List albums;
   public final LibraryState repository;
   public final MainActivity activity;
   /**
    * In mode 0 a StateHolder handed to AlbumPlayAction; in mode 1 a HashSet of track keys that
    * sets each row's favorite flag.
    */
   public final Object favoriteIds;
   /**
    * In mode 0 the list handed to the favorite and open actions; in mode 1 a Set tested against
    * each track's pluginId.
    */
   public final Collection favorites;
   /**
    * Mode 0 keeps the album click content given to AlbumFavoriteAction; mode 1 keeps the
    * PlayerUiState given to TrackActionCallback.
    */
   public final Object callback;

   public AlbumListItemContent(List albums, LibraryState vm, MainActivity activity, MutableState favoriteIds, List favorites, ItemContent onAlbumClick) {
      this.switchId = 0;
      this.albums = albums;
      this.repository = vm;
      this.activity = activity;
      this.favoriteIds = favoriteIds;
      this.favorites = favorites;
      this.callback = onAlbumClick;
   }

   public AlbumListItemContent(List albums, LibraryState vm, MainActivity activity, Set favorites, HashSet favoriteTrackIds, PlayerUiState vmm) {
      this.switchId = 1;
      this.albums = albums;
      this.repository = vm;
      this.activity = activity;
      this.favorites = favorites;
      this.favoriteIds = favoriteTrackIds;
      this.callback = vmm;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
      int switchId = this.switchId;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object favoriteIds = this.favoriteIds;
      List albums = this.albums;
      EmptyMarker empty = EmptyMarker.marker;
      BaseModifier base = BaseModifier.Companion;
      Collection favorites = this.favorites;
      Object callback = this.callback;
      switch (switchId) {
         case 0: {
            ComposeScope scope = (ComposeScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int i = ((Number) flagsArg).intValue();
            MutableState mutableState = (MutableState) favoriteIds;
            List list = (List) favorites;
            ItemContent composableContent = (ItemContent) callback;
            int i2 = i;
            // Bits 6 hold the scope's change state: when neither is set, the composer is asked,
            // and 4 (changed) or 2 (unchanged) is recorded. Bits 48 do the same for the index with
            // 32 or 16.
            if ((i & 6) == 0) {
               i2 = i | (composer.changed(scope) ? 4 : 2);
            }
            if ((i & 48) == 0) {
               i2 |= composer.changed(index) ? 32 : 16;
            }
            // The masked flags equal 146 only when scope and index are both marked unchanged (2
            // and 16), bit 128 is set and bit 1 is clear; only then is the group skipped.
            if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
               JSONObject album = (JSONObject) albums.get(index);
               composer.startReplaceableGroup(-864250957);
               String id = album.optString("id");
               String artist = album.optString("artist");
               String publishDate = album.optString("publishDate");
               // The date part falls back from publishDate to date, then to description, keeping
               // the first non-blank value.
               if (StringChecks.isBlank(publishDate)) {
                  publishDate = album.optString("date");
               }

               if (StringChecks.isBlank(publishDate)) {
                  publishDate = album.optString("description");
               }

               int worksNum = album.optInt("worksNum", 0);
               int size = album.optInt("size", 0);

               // First positive count among worksNum and size, or null.
               Number count;
               // With worksNum 0 and size 12, the loop passes over 0 and stops on 12. With both at
               // 0 or below, the iterator runs out and count stays null.
               findCount: {
                  Integer[] counts = new Integer[]{worksNum, size};
                  Iterator countIterator = CollectionFactory.asListOrEmpty(counts).iterator();

                  count = null;

                  Number candidate;
                  do {
                     if (!countIterator.hasNext()) {
                        break findCount;
                     }

                     Object element = countIterator.next();

                     candidate = (Number) element;
                  } while (candidate.intValue() <= 0);

                  count = candidate;
               }

               String countText;
               if (count != null) {
                  countText = ComposerSupport.appendText(count.intValue(), " 首");
               } else {
                  countText = null;
               }

               // A null count becomes "" so that the blank filter below drops it, just as it drops
               // a blank artist or date. The remaining parts are joined with " · " into the
               // subtitle.
               Iterable parts = CollectionFactory.asListOrEmpty(new String[]{artist, publishDate, countText == null ? "" : countText});
               Collection nonBlankParts = new ArrayList<>();

               for (Iterator partIterator = parts.iterator(); partIterator.hasNext(); ) {
                  Object part = partIterator.next();

                  String text = (String) part;
                  text.getClass();
                  if (!StringChecks.isBlank(text)) {
                     nonBlankParts.add(part);
                  }
               }

               String subtitle = ListUtils2.join(nonBlankParts, " · ", null, null, null, 62);
               String title = album.optString("title");
               // The title falls back from title to name, then to a fixed placeholder text when
               // both are blank.
               if (StringChecks.isBlank(title)) {
                  title = album.optString("name");
                  if (StringChecks.isBlank(title)) {
                     title = "未知专辑";
                  }
               }

               String artwork = album.optString("artwork");
               artwork.getClass();
               MainActivity activity = this.activity;
               // The key holds the current source key as well as the album id, so the same id
               // under two sources gives two different keys to obtainTaskChannel.
               String artworkKey = "album:" + activity.currentSourceKey() + ":" + id;
               LibraryState repository = this.repository;
               Modifier modifier = Layout2.align(base, repository.obtainTaskChannel(artworkKey));
               // The index term is true when the flags already mark the index changed (32), or
               // when they hold no index state and the composer reports a change. For example,
               // with i2 & 112 equal to 16 the XOR gives 32, which is not above 32, so the
               // composer is not asked.
               boolean playChanged = composer.changed(mutableState) | composer.changed(id)
                       | ((((i2 & 112) ^ 48) > 32 && composer.changed(index)) || (i2 & 48) == 32);
               Object rememberedValue = composer.rememberedValue();
               // The Empty marker means the slot holds nothing yet, so the action is built on the
               // first run and reused until an input changes.
               if (playChanged || rememberedValue == empty) {
                  rememberedValue = new AlbumPlayAction(index, mutableState, id);
                  composer.updateRememberedValue(rememberedValue);
               }

               Modifier clickableModifier = ConfigSaver.clickable(modifier, (ComposableFunction) rememberedValue);
               boolean favoriteChanged = composer.changedInstance(list) | composer.changedInstance(activity) | composer.changed(composableContent) | composer.changedInstance(album) | composer.changed(repository) | composer.changed(id);
               Object value = composer.rememberedValue();
               if (favoriteChanged || value == empty) {
                  value = new AlbumFavoriteAction(list, activity, composableContent, album, repository, id);
                  composer.updateRememberedValue(value);
               }

               Action4 favoriteAction = (Action4) value;
               boolean openChanged = composer.changedInstance(list) | composer.changedInstance(activity) | composer.changedInstance(album);
               Object openValue = composer.rememberedValue();
               if (openChanged || openValue == empty) {
                  openValue = new AlbumOpenAction(list, activity, album, 3);
                  composer.updateRememberedValue(openValue);
               }

               AacUiUtil.DrawCard(title, artwork, subtitle, clickableModifier, null, false, favoriteAction, null, null, null, (Action4) openValue, composer, 0, 944);
               composer.endReplaceableGroup(false);
               return unit;
            } else {
               composer.skipToGroupEnd();
               return unit;
            }
         }
         // Handles every switchId other than 0; only the second constructor produces such a value
         // (1).
         default: {
            ComposeScope composeScope = (ComposeScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int i = ((Number) flagsArg).intValue();
            PlayerUiState vmm = (PlayerUiState) callback;
            LibraryState repository = this.repository;
            Callback3 firstHandler = repository.firstItemHandler;
            int i4 = i;
            if ((i & 6) == 0) {
               i4 = i | (composer.changed(composeScope) ? 4 : 2);
            }

            if ((i & 48) == 0) {
               i4 |= composer.changed(index) ? 32 : 16;
            }

            if (composer.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
               Song track = (Song) albums.get(index);
               composer.startReplaceableGroup(-2091310917);
               Action3 action3;
               // Row 0 reuses the repository's firstItemHandler target; other rows ask the
               // repository for the action keyed by the track key.
               if (index == 0) {
                  action3 = firstHandler.target;
               } else {
                  action3 = repository.actionFor(track.getKey());
               }

               // The chosen action is stored under "song:" plus the track key on every run, so the
               // map holds the action from the latest composition of that track.
               repository.actionsByKey.put("song:".concat(track.getKey()), action3);
               MainActivity activity = this.activity;
               boolean clickChanged = composer.changedInstance(activity) | composer.changedInstance(track);
               Object lifecycle = composer.rememberedValue();
               if (clickChanged || lifecycle == empty) {
                  lifecycle = new TrackClickCallback(activity, track, 1);
                  composer.updateRememberedValue(lifecycle);
               }

               Action4 trackClick = (Action4) lifecycle;
               Modifier rowModifier;
               // Only row 0 gets the first-item handler and a Collector click handler. Other rows
               // open and close an empty group under a different key and align by their action, so
               // both paths emit one group.
               if (index == 0) {
                  composer.startReplaceableGroup(-2090979125);
                  Modifier handlerModifier = Checks.withAction(base, firstHandler);
                  boolean repositoryChanged = composer.changed(repository);
                  Object value = composer.rememberedValue();
                  if (repositoryChanged || value == empty) {
                     value = new Collector(2, repository);
                     composer.updateRememberedValue(value);
                  }

                  rowModifier = MusicSourceUi.applyClickHandler(handlerModifier, (ComposableFunction) value);
                  composer.endReplaceableGroup(false);
               } else {
                  composer.startReplaceableGroup(-2090722724);
                  composer.endReplaceableGroup(false);
                  rowModifier = Layout2.align(base, action3);
               }

               List snapshot = PlayerStore.queue();
               int idleState = MainActivity.STATE_IDLE;
               // getOrNull yields null when the current index lies outside the snapshot. The row
               // counts as playing when the current track's key equals this track's key.
               Song current = (Song) ListUtils2.getOrNull(PlayerStore.currentIndex.getIntValue(), snapshot);
               boolean playing = Equality.areEqual(current != null ? current.getKey() : null, track.getKey());
               String label = PlayerUtils.getQualityLabel(track);
               // pressed tests the Set of plugin ids, while favorite tests the HashSet of track
               // keys.
               boolean pressed = ((Set) favorites).contains(track.pluginId);
               boolean favorite = ((HashSet) favoriteIds).contains(track.getKey());
               boolean actionChanged = composer.changed(repository) | composer.changed(action3);
               int indexFlags = i4 & 112;
               // The same index test as in mode 0: true when the flags mark the index changed, or
               // when they hold no index state and the composer reports a change.
               boolean menuChanged = actionChanged | ((indexFlags ^ 48) > 32 && composer.changed(index) || (i4 & 48) == 32);
               Object menuAction = composer.rememberedValue();
               if (menuChanged || menuAction == empty) {
                  menuAction = new MenuAction(repository, action3, index, 0);
                  composer.updateRememberedValue(menuAction);
               }

               Action4 menuCallback = (Action4) menuAction;
               boolean trackActionChanged = composer.changed(vmm) | composer.changedInstance(track);
               Object trackAction = composer.rememberedValue();
               if (trackActionChanged || trackAction == empty) {
                  trackAction = new TrackActionCallback(vmm, track, 1);
                  composer.updateRememberedValue(trackAction);
               }

               AacUiUtil.DrawTrackRow(track, index, trackClick, rowModifier, playing, label, pressed, favorite, menuCallback, (Action4) trackAction, null, false, null, composer, indexFlags, 7168);
               composer.endReplaceableGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
