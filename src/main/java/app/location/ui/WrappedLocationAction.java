/*
 * Click action for one location suggestion row. Invoking it commits the suggestion to the search
 * state and hides the dropdown. It then either reports a MapLocation built from the suggestion's
 * own coordinates, or, when the shared geocoder state reports loading, starts a CoroutineTask in
 * scope. WrappedContent builds one per suggestion row.
 */
package app.location.ui;

import app.dispatch.CoroutineTask;
import app.functions.Function0;
import app.functions.Function1;
import app.geo.PlaceResolver;

import ib.i0_2;

import app.lambda.r_2;

import app.async.d0_2;
import app.async.g0_2;

import y0.t0;
import y0.z0_2;

public final class WrappedLocationAction implements Function0 {
    public final MapSuggestion suggestion;
    public final Function1 onLocationSelected;
    public final d0_2 scope;
    public final t0 selectionMade;
    public final z0_2 requestCounter;
    public final t0 query;
    public final t0 results;
    public final t0 dropdownVisible;
    public final t0 errorMessage;
    public final PlaceResolver resolver;
    public final t0 resolving;

    public WrappedLocationAction(MapSuggestion suggestion, Function1 onLocationSelected, d0_2 scope,
            t0 selectionMade, z0_2 requestCounter, t0 query, t0 results, t0 dropdownVisible, t0 errorMessage,
            PlaceResolver resolver, t0 resolving) {
        this.suggestion = suggestion;
        this.onLocationSelected = onLocationSelected;
        this.scope = scope;
        this.selectionMade = selectionMade;
        this.requestCounter = requestCounter;
        this.query = query;
        this.results = results;
        this.dropdownVisible = dropdownVisible;
        this.errorMessage = errorMessage;
        this.resolver = resolver;
        this.resolving = resolving;
    }

    @Override
    public final Object invoke() {
        this.selectionMade.setValue(Boolean.TRUE);
        // Responses tagged with the earlier number no longer match the counter: a search sent as
        // request 7 is stale once the counter reads 8.
        z0_2 counter = this.requestCounter;
        counter.h(counter.g() + 1);
        MapSuggestion suggestion = this.suggestion;
        this.query.setValue(suggestion.label);
        this.results.setValue(r_2.a);
        this.dropdownVisible.setValue(Boolean.FALSE);
        // Reads the geocoder state at click time; that state must be a LocationState, and one that
        // does not override isLoading counts as not loading.
        boolean loading = ((LocationState) GeocoderProvider.state.getValue()).isLoading();
        Function1 callback = this.onLocationSelected;
        t0 error = this.errorMessage;
        if (!loading) {
            Double latitude = suggestion.latitude;
            Double longitude = suggestion.longitude;
            // Both coordinates are needed; a suggestion with a latitude but a null longitude takes
            // the error branch and the callback is not invoked.
            if (latitude != null && longitude != null) {
                callback.invoke(new MapLocation(latitude, longitude, suggestion.label));
            } else {
                error.setValue("Could not resolve selected location.");
            }
        } else {
            // While loading, neither the callback nor the error state is touched here; both go to
            // the task launched in scope instead.
            CoroutineTask locationDetails = new CoroutineTask(this.resolver, suggestion, callback, this.resolving,
                    error, null, 19);
            g0_2.A(this.scope, null, null, locationDetails, 3);
        }
        return i0_2.a;
    }
}
