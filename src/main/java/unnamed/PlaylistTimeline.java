/*
 * Immutable timeline over a list of QueuedMediaItem items plus an optional trailing entry addressed
 * at index items.size(). Window and period indices coincide, one period per window, and every
 * lookup goes through getItem, so the trailing entry is treated like any other. insertItems
 * returns a new timeline instead of changing this one.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class PlaylistTimeline extends PeriodInfoBase {
   public static final PlaylistTimeline EMPTY;
   public final ImmutableList items;
   public final QueuedMediaItem trailingItem;

   static {
      // Shared empty timeline with no items and no trailing entry, so its window count is 0.
      EMPTY = new PlaylistTimeline(ImmutableList.of(), null);
   }

   public PlaylistTimeline(ImmutableList items, QueuedMediaItem trailingItem) {
      this.items = items;
      this.trailingItem = trailingItem;
   }

   public final QueuedMediaItem getItem(int index) {
      ImmutableList items = this.items;
      // Index size resolves to the trailing entry when there is one; any other index, including
      // size when there is no trailing entry, goes to items.get.
      if (index == items.size()) {
         QueuedMediaItem trailing = this.trailingItem;
         if (trailing != null) {
            return trailing;
         }
      }

      return (QueuedMediaItem)items.get(index);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof PlaylistTimeline)) {
         return false;
      }

      PlaylistTimeline timeline = (PlaylistTimeline)other;
      return Objects.equals(this.items, timeline.items) && Objects.equals(this.trailingItem, timeline.trailingItem);
   }

   @Override
   public PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
      QueuedMediaItem entry = this.getItem(index);
      Object id;
      if (setIds) {
         // Ids and uids are filled only when setIds is true; otherwise both are null, and only the
         // index, duration and zero offset are set.
         id = Long.valueOf(entry.id);
      } else {
         id = null;
      }

      Object uid;
      if (setIds) {
         uid = entry.uid;
      } else {
         uid = null;
      }

      long durationUs = FutureTransforms.msToUs(entry.durationMs);
      period.set(id, uid, index, durationUs, 0L, AdPlaybackInfo.NONE, false);
      return period;
   }

   @Override
   public int getPeriodCount() {
      return this.getWindowCount();
   }

   @Override
   public Object getUidOfPeriod(int index) {
      return this.getItem(index).uid;
   }

   @Override
   public WindowInfo getWindow(int index, WindowInfo window, long positionUs) {
      QueuedMediaItem entry = this.getItem(index);
      long durationUs = FutureTransforms.msToUs(entry.durationMs);
      window.set(entry.uid, entry.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, true, false, null, 0L, durationUs, index, index, 0L);
      return window;
   }

   @Override
   public int getWindowCount() {
      // Three items plus a trailing entry gives 4.
      return this.items.size() + (this.trailingItem == null ? 0 : 1);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.items, this.trailingItem);
   }

   public final PlaylistTimeline insertItems(int position, List newItems) {
      ImmutableList.Builder builder = ImmutableList.builderWithExpectedSize(4);
      ImmutableList items = this.items;
      builder.addAll(items.subList(0, position));

      for(int i = 0; i < newItems.size(); ++i) {
         // Each inserted entry gets id -1 and a fresh random UUID string as its uid, which
         // getIndexOfUid can later match.
         builder.add(new QueuedMediaItem((ItemInfo)newItems.get(i), -1L, UUID.randomUUID().toString(), -9223372036854775807L));
      }

      // position must lie in 0..size for both subList calls; inserting [X, Y] at 1 into [A, B, C]
      // gives [A, X, Y, B, C], and the trailing entry is kept.
      builder.addAll(items.subList(position, items.size()));
      return new PlaylistTimeline(builder.build(), this.trailingItem);
   }

   @Override
   public int getIndexOfUid(Object uid) {
      // Only String uids can match; any other type returns -1 without scanning, and the scan
      // covers the trailing entry too.
      if (!(uid instanceof String)) {
         return -1;
      }

      int count = this.getWindowCount();

      for(int i = 0; i < count; ++i) {
         if (this.getItem(i).uid.equals(uid)) {
            return i;
         }
      }

      return -1;
   }

   public final long getItemStartUs(int index) {
      ImmutableList items = this.items;
      if (index >= 0 && index < items.size()) {
         return ((QueuedMediaItem)items.get(index)).id;
      }

      if (index == items.size() && this.trailingItem != null) {
         // The trailing entry reports -2 instead of its id, and indices outside both the items and
         // the trailing entry report -1.
         return -2L;
      }

      return -1L;
   }
}
