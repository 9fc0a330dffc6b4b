/*
 * Pairs a location state with the shared search-service resolver and exposes that service's
 * configured base address as the message.
 */
package app.location2;

import app.geo.NominatimSearchService;
import app.geo.PlaceResolver;

import app.location.ui.LocationState;

import app.config.ApiConstants;

public final class PathLocation implements LocationState {
    public static final PathLocation INSTANCE = new PathLocation();
    public final static NominatimSearchService kind = NominatimSearchService.INSTANCE;

    @Override
    public PlaceResolver getLocation() {
        return kind;
    }

    @Override
    public String getMessage() {
        // All trailing slashes are removed, so "search/" and "search" give the same message.
        return kotlin.text.StringsKt.trimEnd(ApiConstants.NOMINATIM_URL, '/');
    }
}
