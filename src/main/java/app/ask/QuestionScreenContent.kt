/*
 * Renders one of two screens from a single callable object, chosen by the mode the constructor
 * fixed. The first constructor sets mode 0: invoke then draws a text field with a focus requester,
 * a circular submit button, a circular media-pick button and a live "n/500" character counter. The
 * second constructor sets mode 1: invoke then shows a loading indicator, an error message or a
 * question detail column, in that order of priority. Both constructors fill the same untyped
 * fields, and invoke casts each field back to the type its mode expects. The values passed to a
 * constructor must therefore match the casts in the matching branch of invoke, or the first call
 * to invoke throws ClassCastException.
 */
package app.ask

import app.chat.PickMediaAction
import app.common.TextLabelContent
import app.dispatch.ComposeContent
import app.dispatch.InputChangeHandler
import app.network.QuestionDetailDto
import java.util.Locale
import app.ui.settings.a3_2
import app.ui.settings.e9_2
import app.ui.settings.f8_2
import app.ui.settings.f9
import app.ui.settings.o8_2

/**
 * Composable content for the question screen. Mode 0 renders the question input card,
 * mode 1 renders the question detail body.
 */
class QuestionScreenContent : yb.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Chosen once per instance and never changed. 0 selects the input branch of invoke. Any other
     * value falls into the detail branch, although the constructors only ever set 0 or 1.
     */
    @JvmField
    val mode: Int

    /**
     * Shared slot whose content depends on mode. In mode 0 it holds the typed question and is read
     * as a String, both for the text field and for the counter. In mode 1 it holds the loading
     * flag and is read as a Boolean. errorState is read as a String? in both modes, and extraState
     * holds the launcher in mode 0 or the location state in mode 1.
     */
    @JvmField
    val inputState: y0.t0

    /**
     * Holds the focus requester (r1.u_2) in mode 0, which is attached to the text field's
     * modifier. Holds the question state in mode 1, which is read as QuestionDetailDto?.
     */
    @JvmField
    val dataState: Any?

    @JvmField
    val errorState: y0.t0

    /**
     * Holds the submit action in mode 0, which is handed straight to the submit button. Holds the
     * j5.y_2 controller in mode 1, which is captured by the answer button's action together with
     * the question.
     */
    @JvmField
    val callback: Any?

    @JvmField
    val extraState: Any?

    constructor(
        inputState: y0.t0,
        focusRequester: r1.u_2,
        errorState: y0.t0,
        onSubmit: yb.a_2<ib.i0_2>,
        launcher: c.o_2,
    ) {
        // Input-card constructor. Each argument goes into the slot that the mode 0 branch of
        // invoke later casts back. The launcher goes into extraState and is used only to build the
        // media-pick action.
        mode = 0
        this.inputState = inputState
        // The focus requester is stored in dataState. The mode 0 branch of invoke casts it back to
        // r1.u_2 and applies it as the last step of the text field's modifier chain.
        dataState = focusRequester
        this.errorState = errorState
        callback = onSubmit
        extraState = launcher
    }

    /**
     * Detail constructor. Its parameter order differs from the order of the slots. The loading
     * state goes into inputState, the question state into dataState, the controller into callback
     * and the location state into extraState.
     */
    constructor(
        loadingState: y0.t0,
        errorState: y0.t0,
        questionState: y0.t0,
        navController: j5.y_2,
        locationState: y0.t0,
    ) {
        mode = 1
        // The loading state takes the inputState slot. The detail branch reads that value as a
        // Boolean, so the state passed here must hold a Boolean or invoke fails on its first call.
        inputState = loadingState
        this.errorState = errorState
        dataState = questionState
        callback = navController
        extraState = locationState
    }

    /**
     * Both branches read p2 as the y0.p_2 composer and p3 as an Int of change flags. Only the
     * detail branch uses p1, which it reads as y.f1_2 padding. Every branch, drawn or skipped,
     * returns ib.i0_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every modifier chain built below starts from this base, both in the input card and in
        // the detail rows.
        val emptyModifier = m1.o_2.a
        return when (mode) {
            0 -> {
                val focusRequester = dataState as r1.u_2
                val onSubmit = callback as yb.a_2<ib.i0_2>
                val launcher = extraState as c.o_2
                val composer = p2 as y0.p_2
                val changed = p3 as Int
                // The whole card is drawn only when this call returns true; otherwise the else
                // branch calls composer.V() and draws nothing. The second argument is false only
                // when the masked bits equal 16. Worked example: changed = 16 gives 16 and 0x11 =
                // 16, so false is passed. changed = 17 gives 17, so true is passed.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The cast requires the input state to hold a non-null String. A null or other
                    // type throws here, before anything is drawn.
                    val text = inputState.value as String
                    // The value-change handler is reused across calls. A new InputChangeHandler is
                    // built and handed to composer.m0 only when composer.f(inputState) is true or
                    // composer.P() returns the y0.l_2.a sentinel. In every other case the object
                    // from P is passed on unchanged.
                    val inputChanged = composer.f(inputState)
                    var onValueChange = composer.P()
                    val empty = y0.l_2.a
                    if (inputChanged || onValueChange === empty) {
                        // The handler receives errorState as well as inputState, so edits made
                        // through the text field can reach both states.
                        onValueChange = InputChangeHandler(inputState, errorState, 8)
                        composer.m0(onValueChange)
                    }
                    // The chain is built inside-out. It starts with y.q1_2.d at 1.0f, then
                    // y.q1_2.g with the bounds 100f and 200f, then the tag "question_input", and
                    // last the focus requester from dataState.
                    val inputModifier = r1.d_2.j(
                        n2.j0_2.r(y.q1_2.g(y.q1_2.d(emptyModifier, 1.0f), 100f, 200f), "question_input"),
                        focusRequester,
                    )
                    // The text field's style takes the j style from the e9_2 read through f9.a and
                    // the q colour from the v0.b1_2 read through v0.c1_2.a. The size passed
                    // through u6.f_2.C is 24.
                    val typographyLocal = f9.a
                    val bodyStyle = (composer.j(typographyLocal) as e9_2).j
                    val colorsLocal = v0.c1_2.a
                    // The field shows text read from inputState and routes edits through the
                    // cached handler. Its label content is a ComposeContent built over the same
                    // inputState.
                    f0.h_2.a(
                        text, onValueChange as yb.c_2<String, ib.i0_2>, inputModifier, false, false,
                        x2.m0_2.a(bodyStyle, (composer.j(colorsLocal) as v0.b1_2).q, 0L, null, null, 0L, u6.f_2.C(24), null, 16646142),
                        null, null, false, 0, 0, null, null, null, t1.u0_2((composer.j(colorsLocal) as v0.b1_2).a),
                        g1.m_2.c(708124897, ComposeContent(inputState, 7), composer), composer, 0, 196608, 16344,
                    )

                    // Footer row: action buttons and the character counter
                    val rowModifier = y.q1_2.d(emptyModifier, 1.0f)
                    // This row is the container for the footer. It is opened here and stays open
                    // until the final composer.p(true) of this branch. The two buttons and the
                    // counter all sit inside it.
                    val rowPolicy = y.l1_2.a(y.i.f, m1.c_2.o, composer, 54)
                    // Each container in this file follows the same steps in the same order. It
                    // reads the hash from composer.T, reads composer.l(), materializes its
                    // modifier, and calls f0. Then composer.k(nodeFactory) runs when composer.S is
                    // true, or composer.p0() when it is false. Last, it applies the measure
                    // policy, the locals, the hash and the modifier. Each container opened this
                    // way is matched by a later composer.p(true).
                    val rowHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowMaterialized = m1.a_2.c(rowModifier, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = m2.g_2.f
                    y0.q_2.G(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = m2.g_2.e
                    y0.q_2.G(rowLocals, composer, setLocals)
                    val setCompositeHash = m2.g_2.g
                    y0.q_2.w(composer, rowHash, setCompositeHash)
                    val applyCompositeHash = m2.g_2.h
                    y0.q_2.C(composer, applyCompositeHash)
                    val setModifier = m2.g_2.d
                    y0.q_2.G(rowMaterialized, composer, setModifier)

                    // This inner container holds the two buttons, spaced 8 apart. It is closed by
                    // the first composer.p(true) after the media-pick button, which makes the
                    // counter a sibling of the buttons inside the footer row.
                    val buttonsPolicy = y.l1_2.a(y.i.g(8f), m1.c_2.n, composer, 6)
                    val buttonsHash = java.lang.Long.hashCode(composer.T)
                    val buttonsLocals = composer.l()
                    // This is the same state object as inputState, seen as y0.o2. The counter
                    // reads through it, so the counter and the field always show the same text.
                    val textState: y0.o2 = inputState
                    val buttonsMaterialized = m1.a_2.c(emptyModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(buttonsPolicy, composer, setMeasurePolicy)
                    y0.q_2.G(buttonsLocals, composer, setLocals)
                    r.g0_2.u(buttonsHash, composer, setCompositeHash, composer, applyCompositeHash)
                    y0.q_2.G(buttonsMaterialized, composer, setModifier)
                    // Both buttons use a 36-unit square from y.q1_2.j, the r_3 colour and the
                    // e0.e_2.a shape. Only their actions and icons differ.
                    val buttonSize = 36f
                    val submitModifier = y.q1_2.j(emptyModifier, buttonSize)
                    val buttonColor = (composer.j(colorsLocal) as v0.b1_2).r_3
                    val circle = e0.e_2.a
                    // The submit action is passed straight through without any caching step,
                    // because it arrives already built from the constructor.
                    v0.t_2.f(
                        onSubmit, t.m_2.g(submitModifier, buttonColor, circle), false, null, null,
                        QuestionComposables.submitIcon, composer, 1572864, 60,
                    )
                    // The media-pick action is cached the same way as the value-change handler. It
                    // is rebuilt only when composer.h(launcher) is true or the stored value is the
                    // y0.l_2.a sentinel.
                    val launcherChanged = composer.h(launcher)
                    var onPick = composer.P()
                    if (launcherChanged || onPick === empty) {
                        onPick = PickMediaAction(launcher, 4)
                        composer.m0(onPick)
                    }
                    v0.t_2.f(
                        onPick as yb.a_2<ib.i0_2>,
                        t.m_2.g(y.q1_2.j(emptyModifier, buttonSize), (composer.j(colorsLocal) as v0.b1_2).r_3, circle),
                        false, null, null, QuestionComposables.photoPickerIcon, composer, 1572864, 60,
                    )
                    // Closes the button container. Without this call the counter below would end
                    // up inside the button group rather than beside it.
                    composer.p(true)
                    // The count is the String length in UTF-16 units. For example, typing "Where
                    // to eat?" gives "13/500". The divisor is the fixed text "500".
                    val counter = "${(textState.value as String).length}/500"
                    val counterStyle = (composer.j(typographyLocal) as e9_2).o
                    // The counter is drawn in the s colour at 0.4 alpha, using the o style from
                    // the same typography source as the text field.
                    o8_2.b(
                        counter, null, t1.u_2.c(0.4f, (composer.j(colorsLocal) as v0.b1_2).s), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, counterStyle, composer, 0, 0, 131066,
                    )
                    // Closes the footer row that was opened before the buttons.
                    composer.p(true)
                } else {
                    // Runs when the check failed: composer.V() is called and no field, buttons or
                    // counter are emitted on this call.
                    composer.V()
                }
                // The mode 0 branch returns the same ib.i0_2.a value whether it drew the card or
                // skipped it.
                ib.i0_2.a
            }
            else -> {
                // In mode 1 the three slots must hold y0.t0 states, the controller must be a
                // j5.y_2, and p1 must be y.f1_2 padding. Any mismatch throws ClassCastException
                // before drawing starts.
                val questionState: y0.o2 = dataState as y0.t0
                val navController = callback as j5.y_2
                val locationState: y0.o2 = extraState as y0.t0
                val padding = p1 as y.f1_2
                val composer = p2 as y0.p_2
                var changed = p3 as Int
                val center = m1.c_2.e
                // When neither bit in mask 6 is set, the padding's own flag is added: 4 when
                // composer.f(padding) is true, else 2. Example: changed = 0 becomes 4, and 4 and
                // 0x13 = 0, which is not 18, so true is passed to the check. changed = 18 already
                // has bit 2 set, is left unchanged, and gives 18 and 0x13 = 18, so false is
                // passed.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Only one of three bodies is drawn. A true loading flag wins even if an error
                    // or a question is also present. A non-null error comes next. The question is
                    // drawn only when neither applies.
                    if (inputState.value as Boolean) {
                        // Each branch opens its own composer.b0 group with a distinct key. The
                        // loading and error groups are each closed by their own composer.p(false).
                        composer.b0(-474997624)
                        // The loading indicator sits inside the scaffold padding. The values 24f
                        // and 16f are applied by y.c_2.w on top of that padding.
                        QuestionComposables.LoadingIndicator(y.c_2.w(y.c_2.u(y.q1_2.c, padding), 24f, 16f), composer, 0)
                        composer.p(false)
                    } else if ((errorState.value as String?) != null) {
                        composer.b0(-474701543)
                        // The box fills y.q1_2.c inside the padding and centres its child using
                        // the m1.c_2.e alignment.
                        val boxModifier = y.c_2.u(y.q1_2.c, padding)
                        val boxPolicy: k2.r0 = y.m_2.d(center, false)
                        val boxHash = java.lang.Long.hashCode(composer.T)
                        val boxLocals = composer.l()
                        val boxMaterialized = m1.a_2.c(boxModifier, composer)
                        val nodeFactory = m2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        y0.q_2.G(boxPolicy, composer, m2.g_2.f)
                        y0.q_2.G(boxLocals, composer, m2.g_2.e)
                        y0.q_2.w(composer, boxHash, m2.g_2.g)
                        y0.q_2.C(composer, m2.g_2.h)
                        y0.q_2.G(boxMaterialized, composer, m2.g_2.d)
                        val error = errorState.value as String?
                        val errorText = error ?: ""
                        // The message is drawn in the w colour of the v0.b1_2 palette. No style is
                        // passed, so the text takes whatever o8_2.b uses when the style argument
                        // is null.
                        o8_2.b(
                            errorText, null, (composer.j(v0.c1_2.a) as v0.b1_2).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262138,
                        )
                        // The first p(true) closes the box and the p(false) closes the error
                        // group, in that order. This mirrors the order in which they were opened.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // Reached only when not loading and with no error. If the question is also
                        // null, the else branch opens group -478616781 and draws nothing. Either
                        // way, the p(false) after this if/else closes whichever group was opened.
                        if ((questionState.value as QuestionDetailDto?) != null) {
                            composer.b0(-474086317)
                            // The value is read again and forced non-null with !!. It relies on
                            // the null check just above it.
                            val question = (questionState.value as QuestionDetailDto?)!!
                            // topics decides whether the chip section is drawn. radius decides
                            // whether the broadcast-radius row appears.
                            val topics = question.topics
                            val radius = question.broadcastRadius
                            // The column can scroll: t.m_2.q uses the state from
                            // jb.l_2.j0(composer) and true. The scaffold padding is applied after
                            // scrolling is set up, and the 24f and 16f values from y.c_2.w come
                            // next.
                            val scrollModifier = y.c_2.u(t.m_2.q(y.q1_2.c, jb.l_2.j0(composer), true), padding)
                            val largeSpacing = 24f
                            val mediumSpacing = 16f
                            val columnModifier = y.c_2.w(scrollModifier, largeSpacing, mediumSpacing)
                            // Direct children of the column are spaced 24 apart and aligned to
                            // start. Those children are the question card, the detail rows, the
                            // topics section, the spacer, the answer button and the bottom spacer.
                            val columnArrangement = y.i.g(largeSpacing)
                            val start = m1.c_2.q
                            val columnPolicy = y.q_2.a(columnArrangement, start, composer, 6)
                            val columnHash = java.lang.Long.hashCode(composer.T)
                            val columnLocals = composer.l()
                            val columnMaterialized = m1.a_2.c(columnModifier, composer)
                            val nodeFactory = m2.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            val setMeasurePolicy = m2.g_2.f
                            y0.q_2.G(columnPolicy, composer, setMeasurePolicy)
                            val setLocals = m2.g_2.e
                            y0.q_2.G(columnLocals, composer, setLocals)
                            val setCompositeHash = m2.g_2.g
                            y0.q_2.w(composer, columnHash, setCompositeHash)
                            val applyCompositeHash = m2.g_2.h
                            y0.q_2.C(composer, applyCompositeHash)
                            val setModifier = m2.g_2.d
                            y0.q_2.G(columnMaterialized, composer, setModifier)
                            // The card takes its container colour p and content colour q from the
                            // palette returned by v0.t_2.p, and a shape with corner value 16.
                            // QuestionCardContent draws the question inside the card.
                            val cardColor = v0.t_2.p(composer).p
                            val cardContentColor = v0.t_2.p(composer).q
                            f8_2.a(
                                null, e0.e_2.a(mediumSpacing), cardColor, cardContentColor, 0.0f, 2f, null,
                                g1.m_2.c(-16768674, QuestionCardContent(question, 1), composer), composer, 12779520, 81,
                            )

                            // Detail rows: location, broadcast radius and time asked
                            val smallSpacing = 12f
                            // The detail rows sit 12 apart in their own column. Location is always
                            // present, while radius and asked time are added only when their
                            // conditions hold.
                            val detailsPolicy = y.q_2.a(y.i.g(smallSpacing), start, composer, 6)
                            val detailsHash = java.lang.Long.hashCode(composer.T)
                            val detailsLocals = composer.l()
                            val detailsMaterialized = m1.a_2.c(emptyModifier, composer)
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(detailsPolicy, composer, setMeasurePolicy)
                            y0.q_2.G(detailsLocals, composer, setLocals)
                            r.g0_2.u(detailsHash, composer, setCompositeHash, composer, applyCompositeHash)
                            y0.q_2.G(detailsMaterialized, composer, setModifier)
                            val centerVertically = m1.c_2.o
                            val rowStart = y.i.a
                            // Each detail row uses the same layout: a 36-unit circular icon box, a
                            // 12-unit spacer, then a caption above a value. The three rows differ
                            // only in icon, caption and value.
                            val locationRowPolicy = y.l1_2.a(rowStart, centerVertically, composer, 48)
                            val locationRowHash = java.lang.Long.hashCode(composer.T)
                            val locationRowLocals = composer.l()
                            val locationRowMaterialized = m1.a_2.c(emptyModifier, composer)
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(locationRowPolicy, composer, setMeasurePolicy)
                            y0.q_2.G(locationRowLocals, composer, setLocals)
                            r.g0_2.u(locationRowHash, composer, setCompositeHash, composer, applyCompositeHash)
                            y0.q_2.G(locationRowMaterialized, composer, setModifier)
                            val iconBoxSize = 36f
                            val iconBoxModifier = y.q1_2.j(emptyModifier, iconBoxSize)
                            // The icon box background is the primary a colour at 0.1 alpha. The
                            // icon itself is drawn in full a at 20 units, so it stands out against
                            // the faint circle.
                            val iconBoxColor = t1.u_2.c(0.1f, v0.t_2.p(composer).a)
                            val circle = e0.e_2.a
                            val iconBoxBackground = t.m_2.g(iconBoxModifier, iconBoxColor, circle)
                            val iconBoxPolicy: k2.r0 = y.m_2.d(center, false)
                            val iconBoxHash = java.lang.Long.hashCode(composer.T)
                            val iconBoxLocals = composer.l()
                            val iconBoxMaterialized = m1.a_2.c(iconBoxBackground, composer)
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(iconBoxPolicy, composer, setMeasurePolicy)
                            y0.q_2.G(iconBoxLocals, composer, setLocals)
                            r.g0_2.u(iconBoxHash, composer, setCompositeHash, composer, applyCompositeHash)
                            y0.q_2.G(iconBoxMaterialized, composer, setModifier)
                            // The location icon comes ready-made from fc.a0_2.A() on each call.
                            // The radar and clock icons, by contrast, are built locally and
                            // cached.
                            val locationIcon = fc.a0_2.A()
                            val iconTint = v0.t_2.p(composer).a
                            val iconSize = 20f
                            a3_2.a(432, 0, iconTint, null, y.q1_2.j(emptyModifier, iconSize), composer, locationIcon)
                            // Closes the icon box. The spacer and the text column that follow are
                            // therefore placed beside the box in the row, not inside it.
                            composer.p(true)
                            y.c_2.g(y.q1_2.n(emptyModifier, smallSpacing), composer)
                            val top = y.i.c
                            val locationTextPolicy = y.q_2.a(top, start, composer, 0)
                            val locationTextHash = java.lang.Long.hashCode(composer.T)
                            val locationTextLocals = composer.l()
                            val locationTextMaterialized = m1.a_2.c(emptyModifier, composer)
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(locationTextPolicy, composer, setMeasurePolicy)
                            y0.q_2.G(locationTextLocals, composer, setLocals)
                            r.g0_2.u(locationTextHash, composer, setCompositeHash, composer, applyCompositeHash)
                            y0.q_2.G(locationTextMaterialized, composer, setModifier)
                            val captionStyle = v0.t_2.s(composer).o
                            // Captions use the o style and the o colour at 0.55 alpha. The value
                            // below uses the full o colour, the k style and the b3.k_2.e weight.
                            o8_2.b(
                                "Location", null, t1.u_2.c(0.55f, v0.t_2.p(composer).o), 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, captionStyle, composer, 6, 0, 131066,
                            )
                            // Until the location state holds a non-null String, a one-character
                            // placeholder is shown in its place. An empty string is shown as
                            // empty, not replaced.
                            val location = locationState.value as String?
                            val locationText = location ?: "\u2026"
                            val valueStyle = v0.t_2.s(composer).k
                            val valueWeight = b3.k_2.e
                            o8_2.b(
                                locationText, null, v0.t_2.p(composer).o, 0L, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
                                1572864, 0, 131002,
                            )
                            // The two p(true) calls close the location text column and then the
                            // location row, in that order.
                            composer.p(true)
                            composer.p(true)
                            // The row is drawn only for a strictly positive radius. A radius of 0,
                            // or below 0, opens group 939267615 and closes it at once, so nothing
                            // is emitted.
                            if (radius > 0.0f) {
                                composer.b0(946490026)
                                val radiusRowPolicy = y.l1_2.a(rowStart, centerVertically, composer, 48)
                                val radiusRowHash = java.lang.Long.hashCode(composer.T)
                                val radiusRowLocals = composer.l()
                                val radiusRowMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(radiusRowPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(radiusRowLocals, composer, setLocals)
                                r.g0_2.u(radiusRowHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(radiusRowMaterialized, composer, setModifier)
                                val radiusIconBackground =
                                    t.m_2.g(y.q1_2.j(emptyModifier, iconBoxSize), t1.u_2.c(0.1f, v0.t_2.p(composer).a), circle)
                                val radiusIconBoxPolicy: k2.r0 = y.m_2.d(center, false)
                                val radiusIconBoxHash = java.lang.Long.hashCode(composer.T)
                                val radiusIconBoxLocals = composer.l()
                                val radiusIconBoxMaterialized = m1.a_2.c(radiusIconBackground, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(radiusIconBoxPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(radiusIconBoxLocals, composer, setLocals)
                                r.g0_2.u(radiusIconBoxHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(radiusIconBoxMaterialized, composer, setModifier)
                                // Radar icon, built once and cached
                                var radarIcon = s0.c_2.b
                                // The built icon is kept in the static field s0.c_2.b. Only the
                                // first call that finds it null pays for building the path. Every
                                // later call, from any instance, reuses the stored result.
                                if (radarIcon == null) {
                                    // The icon is named "Filled.Radar" on a 24 by 24 viewport. Its
                                    // single path is filled with the t1.u_2.b colour.
                                    val builder = z1.e_2("Filled.Radar", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                    val fill = t1.u0_2(t1.u_2.b)
                                    val path = r.g0_2.p(19.74f, 18.33f)
                                    path.b(21.15f, 16.6f, 22.0f, 14.4f, 22.0f, 12.0f)
                                    path.c(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                                    path.j(2.0f, 6.48f, 2.0f, 12.0f)
                                    path.k(4.48f, 10.0f, 10.0f, 10.0f)
                                    path.c(2.4f, 0.0f, 4.6f, -0.85f, 6.33f, -2.26f)
                                    path.c(0.27f, -0.22f, 0.53f, -0.46f, 0.78f, -0.71f)
                                    path.c(0.03f, -0.03f, 0.05f, -0.06f, 0.07f, -0.08f)
                                    path.b(19.38f, 18.75f, 19.57f, 18.54f, 19.74f, 18.33f)
                                    path.a()
                                    path.h(12.0f, 20.0f)
                                    path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                                    path.k(3.59f, -8.0f, 8.0f, -8.0f)
                                    path.k(8.0f, 3.59f, 8.0f, 8.0f)
                                    path.c(0.0f, 1.85f, -0.63f, 3.54f, -1.69f, 4.9f)
                                    path.g(-1.43f, -1.43f)
                                    path.c(0.69f, -0.98f, 1.1f, -2.17f, 1.1f, -3.46f)
                                    path.c(0.0f, -3.31f, -2.69f, -6.0f, -6.0f, -6.0f)
                                    path.k(-6.0f, 2.69f, -6.0f, 6.0f)
                                    path.k(2.69f, 6.0f, 6.0f, 6.0f)
                                    path.c(1.3f, 0.0f, 2.51f, -0.42f, 3.49f, -1.13f)
                                    path.g(1.42f, 1.42f)
                                    path.b(15.54f, 19.37f, 13.85f, 20.0f, 12.0f, 20.0f)
                                    path.a()
                                    path.h(13.92f, 12.51f)
                                    path.c(0.17f, -0.66f, 0.02f, -1.38f, -0.49f, -1.9f)
                                    path.g(-0.02f, -0.02f)
                                    path.c(-0.77f, -0.77f, -2.0f, -0.78f, -2.78f, -0.04f)
                                    path.c(-0.01f, 0.01f, -0.03f, 0.02f, -0.05f, 0.04f)
                                    path.c(-0.78f, 0.78f, -0.78f, 2.05f, 0.0f, 2.83f)
                                    path.g(0.02f, 0.02f)
                                    path.c(0.52f, 0.51f, 1.25f, 0.67f, 1.91f, 0.49f)
                                    path.g(1.51f, 1.51f)
                                    path.c(-0.6f, 0.36f, -1.29f, 0.58f, -2.04f, 0.58f)
                                    path.c(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                                    path.k(1.79f, -4.0f, 4.0f, -4.0f)
                                    path.k(4.0f, 1.79f, 4.0f, 4.0f)
                                    path.c(0.0f, 0.73f, -0.21f, 1.41f, -0.56f, 2.0f)
                                    path.f(13.92f, 12.51f)
                                    path.a()
                                    // The finished path is added to the builder with alpha 1.0.
                                    // builder.b() then produces the icon, which is stored for
                                    // later calls.
                                    z1.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                                    radarIcon = builder.b()
                                    s0.c_2.b = radarIcon
                                }
                                // The tint comes from the current a colour, passed to a3_2.a on
                                // every call. Changing theme colours does not require rebuilding
                                // the cached icon.
                                a3_2.a(432, 0, v0.t_2.p(composer).a, null, y.q1_2.j(emptyModifier, iconSize), composer, radarIcon)
                                composer.p(true)
                                y.c_2.g(y.q1_2.n(emptyModifier, smallSpacing), composer)
                                val radiusTextPolicy = y.q_2.a(top, start, composer, 0)
                                val radiusTextHash = java.lang.Long.hashCode(composer.T)
                                val radiusTextLocals = composer.l()
                                val radiusTextMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(radiusTextPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(radiusTextLocals, composer, setLocals)
                                r.g0_2.u(radiusTextHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(radiusTextMaterialized, composer, setModifier)
                                val radiusCaptionStyle = v0.t_2.s(composer).o
                                o8_2.b(
                                    "Broadcast Radius", null, t1.u_2.c(0.55f, v0.t_2.p(composer).o), 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, radiusCaptionStyle, composer, 6, 0, 131066,
                                )
                                // Locale.US keeps the decimal point as a dot whatever the device
                                // locale is. Example: a radius of 12.345f is shown as "12.3 km",
                                // and 5f as "5.0 km".
                                val radiusText = String.format(Locale.US, "%.1f", radius) + " km"
                                val radiusValueStyle = v0.t_2.s(composer).k
                                o8_2.b(
                                    radiusText, null, v0.t_2.p(composer).o, 0L, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, radiusValueStyle, composer,
                                    1572864, 0, 131002,
                                )
                                r.g0_2.x(composer, true, true, false)
                            } else {
                                composer.b0(939267615)
                                composer.p(false)
                            }
                            // The "Asked" row appears only when hc.m_2.y0(createdAt) returns
                            // false. Otherwise, as with the radius row, group 939267615 is opened
                            // and closed at once.
                            if (!hc.m_2.y0(question.createdAt)) {
                                composer.b0(948310563)
                                val askedRowPolicy = y.l1_2.a(rowStart, centerVertically, composer, 48)
                                val askedRowHash = java.lang.Long.hashCode(composer.T)
                                val askedRowLocals = composer.l()
                                val askedRowMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(askedRowPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(askedRowLocals, composer, setLocals)
                                r.g0_2.u(askedRowHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(askedRowMaterialized, composer, setModifier)
                                val askedIconBackground =
                                    t.m_2.g(y.q1_2.j(emptyModifier, iconBoxSize), t1.u_2.c(0.1f, v0.t_2.p(composer).a), circle)
                                val askedIconBoxPolicy: k2.r0 = y.m_2.d(center, false)
                                val askedIconBoxHash = java.lang.Long.hashCode(composer.T)
                                val askedIconBoxLocals = composer.l()
                                val askedIconBoxMaterialized = m1.a_2.c(askedIconBackground, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(askedIconBoxPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(askedIconBoxLocals, composer, setLocals)
                                r.g0_2.u(askedIconBoxHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(askedIconBoxMaterialized, composer, setModifier)
                                // Clock icon, built once and cached
                                var clockIcon = a9.h_2.d
                                // The cached clock icon lives in the static field a9.h_2.d. Like
                                // the radar icon, it is built only on the first call that finds it
                                // null.
                                if (clockIcon == null) {
                                    val builder = z1.e_2("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                        false, 96)
                                    val black = t1.u_2.b
                                    val fill = t1.u0_2(black)
                                    val path = r.g0_2.p(11.99f, 2.0f)
                                    path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                    path.k(4.47f, 10.0f, 9.99f, 10.0f)
                                    path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                                    path.j(17.52f, 2.0f, 11.99f, 2.0f)
                                    path.a()
                                    path.h(12.0f, 20.0f)
                                    path.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                                    path.k(3.58f, -8.0f, 8.0f, -8.0f)
                                    path.k(8.0f, 3.58f, 8.0f, 8.0f)
                                    path.k(-3.58f, 8.0f, -8.0f, 8.0f)
                                    path.a()
                                    z1.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                                    // The clock gets a second path after the outline. This one is
                                    // built from a list of node objects rather than from the path
                                    // builder, and it is filled with the same black colour.
                                    val handsFill = t1.u0_2(black)
                                    val nodes = ArrayList<Any>(32)
                                    nodes.add(z1.n_2(12.5f, 7.0f))
                                    nodes.add(z1.l_2(11.0f))
                                    nodes.add(z1.z_2(6.0f))
                                    nodes.add(z1.u_2(5.25f, 3.15f))
                                    nodes.add(z1.u_2(0.75f, -1.23f))
                                    nodes.add(z1.u_2(-4.5f, -2.67f))
                                    nodes.add(z1.j_2.c)
                                    z1.e_2.a(builder, nodes, handsFill, 1.0f, 2, 1.0f)
                                    clockIcon = builder.b()
                                    a9.h_2.d = clockIcon
                                }
                                a3_2.a(432, 0, v0.t_2.p(composer).a, null, y.q1_2.j(emptyModifier, iconSize), composer, clockIcon)
                                composer.p(true)
                                y.c_2.g(y.q1_2.n(emptyModifier, smallSpacing), composer)
                                val askedTextPolicy = y.q_2.a(top, start, composer, 0)
                                val askedTextHash = java.lang.Long.hashCode(composer.T)
                                val askedTextLocals = composer.l()
                                val askedTextMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(askedTextPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(askedTextLocals, composer, setLocals)
                                r.g0_2.u(askedTextHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(askedTextMaterialized, composer, setModifier)
                                val askedCaptionStyle = v0.t_2.s(composer).o
                                o8_2.b(
                                    "Asked", null, t1.u_2.c(0.55f, v0.t_2.p(composer).o), 0L, null, null, 0L, null, 0L,
                                    0, false, 0, 0, askedCaptionStyle, composer, 6, 0, 131066,
                                )
                                // The createdAt text is drawn exactly as received. Nothing here
                                // parses or reformats it.
                                val createdAt = question.createdAt
                                val askedValueStyle = v0.t_2.s(composer).k
                                o8_2.b(
                                    createdAt, null, v0.t_2.p(composer).o, 0L, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, askedValueStyle, composer,
                                    1572864, 0, 131002,
                                )
                                r.g0_2.x(composer, true, true, false)
                            } else {
                                composer.b0(939267615)
                                composer.p(false)
                            }
                            // Closes the detail-rows column. The topics section that follows
                            // therefore becomes a direct child of the scrolling column.
                            composer.p(true)
                            // An empty topics list opens group -1977848823 with no content. In
                            // both cases, the p(false) after the chip section closes whichever
                            // group was opened.
                            if (!topics.isEmpty()) {
                                composer.b0(-1967031404)
                                val topicSpacing = 8f
                                // The topics section is a column spaced 8 apart, holding the
                                // "TOPICS" header and one row of chips.
                                val topicsPolicy = y.q_2.a(y.i.g(topicSpacing), start, composer, 6)
                                val topicsHash = java.lang.Long.hashCode(composer.T)
                                val topicsLocals = composer.l()
                                val topicsMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(topicsPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(topicsLocals, composer, setLocals)
                                r.g0_2.u(topicsHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(topicsMaterialized, composer, setModifier)
                                val topicsHeaderStyle = v0.t_2.s(composer).o
                                val headerWeight = b3.k_2.k
                                o8_2.b(
                                    "TOPICS", null, t1.u_2.c(0.55f, v0.t_2.p(composer).o), 0L, null, headerWeight, u6.f_2.B(1.2),
                                    null, 0L, 0, false, 0, 0, topicsHeaderStyle, composer, 102236166, 0, 130746,
                                )
                                val chipsPolicy = y.l1_2.a(y.i.g(topicSpacing), m1.c_2.n, composer, 6)
                                val chipsHash = java.lang.Long.hashCode(composer.T)
                                val chipsLocals = composer.l()
                                val chipsMaterialized = m1.a_2.c(emptyModifier, composer)
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                y0.q_2.G(chipsPolicy, composer, setMeasurePolicy)
                                y0.q_2.G(chipsLocals, composer, setLocals)
                                r.g0_2.u(chipsHash, composer, setCompositeHash, composer, applyCompositeHash)
                                y0.q_2.G(chipsMaterialized, composer, setModifier)
                                composer.b0(-2132931960)
                                // Each topic becomes one card, in list order, drawn with corner
                                // value 12 and the a colour at 0.08 alpha. A repeated topic yields
                                // a repeated chip, and nothing wraps the row when it runs out of
                                // width.
                                for (topic in topics) {
                                    f8_2.a(
                                        null, e0.e_2.a(smallSpacing), t1.u_2.c(0.08f, (composer.j(v0.c1_2.a) as v0.b1_2).a), 0L,
                                        0.0f, 0.0f, null, g1.m_2.c(-1586280369, TextLabelContent(topic, 18), composer), composer,
                                        12582912, 121,
                                    )
                                }
                                // Three closes in order: the loop group -2132931960, then the chip
                                // row, then the topics column.
                                composer.p(false)
                                composer.p(true)
                                composer.p(true)
                            } else {
                                composer.b0(-1977848823)
                            }
                            composer.p(false)
                            if (!(1.0f > 0.0)) {
                                z.a_2.a("invalid weight; must be greater than zero")
                            }
                            // This spacer receives y.y0_2(1.0f, true) and sits between the detail
                            // content and the answer button.
                            y.c_2.g(y.y0_2(1.0f, true), composer)
                            // The bitwise or makes sure composer.h runs for both the question and
                            // the controller on every call; a short-circuit || would skip the
                            // second call. The answer action is rebuilt when either check is true,
                            // or when the stored value is the sentinel.
                            val inputsChanged = composer.h(question) or composer.h(navController)
                            var onAnswer = composer.P()
                            if (inputsChanged || onAnswer === y0.l_2.a) {
                                // The cached action captures this exact question and controller,
                                // which is why a change to either one forces a rebuild above.
                                onAnswer = okhttp3.internal.http2.f_2(22, question, navController)
                                composer.m0(onAnswer)
                            }
                            // The answer button is full width and 56 tall, with corner value 16.
                            // Its colours come from the palette's a and b, read through v0.c1_2.a.
                            val buttonModifier = y.q1_2.f(y.q1_2.d(emptyModifier, 1.0f), 56f)
                            val buttonShape = e0.e_2.a(mediumSpacing)
                            val colorsLocal = v0.c1_2.a
                            v0.t_2.b(
                                onAnswer as yb.a_2<ib.i0_2>, buttonModifier, false, buttonShape,
                                v0.z_2.a((composer.j(colorsLocal) as v0.b1_2).a, (composer.j(colorsLocal) as v0.b1_2).b, 0L, composer, 12),
                                v0.z_2.b(30, 6), null, null, null, QuestionComposables.answerButtonContent, composer, 805306416, 452,
                            )
                            // A 16-unit spacer after the button leaves room below it at the end of
                            // the scrolling column.
                            y.c_2.g(y.q1_2.f(emptyModifier, mediumSpacing), composer)
                            // Closes the scrolling column. The p(false) that follows then closes
                            // group -474086317.
                            composer.p(true)
                        } else {
                            composer.b0(-478616781)
                        }
                        composer.p(false)
                    }
                } else {
                    // Runs when the check failed: composer.V() is called, and none of the loading,
                    // error or question content is emitted.
                    composer.V()
                }
                // Like mode 0, the detail branch returns ib.i0_2.a whether it drew anything or
                // not.
                ib.i0_2.a
            }
        }
    }
}
