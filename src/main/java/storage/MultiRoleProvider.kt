/*
 * Bundles several interface implementations into one class whose behaviour is picked by the
 * constructor's kind value, with one shared instance per kind from 15 to 29 held in the companion.
 * Most overrides ignore kind and return fixed answers; only toString and the no-argument zza
 * branch on it. The companion also holds a piecewise-linear interpolate helper and a main-thread
 * check, and getStore shares FileLineStore's singleton field and lock.
 */
package storage

import android.os.Looper
import answers.AcceptAnswerResult
import ui.Dimension
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzahb
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahh
import com.google.android.gms.internal.measurement.zzahq
import fallback.NoLookup
import lifecycle.Shutdownable
import lookup.LookupProvider
import lookup.LookupResult
import support.ChannelSupport
import support.DefaultLists
import support.ScanSupport
import touch.TouchEvent
import touch.TouchHandler
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

class MultiRoleProvider(val kind: Int) :
    AcceptAnswerResult,
    LookupProvider,
    TouchHandler,
    Shutdownable,
    ScanSupport,
    ChannelSupport {

    /**
     * The overrides down to shutdown ignore kind: a always reports true, b and shutdown do
     * nothing, c never claims a touch, and d answers every id with NoLookup.
     */
    override fun a(): Boolean {
        return true
    }

    override fun b(ev: TouchEvent, isInBounds: Boolean) {
    }

    override fun c(ev: TouchEvent): Boolean {
        return false
    }

    override fun d(id: String): LookupResult {
        return NoLookup
    }

    override fun shutdown() {
    }

    override fun toString(): String {
        return when (kind) {
            10 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    override fun zza(first: String?, second: String?): String? {
        return null
    }

    /**
     * Kinds 16 to 20 box a Boolean result, 21 to 26 return the call's value as is, and 27, 28 and
     * every other kind, 15 and 29 included, convert a result to Int with toInt.
     */
    override fun zza(): Any? {
        return when (kind) {
            16 -> java.lang.Boolean(zzagy.zza())

            17 -> java.lang.Boolean(zzagy.zzb())

            18 -> java.lang.Boolean(zzahb.zza())

            19 -> java.lang.Boolean(zzahh.zzb())

            20 -> java.lang.Boolean(zzahq.zza())

            21 -> {
                val list: List<*> = DefaultLists.empty
                zzags.zzb()
            }

            22 -> {
                val list: List<*> = DefaultLists.empty
                zzags.zze()
            }

            23 -> {
                val list: List<*> = DefaultLists.empty
                zzags.zzn()
            }

            24 -> {
                val list: List<*> = DefaultLists.empty
                zzahe.zza()
            }

            25 -> {
                val list: List<*> = DefaultLists.empty
                zzahe.zzb()
            }

            26 -> {
                val list: List<*> = DefaultLists.empty
                zzahe.zzc()
            }

            27 -> {
                val list: List<*> = DefaultLists.empty
                zzags.zzan().toInt()
            }

            28 -> {
                val list: List<*> = DefaultLists.empty
                zzags.zzaq().toInt()
            }

            else -> {
                val list: List<*> = DefaultLists.empty
                zzags.zzam().toInt()
            }
        }
    }

    /**
     * Returns the same singleton as FileLineStore.getInstance, since both read and set
     * FileLineStore.instance under a lock on the FileLineStore companion and re-check it inside
     * the lock, so concurrent first calls create one store. Without an app context it throws
     * IllegalStateException and leaves the field null.
     */
    fun getStore(): FileLineStore {
        return FileLineStore.instance ?: synchronized(FileLineStore) {
            FileLineStore.instance ?: run {
                val context = Dimension.appContext
                if (context == null) {
                    throw IllegalStateException("AppContextHolder is not initialized")
                }
                val created: FileLineStore = FileLineStore(context.filesDir)
                FileLineStore.instance = created
                created
            }
        }
    }

    /**
     * Fifteen shared instances, one per kind from 15 to 29.
     */
    companion object {
        @JvmField
        val SOURCE_15: MultiRoleProvider = MultiRoleProvider(15)
        @JvmField
        val SOURCE_16: MultiRoleProvider = MultiRoleProvider(16)
        @JvmField
        val SOURCE_17: MultiRoleProvider = MultiRoleProvider(17)
        @JvmField
        val SOURCE_18: MultiRoleProvider = MultiRoleProvider(18)
        @JvmField
        val SOURCE_19: MultiRoleProvider = MultiRoleProvider(19)
        @JvmField
        val SOURCE_20: MultiRoleProvider = MultiRoleProvider(20)
        @JvmField
        val SOURCE_21: MultiRoleProvider = MultiRoleProvider(21)
        @JvmField
        val SOURCE_22: MultiRoleProvider = MultiRoleProvider(22)
        @JvmField
        val SOURCE_23: MultiRoleProvider = MultiRoleProvider(23)
        @JvmField
        val SOURCE_24: MultiRoleProvider = MultiRoleProvider(24)
        @JvmField
        val SOURCE_25: MultiRoleProvider = MultiRoleProvider(25)
        @JvmField
        val SOURCE_26: MultiRoleProvider = MultiRoleProvider(26)
        @JvmField
        val SOURCE_27: MultiRoleProvider = MultiRoleProvider(27)
        @JvmField
        val SOURCE_28: MultiRoleProvider = MultiRoleProvider(28)
        @JvmField
        val SOURCE_29: MultiRoleProvider = MultiRoleProvider(29)

        /**
         * Looks up the magnitude of [coordinate] in the sorted [margins] and maps it
         * piecewise-linearly onto [values], keeping the sign of [coordinate].
         */
        @JvmStatic
        fun interpolate(coordinate: Float, margins: FloatArray, values: FloatArray): Float {
            // Margins are searched by absolute value, so they must be sorted ascending and
            // non-empty, because an empty array makes the last-margin lookup use index -1; values
            // needs at least as many entries.
            val sign: Float = Math.signum(coordinate)
            var n: Float = Math.abs(coordinate)
            val foundByBinarySearch: Int = Arrays.binarySearch(margins, n)
            // An exact hit returns the matching value with the sign restored: margins [1, 3],
            // values [2, 6] and coordinate -3 give -6.
            return if (foundByBinarySearch >= 0) {
                values.get(foundByBinarySearch) * sign
            } else {
                // On a miss binarySearch returns -(insertion point) - 1, so this recovers the
                // index of the largest margin below n, or -1 when n is under the first margin; for
                // n = 2 in [1, 3] it is 0.
                val insertionPoint: Int = -(foundByBinarySearch + 1) - 1
                // Past the last margin the last point's ratio is extended through the origin:
                // coordinate 5 gives 6 / 3 * 5 = 10, with the sign carried by coordinate itself.
                if (insertionPoint >= margins.size - 1) {
                    val lastMargin: Float = margins.get(margins.size - 1)
                    val lastValue: Float = values.get(margins.size - 1)
                    if (lastMargin == 0f) {
                        0f
                    } else {
                        lastValue / lastMargin * coordinate
                    }
                } else {
                    var leftMargin: Float = 0f
                    var rightMargin: Float = margins.get(0)
                    var leftValue: Float = 0f
                    var rightValue: Float = values.get(0)
                    // Index -1 makes the segment run from (0, 0) to the first margin, so
                    // coordinate 0.5 gives 2 * 0.5 = 1.
                    if (insertionPoint != -1) {
                        leftMargin = margins.get(insertionPoint)
                        rightMargin = margins.get(insertionPoint + 1)
                        leftValue = values.get(insertionPoint)
                        rightValue = values.get(insertionPoint + 1)
                    }
                    val span: Float = rightMargin - leftMargin
                    // A zero span would divide by zero, so it yields the left value. Tracing -2 in
                    // [1, 3]: fraction (2 - 1) / 2 = 0.5, result -(2 + 4 * 0.5) = -4.
                    var fraction: Float = if (span == 0f) 0f else (n - leftMargin) / span
                    fraction = max(0f, min(1f, fraction))
                    sign * (leftValue + (rightValue - leftValue) * fraction)
                }
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // myLooper is null on threads without a looper, so those count as not main.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
