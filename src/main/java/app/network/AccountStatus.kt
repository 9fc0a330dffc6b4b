package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Account state of a user; wire names as in the backend's user_status field.
 */
@Serializable
enum class AccountStatus {
    @SerialName("pending") Pending,
    @SerialName("active") Active,
    @SerialName("suspended") Suspended,
    @SerialName("banned") Banned,
    @SerialName("deactivated") Deactivated;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<AccountStatus>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
