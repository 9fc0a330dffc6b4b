/*
 * Two-argument callback that calls QuestionComposables.ratingScreen again with the captured
 * navigation controller and view model, without using the caller's change mask.
 */
package app.ask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both kinds render the same answerer selection screen for host and content.
 */
public final class RecomposeAction implements Function2 {
    public final int kind;
    public final NavHostController host;
    public final AnswererSelectionViewModel content;

    /**
     * Only i2 selects the kind; the third argument is not stored.
     */
    public RecomposeAction(NavHostController unit, AnswererSelectionViewModel scope, int i, int i2) {
        this.kind = i2;
        this.host = unit;
        this.content = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // The getClass call throws NullPointerException when the second argument is null;
                // otherwise its value is ignored.
                obj2.getClass();
                // The change flags are recomputed from 1 on every call instead of taken from the
                // caller, and the call ends with 0 as its final argument.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                QuestionComposables.ratingScreen(this.host, this.content, $composer, $changed, 0);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                obj2.getClass();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                QuestionComposables.ratingScreen(this.host, this.content, $composer2, $changed2, 0);
                return Unit.INSTANCE;
        }
    }
}
