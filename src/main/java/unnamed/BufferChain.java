/*
 * Passes byte data through an ordered list of stages, where each stage's output buffer is the next
 * stage's input. outputs[i] holds stage i's latest output, and feed pumps data until nothing
 * moves. isFinished reports true once input is done, the last stage has ended and its output is
 * drained. Equality and hashing depend only on the list of entries.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferChain {
    public final ImmutableList entries;
    public final ArrayList stages;
    public ByteBuffer[] outputs;
    public boolean inputDone;

    public BufferChain(final ImmutableList entries) {
        this.entries = entries;
        this.stages = new ArrayList<>();
        // Starts empty, so getLastIndex is -1 and feed makes a single pass that does nothing until
        // stages and outputs are filled in.
        this.outputs = new ByteBuffer[0];
        final AudioProcessor.AudioFormat none = AudioProcessor.AudioFormat.NOT_SET;
        this.inputDone = false;
    }

    /**
     * Used as an index into both outputs and stages, so the two must stay the same length.
     */
    public final int getLastIndex() {
        return this.outputs.length - 1;
    }

    public final boolean isFinished() {
        return this.inputDone && ((AudioProcessor) this.stages.get(this.getLastIndex())).isEnded() && !this.outputs[this.getLastIndex()].hasRemaining();
    }

    public final boolean hasStages() {
        return !this.stages.isEmpty();
    }

    // Keeps pushing data through the stages until no stage makes further progress
    public final void feed(final ByteBuffer byteBuffer) {
        int progressed = 1;
        while (progressed != 0) {
            progressed = 0;
            for (int i = 0; i <= this.getLastIndex(); i++) {
                // A stage is fed only once its previous output has been fully taken, so unread
                // output is never replaced.
                if (!this.outputs[i].hasRemaining()) {
                    final ArrayList stages = this.stages;
                    final AudioProcessor stage = (AudioProcessor) stages.get(i);
                    if (stage.isEnded()) {
                        // An ended stage whose output is drained passes end of stream to the next
                        // stage; the last stage has no successor.
                        if (!this.outputs[i].hasRemaining() && i < this.getLastIndex()) {
                            ((AudioProcessor) stages.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer byteBuffer2;
                        if (i > 0) {
                            byteBuffer2 = this.outputs[i - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            byteBuffer2 = byteBuffer;
                        } else {
                            // When the caller's buffer is spent, the first stage is still called
                            // with the empty buffer, so it can go on emitting output.
                            byteBuffer2 = AudioProcessor.EMPTY_BUFFER;
                        }
                        final long remaining = byteBuffer2.remaining();
                        stage.queueInput(byteBuffer2);
                        this.outputs[i] = stage.getOutput();
                        // A step counts as progress if the stage consumed input or has output
                        // waiting. For example, taking 100 bytes sets the flag even when no output
                        // appears yet.
                        progressed |= remaining - byteBuffer2.remaining() <= 0L && !this.outputs[i].hasRemaining() ? 0 : 1;
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BufferChain)) {
            return false;
        }
        final ImmutableList entries = ((BufferChain) o).entries;
        ImmutableList entries2 = this.entries;
        if (entries2.size() != entries.size()) {
            return false;
        }
        for (int i = 0; i < entries2.size(); ++i) {
            // Stages are compared by identity, not by equals.
            if (entries2.get(i) != entries.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
