package app.dispatch;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;
import app.ui.settings.SettingsScreens;
import app.ui.settings.ViewModelHelper;

/** Shows the settings screen for the captured helper; every kind does the same. */
public final class ComposableInvoker implements Function2 {
    public final int kind;

    public final ViewModelHelper helper;

    public ComposableInvoker(ViewModelHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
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
                if ($this$composable.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // The two middle arguments are always null, with a fixed flags value of 6.
                    SettingsScreens.SettingsScreen(this.helper, null, null, $this$composable, 6);
                } else {
                    $this$composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
