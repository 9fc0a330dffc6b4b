package answers;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.network.QuestionCandidateDto;

import core.Unit;

import modifiers.Modifier2;

import runtime.Composer;
import runtime.ComposeRuntime;

/**
 * Restart lambda that calls CandidateCard again with the arguments it captured. The incoming
 * changed argument is not used.
 */
public final class ComposableWrapper implements Function2 {
    public final QuestionCandidateDto $state;
    public final Modifier2 $modifier;
    public final float $selectionAlpha;
    public final boolean $isAlreadyUsed;
    public final Function0 $onSelectPrimary;
    public final Function0 $onSelectSecondary;
    public final Function0 $onSelectTertiary;
    public final int $$changed;
    public final Function1 $styleProvider;

    public ComposableWrapper(QuestionCandidateDto state, Modifier2 modifier, float selectionAlpha, boolean isAlreadyUsed, Function0 onSelectPrimary, Function0 onSelectSecondary, Function0 onSelectTertiary, Function1 styleProvider, int changed) {
        this.$state = state;
        this.$modifier = modifier;
        this.$selectionAlpha = selectionAlpha;
        this.$isAlreadyUsed = isAlreadyUsed;
        this.$onSelectPrimary = onSelectPrimary;
        this.$onSelectSecondary = onSelectSecondary;
        this.$onSelectTertiary = onSelectTertiary;
        this.$styleProvider = styleProvider;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 0 is set on the captured flags so the restarted call counts as forced and is not
        // skipped as unchanged.
        int flags = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
        ProfessionalBadges.CandidateCard(this.$state, this.$modifier, this.$selectionAlpha, this.$isAlreadyUsed, this.$onSelectPrimary, this.$onSelectSecondary, this.$onSelectTertiary, this.$styleProvider, composer, flags);
        return Unit.INSTANCE;
    }
}
