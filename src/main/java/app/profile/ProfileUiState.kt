package app.profile

import app.network.SubscriptionStatusDto

/** State of the profile view: the shown name, handle and bio, the counts and the subscription. */
data class ProfileUiState(
    val name: String = "",
    val handle: String = "",
    val bio: String = "",
    val phone: String = "",
    val questions: Int = 0,
    val answers: Int = 0,
    val reputation: Int = 0,
    @JvmField val subscriptionStatus: SubscriptionStatusDto? = null,
    @JvmField val isSubscriptionLoading: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
)
