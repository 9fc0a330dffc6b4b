package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Runtime OTP settings; every field is required on input. */
@Serializable
data class OtpConfig(
    val ttlSeconds: Long,
    val maxAttempts: Int,
    val resendCooldownSeconds: Long,
) {
    /** Called by [MobileRuntimeOtpConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, maxAttempts: Int, ttlSeconds: Long, resendCooldownSeconds: Long) :
        this(ttlSeconds, maxAttempts, resendCooldownSeconds) {
        if (seen and 0b111 != 0b111) throwMissingFieldException(seen, 0b111, MobileRuntimeOtpConfigSerializer.descriptor)
    }
}
