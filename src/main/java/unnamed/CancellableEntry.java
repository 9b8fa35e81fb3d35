/*
 * Cancelling detaches the entry from its pool and from the entry's own list, then runs the entry's
 * callback once.
 */
package unnamed;

public final class CancellableEntry implements bv {
	public final en2 pool;
	public final wm2 entry;

	public CancellableEntry(en2 pool, wm2 entry) {
		entry.getClass();
		this.pool = pool;
		this.entry = entry;
	}

	@Override
	public final void cancel() {
		en2 owner = pool;
		owner.b.remove(entry);
		// The pool's current entry is cleared only when it is this entry.
		if (Objects2.areEqual(owner.c, entry)) {
			entry.getClass();
			owner.c = null;
		}
		wm2 entry = this.entry;
		entry.getClass();
		entry.b.remove(this);
		// The callback is set to null after it runs, so a second cancel runs no callback.
		Action callback = entry.c;
		if (callback != null) {
			callback.invoke();
		}
		entry.c = null;
	}
}
