/*
 * Holds a feed query split into a tag list and the remaining free text.
 */
package app.feed

data class ParsedFeedQuery(
    val tags: List<String>,
    val freeText: String,
)
