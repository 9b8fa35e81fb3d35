package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Forces every line it covers to a fixed height by rewriting the font metrics' ascent and descent.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
   public final float lineHeight;

   public FixedLineHeightSpan(float lineHeight) {
      super();
      this.lineHeight = lineHeight;
   }

   @Override
   public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int currentLineHeight, Paint.FontMetricsInt fm) {
      int height = fm.descent - fm.ascent;
      // Example: ascent -8, descent 2, lineHeight 15.2 gives target 16, descent ceil(3.2) = 4 and
      // ascent -12. A zero height is skipped, which avoids dividing by zero.
      if (height > 0) {
         int target = (int)((float)Math.ceil(this.lineHeight));
         // Scale the descent so the ascent/descent ratio is kept at the target height
         int descent = (int)Math.ceil((double)fm.descent * (double)((float)target * 1.0F / (float)height));
         fm.descent = descent;
         fm.ascent = descent - target;
      }
   }
}
