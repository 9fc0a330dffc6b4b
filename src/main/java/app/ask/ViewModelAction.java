/*
 * Runs one navigation step on the stored NavHostController, chosen by kind, and returns Unit.
 */
package app.ask;

import androidx.navigation.NavHostController;

import app.functions.Function0;
import app.route.PrimaryTarget;
import app.route.SecondaryTarget;

import kotlin.Unit;

/**
 * Kinds 0, 4, 6 and 7, and any value outside 0 to 7, call navigateUp(). Kinds 2 and 5 call
 * popBackStack(). Kinds 1 and 3 navigate to PrimaryTarget and SecondaryTarget.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    /**
     * Every branch calls this NavHostController. Nothing else is stored.
     */
    public final NavHostController viewModel;

    public ViewModelAction(NavHostController viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.navigateUp();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.navigate((Object) PrimaryTarget.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // The boolean returned by popBackStack or navigateUp, telling whether a step
                // happened, is discarded. The action returns Unit either way.
                this.viewModel.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.navigate((Object) SecondaryTarget.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.navigateUp();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.navigateUp();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.navigateUp();
                return Unit.INSTANCE;
            default:
                this.viewModel.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
