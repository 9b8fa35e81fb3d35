/*
 * Stand-in for the vector drawable compat: here always a wrapper of the platform VectorDrawable a
 * constant state produced (VectorConstantState).
 */
package unnamed;

public class CompatVectorDrawable extends DrawableCompatBase {
}
