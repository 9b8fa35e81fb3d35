/*
 * Runs a decoder on its own thread, moving fixed pools of input and output buffers between the
 * caller and that thread under a single lock. The caller takes a free input buffer with
 * dequeueInputBuffer, fills it, and hands it back with queueInputBuffer. decodeLoop waits until an
 * input is queued and an output buffer is free, decodes outside the lock, and queues the result
 * for dequeueOutputBuffer. releaseOutputBuffer returns output buffers to the pool, flush sends
 * pending input back to the pool and drops queued output, and release stops the thread.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ThreadedDecoder implements DecoderApi {

    public final DecodeThread decodeThread;
    /**
     * Free buffers are kept as stacks: the count is both the number of free entries and the next
     * free slot. Taking a buffer pops buffers[count-1], and returning one pushes it at
     * buffers[count]. Example: three input buffers start with count 3, and a dequeue returns
     * buffers[2] and leaves count 2.
     */
    public final InputBuffer[] availableInputBuffers;
    public final OutputBuffer[] availableOutputBuffers;

    /**
     * This lock guards every mutable field below and is also the monitor the decode thread waits
     * on.
     */
    public final Object lock = new Object();
    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    /**
     * This is the single input buffer handed out by dequeueInputBuffer and not yet queued; it is
     * null when none is out.
     */
    public InputBuffer inputBuffer;
    /**
     * The decode thread sets this on failure. Every caller-side entry point except release and
     * releaseOutputBuffer checks it first and rethrows it.
     */
    public DecodingException decodeException;
    /**
     * flush sets this, and decodeLoop clears it when it takes its next input, which it then
     * decodes with reset true. It also makes decodeLoop drop output that was decoded across a
     * flush.
     */
    public boolean flushed;
    public boolean released;
    // -9223372036854775807L marks an unset start position.
    public long outputStartPositionUs = -9223372036854775807L;
    public final ArrayDeque<InputBuffer> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<OutputBuffer> queuedOutputBuffers = new ArrayDeque<>();

    /**
     * Each element of the given arrays is replaced with a new buffer from the create methods
     * before the decode thread starts. Those overrides run during this constructor, before the
     * subclass constructor body.
     */
    public ThreadedDecoder(InputBuffer[] inputBuffers, OutputBuffer[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        int i = 0;
        while (i < this.availableInputBufferCount) {
            this.availableInputBuffers[i] = createInputBuffer();
            i++;
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        i = 0;
        while (i < this.availableOutputBufferCount) {
            this.availableOutputBuffers[i] = createOutputBuffer();
            i++;
        }
        DecodeThread decodeThread = new DecodeThread(this);
        this.decodeThread = decodeThread;
        decodeThread.start();
    }

    public abstract DecodingException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset);

    public abstract InputBuffer createInputBuffer();

    public abstract OutputBuffer createOutputBuffer();

    public abstract DecodingException createUnexpectedException(Throwable currentDecodeException);

    @Override
    public final void release() {
        // This wakes the decode thread so it sees released and returns false, then waits for the
        // thread to end. An interrupt during the wait is restored on the current thread instead of
        // being thrown.
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void queueInputSample(SampleInputBuffer inputBuffer) {
        queueInputBuffer(inputBuffer);
    }

    @Override
    public final Object dequeueInputBuffer() {
        synchronized (lock) {
            DecodingException exception = decodeException;
            if (exception != null) {
                throw rethrowUnchecked(exception);
            }
            // Only one input buffer may be out at a time, so a second dequeue before queueing
            // fails this check. The method returns null when the pool is empty.
            Checks.checkState(inputBuffer == null);
            int count = availableInputBufferCount;
            if (count == 0) {
                return null;
            }
            InputBuffer[] buffers = availableInputBuffers;
            count--;
            availableInputBufferCount = count;
            InputBuffer result = buffers[count];
            inputBuffer = result;
            return result;
        }
    }

    public final void queueInputBuffer(InputBuffer inputBuffer) {
        synchronized (lock) {
            DecodingException exception = decodeException;
            if (exception != null) {
                throw rethrowUnchecked(exception);
            }
            // The buffer passed in must be the one last dequeued. The decode thread is notified
            // only when an output buffer is free, since otherwise it could not proceed.
            Checks.checkArgument(inputBuffer == this.inputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
                lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    @Override
    public final OutputBuffer dequeueOutputBuffer() {
        synchronized (lock) {
            DecodingException exception = decodeException;
            if (exception != null) {
                throw rethrowUnchecked(exception);
            }
            // Decoded buffers come back in decode order; null means none is ready.
            if (!queuedOutputBuffers.isEmpty()) {
                return queuedOutputBuffers.removeFirst();
            }
        }
        return null;
    }

    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        synchronized (lock) {
            // The buffer is cleared and pushed back on the free stack. Notifying the thread lets
            // queued input that was waiting for an output slot go ahead.
            outputBuffer.clear();
            availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
            if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
                lock.notify();
            }
        }
    }

    @Override
    public final void setOutputStartPositionUs(long positionUs) {
        synchronized (lock) {
            // This is allowed only when every input buffer is back in the pool or a flush has
            // happened since.
            Checks.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
            outputStartPositionUs = positionUs;
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            // The outstanding and queued input buffers are cleared and returned to the pool, and
            // queued output is released. A buffer being decoded right now is not touched here;
            // decodeLoop sees flushed afterwards and releases its output.
            flushed = true;
            if (inputBuffer != null) {
                InputBuffer buffer = inputBuffer;
                buffer.clear();
                InputBuffer[] buffers = availableInputBuffers;
                int count = availableInputBufferCount;
                availableInputBufferCount = count + 1;
                buffers[count] = buffer;
                inputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                InputBuffer buffer = queuedInputBuffers.removeFirst();
                buffer.clear();
                InputBuffer[] buffers = availableInputBuffers;
                int count = availableInputBufferCount;
                availableInputBufferCount = count + 1;
                buffers[count] = buffer;
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    /** Decodes one queued buffer; returns false once released or after a decode failure. */
    public final boolean decodeLoop() throws InterruptedException {
        InputBuffer inputBuffer;
        OutputBuffer outputBuffer;
        boolean inputBufferRequired;
        DecodingException exception;
        synchronized (lock) {
            // The thread waits until it is released, or until there is both queued input and a
            // free output buffer. The while loop re-checks the condition after each wakeup.
            while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            // The flush flag is taken along with this buffer, so the decoder resets once after
            // each flush.
            inputBufferRequired = flushed;
            flushed = false;
        }

        // Flag 4 is copied to the output without decoding. Otherwise flag 134217728 is copied
        // along with the timestamp.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            // Buffers before the start position are still decoded, but they are marked skipped and
            // their output is released rather than queued.
            if (!isBufferAfterStart(inputBuffer.timeUs)) {
                outputBuffer.skipped = true;
            }
            // Decoding runs outside the lock, so the caller can keep queueing and dequeuing
            // meanwhile. RuntimeException and OutOfMemoryError become a DecodingException through
            // createUnexpectedException, and storing it ends the loop.
            try {
                exception = decode(inputBuffer, outputBuffer, inputBufferRequired);
            } catch (RuntimeException e) {
                exception = createUnexpectedException(e);
            } catch (OutOfMemoryError e) {
                exception = createUnexpectedException(e);
            }
            if (exception != null) {
                synchronized (lock) {
                    decodeException = exception;
                }
                return false;
            }
        }

        synchronized (lock) {
            // If flushed is set again here, a flush happened during decoding, so this output is
            // dropped. The input buffer goes back to the pool in every case.
            if (flushed) {
                outputBuffer.release();
            } else if (outputBuffer.skipped) {
                outputBuffer.release();
            } else {
                queuedOutputBuffers.addLast(outputBuffer);
            }
            inputBuffer.clear();
            InputBuffer[] buffers = availableInputBuffers;
            int count = availableInputBufferCount;
            availableInputBufferCount = count + 1;
            buffers[count] = inputBuffer;
        }
        return true;
    }

    public final boolean isBufferAfterStart(long timeUs) {
        synchronized (lock) {
            // Example: with a start of 1000, timeUs 1000 passes and 999 fails. The unset marker
            // lets every timestamp pass.
            long startPositionUs = outputStartPositionUs;
            return startPositionUs == -9223372036854775807L || timeUs >= startPositionUs;
        }
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
