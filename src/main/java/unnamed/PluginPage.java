/*
 * Value pair of a page number and that page's JSON response, compared and hashed by both fields.
 */
package unnamed;

import org.json.JSONObject;

public final class PluginPage {
    public final int number;
    public final JSONObject response;

    public PluginPage(int number, JSONObject response) {
        super();
        this.number = number;
        this.response = response;
    }

    @Override
    public final String toString() {
        return "PluginPage(number=" + Integer.valueOf(this.number) + ", response=" + this.response + ')';
    }

    @Override
    public final int hashCode() {
        // response must be non-null here and in equals. Example: number 2 gives 31 * 2 = 62 plus
        // the response's hash.
        return Integer.hashCode(this.number) * 31 + this.response.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PluginPage) {
                PluginPage other = (PluginPage) o;
                if (this.number == other.number && this.response.equals(other.response)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
