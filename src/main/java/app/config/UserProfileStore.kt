package app.config

import android.content.Context
import androidx.core.content.edit
import app.network.UserProfileDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object UserProfileStore {
    private val defaultProfile = UserProfileDto(
        id = "",
        username = ""
    )

    private val profileState = MutableStateFlow(defaultProfile)
    val profileFlow = profileState.asStateFlow()

    fun getCurrentProfile(): UserProfileDto = profileFlow.value

    /**
     * clear() wipes every key in this store, including any that saveProfile never writes.
     */
    fun resetProfile(context: Context) {
        profileState.value = defaultProfile
        val prefs = context.getSharedPreferences("user_profile_store", Context.MODE_PRIVATE)
        prefs.edit {
            clear()
        }
    }

    /**
     * There is no fallback to current values here. putString with a null value removes that key,
     * so a null field erases its earlier entry.
     */
    fun saveProfile(context: Context, next: UserProfileDto) {
        profileState.value = next
        val prefs = context.getSharedPreferences("user_profile_store", Context.MODE_PRIVATE)
        prefs.edit {
            putString("id", next.id)
            putString("username", next.username)
            putString("email", next.email)
            putString("phone", next.phone)
            putString("full_name", next.full_name)
            putString("bio", next.bio)
            putString("country_code", next.country_code)
            putString("currency_code", next.currency_code)
            putString("subscription_tier", next.subscription_tier)
            putString("avatar_key", next.avatar_key)
        }
    }
}
