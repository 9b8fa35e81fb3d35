/*
 * Stand-in (see Composer): a modifier element that gives its node semantics properties
 * (SemanticsModifierElement): configure builds them.
 */
package unnamed;

public interface SemanticsSource {
    SemanticsConfig configure();
}
