/*
 * Applies every wrapped effect in array order with the same context; an empty array does nothing.
 */
package unnamed;

public final class CompositeEffect implements Effect {
    public final Effect[] effects;

    public CompositeEffect(Effect[] effectArr) {
        this.effects = effectArr;
    }

    @Override // unnamed.Effect
    public final void apply(EffectContext context) {
        for (Effect effect : this.effects) {
            effect.apply(context);
        }
    }
}
