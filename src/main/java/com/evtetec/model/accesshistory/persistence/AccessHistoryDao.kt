/*
 * Room DAO declared as an abstract class, so Room generates the implementation.
 */
package com.evtetec.model.accesshistory.persistence

import androidx.room.Dao

@Dao
abstract class AccessHistoryDao
