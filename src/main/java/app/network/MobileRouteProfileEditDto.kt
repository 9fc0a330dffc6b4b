/*
 * Profile-edit limits, encoded by MobileRouteProfileEditDtoSerializer instead of a generated
 * serializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = MobileRouteProfileEditDtoSerializer::class)
data class MobileRouteProfileEditDto(
    val maxBioLength: Int = 100,
    val bioPlaceholder: String = ""
)
