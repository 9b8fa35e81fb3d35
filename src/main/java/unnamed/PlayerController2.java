/*
 * The player controller that the screens hand down to their content through a composition local
 * (ContentLambda, the home and discover screens, the playlist sheet): a type the screens pass on;
 * nothing calls a member of it yet.
 */
package unnamed;

public interface PlayerController2 {
}
