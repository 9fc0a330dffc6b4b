/*
 * Adds a feed request's query parameters: used as a function applied to an HttpRequestBuilder, it
 * always adds limit and adds every other parameter only when its value carries meaning.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

class FeedQueryParams(
    private val limit: Int,
    private val cursor: String?,
    private val filter: String,
    private val lat: Double?,
    private val lng: Double?,
    private val tags: List<String>,
    private val query: String,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.parameter("limit", limit)
        cursor?.let { builder.parameter("cursor", it) }
        // An empty filter and "live" both send no filter parameter, so the two behave alike.
        if (filter.isNotEmpty() && filter != "live") builder.parameter("filter", filter)
        // Coordinates are sent only for "nearby"; if either one is null, neither is sent.
        if (filter == "nearby" && lat != null && lng != null) {
            builder.parameter("lat", lat)
            builder.parameter("lng", lng)
        }
        // For example, ["a","b"] becomes tags=a,b.
        if (tags.isNotEmpty()) builder.parameter("tags", tags.joinToString(","))
        if (query.isNotBlank()) builder.parameter("q", query)
    }
}
