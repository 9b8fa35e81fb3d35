/*
 * A composable body called with the composer and its change flags (the config page's overview,
 * LoginSettingsScreen, is one): a two-argument callback.
 */
package unnamed;

public interface Lambda2 extends Callback2 {
}
