/*
 * Room DAO declared as an abstract class with no queries of its own.
 */
package com.evtetec.persistence

import androidx.room.Dao

@Dao
internal abstract class ContentDao
