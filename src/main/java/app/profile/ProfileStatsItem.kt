/*
 * Renders one of three profile statistic cards, chosen by position: questions, answers or
 * reputation. Each card has its own icon, accent colour and translated label, and all share a
 * 160dp height. The chat bubble icon is built from path data on first use and kept in
 * ProfileIcons, so later cards reuse the same vector.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.ui.Modifier
import app.emoji.ProfileIcons
import app.i18n.I18n

internal class ProfileStatsItem(private val stats: ProfileData, private val index: Int) {
	@Composable
	fun LazyItemScope.Item() {
		// Index 0 shows questions and 1 shows answers; every other index, negative ones included,
		// falls through to reputation.
		when (index) {
			0 -> ProfileCard(
				icon = Icons.AutoMirrored.Outlined.HelpOutline,
				accentColor = Color(0xFF6366F1),
				title = stats.questions.toString(),
				subtitle = I18n.translateBlocking("profile.view.questions_count"),
				modifier = Modifier.height(160.dp)
			)
			1 -> ProfileCard(
				icon = chatBubbleIcon(),
				accentColor = Color(0xFF10B981),
				title = stats.answers.toString(),
				subtitle = I18n.translateBlocking("profile.view.answers_count"),
				modifier = Modifier.height(160.dp)
			)
			else -> ProfileCard(
				icon = ProfileIcons.reputation(),
				accentColor = Color(0xFFF59E0B),
				title = stats.reputation.toString(),
				subtitle = I18n.translateBlocking("profile.view.reputation"),
				modifier = Modifier.height(160.dp)
			)
		}
	}

	/**
	 * The 24 by 24 viewport matches the 24dp default size, so one viewport unit draws as one dp.
	 */
	private fun chatBubbleIcon(): ImageVector {
		ProfileIcons.chatBubbleOutline?.let { return it }
		val icon = ImageVector.Builder(
			name = "Outlined.ChatBubbleOutline", defaultWidth = 24.dp, defaultHeight = 24.dp,
			viewportWidth = 24f, viewportHeight = 24f
		).path(fill = SolidColor(Color.Black)) {
			// Outer contour: a rounded rectangle with a tail at its lower left.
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
			// The inner contour runs in the opposite direction, so the default fill leaves it
			// hollow.
			moveTo(20f, 16f)
			lineTo(6f, 16f)
			lineToRelative(-2f, 2f)
			lineTo(4f, 4f)
			horizontalLineToRelative(16f)
			verticalLineToRelative(12f)
			close()
		}.build()
		// Stored so later calls return early instead of rebuilding the path.
		ProfileIcons.chatBubbleOutline = icon
		return icon
	}
}
