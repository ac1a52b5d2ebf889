// Stand-in for Flutter's platform channels; Dart is their Dart side, reaching each handler by its channel's name.
package b3

class l_2(val name: String) {
    interface c_2 { fun onMethodCall(call: j_2, result: d_2) }
    interface d_2 { fun success(o: Any?); fun notImplemented() }

    fun setMethodCallHandler(handler: c_2?) { Dart.handlers[name] = handler }
    /**
     * Only records the call in Dart.received, unlike Flutter, which delivers the call to the Dart
     * side.
     */
    fun invokeMethod(method: String, arguments: Any?) { Dart.received.add(name to j_2(method, arguments)) }
}

class j_2(val a: String, val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String): T? = (arguments as Map<String, Any?>?)?.get(key) as T?
}

class b_2(val name: String) {
    fun interface c_2 { fun c(message: Any?, reply: a_2) }

    fun setMessageHandler(handler: c_2?) { Dart.handlers[name] = handler }
}

fun interface a_2 { fun a(reply: Any?) }

object Dart {
    val handlers = HashMap<String, Any?>()
    val received = ArrayList<Pair<String, j_2>>()
    val NOT_IMPLEMENTED = Any()

    fun invokeMethod(channel: String, method: String, arguments: Any? = null): Any? {
        var reply: Any? = null
        (handlers[channel] as l_2.c_2).onMethodCall(j_2(method, arguments), object : l_2.d_2 {
            override fun success(o: Any?) { reply = o }
            override fun notImplemented() { reply = NOT_IMPLEMENTED }
        })
        return reply
    }

    fun send(channel: String, message: Any?) = send(handlers[channel] as b_2.c_2, message)

    fun send(handler: b_2.c_2, message: Any?): Any? {
        var reply: Any? = null
        handler.c(message) { reply = it }
        return reply
    }
}
