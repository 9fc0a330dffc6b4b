/*
 * Returns a modifier that jolts its element sideways when the key changes. It keeps the offset
 * animation and the last seen key across recompositions.
 */
package effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Shakes the element sideways each time key changes; the first composition doesn't shake. */
fun Modifier.shakeOnChange(key: Any?): Modifier = composed {
    val offset = remember { Animatable(0f) }
    val firstKey = remember { arrayOf(key) }
    LaunchedEffect(key) {
        // The first launch sees the key it was remembered with and returns. Later changes store
        // the new key, so even a return to the first value shakes.
        if (firstKey[0] == key) return@LaunchedEffect
        firstKey[0] = key
        for (x in floatArrayOf(-12f, 12f, -8f, 8f, -4f, 0f)) offset.animateTo(x, tween(durationMillis = 50))
    }
    graphicsLayer { translationX = offset.value }
}
