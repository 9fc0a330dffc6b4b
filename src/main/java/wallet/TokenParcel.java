/*
 * Pairs a token string with an extras Bundle and writes them in SafeParcel form as fields 2 and 3.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class TokenParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TokenParcel> CREATOR = new ParcelableCreatorFactory(19);
    public String token;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, token, false);
        // A null token or a null Bundle is left out of the parcel rather than written as a null
        // entry.
        SafeParcelWriter.writeBundle(parcel, 3, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
