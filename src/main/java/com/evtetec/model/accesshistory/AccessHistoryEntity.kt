/*
 * Room entity for the access_history table, keyed by the composite id and type.
 */
package com.evtetec.model.accesshistory

import androidx.room.Entity

@Entity(primaryKeys = ["id", "type"], tableName = "access_history")
class AccessHistoryEntity
