package app.network

import kotlinx.serialization.Serializable

/**
 * avatarKey has no default, so a response without it fails to decode.
 */
@Serializable(with = UploadAvatarResponseDtoSerializer::class)
data class UploadAvatarResponseDto(
    /** Storage key of the uploaded avatar. */
    val avatarKey: String,
)
