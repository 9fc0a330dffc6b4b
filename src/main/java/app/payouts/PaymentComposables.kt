package app.payouts

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** A menu row: icon, label with an optional description under it, and a chevron; the whole row is clickable. */
@Composable
fun paymentButton(label: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier?, description: String?) {
    Surface(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(icon, null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
            Column(Modifier.weight(1f)) {
                Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                if (description != null) {
                    Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** An error line in the error colour with a Dismiss action. */
@Composable
fun dismissibleError(error: String, modifier: Modifier?, onDismiss: () -> Unit) {
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(error, Modifier.weight(1f), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onDismiss) { Text("Dismiss") }
    }
}

/** Three dots that fade in and out one after another while something loads. */
@Composable
fun loadingDots(modifier: Modifier?) {
    val transition = rememberInfiniteTransition(label = "loadingDots")
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(3) { index ->
            val dotAlpha by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index"
            )
            Box(Modifier.size(8.dp).alpha(dotAlpha).background(MaterialTheme.colorScheme.primary, CircleShape))
        }
    }
}

/** A choice row: a radio button, the title and the subtitle under it. */
@Composable
fun amountRow(title: String, subtitle: String, enabled: Boolean, modifier: Modifier? = null, selected: Boolean) {
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Column(Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A card with the two ways on after a failed payment: retry it, or dispute it. */
@Composable
fun retryOrDisputeCard(onRetry: () -> Unit, onDispute: () -> Unit, enabled: Boolean, modifier: Modifier? = null) {
    Card((modifier ?: Modifier).fillMaxWidth()) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onRetry, enabled = enabled, modifier = Modifier.weight(1f)) { Text("Retry") }
            OutlinedButton(onClick = onDispute, enabled = enabled, modifier = Modifier.weight(1f)) {
                Text("Dispute", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * A stack of cards, the first item on top and drawn by content. Dragged past the threshold to the
 * right it reports the last item to onSettle and springs back; to the left the top card slides out
 * and goes to onDismiss (SwipeSettleAction decides). Without enabled the cards don't move.
 */
@Composable
fun swipeCardStack(
    items: ArrayList<Any?>, onSettle: (Any?) -> Unit, onDismiss: (Any?) -> Unit, modifier: Modifier,
    enabled: Boolean, content: @Composable (Any?) -> Any?,
) {
    val stack = remember(items) { items.toMutableStateList() }
    val dismissed = remember { mutableSetOf<Any?>() }
    val offset = remember { Animatable(0f) }
    val dragging = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Box(modifier) {
        val top = stack.firstOrNull() ?: return@Box
        val drag = if (!enabled) Modifier else Modifier.pointerInput(stack) {
            val settle = SwipeSettleAction(100f, 1000f, dismissed, stack, scope, offset, dragging, onSettle, onDismiss, false)
            detectDragGestures(
                onDragStart = { dragging.value = true },
                onDragEnd = { settle.invoke() },
                onDragCancel = {
                    dragging.value = false
                    scope.launch { offset.animateTo(0f) }
                },
                onDrag = { change, amount ->
                    change.consume()
                    scope.launch { offset.snapTo(offset.value + amount.x) }
                },
            )
        }
        Box(Modifier.offset { IntOffset(offset.value.roundToInt(), 0) }.then(drag)) { content(top) }
    }
}
