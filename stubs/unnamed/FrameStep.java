/*
 * Stand-in for the UI toolkit's per-frame step that PollingWaitLoop waits on once a frame. Its
 * constructor (a FrameRef, the loop's SessionHolder and a kind) is left out: FrameRef is in no
 * file, and no line shows what the step does with the frame time.
 */
package unnamed;

public class FrameStep {
}
