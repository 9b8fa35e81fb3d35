/*
 * Stand-in for the media engine's media source event listener (load started, completed, failed,
 * format changed); the player stand-in registers none on its sources.
 */
package unnamed;

public interface MediaEventListener {
}
