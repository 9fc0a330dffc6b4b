package app.ask

/** Shared pieces of the question screens (ask, answerer selection, answer, rating, history); [PlanOption] extends it. */
abstract class QuestionComposables {
    companion object {
        /** The candidate state once the search for answerers ended with nobody. */
        @JvmField
        val noCandidates: CandidatesState = CandidatesFound(emptyList())
    }
}
