/*
 * Lists four login states, each with a lowercase key and two display strings, a longer title and a
 * shorter subtitle; DEFAULT holds a PlatformSingletons built with 23.
 */
package unnamed;

public enum AuthState {
    AUTHENTICATED("authenticated", "\u5df2\u9a8c\u8bc1\u767b\u5f55", "\u5df2\u767b\u5f55"),
    UNAUTHENTICATED("unauthenticated", "\u672a\u767b\u5f55", "\u672a\u767b\u5f55"),
    EXPIRED("expired", "\u767b\u5f55\u5df2\u5931\u6548", "\u5df2\u5931\u6548"),
    UNKNOWN("unknown", "\u6682\u65f6\u65e0\u6cd5\u786e\u8ba4", "\u5f85\u786e\u8ba4"),
    ;

    public static final PlatformSingletons DEFAULT = new PlatformSingletons(23);

    public final String key;

    public final String title;

    public final String subtitle;

    AuthState(String key, String title, String subtitle) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
    }
}
