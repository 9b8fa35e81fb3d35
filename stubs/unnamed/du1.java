/*
 * Stand-in for a listenable future under its short name: a result to come, with listeners run on
 * an executor when it is done.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface du1 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
