package app.location.ui;

import ib.i0_2;

import java.util.List;

import app.lambda.r_2;

import y0.t0;
import y0.z0_2;

/**
 * Applies a search response to the UI state. The value is a pair of request id and result.
 */
public final class LocationResultCollector implements nc.i {
    public final z0_2 requestCounter;
    public final t0 results;
    public final t0 dropdownVisible;
    public final t0 query;
    public final t0 errorMessage;

    public LocationResultCollector(
            z0_2 requestCounter,
            t0 results,
            t0 dropdownVisible,
            t0 query,
            t0 errorMessage) {
        this.requestCounter = requestCounter;
        this.results = results;
        this.dropdownVisible = dropdownVisible;
        this.query = query;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object emit(Object value, mb.c_2 continuation) {
        ib.m_2 pair = (ib.m_2) value;
        int requestId = ((Number) pair.a).intValue();
        Object item = ((ib.p_2) pair.b).a;
        // Only the response to the latest request is applied.
        if (requestId == this.requestCounter.g()) {
            // On a list result, an empty list hides the dropdown. The "No results found." message
            // needs a query longer than 3 characters: "Pari" shows it, "Par" clears it to null. A
            // null query throws.
            if (!(item instanceof ib.o_2)) {
                List resultsList = (List) item;
                this.results.setValue(resultsList);
                LocationPickerKt.setDropdownVisible(this.dropdownVisible, !resultsList.isEmpty());
                this.errorMessage.setValue(resultsList.isEmpty() && ((String) this.query.getValue()).length() > 3
                        ? "No results found." : null);
            }
            // When ib.p_2.a yields non-null, results are cleared, the dropdown is hidden and a
            // fixed error is shown.
            if (ib.p_2.a(item) != null) {
                this.results.setValue(r_2.a);
                LocationPickerKt.setDropdownVisible(this.dropdownVisible, false);
                this.errorMessage.setValue("Location service unavailable.");
            }
        }
        return i0_2.a;
    }
}
