package app.ask

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GeocodeCallback(private val cont: CancellableContinuation<String?>) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        // Resumes with the first result's first address line, or null when none came back.
        cont.resume(addresses.firstOrNull()?.getAddressLine(0))
    }

    override fun onError(errorMessage: String?) {
        // Resumes with null when the lookup could not be completed.
        cont.resume(null)
    }
}
