/*
 * Stand-in for the UI toolkit's font weight under the name some screens declare it by; the weights
 * themselves are TextWeight's (see TextWeight).
 */
package unnamed;

public interface FontWeights {
}
