/*
 * The factory the app's view models are made by (androidx.lifecycle's NewInstanceFactory): a model
 * class is made through its no-argument constructor; the extras add nothing it reads. kind numbers
 * the factory's sort (AndroidViewModelFactory is 1).
 */
package unnamed;

public class ViewModelFactory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    public BaseViewModel create(Class modelClass) {
        return FocusChecks.newInstanceOf(modelClass);
    }

    public BaseViewModel createWithExtras(Class modelClass, ExtrasBundle extras) {
        return create(modelClass);
    }
}
