/*
 * Builds the notifications route once by appending "notifications" to the app root.
 */
package app.network;

public abstract class NotificationRoutes {
    public static final Route notificationsRoute;

    static {
        notificationsRoute = AppPaths.appRoot.appendPart("notifications");
    }
}
