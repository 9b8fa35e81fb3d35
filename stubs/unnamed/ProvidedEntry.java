/*
 * Part of the UI toolkit stand-in (see Composer): one composition-local value provided to content
 * (a ProvidedValue is one).
 */
package unnamed;

public interface ProvidedEntry {
}
