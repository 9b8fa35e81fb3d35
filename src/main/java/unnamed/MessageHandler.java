/*
 * A Handler callback whose kind picks one of six message protocols: running scheduled entries, two
 * single-message triggers, the client and service sides of a plugin messaging protocol keyed by
 * what codes and Bundle fields, and a poller that maps what 1 to 4 to four tasks. The service side
 * queues requests, sets its worker limit, and for a clearCookies request resets one plugin's
 * cookie store and fails that plugin's outstanding requests. Every branch returns true except an
 * unknown poller code, and any throwable escapes unchanged.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

import org.json.JSONObject;

import tv.prism.sources.PluginService;

public final class MessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The try exists so the catch can pass checked exceptions, such as those JSONObject.put
        // can throw, straight through without wrapping them.
        try {
            int kind = this.kind;
            CompletableDeferred task = null;
            // handled stays false and is returned only for unknown poller codes. Returning false
            // lets the Handler's own handleMessage receive those messages.
            boolean handled = false;
            Object obj = this.target;
            switch (kind) {
                case 0: {
                    ScheduleHolder holder = (ScheduleHolder) obj;
                    Scheduler scheduler = holder.c;
                    scheduler.getClass();
                    Iterator it = holder.d.iterator();
                    while (it.hasNext()) {
                        ScheduleEntry entry = (ScheduleEntry) it.next();
                        // Only entries with c set and d clear run. b is replaced with an EmptyJob
                        // and c is cleared before the job goes to scheduler.i, so the same job is
                        // not handed over twice.
                        if (!entry.d && entry.c) {
                            Job job = entry.b.d();
                            entry.b = new EmptyJob();
                            entry.c = false;
                            scheduler.i(entry.a, job);
                        }
                        HandlerHolder handlerHolder = holder.b;
                        handlerHolder.getClass();
                        // Stop once a new message has been queued during this pass
                        if (handlerHolder.a.hasMessages(1)) {
                            break;
                        }
                    }
                    return true;
                }
                case 1: {
                    CommandFlusher dispatchHolder = (CommandFlusher) obj;
                    if (msg.what == 1) {
                        // Only what 1 triggers flushCommands; any other code is consumed
                        // without effect.
                        dispatchHolder.flushCommands();
                    }
                    return true;
                }
                case 2: {
                    NodeWatcher binder = (NodeWatcher) obj;
                    if (msg.what == 1) {
                        WatchedNode owner = binder.owner;
                        // what 1 calls W0 on the watcher's owner with false and the owner's own n
                        // field; other codes are ignored.
                        owner.W0(false, owner.n);
                    }
                    return true;
                }
                case 3: {
                    PluginServiceClient client = (PluginServiceClient) obj;
                    msg.getClass();
                    int what = msg.what;
                    // Client side: what 0 is the service's handshake reply and what 2 carries a
                    // request result. Any other code is consumed and ignored.
                    if (what != 0) {
                        if (what == 2) {
                            String id = msg.getData().getString("id");
                            String resultFile = msg.getData().getString("resultFile");
                            if (id != null) {
                                // Removing by id means a duplicate or late reply for the same id
                                // finds nothing and completes no task.
                                task = client.pendingReplies.remove(id);
                            }
                            if (resultFile != null) {
                                // A result given as a file is read on the shared thread pool
                                // rather than on this handler's thread. The reader receives task
                                // even when it is null.
                                PluginServiceClient.threadPool.execute(new ResultReader(resultFile, client, task, 14));
                            } else if (task != null) {
                                String result = msg.getData().getString("result");
                                // When the inline result is missing, the task completes with an
                                // empty string rather than null.
                                task.complete(result == null ? "" : result);
                            }
                        }
                    } else {
                        // The service's pid is stored first. The deferred connection completes
                        // only when both a messenger and a deferred exist.
                        client.boundCount = msg.getData().getInt("pid");
                        Messenger messenger = client.serviceMessenger;
                        if (messenger != null) {
                            CompletableDeferred deferred = client.connectionDeferred;
                            if (deferred != null) {
                                deferred.complete(messenger);
                            }
                        }
                    }
                    return true;
                }
                case 4: {
                    PluginService service = (PluginService) obj;
                    int initialState = PluginService.INITIAL_STATE;
                    msg.getClass();
                    int what = msg.what;
                    // Service side: what 0 answers the handshake with this process's pid through
                    // msg.replyTo. A missing replyTo or a failed send is caught and swallowed, so
                    // the handshake never throws.
                    if (what == 0) {
                        try {
                            Messenger replyTo = msg.replyTo;
                            Message message = Message.obtain(null, 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("pid", android.os.Process.myPid());
                            message.setData(bundle);
                            replyTo.send(message);
                        } catch (Throwable th) {
                        }
                        return true;
                    }
                    if (what == 1) {
                        // The message is copied because Android recycles msg once handleMessage
                        // returns, while this copy is queued and answered later.
                        Message message = Message.obtain(msg);
                        // Each request may carry a workers value, defaulting to the current
                        // maxWorkers. It is clamped to the range 1 to 4 before
                        // being stored.
                        service.maxWorkers = kotlin.ranges.RangesKt.coerceIn(message.getData().getInt("workers", service.maxWorkers), 1, 4);

                        if (!java.util.Objects.equals(message.getData().getString("method"), "clearCookies")) {
                            // Every method except clearCookies is queued, and the queue is pumped
                            // right away.
                            service.pendingRequests.addLast(message);
                            service.dispatchPending();
                            return true;
                        } else {
                            String pluginId = message.getData().getString("pluginId");
                            // A missing pluginId becomes the empty string, which counts as blank
                            // below and is refused.
                            if (pluginId == null) {
                                pluginId = "";
                            }
                            Object result;
                            try {
                                if (kotlin.text.StringsKt.isBlank(pluginId)) {
                                    throw new IllegalArgumentException("未选择插件");
                                }
                                ConcurrentHashMap sessions = service.cookieStores;
                                Object session = sessions.get(pluginId);
                                if (session == null) {
                                    session = new PluginCookieStore(service, pluginId);
                                    // putIfAbsent keeps a single CookieStore per plugin even if
                                    // another thread stored one first. In that case the newly
                                    // built store is discarded and the existing one is used.
                                    Object existing = sessions.putIfAbsent(pluginId, session);
                                    if (existing != null) {
                                        session = existing;
                                    }
                                }
                                PluginCookieStore store = (PluginCookieStore) session;
                                // Clearing the cookies and setting loggedOut both happen under the
                                // store's lock, so code that locks the same store sees both
                                // changes together.
                                synchronized (store) {
                                    store.clearCookies();
                                    store.loggedOut = true;
                                }
                                AbstractList pendingRequests = service.pendingRequests;
                                ArrayList matched = new ArrayList();
                                // Collects queued requests whose pluginId matches. They are only
                                // gathered here, not removed from the queue.
                                Iterator it2 = pendingRequests.iterator();
                                while (it2.hasNext()) {
                                    Object candidate = it2.next();
                                    Object candidateCopy = candidate;
                                    if (java.util.Objects.equals(((Message) candidate).getData().getString("pluginId"), pluginId)) {
                                        matched.add(candidateCopy);
                                    }
                                }
                                ArrayList workers = service.workers;
                                ArrayList pendingMessages = new ArrayList();
                                int size = workers.size();
                                int i = 0;
                                while (i < size) {
                                    Object o2 = workers.get(i);
                                    i++;
                                    PluginWorker g = (PluginWorker) o2;
                                    // A worker's in-flight message is taken from c, or from d when
                                    // c is null. Workers with neither add nothing.
                                    Message pendingMessage = g.activeRequest;
                                    if (pendingMessage == null) {
                                        pendingMessage = g.context;
                                    }
                                    if (pendingMessage != null) {
                                        pendingMessages.add(pendingMessage);
                                    }
                                }
                                ArrayList matchedPending = new ArrayList();
                                int size1 = pendingMessages.size();
                                int i1 = 0;
                                while (i1 < size1) {
                                    Object o2 = pendingMessages.get(i1);
                                    i1++;
                                    if (java.util.Objects.equals(((Message) o2).getData().getString("pluginId"), pluginId)) {
                                        matchedPending.add(o2);
                                    }
                                }
                                // Queued and in-flight requests for this plugin are each dropped
                                // by id and answered with the same ok=false JSON, so no caller is
                                // left waiting.
                                java.util.List combined = kotlin.collections.CollectionsKt.plus(matched, matchedPending);
                                String s1 = new JSONObject().put("ok", false).put("error", "音源配置已重置，请重试").toString();
                                s1.getClass();
                                int size2 = combined.size();
                                int i2 = 0;
                                while (i2 < size2) {
                                    Object o2 = combined.get(i2);
                                    i2++;
                                    Message message2 = (Message) o2;
                                    String requestId = message2.getData().getString("id");
                                    if (requestId == null) {
                                        requestId = "";
                                    }
                                    service.dropRequest(requestId);
                                    service.sendResult(message2, s1);
                                }
                                ArrayList workers1 = service.workers;
                                ArrayList stale = new ArrayList();
                                int size3 = workers1.size();
                                int i3 = 0;
                                while (i3 < size3) {
                                    Object o2 = workers1.get(i3);
                                    i3++;
                                    PluginWorker g = (PluginWorker) o2;
                                    // Only workers bound to this plugin for which a() is false are
                                    // passed to loadHostPage.
                                    if (!g.isOccupied() && g.pluginId.equals(pluginId)) {
                                        stale.add(o2);
                                    }
                                }
                                int size4 = stale.size();
                                int i4 = 0;
                                while (i4 < size4) {
                                    Object o2 = stale.get(i4);
                                    i4++;
                                    service.loadHostPage((PluginWorker) o2);
                                }
                                // After the old store has been cleared, a fresh CookieStore
                                // replaces it, and the queue is pumped again so the remaining
                                // requests go ahead.
                                service.cookieStores.put(pluginId, new PluginCookieStore(service, pluginId));
                                service.dispatchPending();
                                result = kotlin.Unit.INSTANCE;
                            } catch (Throwable error) {
                                // Any failure, including the empty-plugin check, becomes an
                                // ErrorResult so that a reply is still sent.
                                result = new ErrorResult(error);
                            }
                            // exceptionOrNull gives null on success, producing {ok:true,
                            // value:true}. Otherwise ok is false and error holds the throwable's
                            // message, or a fixed fallback text when the message is null.
                            Throwable e = ErrorResult.exceptionOrNull(result);
                            JSONObject object;
                            if (e == null) {
                                kotlin.Unit unit = (kotlin.Unit) result;
                                object = new JSONObject().put("ok", true).put("value", true);
                            } else {
                                JSONObject object1 = new JSONObject().put("ok", false);
                                String message2 = e.getMessage();
                                object = object1.put("error", message2 == null ? "清除失败" : message2);
                            }
                            String s = object.toString();
                            s.getClass();
                            // The reply goes to the copied message, because msg itself may already
                            // be recycled.
                            service.sendResult(message, s);
                        }
                    } else if (what == 3) {
                        // what 3 cancels a request by id; a missing id is passed as the empty
                        // string.
                        String id = msg.getData().getString("id");
                        service.dropRequest(id == null ? "" : id);
                    }
                    return true;
                }
                default: {
                    PositionPollerHolder pollerHolder = (PositionPollerHolder) obj;
                    int what = msg.what;
                    // Poller: what 1 to 4 run the tasks in fields h, i, j and k respectively, and
                    // any other code returns false.
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                if (what != 4) return handled;
                                ((PositionNotifier) pollerHolder.k).a();
                            } else {
                                ((PositionWatch) pollerHolder.j).reportPosition();
                            }
                        } else {
                            ((PositionTracker) pollerHolder.i).a();
                        }
                    } else {
                        ((PositionWatch) pollerHolder.h).poll();
                    }
                    return true;
                }
            }
        } catch (Throwable th) {
            Throwable preserve = th;
            // The same throwable object propagates, with its stack trace intact.
            throw rethrow(preserve);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as it is. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) throwable;
    }
}
