/*
 * Handles SMS Retriever broadcasts: on success it launches the user-consent intent through the
 * given launcher, and on timeout it sets the shared flag to true.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsRetrieverReceiver(
    private val consentLauncher: ActivityResultLauncher<Intent>,
    private val smsCodeLiveData: MutableState<Boolean>
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        // A missing extras bundle or status ends handling silently, so neither the launcher nor
        // the flag is touched.
        val extras = intent.extras ?: return
        val status =
            extras.getParcelable(
                SmsRetriever.EXTRA_STATUS,
                Status::class.java
            ) ?: return

        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // The consent intent is launched only when present; other status codes besides
                // SUCCESS and TIMEOUT fall through with no effect.
                extras.getParcelable(
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    Intent::class.java
                )?.let {
                    consentLauncher.launch(it)
                }
            }

            CommonStatusCodes.TIMEOUT -> {
                // No SMS arrived before the retriever timed out
                smsCodeLiveData.value = true
            }
        }
    }
}
