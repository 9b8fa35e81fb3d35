/*
 * Stand-in (see Composer): decides whether a state write changes the state's value.
 */
package unnamed;

public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);

    /** Equal by equals (structural), the default of mutable states. */
    EqualityPolicy DEFAULT = (a, b) -> java.util.Objects.equals(a, b);
    EqualityPolicy STRUCTURAL = DEFAULT;
    /** Equal only when the same object. */
    EqualityPolicy REFERENTIAL = (a, b) -> a == b;
    /** Never equal: every write is a change. */
    EqualityPolicy NEVER = (a, b) -> false;
}
