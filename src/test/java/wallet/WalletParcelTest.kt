/*
 * Round-trips the wallet parcelables through an Android `Parcel` under Robolectric and checks that
 * each field comes back in its own place. `roundTrip` writes a value, rewinds the parcel and reads
 * it back through the type's `CREATOR`, so any mismatch between write order and read order shows
 * up as swapped or wrong values.
 */
package wallet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletParcelTest {

    /**
     * The parcel is recycled in `finally`, so it goes back to the pool even when
     * `createFromParcel` throws.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end; without the rewind, the creator would read
            // past the written data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun lineItemKeepsDescriptionApartFromNameAndQuantityApartFromPrice() {
        // Every field gets a distinct value, so reading name and description, or quantity and
        // price, in swapped order fails an assertion.
        val back = roundTrip(LineItem("Coins", 3, 4900, "Top-up"), LineItem.CREATOR)
        assertEquals("Coins", back.name)
        assertEquals("Top-up", back.description)
        assertEquals(3, back.quantity)
        assertEquals(4900, back.price)
    }

    @Test
    fun shippingAddressReadsEveryStringByItsIdAndTheDefaultFlag() {
        val address = ShippingAddress().apply {
            // `line2` is null, to check that a null string survives the round trip in its slot
            // without shifting the fields after it.
            accountName = "a"; firstName = "b"; lastName = "c"; line1 = "d"; line2 = null
            city = "f"; state = "g"; postalCode = "h"; countryCode = "IN"; isDefault = true; phoneNumber = "k"
        }
        val back = roundTrip(address, ShippingAddress.CREATOR)
        assertEquals(listOf("a", "b", "c", "d", null, "f", "g", "h", "IN", "k"),
            listOf(back.accountName, back.firstName, back.lastName, back.line1, back.line2, back.city, back.state,
                back.postalCode, back.countryCode, back.phoneNumber))
        assertTrue(back.isDefault)
    }

    @Test
    fun bundleAndListParcelsCarryTheirPayloads() {
        val bundle = WalletBundleParcel().apply { versionCode = 7; extras = Bundle().apply { putString("k", "v") } }
        val bundleBack = roundTrip(bundle, WalletBundleParcel.CREATOR)
        assertEquals(7, bundleBack.versionCode)
        assertEquals("v", bundleBack.extras.getString("k"))

        val ids = IdListParcel().apply { items = arrayListOf("x", "y") }
        assertEquals(listOf("x", "y"), roundTrip(ids, IdListParcel.CREATOR).items)

        val result = roundTrip(ResultParcel().apply { code = 402; title = "t" }, ResultParcel.CREATOR)
        assertEquals(402, result.code)
        assertEquals("t", result.title)
        // `description` was never set, so it must come back as null, not as an empty string.
        assertNull(result.description)
    }
}
