/*
 * The frame callback that waits pass when they only need a frame to go by: it hands the frame
 * time back unchanged.
 */
package unnamed

class FrameCallback(val kind: Int) : (Long) -> Long {
    override fun invoke(frameTimeNanos: Long): Long = frameTimeNanos
}
