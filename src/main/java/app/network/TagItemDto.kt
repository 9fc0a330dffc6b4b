package app.network

import kotlinx.serialization.Serializable

/**
 * When decoding, only icon may be absent. The two-argument constructor fills id and category with
 * empty strings.
 */
@Serializable
data class TagItemDto(
    val id: String,
    val name: String,
    val slug: String,
    val category: String,
    val color: String,
    val icon: String? = null
) {
    // Secondary constructor with default values for the other fields
    constructor(name: String, slug: String) : this(
        id = "",
        name = name,
        slug = slug,
        category = "",
        color = "#6B7280", // neutral grey
        icon = null
    )
}
