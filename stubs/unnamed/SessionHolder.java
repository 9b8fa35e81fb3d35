/*
 * Stand-in for the UI toolkit's holder of a text input session (SuspendTask's startInput publishes
 * the running session's connection on it) that PollingWaitLoop also hands to its frame step. Its
 * one member in use, connection, is left out: its type (InputConnectionState) is in no file.
 */
package unnamed;

public class SessionHolder {
}
