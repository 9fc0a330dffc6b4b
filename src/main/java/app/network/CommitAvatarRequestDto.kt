/*
 * Serializable request body holding an avatarKey, encoded through
 * CommitAvatarRequestDtoSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = CommitAvatarRequestDtoSerializer::class)
data class CommitAvatarRequestDto(
    val avatarKey: String,
)
