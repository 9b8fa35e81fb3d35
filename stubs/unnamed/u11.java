/*
 * Stand-in for the toolkit's function of no arguments under its short name: a runs it and
 * returns its result. It is the app's Action (Action4, as the MV controls name it) under another
 * name, so invoke runs a as well.
 */
package unnamed;

public interface u11 extends Action4 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
