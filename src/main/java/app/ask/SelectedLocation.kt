/*
 * Location state holding one chosen map location, printed as Selected(location=...).
 */
package app.ask

import app.location.ui.MapLocation

data class SelectedLocation(
    val location: MapLocation
) : LocationState() {
    override fun toString(): String {
        return "Selected(location=$location)"
    }
}
