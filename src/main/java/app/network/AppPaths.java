/*
 * Defines the root route, the single segment "app", that other path groups extend.
 */
package app.network;

public abstract class AppPaths {
    public static final Route appRoot;

    static {
        String[] strArr = {"app"};
        appRoot = new Route(kotlin.collections.ArraysKt.toList(strArr));
    }
}
