/*
 * Part of the UI toolkit stand-in (see Composer, LoginSettingsKits): a state object under the config page overview's name (StateHolder is one).
 */
package unnamed;

public interface MutableStateValue<T> extends MutableState<T> {
}
