/*
 * Carries an IntentSender, an optional fill-in Intent and a pair of flag ints across a Parcel.
 * writeToParcel writes the sender, the fill-in Intent (which may be null), then flagsMask and
 * flagsValues. The reading side has to take the values in exactly that order.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelableCreator(5) as Parcelable.Creator<IntentSenderRequest>
    }
}
