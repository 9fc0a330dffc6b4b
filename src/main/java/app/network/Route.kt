package app.network

internal data class Route(val parts: List<String>) {
	/**
	 * Returns a new Route with the part appended and leaves the receiver unchanged.
	 */
	internal fun appendPart(part: String): Route {
		return Route(parts + part)
	}
}
