/*
 * Carries a result code with a title and description, written in SafeParcel form as fields 1, 2
 * and 3 between the object header and its closing.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class ResultParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreatorFactory(18);
    public int code;
    public String title;
    public String description;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int v = code;
        // The code is written on every call, zero included; null strings below are omitted because
        // writeNull is false.
        SafeParcelWriter.writeInt(parcel, 1, v);
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeString(parcel, 3, description, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
