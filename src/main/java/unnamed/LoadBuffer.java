/*
 * Pairs a LoadDispatcher with a new AttemptCounter constructed with 0.
 */
package unnamed;

public final class LoadBuffer {
   public final LoadDispatcher source;
   public final AttemptCounter buffer;

   public LoadBuffer(LoadDispatcher source) {
      this.source = source;
      this.buffer = new AttemptCounter(0);
   }
}
