/*
 * Carries a preferences update in which every field is nullable and defaults to null, with
 * encoding handled by UpdatePreferencesRequestDtoSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = UpdatePreferencesRequestDtoSerializer::class)
data class UpdatePreferencesRequestDto(
    val theme: String? = null,
    val language: String? = null,
    val timezone: String? = null,
    val pushNotifications: Boolean? = null,
    val answererModeActive: Boolean? = null,
    val answererPingCount: Int? = null,
    val freeForChat: Boolean? = null,
)
