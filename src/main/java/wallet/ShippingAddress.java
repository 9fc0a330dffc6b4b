package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

public final class ShippingAddress extends ParcelableBase {
    public static final Parcelable.Creator<ShippingAddress> CREATOR = new ParcelableCreatorFactory(20);
    public String accountName;
    public String firstName;
    public String lastName;
    public String line1;
    public String line2;
    public String city;
    public String state;
    public String postalCode;
    public String countryCode;
    public boolean isDefault;
    public String phoneNumber;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContextUtils.beginHeader(20293, parcel);
        // Field ids run 2 to 12 in declaration order. No field is ever written with id 1.
        ContextUtils.writeString(parcel, 2, accountName, false);
        ContextUtils.writeString(parcel, 3, firstName, false);
        ContextUtils.writeString(parcel, 4, lastName, false);
        ContextUtils.writeString(parcel, 5, line1, false);
        ContextUtils.writeString(parcel, 6, line2, false);
        ContextUtils.writeString(parcel, 7, city, false);
        ContextUtils.writeString(parcel, 8, state, false);
        ContextUtils.writeString(parcel, 9, postalCode, false);
        ContextUtils.writeString(parcel, 10, countryCode, false);
        // The boolean goes out as an int field, 1 for true and 0 for false, under a 4-byte header.
        int delivery = isDefault ? 1 : 0;
        ContextUtils.writeFieldHeader(parcel, 11, 4);
        parcel.writeInt(delivery);
        ContextUtils.writeString(parcel, 12, phoneNumber, false);
        ContextUtils.endHeader(start, parcel);
    }
}
