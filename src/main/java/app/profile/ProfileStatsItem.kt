package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.emoji.ProfileIcons
import app.i18n.I18n
import app.icons.StatIcons
import app.modifier.FillModifier
import app.modifier.height

/**
 * index 0 shows questions and 1 shows answers. Any other value shows reputation.
 */
class ProfileStatsItem(private val stats: ProfileData, private val index: Int) {
	@Composable
	fun LazyItemScope.Item() {
		when (index) {
			0 -> ProfileCard(
				icon = StatIcons.questions(),
				iconColor = Color(0xFF6366F1),
				value = stats.questions.toString(),
				label = I18n.translate("profile.view.questions_count"),
				modifier = FillModifier height 160
			)
			1 -> ProfileCard(
				icon = chatBubbleIcon(),
				iconColor = Color(0xFF10B981),
				value = stats.answers.toString(),
				label = I18n.translate("profile.view.answers_count"),
				modifier = FillModifier height 160
			)
			else -> ProfileCard(
				icon = ProfileIcons.reputation(),
				iconColor = Color(0xFFF59E0B),
				value = stats.reputation.toString(),
				label = I18n.translate("profile.view.reputation"),
				modifier = FillModifier height 160
			)
		}
	}

	private fun chatBubbleIcon(): ImageVector {
		// The icon is built once and stored in ProfileIcons.chatBubbleOutline, and later calls
		// reuse it.
		ProfileIcons.chatBubbleOutline?.let { return it }
		val icon = ImageVector.Builder(
			name = "Outlined.ChatBubbleOutline", defaultWidth = 24.dp, defaultHeight = 24.dp,
			viewportWidth = 24f, viewportHeight = 24f
		).path(fill = SolidColor(Color.Black)) {
			moveTo(20f, 2f)
			lineTo(4f, 2f)
			curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
			verticalLineToRelative(18f)
			lineToRelative(4f, -4f)
			horizontalLineToRelative(14f)
			curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
			lineTo(22f, 4f)
			curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
			close()
			// This second subpath winds the opposite way to the first, so the default non-zero
			// fill leaves its interior empty and draws only an outline.
			moveTo(20f, 16f)
			lineTo(6f, 16f)
			lineToRelative(-2f, 2f)
			lineTo(4f, 4f)
			horizontalLineToRelative(16f)
			verticalLineToRelative(12f)
			close()
		}.build()
		ProfileIcons.chatBubbleOutline = icon
		return icon
	}
}
