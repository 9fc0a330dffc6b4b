/*
 * Adapts three composable renderers to one two-argument callback that takes a Composer and an
 * Integer change mask, with kind choosing the renderer. Kind 0 shows action buttons for a
 * Function0, kind 1 shows a toggle, and any other kind shows a content box around a Function2.
 * Each branch returns Unit.
 */
package app.ask;

import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.ui.settings.ActionButtons;
import app.ui.toggle.ToggleComposable;
import app.util.ContextUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Function action;
    public final int count;
    public final boolean inverted;

    public ActionLambda(boolean z, Function function, int i, int i2) {
        this.kind = i2;
        this.count = i;
        this.action = function;
        this.inverted = z;
    }

    /**
     * This constructor always builds kind 0, so the function passed here must be a Function0.
     */
    public ActionLambda(boolean z, int i, Function0 function0) {
        this.kind = 0;
        this.action = function0;
        this.count = i;
        this.inverted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The buttons are emitted only when shouldSkip returns true; otherwise the
                // composer skips to the group end. With mask 2 the second argument is false, and
                // with mask 0 or 3 it is true.
                if (composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    // Each branch opens a group with its own key, so the shared endBlock below
                    // always closes exactly one group. A count of 0 or less leaves that group
                    // empty.
                    if (this.count > 0) {
                        composer.startReplaceableGroup(-1704806336);
                        // The inverted flag is passed negated in the third position.
                        ActionButtons.render(action, null, !this.inverted, null, null, null, QuestionComposables.hintLambdaJ, composer, 805306368, 506);
                    } else {
                        composer.startReplaceableGroup(-1715216477);
                    }
                    composer.endBlock(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                boolean canValue = this.inverted;
                Function0 toggleValue = (Function0) this.action;
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In kind 1 and the default kind, count carries the caller's change bits and is
                // sent with the low bit set. The Integer argument is unboxed only, so any other
                // type fails the cast.
                ToggleComposable.render(canValue, toggleValue, composer1, ComposeRuntime.changedFlags(this.count | 1));
                return Unit.INSTANCE;

            default:
                Function2 content = (Function2) this.action;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContextUtils.contentBox(this.inverted, content, composer2, ComposeRuntime.changedFlags(this.count | 1));
                return Unit.INSTANCE;
        }
    }
}
