/*
 * Defines streamKey as AppPaths.appRoot extended by the single part stream, computed once when the
 * class initializes.
 */
package app.network;

public abstract class StreamKeys {

    public static final Route streamKey;

    static {
        Route route = AppPaths.appRoot;
        streamKey = route.appendPart("stream");
    }
}
