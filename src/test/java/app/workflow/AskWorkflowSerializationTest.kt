/*
 * Checks the JSON form of two workflow models through a decoder that skips unknown keys.
 * SelectedAnswerer fills its omitted optional fields with defaults, drops them again when
 * encoding, and refuses input that lacks distanceKm. AskQuestionDraft fills absent fields with
 * defaults, turns its tag list into a set so order does not matter, and survives an encode and
 * decode round trip.
 */
package app.workflow

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AskWorkflowSerializationTest {

    /**
     * ignoreUnknownKeys lets the "extra" key below decode without an error.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun selectedAnswererKeepsDefaultsAndRequiresItsCoreFields() {
        val answerer = json.decodeFromString(
            SelectedAnswerer.serializer(),
            """{"userId":"u1","displayName":"Asha","distanceKm":2.5,"isExpert":true,"extra":0}""",
        )
        assertEquals(SelectedAnswerer("u1", null, "Asha", 2.5, true, 0, 0f), answerer)
        // Defaults are left out when encoding, so the stored form round-trips.
        assertEquals("""{"userId":"u1","displayName":"Asha","distanceKm":2.5,"isExpert":true}""", json.encodeToString(SelectedAnswerer.serializer(), answerer))
        // This input is the first one without distanceKm, which has no default, so decoding must
        // throw.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(SelectedAnswerer.serializer(), """{"userId":"u1","displayName":"Asha","isExpert":true}""")
        }
    }

    @Test
    fun draftDecodesAbsentFieldsToDefaultsAndIgnoresTagOrder() {
        val draft = json.decodeFromString(AskQuestionDraft.serializer(), """{"questionText":"Is the shop open?","selectedTags":["b","a"]}""")
        assertEquals("INR", draft.moneyCurrency)
        assertEquals(1f, draft.radius)
        assertEquals(AskQuestionDraft(questionText = "Is the shop open?", selectedTags = setOf("a", "b")), draft)
        assertEquals(draft.copy(moneyCurrency = "USD"), json.decodeFromString(AskQuestionDraft.serializer(), json.encodeToString(AskQuestionDraft.serializer(), draft.copy(moneyCurrency = "USD"))))
    }
}
