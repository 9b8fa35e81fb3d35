/*
 * Runs one of four background jobs for the main activity, chosen by stage: fetching the video
 * helper's download manager, scheduling a periodic subscription worker, summing cache file sizes,
 * or clearing the cache. invoke builds a fresh task through create, which keeps the stage, and
 * runs its invokeSuspend immediately. No stage suspends, so the job's result is returned directly.
 * Each stage first passes the resume value to UiHelpers.throwIfFailure.
 */
package unnamed;

import kotlin.collections.EmptySet;

import okio.Path;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

import tv.prism.MainActivity;
import tv.prism.sources.SubscriptionWorker;

/**
 * Coroutine body run for the main activity; {@code stage} selects the task it performs.
 */
public final class PluginStartupTask extends SuspendLambda implements BinaryFunction {

    /**
     * Selects the task: 0 = helper lookup, 1 = schedule subscription refresh, 2 = measure cache, other = clear cache.
     */
    public final int stage;

    /**
     * The host activity whose app context and cache directory are used.
     */
    public final MainActivity activity;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public PluginStartupTask(MainActivity activity, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.stage) {
            case 0:
                return ((PluginStartupTask) create(continuation, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);

            // Stage 1 discards the body's result and always returns Unit.
            case 1:
                ((PluginStartupTask) create(continuation, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                return ((PluginStartupTask) create(continuation, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
        }
        // Stage 3 and any unlisted stage end up here.
        return ((PluginStartupTask) create(continuation, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Creates a new task for the same activity and stage.
     *
     * @param continuation the completion continuation
     * @param obj unused argument
     * @return the created task
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int stage = this.stage;
        MainActivity activity = this.activity;
        switch (stage) {
            case 0:
                return new PluginStartupTask(activity, continuation, 0);
            case 1:
                return new PluginStartupTask(activity, continuation, 1);
            case 2:
                return new PluginStartupTask(activity, continuation, 2);
            default:
        }
        // Any stage above 2 becomes 3, the cache-clearing branch.
        return new PluginStartupTask(activity, continuation, 3);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (stage) {
            case 0:
                KotlinRuntime.throwOnFailure(result);
                Context context = activity.getApplicationContext();
                // Calling getClass() here only forces a NullPointerException if the context is
                // null.
                context.getClass();
                return PluginManagers.get(context);
            case 1:
                KotlinRuntime.throwOnFailure(result);
                // 周期去更新插件
                TimeUnit.HOURS.getClass();
                PeriodicRequestBuilder workBuilder = new PeriodicRequestBuilder(SubscriptionWorker.class, 1);
                WorkSpec spec = (WorkSpec) workBuilder.spec;
                // 12 hour interval, flex clamped to [5 min, interval]
                spec.intervalDuration = 43200000L;
                // Worked example: clampLong(43200000, 300000, 43200000) returns 43200000, so the
                // flex window equals the whole interval.
                spec.flexDuration = ListUtils.clampLong(43200000L, 300000L, 43200000L);
                ((WorkSpec) workBuilder.spec).constraints = new NetworkConstraints(2, false, false, false, false, -1L, -1L, Build.VERSION.SDK_INT >= 24 ? CollectionUtils.unmodifiableSet(new LinkedHashSet()) : EmptySet.INSTANCE);
                PeriodicRequest workRequest = (PeriodicRequest) workBuilder.build();
                WorkManagerHolder workManager = WorkManagerHolder.getInstance(activity);
                // The single request is enqueued under the fixed name plugin-subscriptions.
                new WorkEnqueuer(workManager, "plugin-subscriptions", 2, Collections.singletonList(workRequest), 0).enqueue();
                return Unit.INSTANCE;
            case 2:
                KotlinRuntime.throwOnFailure(result);
                File file = activity.getCacheDir();
                file.getClass();
                // sum the lengths of the cache entries the filter accepts
                Sequence walk = FilesKt.walkTopDown(file);
                DispatchingFunction filter = new DispatchingFunction(22);
                Sequence filtered = SequencesKt.filter(walk, (Function1) filter);
                Iterator iterator = filtered.iterator();
                // The total is a long, so large caches do not overflow an int; a cache where the
                // filter accepts nothing yields 0.
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    File f = (File) iterator.next();
                    totalSize += f.length();
                }
                return new Long(totalSize);
            default:
                KotlinRuntime.throwOnFailure(result);
                // The loader state may be null; then nothing is excluded, and after deleting, the
                // method returns null instead of Unit.
                ImageLoaderState conf = (ImageLoaderState) ImageLoaders.getImageLoader(activity).state.getValue();
                File cacheDir = activity.getCacheDir();
                cacheDir.getClass();
                Object found = null;
                File exclude = null;
                if (conf != null) {
                    Path path = conf.path;
                    if (path != null) {
                        exclude = path.toFile();
                    }
                }
                // delete everything in the cache directory except the image loader's own directory
                File[] cacheFiles = cacheDir.listFiles();
                // listFiles returns null when the directory cannot be listed, in which case
                // nothing is deleted.
                if (cacheFiles != null) {
                    for (File c : cacheFiles) {
                        if (!Objects2.areEqual(c, exclude)) {
                            c.getClass();
                            // Bottom-up order visits children before their directory, which
                            // matters because File.delete fails on a non-empty directory.
                            Sequence entryWalk = FilesKt.walkBottomUp(c);
                            Iterator walker = entryWalk.iterator();
                            boolean success = true;
                            while (walker.hasNext()) {
                                File f = (File) walker.next();
                                // A file counts as failed only when delete returns false and the
                                // file still exists.
                                if (!f.delete() && f.exists() || !success)
                                    success = false;
                            }
                        }
                    }
                }
                if (conf == null) {
                    return found;
                }
                ImageCache cache = conf.cache;
                // Under the cache's lock, the cache is flushed, every entry is evicted from a
                // copied array so the map is not changed mid-iteration, and the cache is marked
                // not ready.
                synchronized (cache) {
                    cache.flush();
                    CacheEntry[] snapshot = (CacheEntry[]) cache.entries.values().toArray(new CacheEntry[0]);
                    for (CacheEntry entry : snapshot)
                        cache.evict(entry);
                    cache.ready = false;
                }
                return Unit.INSTANCE;
        }
    }
}
