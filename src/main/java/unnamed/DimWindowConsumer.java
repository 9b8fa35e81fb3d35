/*
 * Applies a boolean to a window. Flag bit 4 is added when the value is true and cleared when
 * false, and the dim amount is set on every call.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.util.function.Consumer;

public final class DimWindowConsumer implements Consumer {
  public final Window window;
  public final Float dimAmount;

  public DimWindowConsumer(Window window, Float dimAmount) { this.window = window; this.dimAmount = dimAmount; }

  @Override
  public void accept(Object value) {
    Window window = this.window;
    Float dimAmount = this.dimAmount;
    Boolean blurBehind = (Boolean)value;
    // A null value throws NullPointerException when unboxed.
    if (blurBehind) {
      window.addFlags(4);
      WindowManager.LayoutParams attributes = window.getAttributes();
      kotlin.jvm.internal.Intrinsics.checkNotNull(attributes);
      // Writes the fetched attributes back so the window applies them again after the flag change.
      window.setAttributes(attributes);
    } else {
      window.clearFlags(4);
    }
    float fallback = blurBehind ? 0.32F : 0.52F;
    // An explicit dimAmount wins. Without one, true gives 0.32 and false gives 0.52.
    float amount = dimAmount != null ? dimAmount.floatValue() : fallback;
    window.setDimAmount(amount);
  }
}
