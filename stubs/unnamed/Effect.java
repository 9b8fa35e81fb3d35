/*
 * Stand-in for an effect applied to a context (CompositeEffect applies several in order).
 */
package unnamed;

public interface Effect {
    void apply(EffectContext context);
}
