import android.content.Intent
import android.net.Uri
import b3.Dart
import ir.qazieh.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: opens MainActivity with -Dlink and, as Dart would, asks it for the link. */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {
    @Test
    fun launch() {
        val link = System.getProperty("link", "https://example.org/a")
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        println("getInitialLink: " + Dart.invokeMethod("ir.qazieh/main", "getInitialLink"))
    }
}
