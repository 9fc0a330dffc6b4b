/*
 * Singleton navigation route serialized as an object: its serializer is built lazily on first
 * request and decodes back to INSTANCE. Every instance compares equal to every other and all share
 * one fixed hash code.
 */
package app.route;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AnswererSelection implements AppRoute {
    public static final AnswererSelection INSTANCE = new AnswererSelection();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but every caller
     * receives the first value stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("org.telnelia.get_info.navigation.AppRoute.AnswererSelection", INSTANCE));

    public final KSerializer<AnswererSelection> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean check = other instanceof AnswererSelection;

        if (this == other) {
            check = true;
        }

        return !check ? false : true;
    }

    public int hashCode() {
        return 305870477;
    }

    @Override
    public String toString() {
        return "AnswererSelection";
    }
}
