/*
 * Subclass of PropertyAccessor that adds no members of its own.
 */
package unnamed;

public final class PlaceholderHolder extends PropertyAccessor {}
