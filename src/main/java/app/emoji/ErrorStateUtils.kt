/*
 * Collects helpers for a connection-error screen, drag-velocity input, font files and logging.
 * Vector icons are built on first use and kept in top-level nullable vars, so later calls reuse
 * the same ImageVector. trackVelocity keeps up to three recent PointerInputChange samples in the
 * Result it is given and clears them on each new press, so it must see every change of a gesture
 * in order. For fonts, createTempFontFile reserves an empty file in the cache directory, and
 * copyRawResource fills it through copyStreamToFile. Log output goes through makeLogTag and is
 * written only when its level is loggable.
 */
package app.emoji

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.Result
import errors.ErrorState
import errors.RetryButtonContent
import gesture.DragConfig
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.NoSuchElementException
import theme.LocalAppColors
import velocity.VelocitySink

/**
 * Lazily filled icon slots that live for the whole process; cloudOffIconCache is set by
 * ConnectionErrorContent the first time it draws, and wifiOffIconCache by filledWifiOffIcon.
 */
var cloudOffIconCache: ImageVector? = null
var cachedVectorAlt: ImageVector? = null
var wifiOffIconCache: ImageVector? = null
var cachedVectorExtra: ImageVector? = null

/**
 * Wraps the whole bitmap in a painter: the source offset is zero and the source size is the
 * Android bitmap's full width and height. The FilterQuality argument sets the sampling used when
 * the painter scales.
 */
fun createPainter(bitmap: ImageBitmap, scale: FilterQuality): BitmapPainter {
    val src = bitmap.asAndroidBitmap()
    val size = IntSize(src.getWidth(), src.getHeight())
    val painter = BitmapPainter(bitmap, IntOffset.Zero, size, scale)
    return painter
}

/**
 * Builds an ErrorState here and shows ConnectionErrorContent with it, so callers only supply the
 * retry action and an optional modifier.
 */
@Composable
fun ConnectionErrorScreen(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    val state = ErrorState()
    ConnectionErrorContent(state, onRetry, modifier)
}

/**
 * Shows a centred, scrollable error message with an icon, headline, explanation, an optional retry
 * button and an error ID. A null onRetry removes the button and the spacer above it.
 */
@Composable
fun ConnectionErrorContent(state: ErrorState, onRetry: (() -> Unit)?, modifier: Modifier) {
    // Local flag that decides whether the retry button is enabled; RetryButtonContent receives it
    // along with the state.
    val isRetrying = remember { mutableStateOf(false) }
    // Remembered once, so the displayed error ID stays the same across recompositions and changes
    // only when this content leaves composition and enters again.
    val timestamp = remember { System.currentTimeMillis() }
    
    // Padding is applied before verticalScroll, so the 40dp side margins stay fixed while the
    // column's content scrolls on small screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .padding(horizontal = 40.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f), RoundedCornerShape(24.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Builds the outlined icon from path commands only when the shared cache is empty,
            // then stores it so later compositions skip the path building.
            var cachedIcon = cloudOffIconCache
            if (cachedIcon == null) {
                val builder = ImageVector.Builder(
                    name = "Outlined.CloudOff",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                )
                val brush = SolidColor(Color.Black)
                val pb = PathBuilder()
                pb.moveTo(24.0f, 15.0f)
                pb.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                pb.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                pb.curveToRelative(-1.33f, 0.0f, -2.57f, 0.36f, -3.65f, 0.97f)
                pb.lineToRelative(1.49f, 1.49f)
                pb.curveTo(10.51f, 6.17f, 11.23f, 6.0f, 12.0f, 6.0f)
                pb.curveToRelative(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f)
                pb.verticalLineToRelative(0.5f)
                pb.horizontalLineTo(19.0f)
                pb.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
                pb.curveToRelative(0.0f, 0.99f, -0.48f, 1.85f, -1.21f, 2.4f)
                pb.lineToRelative(1.41f, 1.41f)
                pb.curveToRelative(1.09f, -0.92f, 1.8f, -2.27f, 1.8f, -3.81f)
                pb.close()
                pb.moveTo(4.41f, 3.86f)
                pb.lineTo(3.0f, 5.27f)
                pb.lineToRelative(2.77f, 2.77f)
                pb.horizontalLineToRelative(-0.42f)
                pb.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                pb.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                pb.horizontalLineToRelative(11.73f)
                pb.lineToRelative(2.0f, 2.0f)
                pb.lineToRelative(1.41f, -1.41f)
                pb.lineTo(4.41f, 3.86f)
                pb.close()
                pb.moveTo(6.0f, 18.0f)
                pb.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                pb.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f)
                pb.horizontalLineToRelative(1.73f)
                pb.lineToRelative(8.0f, 8.0f)
                pb.horizontalLineTo(6.0f)
                pb.close()
                // The brush fills the three closed subpaths; the stroke settings are passed but no
                // stroke brush is set, so only the fill is drawn.
                builder.addPath(
                    pathData = pb.nodes,
                    fill = brush,
                    strokeLineWidth = 1.0f,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f
                )
                cachedIcon = builder.build()
                cloudOffIconCache = cachedIcon
            }
            
            // The contentDescription is null, so accessibility services skip the icon, and the
            // headline and body text carry the message. The tint comes from the app's own colour
            // scheme rather than MaterialTheme.
            Icon(
                imageVector = cachedIcon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = LocalAppColors.current.accent
            )
        }
        
        Spacer(Modifier.height(32.dp))
        
        Text(
            text = "We're having trouble connecting",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.5).sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        
        Spacer(Modifier.height(12.dp))
        
        Text(
            text = "The app couldn't load its configuration. This usually happens when the connection is unstable or the server is taking a breather.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bodyLarge
        )
        
        if (onRetry != null) {
            Spacer(Modifier.height(48.dp))
            
            // When isRetrying is true the button is disabled, which blocks repeated taps while a
            // retry is shown as running.
            val isEnabled = !isRetrying.value
            val buttonShape = RoundedCornerShape(16.dp)
            
            Button(
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(56.dp),
                enabled = isEnabled,
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                RetryButtonContent(state, isRetrying)
            }
        }
        
        Spacer(Modifier.height(32.dp))
        
        // Shows the millisecond timestamp remembered when this content first composed, for example
        // "Error ID: 1700000000000".
        Text(
            text = "Error ID: " + timestamp,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

// Smooths the position over the last three samples before feeding it to the tracker.
fun trackVelocity(
    sink: VelocitySink,
    change: PointerInputChange,
    orientation: Orientation?,
    state: DragConfig,
    outgoingCache: Result,
    zoom: Offset
) {
    // The history list and index in outgoingCache form a ring of at most three samples that
    // persists between calls for the same gesture.
    val history = outgoingCache.history
    val pos = change.position
    val pressed = change.pressed
    // Start from the raw position; it is replaced by the averaged one only in the branch below.
    var velocityX = pos.x
    var velocityY = change.position.y
    
    val isReleased = change.previousPressed
    // A new press (not pressed before, pressed now) resets the ring, so samples from an earlier
    // gesture never enter the average.
    if (!isReleased && pressed) {
        outgoingCache.index = 0
        history.clear()
    }
    
    // An up event is excluded from averaging. A brand-new press is excluded by the second
    // condition, so both feed the raw position to the tracker.
    val isReleasePending = isReleasePending(change)
    if (!isReleasePending && (isReleased || !pressed)) {
        // Until three samples exist they are appended and index stays at 0. After that, each new
        // sample overwrites the slot at index. For example, with [a, b, c] and index 0, sample d
        // gives [d, b, c] and index 1.
        if (history.size == 3) {
            val index = outgoingCache.index
            outgoingCache.index = index + 1
            history[index] = change
        } else {
            history.add(change)
        }
        
        // Wraps the write position back to slot 0 after slot 2 is written, keeping index within
        // 0..2.
        if (outgoingCache.index == 3) {
            outgoingCache.index = 0
        }
        
        val list = ArrayList<Float>(history.size)
        val historySize = history.size
        for (i in 0 until historySize) {
            list.add(history[i].position.x)
        }
        // Mean of the stored x positions. For example, x values 10, 20 and 30 give 20.
        velocityX = list.average().toFloat()
        
        val list2 = ArrayList<Float>(history.size)
        val historySize2 = history.size
        for (i in 0 until historySize2) {
            list2.add(history[i].position.y)
        }
        velocityY = list2.average().toFloat()
    }
    
    val combined = Offset(velocityX, velocityY)
    var result = combined
    
    // With an orientation, the drag is reduced to one axis: axis 1 takes x and axis 2 takes y. Any
    // other axis value keeps the full 2D point, adds zoom and feeds it straight to the tracker.
    if (orientation != null) {
        var targetFloat = 0.0f
        if (state.axis == 1) {
            targetFloat = combined.x
        } else if (state.axis == 2) {
            targetFloat = combined.y
        } else {
            val timestamp = change.uptimeMillis
            result = combined + zoom
            (sink.tracker as VelocityTracker).addPosition(timestamp, result)
            return
        }
        
        // The chosen value is placed on the orientation's axis. Axis 2 with Horizontal gives
        // Offset(y, 0), which moves the vertical component onto the horizontal axis.
        result = if (orientation == Orientation.Horizontal) {
            Offset(targetFloat, 0.0f)
        } else {
            Offset(0.0f, targetFloat)
        }
    }
    
    val timestamp2 = change.uptimeMillis
    // zoom is added last, after smoothing and projection, and the sample is stamped with the
    // change's uptime in milliseconds.
    result = result + zoom
    (sink.tracker as VelocityTracker).addPosition(timestamp2, result)
}

/**
 * True only for the event where the pointer goes from pressed to released.
 */
fun isReleasePending(change: PointerInputChange): Boolean {
    return change.previousPressed && !change.pressed
}

/**
 * Closes the resource while keeping an earlier failure primary. With no earlier exception, a
 * failure from close propagates. Otherwise it is attached to the original exception as a
 * suppressed exception.
 */
fun closeWithSuppressed(closeable: Closeable?, exception: Throwable?) {
    if (closeable != null) {
        if (exception == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (t: Throwable) {
                exception.addSuppressed(t)
            }
        }
    }
}

/**
 * Opens the raw resource and copies it into the given file, returning copyStreamToFile's result.
 * Close errors on the input stream are ignored so they cannot replace that result.
 */
fun copyRawResource(tempFontFile: File, readClosingSource: Resources, rawResId: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = readClosingSource.openRawResource(rawResId)
        return copyStreamToFile(tempFontFile, inputStream)
    } finally {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (ignore: IOException) {
                // ignore
            }
        }
    }
}

/**
 * Replaces the file's contents with the stream's bytes, copied in 1024-byte chunks until read
 * returns -1. It returns false after logging if any IOException occurs, and a partly written file
 * may then remain.
 */
fun copyStreamToFile(destinationFile: File, sourceStream: InputStream): Boolean {
    // Disk writes on this thread are allowed for the duration of the copy, and the previous
    // StrictMode policy is restored in the finally block on every path.
    var oldPolicy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    try {
        // The false argument truncates instead of appending, so leftovers from an earlier copy do
        // not remain.
        outputStream = FileOutputStream(destinationFile, false)
        val buffer = ByteArray(1024)
        var n: Int
        while (true) {
            n = sourceStream.read(buffer)
            if (n == -1) {
                break
            }
            outputStream.write(buffer, 0, n)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (ignore: IOException) {
                // Ignore the exception
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * The message is formatted only if DEBUG (level 3) is loggable for the tag, so disabled logging
 * does not pay the String.format cost.
 */
fun logDebugFormatted(tag: String, format: String, arg: Any?) {
    val logTag = makeLogTag(tag)
    if (Log.isLoggable(logTag, 3)) {
        Log.d(logTag, String.format(format, arg))
    }
}

/**
 * Logs only when ERROR (level 6) is loggable for the derived tag; the exception's stack trace is
 * attached when e is not null.
 */
fun logError(e: Exception?, tag: String, message: String) {
    val logTag = makeLogTag(tag)
    if (Log.isLoggable(logTag, 6)) {
        Log.e(logTag, message, e)
    }
}

/**
 * Throws NoSuchElementException for an empty list instead of an index error; otherwise it returns
 * the item at size - 1.
 */
fun lastElementOf(list: List<Any?>): Any? {
    if (list.isEmpty()) {
        throw NoSuchElementException()
    }
    return list[list.size - 1]
}

var reportIconCache: ImageVector? = null

/**
 * Builds the icon from path commands on the first call and returns the same cached instance on
 * every later call.
 */
fun filledReportIcon(): ImageVector {
    val cached = reportIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Report",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    )
    val brush = SolidColor(Color.Black)
    val pb = PathBuilder()
    pb.moveTo(15.73f, 3.0f)
    pb.lineTo(8.27f, 3.0f)
    pb.lineTo(3.0f, 8.27f)
    pb.verticalLineToRelative(7.46f)
    pb.lineTo(8.27f, 21.0f)
    pb.horizontalLineToRelative(7.46f)
    pb.lineTo(21.0f, 15.73f)
    pb.lineTo(21.0f, 8.27f)
    pb.lineTo(15.73f, 3.0f)
    pb.close()
    pb.moveTo(12.0f, 17.3f)
    pb.curveToRelative(-0.72f, 0.0f, -1.3f, -0.58f, -1.3f, -1.3f)
    pb.curveToRelative(0.0f, -0.72f, 0.58f, -1.3f, 1.3f, -1.3f)
    pb.curveToRelative(0.72f, 0.0f, 1.3f, 0.58f, 1.3f, 1.3f)
    pb.curveToRelative(0.0f, 0.72f, -0.58f, 1.3f, -1.3f, 1.3f)
    pb.close()
    pb.moveTo(13.0f, 13.0f)
    pb.horizontalLineToRelative(-2.0f)
    pb.lineTo(11.0f, 7.0f)
    pb.horizontalLineToRelative(2.0f)
    pb.verticalLineToRelative(6.0f)
    pb.close()
    builder.addPath(
        pathData = pb.nodes,
        fill = brush,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    val icon = builder.build()
    reportIconCache = icon
    return icon
}

/**
 * Prefixes the name with "TRuntime.". Before API 26, Log.isLoggable rejects tags longer than 23
 * characters, so the result is cut to 23 there. For example, "TRuntime." is 9 characters, so a
 * 20-character name gives 29 characters and keeps only the first 23.
 */
fun makeLogTag(name: String): String {
    if (Build.VERSION.SDK_INT < 26) {
        val combined = "TRuntime." + name
        return if (combined.length > 23) {
            combined.substring(0, 23)
        } else {
            combined
        }
    }
    return "TRuntime." + name
}

/**
 * Reserves a new empty file in the cache directory and returns it. It returns null if there is no
 * cache directory or if all 100 names are taken or fail.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.getCacheDir()
    if (cacheDir == null) {
        return null
    }
    // Process and thread IDs make names unlikely to collide across threads. For example, pid 1234
    // and tid 1240 give ".font1234-1240-0" up to ".font1234-1240-99".
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile creates the file only if no file of that name exists and returns false
            // otherwise, so an existing file is never reused.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // Ignore and try next file.
        }
    }
    return null
}

/**
 * Same build-once pattern as filledReportIcon, kept in wifiOffIconCache.
 */
fun filledWifiOffIcon(): ImageVector {
    val cached = wifiOffIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.WifiOff",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    )
    val brush = SolidColor(Color.Black)
    val pb = PathBuilder()
    pb.moveTo(22.99f, 9.0f)
    pb.curveTo(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f)
    pb.lineToRelative(2.52f, 2.52f)
    pb.curveToRelative(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f)
    pb.lineToRelative(2.0f, -2.0f)
    pb.close()
    pb.moveTo(18.99f, 13.0f)
    pb.curveToRelative(-1.29f, -1.29f, -2.84f, -2.13f, -4.49f, -2.56f)
    pb.lineToRelative(3.53f, 3.53f)
    pb.lineToRelative(0.96f, -0.97f)
    pb.close()
    pb.moveTo(2.0f, 3.05f)
    pb.lineTo(5.07f, 6.1f)
    pb.curveTo(3.6f, 6.82f, 2.22f, 7.78f, 1.0f, 9.0f)
    pb.lineToRelative(1.99f, 2.0f)
    pb.curveToRelative(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f)
    pb.lineToRelative(2.24f, 2.24f)
    pb.curveTo(7.81f, 10.89f, 6.27f, 11.73f, 5.0f, 13.0f)
    pb.verticalLineToRelative(0.01f)
    pb.lineTo(6.99f, 15.0f)
    pb.curveToRelative(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f)
    pb.lineTo(18.98f, 20.0f)
    pb.lineToRelative(1.27f, -1.26f)
    pb.lineTo(3.29f, 1.79f)
    pb.lineTo(2.0f, 3.05f)
    pb.close()
    pb.moveTo(9.0f, 17.0f)
    pb.lineToRelative(3.0f, 3.0f)
    pb.lineToRelative(3.0f, -3.0f)
    pb.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f)
    pb.close()
    builder.addPath(
        pathData = pb.nodes,
        fill = brush,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    val icon = builder.build()
    wifiOffIconCache = icon
    return icon
}

/**
 * Maps the whole content at the URI into memory as read-only. It returns null when the resolver
 * gives no descriptor or when an IOException occurs; other exception types propagate.
 */
fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? {
    return try {
        val fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)
        if (fileDescriptor == null) {
            return null
        }
        // use closes both the stream and the descriptor after mapping. A MappedByteBuffer stays
        // valid after its channel is closed, so the returned buffer can still be read.
        fileDescriptor.use { pfd ->
            FileInputStream(pfd.getFileDescriptor()).use { inputStream ->
                val fileChannel = inputStream.channel
                fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Projects the current position onto the drag axis with the same rules as trackVelocity, but with
 * no smoothing or zoom. A null orientation or an axis other than 1 or 2 returns the position
 * unchanged.
 */
fun getOffsetOnAxis(change: PointerInputChange, orientation: Orientation?, state: DragConfig): Offset {
    val pos = change.position
    if (orientation == null) {
        return pos
    }
    
    var targetFloat: Float
    if (state.axis == 1) {
        targetFloat = pos.x
    } else if (state.axis == 2) {
        targetFloat = pos.y
    } else {
        return pos
    }
    
    return if (orientation == Orientation.Horizontal) {
        Offset(targetFloat, 0.0f)
    } else {
        Offset(0.0f, targetFloat)
    }
}

/**
 * Applies the same projection as getOffsetOnAxis to the change's previousPosition instead of its
 * current position.
 */
fun getSizeOnAxis(change: PointerInputChange, orientation: Orientation?, state: DragConfig): Offset {
    val size = change.previousPosition
    if (orientation == null) {
        return size
    }
    
    val floatValue: Float
    if (state.axis == 1) {
        floatValue = size.x
    } else if (state.axis == 2) {
        floatValue = size.y
    } else {
        return size
    }
    
    return if (orientation == Orientation.Horizontal) {
        Offset(floatValue, 0.0f)
    } else {
        Offset(0.0f, floatValue)
    }
}

/**
 * Reads the string through the Resources provided by the current composition rather than through a
 * Context passed in.
 */
@Composable
fun getStringResource(id: Int): String {
    val resources = LocalResources.current
    return resources.getString(id)
}
