/*
 * Decodes a runtime config JSON payload, assembled from the media, routes and config string
 * templates, with the generated MobileRuntimeConfigState serializer and with
 * MobileRuntimeConfigStateSerializer. The first test checks values given in the payload and
 * defaults for fields it omits. It also checks that both serializers, and a re-encode round trip,
 * give the same config. The second test checks that a missing required section fails with
 * MissingFieldException.
 */
package app.config

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RuntimeConfigDecodeTest {

    /**
     * Shared by askQuestion and answerQuestion. maxFileSizeBytes is above the Int range, so the
     * decode succeeds only if that field holds a Long-sized value.
     */
    private val media = """{"maxFileSizeBytes":5000000000,"maxVideoSizeBytes":1,"maxAttachments":3,"allowedMimeTypes":["image/png"]}"""
    private val routes = """{"serviceCheck":{"serviceCheckEnabled":true},"login":{"termsRequired":true,"maxLoginAttempts":5},
        "profileSetup":{"profileRequired":true},"tagSelection":{"tagSelectionRequired":false,"minTagsSelected":1,"maxTagsSelected":5},
        "home":{"feedRefreshIntervalSeconds":30,"maxFeedItems":50,"showTrending":true,"showNearby":false},
        "askQuestion":{"maxQuestionLength":500,"minQuestionLength":10,"maxQuestionAmount":900,"minQuestionAmount":10,
          "radius":{"min":1,"max":50,"default":5},"media":$media},
        "answerQuestion":{"maxAnswerLength":900,"minAnswerLength":2,"answerTimeoutMinutes":15,"media":$media},
        "chat":{"maxMessageLength":1000,"readReceiptsEnabled":true},"videoCall":{"maxDuration_minutes":30,"audioOnlyEnabled":false},
        "profileEdit":{"maxBioLength":160,"bioPlaceholder":"Bio"},"subscription":{"freeQuotaQuestions":3},
        "settings":{"notificationsEnabled":true,"dataUsageTracking":false,"availability":{"locationMinDistanceMeters":{"min":10.0,"max":500.0,"default":50.0}}}}"""

    /**
     * The otp argument is spliced in as raw text with its own trailing comma, so a caller can
     * leave the whole section out and the rest stays valid JSON.
     */
    private fun config(otp: String = """"otp":{"ttlSeconds":300,"maxAttempts":3,"resendCooldownSeconds":30},""") = """{"ttlSeconds":3600,"fetchedAtMillis":1700000000000,
        "auth":{"loginStrategy":"otp"},
        "features":{"map_provider":"google","supported_countries":["IN"],"supported_languages":[{"code":"hi","name":"Hindi"}],
          "country_catalog":[{"iso_code":"IN","display_name":"India","dial_code":"+91","std_code":"0","flag_emoji":"x","local_number_length":10}]},
        "feed":{"pageSize":20},"questionAmount":{"minAmount":10,"maxAmount":900,"currency":"INR","expiryOptionsHours":[1,24]},
        $otp "routes":$routes,"defaultAnswererPingCount":4}"""

    @Test
    fun cachedConfigDecodesWithDefaultsAndBothSerializersAgree() {
        val generated = Json.decodeFromString(MobileRuntimeConfigState.serializer(), config())
        assertEquals(4, generated.defaultAnswererPingCount)
        // answererPingCountMin, the notifications section and answererSelection appear nowhere in
        // the payload, so these checks read serializer defaults.
        assertEquals(3, generated.answererPingCountMin)
        assertEquals("service_updates", generated.notifications.serviceReadyTopic)
        // The payload key default inside radius maps to the defaultValue property.
        assertEquals(5, generated.routes.askQuestion.radius.defaultValue)
        assertEquals(300, generated.routes.answererSelection.searchTimeoutSeconds)
        assertEquals("Hindi", generated.features.supportedLanguages.single().name)
        // The tree's own serializer reads the same payload to the same config, and the copy
        // ConfigPersister writes reads back unchanged.
        assertEquals(generated, Json.decodeFromString(MobileRuntimeConfigStateSerializer, config()))
        // Encoding with the generated serializer and decoding with the other shows both use one
        // JSON shape.
        val persisted = Json.encodeToString(MobileRuntimeConfigState.serializer(), generated)
        assertEquals(generated, Json.decodeFromString(MobileRuntimeConfigStateSerializer, persisted))
    }

    @Test
    fun missingRequiredSectionIsReported() {
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(MobileRuntimeConfigStateSerializer, config(otp = ""))
        }
        assertThrows(MissingFieldException::class.java) {
            // resendCooldownSeconds is left out here, and the otp decoder treats it as required.
            Json.decodeFromString(MobileRuntimeOtpConfigSerializer, """{"ttlSeconds":300,"maxAttempts":3}""")
        }
    }
}
