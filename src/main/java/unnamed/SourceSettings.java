/*
 * The source-settings screen's secondary click (AacUiUtil.SourceSettingsScreen's onSecondaryClick),
 * as ComposableLambda3 kind 1 carries it.
 */
package unnamed;

public interface SourceSettings extends u11 {
}
