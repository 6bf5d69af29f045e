package com.evtetec.cuento.conditionevaluator

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Moshi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A condition tree as the server sends it, decided against the app's local decision context. */
class ConditionEvaluationTest {

    private val condition = Moshi.Builder().build().adapter(Condition::class.java).fromJson(
        """
        {"type": "or", "conditions": [
          {"type": "and", "conditions": [
            {"type": "expression", "token": "launches", "comparator": ">", "value": "3"},
            {"type": "expression", "token": "region", "comparator": "!=", "value": "CA"}]},
          {"type": "not", "condition": {"type": "expression", "token": "zip", "comparator": "EMPTY"}}]}
        """
    )!!.toDataCondition()

    @Test
    fun decidesByTheContextsValues() {
        assertTrue(condition.evaluate(LocalDecisionContext.create(mapOf("launches" to 5, "region" to "NY", "zip" to emptyList<String>()))))
        assertTrue(condition.evaluate(LocalDecisionContext.create(mapOf("launches" to 1, "zip" to listOf("10001")))))
        assertFalse(condition.evaluate(LocalDecisionContext.create(mapOf("launches" to 5, "region" to "CA", "zip" to emptyList<String>()))))
    }

    @Test
    fun missingValuesDoNotMatch() {
        // no launches: "> 3" fails; no zip list: EMPTY fails, so its negation holds
        assertTrue(condition.evaluate(LocalDecisionContext.create(mapOf("region" to "NY"))))
        val bare = Moshi.Builder().build().adapter(Condition::class.java)
            .fromJson("""{"type": "not"}""")!!.toDataCondition()
        assertFalse(bare.evaluate(LocalDecisionContext.create(emptyMap())))
    }

    @Test
    fun aMissingNumberIsNotGreaterThanTheValue() {
        // no launches: "> 3" fails, so only the zip branch could decide, and its list is empty
        assertFalse(condition.evaluate(LocalDecisionContext.create(mapOf("region" to "NY", "zip" to emptyList<String>()))))
    }
}
