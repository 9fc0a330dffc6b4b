/*
 * Defines three routes under users/me: stats, quota and subscription. Each chain starts again from
 * the shared app root and appends the segments users, me and a final one, so the three routes do
 * not build on each other.
 */
package app.network;

public abstract class UserPaths {
    public static final Route quota;
    public static final Route stats;
    public static final Route subscription;

    static {
        Route route = AppPaths.appRoot;
        stats = route.appendPart("users").appendPart("me").appendPart("stats");
        quota = route.appendPart("users").appendPart("me").appendPart("quota");
        subscription = route.appendPart("users").appendPart("me").appendPart("subscription");
        route.appendPart("users").appendPart("me").appendPart("addresses");
    }
}
