/*
 * Runs the question and wallet calls of BackendApi end to end against a StubBackend. setUp keeps a
 * fixed order: the application context, a cleared session, BASE_URL pointed at the backend, and
 * only then the OTP request and login. The login code is read back from the backend with lastOtp.
 * Tests assert both on the client's replies and directly on backend.state, which they also use to
 * seed balances. tearDown clears the session and restores BASE_URL before stopping the backend.
 */
package app.network

import app.config.ApiConstants
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** Questions and the wallet through the backend client against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendContentTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000002"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // lastOtp returns a nullable code, and !! fails setup at once if no code was recorded for
        // this phone.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        // runBlocking returns its last expression, so ending with Unit keeps setUp a
        // Unit-returning method, as JUnit needs.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun aPostedQuestionShowsInMyQuestionsAndTheFeed() = runBlocking {
        val photo = AttachmentUpload("photo.png", "image/png", byteArrayOf(1, 2, 3))
        val created = BackendApi.createPost(
            "Where is the nearest pharmacy?", arrayListOf("health"), 5f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf(photo),
        )
        // One attached photo gives back exactly one attachment key.
        assertEquals(1, created.attachmentKeys.size)
        BackendApi.scheduleQuestion(created.id, ScheduleQuestionRequestDto(3600))
        // The 3600 seconds of the schedule request are stored on the backend's question record as
        // expirySeconds.
        assertEquals(3600L, backend.state.questions.single { it.id == created.id }.expirySeconds)
        assertEquals(listOf(created.id), BackendApi.getMyQuestions().map { it.id })
        val feed = BackendApi.searchNearby("live", null, null)
        // The feed's posts are raw JSON elements, so the new question is found by reading each
        // object's "id" field.
        assertTrue(feed.posts.any { (it as kotlinx.serialization.json.JsonElement).jsonObject["id"]!!.jsonPrimitive.content == created.id })
    }

    @Test
    fun anAnswerShowsAsACandidateAndAcceptingItOpensAChat() = runBlocking {
        val question = BackendApi.createPost("Any good bakery open now?", arrayListOf(), 3f, "Koramangala", 12.93, 77.62, 12, null, arrayListOf())
        // The answer text is sent with surrounding spaces, and the candidate preview below holds
        // it trimmed.
        val answer = BackendApi.submitAnswer(question.id, " Try the one on 5th block ", listOf("food"), arrayListOf())
        assertEquals(question.id, answer.questionId)
        assertEquals(listOf("Try the one on 5th block"), BackendApi.fetchCandidates(question.id).map { it.answerPreview })
        // Accepting an answer must return data carrying a non-null conversationId.
        assertNotNull(BackendApi.acceptAnswer(answer.id).data?.conversationId)
    }

    @Test
    fun anUploadedAvatarDownloadsByItsKey() = runBlocking {
        // AvatarUploadCall is built and then invoked, and it returns the key that the download
        // uses.
        val key = AvatarUploadCall(byteArrayOf(7, 8, 9), "image/png")()
        assertEquals(listOf<Byte>(7, 8, 9), BackendApi.downloadAvatar(key).toList())
    }

    @Test
    fun theLegalDocumentsLoad() = runBlocking {
        assertEquals("Terms of use", BackendApi.terms().title)
        assertEquals("2026-01-01", BackendApi.privacyPolicy().effectiveDate)
    }

    @Test
    fun aWithdrawalLowersTheBalance() = runBlocking {
        // This replaces the 10_000 paise set in setUp with 100_000, so withdrawing 40_000 leaves
        // 60_000, checked both in the reply and through getWalletBalance.
        backend.state.users.values.first { it.phone == phone }.balancePaise = 100_000
        BackendApi.submitKyc(KycSubmitRequest("A Person", "ABCDE1234F", "1234567890", "HDFC0000001"))
        val result = BackendApi.withdraw(40_000)
        assertEquals(60_000, result.newBalancePaise)
        assertEquals(60_000, BackendApi.getWalletBalance().balancePaise)
    }
}
