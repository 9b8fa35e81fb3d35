/*
 * The media session's callback type (SessionBuilder.callback): the session's owner implements it
 * with the requests it answers.
 */
package unnamed;

public interface SessionCallback2 {
}
