/*
 * Turns a fetched network config into the app's MobileRuntimeConfigState, stamped with the fetch
 * time, and passes it through ConfigPersister before returning it. current() reads only
 * ThemeHolder. A refresh therefore changes what current() returns only if something puts the new
 * state into ThemeHolder. Every step of a refresh runs inside runCatching, so callers get a Result
 * rather than an exception.
 */
package app.config

import app.network.MobileRuntimeConfigDto
import app.network.fetchRuntimeConfig
import app.startup2.ConfigPersister

/** Fetches the runtime config; the one in effect is the one [ThemeHolder] holds. */
object RuntimeConfigStore {
    /**
     * Returns ThemeHolder's value as it stands, so this is null until a config has been put there.
     */
    fun current(): MobileRuntimeConfigState? = ThemeHolder.getTheme()

    /**
     * Fetches the runtime config, stamped with the fetch time, and applies its map provider. The
     * caller publishes and persists a success; a failure comes back in the result.
     */
    suspend fun refreshRuntimeConfig(): Result<MobileRuntimeConfigState> = runCatching {
        // The clock is read after fetchRuntimeConfig returns, so fetchedAtMillis marks when the
        // reply arrived, not when the request started.
        val config = fetchRuntimeConfig().toState(System.currentTimeMillis())
        // This runs before the config is returned. An exception from it, like one from the fetch
        // or the mapping, is caught by runCatching and comes back as a failure.
        ConfigPersister(config, 0).run()
        config
    }

    /**
     * Copies each DTO section field by field through the primary constructors, so none of the mask
     * checks that the serializers' constructors make run here. notifications is taken from
     * routes.notifications, and answererPing is flattened into three top-level count fields.
     */
    private fun MobileRuntimeConfigDto.toState(fetchedAtMillis: Long) = MobileRuntimeConfigState(
        apiVersion = apiVersion,
        ttlSeconds = ttlSeconds,
        fetchedAtMillis = fetchedAtMillis,
        locationPushIntervalSeconds = locationPushIntervalSeconds,
        auth = MobileRuntimeAuthConfig(auth.loginStrategy),
        // The fetched catalog and languages are bare codes, without the details the held config
        // keeps, so those lists start empty and their readers use their own defaults.
        features = MobileRuntimeFeaturesConfig(features.mapProvider, features.supportedCountries, emptyList(), emptyList()),
        feed = MobileRuntimeFeedConfig(feed.pageSize),
        questionAmount = MobileRuntimeQuestionAmountConfig(
            questionAmount.minAmount, questionAmount.maxAmount, questionAmount.currency, questionAmount.expiryOptionsHours,
        ),
        otp = OtpConfig(otp.ttlSeconds, otp.maxAttempts, otp.resendCooldownSeconds),
        routes = routes.let { r ->
            MobileRoutesConfig(
                serviceCheck = MobileRouteServiceCheckConfig(r.serviceCheck.serviceCheckEnabled),
                login = MobileRouteLoginConfig(r.login.termsRequired, r.login.maxLoginAttempts),
                profileSetup = MobileRouteProfileSetupConfig(r.profileSetup.profileRequired),
                tagSelection = MobileRouteTagSelectionConfig(
                    r.tagSelection.tagSelectionRequired, r.tagSelection.minTagsSelected, r.tagSelection.maxTagsSelected,
                ),
                home = MobileRouteHomeConfig(
                    r.home.feedRefreshIntervalSeconds, r.home.maxFeedItems, r.home.showTrending, r.home.showNearby,
                ),
                askQuestion = r.askQuestion.let {
                    // The arguments are positional and must follow the constructor's order: each
                    // max comes before its min. The DTO's defaultRadius becomes RadiusConfig's
                    // defaultValue, whose wire key is "default".
                    MobileRouteAskQuestionConfig(
                        it.maxQuestionLength, it.minQuestionLength, it.maxQuestionAmount, it.minQuestionAmount,
                        RadiusConfig(it.radius.min, it.radius.max, it.radius.defaultRadius), it.media.toConfig(),
                    )
                },
                answererSelection = MobileRouteAnswererSelectionConfig(r.answererSelection.searchTimeoutSeconds),
                answerQuestion = r.answerQuestion.let {
                    // The arguments are positional: the max length comes before the min, then the
                    // timeout in minutes, then the media limits converted by toConfig.
                    MobileRouteAnswerQuestionConfig(
                        it.maxAnswerLength, it.minAnswerLength, it.answerTimeoutMinutes, it.media.toConfig(),
                    )
                },
                chat = MobileRouteChatConfig(r.chat.maxMessageLength, r.chat.readReceiptsEnabled),
                videoCall = MobileRouteVideoCallConfig(r.videoCall.maxDurationMinutes, r.videoCall.audioOnlyEnabled),
                profileEdit = MobileRouteProfileEditConfig(r.profileEdit.maxBioLength, r.profileEdit.bioPlaceholder),
                subscription = SubscriptionConfig(r.subscription.freeQuotaQuestions),
                settings = r.settings.let {
                    // Only the location minimum-distance range is taken from availability. Its
                    // min, max and default are copied unchanged into a MobileRangeConfig.
                    val range = it.availability.locationMinDistanceMeters
                    // The arguments are positional: notificationsEnabled, then dataUsageTracking,
                    // then the availability range.
                    MobileRouteSettingsConfig(
                        it.notificationsEnabled, it.dataUsageTracking,
                        MobileRouteAvailabilityConfig(MobileRangeConfig(range.min, range.max, range.defaultValue)),
                    )
                },
            )
        },
        notifications = MobileNotificationsConfig(routes.notifications.serviceReadyTopic),
        defaultAnswererPingCount = answererPing.defaultCount,
        answererPingCountMin = answererPing.min,
        answererPingCountMax = answererPing.max,
        reputationTierMaxPricePaise = reputationTierMaxPricePaise,
    )

    /**
     * Ask and answer media limits both go through this, so they convert the same way: the file and
     * video size caps in bytes, the attachment count and the allowed MIME types carried over as
     * given.
     */
    private fun app.network.MobileMediaConfigDto.toConfig() =
        MobileMediaConfig(maxFileSizeBytes, maxVideoSizeBytes, maxAttachments, allowedMimeTypes)
}
