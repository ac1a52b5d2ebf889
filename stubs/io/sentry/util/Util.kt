// Stand-in for Sentry's hint and tracing utilities.
package io.sentry.util

import io.sentry.IScope
import io.sentry.PropagationContext

object HintUtils {
    interface SentryHintFallback { fun accept(hint: Any?, clazz: Class<*>?) }
    fun interface SentryNullableConsumer { fun accept(o: Any?) }

    fun b(consumer: SentryNullableConsumer?, hint: Any?, clazz: Class<*>?) { consumer?.accept(hint) }
}

object TracingUtils {
    fun b(scope: IScope, propagationContext: PropagationContext) { scope.propagationContext = propagationContext }
}
