/*
 * Runs one of twenty behaviours, chosen by the fixed kind, behind a single three-argument call;
 * each branch casts the two captures and the call arguments to the types it expects, so a capture
 * of the wrong type throws ClassCastException. Most branches treat p2 as a y0.p_2 and call its
 * methods in a fixed order: values are read with P, rebuilt and stored with m0 when they equal the
 * y0.l_2.a marker or a tracked input reports a change, and reused otherwise. Layout blocks open
 * with f0, then k or p0, get their policy, local map, hash and modifier through the m2.g_2
 * entries, and end with p(true). Several branches run their body only when composer.S(...) returns
 * true and call V instead. Kind 1 sets a typeface span, kinds 4 and 5 do no layout at all, and
 * only kinds 0 and 7 return something other than Unit.
 */
package app.compose.lambdas

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.config.ConfigException
import kotlinx.serialization.KSerializer
import app.network.QuestionDetailDto
import org.telnelia.get_info.R
import app.ui.settings.a3_2
import app.ui.settings.e9_2
import app.ui.settings.f8_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y0.o2

// Shared lambda body for several composables; [kind] selects which one runs.
class ComposeContentLambda(@JvmField val kind: Int, @JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Takes the callback first and kind second, then forwards them so the callback is stored as
   * firstCapture, which is where kind 0 reads it back as a Function1.
   */
  constructor(callback: Function1<*, *>, kind: Int, secondCapture: Any?) : this(kind, callback, secondCapture)

  /**
   * Kind 18: a padded column with the title, an 8f spacer, then either a "No attachments" line or
   * a nested 6f-spaced column with one text line per attachment; p1 is unused.
   */
  private fun attachmentsCard(p1: Any?, p2: Any?, p3: Any?): Any? {
    val title = firstCapture as String
    val attachments = secondCapture as List<*>
    val composer = p2 as y0.p_2
    val changed = p3 as Int
    // Worked numbers for the gate: changed = 16 gives 16 and 0x11 = 16, so the second argument is
    // false; changed = 17 gives 17, so it is true. When S returns false, V runs and nothing is
    // emitted.
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
      val modifier = m1.o_2.a
      val columnModifier = y.c_2.v(modifier, 12f)
      val vertical = y.i.c
      val start = m1.c_2.q
      val columnPolicy = y.q_2.a(vertical, start, composer, 0)
      // The hash and the local map are read before f0 opens the node and are applied to it
      // afterwards through the setter entries.
      val hashCode = composer.T.hashCode()
      val localMap = composer.l()
      val materialized = m1.a_2.c(columnModifier, composer)
      val constructor = m2.g_2.b
      composer.f0()
      // Exactly one of k or p0 runs per node; the property S, not the S(...) method, decides
      // which.
      if (composer.S) {
        composer.k(constructor)
      } else {
        composer.p0()
      }
      val setMeasurePolicy = m2.g_2.f
      y0.q_2.G(columnPolicy, composer, setMeasurePolicy)
      val setLocalMap = m2.g_2.e
      y0.q_2.G(localMap, composer, setLocalMap)
      val setHash = m2.g_2.g
      y0.q_2.w(composer, hashCode, setHash)
      val applyHash = m2.g_2.h
      y0.q_2.C(composer, applyHash)
      val setModifier = m2.g_2.d
      y0.q_2.G(materialized, composer, setModifier)
      val typography = f9.a
      o8_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as e9_2).n, composer, 0, 0, 131070)
      y.c_2.g(y.q1_2.f(modifier, 8f), composer)
      // An empty list shows the fallback text instead of an empty nested column.
      if (attachments.isEmpty()) {
        // Each b0 here is closed by the p(false) in the same branch, so both branches leave the
        // same nesting depth.
        composer.b0(1717243665)
        o8_2.b("No attachments", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as e9_2).l,
          composer, 6, 0, 131070)
        composer.p(false)
      } else {
        composer.b0(1717356443)
        val listPolicy = y.q_2.a(y.i.g(6f), start, composer, 6)
        val listHash = composer.T.hashCode()
        val listLocalMap = composer.l()
        val listMaterialized = m1.a_2.c(modifier, composer)
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        y0.q_2.G(listPolicy, composer, setMeasurePolicy)
        y0.q_2.G(listLocalMap, composer, setLocalMap)
        // Takes the same hash, setHash and applyHash values that the outer column passes to
        // separate w and C calls, here in one call.
        r.g0_2.u(listHash, composer, setHash, composer, applyHash)
        y0.q_2.G(listMaterialized, composer, setModifier)
        composer.b0(-1734058592)
        @Suppress("UNCHECKED_CAST")
        for (attachment in attachments as List<gf.l_2>) {
          // Worked example: an attachment whose c has name "PDF" and whose b is "report" shows as
          // "pdf: report".
          val type = attachment.c.name.lowercase()
          o8_2.b("$type: ${attachment.b}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(f9.a) as e9_2).l, composer, 0, 0, 131070)
        }
        r.g0_2.x(composer, false, true, false)
      }
      // Closes the outer column opened at the top of this method, after the nested content has
      // been added.
      composer.p(true)
    } else {
      composer.V()
    }
    return Unit
  }

  /**
   * Dispatches on kind; any kind above 19 or below 0 falls through to the else branch. Kinds 0 and
   * 7 return the object they build, and every other branch returns Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Starting modifier that most branches chain their sizes and paddings onto.
    val modifier = m1.o_2.a
    // Marker compared by identity (===) to tell a value that has not been stored yet from one
    // stored earlier.
    val emptyValue = y0.l_2.a
    return when (kind) {
      // Kind 0: builds and returns a pointer-input modifier for interactionSource; the whole body
      // sits between b0 and the closing p(false).
      0 -> {
        val callback = firstCapture as Function1<*, *>
        val interactionSource = secondCapture as w.l_2
        val composer = p2 as y0.p_2
        composer.b0(-102778667)
        var scopeValue = composer.P()
        // The scope and the null-initialised holder are created only while P still yields the
        // marker, so later calls reuse the same objects.
        if (scopeValue === emptyValue) {
          scopeValue = y0.q_2.p(composer)
          composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as kc.d0_2
        var stateValue = composer.P()
        if (stateValue === emptyValue) {
          stateValue = y0.q_2.y(null)
          composer.m0(stateValue)
        }
        val heldState = stateValue as y0.t0
        val latestCallback = y0.q_2.E(callback, composer)
        val sourceChanged = composer.f(interactionSource)
        var disposeEffect = composer.P()
        // The dispose effect is rebuilt whenever interactionSource changes, so it always captures
        // the current source together with heldState.
        if (sourceChanged || disposeEffect === emptyValue) {
          disposeEffect = ae.e_2(9, heldState, interactionSource)
          composer.m0(disposeEffect)
        }
        y0.q_2.d(interactionSource, disposeEffect as (Any?) -> Any?, composer)
        // Non-short-circuit or makes every check run even when an earlier one is already true, so
        // each call makes the same sequence of f and h calls.
        val handlerInputsChanged = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(latestCallback)
        var handler = composer.P()
        if (handlerInputsChanged || handler === emptyValue) {
          // The handler captures scope, holder, source and the latest callback wrapper; it is
          // rebuilt when any of the last three checks changes.
          handler = StatePointerInputHandler(coroutineScope, heldState, interactionSource, latestCallback)
          composer.m0(handler)
        }
        val result = g2.n0_2.a(modifier, interactionSource, handler as PointerInputEventHandler)
        composer.p(false)
        result
      }

      // Kind 1: p1 is the span style and p2 and p3 are the start and end offsets; the resolved
      // typeface is attached to the spannable over that range.
      1 -> {
        val spannable = firstCapture as Spannable
        val typefaceHolder = secondCapture as a0.i
        val spanStyle = p1 as x2.e0_2
        val start = p2 as Int
        val end = p3 as Int
        val fontFamily = spanStyle.f
        // A missing weight, style or synthesis falls back to b3.k_2.d, 0 or 65535, so the resolver
        // is always called with four arguments.
        val fontWeight = spanStyle.c ?: b3.k_2.d
        val styleValue = spanStyle.d
        val fontStyle = if (styleValue != null) styleValue.a else 0
        val synthesisValue = spanStyle.e
        val fontSynthesis = if (synthesisValue != null) synthesisValue.a else 65535
        val resolverState = typefaceHolder.b as f3.c_2
        val typefaceResult = (resolverState.e as b3.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // A b3.t_2 result carries the typeface directly; any other result is combined with the
        // previous resolverState.n, stored back there, and the typeface is read from the new
        // value.
        if (typefaceResult !is b3.t_2) {
          val previous = resolverState.n
          val updated = u6.m_2(typefaceResult, previous)
          resolverState.n = updated
          typeface = updated.d as Typeface
        } else {
          typeface = typefaceResult.a as Typeface
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE with start 3 and end 7 styles characters 3 to 6, and text later
        // inserted at offset 3 or 7 does not take on the span.
        spannable.setSpan(
          a3.b_2(typeface, 1),
          start,
          end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        Unit
      }

      // Kind 2: a centred column, inside innerPadding, with a pulsing glow behind a logo, a bold
      // title and a two-line message.
      2 -> {
        val pulseScale = firstCapture as o2
        val pulseAlpha = secondCapture as o2
        val innerPadding = p1 as y.f1_2
        val composer = p2 as y0.p_2
        var changed = p3 as Int
        // If neither bit of 6 is set, the result of f(innerPadding) fills them in: 4 when it
        // returns true, 2 otherwise. For example, changed = 0 with f false becomes 2, and 2 and
        // 0x13 = 2, which is not 18, so the body runs.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.f(innerPadding)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val columnModifier = y.c_2.x(y.c_2.B(y.c_2.u(y.q1_2.c, innerPadding)), 28f, 0.0f, 2)
          val centerHorizontally = m1.c_2.r
          val columnPolicy = y.q_2.a(y.i.e, centerHorizontally, composer, 54)
          val hashCode = composer.T.hashCode()
          val localMap = composer.l()
          val materialized = m1.a_2.c(columnModifier, composer)
          val constructor = m2.g_2.b
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = m2.g_2.f
          y0.q_2.G(columnPolicy, composer, setMeasurePolicy)
          val setLocalMap = m2.g_2.e
          y0.q_2.G(localMap, composer, setLocalMap)
          val setHash = m2.g_2.g
          y0.q_2.w(composer, hashCode, setHash)
          val applyHash = m2.g_2.h
          y0.q_2.C(composer, applyHash)
          val setModifier = m2.g_2.d
          y0.q_2.G(materialized, composer, setModifier)
          val center = m1.c_2.e
          // Box of size 200f holding the 160f glow and the 130f logo, centred through boxPolicy.
          val logoBoxModifier = y.q1_2.j(modifier, 200f)
          val boxPolicy = y.m_2.d(center, false)
          val boxHash = composer.T.hashCode()
          val boxLocalMap = composer.l()
          val boxMaterialized = m1.a_2.c(logoBoxModifier, composer)
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          y0.q_2.G(boxPolicy, composer, setMeasurePolicy)
          y0.q_2.G(boxLocalMap, composer, setLocalMap)
          r.g0_2.u(boxHash, composer, setHash, composer, applyHash)
          y0.q_2.G(boxMaterialized, composer, setModifier)
          val glowModifier = y.q1_2.j(modifier, 160f)
          // Both pulse values are read on every call, so the glow scale and alpha follow whatever
          // the two o2 objects currently hold.
          val scale = (pulseScale.value as Number).toFloat()
          val glow = q1.h_2.a(q1.h_2.i(glowModifier, scale, scale),
            (pulseAlpha.value as Number).toFloat())
          // Two-entry gradient list built from brandColor and from t1.u_2.c(0.0f, brandColor).
          val gradientColors = arrayOfNulls<t1.u_2>(2)
          val brandColor = je.f_2.b
          gradientColors[0] = t1.u_2(brandColor)
          val transparentBrand = t1.u_2.c(0.0f, brandColor)
          gradientColors[1] = t1.u_2(transparentBrand)
          val colorList = jb.l_2.i(gradientColors)
          y.m_2.a(t.m_2.f(glow, t1.m0_2(colorList), e0.e_2.a, 4), composer, 0)
          t.m_2.c(s0.f_2.l(R.drawable.ic_brand_mark_reference, composer), "Get Info logo", y.q1_2.j(modifier, 130f),
            null, null, 0.0f, composer, 440, 120)
          // Closes the logo box before the spacer, so the spacer and the texts become siblings of
          // the box in the column.
          composer.p(true)
          y.c_2.g(y.q1_2.f(modifier, 32f), composer)
          val titleSize = u6.f_2.C(32)
          val bold = b3.k_2.k
          o8_2.b("Under maintenance", null, je.f_2.c, titleSize, null, bold, 0L, i3.k_2(3), 0L, 0, false, 0, 0,
            null, composer, 1597830, 0, 261034)
          y.c_2.g(y.q1_2.f(modifier, 12f), composer)
          val bodySize = u6.f_2.C(15)
          val normal = b3.k_2.d
          val bodyColor = je.f_2.d
          val lineHeight = u6.f_2.C(22)
          o8_2.b("We're doing some quick upgrades.\nPlease check back shortly.", null, bodyColor, bodySize, null, normal,
            0L, i3.k_2(3), lineHeight, 0, false, 0, 0, null, composer, 1597830, 48, 258986)
          // Closes the outer column opened for this screen.
          composer.p(true)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 3: always emits a column holding a 10f spacer and a td.b_2.i call; there is no S
      // gate, so this body runs on every call.
      3 -> {
        val viewModel = firstCapture as ld.j_2
        val uiState = secondCapture as y0.t0
        val composer = p2 as y0.p_2
        val columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = m1.a_2.c(modifier, composer)
        val constructor = m2.g_2.b
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        y0.q_2.G(columnPolicy, composer, m2.g_2.f)
        y0.q_2.G(localMap, composer, m2.g_2.e)
        y0.q_2.w(composer, hashCode, m2.g_2.g)
        y0.q_2.C(composer, m2.g_2.h)
        y0.q_2.G(materialized, composer, m2.g_2.d)
        y.c_2.g(y.q1_2.f(modifier, 10f), composer)
        // retryAt is read from the current uiState value on each call, while onExpired is rebuilt
        // only when viewModel changes.
        val retryAt = (uiState.value as ld.h_2).g
        val viewModelChanged = composer.h(viewModel)
        var onExpired = composer.P()
        if (viewModelChanged || onExpired === emptyValue) {
          onExpired = a7.b_2(viewModel, 27)
          composer.m0(onExpired)
        }
        td.b_2.i(retryAt, onExpired as () -> Unit, null, composer, 0)
        composer.p(true)
        Unit
      }

      // Kind 4: p1 and p2 are ignored; the function capture, the second capture and p3 go straight
      // to pc.b_2.a.
      4 -> {
        val onUndeliveredElement = firstCapture as (Any?) -> Unit
        pc.b_2.a(onUndeliveredElement, secondCapture, p3 as mb.h_2)
        Unit
      }

      // Kind 5: adds one argument to the route builder; p1 is the argument's index, p2 its name
      // and p3 its nav type.
      5 -> {
        val argValues = firstCapture as Map<*, *>
        val routeBuilder = secondCapture as ab.e0_2
        val argIndex = p1 as Int
        val argName = p2 as String
        val navType = p3 as j5.g0_2
        // The !! throws a NullPointerException when argValues has no entry for argName.
        val values = argValues[argName]!! as List<*>
        // PATH is chosen only when navType is not j5.e_2 and the serializer descriptor marks the
        // element at argIndex as required; every other case gives QUERY.
        val ordinal = (if (navType !is j5.e_2
          && !(routeBuilder.serializer as KSerializer<*>).descriptor.isElementOptional(argIndex)) n5.g_2.PATH
        else n5.g_2.QUERY).ordinal
        // Ordinal 1 adds each value through g, ordinal 0 appends a single path segment, and any
        // other ordinal throws ConfigException.
        if (ordinal != 0) {
          if (ordinal != 1) {
            throw ConfigException()
          }
          val iterator = values.iterator()
          while (iterator.hasNext()) {
            routeBuilder.g(argName, iterator.next() as String)
          }
        } else {
          // An empty list also fails here, because anything other than exactly one value throws.
          if (values.size != 1) {
            val message = "Expected one value for argument $argName, found ${values.size}values instead."
            throw IllegalArgumentException(message)
          }
          val value = jb.m_2.d0(values) as String
          // Worked example: c = "profile" and value "42" give "profile/42".
          routeBuilder.c = (routeBuilder.c as String) + "/" + value
        }
        Unit
      }

      // Kind 6: a 16f-padded row with a policy icon, a column with weight 1.0f holding the title
      // and the message, and an action button when onAction is set.
      6 -> {
        val onAction = firstCapture as (() -> Unit)?
        val message = secondCapture as String
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val rowModifier = y.c_2.v(modifier, 16f)
          val centerVertically = m1.c_2.o
          val rowPolicy = y.l1_2.a(y.i.g(12f), centerVertically, composer, 54)
          val hashCode = composer.T.hashCode()
          val localMap = composer.l()
          val materialized = m1.a_2.c(rowModifier, composer)
          val constructor = m2.g_2.b
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = m2.g_2.f
          y0.q_2.G(rowPolicy, composer, setMeasurePolicy)
          val setLocalMap = m2.g_2.e
          y0.q_2.G(localMap, composer, setLocalMap)
          val setHash = m2.g_2.g
          y0.q_2.w(composer, hashCode, setHash)
          val applyHash = m2.g_2.h
          y0.q_2.C(composer, applyHash)
          val setModifier = m2.g_2.d
          y0.q_2.G(materialized, composer, setModifier)
          val icon = s0.f_2.l(R.drawable.ic_content_policy, composer)
          val colorScheme = v0.c1_2.a
          a3_2.b(icon, null, null, (composer.j(colorScheme) as v0.b1_2).w, composer, 56, 4)
          if (!(1.0f > 0.0)) {
            z.a_2.a("invalid weight; must be greater than zero")
          }
          val weight = y.y0_2(1.0f, true)
          val columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0)
          val columnHash = composer.T.hashCode()
          val columnLocalMap = composer.l()
          val columnMaterialized = m1.a_2.c(weight, composer)
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          y0.q_2.G(columnPolicy, composer, setMeasurePolicy)
          y0.q_2.G(columnLocalMap, composer, setLocalMap)
          r.g0_2.u(columnHash, composer, setHash, composer, applyHash)
          y0.q_2.G(columnMaterialized, composer, setModifier)
          val typography = f9.a
          val titleStyle = (composer.j(typography) as e9_2).m
          val bold = b3.k_2.k
          o8_2.b("Content Policy Violation", null, (composer.j(colorScheme) as v0.b1_2).z, 0L, null, bold, 0L, null, 0L, 0,
            false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
          val bodyStyle = (composer.j(typography) as e9_2).l
          // The message colour comes from t1.u_2.c(0.8f, ...) applied to the same scheme colour z
          // used for the title.
          o8_2.b(message, null, t1.u_2.c(0.8f, (composer.j(colorScheme) as v0.b1_2).z), 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, bodyStyle, composer, 0, 0, 131066)
          // Closes the inner column before the optional button, so the button sits in the row next
          // to the column.
          composer.p(true)
          // Both branches open a b0 group with their own key, and the single p(false) below closes
          // whichever one ran; p(true) then closes the row.
          if (onAction != null) {
            composer.b0(1026682957)
            v0.t_2.m(onAction, null, false, null, v0.z_2.g((composer.j(colorScheme) as v0.b1_2).w, composer), null, pd.c_2.b, composer,
              805306368, 494)
          } else {
            composer.b0(1020187403)
          }
          composer.p(false)
          composer.p(true)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 7: keeps an animatable in step with targetOffset and returns the modifier that
      // modifierFactory builds from its current value.
      7 -> {
        val targetOffset = secondCapture as () -> Any?
        val modifierFactory = firstCapture as (Any?) -> Any?
        val composer = p2 as y0.p_2
        composer.b0(759876635)
        var derivedValue = composer.P()
        // The derived state is created only while P yields the marker, so later calls keep the
        // object built on the first call.
        if (derivedValue === emptyValue) {
          derivedValue = y0.q_2.r(targetOffset)
          composer.m0(derivedValue)
        }
        val targetState = derivedValue as o2
        var animatableValue = composer.P()
        // The animatable starts from the target's value at creation time, using the q0.u0_2
        // converter and threshold.
        if (animatableValue === emptyValue) {
          val initial = (targetState.value as s1.a_2).a
          val initialOffset = s1.a_2(initial)
          val converter = q0.u0_2.b
          val threshold = q0.u0_2.c
          val visibilityThreshold = s1.a_2(threshold)
          animatableValue = r.c_2(initialOffset, converter, visibilityThreshold, 8)
          composer.m0(animatableValue)
        }
        val animatable = animatableValue as r.c_2
        val animatableChanged = composer.h(animatable)
        var effect = composer.P()
        // The effect captures targetState and animatable and is rebuilt only when the animatable
        // changes; y0.q_2.g receives it with Unit as its key.
        if (animatableChanged || effect === emptyValue) {
          effect = af.i0_2(targetState, animatable, null, 17)
          composer.m0(effect)
        }
        y0.q_2.g(Unit, composer, effect as Function2<Any?, Any?, Any?>)
        val animationState = animatable.c
        val stateChanged = composer.f(animationState)
        var currentValue = composer.P()
        // The value provider passed to modifierFactory is rebuilt whenever animatable.c reports a
        // change.
        if (stateChanged || currentValue === emptyValue) {
          currentValue = k5.t_2(animationState, 1)
          composer.m0(currentValue)
        }
        val result = modifierFactory(currentValue as () -> Any?) as m1.r_2
        composer.p(false)
        result
      }

      // Kind 8: a menu item whose click handler captures navController and expanded; it is rebuilt
      // only when navController changes.
      8 -> {
        val navController = firstCapture as j5.y_2
        val expanded = secondCapture as y0.t0
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val itemText = qe.d0_2.c
          val controllerChanged = composer.h(navController)
          var onClick = composer.P()
          if (controllerChanged || onClick === emptyValue) {
            onClick = okhttp3.internal.http2.f_2(6, navController, expanded)
            composer.m0(onClick)
          }
          v0.m_2.b(itemText, onClick as () -> Unit, null, qe.d0_2.d, false, null, null, composer, 3078, 500)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 9: content items are used only when screenState.k is an re.e_2; otherwise jb.r_2.a is
      // passed in their place.
      9 -> {
        val screenState = firstCapture as re.k0_2
        val selectedIndex = secondCapture as y0.z0_2
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val content = screenState.k
          val entries = if (content is re.e_2) content else null
          val items = if (entries != null) entries.m else jb.r_2.a
          val tabs = screenState.j
          val current = selectedIndex.g()
          val indexChanged = composer.f(selectedIndex)
          var onSelect = composer.P()
          if (indexChanged || onSelect === emptyValue) {
            onSelect = re.e0_2(selectedIndex, 0)
            composer.m0(onSelect)
          }
          re.i0_2.b(tabs, current, onSelect as (Any?) -> Unit, items, composer, 0)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 10: both callbacks are built once, on the first call, and reused after that, because
      // nothing but the marker check decides when to rebuild them.
      10 -> {
        val items = firstCapture as List<*>
        val screenState = secondCapture as re.k0_2
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val query = screenState.q
          val listMode = screenState.listMode
          var firstCallbackValue = composer.P()
          if (firstCallbackValue === emptyValue) {
            firstCallbackValue = r.h1_2(21)
            composer.m0(firstCallbackValue)
          }
          val firstCallback = firstCallbackValue as (Any?) -> Unit
          var secondCallbackValue = composer.P()
          if (secondCallbackValue === emptyValue) {
            secondCallbackValue = r.h1_2(22)
            composer.m0(secondCallbackValue)
          }
          re.i0_2.l(items, query, listMode, firstCallback, secondCallbackValue as (Any?) -> Unit, composer, 27648)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 11: a 20f progress indicator while loading is true, otherwise an icon, a 10f spacer
      // and option.a as text; each branch closes its own b0 with p(false).
      11 -> {
        val option = firstCapture as sd.b_2
        val loading = secondCapture as y0.t0
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          if (loading.value as Boolean) {
            composer.b0(1488425155)
            u5_2.a(y.q1_2.j(modifier, 20f), (composer.j(v0.c1_2.a) as v0.b1_2).b, 2f, 0L, 0, 0.0f, composer, 390, 56)
            composer.p(false)
          } else {
            composer.b0(1488690143)
            val icon = s0.e_2.m()
            a3_2.a(432, 8, 0L, null, y.q1_2.j(modifier, 20f), composer, icon)
            y.c_2.g(y.q1_2.n(modifier, 10f), composer)
            o8_2.b(option.a, null, 0L, 0L, null, b3.k_2.f, u6.f_2.B(0.5), null, 0L, 0, false, 0, 0, null,
              composer, 102236160, 0, 261822)
            composer.p(false)
          }
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 12: a single text line in the theme colour w and style l, with no S gate.
      12 -> {
        val textModifier = firstCapture as m1.r_2
        val text = secondCapture as String
        val composer = p2 as y0.p_2
        val textColor = (composer.j(v0.c1_2.a) as v0.b1_2).w
        val style = (composer.j(f9.a) as e9_2).l
        o8_2.b(text, y.c_2.z(y.q1_2.d(textModifier, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13), textColor, 0L, null, null, 0L, null, 0L, 0,
          false, 0, 0, style, composer, 0, 0, 131064)
        Unit
      }

      // Kind 13: the holder is created once and reused across calls.
      13 -> {
        val builderBlock = firstCapture as (Any?) -> Unit
        val params = secondCapture as u.c_2
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          var holder = composer.P()
          if (holder === emptyValue) {
            holder = u.d_2()
            composer.m0(holder)
          }
          val scope = holder as u.d_2
          // Clearing scope.a before builderBlock runs means only what this call's block adds is
          // there when scope.a(params, ...) is called.
          scope.a.clear()
          builderBlock(scope)
          scope.a(params, composer, 0)
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 14: one item per label; its click handler captures viewModel and label and is rebuilt
      // when either one changes.
      14 -> {
        val labels = firstCapture as List<*>
        val viewModel = secondCapture as ue.l_2
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          for (label in labels as Iterable<String>) {
            // Both checks run for every label, since or does not short-circuit.
            val inputsChanged = composer.h(viewModel) or composer.f(label)
            var onClick = composer.P()
            if (inputsChanged || onClick === emptyValue) {
              onClick = okhttp3.internal.http2.f_2(13, viewModel, label)
              composer.m0(onClick)
            }
            v0.y0_2.e(false, onClick as () -> Unit, g1.m_2.c(1499047774, ae.f_2(label, 14), composer), null, false,
              null, e0.e_2.a(12), null, null, null, composer, 390, 3960)
          }
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 15: like kind 3 but without a column; the expiry callback refers to the view model's
      // clearRateLimit and is rebuilt only when viewModel changes.
      15 -> {
        val viewModel = firstCapture as ve.n_2
        val uiState = secondCapture as y0.t0
        val composer = p2 as y0.p_2
        val retryAt = (uiState.value as ve.m_2).f
        val viewModelChanged = composer.h(viewModel)
        var onExpired = composer.P()
        if (viewModelChanged || onExpired === emptyValue) {
          val clearRateLimit = af.y0_2(0, viewModel, ve.n_2::class.java, "clearRateLimit", "clearRateLimit()V", 0, 13)
          composer.m0(clearRateLimit)
          onExpired = clearRateLimit
        }
        td.b_2.i(retryAt, onExpired as () -> Unit, null, composer, 0)
        Unit
      }

      16 -> {
        val uiState = firstCapture as y0.t0
        val buttonLabel = secondCapture as o2
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // While the state's d flag is true, a 24f progress indicator replaces the icon and the
          // label.
          if ((uiState.value as ve.m_2).d) {
            composer.b0(-1277723761)
            u5_2.a(y.q1_2.j(modifier, 24f), (composer.j(v0.c1_2.a) as v0.b1_2).b, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
            composer.p(false)
          } else {
            composer.b0(-1277578464)
            a3_2.a(48, 12, 0L, null, null, composer, jb.l_2.W())
            // Spacer width comes from field c of the ef.a_2.a value that composer.j returns.
            y.c_2.g(y.q1_2.n(modifier, (composer.j(ef.a_2.a) as ef.f_2).c), composer)
            // When buttonLabel holds null, the text comes from ie.e_2.i with "Submit & Earn" as
            // its last argument; otherwise the held text is used.
            var label = buttonLabel.value as String?
            if (label == null) {
              composer.b0(-1565225552)
              label = ie.e_2.i("questions/answer", "submit_button", "Submit & Earn", composer)
            } else {
              composer.b0(-1565226327)
            }
            // Closes the b0 group opened in whichever label branch ran, before the text is
            // emitted; the outer group closes afterwards.
            composer.p(false)
            o8_2.b(label, null, 0L, 0L, null, b3.k_2.l, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
              0, 262078)
            composer.p(false)
          }
        } else {
          composer.V()
        }
        Unit
      }

      // Kind 17: one button per link in question.m; each click handler captures context and the
      // link and is rebuilt when either one changes.
      17 -> {
        val question = firstCapture as QuestionDetailDto
        val context = secondCapture as Context
        val composer = p2 as y0.p_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          question.m.forEachIndexed { index, item ->
            val link = item as String
            val inputsChanged = composer.h(context) or composer.f(link)
            var onClick = composer.P()
            if (inputsChanged || onClick === emptyValue) {
              onClick = ve.d_2(context, link)
              composer.m0(onClick)
            }
            // The button content receives the link's index, so each button knows its position in
            // the list.
            v0.y0_2.b(onClick as () -> Unit, g1.m_2.c(-194706556, td.e_2(index, 1), composer), null, false, ve.i1_2.c,
              null, null, null, null, composer, 24624, 2028)
          }
        } else {
          composer.V()
        }
        Unit
      }

      18 -> attachmentsCard(p1, p2, p3)

      // Kind 19: a column with a 10f spacer followed by an 8f-spaced list whose content captures
      // options and onSelect and is rebuilt when either one changes.
      19 -> {
        val options = secondCapture as List<*>
        val onSelect = firstCapture as (Any?) -> Unit
        val composer = p2 as y0.p_2
        val columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = m1.a_2.c(modifier, composer)
        val constructor = m2.g_2.b
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        y0.q_2.G(columnPolicy, composer, m2.g_2.f)
        y0.q_2.G(localMap, composer, m2.g_2.e)
        y0.q_2.w(composer, hashCode, m2.g_2.g)
        y0.q_2.C(composer, m2.g_2.h)
        y0.q_2.G(materialized, composer, m2.g_2.d)
        y.c_2.g(y.q1_2.f(modifier, 10f), composer)
        val spacing = y.i.g(8f)
        val inputsChanged = composer.h(options) or composer.f(onSelect)
        var content = composer.P()
        if (inputsChanged || content === emptyValue) {
          content = r.s1_2(21, options, onSelect)
          composer.m0(content)
        }
        a.a_2.d(null, null, null, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24576, 495)
        composer.p(true)
        Unit
      }

      else -> {
        // Fallback for every other kind: a full-width container with shape 14 showing the name of
        // the current language.
        val uiState = firstCapture as y0.t0
        val viewModel = secondCapture as we.i
        val composer = p2 as y0.p_2
        // A null language code becomes the empty string, so the search below always compares
        // against a String.
        var languageCode = (uiState.value as we.c_2).j
        if (languageCode == null) {
          languageCode = ""
        }
        var match: Any? = null
        // Stops at the first entry whose a equals the code; if no entry matches, match stays null.
        val iterator = ie.e_2.d().iterator()
        while (iterator.hasNext()) {
          val candidate = iterator.next()
          if ((candidate as ib.m_2).a == languageCode) {
            match = candidate
            break
          }
        }
        val entry = match as ib.m_2?
        val label = (entry?.b as String?) ?: languageCode
        val shape = e0.e_2.a(14)
        val containerColor = (composer.j(v0.c1_2.a) as v0.b1_2).c
        // The content lambda captures the label, the view model and the code as resolved above.
        f8_2.a(y.q1_2.d(modifier, 1.0f), shape, containerColor, 0L, 0.0f, 0.0f, null,
          g1.m_2.c(-427460009, af.z_2(label, viewModel, languageCode, 21), composer), composer, 12582918, 120)
        Unit
      }
    }
  }
}
