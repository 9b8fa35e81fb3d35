/*
 * Reads a plugin result that PluginService left in a reply file because it was too large for a
 * Message, deletes the file, and completes the waiting call with the text on the main thread. A
 * file that can't be read completes the call with an error reply; a reply whose call has already
 * ended (task null) only has its file removed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

import kotlinx.coroutines.CompletableDeferred;

public final class ResultReader implements Runnable {
    public final String path;
    public final PluginServiceClient client;
    public final CompletableDeferred task;
    public final int kind;

    public ResultReader(String path, PluginServiceClient client, CompletableDeferred task, int kind) {
        this.path = path;
        this.client = client;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        File file = new File(path);
        String text;
        try {
            text = task == null ? null : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception error) {
            text = "{\"ok\":false,\"error\":" + JSONObject.quote("插件返回数据读取失败：" + error.getMessage()) + "}";
        } finally {
            file.delete();
        }
        if (task != null) {
            final String result = text;
            new Handler(Looper.getMainLooper()).post(() -> task.complete(result));
        }
    }
}
