/*
 * Holds every argument of one MvPlayerKt.buildSettingsItems call and repeats that call each time invoke
 * runs with a Composer. The fields are final and set once, so each invoke passes the same text,
 * sizes, flags, styles and callback; only the Composer differs between calls.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class UpdateDialogContent implements Callback2 {

    public final String title;

    public final String subtitle;

    public final String message;

    public final String confirmLabel;

    public final String cancelLabel;

    /**
     * Kept as the reference the caller passed, so later changes to that list appear on the next
     * invoke.
     */
    public final List items;

    public final String url;

    public final String versionName;

    public final int width;

    public final int height;

    public final boolean dismissable;

    public final boolean cancelable;

    public final boolean showIcon;

    public final boolean fullscreen;

    public final ValueCallback titleStyle;

    public final ValueCallback bodyStyle;

    public final ValueCallback confirmStyle;

    public final ValueCallback cancelStyle;

    public final ValueCallback iconStyle;

    public final ValueCallback linkStyle;

    public final Action callback;

    /**
     * Stored as given; invoke always sets bit 0 before passing it on, so a stored 6 becomes 7.
     */
    public final int changedFlags;

    public UpdateDialogContent(String title, String subtitle ,
                        String message, String confirmLabel, String cancelLabel,
                        List items, String url, String versionName, int width, int height,
                        boolean dismissable, boolean cancelable, boolean showIcon,
                        boolean fullscreen, ValueCallback titleStyle,
                        ValueCallback bodyStyle, ValueCallback confirmStyle,
                        ValueCallback cancelStyle, ValueCallback iconStyle, ValueCallback linkStyle,
                        Action callback, int changedFlags) {

        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.items = items;
        this.url = url;
        this.versionName = versionName;
        this.width = width;
        this.height = height;
        this.dismissable = dismissable;
        this.cancelable = cancelable;
        this.showIcon = showIcon;
        this.fullscreen = fullscreen;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.confirmStyle = confirmStyle;
        this.cancelStyle = cancelStyle;
        this.iconStyle = iconStyle;
        this.linkStyle = linkStyle;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        // A first argument that is not a Composer throws ClassCastException, and the second
        // argument is ignored.
        Composer composer2 = (Composer) composer;

        // The argument order here must match UpdateDialog's parameter list exactly, because most
        // neighbouring parameters share a type and a swap would still compile.
        MvPlayerKt.buildSettingsItems(title, subtitle, message, confirmLabel, cancelLabel,
                items, url, versionName, width, height, dismissable, cancelable,
                showIcon, fullscreen, titleStyle, bodyStyle,
                confirmStyle, cancelStyle, iconStyle, linkStyle,
                (u11) callback, composer2, Composer.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}
