/*
 * One stateless class backs many small policies, each shared constant picked by kind. It provides
 * equality policies, SSL socket detection and adapters, window-bounds computation, a
 * drawable-drawing composable, and several zero-valued delay and luminance hooks. Only equals and
 * toString switch on kind; every other method acts the same on every instance. The two static
 * parsers turn free-form status text plus an optional boolean flag into enums.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import javax.net.ssl.SSLSocket;

public final class PlatformSingletons implements SocketPolicy, ClearPolicy, ProviderFactory2, DelayPolicy, ScopePolicy, ImageRequestPolicy, EqualityPolicy {
    public static final PlatformSingletons NEVER_EQUAL = new PlatformSingletons(0);
    public static final PlatformSingletons NO_DECLARED_BRAND = new PlatformSingletons(1);
    public static final PlatformSingletons POLICY_2 = new PlatformSingletons(2);
    public static final PlatformSingletons POLICY_3 = new PlatformSingletons(3);
    public static final PlatformSingletons NULL_REQUEST_DATA = new PlatformSingletons(4);
    public static final PlatformSingletons POLICY_5 = new PlatformSingletons(5);
    public static final PlatformSingletons POLICY_6 = new PlatformSingletons(6);
    public static final PlatformSingletons REFERENTIAL_EQUALITY = new PlatformSingletons(7);
    public static final PlatformSingletons POLICY_8 = new PlatformSingletons(8);
    public static final PlatformSingletons POLICY_9 = new PlatformSingletons(9);
    public static final PlatformSingletons POLICY_10 = new PlatformSingletons(10);
    public static final PolicyFlag FLAG_28 = new PolicyFlag(28);
    public static final PolicyFlag FLAG_29 = new PolicyFlag(29);
    public static final PolicyParam PARAM_0 = new PolicyParam(0);
    public static final PolicyParam PARAM_1 = new PolicyParam(1);
    public static final PlatformSingletons POLICY_12 = new PlatformSingletons(12);
    public static final PlatformSingletons STRUCTURAL_EQUALITY = new PlatformSingletons(13);
    public static final PlatformSingletons POLICY_14 = new PlatformSingletons(14);
    public static final PolicyParam PARAM_2 = new PolicyParam(2);
    public static final PolicyParam PARAM_3 = new PolicyParam(3);
    public static final PlatformSingletons POLICY_16 = new PlatformSingletons(16);
    public static final PlatformSingletons POLICY_17 = new PlatformSingletons(17);
    public static final PolicyParam PARAM_12 = new PolicyParam(12);
    public static final PlatformSingletons POLICY_19 = new PlatformSingletons(19);

    public static final DefaultHolder DEFAULT_HOLDER = new DefaultHolder();

    /**
     * equals treats 0 as never equal, 7 as identity and every other kind as Objects2.areEqual.
     * toString names kinds 0, 1, 4, 7 and 13.
     */
    public final int kind;

    public PlatformSingletons(int kind) {
        this.kind = kind;
    }

    /** parseAuthState under the name AacUiUtil calls it by. */
    public static AuthState accountStatusOf(String str, Boolean bool) {
        return parseAuthState(str, bool);
    }

    /** parseSubscriptionStatus under the name AacUiUtil calls it by. */
    public static EntitlementStatus entitlementStatusOf(String str, Boolean bool) {
        return parseSubscriptionStatus(str, bool);
    }

    /** parseAuthState as AacUiUtil's account lookup names it (LoginState.parse). */
    public static AuthState parse(String str, Boolean bool) {
        return parseAuthState(str, bool);
    }

    /** parseSubscriptionStatus as AacUiUtil's account lookup names it (EntitlementState.resolve). */
    public static EntitlementStatus resolve(String str, Boolean bool) {
        return parseSubscriptionStatus(str, bool);
    }

    /**
     * The text is trimmed and lower-cased in Locale.ROOT, so matching does not depend on the
     * device language. Null and blank text both become "" and defer to the flag. For example, "
     * Active " gives ACTIVE, null with TRUE gives ACTIVE, and "pending" gives UNKNOWN without
     * consulting the flag.
     */
    public static final EntitlementStatus parseSubscriptionStatus(String str, Boolean bool) {
        String lowerCase;
        if (str != null) {
            String trim = StringUtils.trim(str).toString();
            Locale locale = Locale.ROOT;
            lowerCase = trim.toLowerCase(locale);
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        switch (lowerCase) {
            case "enabled":
            case "active":
            case "ok":
            case "valid":
                return EntitlementStatus.ACTIVE;
            case "expired":
                return EntitlementStatus.EXPIRED;
            case "none":
            case "inactive":
            case "disabled":
                return EntitlementStatus.INACTIVE;
            case "":
                // No status text: fall back to the boolean flag.
                if (Objects2.areEqual(bool, Boolean.TRUE)) {
                    return EntitlementStatus.ACTIVE;
                }
                if (Objects2.areEqual(bool, Boolean.FALSE)) {
                    return EntitlementStatus.INACTIVE;
                }
                if (bool == null) {
                    return EntitlementStatus.UNKNOWN;
                }
                Failures.noWhenBranch();
                return null;
            default:
                return EntitlementStatus.UNKNOWN;
        }
    }

    /**
     * Normalised the same way as parseSubscriptionStatus. For example, "Logged_In" becomes
     * "logged_in" and gives AUTHENTICATED, and "token_expired" gives EXPIRED. The flag is
     * consulted only when the text is empty, so unrecognised text gives UNKNOWN even when the flag
     * is TRUE.
     */
    public static final AuthState parseAuthState(String str, Boolean bool) {
        String lowerCase;
        if (str != null) {
            String trim = StringUtils.trim(str).toString();
            Locale locale = Locale.ROOT;
            lowerCase = trim.toLowerCase(locale);
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        switch (lowerCase) {
            case "anonymous":
            case "unauthenticated":
            case "loggedout":
            case "logout":
            case "none":
            case "guest":
            case "logged-out":
            case "logged_out":
                return AuthState.UNAUTHENTICATED;
            case "logged-in":
            case "logged_in":
            case "active":
            case "ok":
            case "login":
            case "valid":
            case "authenticated":
            case "loggedin":
                return AuthState.AUTHENTICATED;
            case "expired":
            case "token_expired":
            case "revoked":
            case "cookie_expired":
            case "invalid":
                return AuthState.EXPIRED;
            case "":
                // No state text: fall back to the boolean flag.
                if (Objects2.areEqual(bool, Boolean.TRUE)) {
                    return AuthState.AUTHENTICATED;
                }
                if (Objects2.areEqual(bool, Boolean.FALSE)) {
                    return AuthState.UNAUTHENTICATED;
                }
                if (bool == null) {
                    return AuthState.UNKNOWN;
                }
                Failures.noWhenBranch();
                return null;
            default:
                return AuthState.UNKNOWN;
        }
    }

    @Override
    public long delayNanos(int type, long first, long second) {
        return 0L;
    }

    @Override
    public Object delayAnimationFrame(long value, Continuation continuation) {
        return new SuspendResult(0L);
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return StringChecks.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SslSocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        Class cls;
        Class<?> socketClass = sslSocket.getClass();
        cls = socketClass;
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslAdapter(cls);
    }

    @Override
    public Object delay(long first, long second, Continuation continuation) {
        return new SuspendResult(0L);
    }

    @Override
    public WindowBounds create(Context context, DensityProvider densityProvider) {
        Context baseContext = context;
        // Unwrap to an Activity or InputMethodService; otherwise fall back to the given context.
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                baseContext = context;
                break;
            }
            if ((baseContext instanceof Activity) || (baseContext instanceof InputMethodService)) {
                break;
            }
            ContextWrapper contextWrapper = (ContextWrapper) baseContext;
            if (contextWrapper.getBaseContext() == null) {
                break;
            }
            baseContext = contextWrapper.getBaseContext();
        }
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            int i = Build.VERSION.SDK_INT;
            // The bounds implementation is picked by SDK level: 30 and up, 29, 28, 24 and up,
            // otherwise legacy (MediaHelper kinds 1, 5, 4 and 3). For example, SDK 26 uses TYPE_IMAGE.
            DisplayProvider bounds = i >= 30 ? WindowBoundsApi30.INSTANCE : i >= 29 ? MediaHelper.TYPE_VIDEO : i >= 28 ? MediaHelper.TYPE_WINDOW : i >= 24 ? MediaHelper.TYPE_IMAGE : MediaHelper.TYPE_TEXT;
            RectBounds rectBounds = new RectBounds(bounds.getSafeDisplayBounds(activity));
            return new WindowBounds(rectBounds, densityProvider.getDensity(activity));
        }
        // The check applies to the unwrapped context. Any context that is not a UI context or an
        // Application reports an error and returns null.
        if (!(baseContext instanceof InputMethodService) && !(baseContext instanceof Application)) {
            Logger2.reportError("Must provide a UiContext or Application Context");
            return null;
        }
        // For an InputMethodService or Application, the bounds are the default display's full real
        // size anchored at the origin, and the density comes from the original context.
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new WindowBounds(new Rect(0, 0, point.x, point.y), densityProvider.getDensity(context));
    }

    /**
     * Composable that draws the drawable over a background-modified box, wrapped in a restart
     * group keyed 257732500.
     */
    public void render(Drawable drawable, Composer composer, int i) {
        composer.d0(257732500);
        // Parameter change bits: 4 when the drawable changed, 2 otherwise.
        int dirty = (composer.changed(drawable) ? 4 : 2) | i;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Modifier background = AnimationKey.background(BaseModifiers.DEFAULT, BackgroundDefaults.DEFAULT);
            boolean changed = composer.changed(drawable);
            Object rememberedValue = composer.rememberedValue();
            // The draw lambda is rebuilt only when the drawable changed or nothing is remembered
            // yet, so recomposing with the same drawable keeps the same DrawableDrawLambda instance.
            if (changed || rememberedValue == EmptyMarker.marker) {
                rememberedValue = new DrawableDrawLambda(28, drawable);
                composer.updateRememberedValue(rememberedValue);
            }
            LayoutBox.place(DrawModifiers.drawWith(background, (ComposableFunction) rememberedValue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // The restart block captures this, the drawable and i, so the group can be run again with
        // the same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.block = new DrawableRenderRestart(this, drawable, i, 26);
        }
    }

    @Override
    public void clear(MutableStore mutableStore) {
        mutableStore.clear();
    }

    @Override
    public LocaleList2 mutate() {
        return new LocaleList2(CollectionFactory.singletonListOf(new LocaleWrapper(Locale.getDefault())));
    }

    /**
     * This two-argument method is separate from Object.equals. Kind 0 never reports equality, kind
     * 7 compares references, and every other kind uses Objects2.areEqual.
     */
    public boolean equals(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return false;
            case 7:
                return obj == obj2;
            default:
                return Objects2.areEqual(obj, obj2);
        }
    }

    /** The state-equality form of equals (EqualityPolicy). */
    @Override
    public boolean equivalent(Object a, Object b) {
        return equals(a, b);
    }

    @Override
    public boolean areEquivalent(Object obj, Object obj2) {
        return false;
    }

    @Override
    public long calculateLuminance(long value, int type) {
        return 0L;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "NeverEqualPolicy";
            case 1:
                return "NoDeclaredBrand";
            case 4:
                return "coil.request.NullRequestData";
            case 7:
                return "ReferentialEqualityPolicy";
            case 13:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
