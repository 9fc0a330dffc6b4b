/*
 * Defines the waitlist route as the app root plus segment waitlist.
 */
package app.network;

public abstract class WaitlistPaths {
    public static final Route waitlistPath;

    static {
        Route route = AppPaths.appRoot;
        waitlistPath = route.appendPart("waitlist");
    }
}
