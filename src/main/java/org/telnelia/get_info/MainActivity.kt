/*
 * The activity hosts the Compose UI and receives Razorpay payment results. onCreate prepares the
 * log file, shows the splash screen, starts startup coroutines on lifecycleScope, requests
 * notification permission on Android 13 and later, and captures any "navigate_to" extra into
 * pendingNavTarget before calling setContent. onNewIntent updates that same target when the
 * running activity gets a new intent. Payment callbacks are forwarded as events on PaymentBusStub.
 * onResume re-applies the language once the startup controller reports Ready, and it launches
 * another StartupWork.
 */
package org.telnelia.get_info

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import core.MainContent
import app.dispatch.SuspendAction
import app.startup2.StartupCoroutine
import app.i18n.I18n
import kotlinx.coroutines.launch
import logging.LogFile
import app.network.BackendApi
import payment.PaymentBusStub
import payment.PaymentErrorStub
import payment.PaymentSuccessStub
import app.startup.Ready
import app.startup.StartupController
import app.startup.StartupWork
import java.io.File

class MainActivity : ComponentActivity(), PaymentResultWithDataListener {

    /**
     * The launcher is registered as a property so that it exists before the activity starts, as
     * registerForActivityResult requires. The result is ignored.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * The lazy delegate builds the controller on first use, after construction, rather than during
     * field initialization.
     */
    val uiState: StartupController by lazy {
        StartupController(this@MainActivity)
    }

    /**
     * Because this is Compose state, UI that reads it recomposes when a deep-link target arrives.
     */
    val pendingNavTarget = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        val logDir = File(filesDir, "logs")
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        LogFile.logFile = File(logDir, "app_logs.txt")
        // Start a fresh log file once it grows past 1 MB.
        if (LogFile.logFile!!.exists() && LogFile.logFile!!.length() > 1024 * 1024) {
            LogFile.logFile!!.delete()
        }

        // The splash screen must be installed before super.onCreate, as the splash library
        // requires.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // These coroutines belong to lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { StartupCoroutine(this@MainActivity, 0).run() }
        lifecycleScope.launch(block = StartupWork(2, null, 2))
        // The Razorpay checkout is preloaded at the start, so a checkout opened later shows at once.
        lifecycleScope.launch { SuspendAction(this@MainActivity, 2).invoke(this) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions skip
        // the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Extract deep-link navigation target from launch intent
        pendingNavTarget.value = intent?.getStringExtra("navigate_to")
        Log.d("NavDeepLink", "onCreate pendingNavTarget=${pendingNavTarget.value} allExtras=${intent?.extras}")

        setContent {
            MainContent(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After setIntent, later calls to getIntent return this intent instead of the launch
        // intent.
        setIntent(intent)
        val navTarget = intent.getStringExtra("navigate_to")
        Log.d("NavDeepLink", "onNewIntent pendingNavTarget=$navTarget allExtras=${intent.extras}")
        // Only a non-null target replaces the pending one, so an intent without the extra keeps an
        // earlier target that has not been consumed.
        if (navTarget != null) pendingNavTarget.value = navTarget
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // The callback runs outside any coroutine, so the non-suspending tryEmit is used. The
        // order id and signature come from PaymentData and are null when it is null.
        PaymentBusStub.events.tryEmit(
            PaymentSuccessStub(
                razorpayPaymentId = razorpayPaymentId,
                razorpayOrderId = paymentData?.orderId,
                razorpaySignature = paymentData?.signature
            )
        )
    }

    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        // Only the code and description are forwarded; paymentData is dropped on error.
        PaymentBusStub.events.tryEmit(
            PaymentErrorStub(code, description)
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the saved language when returning to the app.
        if (uiState.getState().value is Ready) {
            I18n.setLanguage(I18n.currentLanguage.value, true)
        }
        // This runs on every resume, including the first one right after onCreate.
        lifecycleScope.launch(block = StartupWork(2, null, 3))
    }
}
