/*
 * Holds an activity result code and an optional Intent, and writes both into a Parcel.
 * writeToParcel writes the code, then a 0 or 1 marker showing whether data is present, then the
 * Intent only when it exists. CREATOR has to read the values back in that same order.
 */
package app.result

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ActivityResult{resultCode=" + when (resultCode) {
            RESULT_OK -> "RESULT_OK"
            RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        } + ", data=" + data + '}'

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelableCreator(4) as Parcelable.Creator<ActivityResult>
    }
}
