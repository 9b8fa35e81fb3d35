/*
 * Holds an immutable slice of a ColorScheme3 source, given by a start index and a size, and checks
 * both bounds after assigning the fields.
 */
package unnamed;

public final class SliceRange {
   public final int startIndex;
   public final int size;
   public final ColorScheme3 source;

   public SliceRange(int startIndex, int size, ColorScheme3 source) {
      super();
      this.startIndex = startIndex;
      this.size = size;
      this.source = source;
      if (startIndex < 0) {
         ErrorHelpers.throwIllegalArgument("startIndex should be >= 0");
      }
      if (size > 0) {
      } else {
         ErrorHelpers.throwIllegalArgument("size should be > 0");
      }
   }
}
