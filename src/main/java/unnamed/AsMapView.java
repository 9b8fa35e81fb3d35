/*
 * Map view of a list multimap's backing map in which each value list is wrapped so that edits go
 * back to the multimap. Reads, equality, hashing and size all delegate to the backing map. The
 * entry-set and values views are created on first use and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

/**
 * {@code asMap} for {@link ListMultimap} instances.
 */
public class AsMapView extends AbstractMap {

  public transient EntrySetView entrySetCache;
  public transient ValuesView valuesCache;

  public final ListMultimap multimap;
  public final transient Map backingMap;

  public AsMapView(ListMultimap multimap, Map backingMap) {
    this.multimap = multimap;
    this.backingMap = backingMap;
  }

  /**
   * Random-access lists get the random-access wrapper so indexed access stays efficient, and other
   * lists get the general wrapper.
   */
  public final ImmutableEntry wrapEntry(Map.Entry entry) {
    Object key = entry.getKey();
    List collection = (List) (Collection) entry.getValue();
    WrappedCollection value =
        collection instanceof RandomAccess
            ? new WrappedRandomAccessList(multimap, key, collection, null)
            : new WrappedCollection(multimap, key, collection, null);
    return new ImmutableEntry(key, value);
  }

  @Override
  public final void clear() {
    // A view over the whole backing map can clear the multimap directly.
    if (backingMap == multimap.backing) {
      multimap.clear();
    } else {
      // Otherwise entries are removed one at a time through the view's own iterator.
      EntryIterator entryIterator = new EntryIterator(this);
      while (entryIterator.hasNext()) {
        entryIterator.next();
        entryIterator.remove();
      }
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    // This check sits outside the try, so a null backing map still throws instead of reading as
    // absent.
    Objects.requireNonNull(backingMap);
    try {
      // A key of the wrong type, or a null key the map rejects, reads as absent instead of
      // throwing.
      return backingMap.containsKey(key);
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  @Override
  public final Set entrySet() {
    EntrySetView result = entrySetCache;
    return (result == null)
            ? (entrySetCache = new EntrySetView(this, 0))
            : result;
  }

  @Override
  public final boolean equals(Object object) {
    return this == object || backingMap.equals(object);
  }

  @Override
  public final Object get(Object key) {
    Objects.requireNonNull(backingMap);
    Object value = null;
    try {
      value = backingMap.get(key);
    } catch (ClassCastException | NullPointerException e) {
      // Keys the backing map rejects are treated as absent.
    }
    Collection collection = (Collection) value;
    if (collection == null) {
      return null;
    }
    // The multimap stores lists, so each present value is wrapped like in wrapEntry.
    List list = (List) collection;
    return list instanceof RandomAccess
        ? new WrappedRandomAccessList(multimap, key,
            list, null)
        : new WrappedCollection(multimap, key, list, null);
  }

  @Override
  public final int hashCode() {
    return backingMap.hashCode();
  }

  @Override
  public Set keySet() {
    // Key removal goes through the multimap's own key set and not through the backing map.
    return multimap.keySet();
  }

  @Override
  public final Object remove(Object key) {
    // A missing key returns null and leaves the multimap's size unchanged.
    Collection collection = (Collection) backingMap.remove(key);
    if (collection == null) {
      return null;
    }

    // The caller gets a fresh copy of the values. The stored list is then cleared, so any wrapper
    // still holding it sees it empty. Example: a key with 3 values and a totalSize of 10 leaves a
    // totalSize of 7.
    Collection output = multimap.createCollection();
    output.addAll(collection);
    multimap.totalSize
        -= collection.size();
    collection.clear();
    return output;
  }

  @Override
  public final int size() {
    return backingMap.size();
  }

  @Override
  public final String toString() {
    return backingMap.toString();
  }

  @Override
  public final Collection values() {
    ValuesView result = valuesCache;
    return (result == null) ? (valuesCache = new ValuesView(this)) : result;
  }

}
