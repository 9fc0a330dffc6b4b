/*
 * Holds the feed route, appended once to the shared app root route.
 */
package app.network;

public abstract class FeedPaths {
    public static final Route feedPath = AppPaths.appRoot.appendPart("feed");
}
