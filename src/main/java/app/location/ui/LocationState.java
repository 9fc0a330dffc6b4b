/*
 * State holding a resolved place and a message; isLoading defaults to false.
 */
package app.location.ui;

import app.geo.PlaceResolver;

public interface LocationState {
    default boolean isLoading() {
        return false;
    }

    PlaceResolver getLocation();

    String getMessage();
}
