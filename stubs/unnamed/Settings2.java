/*
 * Stand-in (see Composer): the state a gesture body drives (its drag target), as the gesture
 * launchers name it. No pointer reaches the TV stand-in, so no gesture drives one.
 */
package unnamed;

public interface Settings2 {
}
