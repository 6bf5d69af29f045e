/*
 * Represents a group that holds when at least one child condition holds. It flattens to a Parcel
 * as a count followed by each child written as a Parcelable, and Creator reads that count and
 * rebuilds the children in order, so the writer and reader layouts must stay matched.
 */
package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

internal class AnyCondition(
    private val conditions: List<EvaluableCondition>,
) : EvaluableCondition {

    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // Stops at the first true child; an empty list gives false.
        return conditions.any { condition -> condition.evaluate(localDecisionContext) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(conditions.size)
        conditions.onEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<AnyCondition?> {
        override fun createFromParcel(parcel: Parcel): AnyCondition {
            val size = parcel.readInt()
            val list: MutableList<EvaluableCondition?> = ArrayList(size)
            for (i in 0 until size) {
                // Each child is written with its class name, so any EvaluableCondition subtype,
                // including nested groups, is rebuilt by its own CREATOR.
                list.add(parcel.readParcelable(AnyCondition::class.java.classLoader))
            }

            @Suppress("UNCHECKED_CAST")
            return AnyCondition(list as List<EvaluableCondition>)
        }

        override fun newArray(size: Int) = arrayOfNulls<AnyCondition>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnyCondition?> = Creator()
    }
}
