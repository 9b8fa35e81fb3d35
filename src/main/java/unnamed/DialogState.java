/*
 * The crash dialog of the next start: when CrashHandler left a trace, show shows it in a dialog
 * with the address of a CrashTraceServer that serves it to a phone on the same network. Dismissing
 * closes the server (DialogCloseListener); the delete button also removes the trace file
 * (FileDeleteListener). isShowing keeps a second dialog from opening over the first.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DialogState {
    public boolean isShowing;
    public AlertDialog dialog;
    public CrashTraceServer server;

    /** Shows the dialog when a crash trace is waiting; returns whether it did. */
    public final boolean show(Activity activity) {
        File file = CrashHandler.traceFile(activity);
        if (isShowing || !file.isFile()) {
            return false;
        }
        String trace;
        try {
            trace = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return false;
        }
        CrashTraceServer crashServer;
        try {
            crashServer = new CrashTraceServer(trace);
        } catch (Throwable e) {
            // Without a network the trace is still shown on the TV.
            crashServer = null;
        }
        server = crashServer;
        String message = crashServer != null
                ? "用手机浏览器打开下面的地址，查看并复制完整崩溃日志：\n" + crashServer.url
                : "未找到局域网地址，无法把日志发送到手机。\n\n" + trace;
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setTitle("应用上次异常退出")
                .setMessage(message)
                .setPositiveButton("关闭", null)
                .setNegativeButton("删除日志", new FileDeleteListener(file))
                .create();
        alert.setOnDismissListener(new DialogCloseListener(this, crashServer));
        alert.setOnShowListener(new DialogFocusOnShowListener(alert));
        isShowing = true;
        dialog = alert;
        alert.show();
        return true;
    }
}
