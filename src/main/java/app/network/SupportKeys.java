/*
 * Defines supportTicketsKey as AppPaths.appRoot extended by support and then tickets, computed
 * once when the class initializes.
 */
package app.network;

public abstract class SupportKeys {

    public static final Route supportTicketsKey;

    static {
        Route route = AppPaths.appRoot;
        route = route.appendPart("support");
        supportTicketsKey = route.appendPart("tickets");
    }
}
