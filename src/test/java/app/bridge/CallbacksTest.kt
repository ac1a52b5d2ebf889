/*
 * Checks that MultiHandler and SmsRetrieverHandler, built from an index or other arguments plus a
 * target, pass the target's value on when called through a player listener, supplier, consumer,
 * Sentry scope callback, seek converter or view predicate. The shared listener appends every
 * argument it receives to heard, so each test compares heard, or a returned value, with what it
 * expects.
 */
package app.bridge

import android.view.View
import android.widget.TextView
import b0.w_2
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.HintUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with heard empty.
     */
    private val heard = ArrayList<Any?>()
    /**
     * One object serves as both the player listener and the analytics listener, so player events
     * and analytics events are recorded in the same list.
     */
    private val listener = object : w_2.c_2, j0.b_2 {
        override fun onMediaMetadataChanged(metadata: b0.q_2) { heard.add(metadata) }
        override fun onAudioAttributesChanged(attributes: b0.b_2) { heard.add(attributes) }
        override fun onAvailableCommandsChanged(commands: Any?) { heard.add(commands) }
        override fun onTracksChanged(tracks: Any?) { heard.add(tracks) }
        override fun onMetadata(metadata: b0.r_2) { heard.add(metadata) }
        override fun onTrackSelectionParametersChanged(parameters: b0.C_2) { heard.add(parameters) }
        override fun onCues(cues: List<*>) { heard.add(cues) }
        // Records two entries, the player and then the flags, which is why the expected list ends
        // with both.
        override fun onEvents(player: w_2, events: w_2.b_2) { heard.add(player); heard.add(events.flags) }
        override fun onPlayerError(error: b0.u_2) { heard.add(error) }
    }

    @Test
    fun playerEventsReachListener() {
        val player = w_2()
        val flags = b0.k_2()
        val values = listOf(b0.q_2(), b0.b_2(), "commands", "tracks", b0.r_2(), b0.C_2(), listOf("cue"))
        // The commands and tracks values are wrapped in i0 objects, yet heard expects the bare
        // strings, so the handlers must read them back out of those wrappers.
        val targets = listOf(values[0], values[1], i0.y_2("commands", player), i0.Q_2(i0.Q_2.Selection("tracks")), values[4])
        // The five targets get indexes 4 through 8, in the same order as values.
        targets.forEachIndexed { k, target -> MultiHandler(k + 4, target).invoke(listener) }
        SmsRetrieverHandler(3, values[5]).invoke(listener)
        SmsRetrieverHandler(9, values[6]).invoke(listener)
        // Uses the two-argument listener-set form, which must call onEvents with the wrapper's
        // player and the given flags.
        SmsRetrieverHandler(0, i0.y_2(null, player)).a(listener, flags)
        // Expected order: the seven values as listed, then the player, then the flags.
        assertEquals(values + listOf(player, flags), heard)
    }

    @Test
    fun analyticsReportsOnlyPlayerError() {
        val eventTime = j0.b_2.a_2()
        val error = b0.u_2()
        // Neither index 14 nor the Long 0L overload reaches onPlayerError, as the empty heard
        // shows.
        MultiHandler(eventTime, error, 14).invoke(listener)
        MultiHandler(eventTime, error, 0L).invoke(listener)
        assertTrue(heard.isEmpty())
        // Only index 15 hands the error to onPlayerError.
        MultiHandler(eventTime, error, 15).invoke(listener)
        assertEquals(listOf(error), heard)
    }

    @Test
    fun suppliersAndConsumerHandOnTheirValue() {
        val value = i0.C_2()
        assertSame(value, MultiHandler(0, value).get())
        // The supplier unwraps the value held in i0.A_2 and returns that same instance.
        assertSame(value, SmsRetrieverHandler(0, i0.A_2(value)).get())
        val holder = g2.q_2.a_2()
        val given = b1.c_2()
        // The consumer passes what it is given to the holder, which keeps it in value.
        MultiHandler(0, holder).accept(given)
        assertSame(given, holder.value)
    }

    @Test
    fun sentryCallbacksSetTheScope() {
        val scope = Scope()
        scope.transaction = "tap"
        // The scope's transaction equals the listener's transaction, so the gesture callback
        // clears it to null.
        MultiHandler(10, SentryGestureListener("tap")).run(scope)
        assertNull(scope.transaction)
        // Each of the next three callbacks overwrites replayId with its own object's id.
        MultiHandler(11, BufferCaptureStrategy("buffer")).run(scope)
        assertEquals("buffer", scope.replayId)
        MultiHandler(12, R3.q_2("flutter")).run(scope)
        assertEquals("flutter", scope.replayId)
        SmsRetrieverHandler(0, SessionCaptureStrategy("session")).run(scope)
        assertEquals("session", scope.replayId)

        val context = PropagationContext()
        // The scope itself acts as the consumer and stores the propagation context it receives.
        SmsRetrieverHandler(0, scope).accept(context)
        assertSame(context, scope.propagationContext)

        var hint: Any? = null
        // The class argument is passed along, but only the hint reaches the nullable consumer.
        MultiHandler(0, HintUtils.SentryNullableConsumer { hint = it }).accept("hint", String::class.java)
        assertEquals("hint", hint)
    }

    @Test
    fun seekClampsSampleNumber() {
        // 2,500,000 µs at 44,100 Hz is 2.5 s × 44,100 = 110,250 samples, which lies below the
        // count of 200,000 and so is kept.
        assertEquals(110_250L, SmsRetrieverHandler(0, E0.w_2(44_100, 200_000)).d(2_500_000))
        // The same 110,250 exceeds a count of 100,000, so it is clamped to the last sample,
        // 99,999.
        assertEquals(99_999L, SmsRetrieverHandler(0, E0.w_2(44_100, 100_000)).d(2_500_000))
        // A negative time is clamped up to sample 0.
        assertEquals(0L, SmsRetrieverHandler(0, E0.w_2(44_100, 100_000)).d(-1_000_000))
    }

    @Test
    fun viewMatchesListedClasses() {
        val view = TextView(RuntimeEnvironment.getApplication())
        // True because the view's class is in the list.
        assertTrue(SmsRetrieverHandler(0, arrayOf<Class<*>>(TextView::class.java)).b(view))
        assertFalse(SmsRetrieverHandler(0, arrayOf<Class<*>>(android.widget.Button::class.java)).b(view))
        // A null view gives false even though View is listed.
        assertFalse(SmsRetrieverHandler(0, arrayOf<Class<*>>(View::class.java)).b(null))
        // An empty class list matches no view.
        assertFalse(SmsRetrieverHandler(0, arrayOf<Class<*>>()).b(view))
    }
}
