/*
 * A single Action class whose create method returns one of ten unrelated values, chosen by the
 * instance's factoryId. They are a palette-based color configuration, a default Color2, a
 * main-looper Handler, Boolean TRUE, reflected InputMethodManager fields, null, an IdleState, a
 * no-op sink and a ListenerSet. The static instances each carry a distinct id from 0 to 9 and an
 * arity of 0. Most branches build a new object on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class ServiceFactory extends kotlin.jvm.internal.Lambda<Object> implements Action {
    
    /**
     * Fixed per instance, this picks the branch in create.
     */
    public final int factoryId;

    public static final ServiceFactory noopProvider;

    public static final ServiceFactory reflectionProvider;
    
    public static final ServiceFactory emptyProvider;

    public static final ServiceFactory handlerProvider;

    public static final ServiceFactory idleProvider;
    public static final ServiceFactory nullProvider;
    public static final ServiceFactory listenerProvider;
    
    public static final ServiceFactory colorProvider;
    
    public static final ServiceFactory configProvider;

    public static final ServiceFactory trueProvider;
    
    static {
        // Each static instance's id is the switch case it selects, so configProvider is case 0 and
        // listenerProvider is case 9.
        configProvider = new ServiceFactory(0, 0);
        colorProvider = new ServiceFactory(0, 1);
        handlerProvider = new ServiceFactory(0, 2);
        trueProvider = new ServiceFactory(0, 3);
        reflectionProvider = new ServiceFactory(0, 4);
        nullProvider = new ServiceFactory(0, 5);
        emptyProvider = new ServiceFactory(0, 6);
        idleProvider = new ServiceFactory(0, 7);
        noopProvider = new ServiceFactory(0, 8);
        listenerProvider = new ServiceFactory(0, 9);
    }

    public ServiceFactory(int arity, int id) {
        super(arity);
        factoryId = id;
    }

    @Override
    public final Object invoke() {
        switch (factoryId) {
            case 0:
                {
                    CompositionKey localScheme = ColorSchemeKeys.localScheme;
                    long primary = PaletteTokens.primary;
                    long onPrimary = PaletteTokens.onPrimary;
                    long primaryContainer = PaletteTokens.primaryContainer;
                    long onPrimaryContainer = PaletteTokens.onPrimaryContainer;
                    long inversePrimary = PaletteTokens.inversePrimary;
                    long secondary = PaletteTokens.secondary;
                    long onSecondary = PaletteTokens.onSecondary;
                    long secondaryContainer = PaletteTokens.secondaryContainer;
                    long onSecondaryContainer = PaletteTokens.onSecondaryContainer;
                    long tertiary = PaletteTokens.tertiary;
                    long onTertiary = PaletteTokens.onTertiary;
                    long tertiaryContainer = PaletteTokens.tertiaryContainer;
                    long onTertiaryContainer = PaletteTokens.onTertiaryContainer;
                    long background = PaletteTokens.background;
                    long onBackground = PaletteTokens.onBackground;
                    long surface = PaletteTokens.surface;
                    long onSurface = PaletteTokens.onSurface;
                    long surfaceVariant = PaletteTokens.surfaceVariant;
                    long onSurfaceVariant = PaletteTokens.onSurfaceVariant;
                    long inverseSurface = PaletteTokens.inverseSurface;
                    long inverseOnSurface = PaletteTokens.inverseOnSurface;
                    long error = PaletteTokens.error;
                    long onError = PaletteTokens.onError;
                    long errorContainer = PaletteTokens.errorContainer;
                    long onErrorContainer = PaletteTokens.onErrorContainer;
                    long outline = PaletteTokens.outline;
                    long outlineVariant = PaletteTokens.outlineVariant;
                    long scrim = PaletteTokens.scrim;
                    // primary is passed a second time, in the slot after onSurfaceVariant, so that
                    // position always holds the primary color.
                    return new Config2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim);
                }
            case 1:
                {
                    long value = Color2.defaultValue;
                    return new Color2(value);
                }
            case 2:
                    Looper mainLooper = Looper.getMainLooper();
                // A new Handler bound to the main looper is created on each call.
                return new Handler(mainLooper);
            case 3:
                    return Boolean.TRUE;
            case 4:    Field server = null;
                    Field client;
                    Field handler;
                    try {
                        // All three private fields are looked up and made accessible. If any one
                        // of them is missing, the shared NoopFieldAccessor is returned instead of
                        // a partial result.
                        server = InputMethodManager.class.getDeclaredField("mServedView");
                        server.setAccessible(true);
                        client = InputMethodManager.class.getDeclaredField("mNextServedView");
                        client.setAccessible(true);
                        handler = InputMethodManager.class.getDeclaredField("mH");
                        handler.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        return NoopFieldAccessor.instance;
                    }
                    // The fields are passed in the order handler, server, client.
                    return new ReflectedFields(handler, server, client);
            // Ids 5 and 6 both produce null.
            case 5:case 6:
                    return null;
            case 7:
                    return new IdleState();
            case 8:
                    return NoopSink.instance;
            case 9:
                    return new ListenerSet();
            default:
                    // No static instance reaches this branch. Any other id yields a new
                    // ComposeConstants(3).
                    return new ComposeConstants(3);
        }
    }
}
