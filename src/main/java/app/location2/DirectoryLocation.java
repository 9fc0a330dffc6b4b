/*
 * Binds a location state to the shared places-client resolver, gives its configured base address
 * as the message, and always reports loading as true.
 */
package app.location2;

import app.geo.KrutrimPlacesClient;
import app.geo.PlaceResolver;

import app.location.ui.LocationState;

import app.config.ApiConstants;

public final class DirectoryLocation implements LocationState {
    public static final DirectoryLocation INSTANCE = new DirectoryLocation();
    public final static KrutrimPlacesClient kind = KrutrimPlacesClient.INSTANCE;

    @Override
    public PlaceResolver getLocation() {
        return kind;
    }

    @Override
    public String getMessage() {
        // Kotlin's trimEnd strips every trailing slash, so a configured value ending "api//"
        // yields "api".
        return kotlin.text.StringsKt.trimEnd(ApiConstants.KRUTRIM_URL, '/');
    }

    public final static boolean enabled = true;
    @Override
    public boolean isLoading() {
        return enabled;
    }
}
