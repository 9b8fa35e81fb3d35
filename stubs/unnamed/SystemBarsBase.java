/*
 * Stand-in for the base of the platform's system-bars controller (WindowInsetsControllerCompat's
 * implementation): what happens when immersive mode starts (bars hidden) and stops (bars back).
 */
package unnamed;

public abstract class SystemBarsBase {
    public abstract void onStarted();

    public abstract void onStopped();
}
