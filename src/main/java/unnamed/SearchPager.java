/*
 * The generation of a search's results: it counts the result pages shown so far (the first page of a
 * search and each page loaded after it). The phone's /state sends it as searchGeneration, so the phone
 * sees when new results came in.
 */
package unnamed;

public final class SearchPager {
    public int page;

    /** Results came in. */
    public void onResults() {
        page++;
    }
}
