/*
 * Stand-in for two members under their short name: a weight modifier of a row's child (u) and the
 * concatenation of a text, a number and a text (l).
 */
package unnamed;

public final class tl2 {
    private tl2() {
    }

    public static Modifier u(float weight) {
        return new WeightModifier(weight, true);
    }

    public static String l(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
