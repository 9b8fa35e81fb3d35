/*
 * An empty final InputEvent implementation with no state or behavior.
 */
package unnamed;

public final class NoOpExtractorOutput implements InputEvent {
    public NoOpExtractorOutput() {
    }
}
