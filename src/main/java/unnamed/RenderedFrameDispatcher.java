/*
 * Forwards MediaCodec frame-rendered callbacks to a RenderTarget, passing along the frame's
 * presentation time in microseconds. Below API 30 it posts a message at the front of the target's
 * handler queue. From API 30 on it calls the target's dispatch directly on the callback thread.
 * Both values of mode lead to the same steps.
 */
package unnamed;

public final class RenderedFrameDispatcher implements android.media.MediaCodec.OnFrameRenderedListener {

    public final int mode;

    public final RenderTarget target;

    /**
     * The factory argument is not stored. Only the target and mode are kept.
     */
    public RenderedFrameDispatcher(MediaCodecAdapterFactory mediaCodecAdapterFactory, RenderTarget renderTarget, int mode) {
        this.mode = mode;
        this.target = renderTarget;
    }

    @Override
    public void onFrameRendered(android.media.MediaCodec codec, long presentationTimeUs, long nanoTime) {
        RenderTarget target = this.target;
        int mode = this.mode;
        if (mode != 0) {
            android.os.Handler handler = target.handler;
            // Posting at the front of the queue lets the frame time run ahead of messages already
            // waiting on the handler. The message uses what 0. For presentationTimeUs 0x100000005,
            // arg1 is 1 and arg2 is 5, and ((long) arg1 << 32) | (arg2 & 0xffffffffL) rebuilds the
            // value.
            if (android.os.Build.VERSION.SDK_INT < 30) {
                // The 64-bit timestamp travels as its high and low 32 bits.
                handler.sendMessageAtFrontOfQueue(android.os.Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                return;
            } else {
                target.dispatch(presentationTimeUs);
                return;
            }
        } else {
            android.os.Handler handler2 = target.handler;
            if (android.os.Build.VERSION.SDK_INT < 30) {
                handler2.sendMessageAtFrontOfQueue(android.os.Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                return;
            } else {
                target.dispatch(presentationTimeUs);
                return;
            }
        }
    }
}
