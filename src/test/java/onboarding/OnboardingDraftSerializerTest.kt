/*
 * Checks that OnboardingDraftSerializer writes an all-default OnboardingDraft as "{}" and reads
 * "{}" back to the defaults. A filled draft it stores must decode to the same value through both
 * it and OnboardingDraft.serializer().
 */
package onboarding

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingDraftSerializerTest {

    @Test
    fun defaultsAreSkippedAndRestored() {
        assertEquals("{}", Json.encodeToString(OnboardingDraftSerializer, OnboardingDraft()))
        assertEquals(OnboardingDraft(), Json.decodeFromString(OnboardingDraftSerializer, "{}"))
        val draft = OnboardingDraft("Asha", setOf("music", "maths"))
        val stored = Json.encodeToString(OnboardingDraftSerializer, draft)
        assertEquals(draft, Json.decodeFromString(OnboardingDraftSerializer, stored))
        assertEquals(draft, Json.decodeFromString(OnboardingDraft.serializer(), stored))
    }
}
