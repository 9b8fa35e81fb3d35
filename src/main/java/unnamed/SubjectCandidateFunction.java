/*
 * Function-reference object whose shared instance, SUBJECT_CANDIDATE, turns a FavoriteItem into
 * the result of UiHelpers.createFavoriteItem.
 */
package unnamed;

public final class SubjectCandidateFunction extends FunctionReference implements ValueCallback {
    public static final SubjectCandidateFunction SUBJECT_CANDIDATE = new SubjectCandidateFunction(1, BitmapLoader.class, "subjectCandidate", "local$subjectCandidate(Ltv/prism/library/SavedSubject;)Ltv/prism/catalog/SearchSuggestions$RawCandidate;", 0);

    public SubjectCandidateFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        FavoriteItem p1 = (FavoriteItem) obj;
        // A null argument fails here with NullPointerException, and any other type fails at the
        // cast.
        p1.getClass();
        return UiHelpers.createFavoriteItem(p1);
    }
}
