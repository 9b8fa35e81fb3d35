/*
 * Wraps an int code, giving it value-based equality and a readable toString.
 */
package unnamed;

public final class EmojiMatch {
    public final int value;

    public EmojiMatch(int value) {
        this.value = value;
    }

    public static String describe(int value) {
        // Codes 0, 1 and 2 get fixed names; any other value is still accepted and printed as
        // Invalid together with the number.
        if (value == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (value == 1) {
            return "EmojiSupportMatch.None";
        }
        if (value == 2) {
            return "EmojiSupportMatch.All";
        }
        return StringConcat.concat("Invalid(value=", value, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof EmojiMatch) {
            EmojiMatch emojiMatch = (EmojiMatch)other;
            int score = this.value;
            int scoreMatch = emojiMatch.value;
            return (score == scoreMatch);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The code itself serves as the hash, consistent with equals, which compares only the
        // code.
        return this.value;
    }

    @Override
    public final String toString() {
        int score = this.value;
        return EmojiMatch.describe(score);
    }

}
