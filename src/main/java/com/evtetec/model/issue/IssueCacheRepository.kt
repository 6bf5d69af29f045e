/*
 * Declares an internal StringConverter over Any with no members of its own.
 */
package com.evtetec.model.issue

import com.evtetec.persistence.StringConverter

internal class IssueCacheRepository : StringConverter<Any>() {
}
