/*
 * At process start this restores locally persisted state into shared holders before any activity
 * runs: the runtime config goes into ThemeHolder, preferences into AppLocale, the cached profile
 * into UserProfileStore, and the I18n cache is reloaded. It then seeds NetworkStatus from the
 * active network, keeps it current through a connectivity callback, and records whether a backend
 * session exists. Next it launches background coroutines on an IO scope and installs a Coil image
 * loader whose OkHttp client carries AuthInterceptor. Last, it schedules periodic engagement-event
 * uploads and attaches a process lifecycle observer, all in order inside onCreate.
 */
package org.telnelia.get_info

import app.image.UriCacheKeyer
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import coil.Coil
import coil.ImageLoader
import app.config.AppLocale
import app.config.MobileRuntimeConfigState
import app.config.UserProfileStore
import app.config.ThemeHolder
import connectivity.NetworkStatus
import core.AppLifecycleObserver
import app.startup2.AuthInterceptor
import app.i18n.I18n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.network.BackendApi
import app.network.UserPreferencesDto
import app.network.UserProfileDto
import okhttp3.OkHttpClient
import org.telnelia.get_info.services.EngagementEventUploadWorker
import app.ui.SuspendTask
import ui.Dimension
import java.util.concurrent.TimeUnit

open class GetInfoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The application context lives as long as the process, so keeping it in a static field
        // does not hold on to any activity.
        Dimension.appContext = applicationContext

        // Seed the runtime config from the last copy persisted on disk.
        val prefs = getSharedPreferences("mobile_runtime_config", Context.MODE_PRIVATE)
        val cachedFullJson = prefs.getString("config_full_json", null)
        if (cachedFullJson != null) {
            try {
                // Malformed or schema-mismatched JSON throws here, and the catch leaves
                // ThemeHolder.config at whatever value it already had.
                val cached = Json.decodeFromString(MobileRuntimeConfigState.serializer(), cachedFullJson)
                ThemeHolder.config.value = cached
            } catch (e: Exception) {
                // An unreadable cache is ignored.
            }
        }

        val stored = getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE)
        val defaults = AppLocale.defaults
        // Each string falls back to AppLocale.defaults both when the key is absent and when the
        // stored value is blank; for example, a stored theme of "" yields defaults.theme. The ping
        // count uses -1 as its missing marker and is kept only when positive, so 0, -1 or an
        // absent key all give null. freeForChat stays null unless the key was ever written, which
        // keeps "unset" apart from false.
        AppLocale.preferences.value = UserPreferencesDto(
            theme = stored.getString("theme", defaults.theme).takeIf { !it.isNullOrBlank() } ?: defaults.theme,
            language = stored.getString("language", defaults.language).takeIf { !it.isNullOrBlank() } ?: defaults.language,
            timezone = stored.getString("timezone", defaults.timezone).takeIf { !it.isNullOrBlank() } ?: defaults.timezone,
            pushNotifications = stored.getBoolean("push_notifications", defaults.pushNotifications),
            answererModeActive = stored.getBoolean("answerer_mode_active", defaults.answererModeActive),
            answererPingCount = stored.getInt("answerer_ping_count", -1).takeIf { it > 0 },
            freeForChat = if (stored.contains("free_for_chat")) stored.getBoolean("free_for_chat", true) else null
        )

        // Seed the user profile from the local disk cache so `profile` is non-null before
        // the network responds.
        val profileStore = getSharedPreferences("user_profile_store", Context.MODE_PRIVATE)
        // The presence of "id" gates the whole restore. Without it the profile holder is left
        // untouched. Missing id or username become empty strings, while country, currency and tier
        // fall back to "IN", "INR" and "free".
        if (profileStore.contains("id")) {
            UserProfileStore.profile.value = UserProfileDto(
                id = profileStore.getString("id", "").orEmpty(),
                username = profileStore.getString("username", "").orEmpty(),
                email = profileStore.getString("email", null),
                phone = profileStore.getString("phone", null),
                fullName = profileStore.getString("full_name", null),
                bio = profileStore.getString("bio", null),
                countryCode = profileStore.getString("country_code", "IN").orEmpty(),
                currencyCode = profileStore.getString("currency_code", "INR").orEmpty(),
                subscriptionTier = profileStore.getString("subscription_tier", "free").orEmpty(),
                avatarKey = profileStore.getString("avatar_key", null)
            )
        }

        // Initialize I18n
        I18n.cachePrefs = getSharedPreferences("i18n_cache", Context.MODE_PRIVATE)
        // cachePrefs is assigned on the line above, so the restore runs with the preferences
        // already set.
        I18n.restoreCache()

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When offline, activeNetwork can be null, so the capabilities are null and isOnline
        // starts as false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        NetworkStatus.isOnline.value =
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The read above covers the state before the first callback arrives. After that,
        // onAvailable and onLost for networks with internet capability drive the flag.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { NetworkStatus.isOnline.value = true }
                override fun onLost(network: Network) { NetworkStatus.isOnline.value = false }
            }
        )

        // Seed session flow.
        BackendApi.sessionActive.value = BackendApi.hasSession()

        // With SupervisorJob, a failing child does not cancel its siblings. The scope is tied to
        // no component, so its coroutines run until they finish or the process dies.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch(block = SuspendTask(this, null, 7))
        scope.launch(block = c.i(2, null, 1) as suspend CoroutineScope.() -> Unit)

        // This client is passed only to the image loader, so image requests go through
        // AuthInterceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .build()
        val imageLoader = ImageLoader.Builder(this)
            .okHttpClient(client)
            .components {
                add(UriCacheKeyer())
            }
            .build()
        // Setting the singleton makes later Coil requests without an explicit loader use this
        // client and component set.
        Coil.setImageLoader(imageLoader)

        // The worker runs at most once per 30-minute period, and only while a connected network is
        // available.
        val uploadRequest = PeriodicWorkRequestBuilder<EngagementEventUploadWorker>(30, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // A unique name with the UPDATE policy means each app start updates the one scheduled work
        // instead of adding another copy, so restarts do not stack uploads.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "engagement-events-upload-periodic",
            ExistingPeriodicWorkPolicy.UPDATE,
            uploadRequest
        )

        // Observing ProcessLifecycleOwner gives foreground and background events for the whole
        // app, not for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }
}
