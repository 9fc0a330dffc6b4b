/*
 * Rebuilds the result parcelables from a Parcel, choosing the type by kind and reading fields in
 * the order their writers wrote them. A kind other than 4 or 5 throws IllegalArgumentException on
 * read.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.result.ActivityResult
import app.result.IntentSenderRequest

/**
 * Creator shared by the result parcelables: [kind] 4 reads an [ActivityResult], 5 an
 * [IntentSenderRequest], in the order their writeToParcel writes the fields.
 */
class ParcelableCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        // The result code comes first, then an int flag: 0 means no Intent follows, and any other
        // value means an Intent is read next.
        4 -> ActivityResult(source.readInt(), if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source))
        // The intent sender is asserted non-null, the fill-in Intent may be null, and the two
        // trailing ints are read in writing order.
        5 -> IntentSenderRequest(
            source.readParcelable(IntentSender::class.java.classLoader)!!,
            source.readParcelable(Intent::class.java.classLoader),
            source.readInt(),
            source.readInt(),
        )
        else -> throw IllegalArgumentException("unknown parcelable kind $kind")
    }

    /**
     * The array's element type follows the kind, and any kind but 4 gets an IntentSenderRequest
     * array.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        4 -> arrayOfNulls<ActivityResult>(size)
        else -> arrayOfNulls<IntentSenderRequest>(size)
    } as Array<Any?>
}
