/*
 * Reads a safe-parcel object field by field, sorting each by kind and field id into an int slot, a
 * string slot, an extras Bundle, the item list, or a skip. It then builds the kind's class from
 * those slots. newArray uses the same kind to pick the array's element type, and both methods
 * treat any kind other than 15 to 19 as a ShippingAddress. A field the parcel lacks keeps its
 * slot's starting value, null or 0.
 */
package creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import wallet.IdListParcel;
import wallet.LineItem;
import wallet.ResultParcel;
import wallet.ShippingAddress;
import wallet.TokenParcel;
import wallet.WalletBundleParcel;

/**
 * The creators of the wallet parcels, one kind a class (15 to 20), reading back the fields that each
 * class's writeToParcel writes, by their ids.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {

    /**
     * Set at construction and never changed, so one creator always yields the same class.
     */
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the position where this object ends, and the loop reads
        // headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Thirteen slots let ids 0 to 12 index the arrays directly. Strings are read only for ids
        // below 13, and the largest int id read is 11.
        String[] strings = new String[13];
        int[] ints = new int[13];
        Bundle extras = null;
        ArrayList items = new ArrayList();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // Branches are tried in order, so an int id claims its field before the string branch
            // can. For kind 16, id 4 goes to ints[4] while id 2 goes to strings[2].
            if (kind == 15 && id == 2 || kind == 16 && (id == 4 || id == 5) || kind == 18 && id == 1
                    || kind == 20 && id == 11) {
                ints[id] = SafeParcelReader.readInt(parcel, header);
            } else if ((kind == 15 || kind == 19) && id == 3) {
                extras = SafeParcelReader.createBundle(parcel, header);
            } else if (kind == 17 && id == 1) {
                SafeParcelReader.readList(parcel, header, items, getClass().getClassLoader());
            } else if (kind != 15 && kind != 17 && id < 13) {
                strings[id] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 15: {
                WalletBundleParcel bundleParcel = new WalletBundleParcel();
                bundleParcel.versionCode = ints[2];
                bundleParcel.extras = extras;
                return bundleParcel;
            }
            case 16:
                return new LineItem(strings[2], ints[4], ints[5], strings[3]);
            case 17: {
                IdListParcel idList = new IdListParcel();
                idList.items = items;
                return idList;
            }
            case 18: {
                ResultParcel result = new ResultParcel();
                result.code = ints[1];
                result.title = strings[2];
                result.description = strings[3];
                return result;
            }
            case 19: {
                TokenParcel token = new TokenParcel();
                token.token = strings[2];
                token.extras = extras;
                return token;
            }
            default: {
                ShippingAddress address = new ShippingAddress();
                address.accountName = strings[2];
                address.firstName = strings[3];
                address.lastName = strings[4];
                address.line1 = strings[5];
                address.line2 = strings[6];
                address.city = strings[7];
                address.state = strings[8];
                address.postalCode = strings[9];
                address.countryCode = strings[10];
                // Any non-zero int counts as true.
                address.isDefault = ints[11] != 0;
                address.phoneNumber = strings[12];
                return address;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new WalletBundleParcel[size];
            case 16:
                return new LineItem[size];
            case 17:
                return new IdListParcel[size];
            case 18:
                return new ResultParcel[size];
            case 19:
                return new TokenParcel[size];
            default:
                return new ShippingAddress[size];
        }
    }
}
