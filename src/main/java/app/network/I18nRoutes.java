/*
 * Builds the i18n route once by appending "i18n" to the app root.
 */
package app.network;

public abstract class I18nRoutes {
    public static final Route i18nRoute;

    static {
        i18nRoute = AppPaths.appRoot.appendPart("i18n");
    }
}
