/*
 * Holds a list of items and a display order made of Integer positions into that list, and builds a
 * new ItemOrder for every change instead of editing either list in place. A move drops an index
 * from the order and reinserts it. Another operation puts one index first and shuffles the rest.
 * Reordering by values carries the old order over to a new list of strings by matching equal
 * values.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ItemOrder {
    public final List items;
    public final List order;

    public ItemOrder(List items, List order) {
        this.items = items;
        this.order = order;
    }

    /**
     * Both fields start as the same shared empty list.
     */
    public ItemOrder() {
        this(EmptyListHolder.INSTANCE, EmptyListHolder.INSTANCE);
    }

    /**
     * Returns this unchanged for an out-of-range index or a move onto itself. Every occurrence of
     * index is dropped from the order and one copy is reinserted, so an index missing from the
     * order gets added. Example: order [0,1,2,3] and moveItem(0, 2, true) give [1,2,0,3]; with
     * after false they give [1,2,3,0].
     */
    public final ItemOrder moveItem(int index, int targetItemIndex, boolean after) {
        if (index < 0 || index >= this.items.size() || index == targetItemIndex) {
            return this;
        }
        List list2 = this.order;
        ArrayList exclude = new ArrayList();
        for (Object t : list2) {
            if (((Number) t).intValue() != index) {
                exclude.add(t);
            }
        }
        ArrayList newList = new ArrayList(exclude);
        int indexOf = newList.indexOf(Integer.valueOf(targetItemIndex));
        // Placed right after the target when requested and found, otherwise at the end
        if (after && indexOf >= 0) {
            indexOf = indexOf + 1;
        } else {
            indexOf = newList.size();
        }
        newList.add(indexOf, Integer.valueOf(index));
        return new ItemOrder(this.items, newList);
    }

    // Puts the given index first (when valid) and shuffles all other indices after it
    public final ItemOrder removeItem(int index) {
        List list = this.items;
        Integer itemHolder = index;
        if (index < 0 || index >= list.size()) {
            itemHolder = null;
        }
        List result = itemHolder != null ? ListFactory.listOf(itemHolder) : EmptyListHolder.INSTANCE;
        IndexRange indexRange = ListFactory.indices(list);
        // skip the item placed first
        ArrayList list2 = new ArrayList();
        for (Object element : indexRange) {
            if (((Number) element).intValue() != index) {
                list2.add(element);
            }
        }
        List list3 = ListTransforms.toMutableList(list2);
        Collections.shuffle(list3);
        ArrayList concatenatedList = ListTransforms.plus(result, list3);
        return new ItemOrder(list, concatenatedList);
    }

    /**
     * Example: items [a,b,a], order [2,0,1] and list [b,a,c]. Order entry 2 claims a's position 1.
     * Entry 0 finds a's deque empty and is dropped. Entry 1 claims b's position 0. The unclaimed 2
     * is then appended, giving [1,0,2].
     */
    public final ItemOrder reorderByValues(ArrayList list) {
        List list2 = this.items;
        if (Objects2.areEqual(list2, list)) {
            return this;
        }
        // Deque (ArrayDeque) stores valid indices of same values.
        LinkedHashMap map = new LinkedHashMap();

        int index = 0;
        for (Object element : list) {
            String arg = (String) element;
            ArrayDeque arrayDeque;
            Object obj2 = map.get(arg);
            if (obj2 == null) {
                ArrayDeque arrayDeque2 = new ArrayDeque();
                map.put(arg, arrayDeque2);
                arrayDeque = arrayDeque2;
            } else {
                arrayDeque = (ArrayDeque) obj2;
            }
            arrayDeque.addLast(index++);
        }
        List reordered = new ArrayList();
        for (Object next : this.order) {
            // pollFirst hands out each new position only once, so duplicate values are matched
            // left to right. An old entry whose value is absent or already used up adds nothing.
            ArrayDeque arrayDeque3 = (ArrayDeque) map.get(list2.get(((Number) next).intValue()));
            Integer obj3 = arrayDeque3 != null ? (Integer) arrayDeque3.pollFirst() : null;
            if (obj3 != null) {
                reordered.add(obj3);
            }
        }
        ArrayList missingListHolder = new ArrayList();
        for (Object arrayDeque4 : map.values()) {
            CollectionAppend.addAll(missingListHolder, ListTransforms.toList((ArrayDeque) arrayDeque4));
        }
        // Positions that no old entry claimed are appended in ascending order.
        List missingList = ListTransforms.sortedList(missingListHolder);
        ArrayList union = ListTransforms.plus(reordered, missingList);
        List itemList = ListTransforms.toList(list);
        return new ItemOrder(itemList, union);
    }
}
