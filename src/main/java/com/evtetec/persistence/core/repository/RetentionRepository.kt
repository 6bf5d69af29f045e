/*
 * Contract for applying a Duration-based retention policy, reporting completion or failure through
 * a Completable.
 */
package com.evtetec.persistence.core.repository

import com.evtetec.model.core.Duration
import io.reactivex.Completable

interface RetentionRepository {

    fun applyRetentionPolicy(retentionPolicy: Duration): Completable
}
