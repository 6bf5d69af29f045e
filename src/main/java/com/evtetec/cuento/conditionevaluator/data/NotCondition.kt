/*
 * Inverts one child condition and parcels it by writing that child, which may be null, as a single
 * Parcelable.
 */
package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

internal class NotCondition(
    private val baseCondition: EvaluableCondition?,
) : EvaluableCondition {

    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // A null child makes the result false rather than true, so a NOT without a child never
        // holds.
        return baseCondition != null && baseCondition.evaluate(localDecisionContext).not()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(baseCondition, flags)
    }

    class Creator : Parcelable.Creator<NotCondition?> {
        override fun createFromParcel(parcel: Parcel): NotCondition? {
            // A null child written on the way out reads back as null, keeping the same evaluation.
            return NotCondition(
                parcel.readParcelable(NotCondition::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NotCondition>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotCondition?> = Creator()
    }
}
