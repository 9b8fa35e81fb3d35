/*
 * Stand-in (see Composer): the state a gesture body drives (its drag target), as the gesture
 * launchers name it. No pointer reaches the TV stand-in, so no gesture drives one.
 * As the text-selection gestures call it (PointerGestureKt), it is the drag observer: a drag starts
 * at a position (packed floats) in a selection mode, moves by a delta, and then stops (released)
 * or is cancelled.
 */
package unnamed;

public interface Settings2 {
    void onStart(long position, Object mode);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}
