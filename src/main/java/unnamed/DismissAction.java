/*
 * The home page's entry action (HomePageFocus.entry): held and compared by identity only; no
 * first-commit file calls a member of it.
 */
package unnamed;

public interface DismissAction {
}
