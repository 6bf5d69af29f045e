package com.evtetec.model.core

import androidx.room.Entity
import androidx.room.Index

/**
 * A reference indicating how a user wants to visualize something.
 */
@Entity(
    tableName = "view_preference",
    indices = [Index(value = ["contextKey", "type"])]
)
/**
 * The composite index serves lookups on contextKey alone, or on contextKey with type.
 */
class ViewPreference
