/*
 * Defines questionHintsKey as AppPaths.appRoot extended by the single part question-hints,
 * computed once when the class initializes.
 */
package app.network;

public abstract class QuestionHintsKeys {

    public static final Route questionHintsKey;

    static {
        Route route = AppPaths.appRoot;
        route = route.appendPart("question-hints");
        questionHintsKey = route;
    }
}
