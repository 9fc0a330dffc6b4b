/*
 * Builds the waitlist screen in one of two forms, chosen by the constructor used. Variant 0 lays
 * out a logo with a pulsing glow, a headline, a section that depends on the waitlist status, and a
 * footer. Variant 1 draws an ActionPrompt wired to two remembered callbacks. Both forms read
 * shared MutableStates for the status, the typed text and the error text. Callbacks that write
 * those states make the screen recompose into the matching branch. The scope and snackbar are not
 * drawn with; they are handed on to the callbacks, and scope also keys their remember calls.
 */
package app.onboarding

import app.actions.PromptCallback
import app.buttons.ButtonLabel
import app.callbacks.DoneCallback
import app.feed.draw
import app.prompts.ActionPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.telnelia.get_info.R

/**
 * Implemented as a plain Function3 so an instance can stand where a content lambda taking padding,
 * a Composer and a changed mask is expected. The constructor sets variant, which decides which
 * body invoke runs.
 */
class WaitlistContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the full screen and 1 for the prompt. Invoke treats any
     * value other than 0 the same as 1.
     */
    val variant: Int

    // Variant 0: glow scale state; variant 1: the object handed to the first prompt callback
    val payload: Any?

    // Variant 0: glow alpha state; variant 1: prompt visibility flag
    val trackedState: State<*>
    /**
     * Drives the middle section of the screen. It also disables the field and button while the
     * status is Loading, and flags the field red when it is Error.
     */
    val uiState: MutableState<Status>
    val scope: CoroutineScope
    /**
     * Holds the text typed into the phone field. Each keystroke writes it, and the callbacks get
     * the same holder, so they see the latest input.
     */
    val message: MutableState<String>
    /**
     * Shown under the field only when the status is Error and this text is not blank.
     */
    val errorMessage: MutableState<String>
    val snackbar: SnackbarHostState

    /**
     * Builds the full-screen variant. glowScale and glowAlpha are read on every composition to
     * size and fade the glow behind the logo.
     */
    constructor(
        glowScale: State<Float>,
        glowAlpha: State<Float>,
        uiState: MutableState<Status>,
        scope: CoroutineScope,
        message: MutableState<String>,
        errorMessage: MutableState<String>,
        snackbar: SnackbarHostState,
    ) {
        variant = 0
        // The scale state goes into the untyped payload slot. Invoke later casts it back to State,
        // so variant 0 relies on this constructor having stored a State here.
        payload = glowScale
        trackedState = glowAlpha
        this.uiState = uiState
        this.scope = scope
        this.message = message
        this.errorMessage = errorMessage
        this.snackbar = snackbar
    }

    /**
     * Builds the prompt variant. visible serves both as the ActionPrompt visibility flag and as a
     * state handed to PromptCallback, while payload goes only to the first callback.
     */
    constructor(
        uiState: MutableState<Status>,
        scope: CoroutineScope,
        message: MutableState<String>,
        errorMessage: MutableState<String>,
        payload: r1.u_2,
        visible: MutableState<Boolean>,
        snackbar: SnackbarHostState,
    ) {
        variant = 1
        this.uiState = uiState
        this.scope = scope
        this.message = message
        this.errorMessage = errorMessage
        // Stored as Any?, so variant 1 passes it through unchanged to WaitlistCallback and never
        // casts it.
        this.payload = payload
        trackedState = visible
        this.snackbar = snackbar
    }

    /**
     * For variant 0, innerPadding must be PaddingValues and composer must be a Composer, or the
     * casts throw. Variant 1 uses only composer.
     */
    override fun invoke(innerPadding: Any?, composer: Any?, changed: Any?): Any? {
        // Variant 0 is the only value with its own branch; every other value renders the prompt.
        when (variant) {
            0 -> {
                val innerPadding = innerPadding as PaddingValues
                val composer = composer as Composer
                // When innerPadding is unchanged and the composer reports this group can be skipped,
                // its previous output is kept instead of rebuilding the column.
                var dirty = changed as Int
                if (dirty and 6 == 0) dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
                // Worked case: with changed = 16 and unchanged padding, the step above adds 2,
                // giving 18, and 18 and 19 = 18, so a skipping composer keeps its old output. With
                // changed padding the value is 20, and 20 and 19 = 16, so the column is rebuilt.
                if (dirty and 19 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.draw {
                    // Fills the padded area and centres every section both ways, with 28 dp side
                    // margins.
                    Column(
                        modifier = y.c_2.p(y.c_2.B(Modifier.fillMaxSize().padding(innerPadding)))
                            .padding(horizontal = 28.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {


                        // Section 1 — Logo
                        Box(
                            modifier = Modifier.size(200.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Pulsing glow behind the logo
                            val glowScale = ((payload as State<*>).value as Number).toFloat()
                            // Declared first in the Box, so it is drawn behind the logo. Its scale
                            // and alpha come from the two tracked states, and any change to them
                            // redraws it. The background brush is built from the accent colour and
                            // a fully transparent copy of it, clipped to a circle.
                            Box(
                                modifier = Modifier.size(160.dp)
                                    .scale(glowScale)
                                    .alpha((trackedState.value as Number).toFloat())
                                    .background(
                                        t1.m0_2(
                                            listOf(
                                                ColorDefaults.accent,
                                                ColorDefaults.accent.copy(alpha = 0.0f)
                                            )
                                        ),
                                        CircleShape
                                    )
                            )
                            // The 130 dp logo is drawn over the glow and centred in the 200 dp
                            // box.
                            Image(
                                painter = painterResource(R.drawable.ic_brand_mark_reference),
                                contentDescription = "Get Info logo",
                                modifier = Modifier.size(130.dp)
                            )
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        // Section 2 — Headline
                        Text(
                            text = "Launching Soon",
                            color = ColorDefaults.primary,
                            fontSize = 32.sp,
                            fontWeight = b3.k_2.k,
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // The explicit newline breaks the subtitle into two lines, and lineHeight
                        // 22 sp sets their spacing.
                        Text(
                            text = "Get Info is on its way.\nReal answers from real people, anywhere in India.",
                            color = ColorDefaults.secondary,
                            fontSize = 15.sp,
                            fontWeight = b3.k_2.d,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )

                        Spacer(modifier = Modifier.height(40.dp))

                        // Section 4 — Dynamic state
                        when (uiState.value) {
                            // Waitlisted, AlreadyJoined and Full each replace the input form with
                            // a message. Any other status falls through to the else branch, which
                            // shows the form.
                            Status.Waitlisted -> {
                                Text(
                                    text = "You're on the list — 10 free questions waiting for you when we launch.",
                                    color = ColorDefaults.primary,
                                    fontSize = 14.sp,
                                    fontWeight = b3.k_2.e,
                                    textAlign = TextAlign.Center
                                )
                            }

                            Status.AlreadyJoined -> {
                                Text(
                                    text = "You're already on the waitlist — we'll notify you when we launch.",
                                    color = ColorDefaults.primary,
                                    fontSize = 14.sp,
                                    fontWeight = b3.k_2.e,
                                    textAlign = TextAlign.Center
                                )
                            }

                            Status.Full -> {
                                // The Full state stacks a short headline over the explanation, 6
                                // dp apart, both centred.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "We're full for now.",
                                        color = ColorDefaults.primary,
                                        fontSize = 14.sp,
                                        fontWeight = b3.k_2.f,
                                        textAlign = TextAlign.Center
                                    )
                                    Text(
                                        text = "All 100 early spots are taken. We're opening more soon — check back, or grab the app when we launch.",
                                        color = ColorDefaults.secondary,
                                        fontSize = 13.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            else -> {
                                // Covers every status not matched above, including Loading and
                                // Error. Loading greys out input without hiding it, so the typed
                                // number stays visible while a request runs.
                                Column {
                                    // Keyed only on scope. While scope stays the same, the
                                    // callback keeps the uiState, message, errorMessage and
                                    // snackbar it was first built with.
                                    val onDone = remember(scope) {
                                        // Handed to KeyboardActions below, so pressing Done on the
                                        // keyboard runs this callback without touching the button.
                                        DoneCallback(scope, uiState, message, errorMessage, snackbar, 2)
                                    }
                                    // A single-line phone keyboard whose action key is Done. Each
                                    // edit is written straight into message, which recomposes the
                                    // field with the new value. The placeholder and prefix come
                                    // from WaitlistSlots.
                                    TextField(
                                        value = message.value,
                                        onValueChange = { message.value = it },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = uiState.value != Status.Loading,
                                        placeholder = WaitlistSlots.placeholder,
                                        prefix = WaitlistSlots.prefix,
                                        isError = uiState.value == Status.Error,
                                        keyboardOptions = KeyboardOptions(
                                            keyboardType = KeyboardType.Phone,
                                            imeAction = ImeAction.Done
                                        ),
                                        keyboardActions = KeyboardActions(onDone = onDone),
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                        colors = TextFieldDefaults.colors(
                                            focusedTextColor = ColorDefaults.primary,
                                            unfocusedTextColor = ColorDefaults.primary,
                                            cursorColor = ColorDefaults.accent,
                                            focusedIndicatorColor = ColorDefaults.accent,
                                            unfocusedIndicatorColor = ColorDefaults.secondary
                                        )
                                    )
                                    // Both conditions are needed. An Error status with blank text
                                    // shows only the red field state, and leftover text stays
                                    // hidden once the status leaves Error.
                                    if (uiState.value == Status.Error
                                        && errorMessage.value.isNotBlank()
                                    ) {
                                        Spacer(modifier = Modifier.height(6.dp))
                                        Text(
                                            text = errorMessage.value,
                                            modifier = Modifier.fillMaxWidth(),
                                            color = Color(0xFFFF6B6B),
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Start
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // Keyed on scope like onDone, so the same WaitlistCallback is
                                    // kept across recompositions while scope is unchanged. The
                                    // button label is a ButtonLabel given the same uiState.
                                    Button(
                                        onClick = remember(scope) {
                                            WaitlistCallback(scope, uiState, message, errorMessage, snackbar, 0)
                                        },
                                        modifier = Modifier.fillMaxWidth().height(50.dp),
                                        enabled = uiState.value != Status.Loading,
                                        shape = RoundedCornerShape(12.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = ColorDefaults.accent,
                                            contentColor = ColorDefaults.onAccent
                                        ),
                                        content = ButtonLabel(uiState, 1)
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(48.dp))

                        // Section 5 — Footer
                        Text(
                            text = "© 2026 Get Info",
                            color = ColorDefaults.secondary,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    }
                }
                // Unit is returned whether the group was skipped or drawn.
                return Unit
            }

            else -> {
                // Content of the AnimatedVisibility block
                (composer as Composer).draw {
                // The remember keys compare the uiState holder itself, not its value. A change in
                // status therefore does not rebuild this callback; only a new holder or a new
                // scope does.
                val onFirst = remember(uiState, scope) {
                    WaitlistCallback(scope, uiState, message, errorMessage, payload, 1)
                }
                val onSecond = remember(uiState, scope) {
                    // Unlike the first callback, this one receives trackedState, the visibility
                    // flag, together with the snackbar and the shared text states.
                    PromptCallback(scope, trackedState, uiState, snackbar, message, errorMessage, 3)
                }
                // The visibility state must hold a Boolean, or the cast throws. The two callbacks
                // are passed by position, in the order ActionPrompt declares them.
                ActionPrompt(
                    onFirst,
                    onSecond,
                    trackedState.value as Boolean,
                    Modifier.padding(bottom = 12.dp)
                )
                }
                // Unit is returned once the prompt content has been drawn.
                return Unit
            }
        }
    }
}
