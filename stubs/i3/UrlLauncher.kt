// Stand-in for the URL launcher plugin: it opens a URL from the activity it holds.
package i3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import io.flutter.plugins.urllauncher.BrowserOptions
import io.flutter.plugins.urllauncher.WebViewOptions

interface h_2

class b_2 : RuntimeException("Launching a URL requires a foreground activity.") {
    val i = "NO_ACTIVITY"
    val j = message
}

class e_2(val d: Activity?) : h_2 {
    companion object {
        fun a(headers: Map<String, String>) = Bundle().apply { headers.forEach { (k, v) -> putString(k, v) } }
    }

    /**
     * Ignores allowCustomTab and browserOptions; the plugin instead opens a custom tab or its own
     * web view.
     */
    fun b(url: String, allowCustomTab: Boolean, webViewOptions: WebViewOptions, browserOptions: BrowserOptions): Boolean {
        if (d == null) throw b_2()
        try {
            d.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Browser.EXTRA_HEADERS, a(webViewOptions.headers)))
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }
}
