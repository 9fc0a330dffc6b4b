/*
 * Packs many unrelated two-argument callbacks into one Function2: the integer kind chooses the
 * branch, and the captured object supplies the state that branch works on. Callers build an
 * instance with a kind and a captured value, then invoke it with two arguments whose types depend
 * on that kind. These include a p_2 composer and an Int, text with a start index, a coroutine
 * context element with a running count, two positioned items to order, or a layout size and a
 * container height. Each branch casts captured, p1 and p2 to the types it expects, so a mismatch
 * between kind and arguments fails at the cast. The return value also depends on the kind: Unit
 * for most branches, a position pair or null for the text searches, true for kind 27, and an
 * anchor set with a chosen state for the final branch.
 */
package app.phone

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import app.answer.tiers.StatusScreensKt
import app.answer.tiers.TierLabel
import app.feed.NotificationScreensKt
import app.feed.SortOption
import app.icons.AppIcons
import app.models.ChatMessage
import app.models.NotificationEntry
import app.models.TextEntry
import app.navigation.Store
import app.route.BottomNavItem
import app.screens.Screens
import app.state.ScreenState
import app.tasks.SwitchTask
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import app.async.k1_2
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import q0.d1_2
import q0.e1_2
import q0.r1_2
import sms.SmsScreen
import t1.u0_2
import app.viewmodel.d2_2
import app.viewmodel.e2_2
import app.ui.settings.a3_2
import app.ui.settings.b1_2
import app.ui.settings.b4_2
import app.ui.settings.c1_2
import app.ui.settings.e9_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import app.ui.settings.s6_2
import app.ui.settings.t6_2
import y.l1_2
import y.q1_2
import y0.p_2
import y0.q_2
import vector.z_2

/**
 * Both fields are set once and only read afterwards. Each branch of invoke casts captured to its
 * own type, so the object passed here must match what the branch for kind expects.
 */
class ContentLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The leading int is accepted but not used.
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Any kind outside 0 to 28 falls through to the anchor-building else branch instead of
     * failing. A new kind therefore needs its own case placed before else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val option = captured as PhoneCountryOption
                val composer = p1 as p_2
                // The lowest bit of p2, and whether its two low bits equal 2, are passed to S.
                // When S returns false the branch only calls V and draws nothing, and every branch
                // of this shape in the file follows the same pattern.
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    val modifier = y.c_2.w(m1.o_2.a, 10f, 14f)
                    val columnMeasure = l1_2.a(y.i.a, m1.c_2.n, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val density = composer.l()
                    val semanticsModifier = m1.a_2.c(modifier, composer)
                    val materialize = m2.g_2.b
                    // The calls from f0 through the last G, then the text, then p(true), must stay
                    // in this order and balanced. Branch 23 repeats the same sequence with
                    // different measure and modifier values.
                    composer.f0()
                    if (composer.S) composer.k(materialize) else composer.p0()
                    q_2.G(columnMeasure, composer, m2.g_2.f)
                    q_2.G(density, composer, m2.g_2.e)
                    q_2.w(composer, keyHash, m2.g_2.g)
                    q_2.C(composer, m2.g_2.h)
                    q_2.G(semanticsModifier, composer, m2.g_2.d)
                    // The prefix, a single space and the label are joined. For example, prefix
                    // "+44" and label "United Kingdom" give "+44 United Kingdom".
                    val label = option.prefix + " " + option.label
                    val textStyle = (composer.j(f9.a) as e9_2).k
                    o8_2.b(label, null, (composer.j(c1_2.a) as b1_2).s, 0L, null, b3.k_2.e, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002)
                    composer.p(true)
                } else composer.V()
                return Unit
            }
            1 -> {
                val state = captured as d1_2
                val value = p2 as Long
                // The Long is handed back only when e1_2.a accepts it together with the captured
                // state. Otherwise the result is null.
                return if (e1_2.a(state, value)) value else null
            }
            2 -> {
                val state = captured as r1_2
                val composer = p1 as p_2
                p2 as Int
                // p2 is cast to Int only to enforce its type. The captured state and composer go
                // on to f0.m_2.i with q_2.J(1).
                f0.m_2.i(state, composer, q_2.J(1))
                return Unit
            }
            3 -> {
                val component = captured as f0.b1_2
                component.e((p2 as s1.a_2).a)
                return Unit
            }
            4 -> {
                val chars = captured as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                // The search finds the first position at or after startIndex that holds any of the
                // captured characters. For example, chars [',', ';'] in "a,b" from index 0 give
                // index 1, so the result is (1, 1). The length is always 1 because a single
                // character matched.
                val index = text.indexOfAny(chars, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            5 -> {
                val options = captured as List<*>
                val text = p1 as CharSequence
                var startIndex = p2 as Int
                val match: Pair<Int, String>?
                if (options.size == 1) {
                    val soleOption = options.single() as String
                    val index = text.indexOf(soleOption, startIndex, false)
                    match = if (index >= 0) Pair(index, soleOption) else null
                } else {
                    if (startIndex < 0) startIndex = 0
                    val progression = startIndex..text.length
                    val step = progression.step
                    val last = progression.last
                    // The scan runs only when startIndex is not past the end of the text. A start
                    // beyond text.length yields null without looking at any option.
                    match = if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                        var index = startIndex
                        var found: Pair<Int, String>? = null
                        while (true) {
                            // At each index the options are tried in list order, and the first one
                            // whose whole length matches the text there wins, case-sensitively.
                            // For options ["ab", "c"] in "xxcab" from 0, nothing matches at 0 or
                            // 1. At index 2, "ab" fails against "ca", then "c" matches, so the
                            // result is (2, "c") even though "ab" appears later.
                            val hit = options.firstOrNull { option ->
                                val name = option as String
                                if (text is String) name.regionMatches(0, text, index, name.length, false)
                                else name.regionMatches(0, text, index, name.length, false)
                            } as String?
                            if (hit != null) {
                                found = Pair(index, hit)
                                break
                            }
                            // The last index checked is text.length itself. That position lets an
                            // empty option match at the very end.
                            if (index == last) break
                            index += step
                        }
                        found
                    } else null
                }
                // The matched string is turned into its length, so callers get (start, length) in
                // the same shape as branch 4.
                return match?.let { (index, name) -> Pair(index, name.length) }
            }
            6 -> {
                // URLParserKt.a receives the captured builder, the String from p1 and the List
                // from p2, and its result is returned unchanged.
                return URLParserKt.a(captured as URLBuilder, p1 as String, p2 as List<*>)
            }
            7 -> {
                val holder = captured as i0.d_2
                val composer = p1 as p_2
                p2 as Int
                // The b0 call and p(false) surround the read of holder.b. They must stay paired
                // around it.
                composer.b0(666084174)
                val result = holder.b
                composer.p(false)
                return result
            }
            8 -> {
                val classification = captured as TextClassification
                val composer = p1 as p_2
                p2 as Int
                return k0.u_2.a(classification, composer)
            }
            9 -> {
                val action = captured as RemoteAction
                val composer = p1 as p_2
                p2 as Int
                return k0.u_2.c(action, composer)
            }
            10 -> {
                val component = captured as k1.s_2
                val tags = p1 as Set<*>
                val notificationRef = component.b_3
                // This is a lock-free update: it reads the current value, builds a replacement and
                // retries until compareAndSet succeeds. The retry stops a concurrent writer's tags
                // from being lost.
                while (true) {
                    val previous = notificationRef.get()
                    // A null slot takes the incoming set as it is. A lone set is wrapped with the
                    // new one into a two-element list, and an existing list gets the new tags
                    // appended after passing through fc.a0_2.I. Any other stored value goes to
                    // y0.r_2.b with the message shown.
                    val updated: Collection<*> = when (previous) {
                        null -> tags
                        is Set<*> -> listOf(previous, tags)
                        is List<*> -> previous + fc.a0_2.I(tags)
                        else -> y0.r_2.b("Unexpected notification")
                    }
                    if (notificationRef.compareAndSet(previous, updated)) {
                        // The follow-up runs only after a successful swap, and only when
                        // component.c() is true. That follow-up invokes component.a with a
                        // SwitchTask tagged 23.
                        if (component.c()) component.a.invoke(SwitchTask(component, 23))
                        return Unit
                    }
                }
            }
            11 -> {
                val store = captured as Store
                val composer = p1 as p_2
                p2 as Int
                Screens.StoreScreen(store, composer, q_2.J(1))
                return Unit
            }
            12 -> {
                val item = captured as BottomNavItem
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    // The icon is drawn at size 24 with the item's label and icon; the label is
                    // passed as text for the icon call rather than drawn as visible text here.
                    a3_2.a(384, 8, 0L, item.label, q1_2.j(m1.o_2.a, 24f), composer, item.icon)
                } else composer.V()
                return Unit
            }
            13 -> {
                val screen = captured as SmsScreen
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    // A null title is replaced by an empty string so that o8_2.b always receives
                    // text.
                    o8_2.b(screen.title ?: "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else composer.V()
                return Unit
            }
            14 -> {
                val collector = captured as oc.t_2
                var index = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val holder = collector.b[key]
                // Only the element stored under kc.j1_2.a gets the job check; every other element
                // must be the same instance the collector holds under its key. A mismatch sets
                // index to Int.MIN_VALUE, so later increments cannot bring it back to a normal
                // count for any realistic context size.
                if (key === kc.j1_2.a) {
                    val parentJob = holder as k1_2?
                    var searchJob = element as k1_2?
                    var previousJob: k1_2? = null
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached.
                    while (searchJob != null) {
                        // The walk starts at the emitting job and climbs through pc.q_2 jobs until
                        // it reaches the collector's own job or the first job of another type.
                        // That stopping job is what gets compared.
                        if (searchJob === parentJob || searchJob !is pc.q_2) {
                            previousJob = searchJob
                            break
                        }
                        // The parent is read through kc.w1_2.b. A null value ends the loop with
                        // previousJob still null, which passes the check only when the collector
                        // holds no job either.
                        searchJob = (kc.w1_2.b.get(searchJob) as kc.p_2?)?.parent
                    }
                    // If the walk stops anywhere other than the collector's job, check(false)
                    // throws IllegalStateException with the text shown. That happens when the
                    // emission came from another coroutine.
                    if (previousJob !== parentJob) {
                        check(false) { "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + previousJob + ", expected child of " + parentJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    }
                    // The job element adds to the count only when the collector holds a job for
                    // that key.
                    if (parentJob != null) index++
                } else if (element !== holder) index = Int.MIN_VALUE else index++
                return index
            }
            15 -> {
                val ref = captured as kotlin.jvm.internal.e0_2
                val change = p1 as g2.y_2
                val dragAmount = p2 as s1.a_2
                // change.a() is called before the value is stored. The captured holder keeps only
                // the latest drag amount, so earlier values are overwritten.
                change.a()
                ref.a = dragAmount.a
                return Unit
            }
            16 -> {
                val state = captured as q0.y0_2
                val scope = p1 as h0.a_2
                val context = p2 as Context
                // When state.d() returns null, both text and layout are passed as null rather than
                // skipping the call.
                val outputs = state.d()
                val text = if (outputs != null) outputs.first as x2.g_2 else null
                val layout = if (outputs != null) outputs.second as x2.l0_2 else null
                // The BoundLambda built with kind 24 captures the same state and context that are
                // passed here.
                q0.u_2.a(scope, context, false, text, layout, state.w, BoundLambda(24, state, context))
                return Unit
            }
            17 -> {
                val container = captured as k2.w_2
                val current = p1 as q0.m_2
                val next = p2 as q0.m_2
                // Each item's top-left comes from container.U, packed as two float bit patterns
                // with x in the high 32 bits and y in the low 32 bits. The size from t() holds
                // integer width high and height low, and is added to build the bottom-right
                // corner. An item without a rectangle becomes the point (0, 0).
                val currentRect = current.c()
                val nextRect = next.c()

                val currentStart: Long
                val currentEnd: Long
                if (currentRect != null) {
                    currentStart = container.U(currentRect, 0L)
                    val endX = Float.fromBits((currentStart shr 32).toInt()) + (currentRect.t() shr 32).toInt()
                    val endY = Float.fromBits((currentStart and 0xffffffffL).toInt()) + (currentRect.t() and 0xffffffffL).toInt()
                    currentEnd = (endY.toRawBits().toLong() and 0xffffffffL) or (endX.toRawBits().toLong() shl 32)
                } else {
                    currentStart = 0L
                    currentEnd = 0L
                }
                val nextStart: Long
                val nextEnd: Long
                if (nextRect != null) {
                    nextStart = container.U(nextRect, 0L)
                    val endX = Float.fromBits((nextStart shr 32).toInt()) + (nextRect.t() shr 32).toInt()
                    val endY = Float.fromBits((nextStart and 0xffffffffL).toInt()) + (nextRect.t() and 0xffffffffL).toInt()
                    nextEnd = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                } else {
                    nextEnd = 0L
                    nextStart = 0L
                }

                // The packed corners are unpacked into top, bottom, left and right so that overlap
                // can be measured along each axis.
                val currentBottom = Float.fromBits((currentEnd and 0xffffffffL).toInt())
                val currentTop = Float.fromBits((currentStart and 0xffffffffL).toInt())
                val currentHeight = currentBottom - currentTop
                val currentRight = Float.fromBits((currentEnd shr 32).toInt())
                val currentLeft = Float.fromBits((currentStart shr 32).toInt())
                val currentWidth = currentRight - currentLeft
                val nextBottom = Float.fromBits((nextEnd and 0xffffffffL).toInt())
                val nextTop = Float.fromBits((nextStart and 0xffffffffL).toInt())
                val nextHeight = nextBottom - nextTop
                val nextRight = Float.fromBits((nextEnd shr 32).toInt())
                val nextLeft = Float.fromBits((nextStart shr 32).toInt())
                val nextWidth = nextRight - nextLeft

                // A negative overlap means the items are apart on that axis, so it is clamped to
                // zero.
                val verticalOverlap = max(0.0f, min(currentBottom, nextBottom) - max(currentTop, nextTop))
                val horizontalOverlap = max(0.0f, min(currentRight, nextRight) - max(currentLeft, nextLeft))

                // Items sharing a line but not overlapping horizontally are ordered by x, otherwise by y.
                return if ((verticalOverlap >= currentHeight * 0.5f || verticalOverlap >= nextHeight * 0.5f) &&
                    horizontalOverlap < currentWidth * 0.5f && horizontalOverlap < nextWidth * 0.5f
                ) {
                    // For example, take the current item at (0,0) sized 100x40 and the next at
                    // (120,10) sized 100x40. The vertical overlap is 30, at least half of 40, and
                    // the horizontal overlap is 0, below 50, so the lefts 0 and 120 are compared.
                    // Stacked items fail this test and are compared by top.
                    u6.f_2.m(currentLeft, nextLeft)
                } else {
                    u6.f_2.m(currentTop, nextTop)
                }
            }
            18 -> {
                val item = captured as ChatMessage
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    val label = item.senderRole
                    val textStyle = (composer.j(f9.a) as e9_2).o
                    // Only the exact string "Asker" picks field i for the colour; every other
                    // role, including null, picks field m. Each branch keeps its own b0 key with
                    // p(false) closing it before the colour is returned.
                    val isAsker = item.senderRole == "Asker"
                    val color = if (isAsker) {
                        composer.b0(-444088096)
                        val tint = (composer.j(c1_2.a) as b1_2).i
                        composer.p(false)
                        tint
                    } else {
                        composer.b0(-444084769)
                        val actionTint = (composer.j(c1_2.a) as b1_2).m
                        composer.p(false)
                        actionTint
                    }
                    val labelModifier = y.c_2.w(m1.o_2.a, 6f, 2f)
                    o8_2.b(label, labelModifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064)
                } else composer.V()
                return Unit
            }
            19 -> {
                val wrapper = captured as r.f0_2
                val composer = p1 as p_2
                p2 as Int
                wrapper.a(q_2.J(1), composer)
                return Unit
            }
            20 -> {
                val source = captured as SortOption
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    // Only SortOption.HighestPay gets the special icon; every other option falls
                    // back to the standard one.
                    val tint = if (source == SortOption.HighestPay) Screens.highestPayIcon() else AppIcons.standardIcon()
                    a3_2.a(432, 8, 0L, null, q1_2.j(m1.o_2.a, 16f), composer, tint)
                } else composer.V()
                return Unit
            }
            21 -> {
                val item = captured as NotificationEntry
                val composer = p1 as p_2
                p2 as Int
                // p2 is cast only to check its type. The entry and composer go to NotificationRow
                // with q_2.J(1).
                NotificationScreensKt.NotificationRow(item, composer, q_2.J(1))
                return Unit
            }
            22 -> {
                val wrapper = captured as TierLabel
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    o8_2.b(wrapper.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else composer.V()
                return Unit
            }
            23 -> {
                val state = captured as y0.a1_2
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    val spacing = 10f
                    val countdownModifier = y.c_2.w(m1.o_2.a, 16f, spacing)
                    val rowAlignment = m1.c_2.o
                    val columnMeasure = l1_2.a(y.i.g(spacing), rowAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val density = composer.l()
                    val semanticsModifier = m1.a_2.c(countdownModifier, composer)
                    val materialize = m2.g_2.b
                    composer.f0()
                    if (composer.S) composer.k(materialize) else composer.p0()
                    q_2.G(columnMeasure, composer, m2.g_2.f)
                    q_2.G(density, composer, m2.g_2.e)
                    q_2.w(composer, keyHash, m2.g_2.g)
                    q_2.C(composer, m2.g_2.h)
                    q_2.G(semanticsModifier, composer, m2.g_2.d)

                    // Timer icon, built once and cached.
                    var timerIcon = s0.h_2.c
                    // The timer vector is built at most once: after the first build it is stored
                    // in s0.h_2.c, and later compositions reuse it. Two filled paths are added to
                    // the builder before b() produces the icon.
                    if (timerIcon == null) {
                        val builder = z1.e_2("Filled.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = z1.g0_2.a
                        val black = t1.u_2.b
                        val topFill = u0_2(black)
                        val path = ArrayList<Any?>(32)
                        path.add(z1.n_2(9.0f, 1.0f))
                        path.add(z1.t_2(6.0f))
                        path.add(z_2(2.0f))
                        path.add(z1.t_2(-6.0f))
                        path.add(z1.j_2.c)
                        z1.e_2.a(builder, path, topFill, 1.0f, 2, 1.0f)

                        val ringFill = u0_2(black)
                        val ring = re.s0_2(1)
                        ring.h(19.03f, 7.39f)
                        ring.g(1.42f, -1.42f)
                        ring.c(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
                        ring.g(-1.42f, 1.42f)
                        ring.b(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
                        ring.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        ring.c(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f)
                        ring.k(9.0f, -4.03f, 9.0f, -9.0f)
                        ring.b(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
                        ring.a()
                        ring.h(13.0f, 14.0f)
                        ring.e(-2.0f)
                        ring.l(8.0f)
                        ring.e(2.0f)
                        ring.l(14.0f)
                        ring.a()
                        z1.e_2.a(builder, ring.a, ringFill, 1.0f, 2, 1.0f)

                        timerIcon = builder.b()
                        // The cache is written without synchronisation, so two first-time builds
                        // could both run, each storing an equivalent icon.
                        s0.h_2.c = timerIcon
                    }
                    val colorsKey = c1_2.a
                    a3_2.a(432, 0, (composer.j(colorsKey) as b1_2).z, null, q1_2.j(m1.o_2.a, 18f), composer, timerIcon)
                    // A positive value from state.g() shows a waiting message. For example, 30
                    // gives "Too many requests — please wait 30s". Zero or a negative value shows
                    // the ready message instead.
                    val timerText = if (state.g() > 0L) {
                        val remaining = state.g()
                        "Too many requests \u2014 please wait " + remaining + "s"
                    } else "You can try again now"
                    val textStyle = (composer.j(f9.a) as e9_2).l
                    o8_2.b(
                        timerText,
                        null,
                        (composer.j(colorsKey) as b1_2).z,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    composer.p(true)
                } else composer.V()
                return Unit
            }
            24 -> {
                val wrapper = captured as ScreenState
                val composer = p1 as p_2
                p2 as Int
                // The state, the bare m1.o_2.a modifier and the composer go to StatusContent with
                // q_2.J(1).
                StatusScreensKt.StatusContent(wrapper, m1.o_2.a, composer, q_2.J(1))
                return Unit
            }
            25 -> {
                val wrapper = captured as TextEntry
                val composer = p1 as p_2
                if (composer.S(p2 as Int and 1, (p2 and 3) != 2)) {
                    o8_2.b(wrapper.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else composer.V()
                return Unit
            }
            26 -> {
                val ref = captured as kotlin.jvm.internal.Ref.FloatRef
                val change = p1 as g2.y_2
                val height = p2 as Float
                // As in branch 15, change.a() runs first, and then the holder keeps only the
                // latest height.
                change.a()
                ref.element = height
                return Unit
            }
            27 -> {
                val node = captured as e2_2
                val deltaX = p1 as Float
                val deltaY = p2 as Float
                // kc.g0_2.A is handed a d2_2 built from the node and both deltas. The branch
                // returns true no matter what that call does.
                kc.g0_2.A(node.z0(), null, null, d2_2(node, deltaX, deltaY, null), 3)
                return true
            }
            28 -> {
                val wrapper = captured as b4_2
                val composer = p1 as p_2
                p2 as Int
                wrapper.b(q_2.J(1), composer)
                return Unit
            }
            else -> {
                val snapshot = captured as s6_2
                val layoutSize = p1 as j3.l_2
                val containerHeight = j3.a_2.g((p2 as j3.a_2).a)

                // A LinkedHashMap keeps insertion order, so states are added Hidden first, then
                // PartiallyExpanded, then Expanded. Hidden is always present, at the full
                // container height.
                val states = LinkedHashMap<Any?, Any?>()
                var resolution = t6_2.Hidden
                states[t6_2.Hidden] = containerHeight

                // The content height is the low 32 bits of layoutSize.a. A half-way stop exists
                // only when content is taller than half the container and snapshot.a is false.
                val isOversized = (layoutSize.a and 0xffffffffL).toInt() > containerHeight / 2 && !snapshot.a
                if (isOversized) {
                    states[t6_2.PartiallyExpanded] = containerHeight / 2.0f
                }

                val contentHeight = (layoutSize.a and 0xffffffffL).toInt()
                if (contentHeight != 0) {
                    // Expanded sits so that the content's bottom meets the container's bottom,
                    // clamped at 0 for overflowing content. For example, a container of 1000 with
                    // content 700 gives Hidden 1000, PartiallyExpanded 500 and Expanded 300.
                    // Content of 400 gives only Hidden 1000 and Expanded 600.
                    states[t6_2.Expanded] = max(0.0f, containerHeight - contentHeight)
                }

                val anchors = w0.h0_2(states)
                // The current state from snapshot.d.h is kept when it is still an anchor.
                // PartiallyExpanded falls back to Expanded when there is no half-way stop, and any
                // missing state falls back to Hidden. With content 0 only Hidden exists, so the
                // result is always Hidden.
                when (snapshot.d.h.value as t6_2) {
                    t6_2.Hidden -> {}
                    t6_2.Expanded -> if (states.containsKey(t6_2.Expanded)) resolution = t6_2.Expanded
                    t6_2.PartiallyExpanded -> if (states.containsKey(t6_2.PartiallyExpanded)) {
                        resolution = t6_2.PartiallyExpanded
                    } else if (states.containsKey(t6_2.Expanded)) {
                        resolution = t6_2.Expanded
                    }
                }

                // The anchors are built from the states map before the choice is made, so the
                // choice never changes which anchors are returned.
                return Pair(anchors, resolution)
            }
        }
    }
}
