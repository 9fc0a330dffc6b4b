/*
 * Shared lambda values for navigation and lazy lists: composable destination and item content that
 * render fixed placeholders whatever their argument, plus a factory that builds a PlatformSession
 * from a coroutine context, an Android context, options and a display scale.
 */
package app.route

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ask.QuestionPlaceholderItem
import app.display.DisplayScale
import app.emoji.PlaceholderItem
import app.platform.PlatformOptions
import app.platform.PlatformSession
import app.screen.PlaceholderScreen
import kotlin.coroutines.CoroutineContext

// Destination content that does not read its back stack entry
internal val placeholderDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PlaceholderScreen()
}

/**
 * Forwards its four arguments unchanged, in the same order, to the PlatformSession constructor, so
 * each call yields a new session.
 */
internal val platformSessionFactory: (CoroutineContext, Context, PlatformOptions, DisplayScale) -> PlatformSession =
    { coroutineContext, context, options, scale -> PlatformSession(coroutineContext, context, options, scale) }

// Lazy list item content; the item index is not used
internal val questionPlaceholderItems: @Composable LazyItemScope.(Int) -> Unit = {
    QuestionPlaceholderItem()
}

/**
 * Like questionPlaceholderItems, it ignores the index, so every row of the list shows the same
 * PlaceholderItem.
 */
internal val placeholderItems: @Composable LazyItemScope.(Int) -> Unit = {
    PlaceholderItem()
}
