/*
 * Stand-in for the media engine's holder of a media-metrics log session id (API 31 and above):
 * the one id a LogSession hands on, held as an Object so that older platforms load the class.
 */
package unnamed;

public final class LogSessionIdHolder {
    public Object sessionId;
}
