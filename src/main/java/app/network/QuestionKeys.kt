/*
 * Builds the question routes under the app root, with a per-question route made from its id.
 */
package app.network

internal object QuestionKeys {
    val questions: Route = AppPaths.appRoot / "questions"
    val feed: Route = questions / "feed"
    val mine: Route = questions / "mine"
    val improve: Route = questions / "improve"

    fun questionById(id: String): Route =
        questions / id
}
