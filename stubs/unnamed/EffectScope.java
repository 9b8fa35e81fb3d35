/*
 * Stand-in (see Composer): the coroutine scope a place of the composition remembers for the
 * coroutines its handlers start (Effects.RememberedScope is one).
 */
package unnamed;

public interface EffectScope {
}
