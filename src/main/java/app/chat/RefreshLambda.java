package app.chat;

/**
 * Coroutine body that calls refresh on the view model. Both mode values run the same steps, and
 * create keeps the mode when it copies the lambda.
 */
public final class RefreshLambda extends ob.i implements yb.e_2 {
    public final int mode;
    public final ConversationsViewModel $vm;

    public RefreshLambda(ConversationsViewModel conversationsViewModel, mb.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$vm = conversationsViewModel;
    }

    @Override
    public final mb.c_2 create(Object obj, mb.c_2 continuation) {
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
        he.b_2 scope = (he.b_2) obj;
        mb.c_2 continuation = (mb.c_2) obj2;
        switch (mode) {
            case 0:
                {
                    // Each invocation runs a fresh copy bound to the given continuation, so runs
                    // never share state.
                    RefreshLambda refreshLambda = (RefreshLambda) create(scope, continuation);
                    ib.i0_2 unit = ib.i0_2.a;
                    refreshLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RefreshLambda refreshLambda = (RefreshLambda) create(scope, continuation);
                    ib.i0_2 unit = ib.i0_2.a;
                    refreshLambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        ib.i0_2 unit = ib.i0_2.a;
        ConversationsViewModel vm = this.$vm;
        switch (mode) {
            case 0:
                {
                    nb.a_2 coroutineSingletons = nb.a_2.COROUTINE_SUSPENDED;
                    fc.a0_2.R(obj);
                    // refresh is called with no suspension point, so this body always completes in
                    // one step and returns unit.
                    vm.refresh();
                    return unit;
                }
            default:
                {
                    nb.a_2 coroutineSingletons = nb.a_2.COROUTINE_SUSPENDED;
                    fc.a0_2.R(obj);
                    vm.refresh();
                    return unit;
                }
        }
    }
}
