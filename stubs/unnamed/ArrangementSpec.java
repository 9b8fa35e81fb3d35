/*
 * Part of the UI toolkit stand-in (see Composer): a row's measure policy as the library's section
 * rows (ContentSectionRenderer) name what CacheHolder.rememberCache hands back; the stand-in lays
 * nothing out, so it holds nothing.
 */
package unnamed;

public interface ArrangementSpec {
}
