/*
 * Marker type for a Kotlin function returning Object; it declares no invoke signature.
 */
package app.functions;

public interface VoidAction extends kotlin.Function<Object> {
}
