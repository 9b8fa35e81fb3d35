/*
 * Answers text segment boundary queries by forwarding each offset unchanged to a
 * whitespace-scanning delegate.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
   public final MediaCodecWrapper delegate;

   public SegmentFinderAdapter(MediaCodecWrapper delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public int nextEndBoundary(int offset) {
      // Every override returns the delegate's answer as it is, with no clamping, so the delegate
      // alone handles out-of-range offsets.
      return delegate.previousNonWhitespace(offset);
   }

   @Override
   public int nextStartBoundary(int offset) {
      return delegate.skipWhitespaceForward(offset);
   }

   @Override
   public int previousEndBoundary(int offset) {
      return delegate.skipWhitespaceBackward(offset);
   }

   @Override
   public int previousStartBoundary(int offset) {
      return delegate.nextNonWhitespace(offset);
   }
}
