/*
 * Lets a condition be evaluated straight from a plain map, which is copied into a
 * LocalDecisionContext.
 */
package com.evtetec.cuento.conditionevaluator.data

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

public fun EvaluableCondition.evaluate(
    map: Map<String, Any?>,
): Boolean {
    return evaluate(
        localDecisionContext = LocalDecisionContext.create(map),
    )
}
