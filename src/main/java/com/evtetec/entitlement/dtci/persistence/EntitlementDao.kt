/*
 * Marks an abstract class as a Room data access object for entitlements.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Dao

@Dao
abstract class EntitlementDao
