/*
 * Stand-in (see Composer): a semantics role by number (0 a button, 1 a checkbox, 2 a switch), as the
 * toggles are given it and a state description reads it.
 */
package unnamed;

public final class RoleRef {
    public final int value;

    public RoleRef(int value) {
        this.value = value;
    }
}
