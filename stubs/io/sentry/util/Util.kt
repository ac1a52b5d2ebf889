// Stand-in for Sentry's hint and tracing utilities.
package io.sentry.util

import io.sentry.IScope
import io.sentry.PropagationContext

object HintUtils {
    interface SentryHintFallback { fun accept(o: Any?, class1: Class<*>?) }
    fun interface SentryNullableConsumer { fun accept(o: Any?) }

    fun b(consumer: SentryNullableConsumer?, hint: Any?, class1: Class<*>?) { consumer?.accept(hint) }
}

object TracingUtils {
    fun b(scope: IScope, propagationContext: PropagationContext) { scope.propagationContext = propagationContext }
}
