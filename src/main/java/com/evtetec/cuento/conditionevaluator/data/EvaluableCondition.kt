/*
 * Common contract for condition nodes: each evaluates against a context and can be parcelled;
 * being sealed, its implementations are restricted to this module.
 */
package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcelable
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

public sealed interface EvaluableCondition : Parcelable {
    public fun evaluate(localDecisionContext: LocalDecisionContext): Boolean
}
