/*
 * Stand-in for the UI toolkit's measure result as the layouts and padding node name it (see
 * Composer and MeasureOutcome, which it is).
 */
package unnamed;

public interface MeasureResult extends MeasureOutcome {
}
