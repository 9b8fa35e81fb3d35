/*
 * Decides whether the current process is the app's main process by comparing its name with
 * `ApplicationInfo.processName`. On API 28 and later the name comes from `ProcessNameCompat`. On
 * older versions it first tries `ActivityThread.currentProcessName` through reflection. If that
 * fails, it looks up this process's pid among the running app processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class ProcessUtils {
    public static final String TAG;

    static {
        // The tag is built through `StreamTransformKt.forTag` and used for the debug log below.
        TAG = LogTags.tagWithPrefix("ProcessUtils");
    }

    public static final boolean isMainProcess(final Context context, AbstractContextHolder logger) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = ProcessNameCompat.INSTANCE.getProcessName();
        } else {
            try {
                // The class is loaded without initializing it, through the class loader of
                // `ClassLoaderSource`.
                Class activityThread = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
                Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
                currentProcessName.setAccessible(true);
                Object invoke = currentProcessName.invoke(null, new Object[0]);
                // A non-string result is ignored, which leaves the name null so the pid lookup
                // below runs.
                if (invoke instanceof String) {
                    processName = (String) invoke;
                }
            } catch (Throwable e) {
                // Level 3 matches `Log.DEBUG`, so the failure is logged only when the logger is
                // set to debug or more verbose.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Unable to check ActivityThread for processName", e);
                }
            }
            // This fallback exists only on the pre-28 path; on API 28 and later there is no second
            // attempt.
            if (processName == null) {
                // Fall back to finding this process among the running app processes
                int pid = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                Iterable runningProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
                if (runningProcesses != null) {
                    Iterator iterator = runningProcesses.iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                        // The first entry with a matching pid wins; if none matches, or the list
                        // is null, the name stays null.
                        if (info.pid == pid) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            }
        }
        // Equality is tested against the manifest process name, which is the default main-process
        // name.
        return Objects2.areEqual(processName, context.getApplicationInfo().processName);
    }
}
