/*
 * Merges sample buffers into this buffer until a frame limit or a byte cap is reached. count
 * tracks merged samples and timestamp the last one, and f resets count.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferMerger extends kb0 {
	public int count;
	public int limit;
	public long timestamp;

	public BufferMerger(int bufferReplacementMode) {
		super(bufferReplacementMode);
	}

	@Override
	public final void f() {
		super.f();
		this.count = 0;
	}

	public final boolean hasFrames() {
		return this.count > 0;
	}

	public final boolean tryAppend(kb0 sampleBuffer) {
		br2.p(!sampleBuffer.d(1073741824));
		br2.p(!sampleBuffer.d(268435456));
		br2.p(!sampleBuffer.d(4));
		// The first sample is always accepted. Only later samples are refused, once count reaches
		// limit.
		if (hasFrames()) {
			if (count >= limit) {
				return false;
			}

			Buffer dataBuffer = sampleBuffer.r;
			if (dataBuffer != null) {
				Buffer ownBuffer = this.r;
				if (ownBuffer != null) {
					// For example, a position of 3,000,000 plus 100,000 incoming bytes is
					// 3,100,000, which is above 3,072,000, so the sample is refused.
					if (ownBuffer.position() + dataBuffer.remaining() > 3072000) {
						return false;
					}
				}
			}
		}

		++this.count;
		// The first sample sets t. It sets o to 1 only when that sample has flag 1, and later
		// samples never change t or o.
		if (this.count == 1) {
			t = sampleBuffer.t;
			if (sampleBuffer.d(1)) {
				o = 1;
			}
		}

		ByteBuffer dataBuffer = sampleBuffer.r;
		if (dataBuffer != null) {
			// h is given the incoming byte count before the bytes are copied into r.
			h(dataBuffer.remaining());
			r.put(dataBuffer);
		}

		this.timestamp = sampleBuffer.t;
		return true;
	}
}
