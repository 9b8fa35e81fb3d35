/*
 * Builders of lists the program calls: fixed lists from arrays, lists without the nulls, single
 * item lists, list builders, and the overflow failures of counting loops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionFactory {
    /** The locales of a configuration, first the preferred one. */
    public static Locales getCurrentLocales(android.content.res.Configuration configuration) {
        android.os.LocaleList list = configuration.getLocales();
        java.util.ArrayList<java.util.Locale> locales = new java.util.ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            locales.add(list.get(i));
        }
        return new Locales(locales);
    }

    /** A configuration's locales as a list. */
    public static final class Locales {
        public final java.util.List<java.util.Locale> locales;

        Locales(java.util.List<java.util.Locale> locales) {
            this.locales = locales;
        }
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * The version tags of the compiled-profile format, by platform level: tag001 for 24 and 25,
     * tag005 for 26, tag009 for 27, tag010 for 28 to 30, tag015 from 31. Each is the version's
     * three digits in ASCII and a zero byte.
     */
    public static final byte[] tag001 = {'0', '0', '1', 0};
    public static final byte[] tag005 = {'0', '0', '5', 0};
    public static final byte[] tag009 = {'0', '0', '9', 0};
    public static final byte[] tag010 = {'0', '1', '0', 0};
    public static final byte[] tag015 = {'0', '1', '5', 0};

    /**
     * The platform's set of emoji code point sequences that render consistently, asked of
     * android.text.EmojiConsistency where the platform has it; empty where it hasn't.
     */
    public static java.util.Set<int[]> getEmojiConsistencySet() {
        try {
            Object set = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (set instanceof java.util.Set) {
                return (java.util.Set<int[]>) set;
            }
        } catch (Throwable ignored) {
            // no such class or method below API 34
        }
        return Collections.emptySet();
    }

    private CollectionFactory() {
    }

    /** The array as a list; an empty array gives the empty list. */
    @SafeVarargs
    public static <T> List<T> asListOrEmpty(T... items) {
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    /** A lone null (the Kotlin listOf(null) that javac hands on as a null array) is a list of one null. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items == null ? Collections.singletonList(null) : asListOrEmpty(items);
    }

    @SafeVarargs
    public static <T> List<T> nonNullListOf(T... items) {
        List<T> list = new ArrayList<>();
        for (T item : items) if (item != null) list.add(item);
        return list;
    }

    @SafeVarargs
    public static <T> List<T> listOfNonNull(T... items) {
        return nonNullListOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> singletonListOf(T item) {
        return Collections.singletonList(item);
    }

    public static ItemList newListBuilder() {
        return new ItemList();
    }

    public static ItemList newList() {
        return new ItemList();
    }

    public static ItemList createList() {
        return new ItemList();
    }

    public static ItemList build(ItemList builder) {
        return builder.build();
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** The last index of the list (-1 when it is empty). */
    public static int c0(List<?> list) {
        return list.size() - 1;
    }

    /**
     * The warning that two enabled sources share one name (a plugin installed side by side with
     * another of its name): one text naming them; nothing while every name is unique.
     */
    public static void renderDuplicateSourceWarning(tv.prism.MainActivity activity, Composer composer, int changed) {
        java.util.LinkedHashMap<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (PluginInfo plugin : activity.getPluginManager().getLiveState().getValue().plugins) {
            if (plugin.enabled) {
                counts.merge(plugin.getDisplayName(), 1, Integer::sum);
            }
        }
        List<String> repeated = new ArrayList<>();
        for (java.util.Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > 1) {
                repeated.add(entry.getKey());
            }
        }
        if (!repeated.isEmpty()) {
            Emit.node(Modifier.INSTANCE.then(new TextElement("音源重名：" + String.join("、", repeated))), null);
        }
    }

    /**
     * The plugin's account list of this type as the manager's result cache still holds it (same
     * source hash, written less than five minutes ago), else null.
     */
    public static ConfigResult loadCachedEntry(PluginManager manager, PluginInfo plugin, PlaylistType type) {
        return manager.getRequestTracker().lookup(plugin, type, System.currentTimeMillis());
    }

    /** Whether the plugin's account feeds can be opened, from its capabilities and its account status (null: not asked). */
    public static AccountFeedState accountFeedState(PluginManager manager, PluginInfo plugin, AccountInfo info) {
        PluginCapabilities features = plugin.toDescriptor();
        boolean offersFeed = false;
        for (AccountFeedKind kind : AccountFeedKind.values()) {
            offersFeed |= kind.supports(features);
        }
        if (!offersFeed) {
            return AccountFeedState.NONE;
        }
        AuthState status = info instanceof PluginAccountInfo ? ((PluginAccountInfo) info).status : null;
        if (status == AuthState.AUTHENTICATED) {
            return AccountFeedState.READY;
        }
        if (status == AuthState.UNAUTHENTICATED || status == AuthState.EXPIRED) {
            return AccountFeedState.NEEDS_LOGIN;
        }
        return AccountFeedState.UNKNOWN;
    }
}
