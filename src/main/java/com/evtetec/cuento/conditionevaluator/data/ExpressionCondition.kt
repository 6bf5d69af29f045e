/*
 * Evaluates a single comparison. evaluate looks up the Condition's token in the context,
 * substituting false when it is missing, and matchesOperator applies the comparator to that value,
 * using matchesProperty for equality. Collection comparators need the property to be a collection,
 * and GT and LT need an Int. Parcelling writes only the wrapped Condition.
 */
package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.conditionevaluator.model.Comparator
import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

internal class ExpressionCondition(
    private val condition: Condition,
) : EvaluableCondition {

    private fun matchesOperator(condition: Condition, property: Any?): Boolean {
        when (condition.comparator) {
            // CONTAINS and IN both test whether the property collection holds the condition's
            // value; a property that isn't a collection fails.
            Comparator.CONTAINS -> {
                val inputList = (property as? Collection<*>)
                if (inputList?.contains(condition.value) == true) {
                    return true
                }
            }
            // True only for an empty collection; a missing token becomes false, not a collection,
            // so it fails.
            Comparator.EMPTY -> {
                val inputList = (property as? Collection<*>)
                if (inputList?.isEmpty() == true) {
                    return true
                }
            }
            Comparator.IN -> {
                val inputList = (property as? Collection<*>)
                if (inputList?.contains(condition.value) == true) {
                    return true
                }
            }
            // Fallbacks make the check fail: an unparseable value gives MAX_VALUE, which is never
            // below any Int, and a non-Int property gives MIN_VALUE. Example: value "5" with
            // property 7 gives 5 < 7, true.
            Comparator.GT -> return (condition.value?.toIntOrNull() ?: Int.MAX_VALUE) < (property as? Int ?: Int.MIN_VALUE)
            // Mirror of GT: value "5" with property 3 gives 5 > 3, true; an unparseable value or a
            // non-Int property yields false.
            Comparator.LT -> return (condition.value?.toIntOrNull() ?: Int.MIN_VALUE) > (property as? Int ?: Int.MAX_VALUE)
            Comparator.EQUALS -> return matchesProperty(condition, property)
            // A missing token becomes false, so with value "false" NOT_EQUALS fails, while with
            // value "x" it passes.
            Comparator.NOT_EQUALS -> {
                if (matchesProperty(condition, property).not()) {
                    return true
                }
            }

            // A missing comparator never matches.
            null -> {}
        }

        return false
    }

    private fun matchesProperty(condition: Condition, property: Any?): Boolean {
        return when (property) {
            is Boolean -> {
                // Only the exact strings "true" or "false" parse; "TRUE" gives null and never
                // matches.
                condition.value?.toBooleanStrictOrNull() == property
            }
            is Int -> {
                condition.value?.toIntOrNull() == property
            }
            else -> condition.value == property
        }
    }

    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // A null token and an absent or null entry both become false, which then acts as a Boolean
        // in the comparators.
        val property = condition.token?.let { localDecisionContext.getProperty(it) } ?: false
        return matchesOperator(condition, property)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(condition, flags)
    }

    class Creator : Parcelable.Creator<ExpressionCondition?> {
        override fun createFromParcel(parcel: Parcel): ExpressionCondition? {
            // The !! throws if the parcel holds a null Condition.
            return ExpressionCondition(
                parcel.readParcelable(ExpressionCondition::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ExpressionCondition>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressionCondition?> = Creator()
    }
}
