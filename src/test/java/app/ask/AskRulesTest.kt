package app.ask

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.network.UserPreferencesDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.ln

class AskRulesTest {

    @Test
    fun submitChecksLocationFirstThenLengthAndOnlyThenSubmits() {
        val loading = mutableStateOf(false)
        val confirmed = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val text = mutableStateOf("short")
        val submitted = mutableStateOf(false)
        val submit = SubmitValidator(true, loading, confirmed, error, text, submitted)
        submit.invoke()
        assertEquals("Submit failed: Confirm location above", error.value)
        confirmed.value = true
        submit.invoke()
        assertEquals("Please write a longer question.", error.value)
        text.value = "Where is the nearest pharmacy?"
        loading.value = true
        submit.invoke()
        assertEquals(false, submitted.value)
        loading.value = false
        submit.invoke()
        assertEquals(true, submitted.value)
    }

    @Test
    fun answererCountIsSeededOnceFromThePreferenceClamped() {
        val count = mutableIntStateOf(0)
        val prefs = mutableStateOf(UserPreferencesDto(answererPingCount = 9))
        runBlocking { seed(CountCoroutine(2, 1, 5, count, prefs, null)) }
        assertEquals(5, count.intValue)
        prefs.value = UserPreferencesDto(answererPingCount = 1)
        runBlocking { seed(CountCoroutine(2, 1, 5, count, prefs, null)) }
        assertEquals(5, count.intValue)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.seed(block: CountCoroutine) = (block as suspend CoroutineScope.() -> Any?)(this)

    @Test
    fun sliderFractionMapsOntoAnExponentialScaleWithinTheBounds() {
        val out = mutableFloatStateOf(0f)
        val slider = ExpScaleSetter(0.0, ln(100.0), 1f, 50f, out)
        slider.invoke(0.5f)
        assertEquals(10f, out.floatValue, 1e-3f)
        slider.invoke(1f)
        assertEquals(50f, out.floatValue, 0f)
    }

    @Test
    fun thePingCountStepperStaysInItsRangeAndReportsOnlyChanges() {
        val count = mutableIntStateOf(3)
        val reported = mutableListOf<Int>()
        StepClamp(3, 5, { reported.add(it) }, count, 0).invoke()
        assertEquals(3, count.intValue)
        val up = StepClamp(3, 5, { reported.add(it) }, count, 1)
        up.invoke(); up.invoke(); up.invoke()
        assertEquals(5, count.intValue)
        assertEquals(listOf(4, 5), reported)
    }
}
