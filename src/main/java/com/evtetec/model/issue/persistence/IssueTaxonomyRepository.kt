/*
 * Declares an internal StringConverter over Any with no members of its own.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.StringConverter

internal class IssueTaxonomyRepository : StringConverter<Any>() {
}
