/*
 * Reloads a ProfileViewModel in response to an AppEvent, as a suspend lambda with two arguments.
 * invoke casts the event, builds a fresh instance with the same kind and loader through create,
 * and runs invokeSuspend on it with Unit.INSTANCE. invokeSuspend rethrows any failure carried in
 * its argument, then calls loader.reload() and completes. All three kinds take identical steps.
 */
package app.profile;

import app.events.AppEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ProfileViewModel loader;

    public StatsLoadCoroutine(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        // The arity of 2 matches the event and continuation that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.loader = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new StatsLoadCoroutine(this.loader, continuation, 0);
            case 1:
                return new StatsLoadCoroutine(this.loader, continuation, 1);
            default:
                return new StatsLoadCoroutine(this.loader, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Every invoke builds a fresh instance through create, then runs it at once with
                // Unit.INSTANCE as the result.
                return ((StatsLoadCoroutine) create((AppEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StatsLoadCoroutine) create((AppEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StatsLoadCoroutine) create((AppEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This body never returns COROUTINE_SUSPENDED, so each run finishes in one step
                // after ResultKt.throwOnFailure(obj).
                ResultKt.throwOnFailure(obj);
                this.loader.reload();
                // The value returned by reload is not used, so the coroutine always completes with
                // Unit.
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.loader.reload();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.loader.reload();
                return Unit.INSTANCE;
        }
    }
}
