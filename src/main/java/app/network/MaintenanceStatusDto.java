/*
 * Holds the maintenance flag that kotlinx serialization decodes. The decoder calls the
 * two-argument constructor with a bitmask of the fields it found; when bit 0 is clear,
 * maintenanceModeEnabled is false no matter what value is passed. For example, seen 0 with true
 * gives false, and seen 1 with true gives true. equals, hashCode and toString depend only on that
 * one flag.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MaintenanceStatusDto {
    /**
     * The companion here is of type StatsDtoCompanion and is created once in the static block.
     */
    public static final StatsDtoCompanion Companion;
    public final boolean maintenanceModeEnabled;

    static {
        Companion = new StatsDtoCompanion();
    }

    public MaintenanceStatusDto(int seen, boolean maintenanceModeEnabled) {
        super();
        if ((seen & 1) == 0) {
            this.maintenanceModeEnabled = false;
        } else {
            this.maintenanceModeEnabled = maintenanceModeEnabled;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaintenanceStatusDto)) {
            return false;
        }
        MaintenanceStatusDto other = (MaintenanceStatusDto) o;
        if (this.maintenanceModeEnabled != other.maintenanceModeEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.maintenanceModeEnabled);
    }

    @Override
    public final String toString() {
        return "MaintenanceStatusDto(maintenanceModeEnabled=" + this.maintenanceModeEnabled + ")";
    }
}
