/*
 * Holds the mobile runtime configuration fetched from a server, with TTL and fetch time plus
 * nested auth, features, feed, amounts, OTP, routes and notification settings. The serializer
 * builds it through the mask constructor, which replaces each unread optional element with its
 * default and throws for any unread required one. current() returns the instance stored in
 * ThemeHolder.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Element indices follow declaration order, from apiVersion at 0 to reputationTierMaxPricePaise at
 * 14; the defaults declared here match those in the mask constructor.
 */
@Serializable
data class MobileRuntimeConfigState(
    val apiVersion: String = "v1",
    val ttlSeconds: Long,
    val fetchedAtMillis: Long,
    val locationPushIntervalSeconds: Int = 300,
    val auth: MobileRuntimeAuthConfig,
    val features: MobileRuntimeFeaturesConfig,
    val feed: MobileRuntimeFeedConfig,
    val questionAmount: MobileRuntimeQuestionAmountConfig,
    val otp: OtpConfig,
    val routes: MobileRoutesConfig,
    val notifications: MobileNotificationsConfig = MobileNotificationsConfig(),
    val defaultAnswererPingCount: Int = 2,
    val answererPingCountMin: Int = 3,
    val answererPingCountMax: Int = 25,
    val reputationTierMaxPricePaise: List<Long> = listOf(100L, 200L, 300L, 400L, 500L),
) {
    /** Called by [MobileRuntimeConfigStateSerializer] with the mask of the elements it read; unread optional ones keep their defaults. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int, apiVersion: String?, ttlSeconds: Long, fetchedAtMillis: Long, locationPushIntervalSeconds: Int,
        auth: MobileRuntimeAuthConfig?, features: MobileRuntimeFeaturesConfig?, feed: MobileRuntimeFeedConfig?,
        questionAmount: MobileRuntimeQuestionAmountConfig?, otp: OtpConfig?, routes: MobileRoutesConfig?,
        notifications: MobileNotificationsConfig?, defaultAnswererPingCount: Int, answererPingCountMin: Int,
        answererPingCountMax: Int, reputationTierMaxPricePaise: List<Long>?,
    ) : this(
        (if (seen and 1 == 0) "v1" else apiVersion!!).also {
            // 0x3F6 has bits 1, 2 and 4 to 9 set (ttlSeconds, fetchedAtMillis, auth, features,
            // feed, questionAmount, otp and routes), so those are required. For example, seen =
            // 0x3F6 builds an instance with apiVersion "v1", interval 300 and all other defaults,
            // while 0x3F4 throws because fetchedAtMillis is missing.
            if (seen and 0x3F6 != 0x3F6) throwMissingFieldException(seen, 0x3F6, MobileRuntimeConfigStateSerializer.descriptor)
        },
        ttlSeconds, fetchedAtMillis, if (seen and 0x8 == 0) 300 else locationPushIntervalSeconds,
        auth!!, features!!, feed!!, questionAmount!!, otp!!, routes!!,
        if (seen and 0x400 == 0) MobileNotificationsConfig() else notifications!!,
        if (seen and 0x800 == 0) 2 else defaultAnswererPingCount,
        if (seen and 0x1000 == 0) 3 else answererPingCountMin,
        if (seen and 0x2000 == 0) 25 else answererPingCountMax,
        if (seen and 0x4000 == 0) listOf(100L, 200L, 300L, 400L, 500L) else reputationTierMaxPricePaise!!,
    )

    companion object {
        /** The config currently held by [ThemeHolder], or null before the first one arrives. */
        fun current(): MobileRuntimeConfigState? = ThemeHolder.getTheme()
    }
}
