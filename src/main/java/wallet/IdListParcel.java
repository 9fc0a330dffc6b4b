/*
 * Holds one list and writes it in SafeParcel form as field 1; the static CREATOR rebuilds
 * instances.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class IdListParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IdListParcel> CREATOR = new ParcelableCreatorFactory(17);
    public ArrayList items;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null items list is left out of the parcel entirely rather than
        // written as an empty field.
        SafeParcelWriter.writeList(parcel, 1, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
