/*
 * Immutable holder pairing two ComposableFunction values as first and second.
 */
package unnamed;

public final class LambdaPair {
    public final ComposableFunction first;
    public final ComposableFunction second;

    public LambdaPair(ComposableFunction pair1, ComposableFunction pair2) {
        this.first = pair1;
        this.second = pair2;
    }
}
