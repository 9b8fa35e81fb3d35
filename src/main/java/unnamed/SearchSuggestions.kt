/*
 * The search page's suggestions as a keyword is typed: the library's saved subjects (sheets,
 * albums, artists) whose title holds the keyword, each a RawCandidate made by
 * SubjectCandidateFunction.SUBJECT_CANDIDATE; OK on one searches its title.
 */
package unnamed

object SearchSuggestions {
    /** One suggestion: the text a search takes and the kind's label shown before it. */
    class RawCandidate(@JvmField val text: String, @JvmField val kind: String)

    /** The saved subjects' candidates whose text holds keyword, once each; none for a blank keyword. */
    @JvmStatic
    fun fromSubjects(subjects: List<FavoriteItem>, keyword: String): List<RawCandidate> =
        if (keyword.isBlank()) emptyList()
        else subjects.map { SubjectCandidateFunction.SUBJECT_CANDIDATE.invoke(it) as RawCandidate }
            .filter { it.text.contains(keyword.trim(), ignoreCase = true) }.distinctBy { it.text }
}
