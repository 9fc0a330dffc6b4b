/*
 * create keeps variant as 0 or turns any other value into 1, binding the copy to the given
 * continuation. invoke casts its arguments, builds that copy and runs invokeSuspend with Unit at
 * once. The coroutine scope argument is not read by the body. The only work is done on the
 * NavHostController held in the field viewModel.
 */
package app.ask;

/**
 * Suspend block that pops viewModel's back stack once and returns without suspending. Both variants run
 * the same body.
 */
public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only 0 survives create as 0; any other value becomes 1, and no switch here tells the two
     * apart.
     */
    public final int variant;
    public final androidx.navigation.NavHostController viewModel;

    public RefreshCoroutine(final androidx.navigation.NavHostController viewModel, final kotlin.coroutines.Continuation continuation, final int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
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
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)o;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)o2;
        switch (variant) {
            default: {
                return ((RefreshCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int variant = this.variant;
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        final androidx.navigation.NavHostController viewModel = this.viewModel;
        switch (variant) {
            default: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before navigating, so popBackStack runs only on
                // a normal start.
                kotlin.ResultKt.throwOnFailure(o);
                // The Boolean that popBackStack returns is ignored, so the block returns Unit even
                // when nothing was popped.
                viewModel.popBackStack();
                return instance;
            }
        }
    }
}
