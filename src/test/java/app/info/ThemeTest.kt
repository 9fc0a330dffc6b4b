/*
 * Renders composables in a Robolectric ComponentActivity and reads back the texts or colors they
 * expose. It checks the error screen and card, the connection banner, and how the theme picks its
 * color scheme. show sets the content and pumps snapshots and the main looper. shownTexts walks
 * the window's unmerged semantics tree. themeColors captures colors from inside the theme. The
 * scheme depends on global state: AnswerDtoSerializer.darkThemeOverride and the preferences saved
 * through AppLocale. resetTheme clears both after each test, so a later test sees no override and
 * no stored theme.
 */
package app.info

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.AppLocale
import app.events.ConnectionState
import app.network.UserPreferencesDto
import app.answer.tiers.ConnectionStatusBanner
import app.answer.tiers.ErrorCard
import app.answer.tiers.ErrorScreen
import app.ui.settings.AppColorsKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.material3.MaterialTheme as MaterialTheme3

/** Compose ui-test is not served for Compose 1.10.x, so the tests read the semantics tree themselves. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @After
    fun resetTheme() {
        AnswerDtoSerializer.darkThemeOverride.value = null
        AppLocale.clear(RuntimeEnvironment.getApplication())
    }

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The app manifest declares no ComponentActivity, so the test registers it.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
                // Sending apply notifications hands pending snapshot changes to the recomposer.
                // Idling the main looper for 20 ms then lets composition and layout run before the
                // tree is read.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        return activity
    }

    private fun shownTexts(activity: ComponentActivity): List<String> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The content view's first child is the ComposeView, and its child is the view that
        // implements ViewRootForTest.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // Only placed nodes count, so composed but unplaced content is left out. The walk is
            // depth-first with parents before children, which is the order the expected lists
            // follow.
            if (node.layoutInfo.isPlaced) node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Background and important-content color the theme hands to its content. */
    private fun themeColors(darkTheme: Boolean): Pair<Color, Long> {
        var background = Color.Unspecified
        // important and appPrimary start at different values, 0 and 1, so the equality check below
        // fails if the content never ran.
        var important = 0L
        var appPrimary = 1L
        show {
            MaterialTheme(darkTheme = darkTheme) {
                background = MaterialTheme3.colorScheme.background
                important = TextStyleDefaults.captionStyle.current.primaryText
                appPrimary = AppColorsKey.local.current.primary
            }
        }
        // The Java-facing app colors carry the same primary as the theme's important-content color.
        assertEquals(important, appPrimary)
        return background to important
    }

    @Test
    fun rendersErrorScreenAndErrorCardInsideTheme() {
        val activity = show {
            MaterialTheme(darkTheme = false) {
                ErrorScreen("Oops", "Try later", "detail", {}, {})
            }
        }
        // The expected texts follow tree order: a leading symbol, the title and message, the two
        // button labels, and the log heading.
        assertEquals(listOf("\u2728", "Oops", "Try later", "Try again", "Go back", "ERROR LOG"), shownTexts(activity))
        val card = show { MaterialTheme(darkTheme = false) { ErrorCard("Call failed", "No answer", Modifier, {}) } }
        assertEquals(listOf("Call failed", "No answer", "Dismiss"), shownTexts(card))
    }

    @Test
    fun connectionBannerHidesWhileConnectedAndCountsAttempts() {
        // Each call shows a fresh activity, so the two banners do not share a tree.
        fun banner(state: ConnectionState) = shownTexts(show { MaterialTheme(darkTheme = false) { ConnectionStatusBanner(state) } })
        assertEquals(emptyList<String>(), banner(ConnectionState.Connected))
        // Connected shows nothing, while Reconnecting(3) shows the attempt count.
        assertEquals(listOf("Reconnecting\u2026 (attempt 3)"), banner(ConnectionState.Reconnecting(3)))
    }

    @Test
    fun storedThemeAndOverrideChooseTheScheme() {
        // No stored choice ("system"): the darkTheme argument decides.
        assertEquals(DarkColorScheme.background, themeColors(darkTheme = true).first)
        // The stored setting is trimmed and lowercased, and wins over the argument.
        AppLocale.savePreferences(RuntimeEnvironment.getApplication(), UserPreferencesDto(theme = " Dark "))
        val (background, important) = themeColors(darkTheme = false)
        assertEquals(DarkColorScheme.background, background)
        // important holds a packed color, so it is rebuilt with Color(ULong) before it is compared
        // with the scheme's primary.
        assertEquals(DarkColorScheme.primary, Color(important.toULong()))
        // An explicit override wins over the stored setting.
        AnswerDtoSerializer.darkThemeOverride.value = false
        // The stored " Dark " setting is still saved here, yet the light background shows even
        // though the darkTheme argument is true.
        assertEquals(LightColorScheme.background, themeColors(darkTheme = true).first)
    }
}
