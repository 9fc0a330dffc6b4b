/*
 * Implements one two-argument callable whose behavior is picked by the integer kind, using three
 * captured values (first, second, third) that each branch casts to the types it needs. Most
 * branches treat p1 as a Composer and p2 as an Int of change flags. They either emit a small
 * layout tree directly, opening nodes with startNode and filling them with text, icons and
 * buttons, or forward the captured values to another composable. Kinds 5, 10 and 15 act as event
 * handlers instead: they take a Float, or a Long and a String, and launch coroutines or drive a
 * scroll. Every branch returns the shared unit value, and captured values of the wrong type make
 * the first cast of that branch throw ClassCastException.
 */
package app.dispatch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.about.ListItemsHolder
import app.actions.ActionLambda
import app.actions.LoadingLabelLambda
import app.animation.AnimatedSwitch
import app.answerer.AnswererDialogKt
import app.network.QuestionCandidateDto
import app.dispatch.ReferenceTask
import app.async.CoroutineScope
import app.async.CoroutineScopeUtils
import app.chat.ChatViewModel
import app.chat.QaComposablesKt
import app.chat.ReportMessageTask
import app.check.Preconditions
import app.common.AnimatedValue
import app.common.ComposeHelpers
import app.common.FloatAnimator
import app.compose.lambdas.ComposableLambda
import app.compose.lambdas.ComposableLambdaUtils
import app.drawing.BackgroundModifier
import app.emoji.CameraIcons
import app.feed.NotificationScreensKt
import app.functions.Function0
import app.functions.Function1
import app.functions.Function2
import app.functions.Function3
import app.i18n.I18n
import app.icons.SettingsIcons
import app.labels.LabeledIconKt
import app.legal.ScreenComponents
import app.navigation.SelectItemEffect
import app.navigation.BackStackEntry
import app.navigation.NavGraph
import androidx.navigation.NavHostController
import app.payouts.PaymentComposablesKt
import app.questions.AnswerDetailModel
import app.questions.AttachmentItem
import app.ask.QuestionComposables
import app.questions.QuestionScreenModel
import app.rotation.RotateModifier
import app.saveable.SaveableHolder
import app.phone.ComposeScreenLambda
import app.screens.TextContentLambda
import app.scroll.ScrollLogic
import app.scroll.ScrollSession
import app.selection.TextSelection
import app.settings.screens.LanguageActionLambda
import app.settings.screens.SettingsScreenKt
import app.settings.screens.SettingsViewModel
import app.strings.StringReplacer
import app.strings.StringUtils
import app.support.SupportScreenKt
import app.support.SupportViewModel
import app.tasks.Unit
import app.ui2.ComposerUtils
import app.text.ListItemsBuilder
import app.text.TextOptions
import app.touch.ItemHolder
import app.ui.Alignment
import app.ui.Alignments
import app.ui.BoxLayout
import app.ui.ColorDefaults
import app.ui.ColorFactory
import app.ui.ColumnPolicy
import app.ui.ComposeNodes
import app.ui.ComposeRuntime
import app.ui.Composer
import app.ui.ComposerEmpty
import app.ui.ContentPadding
import app.ui.FillModifier
import app.ui.FontWeights
import app.ui.GradientBrush
import app.ui.InsetsAccess
import app.ui.Modifier2
import app.ui.ModifierResolver
import app.ui.MutableState
import app.ui.PaddingModifiers
import app.ui.ReadableState
import app.ui.RowColumnPolicy
import app.ui.ShapeFactory
import app.ui.UiModifier
import app.ui.WeightModifier
import app.ui.settings.AppBars
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.ButtonColorDefaults
import app.ui.settings.ButtonRow
import app.ui.settings.IconComposables
import answers.ProfessionalBadges
import app.ui.settings.SurfaceComposables
import app.ui.settings.TextComponents
import app.ui.settings.TextStyles
import app.ui.settings.TextStylesKey
import app.ui.settings.ToolbarStyle
import app.vector.VectorIcon
import kotlin.jvm.internal.Ref

/**
 * Compose lambda block dispatched by [kind].
 */
class ComposeLambdaBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra Int that is dropped, so only kind reaches the primary constructor; two blocks
     * that differ only in extra behave the same.
     */
    constructor(first: Any?, second: Any?, third: Any?, extra: Int, kind: Int) : this(first, second, third, kind)

    /**
     * The parameter order differs from the primary constructor: the first positional argument is
     * stored as second and the String argument as first, which is where branches such as 12 and 17
     * read their String.
     */
    constructor(second: Any?, first: String?, third: Any?, extra: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Fixes kind to 10, the report handler, with the view model in third and the Boolean state
     * that branch 10 clears in second; branch 10 never reads first.
     */
    constructor(third: ChatViewModel?, first: String?, second: MutableState<Boolean>?) : this(first, second, third, 10)

    /**
     * Fixes kind to 7, the gradient box with an animated label, with the label String stored in
     * first.
     */
    constructor(second: GradientBrush?, third: ContentPadding?, first: String?) : this(first, second, third, 7)

    /**
     * Fixes kind to 13, the rotated-icon row; branch 13 casts third to ReadableState<*> and reads
     * its value as a Number.
     */
    constructor(second: VectorIcon?, first: String?, third: AnimatedValue?) : this(first, second, third, 13)

    /**
     * p1 and p2 mean different things per kind: a Composer and an Int of change flags for most
     * kinds, a Float with p2 unused for 5 and 15, and a Long plus a String for 10. A kind whose
     * captured values have other types fails at its first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // s is an optional message drawn below the field in the theme's error color, t2
                // holds the field text and t3 an optional message passed into the field.
                val s = first as String?
                val t2 = second as MutableState<String?>
                val t3 = third as MutableState<String?>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body runs only when skipping, given bit 0 of p2 and whether the low two bits
                // differ from 2, returns true; otherwise skipToGroupEnd is called instead. For p2
                // = 2 the call receives 0 and false. Every branch that emits nodes directly uses
                // this same check.
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Column with spacing 8 and start alignment; its policy is written into the
                    // node through setMeasurePolicy after the node exists.
                    val r = ColumnPolicy.column(Alignment.spaced(8F), Alignments.start, composer, 6)
                    // The key hash and the current composition locals are read before startNode
                    // and written into the node after it is created or reused.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r1 = ModifierResolver.resolve(Modifier2.empty, composer)
                    val factory = ComposeNodes.nodeFactory
                    // Emit the layout node, then apply its policy, locals, key hash and modifier
                    composer.startNode()
                    // inserting chooses between building a fresh node from the factory and reusing
                    // the existing one; the setters that follow run in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodes.setLocalMap)
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, ComposeNodes.setCompositeKeyHash)
                    ComposeRuntime.initNode(composer, ComposeNodes.onAttach)
                    ComposeRuntime.set(r1, composer, ComposeNodes.setModifier)
                    val typographyLocal = TextStylesKey.local
                    val l = (composer.read(typographyLocal) as TextStyles).smallBodyStyle
                    val colorsLocal = AppColorsKey.local
                    // Fixed explanatory text, drawn with the secondary text color dimmed by 0.7F
                    // in the small body style.
                    TextComponents.rightTextBox(
                        "Lowers tax withholding on your payouts from 5% to 1%.", null,
                        ColorDefaults.dim(0.7F, (composer.read(colorsLocal) as AppColors).secondaryTextColor),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, l,
                        composer, 6, 0, 131066
                    )
                    // value is t2's text; z2 is true exactly when t3 holds a non-null message, and
                    // it is passed to the text field together with g, which renders that same
                    // message.
                    val value = t2.value as String?
                    val z2 = (t3.value as String?) != null
                    val value1 = t3.value as String?
                    val g: ComposableLambda?
                    if (value1 == null) {
                        // Each branch opens a replaceable group with its own key, so the null and
                        // non-null cases stay distinct groups across recompositions; the null
                        // branch opens and closes an empty one.
                        composer.startReplaceableGroup(-267347104)
                        composer.end(false)
                        g = null
                    } else {
                        composer.startReplaceableGroup(-267347103)
                        // g wraps t3's message in a composable lambda built from TextContentLambda
                        // with variant 5; when t3 is null, g stays null and the field gets no
                        // content for that slot.
                        g = ComposableLambdaUtils.composableLambda(1878332962, TextContentLambda(value1, 5), composer)
                        composer.end(false)
                    }
                    val t4 = TextOptions(1, 1, 0, 122)
                    val r3 = FillModifier.fillWidth(Modifier2.empty, 1.0F)
                    // The StateUpdateLambda over t2 and t3 is remembered with only the empty
                    // marker checked, so the first instance built is reused on every later
                    // recomposition.
                    var o4 = composer.rememberedValue()
                    if (o4 === ComposerEmpty.empty) {
                        o4 = StateUpdateLambda(t2, t3, 4)
                        composer.updateRememberedValue(o4)
                    }
                    // Full-width field showing t2's text; edits go through the remembered o4, and
                    // the label and placeholder content come from WithdrawalScreenKt.
                    ProfessionalBadges.textField(
                        value, o4 as Function1<String?, Unit>, r3, false, false, null,
                        WithdrawalScreenKt.fieldLabel, WithdrawalScreenKt.fieldPlaceholder, null, null, null,
                        g, z2, null, t4, null, true, 0, 0, null, null, composer,
                        14156208, 12779520, 8212280
                    )
                    // When s is present it is drawn under the field in the error color; the else
                    // branch opens an empty group with a different key, so both outcomes leave
                    // exactly one group for the following end(false) to close.
                    if (s != null) {
                        composer.startReplaceableGroup(-266910313)
                        val l1 = (composer.read(typographyLocal) as TextStyles).smallBodyStyle
                        TextComponents.rightTextBox(
                            s, null, (composer.read(colorsLocal) as AppColors).errorColor,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1,
                            composer, 0, 0, 131066
                        )
                    } else {
                        composer.startReplaceableGroup(-283942178)
                    }
                    composer.end(false)
                    // end(true) closes the column node opened by startNode, while the end(false)
                    // calls close replaceable groups only.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Confirmation card for a candidate: nb supplies the display name and the AI flag,
                // a runs on confirm and a1 on cancel.
                val nb = first as QuestionCandidateDto
                val a = second as Function0<Unit>
                val a1 = third as Function0<Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Padding of 24 around a top-aligned column with spacing 16.
                    val r = PaddingModifiers.padding(Modifier2.empty, 24F)
                    val r1 = Alignments.top
                    val r2 = ColumnPolicy.column(Alignment.spaced(16F), r1, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r3 = ModifierResolver.resolve(r, composer)
                    val factory = ComposeNodes.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r2, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodes.setLocalMap)
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, ComposeNodes.setCompositeKeyHash)
                    ComposeRuntime.initNode(composer, ComposeNodes.onAttach)
                    ComposeRuntime.set(r3, composer, ComposeNodes.setModifier)
                    val c2 = nb.displayName
                    // When StringUtils.isBlank reports the display name blank, the fixed
                    // "Anonymous Helper" label is shown instead; any other name is shown as given.
                    val s = if (StringUtils.isBlank(c2)) "Anonymous Helper" else c2
                    val typographyLocal = TextStylesKey.local
                    val g2 = (composer.read(typographyLocal) as TextStyles).titleStyle
                    val m = FontWeights.heading
                    val colorsLocal = AppColorsKey.local
                    TextComponents.rightTextBox(
                        s, null, (composer.read(colorsLocal) as AppColors).textColor,
                        0L, null, m, 0L, null, 0L, 0, false, 0, 0, g2,
                        composer, 1572864, 0, 131002
                    )
                    // The AI badge line appears only when isAi is set; both branches open a group
                    // with a distinct key, and the end(false) after the if closes whichever one
                    // was opened.
                    if (nb.isAi) {
                        composer.startReplaceableGroup(-595934406)
                        val o4 = (composer.read(typographyLocal) as TextStyles).labelStyle
                        TextComponents.rightTextBox(
                            "\ud83e\udd16 AI-generated answer", null, ColorFactory.fromArgb(4294938368L),
                            0L, null, FontWeights.badge, 0L, null, 0L, 0, false, 0, 0, o4,
                            composer, 1573254, 0, 131002
                        )
                    } else {
                        composer.startReplaceableGroup(-618839686)
                    }
                    composer.end(false)
                    val k1 = (composer.read(typographyLocal) as TextStyles).bodyStyle
                    TextComponents.rightTextBox(
                        "Lock in this answerer?", null,
                        ColorDefaults.dim(0.7F, (composer.read(colorsLocal) as AppColors).textColor),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, k1,
                        composer, 6, 0, 131066
                    )
                    // Both buttons fill the width and share height f1 = 52 and corner radius f2 =
                    // 12; confirm uses a filled color from a fixed ARGB value, cancel an outline
                    // tinted by the text color dimmed by 0.6F.
                    val r4 = FillModifier.fillWidth(Modifier2.empty, 1.0F)
                    val f1 = 52F
                    val r5 = FillModifier.height(r4, f1)
                    val f2 = 12F
                    val d = ShapeFactory.rounded(f2)
                    ButtonRow.button(
                        a, r5, false, d,
                        ButtonColorDefaults.buttonColors(ColorFactory.fromArgb(4281236786L), 0L, 0L, composer, 14),
                        null, null, null, null, AnswererDialogKt.confirmButtonContent,
                        composer, 805306416, 484
                    )
                    ButtonRow.outlinedButton(
                        a1, FillModifier.height(FillModifier.fillWidth(Modifier2.empty, 1.0F), f1), false,
                        ShapeFactory.rounded(f2),
                        ButtonColorDefaults.outlinedColors(
                            ColorDefaults.dim(0.6F, (composer.read(colorsLocal) as AppColors).textColor), composer
                        ),
                        null, null, null, AnswererDialogKt.cancelButtonContent,
                        composer, 805306416, 484
                    )
                    // Closes the column node opened for this card.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                // Forwards the captured modifier, selection and content to ComposerUtils.invoke.
                // p2 is cast but its value is not used; the flags passed are always
                // updateChangedFlags(385), and a non-Int p2 throws ClassCastException.
                val r = first as UiModifier
                val r1 = second as TextSelection
                val g = third as ComposableLambda
                val composer = p1 as Composer
                (p2 as Int)
                ComposerUtils.invoke(r, r1, g, composer, ComposeRuntime.updateChangedFlags(385))
                return unit
            }
            3 -> {
                val r = first as UiModifier
                val t2 = second as MutableState<Any?>
                val g = third as ComposableLambda
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // The ListItemsBuilder over t2 is remembered with only the empty marker
                    // checked and is passed as the callback from which CameraIcons.weightedBox
                    // derives the box's modifier from r.
                    var o4 = composer.rememberedValue()
                    if (o4 === ComposerEmpty.empty) {
                        o4 = ListItemsBuilder(t2, 2)
                        composer.updateRememberedValue(o4)
                    }
                    val r1 = CameraIcons.weightedBox(r, o4 as Function1<Any?, Unit>)
                    // Top-start box policy; the modifier resolved from r1, not r, is the one set
                    // on the node.
                    val r2 = BoxLayout.box(Alignments.topStart, true)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r3 = ModifierResolver.resolve(r1, composer)
                    val factory = ComposeNodes.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r2, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodes.setLocalMap)
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, ComposeNodes.setCompositeKeyHash)
                    ComposeRuntime.initNode(composer, ComposeNodes.onAttach)
                    ComposeRuntime.set(r3, composer, ComposeNodes.setModifier)
                    // The captured content g is rendered inside the box through
                    // ComposeHelpers.renderContent.
                    ComposeHelpers.renderContent(0, g, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                // Forwards the back stack entry, saveable holder and content to ItemHolder.show
                // with updateChangedFlags(385); p2 only has to be an Int.
                val i1 = first as BackStackEntry
                val c = second as SaveableHolder
                val g = third as ComposableLambda
                val composer = p1 as Composer
                (p2 as Int)
                ItemHolder.show(i1, c, g, composer, ComposeRuntime.updateChangedFlags(385))
                return unit
            }
            5 -> {
                // Event handler rather than composable: p1 is the Float supplied by the caller and
                // p2 is ignored. Each call launches a new coroutine in d0 that runs
                // SelectItemEffect with that value, the animator y0 and the entry i1; coroutines
                // from earlier calls are not cancelled here.
                val d0 = first as CoroutineScope
                val y0 = second as FloatAnimator
                val i1 = third as BackStackEntry
                val floatValue = p1 as Float
                CoroutineScopeUtils.launch(d0, null, null, SelectItemEffect(floatValue, y0, i1, null), 3)
                return unit
            }
            6 -> {
                val list = first as List<Any?>
                val t = second as NavGraph
                val y = third as NavHostController
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Surface padded by the system-bar insets from InsetsAccess.current, whose
                    // content is ComposeScreenLambda over list, graph t and controller y with
                    // variant 2.
                    val g2 = ColorDefaults.surface
                    SurfaceComposables.surface(
                        PaddingModifiers.insetsPadding(Modifier2.empty, InsetsAccess.current(composer).systemBars),
                        g2, 0L, 0.0F, null,
                        ComposableLambdaUtils.composableLambda(1700127833, ComposeScreenLambda(list, t, y, 2), composer),
                        composer, 196656
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val g0 = second as GradientBrush
                val f = third as ContentPadding
                val s = first as String?
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // The modifier chain applies the gradient g0 as a background, then the padding
                    // values f, and it wraps a centered box.
                    val r = PaddingModifiers.paddingValues(BackgroundModifier.background(Modifier2.empty, g0, null, 6), f)
                    val r1 = BoxLayout.box(Alignments.center, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r2 = ModifierResolver.resolve(r, composer)
                    val factory = ComposeNodes.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r1, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodes.setLocalMap)
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, ComposeNodes.setCompositeKeyHash)
                    ComposeRuntime.initNode(composer, ComposeNodes.onAttach)
                    ComposeRuntime.set(r2, composer, ComposeNodes.setModifier)
                    // The switch target passed is the constant b4 = false on every composition,
                    // with "buttonLoading" as its label and LoadingLabelLambda over s as its
                    // content.
                    val b4 = false
                    // ReferenceTask(22) is remembered once and passed as the switch's function
                    // argument.
                    var o4 = composer.rememberedValue()
                    if (o4 === ComposerEmpty.empty) {
                        o4 = ReferenceTask(22)
                        composer.updateRememberedValue(o4)
                    }
                    AnimatedSwitch.content(
                        b4, null, o4 as Function1<Any?, Any?>, null, "buttonLoading", null,
                        ComposableLambdaUtils.composableLambda(237305475, LoadingLabelLambda(s, 3), composer),
                        composer, 1597824, 42
                    )
                    // Closes the centered box node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                // Forwards the label, modifier and click action to
                // PaymentComposablesKt.paymentButton with updateChangedFlags(1); p2's value is not
                // used.
                val s = first as String?
                val r = second as UiModifier
                val a = third as Function0<Unit>
                val composer = p1 as Composer
                (p2 as Int)
                PaymentComposablesKt.paymentButton(s, r, a, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            9 -> {
                // Forwards the callback and the two actions to
                // ScreenComponents.showVerificationMethod with updateChangedFlags(1).
                val c = first as Function1<Any?, Unit>
                val a = second as Function0<Unit>
                val a1 = third as Function0<Unit>
                val composer = p1 as Composer
                (p2 as Int)
                ScreenComponents.showVerificationMethod(c, a, a1, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            10 -> {
                // Report handler: the Long in p1 and the String in p2 go to a ReportMessageTask
                // launched in the view model's viewModelScope, so that work is bound to the view
                // model's scope and not to this call.
                val b0 = third as ChatViewModel
                val t2 = second as MutableState<Boolean>
                val longValue = p1 as Long
                val s1 = p2 as String
                CoroutineScopeUtils.launch(b0.viewModelScope, null, null, ReportMessageTask(b0, longValue, s1, null), 3)
                // t2 is set to false right after the launch, without waiting for the launched task
                // to finish.
                t2.value = false
                return unit
            }
            11 -> {
                val e = first as Function2<Any?, Any?, Any?>
                val o4 = second as MutableState<String?>
                val t2 = third as MutableState<Any?>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // o5 is rebuilt whenever e has changed, so the ActionLambda calls the current
                    // e; o4 and t2 are not compared and are captured as state holders.
                    val f1 = composer.changed(e)
                    var o5 = composer.rememberedValue()
                    if (f1 || o5 === ComposerEmpty.empty) {
                        o5 = ActionLambda(e, o4, t2, 7)
                        composer.updateRememberedValue(o5)
                    }
                    // The button is enabled only while StringUtils.isBlank(o4.value) is false, and
                    // pressing it runs the remembered ActionLambda.
                    ButtonRow.button(
                        o5 as Function0<Unit>, null, !StringUtils.isBlank(o4.value), null, null, null, null, null,
                        null, QaComposablesKt.nextButtonContent, composer, 805306368, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                // Forwards the text, callback and modifier to
                // NotificationScreensKt.textActionButton with updateChangedFlags(1).
                val s = first as String?
                val c = second as Function1<Any?, Unit>
                val r = third as UiModifier
                val composer = p1 as Composer
                (p2 as Int)
                NotificationScreensKt.textActionButton(s, c, r, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            13 -> {
                // Row with a rotated icon followed by the label s, both in colors from fixed ARGB
                // values.
                val f = second as VectorIcon
                val s = first as String?
                val o4 = third as ReadableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // f1 = 16 serves as both the first padding argument and the icon size; f2 = 8
                    // serves as the second padding argument and the row spacing.
                    val f1 = 16F
                    val f2 = 8F
                    val r = PaddingModifiers.paddingSymmetric(Modifier2.empty, f1, f2)
                    val o5 = Alignments.centerVertically
                    val m = RowColumnPolicy.row(Alignment.spaced(f2), o5, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r1 = ModifierResolver.resolve(r, composer)
                    val factory = ComposeNodes.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(m, composer, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.set(localMap, composer, ComposeNodes.setLocalMap)
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, ComposeNodes.setCompositeKeyHash)
                    ComposeRuntime.initNode(composer, ComposeNodes.onAttach)
                    ComposeRuntime.set(r1, composer, ComposeNodes.setModifier)
                    // The icon is rotated by o4's current value; o4 must hold a Number or the cast
                    // throws.
                    IconComposables.icon(
                        3120, 0, ColorFactory.fromArgb(4294944000L), null,
                        RotateModifier.rotate(FillModifier.size(Modifier2.empty, f1), (o4.value as Number).toFloat()),
                        composer, f
                    )
                    val o6 = (composer.read(TextStylesKey.local) as TextStyles).labelStyle
                    TextComponents.rightTextBox(
                        s, null, ColorFactory.fromArgb(4293454573L),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, o6,
                        composer, 384, 0, 131066
                    )
                    // Closes the row node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val y = first as NavHostController
                val l = second as SupportViewModel
                val o4 = third as ReadableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Top bar with SupportScreenKt's title content, a slot built from
                    // NavigationLambda over y with variant 6, and a slot built from
                    // ComposeScreenLambda over view model l, y and state o4 with variant 9.
                    AppBars.topBar(
                        SupportScreenKt.titleContent,
                        null,
                        ComposableLambdaUtils.composableLambda(-547806502, NavigationLambda(y, 6), composer),
                        ComposableLambdaUtils.composableLambda(1018616209, ComposeScreenLambda(l, y, o4, 9), composer),
                        0.0F,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                // c0 is shared across calls and accumulates the scroll distance already applied
                // for this session.
                val c0 = first as Ref.FloatRef
                val l2 = second as ScrollLogic
                val j2 = third as ScrollSession
                val floatValue = p1 as Float
                // Each call requests only the difference between the new value p1 and c0. With no
                // reversal, c0 = 10 and p1 = 25 request 15; if performScroll consumes 12, c0
                // becomes 22, and a repeat call with 25 would then request the remaining 3.
                val h2 = l2.toOffset(l2.reverseIfNeeded(floatValue - c0.element))
                val a5 = j2.logic
                // The amount performScroll returns is converted back to a float and passed through
                // reverseIfNeeded again, like the request, so c0 is tracked in the same direction
                // as p1.
                val d2 = l2.reverseIfNeeded(l2.offsetToFloat(a5.performScroll(a5.scrollScope, h2, 1)))
                c0.element += d2
                return unit
            }
            16 -> {
                // Forwards the style, modifier and content lambda to ButtonRow.toolbar with
                // updateChangedFlags(7).
                val u = first as ToolbarStyle
                val r = second as UiModifier
                val f = third as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as Composer
                (p2 as Int)
                ButtonRow.toolbar(u, r, f, composer, ComposeRuntime.updateChangedFlags(7))
                return unit
            }
            17 -> {
                val y = second as NavHostController
                // Forwards the controller, id string and model to QuestionComposables.screen with
                // updateChangedFlags(1).
                val s = first as String?
                val n = third as QuestionScreenModel
                val composer = p1 as Composer
                (p2 as Int)
                QuestionComposables.screen(y, s, n, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            18 -> {
                // Forwards the attachment and its two actions to
                // QuestionComposables.attachmentItem with updateChangedFlags(57).
                val l1 = first as AttachmentItem
                val a = second as Function0<Unit>
                val a1 = third as Function0<Unit>
                val composer = p1 as Composer
                (p2 as Int)
                QuestionComposables.attachmentItem(l1, a, a1, composer, ComposeRuntime.updateChangedFlags(57))
                return unit
            }
            19 -> {
                val y = second as NavHostController
                // Forwards the controller, string and answer model to
                // QuestionComposables.answerDetailScreen with updateChangedFlags(1).
                val s = first as String?
                val n2 = third as AnswerDetailModel
                val composer = p1 as Composer
                (p2 as Int)
                QuestionComposables.answerDetailScreen(y, s, n2, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            20 -> {
                // Forwards the lifecycle owner, callback and action to ListItemsHolder.show with
                // updateChangedFlags(1).
                val x = first as LifecycleOwner
                val c = second as Function1<Any?, Unit>
                val a = third as Function0<Unit>
                val composer = p1 as Composer
                (p2 as Int)
                ListItemsHolder.show(x, c, a, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            21 -> {
                // s is the language name inserted into the banner texts, and s1 is passed to the
                // switch action together with the view model i1.
                val s = first as String?
                val i1 = second as SettingsViewModel
                val s1 = third as String?
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Banner row with padding 14: icon, spacer of 10, weighted text column, spacer
                    // of 8, then an end-aligned column of two text buttons. Three nodes are
                    // opened; the text column closes first, then the button column, then the row.
                    val r = PaddingModifiers.padding(Modifier2.empty, 14F)
                    val o4 = Alignments.centerVertically
                    val m = RowColumnPolicy.row(Alignment.start, o4, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val r1 = ModifierResolver.resolve(r, composer)
                    val factory = ComposeNodes.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are kept in locals so the two nested columns below reuse
                    // the same callbacks.
                    val f1 = ComposeNodes.setMeasurePolicy
                    ComposeRuntime.set(m, composer, f1)
                    val e1 = ComposeNodes.setLocalMap
                    ComposeRuntime.set(localMap, composer, e1)
                    val g2 = ComposeNodes.setCompositeKeyHash
                    ComposeRuntime.setCompositeKeyHash(composer, hashCode, g2)
                    val h2 = ComposeNodes.onAttach
                    ComposeRuntime.initNode(composer, h2)
                    val d2 = ComposeNodes.setModifier
                    ComposeRuntime.set(r1, composer, d2)
                    val f = SettingsIcons.language()
                    val colorsLocal = AppColorsKey.local
                    IconComposables.icon(
                        432, 0, (composer.read(colorsLocal) as AppColors).bannerContentColor, null,
                        FillModifier.size(Modifier2.empty, 22F), composer, f
                    )
                    PaddingModifiers.spacer(FillModifier.width(Modifier2.empty, 10F), composer)
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // The text column's modifier is WeightModifier(1.0F, true) instead of a fixed
                    // size.
                    val weight = WeightModifier(1.0F, true)
                    val c2 = Alignment.top
                    val r3 = ColumnPolicy.column(c2, Alignments.start, composer, 0)
                    val hashCode1 = composer.compoundKeyHash.hashCode()
                    val localMap1 = composer.currentCompositionLocalMap()
                    val r4 = ModifierResolver.resolve(weight, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r3, composer, f1)
                    ComposeRuntime.set(localMap1, composer, e1)
                    // The nested columns write the key hash and attach callback through
                    // ComposeHelpers.updateKeyHash, in place of the separate setCompositeKeyHash
                    // and initNode calls used for the outer row.
                    ComposeHelpers.updateKeyHash(hashCode1, composer, g2, composer, h2)
                    ComposeRuntime.set(r4, composer, d2)
                    // Both text lines substitute s for the {language} placeholder in a localized
                    // string looked up by key through I18n.string.
                    val s2 = StringReplacer.replace(I18n.string("settings.language.switch_suggestion"), "{language}", s, false)
                    val typographyLocal = TextStylesKey.local
                    val k1 = (composer.read(typographyLocal) as TextStyles).bodyStyle
                    val f2 = FontWeights.emphasis
                    TextComponents.rightTextBox(
                        s2, null, (composer.read(colorsLocal) as AppColors).bannerContentColor,
                        0L, null, f2, 0L, null, 0L, 0, false, 0, 0, k1,
                        composer, 1572864, 0, 131002
                    )
                    val s3 = StringReplacer.replace(I18n.string("settings.language.device_language"), "{language}", s, false)
                    val l = (composer.read(typographyLocal) as TextStyles).smallBodyStyle
                    TextComponents.rightTextBox(
                        s3, null, ColorDefaults.dim(0.75F, (composer.read(colorsLocal) as AppColors).bannerContentColor),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, l,
                        composer, 0, 0, 131066
                    )
                    // Closes the weighted text column before the second spacer and the button
                    // column are emitted.
                    composer.end(true)
                    PaddingModifiers.spacer(FillModifier.width(Modifier2.empty, 8F), composer)
                    val r5 = ColumnPolicy.column(c2, Alignments.end, composer, 48)
                    val hashCode2 = composer.compoundKeyHash.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap()
                    val r6 = ModifierResolver.resolve(Modifier2.empty, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(r5, composer, f1)
                    ComposeRuntime.set(localMap2, composer, e1)
                    ComposeHelpers.updateKeyHash(hashCode2, composer, g2, composer, h2)
                    ComposeRuntime.set(r6, composer, d2)
                    // The switch action is rebuilt when the view model instance or s1 changes, so
                    // it is never called with an outdated s1.
                    val z2 = composer.changedInstance(i1) or composer.changed(s1)
                    var o5 = composer.rememberedValue()
                    if (z2 || o5 === ComposerEmpty.empty) {
                        o5 = LanguageActionLambda(i1, s1, 2)
                        composer.updateRememberedValue(o5)
                    }
                    ButtonRow.textButton(
                        o5 as Function0<Unit>, null, false, null, null, null,
                        SettingsScreenKt.switchButtonContent, composer, 805306368, 510
                    )
                    // The dismiss action is a bound reference to i1's dismissSuggestion, rebuilt
                    // only when the i1 instance changes.
                    val h3 = composer.changedInstance(i1)
                    var o6 = composer.rememberedValue()
                    if (h3 || o6 === ComposerEmpty.empty) {
                        o6 = MethodReference(
                            0, i1, SettingsViewModel::class.java, "dismissSuggestion", "dismissSuggestion()V", 0, 15
                        )
                        composer.updateRememberedValue(o6)
                    }
                    ButtonRow.textButton(
                        o6 as Function0<Unit>, null, false, null, null, null,
                        SettingsScreenKt.dismissButtonContent, composer, 805306368, 510
                    )
                    // The first end(true) closes the button column and the second closes the outer
                    // row.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val y = first as NavHostController
                // Forwards the controller, action and view model to
                // SettingsScreenKt.settingsScreen with updateChangedFlags(1).
                val a = second as Function0<Unit>
                val i1 = third as SettingsViewModel
                val composer = p1 as Composer
                (p2 as Int)
                SettingsScreenKt.settingsScreen(y, a, i1, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
            else -> {
                // Every kind outside 0 to 22 lands here and draws a labeled icon with
                // updateChangedFlags(49), so an unknown kind only fails if the captured values do
                // not match these casts.
                val f = second as VectorIcon
                val s = first as String?
                val a = third as Function0<Unit>
                val composer = p1 as Composer
                (p2 as Int)
                LabeledIconKt.drawLabeledIcon(f, s, a, composer, ComposeRuntime.updateChangedFlags(49))
                return unit
            }
        }
    }
}
