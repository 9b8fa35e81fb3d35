/*
 * A view model that holds the application (androidx.lifecycle's AndroidViewModel):
 * AndroidViewModelFactory makes one through its constructor that takes the Application.
 */
package unnamed;

import android.app.Application;

public class ApplicationViewModel extends BaseViewModel {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
