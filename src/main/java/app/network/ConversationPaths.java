/*
 * Holds the conversations route, appended once to the shared app root.
 */
package app.network;

public abstract class ConversationPaths {
    public static final Route conversationsPath = AppPaths.appRoot.appendPart("conversations");
}
