/*
 * Stand-in for the media engine's audio processor: a stage that takes PCM input (queueInput),
 * gives its processed output (getOutput), and after the end of its input (queueEndOfStream) is
 * ended once all output has been taken. AudioFormat is the PCM format a stage works in.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void queueInput(ByteBuffer buffer);

    ByteBuffer getOutput();

    void queueEndOfStream();

    boolean isEnded();

    /** A PCM format: sample rate, channel count and encoding; NOT_SET while none is known. */
    final class AudioFormat {
        public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

        public final int sampleRate;
        public final int channelCount;
        public final int encoding;

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
        }
    }
}
