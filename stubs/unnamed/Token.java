/*
 * Stand-in for the media engine's event token: the value that the engine's event controller makes
 * with createToken() and hands, with the event id, to sendEvent and to the event's own task
 * (DeferredTask kind 3, event 1034). Its callers only pass it on, so the stand-in has no members.
 */
package unnamed;

public class Token {
}
