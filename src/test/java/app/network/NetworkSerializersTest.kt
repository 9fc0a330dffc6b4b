/*
 * Checks the kotlinx.serialization mappings of the network DTOs without a backend. It covers
 * decoding by snake_case wire names, defaults for absent fields, nested and hand-written
 * serializers, and the path parts of routes. The shared json instance sets ignoreUnknownKeys, so
 * tests using it tolerate extra keys. The default Json object is used where strict decoding is
 * what is being checked.
 */
package app.network

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkSerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun loginReplyIsReadByItsWireNames() {
        val reply = """{"access_token":"a","refresh_token":"r","expires_at":9,"user_status":"suspended","extra":1}"""
        // This format ignores "extra":1, and "suspended" decodes to AccountStatus.Suspended.
        assertEquals(LoginResponseDto("a", "r", 9, AccountStatus.Suspended), json.decodeFromString<LoginResponseDto>(reply))
        // refresh_token is required
        assertThrows(SerializationException::class.java) {
            json.decodeFromString<LoginResponseDto>("""{"access_token":"a","expires_at":9}""")
        }
        // unknown keys fail unless the format ignores them
        assertThrows(SerializationException::class.java) { Json.decodeFromString<LoginResponseDto>(reply) }
    }

    @Test
    fun absentPreferencesAndStatusTakeTheirDefaults() {
        // The serializer is reached through UserPreferencesDtoCompanion, and every field but theme
        // keeps its constructor default.
        val preferences = json.decodeFromString(UserPreferencesDtoCompanion().serializer(), """{"theme":"dark"}""")
        assertEquals(UserPreferencesDto(theme = "dark"), preferences)
        // With no user_status in the input, userStatus falls back to Pending.
        assertEquals(AccountStatus.Pending, json.decodeFromString<UserProfileDto>("""{"id":"1","username":"u"}""").userStatus)
    }

    @Test
    fun settingsRouteKeepsDefaultsThroughNestedSerializers() {
        val settings = json.decodeFromString<MobileRouteSettingsDto>(
            """{"data_usage_tracking":false,"availability":{"location_min_distance_meters":{"min":10}}}""",
        )
        val range = settings.availability.locationMinDistanceMeters
        assertEquals(listOf(true, false), listOf(settings.notificationsEnabled, settings.dataUsageTracking))
        // Only min comes from the input, so max and defaultValue keep 50000.0 and 100.0, and
        // notificationsEnabled keeps true while dataUsageTracking takes the input's false.
        assertEquals(listOf(10.0, 50000.0, 100.0), listOf(range.min, range.max, range.defaultValue))
    }

    @Test
    fun questionDetailLocationComesThroughGeoPoint() {
        val detail = json.decodeFromString<QuestionDetailDto>("""{"id":"q","location":{"lat":1.5},"location_label":"Pune"}""")
        // A location without lon reads lon as 0.0 and takes its label from location_label; with no
        // location at all, the label is empty and both coordinates are zero.
        assertEquals(LocationDto(label = "Pune", lat = 1.5, lon = 0.0), detail.toLocation)
        assertEquals(LocationDto(label = "", lat = 0.0, lon = 0.0), QuestionDetailDto(id = "q").toLocation)
    }

    @Test
    fun alwaysEncodedFieldsAndTheTagSectionSurviveTheHandWrittenSerializers() {
        val question = json.encodeToString(FeedQuestionDto.serializer(), FeedQuestionDto(id = "q"))
        // An all-default question still writes status "open" and an empty tags array, while the
        // absent location is left out entirely.
        assertTrue(question, question.contains(""""status":"open"""") && question.contains(""""tags":[]""") && !question.contains("location"))
        val translations = json.decodeFromString(I18nResponseDtoSerializer, """{"locale":"hi","tag":{"title":"T"}}""")
        assertEquals("T", translations.tag["title"]?.jsonPrimitive?.content)
        // Encoding the result and decoding it again gives an equal object, so the tag section
        // round-trips.
        assertEquals(translations, json.decodeFromString(I18nResponseDtoSerializer, json.encodeToString(I18nResponseDtoSerializer, translations)))
    }

    @Test
    fun engagementBatchCarriesEventsByWireNames() {
        val event = EngagementEventDto("c1", "a1", "q1", EventType.CandidateReopened, occurredAt = "2026-01-01T00:00:00Z")
        val body = json.encodeToString(EngagementEventBatchRequestDto.serializer(), EngagementEventBatchRequestDto(listOf(event)))
        assertTrue(body, body.contains(""""client_event_id":"c1"""") && body.contains(""""event_type":"candidate_reopened""""))
        // The event object is cut out of the batch between the first "[" and the last "]" and
        // decodes back to an equal event, with CandidateReopened written as candidate_reopened.
        assertEquals(event, json.decodeFromString<EngagementEventDto>(body.substringAfter("[").substringBeforeLast("]")))
    }

    @Test
    fun routesAppendWithoutChangingTheirBase() {
        assertEquals(listOf("app", "auth", "otp", "verify"), AuthPaths.verifyPath.parts)
        assertEquals(listOf("app", "questions", "q7", "answers"), QuestionKeys.questionById("q7").appendPart("answers").parts)
        // QuestionKeys.questions still has its two parts after the longer route has been built.
        assertEquals(listOf("app", "questions"), QuestionKeys.questions.parts)
    }
}
