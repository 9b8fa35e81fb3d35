/*
 * The holder of the platform's default policies (PlatformSingletons.DEFAULT_HOLDER): the default
 * equality (structural) and the never-equal policy.
 */
package unnamed;

public final class DefaultHolder {
    public final PlatformSingletons equality = PlatformSingletons.STRUCTURAL_EQUALITY;
    public final PlatformSingletons neverEqual = PlatformSingletons.NEVER_EQUAL;
}
