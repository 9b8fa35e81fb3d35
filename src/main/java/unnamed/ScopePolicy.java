/*
 * Gives the locales text is handled in (mutate: the current ones, as a new list).
 */
package unnamed;

public interface ScopePolicy {
    LocaleList2 mutate();
}
