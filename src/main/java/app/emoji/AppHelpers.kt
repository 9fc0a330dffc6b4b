/*
 * An abstract base class maps the inherited index lookups onto two abstract neighbour queries,
 * getNext and getPrevious, and leaves waiting, URI handling and view lookup to subclasses. Its
 * companion object collects stateless helpers that share no state except the five lateinit scope
 * fields. The helpers normalise lists for indexed access, draw an animated syncing indicator in
 * Compose, build an emoji font configuration from a system font provider, read required Bundle
 * values, and split or prepare file paths. The Bundle getters all send a missing key to the same
 * missingKeyError call.
 */
package app.emoji

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.InputEvent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.provider.FontRequest
import theme.LocalAppColors
import java.io.File
import java.io.IOException
import java.util.RandomAccess

internal abstract class AppHelpers : z2.d_2 {
    abstract val isActive: Boolean

    abstract suspend fun awaitResult(): Any?
    abstract suspend fun handleUriInput(uri: Uri, event: InputEvent?): Any?
    abstract suspend fun loadUri(uri: Uri): Any?

    // A previous boundary only counts when another one precedes it
    override fun d(index: Int): Int {
        // Example with neighbours at 0, 5 and 9: d(9) gets prev 5, and getPrevious(5) is 0, so it
        // returns 5; d(5) gets prev 0, and getPrevious(0) is -1, so it returns -1.
        val prev = getPrevious(index)
        if (prev == -1 || getPrevious(prev) == -1) {
            return -1
        }
        return prev
    }

    // A next boundary only counts when another one follows it
    override fun g(index: Int): Int {
        // Mirror of d: with neighbours at 0, 5 and 9, g(0) returns 5, but g(5) returns -1 because
        // 9 has no next.
        val next = getNext(index)
        if (next == -1 || getNext(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Unlike g and d, i and j pass the neighbour through without asking for a second one, so they
     * can return an end neighbour.
     */
    override fun i(index: Int): Int = getNext(index)

    override fun j(index: Int): Int = getPrevious(index)

    abstract fun getNext(node: Int): Int

    abstract fun getPrevious(node: Int): Int

    abstract fun getViewAt(node: Int): View?
    public companion object {
        // Reading any of these before it has been assigned throws
        // UninitializedPropertyAccessException.
        public lateinit var primaryScope: z1.f_2
        public lateinit var secondaryScope: z1.f_2
        public lateinit var tertiaryScope: z1.f_2
        public lateinit var quaternaryScope: z1.f_2
        public lateinit var quinaryScope: z1.f_2

        @JvmStatic
        public fun <T> asRandomAccessList(list: List<T>): List<T> = when {
            list is u9.g_2 -> list.n()
            list is u9.q_2 -> list.a
            list is RandomAccess -> u9.o_2(list)
            else -> u9.q_2(list)
        }

        @JvmStatic
        @Composable
        public fun drawLoadingBackground(rotation: Float, scale: Float, primaryColor: Color, secondaryColor: Color) {
            Canvas(
                modifier = Modifier.size(72.dp),
            ) {
                // Pulsing core with a dot orbiting around it
                val radius = size.minDimension / 2f
                drawCircle(color = primaryColor, radius = radius * 0.3f * scale)
                rotate(rotation) {
                    drawCircle(
                        color = secondaryColor,
                        radius = radius * 0.12f,
                        center = Offset(center.x, center.y - radius * 0.8f),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        public fun showSyncingIndicator() {
            // Both values come from one infinite transition. The orbit restarts every 1400ms, and
            // the pulse runs 700ms up and then 700ms back, so one pulse cycle matches one orbit.
            val rotationTransition = rememberInfiniteTransition(label = "sseLoading")
            val orbitAngle by rotationTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1400, easing = LinearEasing),
                ),
                label = "orbitAngle",
            )
            val pulse by rotationTransition.animateFloat(
                initialValue = 0.7f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 700, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "pulse",
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.composed {
                        // Fade the content in when it first appears
                        val fade = remember { Animatable(0f) }
                        // Keying on Unit runs the fade once per entry into composition, and
                        // recomposition does not restart it.
                        LaunchedEffect(Unit) { fade.animateTo(1f) }
                        graphicsLayer { alpha = fade.value }
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    drawLoadingBackground(
                        orbitAngle,
                        pulse,
                        LocalAppColors.current.accent,
                        MaterialTheme.colorScheme.secondary,
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    Text(
                        text = "Syncing\u2026",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        @JvmStatic
        public fun createEmojiFontConfig(context: Context): s4.r_2? {
            // Build.VERSION.SDK_INT picks the helper that supplies the provider's signatures:
            // s4.c_2 on API 28 and above, m9.c0_2 below.
            val textStyleWrapper = if (Build.VERSION.SDK_INT >= 28) s4.c_2(15) else m9.c0_2(15)
            val pm = context.packageManager
                ?: throw NullPointerException("Package manager required to locate emoji font provider")
            // Every provider that answers this action is a candidate, but only the first one whose
            // application carries FLAG_SYSTEM is used. Entries without providerInfo or
            // applicationInfo are skipped.
            val packages = pm.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            var providerPackage: ProviderInfo? = null
            for (info in packages) {
                val providerInfo = info.providerInfo ?: continue
                val appInfo = providerInfo.applicationInfo
                if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerPackage = providerInfo
                    break
                }
            }
            var request: FontRequest? = null
            if (providerPackage != null) {
                try {
                    val authority = providerPackage.authority
                    val packageName = providerPackage.packageName
                    // FontRequest takes a list of certificate sets, so every signature of the
                    // package goes into one inner list, which then becomes the single set.
                    val signatures = textStyleWrapper.c(pm, packageName)
                    val signatureList: MutableList<ByteArray> = ArrayList()
                    for (signature in signatures) {
                        signatureList.add(signature.toByteArray())
                    }
                    request = FontRequest(authority, packageName, "emojicompat-emoji-font", listOf(signatureList))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that disappears between the query and the signature lookup is
                    // logged, not rethrown, and request stays null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }
            // The result is null both when no system provider was found and when its signatures
            // could not be read.
            return if (request != null) {
                s4.r_2(s4.q_2(context, request))
            } else {
                null
            }
        }

        @JvmStatic
        public fun hasNullValue(key: String, bundle: Bundle): Boolean {
            // This is true only when the key is present and mapped to null; an absent key gives
            // false.
            return bundle.containsKey(key) && bundle[key] == null
        }

        @JvmStatic
        public fun getRequiredBundle(key: String, bundle: Bundle): Bundle {
            return bundle.getBundle(key) ?: missingKeyError(key)
        }

        @JvmStatic
        public fun getRequiredString(key: String, bundle: Bundle): String {
            return bundle.getString(key) ?: missingKeyError(key)
        }

        @JvmStatic
        public fun getRequiredInt(key: String, bundle: Bundle): Int {
            // Two reads with opposite defaults tell a missing key from a stored extreme value. A
            // missing key returns MIN_VALUE and then MAX_VALUE, which raises the error. A stored
            // Int.MIN_VALUE returns MIN_VALUE both times and is accepted. A value of another type
            // also falls back to the defaults, so it counts as missing.
            var result = bundle.getInt(key, Int.MIN_VALUE)
            if (result == Int.MIN_VALUE) {
                result = bundle.getInt(key, Int.MAX_VALUE)
                if (result == Int.MAX_VALUE) {
                    missingKeyError(key)
                }
            }
            return result
        }

        @JvmStatic
        public fun getRequiredParcelableList(key: String, bundle: Bundle): ArrayList<Bundle> {
            val parcelables: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
                c3.b_2.b(bundle, key, Bundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList(key)
            }

            // missingKeyError has to end the call here, because otherwise the smart cast to a
            // non-null return would not compile.
            if (parcelables == null) missingKeyError(key)
            return parcelables
        }

        @JvmStatic
        public fun getRequiredLong(key: String, bundle: Bundle): Long {
            // Same two-default check as getRequiredInt, done with the Long extremes.
            var result = bundle.getLong(key, Long.MIN_VALUE)
            if (result == Long.MIN_VALUE) {
                result = bundle.getLong(key, Long.MAX_VALUE)
                if (result == Long.MAX_VALUE) {
                    missingKeyError(key)
                }
            }
            return result
        }

        @JvmStatic
        public fun getRequiredStringArray(key: String, bundle: Bundle): Array<String> {
            return bundle.getStringArray(key) ?: missingKeyError(key)
        }

        @JvmStatic
        public fun getRequiredFloat(key: String, bundle: Bundle): Float {
            // Float.MIN_VALUE is the smallest positive float, not the most negative one, but the
            // second read with MAX_VALUE still makes the check exact.
            var result = bundle.getFloat(key, Float.MIN_VALUE)
            if (result == Float.MIN_VALUE) {
                result = bundle.getFloat(key, Float.MAX_VALUE)
                if (result == Float.MAX_VALUE) {
                    missingKeyError(key)
                }
            }
            return result
        }

        @JvmStatic
        public fun getRequiredDouble(key: String, bundle: Bundle): Double {
            // Same two-read check as getRequiredFloat, with Double extremes.
            var result = bundle.getDouble(key, Double.MIN_VALUE)
            if (result == Double.MIN_VALUE) {
                result = bundle.getDouble(key, Double.MAX_VALUE)
                if (result == Double.MAX_VALUE) {
                    missingKeyError(key)
                }
            }
            return result
        }

        @JvmStatic
        @Composable
        public fun rememberDensityState(): v.j_2 {
            val density = LocalDensity.current
            // The state is rebuilt only when the density factor changes. The v.j_2 wrapper is
            // rebuilt only when that state instance changes.
            val state = remember(density.density) { r.u_2(n4.a0_2(density)) }
            return remember(state) { v.j_2(state) }
        }


        @JvmStatic
        public fun splitFilePath(file: File): tb.b_2 {
            // With '/' as the separator, "/usr/lib/a" splits into root "/" and segments usr, lib,
            // a. A bare root such as "/" gives an empty segment list. A trailing separator adds an
            // empty last segment.
            val path = file.path
            val rootLength = getRootPrefixLength(path)
            val root = path.substring(0, rootLength)
            val rest = path.substring(rootLength)
            val segments = if (rest.isEmpty()) emptyList() else rest.split(File.separatorChar).map { component ->
                File(component)
            }
            return tb.b_2(File(root), segments)
        }

        @JvmStatic
        public fun getRootPrefixLength(s: String): Int {
            val separator = File.separatorChar
            val positionOfSeparator = s.indexOf(separator)
            when {
                positionOfSeparator == 0 -> {
                    // Double separator: two consecutive separators at the first position: "//ftp.vim.org/..."
                    if (s.length > 1 && s[1] == separator) {
                        // For "//host/share/x" the scan finds 6 and then 12 and returns 13, so the
                        // root is "//host/share/". For "//host/share" it returns the full length
                        // 12. For "//host", with no third separator, it falls through to 1.
                        val uncSeparatorPosition = s.indexOf(separator, 2)
                        if (uncSeparatorPosition >= 0) {
                            val volumeRoot = s.indexOf(separator, uncSeparatorPosition + 1)
                            return if (volumeRoot >= 0) volumeRoot + 1 else s.length
                        }
                    }
                    // Single separator: "/etc"
                    return 1
                }
                // The colon check looks only at the character just before the first separator, so
                // "C:/x" gives 3 while "a:b/c" gives 0.
                positionOfSeparator > 0 && s[positionOfSeparator - 1] == ':' -> {
                    // Windows volume: "C:/Windows"
                    return positionOfSeparator + 1
                }
                positionOfSeparator == -1 && s.endsWith(':') -> {
                    // Windows volume at the end of string: "C:"
                    return s.length
                }
                else -> {
                    // No root ("folder/1")
                    return 0
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun createParentDirectories(file: File) {
            // canonicalFile may itself throw IOException. A file with no parent returns without
            // creating anything.
            val parent = file.canonicalFile.getParentFile() ?: return
            parent.mkdirs()
            // The result of mkdirs is not checked. This test covers both a directory that already
            // existed and one that could not be created, including a path blocked by a regular
            // file.
            if (!parent.isDirectory()) {
                throw IOException("Unable to create parent directories of $file")
            }
        }
    }
}
