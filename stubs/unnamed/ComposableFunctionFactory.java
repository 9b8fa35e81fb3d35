/*
 * Stand-in for the UI toolkit's row measure policy under the name OptionListContent gives it
 * (CacheHolder.rememberCache's result); the stand-in lays nothing out.
 */
package unnamed;

public interface ComposableFunctionFactory extends MeasurePolicy {
}
