/*
 * Unit tests run the ask screen's rule objects directly on Compose state holders, with no UI:
 * attachment checks, submit validation, seeding the answerer count, the exponential radius slider
 * and the clamped ping-count stepper. Each test builds one of these objects with its inputs and
 * state, calls it, and reads the state or error it wrote.
 */
package app.ask

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.config.MobileMediaConfig
import app.network.UserPreferencesDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.ln

class AskRulesTest {

    @Test
    fun aPickedFileIsCheckedForConfigCountTypeAndSizeInThatOrder() {
        // The state list that addAttachment adds accepted files to.
        val list = mutableStateListOf<LocalAttachment>()
        val error = mutableStateOf<String?>(null)
        val media = MobileMediaConfig(4, 8, 1, listOf("image/jpeg", "video/mp4"))
        addAttachment(list, null, error, "a.jpg", "image/jpeg", ByteArray(2), null)
        // With no media config, a file is refused before its type or size is looked at.
        assertEquals("Media upload config unavailable. Refresh app config and try again.", error.value)
        addAttachment(list, media, error, "a.gif", "image/gif", ByteArray(2), null)
        assertEquals("This file type is not supported.", error.value)
        // "IMAGE/JPEG" gets past the type check, so the type match ignores case, and the 5-byte
        // file is then refused for its size.
        addAttachment(list, media, error, "a.jpg", "IMAGE/JPEG", ByteArray(5), null)
        assertEquals("This file is too large. Limit: 0 MB.", error.value)
        // Videos get the larger limit, and a good file clears the last error.
        addAttachment(list, media, error, "v.mp4", "video/mp4", ByteArray(6), null)
        // A 6-byte MP4 is accepted even though a 5-byte JPEG was not.
        assertEquals(null, error.value)
        assertEquals("video/mp4", list.single().mimeType)
        addAttachment(list, media, error, "b.jpg", "image/jpeg", ByteArray(1), null)
        // The config allows one file, so a second file is refused even though it is small and of
        // an allowed type.
        assertEquals("You can attach up to 1 files.", error.value)
    }

    @Test
    fun submitChecksLocationFirstThenLengthAndOnlyThenSubmits() {
        val loading = mutableStateOf(false)
        val confirmed = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val text = mutableStateOf("short")
        val submitted = mutableStateOf(false)
        val submit = SubmitValidator(true, loading, confirmed, error, text, submitted)
        // Called with the location unconfirmed and the text short, it reports the location error,
        // so location is checked first.
        submit.invoke()
        assertEquals("Submit failed: Confirm location above", error.value)
        confirmed.value = true
        submit.invoke()
        assertEquals("Please write a longer question.", error.value)
        text.value = "Where is the nearest pharmacy?"
        loading.value = true
        submit.invoke()
        // While loading is true, valid input is not submitted.
        assertEquals(false, submitted.value)
        loading.value = false
        submit.invoke()
        assertEquals(true, submitted.value)
    }

    @Test
    fun answererCountIsSeededOnceFromThePreferenceClamped() {
        val count = mutableIntStateOf(0)
        val prefs = mutableStateOf(UserPreferencesDto(answererPingCount = 9))
        // A preference of 9 is clamped to the upper bound of 5.
        runBlocking { seed(CountCoroutine(2, 1, 5, count, prefs, null)) }
        assertEquals(5, count.intValue)
        prefs.value = UserPreferencesDto(answererPingCount = 1)
        runBlocking { seed(CountCoroutine(2, 1, 5, count, prefs, null)) }
        // The second run with a preference of 1 leaves the count at 5.
        assertEquals(5, count.intValue)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.seed(block: CountCoroutine) = (block as suspend CoroutineScope.() -> Any?)(this)

    @Test
    fun sliderFractionMapsOntoAnExponentialScaleWithinTheBounds() {
        val out = mutableFloatStateOf(0f)
        val slider = ExpScaleSetter(0.0, ln(100.0), 1f, 50f, out)
        // 0.5 of the way from ln 1 to ln 100 is e^(0.5 × ln 100) = 10.
        slider.invoke(0.5f)
        assertEquals(10f, out.floatValue, 1e-3f)
        slider.invoke(1f)
        // A fraction of 1 gives 100, which is clamped to the upper bound of 50.
        assertEquals(50f, out.floatValue, 0f)
    }

    @Test
    fun thePingCountStepperStaysInItsRangeAndReportsOnlyChanges() {
        val count = mutableIntStateOf(3)
        val reported = mutableListOf<Int>()
        // A step of 0 leaves the count at 3 and reports nothing.
        StepClamp(3, 5, { reported.add(it) }, count, 0).invoke()
        assertEquals(3, count.intValue)
        val up = StepClamp(3, 5, { reported.add(it) }, count, 1)
        up.invoke(); up.invoke(); up.invoke()
        assertEquals(5, count.intValue)
        // The three steps of 1 give 4, then 5, then 5 again; only the two changes are reported.
        assertEquals(listOf(4, 5), reported)
    }
}
