/*
 * Renders single UI pieces in a Robolectric activity inside the light app theme. It checks texts,
 * click actions, disabled state, typography and layout position from the unmerged semantics tree.
 * show registers and builds the activity, can install a given Recomposer as the window's
 * composition context, and keeps the compose root in shown for later re-measuring. texts lists
 * Text values depth-first, parent before children, so several tests compare exact ordered lists.
 * Tests involving endless or frame-driven animation either pause the choreographer or drive frames
 * from their own clock.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Typography
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.onboarding.Status
import app.onboarding.WaitlistContent
import answers.CandidateCard
import app.emoji.ConnectionErrorScreen
import app.ask.AnswerQuestionUiState
import app.compose.lambdas.AnswerCardContent
import app.dispatch.ComposableBlock
import app.dispatch.ErrorResult2
import app.dispatch.PayoutDetailsLoaded
import app.dispatch.Submitting
import app.dispatch.WalletWithdrawUiState
import app.dispatch.WithdrawalSummary
import app.network.PayoutDetails
import app.dispatch.SuccessResult2
import app.network.WithdrawalQuote
import app.info.MaterialTheme
import app.network.AnswererEarningsBreakdown
import app.network.QuestionDetailDto
import app.ui.listing.ListingCardContent
import app.network.QuestionCandidateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.material3.MaterialTheme as MaterialTheme3

/** Shared UI pieces rendered inside the app theme; their semantics tree is read directly. */
@RunWith(RobolectricTestRunner::class)
class SharedUiTest {

    /** The window that show() drew last. */
    private lateinit var shown: ViewRootForTest

    /**
     * A given recomposer is set on the decor view before setContent, so the content composes under
     * it rather than under the window's default.
     */
    private fun show(recomposer: Recomposer? = null, content: @Composable () -> Unit): SemanticsNode {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        recomposer?.let { activity.window.decorView.compositionContext = it }
        activity.setContent { MaterialTheme(darkTheme = false) { content() } }
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The root is kept in the field so a test can call measureAndLayoutForTest after changing
        // state.
        shown = (contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return shown.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    @Test
    fun connectionErrorShowsItsMessageAndRetryCallsBack() {
        var retries = 0
        val root = show { ConnectionErrorScreen(onRetry = { retries++ }) }
        val shown = texts(root)
        assertTrue(shown.containsAll(listOf("We're having trouble connecting", "Retry")))
        // Finds the first node with OnClick whose subtree contains "Retry", which is the button
        // rather than its label.
        fun button(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && "Retry" in texts(node)) node
            else node.children.firstNotNullOfOrNull(::button)
        button(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // One invocation of the click action must increment the counter exactly once.
        assertEquals(1, retries)
    }

    @Test
    fun candidateCardShowsTheCandidateAndTheSwipeStamp() {
        val candidate = QuestionCandidateDto(
            userId = "u1", displayName = " ", answerPreview = "Take the ring road", distanceKm = 2.34,
            answererTier = "expert", rating = 3.7f, reputationBand = "senior_professional",
        )
        // A negative offsetX makes the card show the SKIP stamp; with an offset of 0, neither SKIP
        // nor SELECT appears.
        val shown = texts(show { CandidateCard(candidate, offsetX = -400f, highlighted = false, onViewFullAnswer = {}, onAction = {}, onReport = {}, onItemClick = {}) })
        // A blank name falls back, the band key becomes its label, numbers get one decimal.
        assertTrue(shown.toString(), shown.containsAll(listOf("Anonymous Helper", "Senior Professional", "3.7", "2.3 km away", "Expert", "Take the ring road", "SKIP")))
        val still = texts(show { CandidateCard(candidate, offsetX = 0f, highlighted = false, onViewFullAnswer = {}, onAction = {}, onReport = {}, onItemClick = {}) })
        assertTrue("SKIP" !in still && "SELECT" !in still)
    }

    @Test
    fun themeHandsOnTheAppTypography() {
        lateinit var typography: Typography
        // The lambda captures the typography the theme provides during composition.
        show { typography = MaterialTheme3.typography }
        // These four values come from the app theme; labelLarge below is compared with a default
        // Typography instead.
        assertEquals(48.sp, typography.displayLarge.fontSize)
        assertEquals(FontWeight.ExtraBold, typography.displayLarge.fontWeight)
        assertEquals((-0.5).sp, typography.displayMedium.letterSpacing)
        assertEquals(12.sp, typography.labelSmall.fontSize)
        // Slots the app leaves out keep Material's defaults.
        assertEquals(Typography().labelLarge, typography.labelLarge)
    }

    @Test
    fun listingDetailsShowTheFeeThatAppliesInRupees() {
        val question = QuestionDetailDto(id = "q1", body = "Which bus goes to the fort?", userName = "Asha", distanceKm = 2.34, locationLabel = "Old Town")
        fun shown(probationComplete: Boolean): List<String> {
            // Gross is 10000 paise, and paisePerCredit is 100, so the screen shows ₹100.00. In
            // probation the 7000-bps share pays 7000 paise (₹70.00) and charges 3000 (₹30.00);
            // after graduation it is 8500 and 1500.
            val breakdown = AnswererEarningsBreakdown(
                10000, 0, 0, 0, answererGrossPaise = 10000, tdsPaise = 0, probationShareBps = 7000, probationPayoutPaise = 7000,
                probationPayoutCredits = 0.0, probationPlatformChargePaise = 3000, probationPlatformChargeCredits = 0.0,
                graduatedShareBps = 8500, graduatedPayoutPaise = 8500, graduatedPayoutCredits = 0.0, graduatedPlatformChargePaise = 1500,
                graduatedPlatformChargeCredits = 0.0, paisePerCredit = 100, isProbationComplete = probationComplete,
                hardAcceptedCount = 2, hardAcceptThreshold = 5, answersUntilGraduation = 3,
            )
            // The arguments are positional, and the breakdown is the tenth of them.
            val state = AnswerQuestionUiState(question, false, "", false, null, 0, emptySet(), false, false, breakdown, false, false, false)
            // details returns content that is rendered inside AnimatedVisibility's content lambda
            // below.
            val details = ListingCardContent.details(Color.Gray, question, mutableStateOf(state))
            return texts(show { AnimatedVisibility(visible = true) { details() } })
        }
        // Exact order: header with name and one-decimal distance, body, location, the three money
        // rows, then "3". The charge is prefixed with a minus sign and a space.
        assertEquals(
            listOf("Asked by Asha \u00b7 2.3 km away", "Which bus goes to the fort?", "Old Town",
                "You'll receive", "\u20b9100.00", "Platform charge", "\u2212 \u20b930.00", "You'll earn", "\u20b970.00", "3"),
            shown(probationComplete = false),
        )
        // After probation the reduced charge and larger payout apply, and the badge goes.
        assertEquals(listOf("\u2212 \u20b915.00", "\u20b985.00"), shown(probationComplete = true).filter { it.endsWith("15.00") || it.endsWith("85.00") })
        // The "3" appears only while probation is incomplete.
        assertTrue("3" !in shown(probationComplete = true))
    }

    @Test
    fun questionCardShowsItsBadgesAndAnswerCount() {
        // Only badgeCount, unanswered and answers vary; the other arguments and the empty trailing
        // lambda stay fixed.
        fun card(badgeCount: Int?, unanswered: Boolean, answers: Int) = texts(show {
            Column { AnswerCardContent("Best tea stall?", badgeCount, unanswered, false, "Asha", "Old Town", "5m ago", answers) {} }
        })
        // Zero answers bring "No answers yet" and "Be the first to answer"; three bring "3
        // answers" and "Answer".
        assertEquals(
            listOf("Asha", "Old Town", "2", "Unanswered", "Best tea stall?", "5m ago", "No answers yet", "Be the first to answer"),
            card(badgeCount = 2, unanswered = true, answers = 0),
        )
        // A zero count hides its badge.
        assertEquals(
            listOf("Asha", "Old Town", "Best tea stall?", "5m ago", "3 answers", "Answer"),
            card(badgeCount = 0, unanswered = false, answers = 3),
        )
    }

    // Not enabled: the enabled content adds a spinner, whose endless animation never lets the looper idle.
    private fun block(owner: Any?, kind: Int): List<String> =
        texts(show { ComposableBlock(false, owner, kind).invoke(null, currentComposer, 0) })

    @Test
    fun withdrawConfirmLabelNamesTheCreditedAmountOnlyForAQuote() {
        // The label shows the quote's fourth value, 12345 paise, as ₹123.45; an ErrorResult2 quote
        // falls back to the plain label.
        val quoted = WalletWithdrawUiState(quoteState = SuccessResult2(WithdrawalQuote(15000L, 2000L, 500L, 12345L)))
        assertEquals(listOf("Confirm — receive ₹123.45"), block(quoted, 0))
        assertEquals(listOf("Confirm Withdrawal"), block(WalletWithdrawUiState(quoteState = ErrorResult2("no quote")), 0))
    }

    @Test
    fun whileAWithdrawalIsSubmittedItsButtonSpinsBesideTheQuoteAndTakesNoTap() {
        // The state is Submitting, with a quote whose fourth value, 28000 paise, becomes "₹280.00"
        // in the button label.
        val state = WalletWithdrawUiState("300", SuccessResult2(WithdrawalQuote(30000L, 1500L, 500L, 28000L)), Submitting,
            payoutDetails = PayoutDetailsLoaded(PayoutDetails("Meera S", "1234567890", "HDFC0000001")))
        fun button(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && "Confirm — receive ₹280.00" in texts(node)) node
            else node.children.firstNotNullOfOrNull(::button)
        // A ProgressBarRangeInfo anywhere inside the button counts as the spinner.
        fun spinner(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null || node.children.any(::spinner)
        // Frames only as the clock moves: the spinner's endless animation would keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // try/finally unpauses the choreographer even when no button is found, so later tests
        // still get frames.
        val withdraw = try { button(show { WithdrawalSummary(50_000L, state, {}, {}, {}, {}) })!! } finally { ShadowChoreographer.setPaused(false) }
        // While submitting, the button is marked Disabled and the spinner sits inside that same
        // clickable node.
        assertTrue(withdraw.config.contains(SemanticsProperties.Disabled))
        assertTrue(spinner(withdraw))
    }

    @Test
    fun askButtonContentOffersARetryAfterAFailureAndOtherwiseThePrice() {
        // With kind 4, a true state yields the retry text and false yields the price.
        assertEquals(listOf("Try different phrasing"), block(mutableStateOf(true), 4))
        assertEquals(listOf("Ask for ₹1"), block(mutableStateOf(false), 4))
    }

    @Test
    fun theWaitlistColumnFollowsANewScaffoldPadding() {
        val padding = mutableStateOf(PaddingValues(0.dp))
        // Frames come from this clock alone: the main thread's frame dispatch is shared with the
        // windows of earlier tests.
        val clock = BroadcastFrameClock()
        // Unconfined lets recomposition run on the thread that sends the frame, so each sendFrame
        // has finished its work before it returns.
        val recomposer = Recomposer(clock + Dispatchers.Unconfined)
        // Recomposition happens only while this coroutine runs; recomposer.cancel() at the end
        // stops it.
        CoroutineScope(clock + Dispatchers.Unconfined).launch { recomposer.runRecomposeAndApplyChanges() }
        val root = show(recomposer) {
            // The same content is handed the new padding, as a Scaffold does when its insets change.
            val scope = rememberCoroutineScope()
            // The remembered WaitlistContent instance stays the same across recompositions, so
            // only the padding argument changes between frames.
            val content = rememberComposableLambda(1, true, remember { WaitlistContent(mutableFloatStateOf(1f), mutableFloatStateOf(0.2f),
                mutableStateOf(Status.Idle), scope, mutableStateOf(""), mutableStateOf(""), SnackbarHostState()) })
            content.invoke(padding.value, currentComposer, 0)
        }
        fun logo(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Get Info logo") == true) node
            else node.children.firstNotNullOfOrNull(::logo)
        // The Y position, in root pixels, of the node whose content description contains "Get Info
        // logo".
        fun logoTop() = logo(root)!!.positionInRoot.y
        val top = logoTop()
        // New padding is written, snapshot changes are sent, one frame drives the recomposer, and
        // layout runs, so positionInRoot reflects the change.
        padding.value = PaddingValues(top = 200.dp)
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        clock.sendFrame(System.nanoTime())
        shown.measureAndLayoutForTest()
        assertTrue("$top -> ${logoTop()}", logoTop() > top)
        // Cancels the recomposer created for this test.
        recomposer.cancel()
    }
}
