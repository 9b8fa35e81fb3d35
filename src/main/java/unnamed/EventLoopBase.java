/*
 * Base for a dispatcher that counts references and runs queued DelayedTask items one at a time
 * from a MessageQueue created on first enqueue.
 */
package unnamed;

public abstract class EventLoopBase extends TaskDispatcher {
	
	public static final int DEFAULT_FLAGS;
	/**
	 * Two counters share one long: acquire(true) and releaseRef(true) move it by 2^32, and the
	 * false forms move it by 1.
	 */
	public long refCount;
	public boolean shuttingDown;
	public MessageQueue queue;

	@Override
	public final TaskDispatcher limitParallelism(int i) {
		ParallelismChecks.check(i);
		return this;
	}

	public abstract void shutdown();

	public abstract long nextDelay();

	public final void releaseRef(boolean bl) {
		long refCount = this.refCount - (bl ? 4294967296L : 1L);
		// shutdown runs only once the count falls to zero or below and acquire(false) has set
		// shuttingDown.
		if ((this.refCount = refCount) <= 0L) {
			if (this.shuttingDown) {
				this.shutdown();
			}
		}
	}

	public final void enqueue(DelayedTask delayedTask) {
		MessageQueue messageQueue = queue;
		if (messageQueue == null) {
			messageQueue = new MessageQueue();
			queue = messageQueue;
		}
		messageQueue.addLast(delayedTask);
	}

	public final void acquire(boolean bl) {
		this.refCount += bl ? 4294967296L : 1L;
		if (!bl) {
			this.shuttingDown = true;
		}
	}

	public final boolean runNext() {
		MessageQueue messageQueue = queue;
		if (messageQueue != null) {
			// A missing or empty queue makes runNext return false without running anything.
			DelayedTask delayedTask = messageQueue.isEmpty() ? null : (DelayedTask) messageQueue.removeFirst();
			if (delayedTask != null) {
				delayedTask.run();
				return true;
			}
		}
		return false;
	}

	static {
		DEFAULT_FLAGS = 0;
	}
}
