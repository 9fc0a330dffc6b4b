package app.config

import kotlinx.serialization.Serializable

/**
 * Properties without a default must appear in decoded input; the defaulted ones may be omitted and
 * take the values shown.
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
    companion object {
        /** The config currently held by [ThemeHolder], or null before the first one arrives. */
        fun current(): MobileRuntimeConfigState? = ThemeHolder.getTheme()
    }
}
