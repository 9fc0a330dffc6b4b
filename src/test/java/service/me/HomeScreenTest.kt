package service.me

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.config.AppLocale
import app.feed.HomeRepository
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import ui.Dimension

/** The home screen against the stand-in backend, read from the semantics tree. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["service.me.screens"], qualifiers = "w411dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000031"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        Unit
    }

    @After
    fun tearDown() {
        AppLocale.preferences.value = AppLocale.defaults
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    private fun setAnswererMode(active: Boolean) {
        AppLocale.preferences.value = AppLocale.current().copy(answererModeActive = active)
        HomeRepository.uiState.update { it.copy(answererModeActive = active) }
    }

    private var root: SemanticsNode? = null

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /** Shows the home screen and returns its texts once text is among them, or after 10 s. */
    private fun showHome(text: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { drawFullListContent(rememberNavController()) }
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val deadline = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < deadline && text !in shown) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val owner = (contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            owner.measureAndLayoutForTest()
            root = owner.semanticsOwner.unmergedRootSemanticsNode
            shown = texts(root!!)
            Thread.sleep(20)
        }
        return shown
    }

    // The feed is loaded as the app's start loads it; not in answerer mode, the feed shows.
    @Test
    fun theHomeFeedShowsAPostedQuestion() {
        runBlocking {
            BackendApi.createPost("Which bakery opens first?", arrayListOf(), 3f, "Jayanagar", 12.93, 77.58, 12, null, arrayListOf())
            HomeRepository.fetchData()
        }
        setAnswererMode(false)
        val shown = showHome("Which bakery opens first?")
        assertTrue(shown.toString(), "Which bakery opens first?" in shown)
    }

    // In answerer mode the Live tab lists the questions the server matched to the user, as the
    // home view model adds them on QuestionMatchedForAnswerer events.
    @Test
    fun aQuestionMatchedToTheAnswererAppearsInTheLiveList() {
        runBlocking {
            val question = BackendApi.createPost("Is the metro running late?", arrayListOf("metro"), 3f, "MG Road", 12.97, 77.6, 12, null, arrayListOf())
            HomeRepository.prependLiveItem(question.id)
        }
        setAnswererMode(true)
        val shown = showHome("Is the metro running late?")
        assertTrue(shown.toString(), "Is the metro running late?" in shown)
    }

    // A live question's close button dismisses it: it leaves the live list.
    @Test
    fun dismissingALiveQuestionTakesItOffTheLiveList() {
        val id = runBlocking {
            val question = BackendApi.createPost("Is the ferry on time?", arrayListOf("ferry"), 3f, "MG Road", 12.97, 77.6, 12, null, arrayListOf())
            HomeRepository.prependLiveItem(question.id)
            question.id
        }
        setAnswererMode(true)
        showHome("Is the ferry on time?")
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        // The close icon sits in its button, which sits in the question's card.
        val close = nodes(root!!).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Dismiss") == true &&
                "Is the ferry on time?" in texts(it.parent!!.parent!!)
        }
        close.parent!!.config[SemanticsActions.OnClick].action!!()
        assertFalse(HomeRepository.uiState.value.liveItems.any { it.item.questionId == id })
    }
}
