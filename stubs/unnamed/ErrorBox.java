/*
 * Stand-in for the Kotlin runtime's object reference cell: a lambda stores a value (an error, a
 * reason) that its caller reads after it ran. lastError is the same cell under another name.
 */
package unnamed;

public final class ErrorBox {
    public volatile Object value;

    public ErrorBox(int unused) {}

    public Object getLastError() { return value; }

    public void setLastError(Object v) { value = v; }
}
