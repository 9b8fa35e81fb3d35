/*
 * The search page's suggestions as a keyword is typed: the library's saved subjects (sheets,
 * albums, artists) whose title or description holds the keyword, each a RawCandidate made by
 * SubjectCandidateFunction.SUBJECT_CANDIDATE; OK on one searches its title.
 */
package unnamed

object SearchSuggestions {
    /** One suggestion: the text a search takes and the kind's label shown before it. */
    class RawCandidate(@JvmField val text: String, @JvmField val kind: String)

    /** The candidates of the saved subjects that match keyword (ResultMapper kind 0), once each; none for a blank keyword. */
    @JvmStatic
    fun fromSubjects(subjects: List<FavoriteItem>, keyword: String): List<RawCandidate> {
        val matches = ResultMapper(0)
        return subjects.filter { matches.invoke(it, keyword) == true }
            .map { SubjectCandidateFunction.SUBJECT_CANDIDATE.invoke(it) as RawCandidate }.distinctBy { it.text }
    }
}

/** The subject match of ResultMapper kind 0. */
object RepeatOnLifecycleKt {
    /** Whether one of fields holds the keyword (trimmed, any case); never for a blank keyword. */
    @JvmStatic
    fun search(fields: List<String>, keyword: String): Boolean =
        keyword.isNotBlank() && fields.any { it.contains(keyword.trim(), ignoreCase = true) }
}
