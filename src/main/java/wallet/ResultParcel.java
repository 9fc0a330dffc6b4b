package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

public final class ResultParcel extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreatorFactory(18);
    public int code;
    public String title;
    public String description;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContextUtils.beginHeader(20293, parcel);
        int v = code;
        // The header declares a 4-byte payload. Anything written between it and writeInt would
        // shift every later field.
        ContextUtils.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(v);
        ContextUtils.writeString(parcel, 2, title, false);
        // Field ids run 1 to 3 in declaration order.
        ContextUtils.writeString(parcel, 3, description, false);
        ContextUtils.endHeader(start, parcel);
    }
}
