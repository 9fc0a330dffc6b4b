/*
 * Pairs a location state with the shared places-client resolver, with a fixed message and a
 * loading flag that is always true.
 */
package app.location2;

import app.geo.PlacesClient;
import app.geo.PlaceResolver;

import app.location.ui.LocationState;

public final class RootLocation implements LocationState {
    public static final RootLocation INSTANCE = new RootLocation();
    public final static PlacesClient kind = PlacesClient.INSTANCE;
    public final static String prefix = "";
    @Override
    public PlaceResolver getLocation() {
        return kind;
    }

    @Override
    public String getMessage() {
        // No configuration is read here; the constant prefix field is returned unchanged.
        return prefix;
    }

    public final static boolean enabled = true;
    @Override
    public boolean isLoading() {
        return enabled;
    }
}
