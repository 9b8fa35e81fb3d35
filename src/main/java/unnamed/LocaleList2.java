/*
 * An ordered list of locales (each a LocaleWrapper), as text classification and input read them.
 */
package unnamed;

import java.util.List;

public final class LocaleList2 {
    public final List<LocaleWrapper> locales;

    public LocaleList2(List<LocaleWrapper> locales) {
        this.locales = locales;
    }

    public LocaleWrapper get(int index) {
        return locales.get(index);
    }

    public int size() {
        return locales.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleList2 && locales.equals(((LocaleList2) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
