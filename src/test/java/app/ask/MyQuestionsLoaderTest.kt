/*
 * Tests MyQuestionsLoader against a StubBackend session: the loader fetches the signed-in user's
 * questions and writes them into a state holder that starts with an "old" list. In ASK_QUESTION
 * mode the loader replaces that list with the server's result, even when it is empty; in
 * FIND_ANSWER mode an empty result leaves the old list as it was.
 */
package app.ask

import androidx.compose.runtime.mutableStateOf
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.MyQuestionDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The help screen's question picker loads the user's own questions from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyQuestionsLoaderTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000042"
    /**
     * A one-item list, so a test can tell whether the loader replaced the value or kept it.
     */
    private val old = listOf(MyQuestionDto(id = "old"))

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun thePickerListsMyQuestions() = runBlocking {
        // The question is posted through the API first, so the server has exactly one question for
        // this user.
        val question = BackendApi.createPost("Where to fix a bike?", arrayListOf(), 3f, "HSR", 12.91, 77.64, 12, null, arrayListOf())
        val out = mutableStateOf(old)
        MyQuestionsLoader(ListItemsComposer.Kind.ASK_QUESTION, out).load()
        // The list becomes the posted question alone; "old" is dropped.
        assertEquals(listOf(question.id), out.value.map { it.id })
    }

    @Test
    fun anEmptyResultKeepsTheOldListOnlyWhenFindingAnAnswer() = runBlocking {
        val find = mutableStateOf(old)
        // No questions have been posted in this test, so the server returns none.
        MyQuestionsLoader(ListItemsComposer.Kind.FIND_ANSWER, find).load()
        assertEquals(old, find.value)
        val ask = mutableStateOf(old)
        MyQuestionsLoader(ListItemsComposer.Kind.ASK_QUESTION, ask).load()
        // The same empty result in ASK_QUESTION mode empties the list.
        assertEquals(emptyList<MyQuestionDto>(), ask.value)
    }
}
