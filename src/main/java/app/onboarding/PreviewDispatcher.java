/*
 * Holds a Modifier2 and an integer kind. When invoked as a two-argument function with a Composer
 * first, it calls one of six composables with that modifier, chosen by kind. Instances are
 * installed as restart blocks; RadarAnimations.showRadar, for one, registers kind 0 so that the
 * runtime re-runs showRadar. Each case passes its own fixed constant through updateChangedFlags
 * instead of the caller's original flags, and the call always returns Unit.
 */
package app.onboarding;

import app.ask.QuestionComposables;

import core.Unit;

import app.feed.NotificationScreensKt;

import app.functions.Function2;

import modifier.Modifier2;

import onboarding.OnboardingComponents;

import app.payouts.PaymentComposablesKt;

import runtime.ComposeRuntime;
import runtime.Composer;

public final class PreviewDispatcher implements Function2 {
    // Selects which composable this restart callback re-invokes
    public final int kind;
    public final Modifier2 modifier;

    /**
     * Only the last argument is kept, as the kind; the middle integer is not stored.
     */
    public PreviewDispatcher(Modifier2 modifier2, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    int flags = ComposeRuntime.updateChangedFlags(55);
                    RadarAnimations.showRadar(this.modifier, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    PaymentComposablesKt.loadingDots(this.modifier, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = ComposeRuntime.updateChangedFlags(7);
                    NotificationScreensKt.PlaceholderBox(this.modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    OnboardingComponents.SkeletonPlaceholder(this.modifier, composer, flags);
                    break;
                }
            case 4:
                {
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    QuestionComposables.questionHintsPanel(this.modifier, composer, flags);
                    break;
                }
            // Any kind outside 0 to 4 falls through to loadingList.
            default:
                {
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    QuestionComposables.loadingList(this.modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
