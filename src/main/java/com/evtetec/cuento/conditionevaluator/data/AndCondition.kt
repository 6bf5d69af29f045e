/*
 * Represents a group that holds only when every child condition holds. It flattens to a Parcel as
 * a count followed by each child written as a Parcelable, and Creator reads that count and
 * rebuilds the children in order, so the writer and reader layouts must stay matched.
 */
package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

internal class AndCondition(
    private val conditions: List<EvaluableCondition>,
) : EvaluableCondition {

    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // Stops at the first false child; an empty list gives true.
        return conditions.all { condition -> condition.evaluate(localDecisionContext) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(conditions.size)
        conditions.onEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<AndCondition?> {
        override fun createFromParcel(parcel: Parcel): AndCondition {
            val size = parcel.readInt()
            val list: MutableList<EvaluableCondition?> = ArrayList(size)
            for (i in 0 until size) {
                // Each child is written with its class name, so any EvaluableCondition subtype,
                // including nested groups, is rebuilt by its own CREATOR.
                list.add(parcel.readParcelable(AndCondition::class.java.classLoader))
            }

            @Suppress("UNCHECKED_CAST")
            return AndCondition(list as List<EvaluableCondition>)
        }

        override fun newArray(size: Int) = arrayOfNulls<AndCondition>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndCondition?> = Creator()
    }
}
