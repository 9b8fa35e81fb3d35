/*
 * Immutable pair of a TrackGroup and a ContinuationState, set once when constructed.
 */
package unnamed;

public final class SourceConfig {
  public final TrackGroup config;
  public final ContinuationState listener;

  public SourceConfig(TrackGroup config, ContinuationState listener) {
    this.config = config;
    this.listener = listener;
  }
}
