/*
 * Holds one shared instance, created when the class loads.
 */
package app.ask;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
