// Stand-in for Sentry's gesture listener: it clears its transaction from the scope.
package io.sentry.android.core.internal.gestures

import io.sentry.IScope

class SentryGestureListener(val transaction: Any?) {
    companion object {
        fun e(listener: SentryGestureListener, scope: IScope) {
            if (scope.transaction == listener.transaction) scope.transaction = null
        }
    }
}
