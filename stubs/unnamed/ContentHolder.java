/*
 * Stand-in (see Composer): a coroutine context key (the key of a context element).
 */
package unnamed;

public interface ContentHolder extends kotlin.coroutines.CoroutineContext.Key {
}
