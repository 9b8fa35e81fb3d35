/*
 * Holds one group of search results: its owner format, sort key, title and item lists, with the
 * main items kept as an ImmutableList.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class SearchResultGroup {
    public final Format owner;
    public final ImmutableList listData;
    public final TrackSortKey sortKey;
    public final String title;
    public final ArrayList itemsA;
    public final ArrayList itemsB;

    // the last two lists are accepted but not kept
    public SearchResultGroup(Format owner, ArrayList items, TrackSortKey sortKey, String title, ArrayList itemsA, ArrayList itemsB, ArrayList extraItems, ArrayList otherItems) {
        this.owner = owner;
        // items goes through ImmutableList.copyOf, while itemsA and itemsB are stored as the
        // caller's own list objects, so later changes to those lists are visible here.
        this.listData = ImmutableList.copyOf(items);
        this.sortKey = sortKey;
        this.title = title;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
    }
}
