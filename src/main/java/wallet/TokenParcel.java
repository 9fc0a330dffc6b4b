package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

public final class TokenParcel extends ParcelableBase {

    public static final Parcelable.Creator<TokenParcel> CREATOR = new ParcelableCreatorFactory(19);
    public String token;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContextUtils.beginHeader(20293, parcel);
        // Ids start at 2: the token string, then the extras bundle as 3. Nothing is written as
        // field 1.
        ContextUtils.writeString(parcel, 2, token, false);
        ContextUtils.writeBundle(parcel, 3, extras, false);
        ContextUtils.endHeader(start, parcel);
    }
}
