/*
 * An immutable list of PlayerTrackGroup groups wrapped by ImmutableList.copyOf, with a shared EMPTY instance, value equality
 * on the group list, and a lookup for a group of a given type.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupCollection {
   public static final String FIELD_EMPTY_KEY;
   public static final TrackGroupCollection EMPTY;
   public final ImmutableList groups;

   static {
      EMPTY = new TrackGroupCollection(ImmutableList.of());
      String prefix = FutureTransforms.a;
      // The field key is 0 written in base 36, which is "0".
      FIELD_EMPTY_KEY = Integer.toString(0, 36);
   }

   public TrackGroupCollection(ImmutableList groups) {
      super();
      this.groups = ImmutableList.copyOf(groups);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         TrackGroupCollection collection = (TrackGroupCollection)other;
         return this.groups.equals(collection.groups);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.groups.hashCode();
   }

   public boolean hasTrackOfType(int type) {
      int index = 0;

      while (true) {
         if (index >= this.groups.size()) {
            return false;
         }

         PlayerTrackGroup group = (PlayerTrackGroup)this.groups.get(index);
         // A group counts only when its a() check passes and its b.c equals type. An empty
         // collection returns false.
         if (group.a() && group.b.c == type) {
            break;
         }

         ++index;
      }

      return true;
   }
}
