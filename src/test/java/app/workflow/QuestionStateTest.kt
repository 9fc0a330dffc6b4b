/*
 * Checks that QuestionState's draft takes its money currency from the runtime config present when
 * the draft is first read, and keeps it afterwards. The test decodes a full
 * MobileRuntimeConfigState from literal JSON and publishes it through ThemeHolder.config. It then
 * reads the draft and clears the config to show that the draft is not recomputed.
 */
package app.workflow

import app.config.MobileRuntimeConfigState
import app.config.ThemeHolder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionStateTest {

    /**
     * Used by both the askQuestion and answerQuestion routes, so both media blocks decode from the
     * same values.
     */
    private val media = """{"maxFileSizeBytes":1,"maxVideoSizeBytes":1,"maxAttachments":3,"allowedMimeTypes":[]}"""
    /**
     * questionAmount.currency is "USD" here, so a draft currency of "USD" must come from this
     * config rather than the "INR" default that AskQuestionDraft decodes to.
     */
    private val config = """{"ttlSeconds":3600,"fetchedAtMillis":1,"auth":{"loginStrategy":"otp"},
        "features":{"map_provider":"google","supported_countries":[],"supported_languages":[],"country_catalog":[]},
        "feed":{"pageSize":20},"questionAmount":{"minAmount":10,"maxAmount":900,"currency":"USD","expiryOptionsHours":[1]},
        "otp":{"ttlSeconds":300,"maxAttempts":3,"resendCooldownSeconds":30},
        "routes":{"serviceCheck":{"serviceCheckEnabled":true},"login":{"termsRequired":true,"maxLoginAttempts":5},
        "profileSetup":{"profileRequired":true},"tagSelection":{"tagSelectionRequired":false,"minTagsSelected":1,"maxTagsSelected":5},
        "home":{"feedRefreshIntervalSeconds":30,"maxFeedItems":50,"showTrending":true,"showNearby":false},
        "askQuestion":{"maxQuestionLength":500,"minQuestionLength":10,"maxQuestionAmount":900,"minQuestionAmount":10,
          "radius":{"min":1,"max":50,"default":5},"media":$media},
        "answerQuestion":{"maxAnswerLength":900,"minAnswerLength":2,"answerTimeoutMinutes":15,"media":$media},
        "chat":{"maxMessageLength":1000,"readReceiptsEnabled":true},"videoCall":{"maxDuration_minutes":30,"audioOnlyEnabled":false},
        "profileEdit":{"maxBioLength":160,"bioPlaceholder":"Bio"},"subscription":{"freeQuotaQuestions":3},
        "settings":{"notificationsEnabled":true,"dataUsageTracking":false,"availability":{"locationMinDistanceMeters":{"min":10.0,"max":500.0,"default":50.0}}}}}"""

    @Test
    fun draftCurrencyIsSeededOnceFromTheRuntimeConfig() {
        // Set before QuestionState.draftStateView is read, since the draft takes its currency only
        // once.
        ThemeHolder.config.value = Json.decodeFromString(MobileRuntimeConfigState.serializer(), config)
        assertEquals("USD", QuestionState.draftStateView.value.moneyCurrency)
        // Later config changes do not reach the seeded draft.
        ThemeHolder.config.value = null
        assertEquals("USD", QuestionState.draftStateView.value.moneyCurrency)
    }
}
