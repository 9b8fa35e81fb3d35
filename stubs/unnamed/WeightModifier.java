/*
 * Stand-in for the UI toolkit's layout weight element (see Composer): a row or column child's
 * share of the free space (weight) and whether it fills that share. Nothing is measured; the node
 * keeps the element in its modifier.
 */
package unnamed;

public class WeightModifier implements Modifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightModifier && ((WeightModifier) other).weight == weight
                && ((WeightModifier) other).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + (fill ? 1 : 0);
    }
}
