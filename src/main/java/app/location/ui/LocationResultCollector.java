/*
 * Applies location search responses to Compose UI state. Each emitted value is a Pair of the
 * request number it answers and a boxed Result. emit compares that number with the shared counter.
 * For the current request it either publishes the result list, together with dropdown visibility
 * and an empty-result message, or clears the list and shows a service error.
 */
package app.location.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationResultCollector implements FlowCollector {
    public final MutableIntState requestCounter;
    public final MutableState results;
    public final MutableState dropdownVisible;
    public final MutableState query;
    public final MutableState errorMessage;

    public LocationResultCollector(
            MutableIntState requestCounter,
            MutableState results,
            MutableState dropdownVisible,
            MutableState query,
            MutableState errorMessage) {
        this.requestCounter = requestCounter;
        this.results = results;
        this.dropdownVisible = dropdownVisible;
        this.query = query;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        int requestId = ((Number) pair.getFirst()).intValue();
        // Example: if typing has moved the counter to 5, a late response tagged 4 fails the check
        // below and leaves every state untouched.
        Object item = ib.p_2.unbox(pair.getSecond());
        // Only the response to the latest request is applied.
        if (requestId == this.requestCounter.getIntValue()) {
            // A success value must be a List, or the cast below fails.
            if (!(item instanceof kotlin.Result.Failure)) {
                List resultsList = (List) item;
                this.results.setValue(resultsList);
                LocationPickerKt.setDropdownVisible(this.dropdownVisible, !resultsList.isEmpty());
                // The empty-result message needs a query longer than 3 characters: an empty list
                // for "Par" sets the message to null, while one for "Paris" shows it. The query
                // state must hold a non-null String here.
                this.errorMessage.setValue(resultsList.isEmpty() && ((String) this.query.getValue()).length() > 3
                        ? "No results found." : null);
            }
            // This check runs after the success branch and independently of it; whenever ib.p_2.a
            // returns non-null it resets all three states, overriding anything set above.
            if (ib.p_2.a(item) != null) {
                this.results.setValue(CollectionsKt.emptyList());
                LocationPickerKt.setDropdownVisible(this.dropdownVisible, false);
                this.errorMessage.setValue("Location service unavailable.");
            }
        }
        return Unit.INSTANCE;
    }
}
