/*
 * Zero-argument callbacks, each of which updates one MutableState, chosen by kind. Depending on
 * the kind, a callback resets the state to EmptyPlaceholder, sets a Boolean, toggles one feedback
 * tag in a Set of strings, hides a dropdown, or reads the value back as a String. The state's
 * value type must suit the kind in use, since each branch casts it.
 */
package app.ask;

import kotlin.collections.SetsKt;
import app.location.ui.LocationPickerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class FeedbackActions implements Function0 {
    public final int kind;
    public final MutableState state;

    public FeedbackActions(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do exactly the same thing.
                this.state.setValue(EmptyPlaceholder.INSTANCE_HOLDER);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(EmptyPlaceholder.INSTANCE_HOLDER);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 to 6 each toggle one tag: Helpful, Accurate, Fast or Friendly. A tag
                // that is present is removed and one that is absent is added, so {Helpful} becomes
                // {} with kind 3 and {Helpful, Accurate} with kind 4. Kotlin's plus and minus
                // build a new set, so the state always receives a new value and the old set is
                // left as it was.
                if (((Set) this.state.getValue()).contains("Helpful")) {
                    MutableState mutableState = this.state;
                    Object value = mutableState.getValue();
                    mutableState.setValue(SetsKt.minus((Set) value, "Helpful"));
                } else {
                    MutableState mutableState2 = this.state;
                    Object value2 = mutableState2.getValue();
                    mutableState2.setValue(SetsKt.plus((Set) value2, "Helpful"));
                }
                return Unit.INSTANCE;
            case 4:
                if (((Set) this.state.getValue()).contains("Accurate")) {
                    MutableState mutableState3 = this.state;
                    Object value3 = mutableState3.getValue();
                    mutableState3.setValue(SetsKt.minus((Set) value3, "Accurate"));
                } else {
                    MutableState mutableState4 = this.state;
                    Object value4 = mutableState4.getValue();
                    mutableState4.setValue(SetsKt.plus((Set) value4, "Accurate"));
                }
                return Unit.INSTANCE;
            case 5:
                if (((Set) this.state.getValue()).contains("Fast")) {
                    MutableState mutableState5 = this.state;
                    Object value5 = mutableState5.getValue();
                    mutableState5.setValue(SetsKt.minus((Set) value5, "Fast"));
                } else {
                    MutableState mutableState6 = this.state;
                    Object value6 = mutableState6.getValue();
                    mutableState6.setValue(SetsKt.plus((Set) value6, "Fast"));
                }
                return Unit.INSTANCE;
            case 6:
                if (((Set) this.state.getValue()).contains("Friendly")) {
                    MutableState mutableState7 = this.state;
                    Object value7 = mutableState7.getValue();
                    mutableState7.setValue(SetsKt.minus((Set) value7, "Friendly"));
                } else {
                    MutableState mutableState8 = this.state;
                    Object value8 = mutableState8.getValue();
                    mutableState8.setValue(SetsKt.plus((Set) value8, "Friendly"));
                }
                return Unit.INSTANCE;
            case 7:
                // Hides the dropdown by delegating to the location picker helper with false.
                LocationPickerKt.setDropdownVisible(this.state, false);
                return Unit.INSTANCE;
            case 8:
                // This is the only kind that returns the state's value instead of Unit. A value
                // that is not a String throws ClassCastException.
                return (String) this.state.getValue();
            case 9:
                // Kinds 2 and 9 set false. Any kind above 9 or below 0 sets true.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
