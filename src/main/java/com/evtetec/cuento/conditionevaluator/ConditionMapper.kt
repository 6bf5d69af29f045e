/*
 * Converts an API Condition tree into evaluable condition objects by recursing over nested
 * conditions: AND and OR lists become all/any groups, NOT wraps its single child, and EXPRESSION
 * leaves keep the original Condition so they can be compared later.
 */
package com.evtetec.cuento.conditionevaluator

import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.api.conditionevaluator.model.ConditionType
import com.evtetec.cuento.conditionevaluator.data.AndCondition
import com.evtetec.cuento.conditionevaluator.data.AnyCondition
import com.evtetec.cuento.conditionevaluator.data.EvaluableCondition
import com.evtetec.cuento.conditionevaluator.data.ExpressionCondition
import com.evtetec.cuento.conditionevaluator.data.NotCondition

internal fun Condition.toDataCondition(): EvaluableCondition {
    return when (type) {
        // Each child converts recursively; an empty list yields a group that evaluates to true.
        ConditionType.AND -> AndCondition(conditions.map { it.toDataCondition() })
        // A missing child stays null, and NotCondition then evaluates to false.
        ConditionType.NOT -> NotCondition(condition?.toDataCondition())
        // An empty OR list evaluates to false, since any over nothing is false.
        ConditionType.OR -> AnyCondition(conditions.map { it.toDataCondition() })
        ConditionType.EXPRESSION -> ExpressionCondition(this)
    }
}
