/*
 * Represents an error outcome as a UiState that may be null paired with an ImageError, and
 * createPolicy hands that UiState back.
 */
package unnamed;

public final class ErrorState extends LayoutPolicyProvider {
  public final UiState painter;

  public final ImageError result;

  @Override
  public final UiState createPolicy() {
    return this.painter;
  }

  @Override
  public final boolean equals(Object obj) {
    // painter is compared in a null-safe way, but result must be non-null because equals is called
    // on it.
    if (this != obj) {
      if (obj instanceof ErrorState) {
        ErrorState dagapparser = (ErrorState)obj;
        if (Objects2.areEqual(this.painter, dagapparser.painter)
            && this.result.equals(dagapparser.result)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 times painter's hash, with 0 for a null painter, plus result's hash. For
    // example, hashes 2 and 5 give 67.
    UiState painter = this.painter;
    return this.result.hashCode()
        + (((painter == null) ? 0
        : painter.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return "Error(painter=" + this.painter + ", result=" + this.result + ")";
  }

  public ErrorState(UiState painter, ImageError result) {this.painter = painter;
    this.result = result;}
}
