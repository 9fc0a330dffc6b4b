/*
 * Composable callback that, when invoked with a composer, draws one of two text input fields. Kind
 * 0, set by the first constructor, calls OtpScreens.OtpInputField with a modifier. Kind 1, set by
 * the second constructor, calls OnboardingComponents.NameField with a label. Both constructors
 * store the value, change handler, trailing action, enabled flag and changed flags. The changed
 * argument of invoke is never read.
 */
package sms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingComponents;

import y0.q_2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final String value;
    public final Function1 onChange;
    public final Function0 trailing;
    /**
     * Holds a Modifier for kind 0 and a String label for kind 1. Invoke casts it by kind, so the
     * constructor that sets kind must also set the matching type here.
     */
    public final Object extra;
    public final int changedFlags;
    public final boolean enabled;

    public ScreenContentLambda(String value, Function1 onChangeFn, Function0 trailingFn, Modifier modifier, int changed, boolean enabled, int ignored) {
        kind = 0;
        this.value = value;
        this.onChange = onChangeFn;
        this.trailing = trailingFn;
        this.extra = modifier;
        this.changedFlags = changed;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) composerValue;
                int updated = q_2.J(1);
                OtpScreens.OtpInputField(value, onChange, trailing, modifier, changedFlags, enabled, composer, updated);
                break;
            }
            default: {
                String label = (String) extra;
                Composer composer = (Composer) composerValue;
                // Here the stored flags, with the low bit set, go into q_2.J. In kind 0 they are
                // instead passed to OtpInputField as its fifth argument.
                int updated = q_2.J(changedFlags | 1);
                OnboardingComponents.NameField(value, onChange, enabled, label, trailing, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(String value, Function1 onChangeFn, boolean enabled, String label, Function0 trailingFn, int changed) {
        kind = 1;
        this.value = value;
        this.onChange = onChangeFn;
        this.enabled = enabled;
        this.extra = label;
        this.trailing = trailingFn;
        this.changedFlags = changed;
    }
}
