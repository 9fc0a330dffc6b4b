package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

public final class IdListParcel extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<IdListParcel> CREATOR = new ParcelableCreatorFactory(17);
    public ArrayList items;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContextUtils.beginHeader(20293, parcel);
        // The list goes out as field 1 and is the only field, so an empty or null list still
        // produces a complete record.
        ContextUtils.writeList(parcel, 1, items);
        ContextUtils.endHeader(start, parcel);
    }
}
