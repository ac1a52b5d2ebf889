/*
 * Reads the launch intent's data string into initialLink, then in onCreate puts handlers on named
 * channels: method-call handlers for the main and sms channels, and message handlers for URL
 * launching and the temporary path, each made from an index and a target. stopSmsRetriever
 * unregisters any receiver held in smsReceiver.
 */
package ir.qazieh

import android.app.Activity
import android.content.BroadcastReceiver
import android.os.Bundle

import app.bridge.MultiHandler
import app.bridge.SmsRetrieverHandler

import b3.b_2
import b3.l_2

/**
 * The activity the host launches. It registers the bridge handlers on their channels, as a Flutter
 * app's activity does.
 */
class MainActivity : Activity() {
    var initialLink: String? = null
    var smsReceiver: BroadcastReceiver? = null
    lateinit var smsChannel: l_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialLink = intent.dataString
        l_2("ir.qazieh/main").setMethodCallHandler(MultiHandler(0, this))
        smsChannel = l_2("ir.qazieh/sms")
        smsChannel.setMethodCallHandler(SmsRetrieverHandler(0, this))

        val launcher = i3.e_2(this)
        b_2("url_launcher/launchUrl").setMessageHandler(MultiHandler(0, launcher))
        b_2("url_launcher/openUrlInApp").setMessageHandler(SmsRetrieverHandler(0, launcher))
        b_2("path_provider/getTemporaryPath").setMessageHandler(MultiHandler(2, g3.e_2(this)))
    }

    fun stopSmsRetriever() {
        smsReceiver?.let { unregisterReceiver(it) }
        // Clearing the field makes a repeat call do nothing instead of unregistering the same
        // receiver twice.
        smsReceiver = null
    }
}
