/*
 * A SetRecord keyed by a UUID, adding nothing beyond the superclass constructor.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class UuidSetRecord extends SetRecord {
   public UuidSetRecord(UUID id, SetSource source, LinkedHashSet set) {
      super(id, source, set);
   }
}
