package org.telnelia.get_info

import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * The application the tests run on: the app's own start, with WorkManager set up first as the
 * app's start-up initializer does on a device (Robolectric runs no content-provider initializer).
 */
class TestGetInfoApplication : GetInfoApplication() {
    override fun onCreate() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
    }
}
