package com.evtetec.model.issue

import com.evtetec.persistence.StringConverter

/**
 * Declares no members; all behaviour comes from StringConverter<Any>.
 */
class IssueCacheRepository : StringConverter<Any>() {
}
