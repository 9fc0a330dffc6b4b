/*
 * Covers the Profile-area jobs with a stub user who is signed in again for every test. Most tests
 * open the app through ScreenReader.launch(), or compose the app's route graph in a bare
 * ComponentActivity, then tap and type through ScreenReader. They then check the stub's records
 * (backend.state), not only the screen. The last two tests call view models and BackendApi
 * directly. ApiConstants URLs, the BackendApi session, AppLocale and the I18n language are
 * process-wide, so tearDown resets each of them.
 */
package app.profile

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.config.AppLocale
import app.dispatch.ErrorState2
import app.dispatch.FilterViewModel
import app.dispatch.submitPan
import app.events.SseRetryLoop
import app.i18n.I18n
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.NetworkBackendException
import app.network.OtpRequestDto
import app.network.routePath
import app.route.AskQuestion
import app.route.Chat
import app.route.VideoCall
import app.chat.Active
import app.chat.ConversationViewModel
import app.chat.Offline
import app.network.VideoSessionDto
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.route.NavGraphAction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.telnelia.get_info.ScreenReader
import stubs.backend.StubBackend
import stubs.backend.StubQuestion
import stubs.backend.StubState
import ui.Dimension

/**
 * The Profile tab's jobs as a signed-in user does them from MainActivity against the stand-in: the
 * profile view and its editor, Settings, the wallet, Help & Support, the notifications list, and
 * the plan dialog past the question limit, the video call screen; then the rules those jobs rest on.
 */
// Each test that shows the app has its own sandbox: Compose keeps the first choreographer it met in a static.
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    /**
     * Saved because the quota test points the place search at the stub, and tearDown must undo
     * that.
     */
    private val savedPlacesUrl = ApiConstants.NOMINATIM_URL
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved on first use, which is in setUp after the stub has started.
     */
    private val user by lazy { backend.state.userByPhone("+919811110014") }

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = context
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        // Written to the stub's record before login, so every screen that loads the profile sees
        // this name and status.
        user.fullName = "Meera S"
        user.status = "active"
        BackendApi.requestOtp(OtpRequestDto(user.phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = user.phone, otpCode = backend.lastOtp(user.phone)!!))
        // JUnit needs @Before methods to return nothing, and without this the block would end with
        // login's result.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        // Back to English, so later tests that look labels up through I18n match what the screen
        // shows.
        AppLocale.clear(context)
        I18n.setLanguage("en", false)
        ApiConstants.BASE_URL = savedBaseUrl
        ApiConstants.NOMINATIM_URL = savedPlacesUrl
        backend.stop()
    }

    /**
     * Launches the app, switches to the Profile tab and waits until the wallet entry is shown and
     * Home's greeting has gone. It returns the reader that later steps tap through.
     */
    private fun openProfile(): ScreenReader {
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("Profile")
        reader.tap("Profile")
        reader.waitFor("My Wallet")
        // Home leaves the screen after its exit transition (its search field would take the typing).
        reader.waitUntil("Home's exit") { "Hi, " !in reader.screen() }
        return reader
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 50 ms between checks. It fails
     * with the given description once 20 s have passed without the condition holding.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.profile"])
    fun theProfileShowsItsPlanAndMenuAndSavesAnEditedNameBioAndTag() {
        val reader = openProfile()
        val shown = reader.waitFor("Free plan with a limited number of questions.")
        assertTrue(shown, "Meera S" in shown && I18n.translateBlocking("profile.badges.new_member") in shown)
        assertTrue(reader.tap(I18n.translateBlocking("profile.view.edit_button")))
        reader.waitFor("[Meera S]")
        // Indexes 0, 1 and 2 go to the name, the bio and the tag search, as the later checks on
        // fullName, bio and tags show.
        reader.type("Meera K", 0)
        reader.type("Counts stars", 1)
        reader.type("foo", 2)
        reader.waitFor("Food")
        reader.tap("Food")
        reader.tap(I18n.translateBlocking("profile.edit.save_button"))
        // Saved, the editor goes back to the profile view, which shows the new name.
        waitUntil("the saved profile") { user.fullName == "Meera K" }
        assertEquals("Counts stars", user.bio)
        // Picking the "Food" suggestion stores the tag as lowercase "food".
        assertEquals(listOf("food"), user.tags.toList())
        // The bracketed name is what the editor showed when it opened, so the plain new name
        // without it means the view is back.
        reader.waitUntil("the profile view with the new name") { reader.screen().let { "Meera K" in it && "[Meera K]" !in it } }
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.settings"])
    fun settingsKeepLanguageThemeAndASwitch() {
        val reader = openProfile()
        reader.tap("Settings")
        reader.waitFor("Language")
        reader.tap("Language")
        reader.waitFor("(Hindi)")
        reader.tap("(Hindi)")
        reader.tap("Theme")
        reader.waitFor(I18n.translateBlocking("settings.theme.dark"))
        reader.tap(I18n.translateBlocking("settings.theme.dark"))
        // The first switch is the notifications one.
        reader.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        // The stub keeps preferences as JSON, so each value is compared as its primitive's string
        // content, and the switch must have turned push notifications off.
        waitUntil("the stand-in's preferences") {
            user.preferences.let { it["language"]?.jsonPrimitive?.content == "hi" && it["theme"]?.jsonPrimitive?.content == "dark" && it["push_notifications"]?.jsonPrimitive?.content == "false" }
        }
        // Kept on the device, where the next start reads them, and applied (the theme reads them).
        val kept = context.getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE)
        // getBoolean defaults to true here, so this passes only once false is actually stored.
        waitUntil("the kept preferences") { kept.getString("language", null) == "hi" && kept.getString("theme", null) == "dark" && !kept.getBoolean("push_notifications", true) }
        assertEquals("dark", AppLocale.current().theme)
        // Settings opened again (a new view model) starts from them.
        reader.tap("Back")
        reader.waitUntil("the profile") { "Language" !in reader.screen() }
        reader.tap("Settings")
        // Settings is reopened with a new view model and must start from the kept values, which
        // the reader shows as "label | value".
        reader.waitUntil("the kept choices") { reader.screen().let { "Language | hi" in it && "Theme | dark" in it } }
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.wallet"])
    fun theWalletTakesAPanAndAWithdrawal() {
        // 50 000 paise is ₹500.00, the amount on the Withdraw button below, and the KYC already
        // holds bank details, so only the PAN is missing.
        user.balancePaise = 50_000
        user.kyc = buildJsonObject { put("legal_name", "Meera S"); put("bank_account_number", "1234567890"); put("ifsc_code", "HDFC0000001") }
        val reader = openProfile()
        reader.tap("My Wallet")
        reader.waitFor("Add PAN")
        reader.tap("Add PAN")
        reader.waitFor("Submit")
        reader.type("abcde1234f")
        reader.tap("Submit")
        // The PAN was typed in lowercase, but the stub must hold it uppercased.
        waitUntil("the PAN in the stand-in") { user.kyc?.get("pan_number")?.jsonPrimitive?.content == "ABCDE1234F" }
        reader.waitUntil("the PAN nudge to go") { "Add PAN" !in reader.screen() }
        reader.tap("Withdraw ₹500.00")
        reader.waitFor("Amount (₹)")
        reader.type("300")
        // The quote (5% and a ₹5 fee off) is on the button before the user confirms.
        reader.waitUntil("the quoted withdraw button") { reader.tap("Confirm — receive ₹280.00") }
        reader.waitFor("Withdrawal initiated")
        // 50 000 − 30 000 paise: the whole ₹300 leaves the balance, not the ₹280 that is paid out.
        assertEquals(20_000L, user.balancePaise)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.support"])
    fun helpAndSupportFilesATicketFromTheMenu() {
        val reader = openProfile()
        reader.tap(I18n.translateBlocking("profile.view.help_support"))
        reader.waitFor("Bug Report")
        reader.tap("Bug Report")
        reader.type("The wallet screen stays blank", 1)
        reader.waitUntil("the submit button") { reader.tap("Submit Ticket") }
        reader.waitFor("Ticket submitted")
        // single() also fails unless exactly one ticket was filed.
        assertEquals("The wallet screen stays blank", backend.state.tickets.single()["description"]!!.jsonPrimitive.content)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.notifications"])
    fun aTappedNotificationIsMarkedRead() {
        // Seeded before launch, so the notifications list loads it, and it is reached through the
        // History tab.
        backend.state.notify(user.id, "system", "Welcome aboard", "Ask your first question")
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("History")
        reader.tap("History")
        reader.waitFor("My Interactions")
        reader.tap("Notifications")
        reader.waitFor("Welcome aboard")
        reader.tap("Welcome aboard")
        // The read flag is stored as a JSON primitive, so it is compared as the string "true".
        waitUntil("the notification to be read") { backend.state.notifications[user.id]!!.single()["read"]!!.jsonPrimitive.content == "true" }
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.quota"])
    fun askingPastTheMonthlyLimitOpensThePlanDialog() {
        user.balancePaise = 500
        // Ten questions dated now, which reaches the limit of 10 that the dialog text below names.
        repeat(10) { backend.state.questions.add(StubQuestion("q$it", user.id, "Question $it", emptyList(), 0.0, 0.0, "", 5f, null, emptyList(), StubState.now())) }
        // The ask screen under the app's own route table (Home's way in to it is not part of this test).
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = context.packageName })
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            // Starts the app's own route graph at AskQuestion, so the ask screen can be reached
            // without going through Home.
            NavHost(navController, AskQuestion.INSTANCE, builder = { NavGraphAction(navController, 2).invoke(this) })
        }
        val reader = ScreenReader { activity.window.decorView }
        reader.waitFor("Your question")
        // Typing is repeated until the screen shows the full question.
        reader.waitUntil("the typed question") { reader.type("Is the pharmacy on 5th main open?"); "Is the pharmacy on 5th main open?" in reader.screen() }
        // A question goes out only with a confirmed place, found through the stand-in's places.
        ApiConstants.NOMINATIM_URL = ApiConstants.BASE_URL
        reader.tap("Search location")
        reader.type("Indira", 1)
        reader.waitFor("Indiranagar, Bengaluru")
        reader.tap("Indiranagar, Bengaluru")
        reader.waitUntil("the post button") { reader.tap("Post question") }
        reader.waitUntil("the fee sheet's pay button") { reader.tap("Pay") }
        reader.waitFor("You've used all 10 free questions this month.")
        // Still ten: the refused question was not stored.
        assertEquals(10, backend.state.questions.size)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.call"])
    fun theCallScreenShowsTheSessionOfTheChatItOpensFromAndLeavingEndsIt() {
        // Captured from inside the composition so the test can look up back-stack entries and
        // navigate from outside it.
        var nav: NavHostController? = null
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController().also { nav = it }
            NavHost(navController, Chat.INSTANCE, builder = { NavGraphAction(navController, 2).invoke(this) })
        }
        val reader = ScreenReader { activity.window.decorView }
        reader.waitFor("Message")
        // Taken from the Chat entry's view model store. The call screen's text below comes from
        // the state set on this instance.
        val chat = ViewModelProvider(nav!!.getBackStackEntry(Chat.INSTANCE))[ConversationViewModel::class.java]
        val session = VideoSessionDto("stub", "room-7", user.id, joinUrl = "https://call.example/room-7", recordingObjectPrefix = "rec/", expiresAt = "2030-01-01T00:00:00Z")
        // Putting an Active session into the chat's state is what the call screen is expected to
        // show once it is opened.
        chat.uiState.value = chat.uiState.value.copy(placeholder = Active(session, session.joinUrl!!))
        nav!!.navigate(VideoCall.INSTANCE)
        val shown = reader.waitFor("Room: room-7")
        assertTrue(shown, "Join: https://call.example/room-7" in shown && "Video" in shown)
        reader.tap("Leave call")
        // Leaving the call must set the chat's placeholder back to Offline.
        waitUntil("the call to end") { chat.uiState.value.placeholder == Offline }
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.rules"])
    fun anEmptiedNameKeepsTheSavedNameWhileTheBioIsSaved() {
        // Built directly, outside any screen; it loads the signed-in user's profile from the stub,
        // which waitUntil waits for.
        val editor = ProfileEditViewModel()
        waitUntil("the loaded profile") { editor.uiState.value.fullName == "Meera S" }
        editor.onFullNameChanged("   ")
        editor.onBioChanged("Counts stars")
        var saved = false
        // The callback runs, so the save reports success even with a blank name. The stub then
        // keeps the old name and takes the new bio.
        runBlocking { SseRetryLoop.save(editor) { saved = true } }
        assertTrue(saved)
        assertEquals("Meera S", user.fullName)
        assertEquals("Counts stars", user.bio)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.menu.rules"])
    fun theQuestionPastTheLimitIsRefusedAndAnEmptyPanLeavesTheFormWithTheReason() {
        repeat(10) { backend.state.questions.add(StubQuestion("q$it", user.id, "Question $it", emptyList(), 0.0, 0.0, "", 5f, null, emptyList(), StubState.now())) }
        // With ten questions already this month, the stub refuses another and createPost throws
        // NetworkBackendException.
        assertThrows(NetworkBackendException::class.java) {
            runBlocking { BackendApi.createPost("One more?", ArrayList(), 5f, "", 0.0, 0.0, 1, null, ArrayList()) }
        }
        val wallet = FilterViewModel()
        // An empty PAN must leave the wallet model in ErrorState2 and must never reach the stub.
        wallet.submitPan("")
        waitUntil("the refused PAN") { wallet.pendingState.value is ErrorState2 }
        // The == true comparison treats a null kyc as holding no PAN.
        assertFalse(user.kyc?.containsKey("pan_number") == true)
    }
}
