/*
 * Part of the UI toolkit stand-in (see Composer): a box's measure policy, under the name the player screens
 * (DisplayComponents) declare it by; SampleReader, the box policy that ProviderDefaults keeps per
 * alignment, is it.
 */
package unnamed;

public interface BoxPolicy extends MeasurePolicy {
}
