/*
 * Whether a plugin's account feeds (its playlists, daily picks, personal radar) can be opened: the
 * plugin offers none (NONE), its account is signed in (READY), signed out or expired (NEEDS_LOGIN), or
 * its status is not known yet (UNKNOWN). CollectionFactory.accountFeedState works it out.
 */
package unnamed;

public enum AccountFeedState {
    NONE,
    READY,
    NEEDS_LOGIN,
    UNKNOWN
}
