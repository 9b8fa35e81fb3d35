/*
 * Reports whether something is active, plus an offset and a scale.
 */
package unnamed;

public interface BoundsSource {
    boolean isActive();

    float getOffset();

    float getScale();
}
