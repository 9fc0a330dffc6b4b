package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

/**
 * Each field is written as an id plus a payload, and the whole record is wrapped between
 * beginHeader and endHeader.
 */
public final class WalletBundleParcel extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<WalletBundleParcel> CREATOR = new ParcelableCreatorFactory(15);
    public int versionCode;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContextUtils.beginHeader(20293, parcel);
        int v = versionCode;
        // The header for field 2 declares 4 bytes, so exactly one writeInt may follow it.
        ContextUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(v);
        ContextUtils.writeBundle(parcel, 3, extras, false);
        ContextUtils.endHeader(start, parcel);
    }
}
