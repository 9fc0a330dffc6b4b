/*
 * Provides a single function object that does one of two jobs, chosen by kind. Kind 0 receives a
 * tapped MapLocation, writes it into listState, sets visibleState to true and wraps it into
 * selectedState. Any other kind fills a lazy list with one LocationListItem row per entry of the
 * list held in listState, and each row shares the visible and selected states.
 */
package app.ask

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ItemsHolder
import app.location.ui.MapLocation
import app.locationlist.LocationListItem

class LazyListBuilder(val listState: MutableState<Any>, val visibleState: MutableState<Any>, val selectedState: MutableState<Any>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as MapLocation
                listState.value = value
                visibleState.value = true
                selectedState.value = SelectedLocation(value)
            }
            else -> {
                value as LazyListScope
                val locations = listState.value as List<*>
                // No key function is given, so rows are identified by position and the item count
                // is the current list size.
                value.items(locations.size, null, ItemsHolder(8, locations), composableLambdaInstance(
                    802480018,
                    true,
                    LocationListItem(locations, visibleState, selectedState)
                ))
            }
        }
        // Both branches give Unit, so the result carries no data.
        return Unit
    }
}
