/*
 * Stand-in (see Composer): a layout's measure policy under the name some screens declare it by;
 * every MeasurePolicy is one.
 */
package unnamed;

public interface ComposeState {
}
