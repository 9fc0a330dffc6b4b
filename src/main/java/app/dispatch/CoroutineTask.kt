package app.dispatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.geo.PlaceResolver
import app.location.ui.MapLocation
import app.location.ui.MapSuggestion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of two screens; [kind] selects the body: 11 plays the brand header's entrance
 * (BrandHeaderScreen's launched effect), 19 resolves a picked place suggestion to a location
 * (WrappedLocationAction's launched task). The callers hand a null continuation slot, which the
 * coroutine machinery fills when the body starts.
 */
class CoroutineTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        contentAlpha: Animatable<Float, AnimationVector1D>,
        taglineProgress: Animatable<Float, AnimationVector1D>,
        logoAlpha: Animatable<Float, AnimationVector1D>,
        logoScale: Animatable<Float, AnimationVector1D>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, contentAlpha, taglineProgress, logoAlpha, logoScale, null)

    constructor(
        resolver: PlaceResolver,
        suggestion: MapSuggestion,
        onLocationSelected: (MapLocation) -> Unit,
        resolving: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, resolver, suggestion, onLocationSelected, resolving, errorMessage)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The logo fades in, then grows from 0.82 to full size, then the title and tagline fade
            // in together, then the first tagline crossfades into the second.
            11 -> {
                val contentAlpha = first as Animatable<Float, AnimationVector1D>
                val taglineProgress = second as Animatable<Float, AnimationVector1D>
                val logoAlpha = third as Animatable<Float, AnimationVector1D>
                val logoScale = fourth as Animatable<Float, AnimationVector1D>
                logoAlpha.animateTo(1f)
                logoScale.animateTo(1f)
                contentAlpha.animateTo(1f)
                taglineProgress.animateTo(1f)
            }
            // Resolves the suggestion (its own coordinates, else a geocode of its label) while
            // the resolving flag is up; a failure shows the picker's error instead of a location.
            else -> {
                val resolver = first as PlaceResolver
                val suggestion = second as MapSuggestion
                val onLocationSelected = third as (MapLocation) -> Unit
                val resolving = fourth as MutableState<Boolean>
                val errorMessage = fifth as MutableState<String?>
                resolving.value = true
                try {
                    onLocationSelected(resolver.resolveOrFallback(suggestion))
                } catch (e: Exception) {
                    errorMessage.value = "Could not resolve selected location."
                } finally {
                    resolving.value = false
                }
            }
        }
    }
}
