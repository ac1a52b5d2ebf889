/*
 * Bundles several unrelated callbacks in one class, with target holding the object each one works
 * on and kind read only by invoke. Most entry points cast target to their expected type and pass
 * it, sometimes with their argument, to a listener or static helper. c opens a URL and replies
 * with a one-element result or a three-element error list. onMethodCall starts or stops SMS
 * retrieval on MainActivity, registering a broadcast receiver and submitting a retriever call, and
 * it falls back to stopSmsRetriever whenever start fails.
 */
package app.bridge

import android.content.IntentFilter
import android.os.Build
import android.view.View

import b0.C_2
import b0.k_2
import b0.w_2

import b3.l_2

import e0.z_2

import f2.j_2

import i0.A_2
import i0.y_2

import i3.h_2

import io.flutter.plugins.urllauncher.BrowserOptions
import io.flutter.plugins.urllauncher.WebViewOptions

import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.TracingUtils

import ir.qazieh.MainActivity
import ir.qazieh.`MainActivity$startSmsRetriever$receiver$1`

/**
 * Apart from invoke, no method reads kind, so the same instance answers every other entry point by
 * target alone.
 */
class SmsRetrieverHandler(@JvmField val kind: Int, @JvmField val target: Any?) : l_2.c_2, j_2,
    ScopeCallback, Scope.IWithPropagationContext, E0.e_2.d_2, e0.l_2.a_2, e0.l_2.b_2,
    b3.b_2.c_2, j3.b_2.b_3 {

    override fun get(): Any? {
        val target = target as A_2
        return target.I
    }

    /**
     * This scales timeUs by e / 1,000,000 and clamps the result to 0..j-1. For example, timeUs = 2,500,000
     * and e = 44,100 give 110,250, which is lowered to j-1 if j is 110,250 or less.
     */
    override fun d(timeUs: Long): Long {
        val target = target as E0.w_2

        // Multiplying before dividing keeps the fraction: timeUs = 1,500 and e = 1,000 give 1,
        // where dividing first would give 0.
        return z_2.j(timeUs * target.e / 1000000L, 0, target.j - 1)
    }

    /**
     * The result is true when view is an instance of any listed class. An empty array or a null view
     * gives false, because isInstance(null) is false.
     */
    override fun b(view: View?): Boolean {
        val target = target as Array<Class<*>>

        for (clazz in target) {
            if (clazz.isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun c(message: Any?, reply: b3.a_2) {
        val target = target as h_2

        // message must be a list of url, allowCustomTab, WebViewOptions and BrowserOptions in that
        // order; these casts sit outside the try, so a malformed message throws to the caller.
        val args = message as List<Any>
        val url = args[0] as String
        val allowCustomTab = args[1] as Boolean
        val webViewOptions = args[2] as WebViewOptions
        val browserOptions = args[3] as BrowserOptions

        var response: Any? = null
        try {
            /// Start Activity
            val urlLauncher = target as i3.e_2
            // The value from urlLauncher.b is wrapped in a one-element list, while i3.b_2 and
            // other exceptions become three-element error lists, as in the URL branch of
            // MultiHandler.c.
            response = listOf(
                urlLauncher.b(
                    url, allowCustomTab, webViewOptions, browserOptions
                )
            )
        } catch (exception: Throwable) {
            if (exception is i3.b_2) {
                response = listOf(exception.i, exception.j, null)
            } else {
                response = listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(
                        exception
                    )
                )
            }
        }
        reply.a(response)
    }

    override fun run(scope: IScope) {
        val target = target as SessionCaptureStrategy
        // The scope is passed together with target to the static SessionCaptureStrategy.b.
        SessionCaptureStrategy.b(target, scope)
    }

    override fun accept(propagationContext: PropagationContext) {
        val target = target as IScope
        // target is cast to IScope and handed to TracingUtils.b with the new propagation context.
        TracingUtils.b(target, propagationContext)
    }

    override fun a(o: Any?, flags: k_2) {
        val target = target as y_2
        val listener = o as w_2.c_2
        // flags is wrapped in w_2.b_2 before being sent to the listener with target.f.
        listener.onEvents(target.f, w_2.b_2(flags))
    }

    override fun invoke(o: Any?) {
        // Kind 3 sends track selection parameters; any other kind treats target as a list of cues.
        when (kind) {
            3 -> {
                val target = target as C_2
                val listener = o as w_2.c_2
                listener.onTrackSelectionParametersChanged(target)
            }

            else -> {
                val listener = o as w_2.c_2
                listener.onCues(target as List<*>)
            }
        }
    }

    override fun onMethodCall(call: b3.j_2, result: l_2.d_2) {
        val target = target as MainActivity

        when (call.a) {
            "start" -> {
                // start always calls stopSmsRetriever first and again if any step below throws, so
                // a failed start ends with the same call that stop makes.
                target.stopSmsRetriever()
                var results = false

                try {
                    val smsBroadcastReceiver = `MainActivity$startSmsRetriever$receiver$1`(target)
                    val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

                    // From API 33 registration goes through ReceiverCompat; older versions use the
                    // platform overload that requires senders to hold the named broadcast
                    // permission.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.registerReceiver(target, smsBroadcastReceiver, filter)
                    } else {
                        target.registerReceiver(
                            smsBroadcastReceiver,
                            filter,
                            "com.google.android.gms.auth.api.phone.permission.SEND",
                            null
                        )
                    }
                    // The receiver is stored on the activity only after registration returns
                    // without throwing.
                    target.smsReceiver = smsBroadcastReceiver

                    // Build the retriever client call with its feature and method key, then submit it
                    val smsRetrieverClient = Y1.a_2(target, target, L1.a_2.i, P1.a_2.c_2.a, P1.c_2.a_2.b)
                    val callBuilder = Q1.k_2.a_2<Any?, Any?>()
                    callBuilder.b = true
                    callBuilder.a = W1.a_2(smsRetrieverClient)
                    callBuilder.c = arrayOf<O1.c_2>(Y1.b_2.a)
                    callBuilder.d = 1567
                    smsRetrieverClient.b(1, callBuilder.a())

                    // true only means every step up to submitting the call finished without
                    // throwing; it says nothing about whether an SMS arrives.
                    results = true
                } catch (throwable: Throwable) {
                    // Any failure is swallowed after cleanup and the reply is false rather than an
                    // error.
                    target.stopSmsRetriever()
                }
                result.success(results)
            }

            "stop" -> {
                target.stopSmsRetriever()
                // stop always replies null, whether or not retrieval was running.
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }
}
