/*
 * Implements several callback interfaces in one class, where kind picks the behaviour for entry
 * points that serve more than one role and target holds the object each callback acts on. Every
 * entry point first casts target (and usually its argument) to the type it expects, so a
 * mismatched kind and target pair fails with a cast exception rather than a wrong result.
 * Message-channel calls either reply with a cache directory path or launch a URL and reply with a
 * success flag or an error list. Method calls serve a one-shot initial link and a text share,
 * invoke forwards player state to listeners, and the remaining entry points hand a Sentry scope or
 * hint to static helpers.
 */
package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Browser

import b0.q_2
import b0.r_2
import b0.u_2
import b0.w_2

import b3.l_2

import e0.f_2

import f2.j_2

import i0.C_2
import i0.Q_2
import i0.y_2

import i3.h_2

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.HintUtils

import ir.qazieh.MainActivity

/**
 * Both properties are fixed at construction; only c, invoke and run read kind, while the other
 * entry points depend on target alone.
 */
class MultiHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    l_2.c_2,
    f_2,
    j_2,
    ScopeCallback,
    HintUtils.SentryHintFallback,
    e0.l_2.a_2,
    b3.b_2.c_2 {

    /**
     * owner is not stored, and only target and kind are kept.
     */
    constructor(owner: j0.b_2.a_2, target: Any?, kind: Int) : this(kind, target)

    /**
     * The Long argument and owner are ignored and kind is fixed at 16, which sends c to the URL
     * branch and invoke and run to their else branches.
     */
    constructor(owner: j0.b_2.a_2, target: Any?, d: Long) : this(16, target)

    override fun accept(o: Any?) {
        // This single-argument accept is separate from the two-argument hint accept below; it
        // casts o to b1.c_2 and hands it to target.c.
        val target = target as g2.q_2.a_2
        target.c(o as b1.c_2)
    }

    override fun c(message: Any?, reply: b3.a_2) {
        // Kind 2 answers with the cache directory path, and every other kind treats message as URL
        // launch arguments.
        when (kind) {
            2 -> {
                val target = target as g3.a_2.b_2
                var wrapped = ArrayList<Any?>()
                try {
                    wrapped.add(0, (target as g3.e_2).i.cacheDir.path)
                } catch (throwable: Throwable) {
                    // On any throwable the one-element path list is replaced by the list g3.a_2.a
                    // builds from that throwable.
                    wrapped = g3.a_2.a(throwable)
                }
                reply.a(wrapped)
            }

            else -> {
                val target = target as h_2
                // These casts run outside the try, so a message that is not a list of at least
                // url, header map and boolean throws to the caller instead of producing an error
                // reply.
                val args = message as List<Any>
                val url = args[0] as String
                val headerMap = args[1] as Map<String, String>
                val requireNonBrowser = args[2] as Boolean

                var response: Any? = null
                try {
                    /// Start Activity
                    val urlLauncher = target as i3.e_2

                    // With no d set, i3.b_2 is thrown on purpose and the catch below turns it into
                    // a three-element list of its i, j and null.
                    if (urlLauncher.d == null) {
                        throw i3.b_2()
                    }

                    val intent = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                        .putExtra(Browser.EXTRA_HEADERS, i3.e_2.a(headerMap))
                    // FLAG_ACTIVITY_REQUIRE_NON_BROWSER needs API 30, so on older versions
                    // requireNonBrowser has no effect.
                    if (requireNonBrowser && Build.VERSION.SDK_INT >= 30) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                    }

                    var isStartActivitySuccess = true
                    // Only ActivityNotFoundException becomes false here; any other exception skips
                    // to the outer catch and replaces the reply with an error list.
                    try {
                        urlLauncher.d.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        isStartActivitySuccess = false
                    }
                    // Success is a one-element list while both error forms have three elements, so
                    // the reply's length separates a launch result from an error.
                    response = listOf(isStartActivitySuccess)
                } catch (exception: Throwable) {
                    if (exception is i3.b_2) {
                        response = listOf(exception.i, exception.j, null)
                    } else {
                        // Generic errors carry the class simple name, toString, and one string
                        // joining the cause with the full stack trace.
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
        }

    }

    override fun onMethodCall(call: b3.j_2, result: l_2.d_2) {
        val target = target as MainActivity

        when (call.a) {
            "getInitialLink" -> {
                // The link is read, sent and then cleared, so only the first getInitialLink call
                // gets it and later calls get null.
                val initialLink = target.initialLink
                result.success(initialLink)
                target.initialLink = null
            }

            "share" -> {
                var results = false
                // Without text nothing is started and the reply is false; subject is optional and
                // only added when present.
                val text = call.a<String?>("text")
                if (text != null) {
                    val subject = call.a<String?>("subject")

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    if (subject != null) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    }

                    results = true
                    try {
                        // The subject doubles as the chooser title and may be null; results stays
                        // true unless no activity can handle the chooser.
                        target.startActivity(Intent.createChooser(intent, subject))
                    } catch (e: ActivityNotFoundException) {
                        results = false
                    }
                }
                result.success(results)
            }

            else -> result.notImplemented()
        }
    }

    override fun invoke(o: Any?) {
        // Kinds 4 to 8 and 15 pass a value from target to the listener; kind 14 and all other
        // kinds only cast o and notify nothing.
        when (kind) {
            4 -> {
                val mediaMetaData = target as q_2
                val listener = o as w_2.c_2
                listener.onMediaMetadataChanged(mediaMetaData)
            }

            5 -> {
                val audioAttr = target as b0.b_2
                val listener = o as w_2.c_2
                listener.onAudioAttributesChanged(audioAttr)
            }

            6 -> {
                val player = target as y_2
                val listener = o as w_2.c_2
                listener.onAvailableCommandsChanged(player.K)
            }

            7 -> {
                val track = target as Q_2
                val listener = o as w_2.c_2
                listener.onTracksChanged(track.i.d)
            }

            8 -> {
                val metaData = target as r_2
                val listener = o as w_2.c_2
                listener.onMetadata(metaData)
            }

            14 -> {
                // Nothing to notify; only the listener type is checked.
                o as j0.b_2
            }

            15 -> {
                val playerError = target as u_2
                val listener = o as j0.b_2
                listener.onPlayerError(playerError)
            }

            else -> {
                // Nothing to notify; only the listener type is checked.
                o as j0.b_2
            }
        }
    }

    override fun get(): Any? {
        // get ignores kind and always returns target cast to C_2.
        return target as C_2
    }

    override fun run(scope: IScope) {
        // Kinds 10 and 11 pick the gesture and buffer replay helpers, and any other kind uses the
        // Flutter replay recorder.
        when (kind) {
            10 -> {
                val target = target as SentryGestureListener
                SentryGestureListener.e(target, scope)
            }

            11 -> {
                val target = target as BufferCaptureStrategy
                BufferCaptureStrategy.a(target, scope)
            }

            else -> {
                val target = target as R3.q_2
                SentryFlutterReplayRecorder.a(target, scope)
            }
        }
    }

    override fun accept(hint: Any?, clazz: Class<*>?) {
        // target may be null here, and it is passed along with hint and clazz to HintUtils.b.
        val target = target as HintUtils.SentryNullableConsumer?
        HintUtils.b(target, hint, clazz)
    }
}
