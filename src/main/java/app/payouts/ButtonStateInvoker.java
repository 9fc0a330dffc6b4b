/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * composer and a changed value. Each constructor fixes kind and fills the shared first, second,
 * index and enabled slots. invoke casts those slots back by kind, so they only make sense for the
 * constructor that filled them. Kinds 0 to 2 re-run checkboxRow, progressButton or
 * progressIndicator with the stored flag word, and kind 3 draws one of two settings buttons chosen
 * by index.
 */
package app.payouts;

import core.Unit;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.functions.Function0;
import app.functions.Function2;

import app.network.WithdrawalQuote;

import app.ask.QuestionComposables;

import settings.SettingsItemKt;

import config.ProgressConfig;

import progress.ProgressKt;
import progress.ProgressState;

public final class ButtonStateInvoker implements Function2 {
    /**
     * Selects the branch in invoke; the progress constructor sets 2 and the two-callback
     * constructor sets 3, so constructor order does not follow kind order.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * For kinds 0 to 2 this is the caller's changed word, forwarded with its low bit set; for kind
     * 3 it is a selector compared against zero.
     */
    public final int index;
    public final boolean enabled;

    public ButtonStateInvoker(WithdrawalQuote withdrawalQuote, boolean isLast, Modifier2 modifier, int changed) {
        this.kind = 0;
        this.first = withdrawalQuote;
        this.enabled = isLast;
        this.second = modifier;
        this.index = changed;
    }

    public ButtonStateInvoker(Modifier2 modifier, Function0 onClick, boolean isLast, int changed) {
        this.kind = 1;
        this.second = modifier;
        this.first = onClick;
        this.enabled = isLast;
        this.index = changed;
    }

    public ButtonStateInvoker(int index, Function0 onPositive, boolean busy, Function0 onFallback) {
        this.kind = 3;
        this.index = index;
        this.first = onPositive;
        this.enabled = busy;
        this.second = onFallback;
    }

    public ButtonStateInvoker(boolean type, ProgressConfig progress, ProgressState buttonState, int flags) {
        this.kind = 2;
        this.enabled = type;
        this.first = progress;
        this.second = buttonState;
        this.index = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int changedFlags;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Sets the low bit before updating, so a stored 4 becomes 5 and a stored 5 stays
                // 5.
                changedFlags = ComposeRuntime.updateChangedFlags(this.index | 1);
                PaymentComposablesKt.checkboxRow((WithdrawalQuote) this.first, this.enabled, (Modifier2) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedValue).intValue();
                changedFlags = ComposeRuntime.updateChangedFlags(this.index | 1);
                // progressButton takes the flag word first and the composer third, unlike the
                // other callees here.
                ProgressKt.progressButton(changedFlags, (Modifier2) this.second, (Composer) composerValue, (Function0) this.first, this.enabled);
                return Unit.INSTANCE;

            }
            case 2: {
                ((Integer) changedValue).intValue();
                changedFlags = ComposeRuntime.updateChangedFlags(this.index | 1);
                ProgressKt.progressIndicator((boolean) this.enabled, (ProgressConfig) this.first, (ProgressState) this.second, (Composer) composerValue, changedFlags);
                break;
            }
            default: {
                Function0 onPositive = (Function0) this.first;
                Function0 onFallback = (Function0) this.second;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // Only this kind reads the changed value passed to invoke instead of a stored
                // word; with changed 2 the two arguments come out as 0 and false.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // A positive index shows the first action, otherwise the fallback one
                    if (this.index > 0) {
                        // Each branch opens a group under its own key and closes it before
                        // leaving, so start and end stay balanced; index 3 lands here, and index 0
                        // or -1 goes to the other branch.
                        composer.startGroup(-336345664);
                        // The third argument is the inverse of busy, so busy true passes false;
                        // the branches differ only in callback, hint lambda and group key.
                        SettingsItemKt.button(onPositive, null, !this.enabled, null,
                                null, null, QuestionComposables.hintLambdaH, composer, 805306368, 506);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-336112606);
                        SettingsItemKt.button(onFallback, null, !this.enabled, null,
                                null, null, QuestionComposables.hintLambdaI, composer, 805306368, 506);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
