/*
 * Serializable error route whose title, message and code default to a generic server failure with
 * code 0.
 */
package app.route

import kotlinx.serialization.Serializable

@Serializable
data class ServerError(
    val title: String =  "Something went wrong",
    val message: String = "We ran into a server error. Please try again.",
    val code: Int = 0
): AppRoute
