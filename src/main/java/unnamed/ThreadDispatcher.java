/*
 * Dispatcher tied to one thread fixed at construction, which getThread returns.
 */
package unnamed;

public final class ThreadDispatcher extends BaseDispatcher {
   public final Thread thread;

   public ThreadDispatcher(Thread thread) {
      this.thread = thread;
   }

   @Override
   public final Thread getThread() {
      return this.thread;
   }
}
