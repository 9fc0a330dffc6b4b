/*
 * Single-method contract for releasing a resource or cancelling scheduled work.
 */
package app.async;

public interface Disposable {
    void dispose();
}
