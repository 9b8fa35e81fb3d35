/*
 * Stand-in for the UI toolkit's gesture state: the object that a gesture node holds and hands on
 * to its detectors (see Composer). Its callers so far only create it and pass it on; the members
 * that ComposeUtils2.kt (reader and updater), StateAwareCallback and GestureInputHandler read come
 * with them.
 */
package unnamed;

public class GestureState {
    public GestureState() {
    }
}
