/*
 * Plain mutable holder for a loaded value, its loading, ready and failed flags, its error, and its
 * listener, cache and scope references.
 */
package unnamed;

public final class ContentState {
	public Object value;
	public boolean isLoading;
	public boolean isReady;
	public boolean isFailed;
	public Step error;

	public SuspendFunction listener;
	public StateHolder cache;
	public ContentStateScope scope;
}
