// Stand-in for Sentry's replay capture strategies: each puts its replay id on the scope.
package io.sentry.android.replay.capture

import io.sentry.IScope

class BufferCaptureStrategy(val replayId: String?) {
    companion object { fun a(strategy: BufferCaptureStrategy, scope: IScope) { scope.replayId = strategy.replayId } }
}

class SessionCaptureStrategy(val replayId: String?) {
    companion object { fun b(strategy: SessionCaptureStrategy, scope: IScope) { scope.replayId = strategy.replayId } }
}
