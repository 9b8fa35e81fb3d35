/*
 * Runs one of eleven unrelated deferred actions, chosen by kind, on the four untyped values it
 * holds. Each case casts owner, payload, extras and target to the types it expects, so building a
 * TaskRunnable with values that don't match its kind fails with ClassCastException only when run()
 * executes. Any throwable from a case leaves run() unchanged through rethrow, including checked
 * ones. Kind 9 writes a reply file and answers over a Messenger. Kind 10 handles a plugin result
 * and retries once after a page reload. The other kinds forward work to futures, executors or
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import tv.prism.sources.PluginService;

public final class TaskRunnable implements Runnable {

    public final Object owner;

    public final Object payload;

    public final Object extras;

    public final Object target;
    /**
     * Selects the branch in run(): 0 to 10 each pick a case, and any other value runs the default
     * branch, which expects a List, an lt4, a t30 and a WorkDatabase.
     */
    public final int kind;

    /**
     * Always builds kind 0, whose case reads payload back as a String, extras as a Bundle and
     * target as an f32.
     */
    public TaskRunnable(g62 owner, t62 clientRequest, String payload, Bundle extras, f32 target) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.extras = extras;
        this.target = target;
    }

    /**
     * General form: the caller must pair kind with values whose runtime types match that case's
     * casts.
     */
    public TaskRunnable(Object owner, Object payload, Object extras, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extras = extras;
        this.target = target;
    }


    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    g62 dispatcher = (g62) owner;
                    String body = (String) payload;
                    Bundle request = (Bundle) extras;
                    f32 client = (f32) target;
                    // Does no work inline: it builds a pd from the captured values and hands it to
                    // dispatcher.r.execute, so the real work runs wherever that executor runs it.
                    dispatcher.r.execute(new pd(dispatcher, client, body, request));
                    break;
                }
                case 1: {
                    g62 dispatcher = (g62) owner;
                    n32 future = (n32) payload;
                    f62 pendingRequest = (f62) extras;
                    t62 reqId = (t62) target;
                    try {
                        // A zero timeout makes this a non-blocking poll: if the future isn't
                        // complete yet, get throws TimeoutException and the catch below runs
                        // instead of waiting.
                        f32 messenger = (f32) future.get(0L, TimeUnit.MILLISECONDS);
                        // When dispatcher.e accepts reqId, pendingRequest.a.j is called with
                        // pendingRequest.b and false before the request reaches messenger.F.
                        if (dispatcher.e(reqId)) {
                            pendingRequest.a.j(pendingRequest.b, false);
                        }
                        messenger.F(pendingRequest);
                    } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                        // Any failure to obtain the result ends in dispatcher.n.k(reqId) and skips
                        // messenger.F, including when the future is simply not done yet.
                        dispatcher.n.k(reqId);
                    }
                    break;
                }
                case 2: {
                    MediaSessionImpl player = (MediaSessionImpl) owner;
                    jo3 sink = (jo3) payload;
                    Command remove = (Command) extras;
                    pb0 socket = (pb0) target;
                    try {
                        // Only a RuntimeException from player.d is routed to sink.i; other
                        // throwables escape through rethrow.
                        sink.k(player.d(remove, socket));
                    } catch (RuntimeException e) {
                        sink.i(e);
                    }
                    break;
                }
                case 3: {
                    f82 response = (f82) owner; AtomicInteger successCount = (AtomicInteger) payload; ArrayList bitmapFutures = (ArrayList) extras; ArrayList loadedBitmaps = (ArrayList) target;
                    // This case runs once per completed load, and only the call that raises the
                    // shared counter to the list size builds the queue. Example: with 3 entries,
                    // the first two calls increment to 1 and 2 and stop, and the third reaches 3
                    // and proceeds.
                    if (successCount.incrementAndGet() == bitmapFutures.size()) {
                        Bitmap bitmap;
                        ArrayList uri = new ArrayList();
                        for (int i = 0; i < loadedBitmaps.size(); i++) {
                            // Entries at the same index in the two lists belong together, so both
                            // lists must have the same length and order.
                            ListenableFuture mediaItem = (ListenableFuture) loadedBitmaps.get(i);
                            if (mediaItem != null) {
                                try {
                                    // A cancelled or failed load becomes a null bitmap, so the
                                    // item is still added and the queue keeps one entry per index;
                                    // other exception types escape.
                                    bitmap = (Bitmap) BitmapLoader.u(mediaItem);
                                } catch (CancellationException | ExecutionException e) {
                                    android.util.Log.w("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                    bitmap = null;
                                }
                            } else {
                                bitmap = null;
                            }
                            y42 queueItem = uo1.f((ItemInfo) bitmapFutures.get(i), bitmap);
                            // The index i, widened to long, is the third constructor value, so
                            // entries carry positions 0, 1, 2 and so on.
                            uri.add(new c72(null, queueItem, (long) i));
                        }
                        h82.F(((h82) response.r).o, uri);
                        break;
                    }
                    break;
                }
                case 4: {
                    o82 ioCache = (o82) owner; Command command = (Command) payload; AtomicReference mediaSource = (AtomicReference) extras; s30 connection = (s30) target;
                    ListenableFuture futureFormat = ioCache.w.p(command);
                    // The listener built from y21, the future and an e72 holding mediaSource and
                    // connection is attached with the direct executor as the second argument.
                    futureFormat.addListener(new y21(futureFormat, 0, new e72(mediaSource, 7, connection)), MoreExecutors.directExecutor());
                    break;
                }
                case 5: {
                    o82 ioCache2 = (o82) owner; i82 controller = (i82) payload; Command command = (Command) extras; p62 sets = (p62) target;
                    // Skipped when ioCache2.w.m() is true; otherwise the command and sets.b and
                    // sets.c go to ioCache2.x.h.
                    if (!ioCache2.w.m()) {
                        ioCache2.x.h(controller, command, sets.b, sets.c);
                    }
                    break;
                }
                case 6: {
                    MediaSessionImpl player2 = (MediaSessionImpl) owner; g92 listener = (g92) payload; Command command2 = (Command) extras; List list2 = (List) target;
                    // Nothing happens once player2.m() is true; otherwise z() runs first, so the
                    // listener call sees its effects.
                    if (!player2.m()) {
                        player2.z();
                        listener.a(player2.t, command2, list2);
                    }
                    break;
                }
                case 7: {
                    l92 dest = (l92) owner; MediaSessionImpl player3 = (MediaSessionImpl) payload; Command command3 = (Command) extras; mb1 pendingRequests = (mb1) target;
                    // When player3.m() is true, the command is dropped from dest.d and
                    // pendingRequests goes to mb1.j without calling p. Otherwise the mb4 carries
                    // dest, the command, the player and pendingRequests into the callback attached
                    // to p's future.
                    if (player3.m()) {
                        dest.d.remove(command3);
                        mb1.j(pendingRequests);
                    } else {
                        ListenableFuture future4 = player3.p(command3);
                        mb4 container = new mb4();
                        container.q = dest; container.n = command3; container.o = player3; container.p = pendingRequests;
                        future4.addListener(new y21(future4, 0, container), new v8(6, dest));
                    }
                    break;
                }
                case 8: {
                    MediaSessionImpl player4 = (MediaSessionImpl) owner; SettableFuture deferred = (SettableFuture) payload; l50 acceptor = (l50) extras; ListenableFuture resultFuture = (ListenableFuture) target;
                    // deferred is always completed: with null when player4.m() is true or accept
                    // succeeds, and through setException with the error when accept throws.
                    if (player4.m()) {
                        deferred.set(null);
                    } else {
                        try {
                            acceptor.accept(resultFuture);
                            deferred.set(null);
                        } catch (Throwable e) {
                            deferred.setException(e);
                        }
                    }
                    break;
                }
                case 9: {
                    Context context = (PluginService) owner; String token = (String) payload; Messenger messenger = (Messenger) extras; String reqId = (String) target;
                    // A random UUID in the name keeps concurrent replies from overwriting each
                    // other in the cache directory.
                    File out = new File(context.getCacheDir(), "ipc_reply_" + UUID.randomUUID() + ".json");
                    Message message;
                    // Stays null when writing the reply file failed.
                    File replyFile = null;
                    // The reply text travels as a file path rather than inline data; exceptions
                    // from opening or writing the file land in the error branch below.
                    try {
                        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                        FileOutputStream tag = new FileOutputStream(out);
                        try {
                            tag.write(token.getBytes(charset));
                        } catch (Throwable th) {
                            // closeFinally receives the stream and the failure before the rethrow, so the
                            // write error still reaches the outer handler.
                            kotlin.io.CloseableKt.closeFinally(tag, th);
                            throw th;
                        }
                        tag.close();
                        // Set only after the stream closes without error, so sendReply never
                        // receives a partly written file.
                        replyFile = out;
                        // Success reply: what = 2 with id, resultFile and pid, and the receiver
                        // reads the result from the file.
                        Message reply = Message.obtain(null, 2);
                        Bundle data = new Bundle();
                        data.putString("id", reqId);
                        data.putString("resultFile", out.getAbsolutePath());
                        data.putInt("pid", Process.myPid());
                        reply.setData(data);
                        message = reply;
                    } catch (Exception ex) {
                        try {
                            // The partial file is removed; a failure to delete is ignored so that
                            // the error reply is still sent.
                            out.delete();
                        } catch (Throwable th) {
                        }
                        // The error reply has the same what, id and pid but carries JSON inline
                        // under result instead of resultFile: ok is false, and error is the fixed
                        // prefix plus the exception message, or the fallback text when the message
                        // is null.
                        message = Message.obtain(null, 2);
                        Bundle errorData = new Bundle();
                        errorData.putString("id", reqId);
                        JSONObject error = new JSONObject().put("ok", false);
                        String detail = ex.getMessage();
                        if (detail == null) {
                            detail = "未知错误";
                        }
                        errorData.putString("result", error.put("error", "插件返回数据写入失败：".concat(detail)).toString());
                        errorData.putInt("pid", Process.myPid());
                        message.setData(errorData);
                    }
                    // Both branches reach here, and replyFile is null exactly when the error
                    // branch ran.
                    PluginService.sendReply(messenger, reqId, message, replyFile);
                    break;
                }
                case 10: {
                    PluginJsBridge pluginJsBridge = (PluginJsBridge) owner; String token2 = (String) payload; String httpData = (String) extras; PluginService messenger2 = (PluginService) target;
                    Message message2 = pluginJsBridge.session.activeRequest;
                    // A result is dropped with no reply when the session has no active request or
                    // its id differs from token2.
                    if (message2 != null && java.util.Objects.equals(message2.getData().getString("id"), token2)) {
                        String result = httpData;
                        // Cheap string checks on the raw text gate the JSON parse, so only failure
                        // replies that mention a marker are parsed. If parsing throws, result
                        // stays the raw text and both flags stay false.
                        boolean flagged = kotlin.text.StringsKt.startsWith(httpData, "{\"ok\":false", false) && (kotlin.text.StringsKt.contains(httpData, "\"__loadFailed\":true", false) || kotlin.text.StringsKt.contains(httpData, "\"__needReload\":true", false));
                        boolean loadFailed = false;
                        boolean needsReload = false;
                        if (flagged) {
                            try {
                                JSONObject parsed = new JSONObject(httpData);
                                loadFailed = parsed.optBoolean("__loadFailed", false);
                                needsReload = parsed.optBoolean("__needReload", false);
                                if (loadFailed || needsReload) {
                                    // Internal markers are not forwarded to the caller.
                                    parsed.remove("__loadFailed");
                                    parsed.remove("__needReload");
                                    result = parsed.toString();
                                } else {
                                    result = httpData;
                                }
                            } catch (Throwable th) {
                            }
                        }
                        // Finishes the request when no reload is asked for or when it already had
                        // its one retry, so a second __needReload still sends a reply instead of
                        // looping.
                        if (!needsReload || message2.getData().getBoolean("_reloadedOnce", false)) {
                            boolean failed = loadFailed;
                            String reply = result;
                            String requestedKey = pluginJsBridge.session.requestedKey;
                            // The requested key and the active request are cleared before
                            // replying, so dispatchPending can start the next queued request.
                            pluginJsBridge.session.requestedKey = null;
                            pluginJsBridge.session.activeRequest = null;
                            PluginService.clearResources(pluginJsBridge.session);
                            // A load failure replies and then reloads the host page without
                            // updating loadedKey or servedCount.
                            if (failed) {
                                messenger2.sendResult(message2, reply);
                                messenger2.loadHostPage(pluginJsBridge.session);
                                messenger2.dispatchPending();
                            } else {
                                PluginWorker worker = pluginJsBridge.session;
                                // A freshly requested key restarts the count at 1, and a request
                                // with no new key adds one to the count of the key already loaded.
                                // Example: after a key loads, 63 further requests bring
                                // servedCount to 64 and trigger the reload below.
                                if (requestedKey != null) {
                                    worker.loadedKey = requestedKey;
                                    worker.servedCount = 1;
                                } else if (worker.loadedKey != null) {
                                    worker.servedCount++;
                                }
                                messenger2.sendResult(message2, reply);
                                PluginWorker current = pluginJsBridge.session;
                                // Reload the page after 64 requests with the same loaded key.
                                if (current.loadedKey != null && current.servedCount >= 64) {
                                    messenger2.loadHostPage(current);
                                }
                                messenger2.dispatchPending();
                            }
                        } else {
                            // Retry the request once after reloading.
                            message2.getData().putBoolean("_reloadedOnce", true);
                            pluginJsBridge.session.activeRequest = null;
                            PluginWorker worker = pluginJsBridge.session;
                            worker.loadedKey = null;
                            worker.requestedKey = null;
                            messenger2.loadHostPage(worker);
                            // The keys were reset so the reload starts with no loaded key, and the
                            // request goes to the front of pendingRequests so it runs again before
                            // anything queued later.
                            messenger2.pendingRequests.addFirst(message2);
                            messenger2.dispatchPending();
                        }
                    }
                    break;
                }
                default: {
                    // Each scheduler in list gets tags.a before ss3.b receives the DAO, the
                    // database and the same list.
                    List list = (List) owner; lt4 tags = (lt4) payload; t30 workSpecDao = (t30) extras; WorkDatabase database = (WorkDatabase) target;
                    for (qs3 scheduler : (List<qs3>) list) {
                        scheduler.a(tags.a);
                    }
                    ss3.b(workSpecDao, database, list);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; throwing its result only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones that run() cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and checked
        // exceptions pass through as they are.
        throw (T) thrown;
    }
}
