/*
 * Renders one of two bodies, picked by variant, which each public constructor fixes: variant 0
 * shows a feed header built from NordaRexState and TitleState, and any other variant shows a
 * candidate card for answerer selection. invoke takes four untyped arguments and casts them to the
 * types its variant expects, so callers must match that order and those types. Each path tests its
 * changed or dirty bits through composer.S and returns after composer.V when S is false. Otherwise
 * it reuses lambdas read with composer.P, replacing them via m0 only when their inputs report a
 * change, and passes everything to FeedHeader or CandidateCard.
 */
package app.feed

import app.ask.AnswererSelectionUiState
import app.ask.AnswererSelectionViewModel
import app.ask.CandidateAction
import app.ask.DialogActions
import app.i18n.I18n
import app.i18n.localized
import app.network.QuestionCandidateDto
import answers.ProfessionalBadges
import app.nordarex.NordaRexState
import app.nordarex.TitleState
import app.ui.ColorAnimator
import app.ui.ContextUtils

/**
 * Fields are held as Any? and cast inside invoke according to variant, so a variant paired with
 * the wrong field types throws ClassCastException at the first cast.
 */
class ComposableContent private constructor(
    private val variant: Int,
    private val state: Any?,
    private val selection: Any?,
    private val navigator: j5.y_2,
    private val extra: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Variant 0 stores the NordaRexState in state, the TitleState in selection and the options in
     * extra.
     */
    constructor(
        nordaRexState: NordaRexState,
        titleState: TitleState,
        callback: j5.y_2,
        options: y0.t0
    ) : this(0, nordaRexState, titleState, callback, options)

    /**
     * Variant 1 stores the view model in extra rather than in the fifth constructor position, and
     * the candidate in selection may be null.
     */
    constructor(
        dialogState: AnswererSelectionUiState,
        candidate: QuestionCandidateDto?,
        viewModel: AnswererSelectionViewModel,
        callback: j5.y_2
    ) : this(1, dialogState, candidate, callback, viewModel)

    override fun invoke(
        rawScope: Any?,
        rawFraction: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ) {
        val empty = y0.l_2.a
        when (this.variant) {
            0 -> {
                val summaryState = this.state as NordaRexState
                val subtitleState = this.selection as TitleState
                val boundaryState = this.extra as y0.t0
                val infiniteTransition = rawScope as a0.c_2
                val implicitReceiver = rawFraction as Int
                val composer = rawComposer as y0.p_2
                val changed = rawChanged as Int
                // Worked case: changed = 128 gives 128 and 129 = 128, so the second argument is
                // false; changed = 0 gives 0, which is not 128, so it is true.
                if (!composer.S(changed and 1, (changed and 129) != 128)) {
                    composer.V()
                    return
                }
                val localProvidedValue = I18n.scope

                val translatedTitle = I18n.getValueByPath(
                    summaryState.titleKey,
                    ""
                )
                    .localized(subtitleState)
                // A blank result, including the "" default passed to getValueByPath, becomes
                // "Home", while a blank subtitle becomes null instead.
                val title =
                    if (translatedTitle.isBlank()) "Home" else translatedTitle
                val translatedSubtitle = I18n.getValueByPath(
                    summaryState.subtitleKey,
                    ""
                )
                    .localized(subtitleState)
                val subtitle =
                    if (translatedSubtitle.isBlank()) null else translatedSubtitle
                val animatedBackground = ColorAnimator.animateColor(
                    summaryState.startColor,
                    summaryState.endColor,
                    0L,
                    composer,
                    4
                )
                // Kotlin's or on Booleans evaluates every operand, unlike ||, so all three checks
                // run even when an earlier one is already true.
                val invalid = composer.h(summaryState) or
                        composer.h(this.navigator) or
                        composer.f(boundaryState)
                var cached = composer.P()
                // The header lambda is rebuilt and stored with m0 only when an input changed or P
                // returned empty; otherwise the earlier instance is reused.
                if (invalid || cached == empty) {
                    cached = a0.p_2(
                        summaryState, this.navigator, boundaryState, 8
                    )
                    composer.m0(cached)
                }

                ContextUtils.FeedHeader(
                    title,
                    subtitle,
                    animatedBackground,
                    cached as () -> Unit,
                    null,
                    composer,
                    0
                )
            }

            else -> {
                val dialogState = this.state as AnswererSelectionUiState
                val currentCandidate = this.selection as QuestionCandidateDto?
                val viewModel = this.extra as AnswererSelectionViewModel
                val candidate = rawScope as QuestionCandidateDto
                val fraction = rawFraction as Float
                val composer = rawComposer as y0.p_2
                val changed = rawChanged as Int
                val userId = candidate.userId

                // Recompute the dirty flags for the candidate and fraction arguments.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(candidate)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 48 carry the fraction's state; when they are clear, c(fraction) adds 32 or
                // 16. Example: changed = 0 with f and c both true gives dirty = 4 or 32 = 36.
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.c(fraction)) 32 else 16)
                }
                // With dirty = 36, 36 and 147 = 0, which is not 146, so the second argument is
                // true.
                if (!composer.S(dirty and 1, (dirty and 147) != 146)) {
                    composer.V()
                    return
                }

                val isSelected = dialogState.selectedUserId == userId

                // A null currentCandidate yields a null userId here, so a non-null candidate
                // userId takes the second branch.
                val onGoToProfile: Function1<*, *> = if (userId == currentCandidate?.userId) {
                    composer.b0(571055656)
                    // (dirty and 14) == 4 marks the candidate as changed, so the profile lambda is
                    // rebuilt for a new candidate as well as for a new view model.
                    val invalid = composer.h(viewModel) or ((dirty and 14) == 4)
                    var cached = composer.P()
                    if (invalid || cached == empty) {
                        cached = r.s1_2(19, viewModel, candidate)
                        composer.m0(cached)
                    }
                    composer.p(false)
                    cached as Function1<*, *>
                } else {
                    composer.b0(571163567)
                    var cached = composer.P()
                    // CandidateAction(0) takes no inputs, so it is created only when P returns
                    // empty.
                    if (cached == empty) {
                        cached = CandidateAction(0)
                        composer.m0(cached)
                    }
                    composer.p(false)
                    cached as Function1<*, *>
                }

                val viewModelChanged = composer.h(viewModel)
                val candidateBits = dirty and 14
                // The dismiss lambda also captures navigator, so a navigator change forces a
                // rebuild; the message lambda below depends on the view model alone.
                val dismissInvalid = viewModelChanged or (candidateBits == 4) or composer.h(this.navigator)
                var cachedDismiss = composer.P()
                if (dismissInvalid || cachedDismiss == empty) {
                    cachedDismiss = a0.p_2(viewModel, candidate, this.navigator, 19)
                    composer.m0(cachedDismiss)
                }
                val onDismissAction = cachedDismiss as () -> Unit

                val messageInvalid = composer.h(viewModel)
                var cachedMessage = composer.P()
                if (messageInvalid || cachedMessage == empty) {
                    cachedMessage = DialogActions(viewModel, 2)
                    composer.m0(cachedMessage)
                }
                val onMessage = cachedMessage as () -> Unit

                val selectInvalid = (candidateBits == 4) or composer.h(viewModel)
                var cachedSelect = composer.P()
                if (selectInvalid || cachedSelect == empty) {
                    cachedSelect = okhttp3.internal.http2.f_2(20, viewModel, candidate)
                    composer.m0(cachedSelect)
                }

                // The flags OR 12582912 with candidateBits and move the fraction's bits from 48 up
                // by three: with dirty = 36, 36 shl 3 = 288, 288 and 896 = 256, giving 12582912 or
                // 4 or 256.
                ProfessionalBadges.CandidateCard(
                    candidate,
                    null,
                    fraction,
                    isSelected,
                    onDismissAction,
                    onMessage,
                    cachedSelect as () -> Unit,
                    onGoToProfile,
                    composer,
                    12582912 or candidateBits or ((dirty shl 3) and 896)
                )
            }
        }
    }
}
