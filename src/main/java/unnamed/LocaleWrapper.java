/*
 * One locale of a LocaleList2, with its language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    public String toLanguageTag() {
        return locale.toLanguageTag();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow only the wrapped Locale, so wrappers of equal locales are
        // equal, which LocaleList2's equals relies on.
        return other instanceof LocaleWrapper && locale.equals(((LocaleWrapper) other).locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }
}
