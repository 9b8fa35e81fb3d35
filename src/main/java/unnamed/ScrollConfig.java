/*
 * Reads the platform's default scroll friction once, at class initialization.
 */
package unnamed;

import android.view.ViewConfiguration;

/**
 * 系统默认的滚动摩擦系数
 */
public abstract class ScrollConfig {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
