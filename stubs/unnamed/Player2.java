/*
 * Stand-in (see Composer): the second state a gesture launcher drives (the target its refresh
 * gesture reports to), as the gesture launchers name it. No pointer reaches the TV stand-in, so no
 * gesture drives one.
 */
package unnamed;

public interface Player2 {
    /** Clears the selection; a text field drops it when it loses the focus (StateChangeHandler). */
    void clear(Object position);
}
