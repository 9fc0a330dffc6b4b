/*
 * Restart lambda that calls ProfessionalBadges.CandidateCard again with the arguments captured
 * from the previous composition. The composer comes in as the first argument. The incoming changed
 * value is ignored, and the flags are derived from the stored $$changed instead. Arguments are
 * passed by position, so the field order in the call must follow CandidateCard's parameter order.
 */
package answers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.network.QuestionCandidateDto;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper implements Function2 {
    public final QuestionCandidateDto $state;
    public final Modifier $modifier;
    public final float $selectionAlpha;
    public final boolean $isAlreadyUsed;
    public final Function0 $onSelectPrimary;
    public final Function0 $onSelectSecondary;
    public final Function0 $onSelectTertiary;
    public final int $$changed;
    public final Function1 $styleProvider;

    public ComposableWrapper(QuestionCandidateDto state, Modifier modifier, float selectionAlpha, boolean isAlreadyUsed, Function0 onSelectPrimary, Function0 onSelectSecondary, Function0 onSelectTertiary, Function1 styleProvider, int changed) {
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
        // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags converts
        // them for this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProfessionalBadges.CandidateCard(this.$state, this.$modifier, this.$selectionAlpha, this.$isAlreadyUsed, this.$onSelectPrimary, this.$onSelectSecondary, this.$onSelectTertiary, this.$styleProvider, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
