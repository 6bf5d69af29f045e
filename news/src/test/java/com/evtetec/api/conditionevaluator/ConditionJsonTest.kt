package com.evtetec.api.conditionevaluator

import com.evtetec.api.conditionevaluator.model.Comparator
import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.api.conditionevaluator.model.ConditionType
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/**
 * The condition tree as the server sends it: and/or/not nodes over expressions, operators by their
 * wire names, and the rules of its generated adapter.
 */
class ConditionJsonTest {

    private val adapter = Moshi.Builder().build().adapter(Condition::class.java)

    @Test
    fun nestedConditionsKeepTheirBranches() {
        val condition = adapter.fromJson(
            """
            {"type": "or", "conditions": [
              {"type": "and", "conditions": [
                {"type": "expression", "token": "launches", "comparator": ">", "value": "3"},
                {"type": "expression", "token": "region", "comparator": "!=", "value": "CA"}]},
              {"type": "not", "condition": {"type": "expression", "token": "zip", "comparator": "EMPTY"}},
              {"type": "expression", "token": "tier", "comparator": "IN", "value": "a,b", "extra": 1}]}
            """
        )!!

        assertEquals(ConditionType.OR, condition.type)
        val (allOf, negation, leaf) = condition.conditions
        assertEquals(listOf(Comparator.GT, Comparator.NOT_EQUALS), allOf.conditions.map { it.comparator })
        assertEquals(ConditionType.NOT, negation.type)
        assertEquals(Comparator.EMPTY, negation.condition!!.comparator)
        assertNull(negation.condition!!.value)
        // Fields left out take their defaults; unknown names are skipped.
        assertEquals(emptyList<Condition>(), leaf.conditions)
        assertEquals(Comparator.IN, leaf.comparator)
        // Writing and reading back gives the same tree.
        assertEquals(condition, adapter.fromJson(adapter.toJson(condition)))
    }

    @Test
    fun malformedConditionsAreRejected() {
        listOf(
            """{"token": "region", "comparator": "==", "value": "US"}""",     // type is required
            """{"type": "and", "conditions": null}""",                        // conditions may not be null
            """{"type": "expression", "comparator": "~", "value": "US"}""",   // unknown operator
            """{"type": "xor", "conditions": []}""",                          // unknown node type
        ).forEach { json ->
            try {
                adapter.fromJson(json)
                fail("accepted $json")
            } catch (expected: JsonDataException) {
            }
        }
    }
}
