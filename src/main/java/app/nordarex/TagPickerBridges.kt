@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.nordarex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.network.TagItemDto
import onboarding.TagSelectionUiState
import onboarding.TagSelectionViewModel

/**
 * Bridge for NordaRexScreen's Java calls whose Compose JVM names are mangled (Color and Dp
 * parameters): colors travel as packed Long values, Dp values as Float. It also holds the tag
 * picker's derived values and its search field's change action.
 */
object TagPickerBridges {
    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
    @JvmStatic fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
    @JvmStatic fun outline(scheme: ColorScheme): Long = scheme.outline.value.toLong()
    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /** The color at alpha. */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** TextAlign of its value (3 is Center). */
    @JvmStatic fun textAlign(value: Int): Any = TextAlign(value)

    @JvmStatic fun roundedCorner(size: Float): Shape = RoundedCornerShape(Dp(size))

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic fun iconButton(onClick: () -> Unit, content: @Composable () -> Unit, composer: Composer) =
        run(composer) { IconButton(onClick = onClick) { content() } }

    @JvmStatic fun textButton(onClick: () -> Unit, content: @Composable () -> Unit, composer: Composer) =
        run(composer) { TextButton(onClick = onClick) { content() } }

    /** OutlinedTextFieldDefaults.colors with the container and border colors given. */
    @JvmStatic fun outlinedTextFieldColors(
        focusedContainer: Long, unfocusedContainer: Long, focusedBorder: Long, unfocusedBorder: Long, composer: Composer,
    ): TextFieldColors {
        var colors: TextFieldColors? = null
        run(composer) {
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(focusedContainer.toULong()),
                unfocusedContainerColor = Color(unfocusedContainer.toULong()),
                focusedBorderColor = Color(focusedBorder.toULong()),
                unfocusedBorderColor = Color(unfocusedBorder.toULong()),
            )
        }
        return colors!!
    }

    @JvmStatic fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier,
        placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?,
        singleLine: Boolean, shape: Shape, colors: TextFieldColors, composer: Composer,
    ) = run(composer) {
        OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = modifier, placeholder = placeholder,
            leadingIcon = leadingIcon, trailingIcon = trailingIcon, singleLine = singleLine, shape = shape, colors = colors,
        )
    }

    @JvmStatic fun surface(modifier: Modifier, color: Long, shadowElevation: Float, content: @Composable () -> Unit, composer: Composer) =
        run(composer) { Surface(modifier = modifier, color = Color(color.toULong()), shadowElevation = Dp(shadowElevation), content = content) }

    /** The tags the list shows: all of them for a blank query, else the search results. */
    @JvmStatic fun filteredTags(query: State<String>, uiState: State<TagSelectionUiState>): List<TagItemDto> =
        if (query.value.isBlank()) uiState.value.tags else uiState.value.searchResults

    /** The tags by category, in order of first appearance, each keeping the input order. */
    @JvmStatic fun groupedTags(tags: State<List<TagItemDto>>): Map<String, List<TagItemDto>> = tags.value.groupBy { it.category }

    /** The category names, one each. */
    @JvmStatic fun groups(groupedTags: State<Map<String, List<TagItemDto>>>): List<String> = groupedTags.value.keys.toList()

    /** The search field's change: the field shows the text, and the view model searches it. */
    @JvmStatic fun onQueryChange(viewModel: TagSelectionViewModel, query: MutableState<String>): (String) -> Unit = { text ->
        query.value = text
        viewModel.searchTags(text)
    }
}
