package app.ask;

/**
 * Kinds 0, 4, 6 and 7, and any value outside 0 to 7, call d(). Kinds 2 and 5 call e(). Kinds 1 and
 * 3 navigate to PrimaryTarget and SecondaryTarget.
 */
public final class ViewModelAction implements yb.a_2 {
    public final int kind;
    public final j5.y_2 viewModel;

    public ViewModelAction(j5.y_2 viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.d();
                return ib.i0_2.a;
            case 1:
                j5.y_2.c(this.viewModel, app.route.PrimaryTarget.INSTANCE);
                return ib.i0_2.a;
            case 2:
                this.viewModel.e();
                return ib.i0_2.a;
            case 3:
                j5.y_2.c(this.viewModel, app.route.SecondaryTarget.INSTANCE);
                return ib.i0_2.a;
            case 4:
                this.viewModel.d();
                return ib.i0_2.a;
            case 5:
                this.viewModel.e();
                return ib.i0_2.a;
            case 6:
                this.viewModel.d();
                return ib.i0_2.a;
            case 7:
                this.viewModel.d();
                return ib.i0_2.a;
            default:
                this.viewModel.d();
                return ib.i0_2.a;
        }
    }
}
