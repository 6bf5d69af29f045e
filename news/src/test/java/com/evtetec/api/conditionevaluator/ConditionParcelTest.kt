/*
 * Builds an AND node over a CONTAINS leaf and a NOT node that wraps a copy of that leaf with its
 * value cleared. It writes the tree to a Parcel and reads it back through CREATOR, so the child
 * list, the single child and a null value all have to round-trip to an equal tree.
 */
package com.evtetec.api.conditionevaluator

import android.os.Parcel
import com.evtetec.api.conditionevaluator.model.Comparator
import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.api.conditionevaluator.model.ConditionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A condition tree survives a parcel (commerce screens carry their variant conditions that way).
 */
@RunWith(RobolectricTestRunner::class)
class ConditionParcelTest {

    @Test
    fun nestedConditionSurvivesAParcel() {
        val leaf = Condition(comparator = Comparator.CONTAINS, token = "tags", type = ConditionType.EXPRESSION, value = "vip")
        val condition = Condition(
            type = ConditionType.AND,
            conditions = listOf(leaf, Condition(type = ConditionType.NOT, condition = leaf.copy(value = null)))
        )

        val parcel = Parcel.obtain()
        condition.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without this rewind the read
        // would start past everything written.
        parcel.setDataPosition(0)

        assertEquals(condition, Condition.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
