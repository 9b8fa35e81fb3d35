/*
 * The main-thread dispatcher of kotlinx.coroutines (Android's main looper) under the names the
 * program reads it by.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.SendChannel;

public final class MainDispatcher {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = main;
    public static final MainDispatcher instance = new MainDispatcher();

    private MainDispatcher() {
    }

    /** Closes a channel with no cause (TrackLoaderCoroutine.run: the last of the collectors sharing it). */
    public static boolean close(SendChannel<?> channel) {
        return channel.close(null);
    }
}
