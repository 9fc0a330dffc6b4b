/*
 * Composes a phone-number signup screen and validates and submits the number. showLogoPulse
 * remembers a snackbar host state, a coroutine scope and three mutable states (phone number,
 * status, error message). It builds the same glow pulse animation as the logo screen and hands
 * everything to a content lambda inside a scaffold whose snackbar slot is a second lambda.
 * submitPhone is the submit path: it ignores calls while status is Loading, and sets an error
 * state when a number fails mobileNumberPattern. Otherwise it sets Loading, clears the error and
 * launches WaitlistJoin in the given scope.
 */
package app.onboarding;

import animation.AnimatedFloat;
import animation.Animations;
import androidx.compose.animation.core.Easing;
import animation.Easings;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

import kotlinx.coroutines.CoroutineScope;
import app.async.CoroutineScopeUtils;

import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdaUtils;

import app.dispatch.ComposableInvoker;

import androidx.compose.ui.graphics.ColorKt;

import hc.k_2;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.ComposerKeys;
import androidx.compose.runtime.MutableState;

import ui.ScaffoldKt;
import androidx.compose.material3.SnackbarHostState;

public abstract class PhoneLoginScreen {
    public static final k_2 mobileNumberPattern;
    public static final long glowColorPrimary;
    public static final long glowColorSecondary;
    public static final long glowColorTertiary;
    public static final long glowColorAccent;

    static {
        // The pattern string accepts exactly ten digits, the first of them 6 to 9: "9876543210"
        // passes, while "5876543210", "98765" and the empty string fail.
        k_2 compile = new k_2("^[6-9][0-9]{9}$");
        mobileNumberPattern = compile;
        glowColorPrimary = ColorKt.Color(4279046423L);
        glowColorSecondary = ColorKt.Color(4278894524L);
        glowColorTertiary = ColorKt.Color(4293454573L);
        glowColorAccent = ColorKt.Color(4285429377L);
    }

    public static final void showLogoPulse(int i, Composer composer) {
        composer.startRestartGroup(-573867932);
        if (composer.shouldExecute(i != 0, i & 1)) {
            // Remembered slots are read back by position, so these five lookups must keep their
            // order. Each one creates its value only while the slot still holds
            // ComposerKeys.EMPTY, which is on the first composition, and later passes reuse the
            // stored object.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new SnackbarHostState();
                composer.updateRememberedValue(rememberedValue);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ComposeRuntime.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = ComposeRuntime.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState phoneNumber = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // Status starts at Idle, and submitPhone moves it to Error or Loading.
                rememberedValue4 = ComposeRuntime.mutableStateOf(Status.Idle);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState status = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = ComposeRuntime.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState errorMessage = (MutableState) rememberedValue5;
            InfiniteTransition rememberTransition = Animations.rememberTransition("logo_pulse", composer, 0);
            Easing standard = Easings.standard;
            TweenSpec tweenSpec = Animations.tween(1800, 0, standard, 2);
            RepeatMode reverse = RepeatMode.Reverse;
            AnimatedFloat glowAlpha = Animations.animateFloat(rememberTransition, 0.15F, 0.4F, Animations.repeatable(tweenSpec, reverse, 4), "glow_alpha", composer, 29112, 0);
            AnimatedFloat glowScale = Animations.animateFloat(rememberTransition, 1.0F, 1.18F, Animations.repeatable(Animations.tween(1800, 0, standard, 2), reverse, 4), "glow_scale", composer, 29112,
                    0);
            // Both lambdas are remembered under fixed keys, and both capture the same
            // snackbarHostState instance.
            ComposableLambda hostContent = ComposableLambdaUtils.rememberComposableLambda(1622483114, new ComposableInvoker(snackbarHostState, 1), composer);
            ComposableLambda content = ComposableLambdaUtils.rememberComposableLambda(-266928461, new WaitlistContent(glowScale, glowAlpha, status, coroutineScope, phoneNumber, errorMessage, snackbarHostState), composer);
            ScaffoldKt.Scaffold(null, null, null, hostContent, null, 0, glowColorPrimary, 0L, null, content, composer, 806882304, 439);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new io.ktor.http.cio.internals.a_2(i, 4));
        }
    }

    public static final void submitPhone(CoroutineScope coroutineScope, MutableState status, MutableState phoneNumber, MutableState errorMessage, SnackbarHostState snackbarHostState) {
        Status value = (Status) status.getValue();
        Status loading = Status.Loading;
        // A request is already in flight
        if (value == loading) {
            return;
        }
        String number = (String) phoneNumber.getValue();
        // An empty or malformed number sets the message and the Error status, then returns before
        // any coroutine is launched.
        if (!mobileNumberPattern.d(number)) {
            errorMessage.setValue("Enter a valid 10-digit mobile number");
            status.setValue(Status.Error);
            return;
        }
        // Loading is set before the launch, so a second tap that arrives while the job runs hits
        // the early return above. The error text is cleared so that an earlier validation message
        // does not stay on screen.
        status.setValue(loading);
        errorMessage.setValue("");
        CoroutineScopeUtils.launch(coroutineScope, null, null, new WaitlistJoin(phoneNumber, snackbarHostState, status, errorMessage), 3);
    }
}
