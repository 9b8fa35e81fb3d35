/*
 * Interrupts the thread that built it when the node is invoked, and lets that thread withdraw the
 * request later. The int state changes only through STATE. It goes 0 to 2 to 3 when an interrupt
 * is delivered, or 0 to 1 when clearInterrupt wins first, and both end states are final.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BlockingInterruptState extends JobNode {
   public static final AtomicIntegerFieldUpdater STATE = AtomicIntegerFieldUpdater.newUpdater(BlockingInterruptState.class, "_state$volatile");
   private volatile int _state$volatile;
   public DisposableHandle disposable;
   /**
    * Captured at construction, so the object must be created on the thread that is meant to be
    * interrupted.
    */
   public final Thread thread = Thread.currentThread();

   public static void illegalState(int state) {
      throw new IllegalStateException("Illegal state " + state);
   }

   @Override
   public final boolean getOnCancelling() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      AtomicIntegerFieldUpdater updater;
      int state;
      do {
         updater = STATE;
         state = updater.get(this);
         if (state != 0) {
            if (state != 1 && state != 2 && state != 3) {
               illegalState(state);
               throw null;
            }

            return;
         }
      } while(!updater.compareAndSet(this, state, 2));

      // State 2 is set before interrupting so that clearInterrupt spins rather than racing the
      // interrupt; state 3 then marks delivery as finished.
      this.thread.interrupt();
      updater.set(this, 3);
   }

   public final void clearInterrupt() {
      while(true) {
         AtomicIntegerFieldUpdater updater = STATE;
         int state = updater.get(this);
         if (state != 0) {
            if (state != 2) {
               if (state != 3) {
                  illegalState(state);
                  throw null;
               }

               // The interrupt has already landed, so Thread.interrupted() consumes the thread's
               // interrupt flag.
               Thread.interrupted();
               return;
            }

            // an interrupt is being delivered; wait for it to finish
            continue;
         }

         if (updater.compareAndSet(this, state, 1)) {
            DisposableHandle disposable = this.disposable;
            if (disposable != null) {
               // Winning 0 to 1 means no interrupt will ever be sent, so the registered handle is
               // released.
               disposable.dispose();
            }

            return;
         }
      }
   }
}
