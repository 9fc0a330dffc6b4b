package app.profile;

import fc.a0_2;

import app.events.b_2;

import ib.i0_2;

import mb.c_2;

import nb.a_2;

import app.functions.e_2;

/**
 * Three kinds with identical bodies: each run calls loader.reload() once. super(2, ...) matches
 * the two-argument invoke.
 */
public final class StatsLoadCoroutine extends ob.i implements e_2 {
    public final int kind;
    public final ProfileViewModel loader;

    public StatsLoadCoroutine(ProfileViewModel profileViewModel, c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.loader = profileViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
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
                // i0_2.a as the result.
                return ((StatsLoadCoroutine) create((b_2) obj, (c_2) obj2)).invokeSuspend(i0_2.a);
            case 1:
                return ((StatsLoadCoroutine) create((b_2) obj, (c_2) obj2)).invokeSuspend(i0_2.a);
            default:
                return ((StatsLoadCoroutine) create((b_2) obj, (c_2) obj2)).invokeSuspend(i0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // This body never returns COROUTINE_SUSPENDED, so each run finishes in one step
                // after a0_2.R(obj).
                a0_2.R(obj);
                this.loader.reload();
                return i0_2.a;
            case 1:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                a0_2.R(obj);
                this.loader.reload();
                return i0_2.a;
            default:
                a_2 coroutineSingletons3 = a_2.COROUTINE_SUSPENDED;
                a0_2.R(obj);
                this.loader.reload();
                return i0_2.a;
        }
    }
}
