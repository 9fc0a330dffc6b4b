/*
 * Immutable path of string parts where appending or dividing returns a new Route.
 */
package app.network

internal data class Route(val parts: List<String>) {
	@JvmName("appendPart")
	internal fun appendPart(part: String): Route {
		return Route(parts + part)
	}

	internal operator fun div(part: String): Route = appendPart(part)
}
