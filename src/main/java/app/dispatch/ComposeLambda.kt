/*
 * Implements one function object whose invoke runs one of eight composable bodies, chosen by kind:
 * an amount card, a wallet screen body, a text-field cursor modifier, an answer section, a
 * labelled item, a lazy content list, a search screen body and a progress bar. The slots first to
 * fourth hold the captured values, and each body casts them back to the types it needs; the
 * secondary constructors fix slot order and kind for three of the bodies. At call time p2 is
 * always the Composer, p1 carries padding, a modifier or a scope where a body reads it, and p3
 * carries change flags where read. Bodies that emit layout nodes follow one order against the
 * composer: start a reusable node, create or reuse it, set measure policy, locals, key hash and
 * modifier, emit children, then end the node. Callbacks and effects are cached with
 * rememberedValue and rebuilt only when their inputs change or the slot still holds the EMPTY
 * sentinel.
 */
package app.dispatch

import actions.RetryAction
import android.content.Context
import callbacks.DrawCallback
import callbacks.Launcher
import checks.Preconditions
import common.CommonViews
import cursor.CursorAnimationState
import detail.DetailViews
import draw.DrawModifiers
import flowstate.FlowStates
import font.FontWeight
import graphics.Colors
import graphics.SolidColor
import helpers.NodeHelpers
import input.FieldValue
import input.OffsetMapping
import items.CursorEffect
import items.FlagSetter
import items.ValueCallback
import labels.LabelDefaults
import labels.LabelRenderer
import labels.LabelScope
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScopeImpl
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.PaddingValues
import layout.RowLayout
import layout.SizeModifiers
import layout.WeightModifier
import lazy.LazyLists
import material.ColorScheme
import material.ColorSchemeLocal
import material.IconViews
import material.MaterialTheme
import material.SnackbarState
import material.TextViews
import material.Typography
import material.TypographyLocal
import model.AnswerItem
import model.ParticipantRole
import navigation.NavController
import node.NodeSetters
import okhttp3.internal.http2.f_2
import org.telnelia.get_info.R
import picker.AnswererPicker
import platform.AndroidLocals
import platform.CompositionLocals
import platform.WindowInfoImpl
import progress.ProgressState
import progress.ProgressViews
import repository.SearchRepository
import requirements.Requirements
import res.PainterResources
import runtime.ComposeRuntime
import runtime.Composer
import runtime.LongState
import runtime.MutableState
import runtime.Sentinels
import runtime.State
import screen.ScreenActions
import search.Choosing
import search.Failed
import search.Found
import search.ProgressUpdate
import search.SearchPhase
import search.SearchRefresh
import search.SearchSelect
import search.SearchUiState
import search.SearchViewModel
import search.Searching
import search.Waiting
import text.TextRange
import textfield.ContentBuilder
import textfield.TextFieldState
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import unit.Density

/**
 * Several composable lambda bodies sharing one class; [kind] selects the body to run.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 0 amount card; note that amount goes into third and trailing into fourth, so
     * the slot order differs from the parameter order and kind 0 reads them back from those
     * positions.
     */
    constructor(note: String?, title: String, trailing: ((Composer, Int) -> Unit)?, amount: String) :
        this(note, title, amount, trailing, 0)

    /**
     * Builds a kind 3 answer section; name lands in first, answererName in second and role in
     * third, which is the order branch 3 casts them back in.
     */
    constructor(role: ParticipantRole, name: String, answererName: String?, answer: AnswerItem) :
        this(name, answererName, role, answer, 3)

    /**
     * Builds a kind 4 labelled item; defaults goes into first, content into second, onClick into
     * third and the label lambda into fourth.
     */
    constructor(
        label: (Composer, Int) -> String,
        defaults: LabelDefaults,
        content: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Unit,
    ) : this(defaults, content, onClick, label, 4)

    /**
     * Runs the body picked by kind; every branch takes the Composer from p2, and all branches
     * return Unit except kind 2, which returns the Modifier it built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts the slots to fixed types, so constructing this with a kind that does
        // not match the stored values fails with a ClassCastException at the first cast.
        return when (kind) {
            // Amount card: a padded column holding a title row with an optional trailing slot, a
            // row with a coin icon and the bold amount, and an optional note line.
            0 -> {
                val note = first as String?
                val title = second as String
                // Null trailing is allowed; the title row then shows only the title.
                val trailing = fourth as ((Composer, Int) -> Unit)?
                val amount = third as String
                val composer = p2 as Composer
                // Kind 0 does not read p1, so only the flags in p3 decide whether it runs.
                val changed = p3 as Int
                // Runs the body unless the flags show nothing changed: with changed = 16, (16 and
                // 0x11) is 16, so the second argument is false; with changed = 17 it is 17 and
                // true; otherwise the group is skipped at the else branch.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.INSTANCE
                    // The whole card is inset by 14 on every side, and the same 4 spacing is
                    // reused both between column children and between icon and amount.
                    val cardModifier = LayoutModifiers.padding(modifier, 14f)
                    val spacing = 4f
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), Alignments.START, composer, 6)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(cardModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // Opens the column node; createNode runs only on first insertion, and on later
                    // passes the existing node is reused, so the setters below must run on both
                    // paths.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    // The measure policy, locals, key hash and modifier are written in this order
                    // for each node; the matching composer.end(true) further down closes the node,
                    // and a missing end would leave the node tree unbalanced.
                    ComposeRuntime.setNodeValue(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    ComposeRuntime.setNodeValue(columnLocals, composer, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    ComposeRuntime.setCompositeHash(composer, columnHash, setKeyHash)
                    val verifyNode = NodeSetters.VERIFY_NODE
                    ComposeRuntime.applyNode(composer, verifyNode)
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeRuntime.setNodeValue(columnModifier, composer, setModifier)
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    val spaceBetween = Arrangements.SPACE_BETWEEN
                    // The title row fills the width and uses SPACE_BETWEEN, pushing the trailing
                    // content to the far end from the title.
                    val titleRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val titleRowPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 54)
                    val titleRowHash = composer.compoundKeyHash.hashCode()
                    val titleRowLocals = composer.currentLocals()
                    val titleRowMaterialized = ModifierMaterializer.materialize(titleRowModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(titleRowPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.setNodeValue(titleRowLocals, composer, setLocals)
                    NodeHelpers.updateKeyHash(titleRowHash, composer, setKeyHash, composer, verifyNode)
                    ComposeRuntime.setNodeValue(titleRowMaterialized, composer, setModifier)
                    val titleStyle = MaterialTheme.typography(composer).bodyLarge
                    // The title is drawn at 70% of the onSurface alpha, softer than the
                    // full-opacity amount.
                    val titleColor = Colors.withAlpha(0.7f, MaterialTheme.colors(composer).onSurface)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The title gets a weight of 1 with fill, so it takes all row space left after
                    // the trailing content is measured.
                    TextViews.text(
                        title, WeightModifier(1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131064,
                    )
                    // Both branches open a replace group with different keys so the composer can
                    // tell apart the with-trailing and without-trailing layouts; the single
                    // end(false) below closes whichever was opened.
                    if (trailing == null) {
                        composer.startReplaceGroup(-1449742418)
                    } else {
                        composer.startReplaceGroup(-600955213)
                        trailing(composer, 0)
                    }
                    composer.end(false)
                    // Closes the title row node opened before it.
                    composer.end(true)
                    // The amount row keeps its children at the start and centres them vertically,
                    // so the icon lines up with the text.
                    val amountRowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48)
                    val amountRowHash = composer.compoundKeyHash.hashCode()
                    val amountRowLocals = composer.currentLocals()
                    val amountRowMaterialized = ModifierMaterializer.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(amountRowPolicy, composer, setMeasurePolicy)
                    ComposeRuntime.setNodeValue(amountRowLocals, composer, setLocals)
                    NodeHelpers.updateKeyHash(amountRowHash, composer, setKeyHash, composer, verifyNode)
                    ComposeRuntime.setNodeValue(amountRowMaterialized, composer, setModifier)
                    val coinPainter = PainterResources.painter(R.drawable.ic_app_coin, composer)
                    val coinTint = MaterialTheme.colors(composer).onSurface
                    // Wraps the density lookup in its own group so the composition-local read has
                    // a stable position.
                    composer.startReplaceGroup(1979634739)
                    // The coin icon is as tall as the amount's font size.
                    val coinSize = (composer.consume(CompositionLocals.DENSITY) as Density)
                        .toDp(MaterialTheme.typography(composer).titleMedium.spanStyle.fontSize)
                    composer.end(false)
                    // The icon has no content description and is tinted with onSurface, matching
                    // the amount text.
                    IconViews.icon(coinPainter, null, SizeModifiers.size(modifier, coinSize), coinTint, composer, 56, 0)
                    LayoutModifiers.spacer(SizeModifiers.width(modifier, spacing), composer)
                    val amountStyle = MaterialTheme.typography(composer).titleMedium
                    val bold = FontWeight.BOLD
                    // The amount uses titleMedium in bold, the same style whose font size set the
                    // icon size above.
                    TextViews.text(
                        amount, null, MaterialTheme.colors(composer).onSurface, 0L, null, bold, 0L, null, 0L, 0, false,
                        0, 0, amountStyle, composer, 1572864, 0, 131002,
                    )
                    // Closes the amount row node.
                    composer.end(true)
                    // A non-null note is shown in parentheses, e.g. note "fee" renders as "(fee)",
                    // in bodySmall at 55% alpha; a null note opens an empty group so both cases
                    // close with one end(false).
                    if (note != null) {
                        composer.startReplaceGroup(540475859)
                        val noteText = "($note)"
                        val noteStyle = MaterialTheme.typography(composer).bodySmall
                        TextViews.text(
                            noteText, null, Colors.withAlpha(0.55f, MaterialTheme.colors(composer).onSurface), 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066,
                        )
                    } else {
                        composer.startReplaceGroup(519569459)
                    }
                    composer.end(false)
                    // Closes the outer column node opened at the start of the card.
                    composer.end(true)
                } else {
                    // When skipped, the composer keeps the previously emitted nodes untouched.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Wallet screen body: a box that shows a loading indicator, an error with retry, or
            // the loaded wallet with KYC nudge, PAN dialog and details.
            1 -> {
                val state = first as WalletState
                // viewModel may be null; the retry, submit and PAN flow code below pass or read it
                // without a null check except where panState is derived.
                val viewModel = second as WalletViewModel?
                val snackbar = third as SnackbarState
                val navController = fourth as NavController
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are clear, the caller did not say whether padding
                // changed, so the composer is asked and 4 (changed) or 2 (same) is merged in.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Runs unless nothing changed: with changed = 18, (18 and 0x13) equals 18, so the
                // second argument is false; with changed = 20 the result is 16 and the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val contentModifier = LayoutModifiers.paddingValues(SizeModifiers.FILL_MAX_SIZE, padding)
                    val spacing = 12f
                    // The content area fills the screen inside the scaffold padding, then adds 20
                    // horizontally and 12 vertically.
                    val boxModifier = LayoutModifiers.symmetricPadding(contentModifier, 20f, spacing)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    ComposeRuntime.setNodeValue(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    ComposeRuntime.setNodeValue(boxLocals, composer, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    ComposeRuntime.setCompositeHash(composer, boxHash, setKeyHash)
                    val verifyNode = NodeSetters.VERIFY_NODE
                    ComposeRuntime.applyNode(composer, verifyNode)
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeRuntime.setNodeValue(boxMaterialized, composer, setModifier)
                    // Loading, error and loaded each open their own replace group, so switching
                    // between them replaces the subtree instead of diffing it.
                    if (state is WalletLoading) {
                        composer.startReplaceGroup(-1322940138)
                        WalletScreenParts.loadingIndicator(0, composer)
                        composer.end(false)
                    } else {
                        val isError = state is WalletError
                        val empty = Sentinels.EMPTY
                        val modifier = EmptyModifier.INSTANCE
                        if (isError) {
                            composer.startReplaceGroup(-1322793508)
                            val center = Alignments.CENTER
                            // The error column is centred in the box and its children are centred
                            // horizontally with 12 spacing.
                            val errorModifier = BoxScopeImpl.INSTANCE.align(modifier, center)
                            val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                            val errorPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), centerHorizontally, composer, 54)
                            val errorHash = composer.compoundKeyHash.hashCode()
                            val errorLocals = composer.currentLocals()
                            val errorMaterialized = ModifierMaterializer.materialize(errorModifier, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            ComposeRuntime.setNodeValue(errorPolicy, composer, setMeasurePolicy)
                            ComposeRuntime.setNodeValue(errorLocals, composer, setLocals)
                            NodeHelpers.updateKeyHash(errorHash, composer, setKeyHash, composer, verifyNode)
                            ComposeRuntime.setNodeValue(errorMaterialized, composer, setModifier)
                            val message = state.message
                            val errorStyle = (composer.consume(TypographyLocal.LOCAL) as Typography).bodyMedium
                            TextViews.text(
                                message, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).error, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066,
                            )
                            // The retry action is rebuilt only when a different viewModel instance
                            // arrives; otherwise the cached one is passed, keeping the button's
                            // onClick stable across recompositions.
                            val viewModelChanged = composer.changedInstance(viewModel)
                            var retry = composer.rememberedValue()
                            if (viewModelChanged || retry === empty) {
                                retry = RetryAction(viewModel, 2)
                                composer.updateRememberedValue(retry)
                            }
                            MaterialTheme.button(
                                retry as () -> Unit, null, false, null, null, null, null, null, null,
                                WalletContent.retryButtonContent, composer, 805306368, 510,
                            )
                            // Closes the error column node and then the error replace group, in
                            // that order.
                            composer.end(true)
                            composer.end(false)
                        } else {
                            // Any state other than loading, error or loaded closes its group and
                            // throws NoWhenBranchMatchedException, ending composition.
                            if (state !is WalletLoaded) {
                                composer.startReplaceGroup(372969598)
                                composer.end(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-1321950091)
                            val context = composer.consume(AndroidLocals.CONTEXT) as Context
                            // The dismissed flag is read from the kyc_nudge_store preferences only
                            // when the slot is empty, i.e. the first time this position composes;
                            // later changes to the stored value are not reread while the slot
                            // lives.
                            var dismissedValue = composer.rememberedValue()
                            if (dismissedValue === empty) {
                                val dismissedState = ComposeRuntime.mutableStateOf(
                                    context.getSharedPreferences("kyc_nudge_store", 0).getBoolean("dismissed", false),
                                )
                                composer.updateRememberedValue(dismissedState)
                                dismissedValue = dismissedState
                            }
                            val dismissed: State<Boolean> = dismissedValue as MutableState<Boolean>
                            // pan_provided is read the same way, once per slot lifetime, into its
                            // own mutable state.
                            var panProvidedValue = composer.rememberedValue()
                            if (panProvidedValue === empty) {
                                panProvidedValue = ComposeRuntime.mutableStateOf(
                                    context.getSharedPreferences("kyc_nudge_store", 0).getBoolean("pan_provided", false),
                                )
                                composer.updateRememberedValue(panProvidedValue)
                            }
                            val panProvided = panProvidedValue as MutableState<Boolean>
                            // The PAN dialog starts closed on each fresh slot.
                            var dialogValue = composer.rememberedValue()
                            if (dialogValue === empty) {
                                dialogValue = ComposeRuntime.mutableStateOf(false)
                                composer.updateRememberedValue(dialogValue)
                            }
                            val showDialog = dialogValue as MutableState<Boolean>
                            // With a null viewModel there is no flow to collect, so panFlow is
                            // null.
                            val panFlow = viewModel?.panState
                            var panState: MutableState<PanState>?
                            if (panFlow == null) {
                                composer.startReplaceGroup(-1321341097)
                                composer.end(false)
                                panState = null
                            } else {
                                composer.startReplaceGroup(373018090)
                                panState = FlowStates.collectAsState(panFlow, composer)
                                composer.end(false)
                            }
                            // Falls back to a remembered PanIdle state, so after this block
                            // panState is never null and later code can read it without checks.
                            if (panState == null) {
                                composer.startReplaceGroup(-1321279995)
                                var idleValue = composer.rememberedValue()
                                if (idleValue === empty) {
                                    idleValue = ComposeRuntime.mutableStateOf(PanIdle.INSTANCE)
                                    composer.updateRememberedValue(idleValue)
                                }
                                panState = idleValue as MutableState<PanState>
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(373017116)
                                composer.end(false)
                            }
                            val pan = panState.value
                            // The effect object is rebuilt when the state holder, context or
                            // viewModel change, so it always captures the current ones.
                            val panChanged = composer.changed(panState) or composer.changed(null) or
                                composer.changedInstance(context) or composer.changedInstance(viewModel)
                            var panEffect = composer.rememberedValue()
                            if (panChanged || panEffect === empty) {
                                panEffect = PanStateEffect(context, viewModel, panState, panProvided, showDialog, null)
                                composer.updateRememberedValue(panEffect)
                            }
                            // The effect is keyed on the current PAN value, so it is cancelled and
                            // restarted each time the value changes.
                            ComposeRuntime.launchedEffect(pan, composer, panEffect as (Any?, Any?) -> Any?)
                            if (showDialog.value) {
                                composer.startReplaceGroup(-1320714617)
                                // The dialog shows a submitting state while PAN is in
                                // PanSubmitting and an error message only when it is a PanError;
                                // any other state passes null.
                                val submitting = panState.value is PanSubmitting
                                val current = panState.value
                                val panError = if (current is PanError) current else null
                                val errorMessage = panError?.message
                                val submitChanged = composer.changedInstance(viewModel)
                                var submit = composer.rememberedValue()
                                if (submitChanged || submit === empty) {
                                    // The submit callback takes the entered text and is rebuilt
                                    // only when the viewModel instance changes.
                                    submit = ValueCallback(viewModel, 2)
                                    composer.updateRememberedValue(submit)
                                }
                                val onSubmit = submit as (String) -> Unit
                                val dismissChanged = composer.changedInstance(viewModel)
                                var dismiss = composer.rememberedValue()
                                if (dismissChanged || dismiss === empty) {
                                    // The dismiss action captures both viewModel and showDialog;
                                    // it is cached on the viewModel instance alone, since
                                    // showDialog comes from a remembered slot.
                                    dismiss = WalletAction(0, viewModel, showDialog)
                                    composer.updateRememberedValue(dismiss)
                                }
                                WalletScreenParts.panDialog(submitting, errorMessage, onSubmit, dismiss as () -> Unit, composer, 0)
                            } else {
                                // The closed-dialog path opens an empty group so the single
                                // end(false) below balances either branch.
                                composer.startReplaceGroup(-1329330571)
                            }
                            composer.end(false)
                            val wallet = state.wallet
                            val showNotice = state.showNotice
                            // The notice effect is rebuilt when the state object or context
                            // changes, and relaunched when showNotice changes, so each new notice
                            // value runs it again.
                            val noticeChanged = composer.changed(state) or composer.changed(null) or
                                composer.changedInstance(context)
                            var noticeEffect = composer.rememberedValue()
                            if (noticeChanged || noticeEffect === empty) {
                                val effect = NoticeEffect(state, context, snackbar, null, 0)
                                composer.updateRememberedValue(effect)
                                noticeEffect = effect
                            }
                            ComposeRuntime.launchedEffect(showNotice, composer, noticeEffect as (Any?, Any?) -> Any?)
                            // Loaded content is a start-aligned column with the same 12 spacing as
                            // the error layout.
                            val contentPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), Alignments.START, composer, 6)
                            val contentHash = composer.compoundKeyHash.hashCode()
                            val contentLocals = composer.currentLocals()
                            val contentMaterialized = ModifierMaterializer.materialize(modifier, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            ComposeRuntime.setNodeValue(contentPolicy, composer, setMeasurePolicy)
                            ComposeRuntime.setNodeValue(contentLocals, composer, setLocals)
                            NodeHelpers.updateKeyHash(contentHash, composer, setKeyHash, composer, verifyNode)
                            ComposeRuntime.setNodeValue(contentMaterialized, composer, setModifier)
                            // The KYC nudge shows until the PAN is provided or the nudge is dismissed.
                            val showNudge = wallet.kycRequired && !panProvided.value && !dismissed.value
                            // The open-dialog setter is remembered once with no keys; it sets
                            // flags on showDialog, which is itself remembered, so the same holder
                            // is used for the slot's lifetime.
                            var openDialog = composer.rememberedValue()
                            if (openDialog === empty) {
                                openDialog = FlagSetter(showDialog, 2)
                                composer.updateRememberedValue(openDialog)
                            }
                            val onOpenDialog = openDialog as () -> Unit
                            val nullChanged = composer.changed(null)
                            val nudgeChanged = composer.changedInstance(context) or nullChanged
                            var dismissNudge = composer.rememberedValue()
                            if (nudgeChanged || dismissNudge === empty) {
                                // Dismissing the nudge captures context and the dismissed state;
                                // it is rebuilt when the context instance changes.
                                dismissNudge = WalletAction(1, context, dismissed)
                                composer.updateRememberedValue(dismissNudge)
                            }
                            // The banner receives the computed visibility, the open-dialog and
                            // dismiss callbacks, and no modifier.
                            CommonViews.nudgeBanner(showNudge, onOpenDialog, dismissNudge as () -> Unit, null, composer, 48)
                            // The details action is rebuilt when the navController instance or the
                            // loaded state changes, so it always captures the current wallet
                            // state.
                            val detailsChanged = composer.changedInstance(navController) or composer.changed(state)
                            var openDetails = composer.rememberedValue()
                            if (detailsChanged || openDetails === empty) {
                                openDetails = WalletAction(2, navController, state)
                                composer.updateRememberedValue(openDetails)
                            }
                            WalletScreenParts.walletDetails(wallet, openDetails as () -> Unit, null, composer, 0)
                            // Closes the content column node, then the loaded replace group.
                            composer.end(true)
                            composer.end(false)
                        }
                    }
                    // Closes the outer box node opened at the start of this body.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cursor modifier: returns a modifier that draws a blinking cursor when drawing it
            // makes sense, or EmptyModifier otherwise.
            2 -> {
                val brush = first as SolidColor
                val fieldState = second as TextFieldState
                val fieldValue = third as FieldValue
                val selection = fieldValue.selection
                val offsetMapping = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Kind 2 does not read p3; this group is opened unconditionally and closed right
                // before the result is returned.
                composer.startReplaceGroup(-84507373)
                // The cursor animation state is recreated when the blink setting changes, so
                // switching blink on or off starts a fresh animation.
                val blink = composer.consume(CompositionLocals.CURSOR_BLINK) as Boolean
                val blinkChanged = composer.changedBoolean(blink)
                var cursorValue = composer.rememberedValue()
                val empty = Sentinels.EMPTY
                if (blinkChanged || cursorValue === empty) {
                    cursorValue = CursorAnimationState(blink)
                    composer.updateRememberedValue(cursorValue)
                }
                val cursorState = cursorValue as CursorAnimationState
                // 16L is the value of an unspecified color.
                val colorSpecified = if (brush.value == 16L) 0 else 1
                val result: Modifier
                // The cursor is drawn only when all four hold: the window is focused, the field
                // has focus, the selection is collapsed to a caret and the brush colour is
                // specified; any one failing yields EmptyModifier.
                if ((composer.consume(CompositionLocals.WINDOW_INFO) as WindowInfoImpl).focused.value &&
                    fieldState.hasFocus() && TextRange.isCollapsed(selection) && colorSpecified != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = fieldValue.text
                    val range = TextRange(selection)
                    // The blink effect is rebuilt only when the cursor state object changes.
                    val cursorChanged = composer.changedInstance(cursorState)
                    var blinkEffect = composer.rememberedValue()
                    if (cursorChanged || blinkEffect === empty) {
                        blinkEffect = CursorEffect(cursorState, null, 3)
                        composer.updateRememberedValue(blinkEffect)
                    }
                    // Keyed on both text and selection range, so typing or moving the caret
                    // restarts the blink effect, which keeps the cursor visible while the user
                    // edits.
                    ComposeRuntime.launchedEffectTwoKeys(text, range, blinkEffect as (Any?, Any?) -> Any?, composer)
                    // The draw callback captures cursor state, offset mapping, field value, field
                    // state and brush, and is rebuilt if any of them change.
                    val drawChanged = composer.changedInstance(cursorState) or composer.changedInstance(offsetMapping) or
                        composer.changed(fieldValue) or composer.changedInstance(fieldState) or composer.changed(brush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        draw = DrawCallback(cursorState, offsetMapping, fieldValue, fieldState, brush, 1)
                        composer.updateRememberedValue(draw)
                    }
                    // Wraps the incoming modifier so the cursor draws together with the field
                    // content.
                    result = DrawModifiers.drawWithContent(modifier, draw as (Any?) -> Unit)
                    composer.end(false)
                } else {
                    // The no-cursor path opens and closes an empty group, keeping the group count
                    // equal on both paths.
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                    result = EmptyModifier.INSTANCE
                }
                composer.end(false)
                result
            }
            // Answer section: shows the answer body under a name chosen by the participant's role,
            // in the primary colour.
            3 -> {
                val role = third as ParticipantRole
                var name = first as String
                val answererName = second as String?
                val answer = fourth as AnswerItem
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as kind 0: the body is skipped only when (changed and 0x11)
                // equals 16.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // An Answerer sees the given name; any other role sees answererName, or
                    // "Answerer" when that is null, e.g. role Asker with answererName null shows
                    // "Answerer".
                    if (role != ParticipantRole.Answerer) {
                        if (answererName == null) {
                            name = "Answerer"
                        } else {
                            name = answererName
                        }
                    }
                    DetailViews.section(
                        "Answer", name, answer.body, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).primary,
                        composer, 6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Labelled item: resolves the label text, checks it, and hands text, scope, content
            // and click handler to the shared renderer.
            4 -> {
                val label = fourth as (Composer, Int) -> String
                val content = second as (Any?, Any?, Any?) -> Any?
                val onClick = third as () -> Unit
                val scope = p1 as LabelScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same as kinds 1 and 6: when bits 1 and 2 are clear, the composer is asked
                // whether the scope changed and 4 or 2 is merged in.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val text = label(composer, 0)
                    // A blank label throws before rendering, so empty or whitespace-only strings
                    // never reach the renderer.
                    if (text.isBlank()) {
                        Requirements.throwIllegalArgument("Label must not be blank")
                    }
                    val enabled = true
                    // Moves changed's bits 1 to 3 up to bits 10 to 12 for the renderer; e.g.
                    // changed = 4 gives 2048 (0x800), and changed = 2 gives 1024 (0x400), both
                    // inside the 0x1c00 mask.
                    val flags = changed shl 9 and 0x1c00
                    LabelRenderer.INSTANCE.render(text, enabled, scope, content, onClick, composer, flags)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Lazy content list: a padded lazy column whose items are produced by a remembered
            // content builder.
            5 -> {
                val uiState = first as State<*>
                val launcher = second as Launcher
                val callback = third as () -> Unit
                val actions = fourth as ScreenActions
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The list fills the screen inside the scaffold padding and adds 20 horizontal
                    // padding.
                    val listModifier = LayoutModifiers.symmetricPaddingDefaults(
                        LayoutModifiers.paddingValues(SizeModifiers.FILL_MAX_SIZE, padding), 20f, 0.0f, 2,
                    )
                    val arrangement = Arrangements.spacedBy(24f)
                    // Items get 16 of vertical content padding and are separated by 24.
                    val contentPadding = LayoutModifiers.paddingValuesOf(0.0f, 16f, 1)
                    // The builder is rebuilt when the UI state holder, launcher, callback or
                    // actions change, so items always read from the current inputs.
                    val contentChanged = composer.changed(uiState) or composer.changedInstance(launcher) or
                        composer.changed(callback) or composer.changedInstance(actions)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === Sentinels.EMPTY) {
                        val builder = ContentBuilder(uiState, launcher, callback, actions, 5)
                        composer.updateRememberedValue(builder)
                        content = builder
                    }
                    LazyLists.column(
                        listModifier, null, contentPadding, arrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 490,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Search screen body: a centred box whose content depends on the current search phase.
            6 -> {
                val viewModel = first as SearchViewModel
                val repository = second as SearchRepository
                val navController = third as NavController
                val uiState: State<SearchUiState> = fourth as MutableState<SearchUiState>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val boxModifier = LayoutModifiers.paddingValues(SizeModifiers.FILL_MAX_SIZE, padding)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(boxPolicy, composer, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.setNodeValue(boxLocals, composer, NodeSetters.SET_LOCALS)
                    ComposeRuntime.setCompositeHash(composer, boxHash, NodeSetters.SET_KEY_HASH)
                    ComposeRuntime.applyNode(composer, NodeSetters.VERIFY_NODE)
                    ComposeRuntime.setNodeValue(boxMaterialized, composer, NodeSetters.SET_MODIFIER)
                    // The phase is read from uiState on each pass, so changes to the state holder
                    // recompose this body.
                    val phase = uiState.value.phase
                    // Searching and Waiting show only a status message; each phase opens its own
                    // replace group with a distinct key.
                    if (phase is Searching) {
                        composer.startReplaceGroup(-1246252087)
                        SearchPhase.statusMessage("Searching for answers...", composer, 6)
                        composer.end(false)
                    } else if (phase is Waiting) {
                        composer.startReplaceGroup(-1246248825)
                        SearchPhase.statusMessage("Waiting for answers...", composer, 6)
                        composer.end(false)
                    } else {
                        val isChoosing = phase is Choosing
                        val empty = Sentinels.EMPTY
                        if (isChoosing) {
                            composer.startReplaceGroup(-1246245370)
                            // Choosing shows the answerer picker with the current selected count;
                            // refresh and select are cached on the viewModel instance.
                            val selectedCount = uiState.value.selectedCount
                            val refreshChanged = composer.changedInstance(viewModel)
                            var refresh = composer.rememberedValue()
                            if (refreshChanged || refresh === empty) {
                                refresh = SearchRefresh(viewModel, 1)
                                composer.updateRememberedValue(refresh)
                            }
                            val onRefresh = refresh as () -> Unit
                            val selectChanged = composer.changedInstance(viewModel)
                            var select = composer.rememberedValue()
                            if (selectChanged || select === empty) {
                                select = SearchSelect(viewModel, 0)
                                composer.updateRememberedValue(select)
                            }
                            AnswererPicker.content(null, null, null, selectedCount, onRefresh, select as (Any?) -> Unit, composer, 0)
                            composer.end(false)
                        } else if (phase is Failed) {
                            composer.startReplaceGroup(21388984)
                            val message = phase.message
                            val errorModifier = LayoutModifiers.symmetricPaddingDefaults(EmptyModifier.INSTANCE, 24f, 0.0f, 2)
                            val retryChanged = composer.changedInstance(viewModel) or composer.changedInstance(repository)
                            var retry = composer.rememberedValue()
                            if (retryChanged || retry === empty) {
                                retry = f_2(19, viewModel, repository)
                                composer.updateRememberedValue(retry)
                            }
                            CommonViews.errorMessage(24624, message, "Search failed", errorModifier, composer, retry as () -> Unit)
                            composer.end(false)
                        } else {
                            // Any phase other than the five handled closes its group and throws
                            // NoWhenBranchMatchedException.
                            if (phase !is Found) {
                                composer.startReplaceGroup(-1246253823)
                                composer.end(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-1246225565)
                            // Found passes the phase, the whole UI state, viewModel and
                            // navController to the results list.
                            SearchPhase.resultsList(phase, uiState.value, viewModel, navController, composer, 0)
                            composer.end(false)
                        }
                    }
                    // Closes the box node opened at the start of this body.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val progressState = first as MutableState<ProgressState>
                val offsetState = second as MutableState<*>
                val draggingState = third as MutableState<*>
                val elapsed = fourth as LongState
                val composer = p2 as Composer
                val progress = progressState.value
                // Divides elapsed by 1000 into a float, e.g. 2500 becomes 2.5.
                val seconds = elapsed.longValue() / 1000.0f
                val barModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                // The update callback is rebuilt when any of the three state holders it writes to
                // changes.
                val updateChanged = composer.changed(progressState) or composer.changed(offsetState) or
                    composer.changed(draggingState)
                var update = composer.rememberedValue()
                if (updateChanged || update === Sentinels.EMPTY) {
                    update = ProgressUpdate(progressState, offsetState, draggingState, 0)
                    composer.updateRememberedValue(update)
                }
                // The full-width bar receives the current progress, the elapsed value and the
                // update callback.
                ProgressViews.bar(progress, seconds, update as (Any?) -> Unit, barModifier, composer, 199680)
                Unit
            }
        }
    }
}
