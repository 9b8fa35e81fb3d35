/*
 * Drives three pulsing float states from frame timestamps. On each accepted frame, every state
 * gets a cosine wave value between 0.26 and 1.0, computed from its own period in milliseconds and
 * its phase offset. The shared FrameClock holds the last accepted time, which throttles updates to
 * at most one per minInterval.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

public final class WaveAnimationEffect implements ComposableFunction {
   public final LongHolder clock;
   public final long minInterval;
   public final long[] periods;
   public final double[] phases;
   public final List views;

   public WaveAnimationEffect(
	   LongHolder clock, long minInterval, long[] periods, double[] phases, List views
   ) {
      this.clock = clock;
      this.minInterval = minInterval;
      this.periods = periods;
      this.phases = phases;
      this.views = views;
   }

   @Override
   public final Object invoke(Object arg) {
      long time = (Long) arg;
      LongHolder clock = this.clock;
      long last = clock.value;
      // A zero clock means no frame has been accepted yet, so the first frame always updates.
      // Later frames are dropped until minInterval has passed in the timestamp's units.
      if (last == 0L || time - last >= this.minInterval) {
         clock.value = time;

         // The loop count is fixed at three, so periods, phases and views each need at least three
         // entries.
         for (int i = 0; i < 3; i++) {
            // The timestamp is divided by 1e9 and the period by 1000, so the wave position is in
            // cycles. For example, time 1.5e9 with period 1000 and phase 0.25 gives 1.75 % 1 =
            // 0.75.
            double phase = (time / 1E09 / (this.periods[i] / 1000.0) + this.phases[i]) % 1.0;
            ((ParcelableFloatState) this.views.get(i)).setFloatValue(
               (float) ((1.0 - Math.cos(phase * 6.283185307179586)) * 0.74 / 2.0 + 0.26)
            );
         }
      }

      return Unit.INSTANCE;
   }
}
