/*
 * Executor whose dispatch is fixed by mode: 0 hands tasks to the main handler's executor, and
 * modes other than 0 and 1 run them inline on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
   public final int mode;

   public DispatcherExecutor(int mode) {
      this.mode = mode;
   }

   private final void post(Runnable runnable) {
      MainThreadPoster.getInstance().postToMainThread(runnable);
   }

   @Override
   public void execute(Runnable runnable) {
      switch(this.mode) {
      case 0:
         MainThreadPoster.getInstance().mainHandler.executor.execute(runnable);
         break;
      case 1:
         this.post(runnable);
         return;
      default:
         runnable.run();
      }

   }
}
