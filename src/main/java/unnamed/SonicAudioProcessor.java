/*
 * Changes the speed, pitch and output sample rate of PCM audio by feeding bytes into a SonicStream
 * and draining its output. The expected order is configure, then flush, then repeated queueInput
 * and getOutput calls, then queueEndOfStream until isEnded returns true. The stream exists only
 * after a flush made while the processor is active, and queueInput uses it without a null check.
 * reset drops the stream and restores the defaults. The byte counts let scaleDuration map media
 * time to output time.
 */
package unnamed;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * A value of -1 keeps the input rate; configure then uses the incoming format's rate.
     */
    public int requestedSampleRate;
    public float speed;
    public float pitch;
    public AudioFormat inputFormat;
    public AudioFormat activeFormat;
    public AudioFormat lastInputFormat;
    public AudioFormat lastOutputFormat;
    public boolean formatChanged;
    public SonicStream sonic;
    public ByteBuffer outputBuffer;
    public ByteBuffer readyOutput;
    public long inputBytes;
    public long outputBytes;
    public boolean ended;

    public SonicAudioProcessor() {
        reset();
    }

    @Override // unnamed.AudioProcessor
    public final boolean isActive() {
        AudioFormat audioFormat = this.activeFormat;
        // A sample rate of -1 marks the format as not configured, so the processor is off.
        if (audioFormat.sampleRate == -1) {
            return false;
        }
        // The processor is active when speed or pitch differs from 1 by at least 0.0001, or when
        // resampling. For example, speed 1.00005 with equal rates counts as inactive.
        return !(Math.abs(this.speed - 1.0f) < 0.0001f) || !(Math.abs(this.pitch - 1.0f) < 0.0001f) || audioFormat.sampleRate != this.inputFormat.sampleRate;
    }

    @Override // unnamed.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledFormatException {
        int i = audioFormat.encoding;
        // Any other encoding throws before any field is changed.
        if (i != 2 && i != 4) {
            throw new UnhandledFormatException(audioFormat);
        }
        int i2 = this.requestedSampleRate;
        if (i2 == -1) {
            i2 = audioFormat.sampleRate;
        }
        this.inputFormat = audioFormat;
        this.activeFormat = new AudioFormat(i2, audioFormat.channelCount, i);
        // Makes the next flush build a new SonicStream instead of reusing the old one.
        this.formatChanged = true;
        return this.activeFormat;
    }

    @Override // unnamed.AudioProcessor
    public final void flush(FlushRequest flushRequest) {
        if (isActive()) {
            // Saves the formats in use at this flush for scaleDuration, because configure may
            // replace inputFormat and activeFormat later.
            this.lastInputFormat = this.inputFormat;
            this.lastOutputFormat = this.activeFormat;
            if (this.formatChanged) {
                this.sonic = new SonicStream(this.inputFormat.sampleRate, this.inputFormat.channelCount, this.speed, this.pitch, this.activeFormat.sampleRate, this.inputFormat.encoding == 4);
            } else {
                SonicStream sonic = this.sonic;
                if (sonic != null) {
                    // A reused stream has every counter and its sample buffer cleared, so no audio
                    // from before the flush reaches new output.
                    sonic.inputFrames = 0;
                    sonic.pendingOutputFrames = 0;
                    sonic.pendingLag = 0;
                    sonic.inputCounter = 0;
                    sonic.outputCounter = 0;
                    sonic.pendingFrames = 0;
                    sonic.phase = 0;
                    sonic.carry = 0.0d;
                    sonic.samples.flush();
                }
            }
        }
        // Runs whether or not the processor is active, so any undelivered output and both byte
        // counts are discarded.
        this.readyOutput = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.ended = false;
    }

    @Override // unnamed.AudioProcessor
    public final ByteBuffer getOutput() {
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            SampleBuffer sampleBuffer = sonic.samples;
            int i = sonic.channelCount;
            Assertions.checkState(sonic.pendingOutputFrames >= 0);
            // The output size is channels times pending frames times the buffer's
            // framesAvailable() value. Nothing is copied when that product is zero.
            int i2 = i * sonic.pendingOutputFrames;
            int iFramesAvailable = sampleBuffer.framesAvailable() * i2;
            if (iFramesAvailable > 0) {
                if (this.outputBuffer.capacity() < iFramesAvailable) {
                    // The buffer is replaced only when it is too small, with a direct buffer in
                    // native byte order; otherwise it is cleared and reused.
                    this.outputBuffer = ByteBuffer.allocateDirect(iFramesAvailable).order(ByteOrder.nativeOrder());
                } else {
                    this.outputBuffer.clear();
                }
                ByteBuffer byteBuffer = this.outputBuffer;
                Assertions.checkState(sonic.pendingOutputFrames >= 0);
                int iMin = Math.min(byteBuffer.remaining() / (i * sampleBuffer.framesAvailable()), sonic.pendingOutputFrames);
                sampleBuffer.readInto(iMin, byteBuffer);
                sonic.pendingOutputFrames -= iMin;
                // Frames not yet read are moved to the start of the sample array, so the next read
                // begins at index zero.
                System.arraycopy(sampleBuffer.array(), iMin * i, sampleBuffer.array(), 0, sonic.pendingOutputFrames * i);
                this.outputBuffer.flip();
                this.outputBytes += iFramesAvailable;
                this.readyOutput = this.outputBuffer;
            }
        }
        ByteBuffer byteBuffer2 = this.readyOutput;
        // Each ready buffer is handed out only once; the next call returns the empty buffer unless
        // new output was produced.
        this.readyOutput = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer2;
    }

    @Override // unnamed.AudioProcessor
    public final boolean isEnded() {
        if (this.ended) {
            SonicStream sonic = this.sonic;
            if (sonic == null) {
                return true;
            }
            Assertions.checkState(sonic.pendingOutputFrames >= 0);
            // Returns true only after queueEndOfStream and once no pending output remains, or when
            // there is no stream.
            if (sonic.samples.framesAvailable() * (sonic.pendingOutputFrames * sonic.channelCount) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.AudioProcessor
    public final long scaleDuration(long j) {
        long j2 = this.outputBytes;
        // Below 1024 output bytes the duration is divided by speed. For example, 1,000,000 at
        // speed 2.0 gives 500,000.
        if (j2 >= 1024) {
            long j3 = this.inputBytes;
            SonicStream sonic = this.sonic;
            // Input still held inside the stream is subtracted, so only input the stream has
            // consumed is compared with output.
            long iFramesAvailable = j3 - (sonic.samples.framesAvailable() * (sonic.inputFrames * sonic.channelCount));
            int i = this.lastOutputFormat.sampleRate;
            int i2 = this.lastInputFormat.sampleRate;
            // When the two rates differ, each count is weighted by the other side's sample rate
            // before Bytes.scaleLong rounds down.
            return i == i2 ? Bytes.scaleLong(j, j2, iFramesAvailable, RoundingMode.DOWN) : Bytes.scaleLong(j, j2 * i2, iFramesAvailable * i, RoundingMode.DOWN);
        }
        return (long) ((double) j / this.speed);
    }

    @Override // unnamed.AudioProcessor
    public final void queueEndOfStream() {
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            int inputFrames = sonic.inputFrames;
            float f = sonic.speed;
            float f2 = sonic.pitch;
            double dD = sonic.rate * f2;
            int pendingFrames = sonic.pendingFrames;
            // Frames still expected once the remaining input has been processed.
            int expectedOutput = sonic.pendingOutputFrames + (int) ((((double) (inputFrames - pendingFrames) / (f / f2) + pendingFrames + sonic.carry + sonic.pendingLag) / dD) + 0.5d);
            sonic.carry = 0.0d;
            SampleBuffer sampleBuffer = sonic.samples;
            // Appends twice the overlap size of silence so that process() can push out the last
            // real frames.
            int i5 = sonic.overlapSize * 2;
            sampleBuffer.ensureSpace(i5 + inputFrames);
            sampleBuffer.insertSilence(inputFrames * sonic.channelCount, i5);
            sonic.inputFrames = i5 + sonic.inputFrames;
            sonic.process();
            // Output produced from the padding is cut back to the expected count, never below
            // zero.
            if (sonic.pendingOutputFrames > expectedOutput) {
                sonic.pendingOutputFrames = Math.max(expectedOutput, 0);
            }
            // Clearing the input counters stops scaleDuration from treating the padding as
            // unconsumed input.
            sonic.inputFrames = 0;
            sonic.pendingFrames = 0;
            sonic.pendingLag = 0;
        }
        this.ended = true;
    }

    @Override // unnamed.AudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            SonicStream sonic = this.sonic;
            int iRemaining = byteBuffer.remaining();
            // All remaining bytes are counted as input. The whole number of frames comes from
            // integer division by framesAvailable() times channels.
            this.inputBytes += iRemaining;
            int iRemaining2 = byteBuffer.remaining() / (sonic.samples.framesAvailable() * sonic.channelCount);
            SampleBuffer sampleBuffer = sonic.samples;
            sampleBuffer.ensureSpace(iRemaining2);
            sampleBuffer.putBuffer(iRemaining, byteBuffer);
            sonic.inputFrames += iRemaining2;
            sonic.process();
        }
    }

    @Override // unnamed.AudioProcessor
    public final void reset() {
        // The stream is dropped as well, so configure and then flush must run again before
        // queueInput.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputFormat = AudioFormat.NOT_SET;
        this.activeFormat = AudioFormat.NOT_SET;
        this.lastInputFormat = AudioFormat.NOT_SET;
        this.lastOutputFormat = AudioFormat.NOT_SET;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.readyOutput = AudioProcessor.EMPTY_BUFFER;
        this.requestedSampleRate = -1;
        this.formatChanged = false;
        this.sonic = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.ended = false;
    }
}
