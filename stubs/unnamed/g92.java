/*
 * Stand-in listener under its short name: told of a session object, the controller that asked
 * and the items concerned.
 */
package unnamed;

import java.util.List;

public interface g92 {
    void a(Object target, Command command, List items);
}
