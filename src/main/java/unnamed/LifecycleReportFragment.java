/*
 * The headless fragment that reports an activity's lifecycle on releases before activity
 * lifecycle callbacks: it tells its listener when the activity is created, started and resumed.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;

public final class LifecycleReportFragment extends Fragment {
    public ActivityCallbacks listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listener != null) listener.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) listener.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) listener.onResume();
    }
}
