// Stand-in for Sentry's Flutter replay recorder: it puts the replay's id on the scope.
package io.sentry.flutter

import io.sentry.IScope

object SentryFlutterReplayRecorder {
    fun a(replay: R3.q_2, scope: IScope) { scope.replayId = replay.replayId }
}
