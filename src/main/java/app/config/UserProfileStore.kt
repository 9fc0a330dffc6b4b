/*
 * Holds the user profile in memory as a state flow and mirrors it to the private preferences file
 * user_profile_store. saveProfile sets the flow first, then writes each field under its own key.
 * resetProfile restores the blank profile and empties the file. Readers use profileFlow or
 * cachedProfile.
 */
package app.config

import android.content.Context
import androidx.core.content.edit
import app.network.UserProfileDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object UserProfileStore {
    /**
     * Only id and username are given here, and both are empty.
     */
    private val defaultProfile = UserProfileDto(
        id = "",
        username = ""
    )

    val profile = MutableStateFlow(defaultProfile)
    val profileFlow = profile.asStateFlow()

    val cachedProfile: UserProfileDto get() = profileFlow.value

    /**
     * clear drops every key in the file, including any that saveProfile never writes.
     */
    fun resetProfile(context: Context) {
        profile.value = defaultProfile
        val prefs = context.getSharedPreferences("user_profile_store", Context.MODE_PRIVATE)
        prefs.edit {
            clear()
        }
    }

    /**
     * In SharedPreferences, passing null to putString removes that key, so a field set to null
     * leaves no old value behind.
     */
    fun saveProfile(context: Context, next: UserProfileDto) {
        profile.value = next
        val prefs = context.getSharedPreferences("user_profile_store", Context.MODE_PRIVATE)
        prefs.edit {
            putString("id", next.id)
            putString("username", next.username)
            putString("email", next.email)
            putString("phone", next.phone)
            putString("full_name", next.fullName)
            putString("bio", next.bio)
            putString("country_code", next.countryCode)
            putString("currency_code", next.currencyCode)
            putString("subscription_tier", next.subscriptionTier)
            putString("avatar_key", next.avatarKey)
        }
    }
}
