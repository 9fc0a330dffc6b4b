/*
 * Marker interface that extends the Job interface and adds no members.
 */
package app.async;

public interface Deferred extends kotlinx.coroutines.Job {
}
