/*
 * Starts MainActivity under Robolectric with a view intent for example.org/a and drives its
 * channels through the Dart stub, checking each reply along with the intents it started and the
 * receivers it registered. Each test builds a fresh activity in its field initializer, whose
 * onCreate replaces the handlers in the shared Dart map; Dart.received, however, keeps entries
 * across tests.
 */
package ir.qazieh

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Browser
import app.bridge.MultiHandler
import app.bridge.SmsRetrieverHandler
import b3.Dart
import io.flutter.plugins.urllauncher.BrowserOptions
import io.flutter.plugins.urllauncher.WebViewOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The SMS retriever broadcast action that the activity's receiver must listen for.
     */
    private val sms = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"))
    ).setup().get()

    /**
     * Counts the receivers registered on the application whose filter includes that action.
     */
    private fun smsReceivers() = shadowOf(activity.application).registeredReceivers.count { it.intentFilter.hasAction(sms) }

    @Test
    fun initialLinkIsAnsweredOnce() {
        // The first request returns the launch link.
        assertEquals("https://example.org/a", Dart.invokeMethod("ir.qazieh/main", "getInitialLink"))
        // A second request gives null, so the link is handed out only once.
        assertNull(Dart.invokeMethod("ir.qazieh/main", "getInitialLink"))
    }

    @Test
    fun shareStartsChooserOnlyWithText() {
        // With text, share replies true and starts a chooser that wraps a text/plain send intent
        // carrying both the text and the subject.
        assertEquals(true, Dart.invokeMethod("ir.qazieh/main", "share", mapOf("text" to "hi", "subject" to "s")))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "hi", "s"),
            listOf(inner.action, inner.type, inner.getStringExtra(Intent.EXTRA_TEXT), inner.getStringExtra(Intent.EXTRA_SUBJECT)))

        // Without text, share replies false and starts nothing.
        assertEquals(false, Dart.invokeMethod("ir.qazieh/main", "share", mapOf("subject" to "s")))
        assertNull(shadowOf(activity).nextStartedActivity)
        // Unknown methods on either channel reply notImplemented, which the stub turns into its
        // sentinel.
        assertSame(Dart.NOT_IMPLEMENTED, Dart.invokeMethod("ir.qazieh/main", "nope"))
        assertSame(Dart.NOT_IMPLEMENTED, Dart.invokeMethod("ir.qazieh/sms", "nope"))
    }

    @Test
    fun smsStartDeliversMessageAndStops() {
        // Calling start twice must still leave only one receiver registered.
        assertEquals(true, Dart.invokeMethod("ir.qazieh/sms", "start"))
        assertEquals(true, Dart.invokeMethod("ir.qazieh/sms", "start"))
        assertEquals(1, smsReceivers())

        // Earlier tests may have left entries here, so clearing it lets single() see only this
        // broadcast.
        Dart.received.clear()
        activity.sendBroadcast(Intent(sms).putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "code 1234"))
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        val (channel, call) = Dart.received.single()
        assertEquals(listOf("ir.qazieh/sms", "onSmsReceived", "code 1234"), listOf(channel, call.a, call.arguments))
        // After delivering the message, the receiver stops the retriever, which unregisters it.
        assertEquals(0, smsReceivers())
    }

    @Test
    fun smsStopUnregistersAndAnswersNull() {
        Dart.invokeMethod("ir.qazieh/sms", "start")
        // Stop gives null and leaves no receiver registered.
        assertNull(Dart.invokeMethod("ir.qazieh/sms", "stop"))
        assertEquals(0, smsReceivers())
    }

    @Test
    fun temporaryPathIsCacheDirOrError() {
        // The reply is a one-element list holding the cache directory's path.
        assertEquals(listOf(activity.cacheDir.path), Dart.send("path_provider/getTemporaryPath", null))
        // A context whose getCacheDir throws drives the error path.
        val broken = object : android.content.ContextWrapper(activity) {
            override fun getCacheDir() = throw IllegalStateException("no cache")
        }
        // The handler is built directly and passed to send, bypassing the channel map, whose
        // handler wraps the activity.
        val error = Dart.send(MultiHandler(2, g3.e_2(broken)), null) as List<*>
        // The error list begins with the exception's simple class name and its toString.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: no cache"), error.take(2))
    }

    @Test
    fun launchUrlStartsViewWithHeaders() {
        // The arguments are the URL, the headers and a flag; with the flag true, the intent must
        // carry FLAG_ACTIVITY_REQUIRE_NON_BROWSER.
        assertEquals(listOf(true), Dart.send("url_launcher/launchUrl", listOf("https://example.org/b", mapOf("k" to "v"), true)))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/b", intent.action to intent.dataString)
        assertEquals("v", intent.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("k"))
        assertEquals(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER, intent.flags and Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)

        // Robolectric now throws ActivityNotFoundException when no activity resolves the intent,
        // so the launcher replies false.
        shadowOf(activity.application).checkActivities(true)
        assertEquals(listOf(false), Dart.send("url_launcher/launchUrl", listOf("https://example.org/b", mapOf<String, String>(), false)))

        // A launcher with no activity replies with an error list: code, message and null details.
        assertEquals(listOf("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null),
            Dart.send(MultiHandler(0, i3.e_2(null)), listOf("https://example.org/b", mapOf<String, String>(), false)))
    }

    @Test
    fun openUrlInAppShowsUrl() {
        val args = listOf("https://example.org/c", true, WebViewOptions(), BrowserOptions())
        assertEquals(listOf(true), Dart.send("url_launcher/openUrlInApp", args))
        assertEquals("https://example.org/c", shadowOf(activity).nextStartedActivity.dataString)

        // Opening in app without an activity fails with the same NO_ACTIVITY code.
        assertEquals("NO_ACTIVITY", (Dart.send(SmsRetrieverHandler(0, i3.e_2(null)), args) as List<*>)[0])
    }
}
