package tv.prism;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.SamplePluginServer;

/**
 * Starts the app as Android does (the application object, then MainActivity up to resumed), with
 * the sample plugin's server running on 127.0.0.1 and the sample plugin installed by its address,
 * and drives it as a TV remote would: key names, typed text, waits and the screen dump. The start
 * command (StartApp) and the tests both go through it.
 */
public final class AppHarness {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final SamplePluginServer pluginServer;
    /** What the install answered, as the app shows it. */
    public final String installMessage;

    private AppHarness(SamplePluginServer pluginServer, String earlyKey) {
        this.pluginServer = pluginServer;
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = controller.get();
        settle();
        // A key pressed while the start still shows (startPressing).
        if (earlyKey != null) {
            key(earlyKey);
        }
        // The first frames pass, as on a device (the deferred start waits for two).
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        this.installMessage = HarnessSupport.installSamplePlugin(activity, pluginServer);
        settle();
    }

    /** The app an earlier start in this JVM left running (Robolectric keeps it past its test). */
    private static AppHarness running;

    public static AppHarness start() {
        return startPressing(null);
    }

    /** Starts the app with a key pressed before its first frames. */
    public static AppHarness startPressing(String earlyKey) {
        // A start is a new process: the earlier app stops (its activity destroyed, its screen no
        // longer composed, so it can't ask for a plugin manager of its own context again).
        if (running != null) {
            running.activity.host.composer.scheduler = null;
            running.controller.pause().stop().destroy();
            running = null;
        }
        HarnessSupport.forgetServices();
        // The start stands in for a TV on its home network: unless the property names another
        // address, phones reach it at this machine (NetworkUtils.getLanAddress).
        if (System.getProperty("prism.lanAddress") == null) {
            System.setProperty("prism.lanAddress", "127.0.0.1");
        }
        running = new AppHarness(HarnessSupport.startPluginHost(), earlyKey);
        return running;
    }


    /** Runs what is due on the main looper now. */
    public void settle() {
        HarnessSupport.runStartedServices();
        ShadowLooper.idleMainLooper();
        HarnessSupport.runStartedServices();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the given time pass on the main looper's clock, running what falls due, and real time too. */
    public void waitMs(long millis) {
        long end = System.currentTimeMillis() + millis;
        long step = Math.min(50, Math.max(1, millis));
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Presses and releases a remote key: UP, DOWN, LEFT, RIGHT, OK, BACK or MENU. */
    public void key(String name) {
        int code = keyCode(name);
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /**
     * Holds a remote key as a remote does: the key-down, then past the long-press timeout repeated key-downs (the first
     * flagged long-press, repeatCount 1, 2, …, one each key-repeat delay) while the clock runs, then the key-up;
     * whileHeld (when given) runs before the key-up.
     */
    public void hold(String name) {
        hold(name, null);
    }

    public void hold(String name, Runnable whileHeld) {
        int code = keyCode(name);
        long down = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
        waitMs(android.view.ViewConfiguration.getLongPressTimeout());
        for (int repeat = 1; repeat <= 5; repeat++) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(down, now, KeyEvent.ACTION_DOWN, code, repeat, 0, 0, 0,
                    repeat == 1 ? KeyEvent.FLAG_LONG_PRESS : 0));
            waitMs(android.view.ViewConfiguration.getKeyRepeatDelay());
        }
        if (whileHeld != null) whileHeld.run();
        long up = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(down, up, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /** Types text into the focused field, as a keyboard sends a string of characters. */
    public void text(String text) {
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        settle();
    }

    /** How many toasts had been shown when the screen was last read. */
    private int toastsSeen;

    /** The screen dump; under it the toast shown since the screen was last read, and whether the activity has finished. */
    public String screen() {
        settle();
        String dump = activity.screenDump();
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) dump += "  (toast) " + ShadowToast.getTextOfLatestToast() + "\n";
        toastsSeen = shown;
        return activity.isFinishing() ? dump + "  (activity finished)\n" : dump;
    }

    public static int keyCode(String name) {
        switch (name) {
            case "UP": return KeyEvent.KEYCODE_DPAD_UP;
            case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "OK": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "BACK": return KeyEvent.KEYCODE_BACK;
            case "MENU": return KeyEvent.KEYCODE_MENU;
            default: throw new IllegalArgumentException("unknown key " + name);
        }
    }
}
