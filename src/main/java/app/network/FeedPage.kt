/*
 * Groups one page's posts with a boolean flag and a nullable cursor string.
 */
package app.network

internal data class FeedPage(val posts: ArrayList<Any>, val hasMore: Boolean, val nextCursor: String?)
