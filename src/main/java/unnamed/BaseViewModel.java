/*
 * The base of the app's view models (AppearanceViewModel): state that outlives one screen's
 * composition, made directly or by AndroidViewModelFactory.
 */
package unnamed;

public class BaseViewModel {
    public BaseViewModel() {
    }
}
