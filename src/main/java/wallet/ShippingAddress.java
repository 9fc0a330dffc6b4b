/*
 * Shipping address record with account, name, address, country, default flag and phone fields,
 * written in SafeParcel form under ids 2 through 12 in declaration order.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class ShippingAddress extends AbstractSafeParcelable {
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
        // beginObjectHeader returns the header position, and finishObjectHeader uses it to fill in
        // the object's total length, so every field must be written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each string is left out of the parcel when null, since writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, accountName, false);
        SafeParcelWriter.writeString(parcel, 3, firstName, false);
        SafeParcelWriter.writeString(parcel, 4, lastName, false);
        SafeParcelWriter.writeString(parcel, 5, line1, false);
        SafeParcelWriter.writeString(parcel, 6, line2, false);
        SafeParcelWriter.writeString(parcel, 7, city, false);
        SafeParcelWriter.writeString(parcel, 8, state, false);
        SafeParcelWriter.writeString(parcel, 9, postalCode, false);
        SafeParcelWriter.writeString(parcel, 10, countryCode, false);
        // The boolean is stored as an int under id 11: 1 for true, 0 for false.
        int delivery = isDefault ? 1 : 0;
        SafeParcelWriter.writeInt(parcel, 11, delivery);
        SafeParcelWriter.writeString(parcel, 12, phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
