/*
 * Built once at class load: an array indexed by Lifecycle.Event ordinal that maps ON_STOP to 1,
 * ON_START to 2 and every other event to 0, for use in a switch over events.
 */
package app.ask;

import androidx.lifecycle.Lifecycle;

// Switch table mapping lifecycle event ordinals to case labels
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        final int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
