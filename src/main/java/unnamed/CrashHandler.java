/*
 * The app's uncaught-exception handler: it writes the crash trace (time, thread, device and the
 * full stack) to a file in the app's files directory, for the crash dialog (DialogState) to show
 * and serve to a phone at the next start, and then hands the crash on to the handler that was
 * there before.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    public static File traceFile(Context context) {
        return new File(context.getFilesDir(), "crash_trace.txt");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter stack = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stack));
            String trace = "时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())
                    + "\n线程: " + thread.getName()
                    + "\n设备: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE
                    + ", API " + Build.VERSION.SDK_INT + ")\n\n" + stack;
            try (FileOutputStream out = new FileOutputStream(traceFile(context))) {
                out.write(trace.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
            // The crash itself still goes on to the earlier handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
