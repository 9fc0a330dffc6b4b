/*
 * Tag selection rules: whether a choice is required, and its count range.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteTagSelectionConfig(
    val tagSelectionRequired: Boolean,
    val minTagsSelected: Int,
    val maxTagsSelected: Int,
)
