/*
 * Gives each thread its own event loop. The loop is created on first request as a ThreadDispatcher
 * bound to the calling thread, then cached in a ThreadLocal.
 */
package unnamed;

public abstract class ThreadBoundState {
   public static final ThreadLocal perThread = new ThreadLocal<>();

   /**
    * Only the calling thread ever gets or sets this ThreadLocal entry, so no locking is needed.
    * Each thread receives the same instance on every later call.
    */
   public static EventLoopBase current() {
      ThreadLocal local = perThread;
      EventLoopBase loop = (EventLoopBase) local.get();
      if (loop == null) {
         loop = new ThreadDispatcher(Thread.currentThread());
         local.set(loop);
      }

      return loop;
   }
}
