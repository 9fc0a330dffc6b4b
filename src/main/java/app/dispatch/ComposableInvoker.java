package app.dispatch;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shows the snackbar host of the captured host state; every kind does the same. */
public final class ComposableInvoker implements Function2 {
    public final int kind;

    public final SnackbarHostState hostState;

    public ComposableInvoker(SnackbarHostState hostState, int kind) {
        this.kind = kind;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object anotherValue, Object anotherValue2) {
        switch (kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                Composer $this$composable = (Composer)anotherValue;
                int $changed = (Integer)anotherValue2;
                // Skipping is possible only when the low two bits of $changed equal 2. When not
                // executed, the group is skipped so the slot table stays aligned.
                if ($this$composable.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The two middle arguments are always null (defaulted: mask 6), with a fixed flags value of 6.
                    SnackbarHostKt.SnackbarHost(this.hostState, null, null, $this$composable, 6, 6);
                } else {
                    $this$composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
