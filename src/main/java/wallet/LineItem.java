package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;
import safeparcel.ParcelableBase;
import utils.ContextUtils;

public final class LineItem extends ParcelableBase {

    public static final Parcelable.Creator<LineItem> CREATOR = new ParcelableCreatorFactory(16);
    public final String name;
    public final String description;
    public final int quantity;
    public final int price;

    /**
     * Parameter order differs from field order: description comes last, after quantity and price.
     */
    public LineItem(String name, int quantity, int price, String description) {
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ContextUtils.beginHeader(20293, parcel);
        ContextUtils.writeString(parcel, 2, name, false);
        ContextUtils.writeString(parcel, 3, description, false);
        int q = quantity;
        // Quantity and price are 4-byte int fields with ids 4 and 5. The two strings before them
        // use ids 2 and 3.
        ContextUtils.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(q);
        int p = price;
        ContextUtils.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(p);
        ContextUtils.endHeader(start, parcel);
    }
}
