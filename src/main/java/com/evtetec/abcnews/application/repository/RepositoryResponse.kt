/*
 * Pairs a nullable payload with the associated entities returned alongside it.
 */
package com.evtetec.abcnews.application.repository

import com.evtetec.api.unison.raw.Associated

interface RepositoryResponse<T> {
    val data: T?
    val associated: Associated
}
