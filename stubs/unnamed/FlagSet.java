/*
 * Stand-in for a named, fixed flag set of the media engine (the groups of commands a session
 * offers), built from a SparseBooleanArray.
 */
package unnamed;

import android.util.SparseBooleanArray;

public class FlagSet extends IntFlags {
    public FlagSet(SparseBooleanArray flags) {
        super(flags);
    }
}
