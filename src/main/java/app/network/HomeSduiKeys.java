/*
 * Builds two Route constants once, when the class initializes. Both start from AppPaths.appRoot
 * extended with the parts sdui and home, and then add schema or data.
 */
package app.network;

public abstract class HomeSduiKeys {

    public static final Route schemaKey;

    public static final Route dataKey;

    static {
        Route route = AppPaths.appRoot;
        route = route.appendPart("sdui");
        route = route.appendPart("home");
        schemaKey = route.appendPart("schema");
        // dataKey is built on the same sdui/home route value that schemaKey extends.
        dataKey = route.appendPart("data");
        route = AppPaths.appRoot;
        route = route.appendPart("sdui");
        route.appendPart("section");
    }
}
