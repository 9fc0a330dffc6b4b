/*
 * Holds an int version code and an extras Bundle, written in SafeParcel form as fields 2 and 3.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class WalletBundleParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<WalletBundleParcel> CREATOR = new ParcelableCreatorFactory(15);
    public int versionCode;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int v = versionCode;
        // The int is written on every call, zero included, while a null Bundle is skipped because
        // writeNull is false.
        SafeParcelWriter.writeInt(parcel, 2, v);
        SafeParcelWriter.writeBundle(parcel, 3, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
