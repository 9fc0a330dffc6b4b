package org.telnelia.get_info

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Reads and drives the app's Compose windows as a user sees them (tests and the start command).
 * A device lays Compose out on its draw pass, which Robolectric does not run, so each pump lays
 * out every root after idling the main looper; dialogs, popups and sheets are windows of their own.
 */
class ScreenReader(private val decor: () -> View) {
    fun pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        roots().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's window and every window over it. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").also { it.isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return (listOf(decor()) + views.filterIsInstance<View>()).distinct()
    }

    private fun roots(): List<RootForTest> = windows().flatMap { rootsIn(it) }
    private fun rootsIn(v: View): List<RootForTest> = (v as? RootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rootsIn(g.getChildAt(it)) } } ?: emptyList()

    fun nodes(): List<SemanticsNode> { pump(); return roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) } }

    fun label(n: SemanticsNode): String = buildList {
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { addAll(it) }
        n.config.getOrNull(SemanticsProperties.Text)?.let { t -> addAll(t.map(AnnotatedString::text)) }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { add("[" + it.text + "]") }
    }.joinToString(" | ")

    /** One line a node: <tap> clickable, <field> text field, <disabled>; then its text. */
    fun screen(): String = nodes().map { n ->
        val tags = buildList {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) add("tap")
            if (n.config.getOrNull(SemanticsActions.SetText) != null) add("field")
            if (n.config.contains(SemanticsProperties.Disabled)) add("disabled")
        }
        (if (tags.isEmpty()) "" else tags.joinToString(",", "<", "> ")) + label(n)
    }.filter { it.isNotBlank() }.joinToString("\n")

    fun tap(text: String): Boolean {
        val n = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).contains(text) } ?: return false
        if (n.config.contains(SemanticsProperties.Disabled)) return false
        n.config[SemanticsActions.OnClick].action!!.invoke(); pump(); return true
    }

    fun type(value: String, index: Int = 0): Boolean {
        val f = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) ?: return false
        f.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); pump(); return true
    }

    /** Waits (pumping) until the screen shows text, failing after the given seconds. */
    fun waitFor(text: String, seconds: Long = 30): String = waitUntil("\"$text\"", seconds) { screen().contains(text) }

    fun waitUntil(what: String, seconds: Long = 30, condition: () -> Boolean): String {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen shows:\n" + screen() }
            Thread.sleep(50)
        }
        return screen()
    }

    companion object {
        /**
         * Starts MainActivity as the launcher does, with frames coming only as the clock moves (a
         * running animation would otherwise keep idle() spinning); once a sandbox (a test class with
         * its own instrumentedPackages): Compose keeps the choreographer of the first start in a static.
         */
        fun launch(): Pair<ActivityController<MainActivity>, ScreenReader> {
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            return controller to ScreenReader { controller.get().window.decorView }
        }
    }
}
