// Stand-in for Sentry's scope: only what the callbacks set on it.
package io.sentry

interface IScope {
    var replayId: String?
    var transaction: Any?
    var propagationContext: PropagationContext?
}

class Scope : IScope {
    override var replayId: String? = null
    override var transaction: Any? = null
    override var propagationContext: PropagationContext? = null

    interface IWithPropagationContext { fun accept(propagationContext: PropagationContext) }
}

interface ScopeCallback { fun run(scope: IScope) }

class PropagationContext
