// Stand-in for the URL launcher plugin's options.
package io.flutter.plugins.urllauncher

class WebViewOptions(val headers: Map<String, String> = emptyMap())

class BrowserOptions
