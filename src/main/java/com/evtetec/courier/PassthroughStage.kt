/*
 * Passes each emission from the reactive context through ReactiveChainNode unchanged, with Unit
 * for both extra type parameters.
 */
package com.evtetec.courier

import io.reactivex.Observable

class PassthroughStage(parent: CourierChainNode, reactiveContext: Observable<out Any>) :
        ReactiveChainNode<Any, Unit, Unit>(
            parent,
            reactiveContext,
            { },
            Unit,
            { emission: Any, _: Unit, _: Unit -> emission }
        )
