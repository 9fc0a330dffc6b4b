/*
 * Wraps a call to ConversationsViewModel.refresh as a coroutine body that takes a CoroutineScope
 * and a Continuation. invoke builds a fresh instance through create and runs invokeSuspend on it
 * at once; that calls refresh and returns Unit without suspending. mode is carried through create,
 * but mode 0 and every other value run the same code.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into each new instance by create. The two branches of every switch behave alike.
     */
    public final int mode;
    public final ConversationsViewModel $vm;

    public RefreshLambda(ConversationsViewModel conversationsViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$vm = conversationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                return new RefreshLambda($vm, continuation, 0);
            default:
                return new RefreshLambda($vm, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                {
                    // A new instance is made per invoke so that the captured vm is paired with the
                    // caller's continuation. The result is always Unit, never the suspended
                    // marker.
                    RefreshLambda refreshLambda = (RefreshLambda) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    refreshLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RefreshLambda refreshLambda = (RefreshLambda) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    refreshLambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ConversationsViewModel vm = this.$vm;
        switch (mode) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failure result passed in is rethrown here, before refresh runs.
                    ResultKt.throwOnFailure(obj);
                    vm.refresh();
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    vm.refresh();
                    return unit;
                }
        }
    }
}
