package app.ask;

/**
 * Suspend block that calls d on viewModel once and returns without suspending. Both variants run
 * the same body.
 */
public final class RefreshCoroutine extends ob.i implements yb.e_2 {
    public final int variant;
    public final j5.y_2 viewModel;

    /**
     * variant is only carried into create; invoke and invokeSuspend take the same path whatever
     * its value.
     */
    public RefreshCoroutine(final j5.y_2 viewModel, final mb.c_2 continuation, final int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final mb.c_2 create(final Object o, final mb.c_2 continuation) {
        switch (this.variant) {
            case 0: {
                return new RefreshCoroutine(this.viewModel, continuation, 0);
            }
            default: {
                return new RefreshCoroutine(this.viewModel, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final kc.d0_2 coroutineScope = (kc.d0_2)o;
        final mb.c_2 continuation = (mb.c_2)o2;
        switch (variant) {
            default: {
                return ((RefreshCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(ib.i0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int variant = this.variant;
        final ib.i0_2 instance = ib.i0_2.a;
        final j5.y_2 viewModel = this.viewModel;
        switch (variant) {
            default: {
                final nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                fc.a0_2.R(o);
                // This is the only work done; the coroutine scope passed to invoke is not used.
                viewModel.d();
                return instance;
            }
        }
    }
}
