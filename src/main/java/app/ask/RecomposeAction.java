package app.ask;

import app.navigation.Navigator;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both kinds render the same answer screen for host and content.
 */
public final class RecomposeAction implements Function2 {
    public final int kind;
    public final Navigator host;
    public final AnswererSelectionViewModel content;

    public RecomposeAction(Navigator unit, AnswererSelectionViewModel scope, int i, int i2) {
        this.kind = i2;
        this.host = unit;
        this.content = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // obj2 is unused, but getClass() throws on null, so a null second argument fails
                // here.
                obj2.getClass();
                int $changed = ComposeRuntime.changedFlags(1);
                QuestionComposables.answerScreen(this.host, this.content, $composer, $changed);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here with identical behaviour.
            default:
                Composer $composer2 = (Composer) obj;
                obj2.getClass();
                int $changed2 = ComposeRuntime.changedFlags(1);
                QuestionComposables.answerScreen(this.host, this.content, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
