/*
 * Two composable screen bodies share one Function3 class that takes padding, a composer and a
 * change mask. The constructor that is used fixes kind 0 or 1, and with it what each field holds.
 * Kind 0 builds a box with a block shown while an error string is non-null, a block shown while a
 * connection value is not a Result, the m6.s_2.f call with the controller, route and graph
 * builder, a bottom navigation bar hidden on eight routes, and two blocks chosen by a submitting
 * flag and a second flag. Kind 1 builds a scrolling column: a title, a rating selector, a hint, a
 * feedback field with an attachment picker, an error block, a submit button and an offline notice.
 * Both kinds create a callback or derived value only when composer.P() returns the y0.l_2.a
 * sentinel, or, for some, when composer.h returns true for an input.
 */
package app.route

import app.answer.tiers.StatusScreensKt
import app.ask.FeedbackStateAction
import app.ask.NavControllerAction
import app.ask.QuestionComposables
import app.ask.RateAnswerUiState
import app.ask.ShortcutViewModel
import app.ask.AttachmentPickerCallback
import app.content.ButtonContent
import app.dispatch.ComposeContent
import app.events.Result
import kotlin.reflect.KFunction
import y.f1_2
import y.q1_2
import y0.o2

/**
 * The field names fit kind 0. In kind 1, viewModel holds a ShortcutViewModel, options a k1.o_2,
 * uiState a () -> Unit callback, isSubmitting a c.o_2, errorMessage a RateAnswerUiState and
 * message an optional error string.
 */
class RatingScreenLambda : Function3<f1_2, y0.p_2, Int, Unit> {
    val kind: Int
    val navController: j5.y_2
    val viewModel: Any?
    val options: Any?
    val useCompactLayout: Boolean
    /**
     * Kind 0 reads a nullable String from this field, and kind 1 reads a RateAnswerUiState from
     * it.
     */
    val errorMessage: y0.t0
    val uiState: Any?
    val isSubmitting: Any?
    val message: o2

    /**
     * This constructor sets kind 0. uiState and isSubmitting come in as y0.t0 and are read back as
     * o2 for the connection value and the submitting flag.
     */
    constructor(
        navController: j5.y_2,
        viewModel: AppRoute,
        options: j5.t_2?,
        useCompactLayout: Boolean,
        errorMessage: y0.t0,
        uiState: y0.t0,
        isSubmitting: y0.t0,
        message: y0.t0
    ) {
        kind = 0
        this.navController = navController
        this.viewModel = viewModel
        this.options = options
        this.useCompactLayout = useCompactLayout
        this.errorMessage = errorMessage
        this.uiState = uiState
        this.isSubmitting = isSubmitting
        this.message = message
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: f1_2, composer: y0.p_2, changed: Int) {
        when (kind) {

            0 -> {
                val route = viewModel as AppRoute
                val currentEntry = options as j5.t_2?
                val connectionState = uiState as o2
                val submittingState = isSubmitting as o2
                val bottomAlignment = m1.c_2.m

                // The low bits (mask 6) are filled in only when the caller left them at zero. They
                // get 4 if composer.f(padding) returns true and 2 if it returns false, so a
                // changed of 0 becomes 4 or 2.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(padding)) 4 else 2)
                }
                // The second argument is false only when dirty and 0x13 equals 18. For example,
                // dirty 18 gives 18 and so false, while dirty 2 gives 2 and so true; when the call
                // returns false, composer.V() runs.
                if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                    val fillModifier = q1_2.c
                    val boxPolicy = y.m_2.d(m1.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = m1.a_2.c(fillModifier, composer)
                    val nodeConstructor = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(boxPolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    y0.q_2.w(composer, compositeKeyHash, m2.g_2.g)
                    y0.q_2.C(composer, m2.g_2.h)
                    y0.q_2.G(materialized, composer, m2.g_2.d)

                    val errorState = errorMessage
                    // True only when the error state currently holds a non-null String.
                    val shouldShowError = (errorState.value as String?) != null

                    // A new ConfigLambda(0) is made and passed to composer.m0 only when P()
                    // returns the empty sentinel. Otherwise the object that P() returned is used
                    // as it is.
                    var errorEnterOffset = composer.P()
                    val empty = y0.l_2.a
                    if (errorEnterOffset == empty) {
                        errorEnterOffset = ConfigLambda(0)
                        composer.m0(errorEnterOffset)
                    }
                    // ConfigLambda(0) negates its input, so 120 reaches q.l0_2.j as -120.
                    val errorEnter = q.l0_2.j(errorEnterOffset as (Int) -> Int).a(q.l0_2.d(null, 3))
                    var errorExitOffset = composer.P()
                    if (errorExitOffset == empty) {
                        errorExitOffset = ConfigLambda(5)
                        composer.m0(errorExitOffset)
                    }
                    // Kind 5 negates too, so the exit mapper gives the same numbers as the enter
                    // mapper.
                    val errorExit = q.l0_2.k(errorExitOffset as (Int) -> Int).a(q.l0_2.e(null, 3))

                    val topCenter = m1.c_2.b
                    val boxScope = y.p_2.a
                    val modifierCompanion = m1.o_2.a
                    q.y_2.d(
                        shouldShowError,
                        boxScope.a(modifierCompanion, topCenter).c(m1.u_2(999.0f)),
                        errorEnter,
                        errorExit,
                        null,
                        g1.m_2.c(2141855766, ComposeContent(errorState, 2), composer),
                        composer,
                        200064,
                        16
                    )

                    // False only while connectionState holds a Result, so null or any other value
                    // makes it true.
                    val showStatus = connectionState.value !is Result
                    var statusEnterOffset = composer.P()
                    if (statusEnterOffset == empty) {
                        // Kind 14 returns its input unchanged, so 120 stays 120, while the error
                        // block above negates.
                        statusEnterOffset = ConfigLambda(14)
                        composer.m0(statusEnterOffset)
                    }
                    val statusEnter = q.l0_2.j(statusEnterOffset as (Int) -> Int).a(q.l0_2.d(null, 3))
                    var statusExitOffset = composer.P()
                    if (statusExitOffset == empty) {
                        statusExitOffset = ConfigLambda(14)
                        composer.m0(statusExitOffset)
                    }
                    val statusExit = q.l0_2.k(statusExitOffset as (Int) -> Int).a(q.l0_2.e(null, 3))
                    // Unlike the error block, this block also passes padding.a() into y.c_2.z.
                    q.y_2.d(
                        showStatus,
                        y.c_2.z(boxScope.a(modifierCompanion, m1.c_2.l), 0.0f, 0.0f, 0.0f, padding.a(), 7)
                            .c(m1.u_2(998.0f)),
                        statusEnter,
                        statusExit,
                        null,
                        g1.m_2.c(1226578623, ListItemsBuilder(connectionState, 0), composer),
                        composer,
                        200064,
                        16
                    )

                    val innerModifier = y.c_2.u(fillModifier, padding)
                    val actualNavController = navController
                    val controllerChanged = composer.h(actualNavController)
                    var graphBuilder = composer.P()
                    // ChatActions(controller, 2) is rebuilt whenever composer.h returns true for
                    // the controller, so the graph builder always uses the current controller.
                    if (controllerChanged || graphBuilder == empty) {
                        graphBuilder = ChatActions(actualNavController, 2)
                        composer.m0(graphBuilder)
                    }
                    m6.s_2.f(
                        actualNavController, route, innerModifier, null, null, null, null, null, null,
                        graphBuilder as (Any?) -> Unit, composer, 0
                    )

                    // Routes on which the bottom bar is not shown
                    var blockedRoutes = composer.P()
                    // Built only when P() returns the sentinel, from the qualified names of eight
                    // route classes.
                    if (blockedRoutes == empty) {
                        blockedRoutes = m6.s_2.s0(
                            arrayOf<String?>(
                                HelpSupport::class.qualifiedName,
                                Login::class.qualifiedName,
                                Terms::class.qualifiedName,
                                Privacy::class.qualifiedName,
                                ProfileSetup::class.qualifiedName,
                                TagSelection::class.qualifiedName,
                                SseLoading::class.qualifiedName,
                                Chat::class.qualifiedName
                            )
                        )
                        composer.m0(blockedRoutes)
                    }
                    // With no current entry the name is null, and the bar is then shown unless the
                    // set holds null.
                    val destinationName = if (currentEntry != null) currentEntry.b_3.e as String? else null
                    // Any destination name outside the set, including names of new routes, shows
                    // the bar.
                    if (!(blockedRoutes as Set<*>).contains(destinationName)) {
                        composer.b0(1095380752)

                        // The compact layout first wraps the modifier with y.c_2.r and passes 88
                        // where the other layout passes 80.
                        val footerModifier = if (useCompactLayout) {
                            y.c_2.z(
                                y.c_2.r(boxScope.a(modifierCompanion, bottomAlignment)),
                                0.0f, 0.0f, 16f, 88f, 3
                            )
                        } else {
                            y.c_2.z(
                                boxScope.a(modifierCompanion, bottomAlignment),
                                0.0f, 0.0f, 16f, 80f, 3
                            )
                        }

                        StatusScreensKt.bottomNavigationBar(actualNavController, footerModifier, composer, 0, 0)
                    } else {
                        composer.b0(1073558612)
                    }
                    composer.p(false)

                    // inactiveContent gets true exactly when the submitting flag is false.
                    q.y_2.d(
                        !(submittingState.value as Boolean),
                        null,
                        q.l0_2.d(null, 3),
                        q.l0_2.e(null, 3),
                        null,
                        RouteComposables.inactiveContent,
                        composer,
                        200064,
                        18
                    )

                    // With submitting false, only the block above is true. With submitting and
                    // message both true, neither block is true, and with submitting true and
                    // message false, only this one is. So at most one of the two blocks ever gets
                    // true.
                    val activeVisible = (submittingState.value as Boolean) && !(message.value as Boolean)

                    q.y_2.d(
                        activeVisible,
                        null,
                        q.l0_2.d(null, 3),
                        q.l0_2.e(null, 3),
                        null,
                        RouteComposables.activeContent,
                        composer,
                        200064,
                        18
                    )
                    composer.p(true)
                } else {
                    // Runs when composer.S returns false, and none of the layout above is built.
                    composer.V()
                }
                return
            }

            else -> {
                // Kind 1 reads the fields as the types set by the second constructor; this is the
                // only branch that reads them this way.
                val ratingViewModel = viewModel as ShortcutViewModel
                val feedbackState = options as k1.o_2
                val onSendMessage = uiState as () -> Unit
                val pickerLauncher = isSubmitting as c.o_2
                val lastVersionProvider = message as y0.t0

                // Same mask handling as in kind 0: the bits are filled from composer.f(padding)
                // only when the caller left them at zero.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                    val sizeSpring = r.d_2.m(1.0f, 400.0f, null, 4)
                    val modifierCompanion = m1.o_2.a
                    val scrollModifier = y.c_2.u(
                        t.m_2.q(
                            q.b0_2.a(modifierCompanion, sizeSpring, 2).c(q1_2.c),
                            jb.l_2.j0(composer),
                            true
                        ),
                        padding
                    )
                    // This 24 also serves as the spacer height before the hint, so changing it
                    // changes both.
                    val horizontalPadding = 24f
                    val insetPadded = y.c_2.z(
                        y.c_2.x(scrollModifier, horizontalPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 80f, 7
                    )
                    val horizontalAlignment = m1.c_2.r
                    val columnPolicy = y.q_2.a(y.i.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = m1.a_2.c(insetPadded, composer)
                    val nodeConstructor = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(columnPolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    y0.q_2.w(composer, compositeKeyHash, m2.g_2.g)
                    y0.q_2.C(composer, m2.g_2.h)
                    y0.q_2.G(materialized, composer, m2.g_2.d)

                    // The column is spaced as 16, title, 32, selector, 24, hint, 32, label, 16,
                    // feedback field, error block, 16, button, notice.
                    val smallGap = 16f
                    y.c_2.g(q1_2.f(modifierCompanion, smallGap), composer)
                    QuestionComposables.ratingTitle(0, composer)
                    val largeGap = 32f
                    y.c_2.g(q1_2.f(modifierCompanion, largeGap), composer)

                    // The rating shown is read from errorMessage, which in kind 1 holds the
                    // RateAnswerUiState.
                    val rating = (errorMessage.value as RateAnswerUiState).rating
                    val viewModelChanged = composer.h(ratingViewModel)
                    var ratingCallback = composer.P()
                    val empty = y0.l_2.a
                    // A bound reference to onRatingChanged is rebuilt when composer.h returns true
                    // for the view model, so ratings are sent to the current instance.
                    if (viewModelChanged || ratingCallback == empty) {
                        val reference = ratingViewModel::onRatingChanged
                        composer.m0(reference)
                        ratingCallback = reference
                    }
                    QuestionComposables.ratingSelector(
                        rating, (ratingCallback as KFunction<*>) as (Int) -> Unit, composer, 0
                    )

                    y.c_2.g(q1_2.f(modifierCompanion, horizontalPadding), composer)
                    QuestionComposables.ratingHint(0, composer)
                    y.c_2.g(q1_2.f(modifierCompanion, largeGap), composer)
                    QuestionComposables.feedbackLabel(0, composer)
                    y.c_2.g(q1_2.f(modifierCompanion, smallGap), composer)

                    val launcherChanged = composer.h(pickerLauncher)
                    var pickAction = composer.P()
                    // AttachmentPickerCallback(pickerLauncher, 5) is rebuilt whenever composer.h
                    // returns true for the launcher.
                    if (launcherChanged || pickAction == empty) {
                        pickAction = AttachmentPickerCallback(pickerLauncher, 5)
                        composer.m0(pickAction)
                    }
                    var stateAction = composer.P()
                    // Unlike pickAction, this action is created only when the slot returns the
                    // sentinel, with no composer.h check on feedbackState.
                    if (stateAction == empty) {
                        stateAction = FeedbackStateAction(feedbackState, 0)
                        composer.m0(stateAction)
                    }
                    QuestionComposables.feedbackField(
                        feedbackState, onSendMessage, pickAction as () -> Unit,
                        stateAction as (Any?) -> Unit, composer, 3078
                    )

                    // True while the message state holds a non-null String.
                    val progressError = (lastVersionProvider.value as String?) != null

                    val errorEnter = q.l0_2.d(null, 3).a(q.l0_2.c())

                    val errorExit = q.l0_2.e(null, 3).a(q.l0_2.h(null, 15))

                    val errorContent = g1.m_2.c(
                        2059927545,
                        ComposeContent(lastVersionProvider, 8),
                        composer
                    )

                    q.y_2.b(y.s_2.a, progressError, null, errorEnter, errorExit, null, errorContent, composer, 1600518, 18)

                    y.c_2.g(q1_2.f(modifierCompanion, smallGap), composer)

                    val buttonShape = e0.e_2.a(12)
                    val buttonModifier = q1_2.d(modifierCompanion, 1.0f)

                    val actualNavController = navController
                    val controllerChanged = composer.h(actualNavController)
                    var submitAction = composer.P()
                    // NavControllerAction(controller, 1) is rebuilt whenever composer.h returns
                    // true for the controller.
                    if (controllerChanged || submitAction == empty) {
                        submitAction = NavControllerAction(actualNavController, 1)
                        composer.m0(submitAction)
                    }

                    // The same flag goes to v0.t_2.j as its third argument, to ButtonContent and
                    // to offlineNotice.
                    val compact = useCompactLayout
                    v0.t_2.j(
                        submitAction as () -> Unit, buttonModifier, compact, buttonShape,
                        null, null, null, null, g1.m_2.c(844506783, ButtonContent(compact, 4), composer),
                        composer, 805306416, 496
                    )

                    // The notice text is fixed here, and the flag passed with it decides how
                    // offlineNotice is called.
                    StatusScreensKt.offlineNotice(
                        compact,
                        "Backend service is offline. Rating submission is temporarily disabled.",
                        null,
                        composer,
                        48,
                        4
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return
            }
        }
    }

    /**
     * This constructor sets kind 1. Its parameter order differs from the kind 0 constructor, and
     * it stores values that kind 1 reads through fields with kind 0 names.
     */
    constructor(
        viewModel: ShortcutViewModel,
        options: k1.o_2,
        uiState: () -> Unit,
        isSubmitting: c.o_2,
        navController: j5.y_2,
        useCompactLayout: Boolean,
        errorMessage: y0.t0,
        message: y0.t0
    ) {
        kind = 1
        this.viewModel = viewModel
        this.options = options
        this.uiState = uiState
        this.isSubmitting = isSubmitting
        this.navController = navController
        this.useCompactLayout = useCompactLayout
        this.errorMessage = errorMessage
        this.message = message
    }
}
