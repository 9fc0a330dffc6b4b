/*
 * Replays a swipeCardStack call with a stored list, two item callbacks, a modifier, an enabled
 * flag and a settings lambda when invoked with a composer. The flag word is built from a fixed
 * constant, not from the changed value passed to invoke, so every invocation passes the same
 * flags.
 */
package app.payouts;

import kotlin.Unit;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListInvoker implements Function2 {
    public final int kind;
    public final Function1 startHandler;
    public final Function1 endHandler;
    public final Modifier modifier;
    public final ComposableLambda settings;

    public final boolean enabled;
    /**
     * Passed on as the same reference the constructor received, not a copy.
     */
    public final ArrayList items;

    /**
     * kind is stored as given, and any value reaches the same call because both branches of invoke
     * pass identical arguments.
     */
    public ListInvoker(ArrayList items, Function1 startHandler, Function1 endHandler, Modifier modifier, boolean enabled, ComposableLambda settings, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.startHandler = startHandler;
        this.endHandler = endHandler;
        this.modifier = modifier;
        this.enabled = enabled;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ArrayList items;
        Function1 startHandler;
        Function1 endHandler;
        Modifier modifier;
        boolean enabled;
        ComposableLambda settings;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The constant is adjusted once per invocation and shared by both branches.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(199681);
        switch (this.kind) {
            case 0:
                items = this.items;
                startHandler = this.startHandler;
                endHandler = this.endHandler;
                modifier = this.modifier;
                enabled = this.enabled;
                settings = this.settings;
                PaymentComposablesKt.swipeCardStack(items, startHandler, endHandler, modifier, enabled, settings, composer, changedFlags);
                break;
            default:
                items = this.items;
                startHandler = this.startHandler;
                endHandler = this.endHandler;
                modifier = this.modifier;
                enabled = this.enabled;
                settings = this.settings;
                PaymentComposablesKt.swipeCardStack(items, startHandler, endHandler, modifier, enabled, settings, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
