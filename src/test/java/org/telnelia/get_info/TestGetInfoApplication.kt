package org.telnelia.get_info

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The application the tests run on: the app's own start, on a device whose active network reaches
 * the internet, after the manifest's content providers that a device creates before onCreate and
 * Robolectric does not: androidx.startup's (the process lifecycle, WorkManager) and Firebase's.
 * Their libraries keep what they set up in statics, so it happens once a sandbox.
 */
class TestGetInfoApplication : GetInfoApplication() {
    override fun onCreate() {
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
            Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        }
        super.onCreate()
    }
}
