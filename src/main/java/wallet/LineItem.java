/*
 * Immutable line entry with a name, description, quantity and price, written in SafeParcel form
 * under field ids 2 to 5.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelableCreatorFactory;

public final class LineItem extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LineItem> CREATOR = new ParcelableCreatorFactory(16);
    public final String name;
    public final String description;
    public final int quantity;
    public final int price;

    /**
     * Arguments come in the order name, quantity, price, description, which differs from the
     * written field order, so the two ints sit between the strings.
     */
    public LineItem(String name, int quantity, int price, String description) {
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null name or description is skipped, not written, because writeNull is false; both
        // ints are written on every call.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, description, false);
        int q = quantity;
        SafeParcelWriter.writeInt(parcel, 4, q);
        int p = price;
        SafeParcelWriter.writeInt(parcel, 5, p);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
