/*
 * Contract for throwables that can make a copy of themselves through createCopy.
 */
package app.async;

public interface CopyableThrowable {
    Throwable createCopy();
}
