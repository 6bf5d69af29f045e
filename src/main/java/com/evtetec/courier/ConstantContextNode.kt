/*
 * A chain node that attaches the same fixed constantContext to every event it forwards.
 */
package com.evtetec.courier

import io.reactivex.Observable

class ConstantContextNode(
    parent: CourierChainNode,
    constantContext: Any
) : ReactiveChainNode<Unit, Unit, Any>(
    parent,
    Observable.just(Unit),
    { },
    constantContext,
    { _, _, context -> context }
)
