/*
 * Gathers thin wrappers around Android framework calls: menu item setters, location accuracy
 * getters, scroll factors, autofill values, bitmap configs, receiver registration and
 * foreground-service starts. Most methods forward straight to the platform. A few add API-level
 * checks around Bitmap.Config.HARDWARE, RGBA_F16 and AutofillValue, and return a fallback or null
 * below API 26. The only shared state is the instant-app cache pair, which isInstantApp2 reads and
 * refills under the object's lock. The file-level suppression lets the file compile references to
 * declarations that Kotlin visibility rules would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.location.Location
import android.os.Build
import android.os.Handler
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

import androidx.core.content.ContextCompat

import dimension.Dimension

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

import androidx.compose.ui.autofill.AndroidAutofill
import androidx.compose.ui.autofill.AndroidFillableData
import com.google.android.gms.common.util.PlatformVersion

import org.telnelia.get_info.services.LocationForegroundService

import sizing.FixedDimension
import sizing.SizeMode

object CompatUtils {
    /**
     * Application context whose instant-app answer is held in cachedInstantApp. isInstantApp2
     * compares it by identity and reads and writes both fields under the object's lock.
     */
    var cachedAppContext: Context? = null
    var cachedInstantApp: Boolean? = null

    fun setTooltip(item: MenuItem, tooltipText: CharSequence?) {
        item.setTooltipText(tooltipText)
    }

    /**
     * Gives a float bound for a dimension: a FixedDimension yields its own value, and any other
     * dimension yields a bound chosen by sizeMode. Example: a non-fixed dimension with WRAP gives
     * Float.MIN_VALUE, which is the smallest positive float, not a negative number, while MATCH
     * gives Float.MAX_VALUE.
     */
    fun resolveFloatLimit(dimension: Dimension<*>, sizeMode: SizeMode): Float {
        if (dimension is FixedDimension) {
            return dimension.value
        } else {
            return when (sizeMode) {
                SizeMode.WRAP -> Float.MIN_VALUE
                SizeMode.MATCH -> Float.MAX_VALUE
            }
        }
    }


    /**
     * The SDK check comes first and short-circuits, so Bitmap.Config.HARDWARE, added in API 26, is
     * never touched on older platforms; a null config gives false.
     */
    fun isHardware(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE

    /**
     * This method calculates approximate size of bitmap in bytes.
     */
    fun getBitmapSize(bitmap: Bitmap): Int {
        // A recycled bitmap makes check throw IllegalStateException, with its size and config in
        // the message, instead of returning a size.
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        }

        // Try the allocation byte count first.
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) { /* Fall through. */ }

        // Otherwise approximate it based on the width, height and config.
        val config = bitmap.config
        // The fallback estimate is width times height times bytes per pixel, e.g. a 100 x 50
        // RGB_565 bitmap gives 100 * 50 * 2 = 10,000 bytes; configs not listed, including null and
        // ARGB_8888, count as 4 bytes.
        return bitmap.width * bitmap.height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 -> 2
            config == Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 is compared only after the API 26 check, for the same reason as in
            // isHardware.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }

    fun getAutofillId(view: View): AutofillId? = view.autofillId

    /**
     * This pair, like the vertical pair below, returns the same scaled factor under both names.
     */
    fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float =
        configuration.scaledHorizontalScrollFactor

    fun getScaledHorizontalScrollFactor(configuration: ViewConfiguration): Float =
        configuration.scaledHorizontalScrollFactor

    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float =
        configuration.scaledVerticalScrollFactor

    fun getScaledVerticalScrollFactor(configuration: ViewConfiguration): Float =
        configuration.scaledVerticalScrollFactor

    /* Location */
    fun getBearingAccuracy(location: Location): Float {
        // The accuracy getters below forward directly; pair each with its matching has...Accuracy
        // call to tell a real value from an unset one.
        return location.bearingAccuracyDegrees
    }


    fun getSpeedAccuracy(location: Location): Float {
        return location.speedAccuracyMetersPerSecond
    }

    fun getVerticalAccuracy(location: Location): Float {
        return location.verticalAccuracyMeters
    }

    fun hasBearingAccuracy(location: Location): Boolean {
        return location.hasBearingAccuracy()
    }

    fun hasSpeedAccuracy(location: Location): Boolean {
        return location.hasSpeedAccuracy()
    }

    fun hasVerticalAccuracy(location: Location): Boolean {
        return location.hasVerticalAccuracy()
    }


    fun setAlphabeticShortcut(item: MenuItem, alphaChar: Char, alphaModifiers: Int) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers)
    }

    fun setContentDescription(item: MenuItem, contentDescription: CharSequence?) {
        item.setContentDescription(contentDescription)
    }

    fun setIconTintList(item: MenuItem, iconTint: ColorStateList?) {
        item.setIconTintList(iconTint)
    }

    fun setIconTintMode(item: MenuItem, iconTintMode: PorterDuff.Mode?) {
        item.setIconTintMode(iconTintMode)
    }

    fun setNumericShortcut(item: MenuItem, numericChar: Char, numericModifiers: Int) {
        item.setNumericShortcut(numericChar, numericModifiers)
    }

    /**
     * Wraps [AutofillValue.forToggle]; returns null on platforms older than API 26.
     */
    internal fun forToggle(checked: Boolean): AndroidFillableData? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidFillableData(AutofillValue.forToggle(checked))
        } else null

    /**
     * Wraps [AutofillValue.forText]; returns null on platforms older than API 26.
     */
    internal fun forText(text: CharSequence): AndroidFillableData? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidFillableData(AutofillValue.forText(text))
        } else null

    fun createAdaptiveIcon(bitmap: Bitmap): Icon = Icon.createWithAdaptiveBitmap(bitmap)


    /**
     * Replaces a missing or hardware config with [Bitmap.Config.ARGB_8888].
     */
    fun toSoftwareBitmapConfig(config: Bitmap.Config?): Bitmap.Config {
        // Null and, from API 26, HARDWARE become ARGB_8888; every other config is returned
        // unchanged, e.g. RGB_565 stays RGB_565.
        return if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
    }

    /**
     * The whole check runs under the object's lock, so concurrent callers never see one cache
     * field updated without the other.
     */
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // A cache hit needs both fields set and the stored application context to be the very same
        // instance; a different application context forces a fresh lookup.
        if (cachedAppContext != null && cachedInstantApp != null && cachedAppContext === applicationContext) {
            return cachedInstantApp!!
        }
        // Clearing first means that if the lookup below throws, the old answer is not reused,
        // because the null fails the cache test on the next call.
        cachedInstantApp = null
        // From API 26 the package manager answers directly; before that, the app counts as instant
        // only if the given context's class loader can load the runtime class named below.
        if (PlatformVersion.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp()
        } else {
            try {
                context.getClassLoader()
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                cachedInstantApp = true
            } catch (cnfe: ClassNotFoundException) {
                cachedInstantApp = false
            }
        }

        // The context is stored last, after cachedInstantApp holds a value, so the next call can
        // rely on the pair.
        cachedAppContext = applicationContext
        return cachedInstantApp!!
    }

    /**
     * Overwrites an existing target. An IOException, e.g. a missing source, gives false, while
     * other exceptions from Files.move propagate to the caller.
     */
    fun moveFile(source: File, target: File): Boolean = try {
        Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: IOException) {
        false
    }


    /**
     * Nothing is filled when the autofill tree has no nodes. Each key of values is a node id; a
     * text value is handed to that node's onFill, and ids with no registered node are skipped.
     */
    internal fun fillAutofillValues(autofill: AndroidAutofill, values: SparseArray<AutofillValue>) {
        if (autofill.autofillTree.children.isNotEmpty()) {
            for (i in 0 until values.size()) {
                val id = values.keyAt(i)
                val value = values[id]
                when {
                    value.isText -> {
                        val tree = autofill.autofillTree
                        val text = value.textValue.toString()
                        // A registered node receives the text through its fill callback.
                        tree.children[id]?.onFill?.invoke(text)
                    }

                    value.isDate -> {
                        TODO("b/138604541: Add onFill() callback for date")
                    }

                    value.isList -> {
                        TODO("b/138604541: Add onFill() callback for list")
                    }

                    value.isToggle -> {
                        TODO("b/138604541:  Add onFill() callback for toggle")
                    }

                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
    }

    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? {
        // In this branch the flags are not passed on at all, since the four-argument overload
        // takes none; the permission comes from ContextCompat for this context.
        if ((flags and Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            // A non-exported receiver without a permission is guarded by the app's own receiver permission
            return context.registerReceiver(
                receiver,
                filter,
                ContextCompat.obtainAndCheckReceiverPermission(context),
                scheduler
            )
        }
        // Otherwise only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit of flags reaches the platform;
        // e.g. RECEIVER_EXPORTED or RECEIVER_VISIBLE_TO_INSTANT_APPS passes just the latter.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags and Context.RECEIVER_VISIBLE_TO_INSTANT_APPS)
    }

    fun registerReceiverFlags(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? {
        // Unlike registerReceiverCompat, passes flags through untouched.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    }

    fun startForegroundServiceCompat(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }

    fun startLocationService(context: Context) {
        // An explicit intent naming the service class; the platform expects a service started this
        // way to call startForeground soon after it starts.
        val intent = Intent(context, LocationForegroundService::class.java)
        context.startForegroundService(intent)
    }
}
