/*
 * One name the first commit gives several small holders; each caller uses its own members:
 * - ColorScheme3(kind): a kind-numbered provider (kind 10, the media factory's DRM provider);
 * - ColorScheme3(key, contentType, content): one interval of a lazy list (the item's key
 *   provider, its content type and its composable content);
 * - ColorScheme3(repo, spanFactory, glyphChecker, emojiSet): the emoji processor built once the
 *   emoji data is loaded;
 * - a form's input states (linkInput, nameInput), a session's allowed command ids (contains), a
 *   network listener told when a network comes and goes (onNetworkChanged, target), and a drawing
 *   context (saveState, transform; its canvas, getSurface, is itself).
 */
package unnamed;

import android.net.Network;
import java.util.HashSet;
import java.util.Set;

public class ColorScheme3 implements StyleOption {
    public final int kind;
    public final Object key;
    public final Object contentType;
    public final Object content;
    public final Object repo;
    public final Object spanFactory;
    public final Object glyphChecker;
    public final Object emojiSet;
    public Object linkInput;
    public Object nameInput;
    public Object target;
    public Object transform;
    public final Set<Integer> commandIds = new HashSet<>();
    public final Set<Network> networks = new HashSet<>();
    public int savedCount;

    public ColorScheme3(int kind) {
        this(kind, null, null, null, null, null, null, null);
    }

    public ColorScheme3(Object key, Object contentType, Object content) {
        this(0, key, contentType, content, null, null, null, null);
    }

    public ColorScheme3(Object repo, Object spanFactory, Object glyphChecker, Object emojiSet) {
        this(0, null, null, null, repo, spanFactory, glyphChecker, emojiSet);
    }

    private ColorScheme3(int kind, Object key, Object contentType, Object content, Object repo, Object spanFactory, Object glyphChecker, Object emojiSet) {
        this.kind = kind;
        this.key = key;
        this.contentType = contentType;
        this.content = content;
        this.repo = repo;
        this.spanFactory = spanFactory;
        this.glyphChecker = glyphChecker;
        this.emojiSet = emojiSet;
    }

    /** Whether a session command (by its id; command itself for custom commands) is allowed. */
    public boolean contains(Object command, int commandId) {
        return commandIds.contains(commandId);
    }

    /** Tracks the networks that are up; the target, if it is a ValueCallback-like Runnable, is told. */
    public static void onNetworkChanged(ColorScheme3 listener, Network network, boolean available) {
        synchronized (listener.networks) {
            if (available) {
                listener.networks.add(network);
            } else {
                listener.networks.remove(network);
            }
        }
        if (listener.target instanceof Runnable) {
            ((Runnable) listener.target).run();
        }
    }

    public boolean isConnected() {
        synchronized (networks) {
            return !networks.isEmpty();
        }
    }

    /** Saves the drawing state and answers the count to restore to. */
    public long saveState() {
        return savedCount++;
    }

    /** The canvas of a drawing context: the context itself. */
    public ColorScheme3 getSurface() {
        return this;
    }

    /** Saves the canvas state (saveState's count goes up). */
    public void begin() {
        saveState();
    }

    /** Clips later drawing to a rectangle; the stand-in draws nothing, so nothing is clipped. */
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
    }

    /** Kind 10, a media source factory's DRM provider: items name no DRM configuration, so none is supported. */
    @Override
    public DrmManager get(ItemInfo item) {
        return DrmManager.NONE;
    }
}
