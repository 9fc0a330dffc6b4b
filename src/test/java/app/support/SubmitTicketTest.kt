/*
 * Runs submitTicket against a StubBackend as a logged-in user and inspects the tickets and
 * attachment uploads the backend recorded. setUp clears any session, starts the backend, requests
 * an OTP for a phone number and logs in with the code the backend last issued for it. Every
 * submission therefore carries a session. submit supplies the Compose state holders that
 * submitTicket reads and writes. After the call completes, it returns the result, error and
 * submitting values.
 */
package app.support

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.TicketType
import app.network.routePath
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** Filing a support ticket with attachments against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SubmitTicketTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    /**
     * This is a getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = context
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000004"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The OTP is read back from the backend, so login needs no fixed code.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Fresh state holders are made on every call. submitTicket gets a mutable copy of the
     * attachments, the type and three fixed texts. The tests expect the ticket id in result on
     * success or a message in error.
     */
    private fun submit(type: TicketType?, attachments: List<SupportAttachment>): Triple<String?, String?, Boolean> {
        val submitting = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val result = mutableStateOf<String?>(null)
        runBlocking {
            submitTicket(
                attachments.toMutableList(), context, submitting, error, mutableStateOf(type),
                mutableStateOf("App crashes"), mutableStateOf("It closes when I open the wallet"), mutableStateOf("me@example.com"), result,
            )
        }
        // submitting is read after the call to check that it was put back to false.
        return Triple(result.value, error.value, submitting.value)
    }

    @Test
    fun aTicketWithAnAttachmentReachesTheServer() {
        // A real three-byte file in the cache directory gives the attachment a readable file URI.
        val file = File(context.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val (id, error, submitting) = submit(TicketType.entries.first(), listOf(SupportAttachment("a1", Uri.fromFile(file).toString(), "image")))
        assertNull(error)
        assertFalse(submitting)
        // single() also fails the test if more than one ticket was stored.
        val ticket = backend.state.tickets.single()
        assertEquals(id, ticket["id"]!!.jsonPrimitive.content)
        val metadata = ticket["metadata"]!!.jsonObject
        // The metadata holds the count as a string and the upload key under attachment_0_key; that
        // key must exist among the stored attachments.
        assertEquals("1", metadata["attachment_count"]!!.jsonPrimitive.content)
        assertNotNull(backend.state.attachments[metadata["attachment_0_key"]!!.jsonPrimitive.content])
    }

    @Test
    fun aFailedAttachmentIsSkippedAndAMissingTypeIsReported() {
        // The file is never written, so reading it fails; the ticket is still filed, with an
        // attachment_count of "0".
        val missing = SupportAttachment("a1", Uri.fromFile(File(context.cacheDir, "gone.png")).toString(), "image")
        val (id, error, _) = submit(TicketType.entries.first(), listOf(missing))
        assertNotNull(id)
        assertEquals("0", backend.state.tickets.single()["metadata"]!!.jsonObject["attachment_count"]!!.jsonPrimitive.content)
        // With no ticket type, the expected result is an error message, no id and submitting left
        // false.
        val (noId, typeError, submitting) = submit(null, emptyList())
        assertNull(noId)
        assertNotNull(typeError)
        assertFalse(submitting)
    }
}
