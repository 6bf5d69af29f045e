/*
 * A chain node whose context comes from calling builderContext once per event and is passed
 * through unchanged.
 */
package com.evtetec.courier

import io.reactivex.Observable

class BuilderContextNode(
    parent: CourierChainNode,
    builderContext: () -> Any
) : ReactiveChainNode<Unit, Any, Unit>(
    parent,
    Observable.just(Unit),
    builderContext,
    Unit,
    { _, context: Any, _ ->
        context
    }
)
