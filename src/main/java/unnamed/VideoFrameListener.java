/*
 * Receives each video frame's presentation time, release time and both formats.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {
   void onFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
