/*
 * Adapts one track of the owning source into a read stream. Every call checks the owner's
 * suppressRead flag first. The stream then delegates to the owner's sample queue at trackIndex and
 * reports reads and exhaustion back to the owner.
 */
package unnamed;

import java.io.IOException;

public final class TrackSampleStream implements TrackStream {
   public TrackSampleStream(SourceOwner owner, int trackIndex, boolean requireFormat) {
      this.owner = owner;
      this.trackIndex = trackIndex;
      this.requireFormat = requireFormat;
   }

   @Override
   public final void maybeThrowError() {
      try {
         int index = this.trackIndex;
         SourceOwner owner = this.owner;
         owner.queues[index].maybeThrowError();
         ErrorHolder loader = owner.loader;
         int minRetry = owner.errorPolicy.minRetryCount(owner.dataType);
         IOException fatal = (IOException) loader.fatalError;
         if (fatal != null) {
            throw fatal;
         }

         PlaylistHolder task = (PlaylistHolder) loader.current;
         if (task != null) {
            // A minimum retry count of Integer.MIN_VALUE means the error policy sets no limit, so
            // the task's own default applies. Example: a limit of 3 throws on the fourth error.
            int limit = minRetry == Integer.MIN_VALUE ? task.defaultRetryCount : minRetry;
            IOException error = task.error;
            if (error != null && task.errorCount > limit) {
               throw error;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean isReady() {
      SourceOwner owner = this.owner;
      // The stream is not ready while reads are suppressed, whatever the queue holds.
      return !owner.suppressRead() && owner.queues[this.trackIndex].isReady(owner.loadingFinished);
   }

   @Override
   public final int readFlags() {
      if (this.requireFormat) {
         // Returns 4 when the stream was built with requireFormat, and 0 otherwise.
         return 4;
      }

      return 0;
   }

   @Override
   public final int readData(FormatSlot format, InputBuffer buffer, int readFlags) {
      SourceOwner owner = this.owner;
      // Returns −3 while reads are suppressed, without touching the queue or notifying the owner.
      if (owner.suppressRead()) {
         return -3;
      }

      int index = this.trackIndex;
      // The owner is told about the read before the queue is read. It is told again if the queue
      // returns −3.
      owner.onTrackRead(index);
      int result = owner.queues[index].read(format, buffer, readFlags, owner.loadingFinished);
      if (result == -3) {
         owner.onTrackExhausted(index);
      }

      return result;
   }

   @Override
   public final int skipData(long positionUs) {
      SourceOwner owner = this.owner;
      if (owner.suppressRead()) {
         return 0;
      }

      int index = this.trackIndex;
      owner.onTrackRead(index);
      TrackOutputSource queue = owner.queues[index];
      // The skip count is computed first and then applied, so the value returned is exactly the
      // number of samples the queue dropped. Skipping nothing notifies the owner as exhausted.
      int skipped = queue.skipCount(positionUs, owner.loadingFinished);
      queue.skip(skipped);
      if (skipped == 0) {
         owner.onTrackExhausted(index);
      }

      return skipped;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public final int trackIndex;
   public final SourceOwner owner;
   public final boolean requireFormat;
}
