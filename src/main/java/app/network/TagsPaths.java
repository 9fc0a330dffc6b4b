/*
 * Defines the tags route by appending the segment tags to the shared app root.
 */
package app.network;

public abstract class TagsPaths {
    public static final Route tags;

    static {
        Route route = AppPaths.appRoot;
        tags = route.appendPart("tags");
        tags.appendPart("search");
        tags.appendPart("request");
    }
}
