/*
 * Renders one of two parts of a Material 3 exposed dropdown for picking a SearchDurationUnit,
 * chosen by kind. With kind 0 it draws the read-only anchor field and the menu; with any other
 * kind it draws one item per enum entry. Both parts share selectedState and expandedState. The
 * kind 0 part builds a kind 1 instance with those same states, so a pick made in the menu shows up
 * in the field. For kind 0, scope must be an ExposedDropdownMenuBoxScope; otherwise the cast
 * throws a ClassCastException.
 */
package app.answer.tiers

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    private val selectedState: MutableState<SearchDurationUnit>,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        if (kind == 0) {
            // First content block: ExposedDropdownMenuBox
            val menuBoxScope = scope as ExposedDropdownMenuBoxScope

            // Reading the state here makes this block recompose when the selection changes, so the
            // field shows the new entry's name.
            val selected = selectedState.value

            // Edits are ignored because the field is read-only. menuAnchor ties the menu's
            // position to this field.
            TextField(
                value = selected.name,
                onValueChange = {},
                modifier = with(menuBoxScope) { Modifier.menuAnchor() },
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) }
            )

            val expanded by expandedState

            // The menu content re-enters this class with kind 1 to list every SearchDurationUnit
            // entry.
            menuBoxScope.ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expandedState.value = false },
                content = { ExposedDropdownContent(selectedState, expandedState, 1)(this) }
            )
        } else {
            // Second content block: ColumnScope inside ExposedDropdownMenu
            SearchDurationUnit.entries.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.name) },
                    onClick = remember(option.ordinal) {
                        {
                            // A pick stores the entry and then closes the menu. The click lambda
                            // is remembered per entry ordinal, so it is reused across
                            // recompositions.
                            selectedState.value = option
                            expandedState.value = false
                        }
                    }
                )
            }
        }
    }
}
