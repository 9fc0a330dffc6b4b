/*
 * Stateless singleton whose only member is the shared INSTANCE.
 */
package app.dispatch;

public final class DangerAction {
    public static final DangerAction INSTANCE = new DangerAction();
}
