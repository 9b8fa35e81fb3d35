/*
 * Stand-in for the Kotlin runtime's list builder: a mutable list that builders fill (feature
 * labels, menu items, sections) and hand on as a List.
 */
package unnamed;

import java.util.ArrayList;

public class MutableTrackList extends ArrayList<Object> {
    public MutableTrackList(int capacity) { super(capacity); }

    public MutableTrackList() { super(); }
}
