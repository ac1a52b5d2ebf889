package ir.qazieh

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the retrieved SMS to Dart on the SMS channel, then stops the retriever.
 */
class `MainActivity$startSmsRetriever$receiver$1`(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
        activity.smsChannel.invokeMethod("onSmsReceived", message)
        activity.stopSmsRetriever()
    }
}
