/*
 * Window insets wrapper that answers inset and visibility queries by converting the compat type
 * mask with InsetsTypeMapper and asking the platform WindowInsets directly. getInsets(int),
 * getInsetsIgnoringVisibility(int) and isVisible(int) exist on the platform from API level 30, so
 * no view attachment is needed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30InsetsConsumer extends InsetsConsumerBase {
    public static final InsetsCompat CONSUMED = InsetsCompat.wrap(WindowInsets.CONSUMED, null);

    @Override
    public final void attachTo(View view) {
    }

    public Api30InsetsConsumer(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public InsetsValue getInsets(int i) {
        // Results come back as platform Insets and are converted with InsetsValue.fromPlatform.
        return InsetsValue.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int i) {
        return InsetsValue.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(i));
    }

    public Api30InsetsConsumer(InsetsCompat insetsCompat, Api30InsetsConsumer other) {
        super(insetsCompat, other);
    }
}
