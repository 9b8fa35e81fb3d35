/*
 * The values handed to a view-model factory beside the model class (androidx.lifecycle's
 * CreationExtras), by key (ExtrasKey): AndroidViewModelFactory reads the application from them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtrasBundle {
    public final Map<ExtrasKey, Object> values = new LinkedHashMap<>();
}
