/*
 * Declares the runtime configuration payload, giving a default to every setting except routes, and
 * binds it to MobileRuntimeConfigDtoSerializer for encoding and decoding. The companion keeps one
 * lazily created serializer per constructor property, in declaration order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Routes has no default, so every construction and every decode must supply it.
 */
@Serializable(with = MobileRuntimeConfigDtoSerializer::class)
data class MobileRuntimeConfigDto(
    val apiVersion: String = "v1",
    val ttlSeconds: Long = 3600,
    val locationPushIntervalSeconds: Int = 300,
    val auth: MobileRuntimeAuthDto = MobileRuntimeAuthDto(),
    val features: MobileRuntimeFeaturesDto = MobileRuntimeFeaturesDto(),
    val feed: MobileRuntimeFeedDto = MobileRuntimeFeedDto(),
    val questionAmount: MobileRuntimeQuestionAmountDto = MobileRuntimeQuestionAmountDto(),
    val otp: MobileRuntimeOtpDto = MobileRuntimeOtpDto(),
    val routes: MobileRoutesConfigDto,
    val assetVersions: AssetVersionsDto = AssetVersionsDto(),
    val answererPing: MobileAnswererPingDto = MobileAnswererPingDto(),
    val reputationTierMaxPricePaise: List<Long> = listOf(100, 200, 300, 400, 500),
) {
    /**
     * The twelve entries follow the twelve constructor properties index for index. An insertion or
     * reordering in one list must be made in the other.
     */
    companion object {
        /**
         * Exposes the array as a plain static field with no getter for JVM callers.
         */
        @JvmField
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() }, lazy { Long.serializer() }, lazy { Int.serializer() },
            lazy { MobileRuntimeAuthDtoSerializer }, lazy { MobileRuntimeFeaturesDtoSerializer },
            lazy { MobileRuntimeFeedDtoSerializer }, lazy { MobileRuntimeQuestionAmountDtoSerializer },
            lazy { MobileRuntimeOtpDtoSerializer }, lazy { MobileRoutesConfigSerializer },
            lazy { AssetVersionsDtoSerializer }, lazy { MobileAnswererPingDtoSerializer },
            lazy { ListSerializer(Long.serializer()) },
        )
    }
}
