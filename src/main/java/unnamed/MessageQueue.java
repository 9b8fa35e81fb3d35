/*
 * A double-ended queue that is also a list: items join at either end and leave from the front,
 * and the list view lets callers walk, match and remove queued items in place. Used for plugin
 * requests waiting for a worker, delayed event-loop tasks and waiters for a fetch permit. Not
 * synchronized: each owner guards it with its own thread or lock.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class MessageQueue<E> extends AbstractList<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public void addFirst(E item) {
        items.add(0, item);
    }

    public void addLast(E item) {
        items.add(item);
    }

    public E first() {
        if (items.isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return items.get(0);
    }

    public E removeFirst() {
        if (items.isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return items.remove(0);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public E set(int index, E item) {
        return items.set(index, item);
    }

    @Override
    public void add(int index, E item) {
        items.add(index, item);
    }

    @Override
    public E remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
