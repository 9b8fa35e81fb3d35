/*
 * Stand-in for the UI toolkit's font weight (see Composer): the weight of a text, 100 to 900. Text
 * takes it and draws nothing; the constants name the weights the screens use.
 */
package unnamed;

public final class TextWeight implements FontWeights, Weight {
    public static final TextWeight NORMAL = new TextWeight(400);
    public static final TextWeight MEDIUM = new TextWeight(500);
    public static final TextWeight EMPHASIS = new TextWeight(600);
    public static final TextWeight BOLD = new TextWeight(700);
    /** Bold under the short name ConfigSaver reads (j01.r). */
    public static final TextWeight r = BOLD;
    public static final TextWeight o = EMPHASIS;

    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
