/*
 * Runnable that reports a slot and a timestamp to the owning player's event collector. Which
 * constructor was used fixes which event goes out. Both branches create event info for the
 * collector's current period. They then dispatch it under id 1018 or 1021, with an event object
 * that carries the same slot and timestamp in a different argument order.
 */
package unnamed;

public final class SendPacketTask implements Runnable {
   public final int variant;
   public final PlayerCallbacks owner;
   public final int slot;
   public final long timestamp;

   public SendPacketTask(PlayerCallbacks owner, int slot, long timestamp) {
      this.variant = 0;
      this.owner = owner;
      this.slot = slot;
      this.timestamp = timestamp;
   }

   /**
    * Takes the same parameters as the other constructor but in swapped order, and that order alone
    * selects variant 1. Callers therefore choose the event by the overload they call.
    */
   public SendPacketTask(PlayerCallbacks owner, long timestamp, int slot) {
      this.variant = 1;
      this.owner = owner;
      this.timestamp = timestamp;
      this.slot = slot;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      int slot = this.slot;
      long timestamp = this.timestamp;
      PlayerCallbacks owner = this.owner;
      switch (variant) {
         case 0: {
            PlayerWrapper player = owner.player;
            String tag = FutureTransforms.TAG;
            EventCollector collector = player.core.eventCollector;
            EventInfo info = collector.createEventInfo((PeriodKey)collector.periodQueue.currentPeriod);
            collector.dispatch(info, 1018, new SlotTimeEvent(info, slot, timestamp));
            return;
         }
         default: {
            PlayerWrapper player = owner.player;
            String tag = FutureTransforms.TAG;
            EventCollector collector = player.core.eventCollector;
            EventInfo info = collector.createEventInfo((PeriodKey)collector.periodQueue.currentPeriod);
            collector.dispatch(info, 1021, new TimeSlotEvent(info, timestamp, slot));
            return;
         }
      }
   }
}
