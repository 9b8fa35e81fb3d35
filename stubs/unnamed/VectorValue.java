/*
 * Stand-in for the UI toolkit's animation vector: an animated value's components (one for a float,
 * two for an offset or size, four for a colour or rect), as the animation engine moves them.
 */
package unnamed;

import java.util.Arrays;

public final class VectorValue {
    public final float[] values;

    public VectorValue(int size) {
        this.values = new float[size];
    }

    public VectorValue(float... values) {
        this.values = values.clone();
    }

    public int getSize() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public VectorValue copy() {
        return new VectorValue(values);
    }

    public void reset() {
        Arrays.fill(values, 0.0F);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VectorValue && Arrays.equals(((VectorValue) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
